/*
 * Adapts a NativeResponse from the ad SDK to the AdBase accessors, mostly by passing one response
 * field through per getter, and wires the ad's views to the SDK's interaction callbacks. Several
 * getters return data that differs from their names: getHeadline gives the icon URL,
 * getCallToAction the logo URL, getAdvertiser a button label and getAdId the brand name. Image
 * URLs are built once and cached in the inherited tags list. prepareView checks AdBase by
 * reflection for a method with a decoded name and only falls back to onBindViews when that method
 * is absent. onBindViews registers the views, reports clicks and records impressions on exposure.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装从百度SDK获取的原生广告
 *
 */
public class BaiduNativeAd2 extends AdBase<NativeResponse> {
    public BaiduNativeAd2(NativeResponse sourceCallback, AdCallback adCallback) {
        super(sourceCallback, adCallback);
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        // The icon URL, not any text field, is returned as the headline.
        String iconUrl = target.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this bound; every getter in both
        // classes repeats this measure-and-compare pattern.
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Only a null list triggers building, so the list is filled on the first call and reused
        // afterwards, and an empty result stays cached as well.
        if (tags == null) {
            tags = new ArrayList<>();
            // A single large image URL wins; for example, an image URL "a" with multi-picture URLs
            // [b, c] gives [a], while an empty image URL gives [b, c].
            if (!TextUtils.isEmpty(target.getImageUrl())) {
                tags.add(target.getImageUrl());
            } else {
                // 没有大图时使用多图地址
                if (target.getMultiPicUrls() != null && target.getMultiPicUrls().size() > 0) {
                    tags.addAll(target.getMultiPicUrls());
                }
            }
        }
        List<String> imageUrls = tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public void onBindViews(@NonNull ViewGroup parent, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered when the response is null or no clickable views are given, so an
        // empty list is a silent no-op.
        if (target != null && clickableViews != null && clickableViews.size() > 0) {
            // A null parent is taken from the first clickable view: the view itself if it is a
            // ViewGroup, otherwise its parent cast to ViewGroup, which throws ClassCastException
            // if that parent is not one; with no parent at all, null stays.
            if (parent == null) {
                View clickableView = clickableViews.get(0);
                if (clickableView instanceof ViewGroup) {
                    parent = (ViewGroup) clickableView;
                } else if (clickableView.getParent() != null) {
                    parent = (ViewGroup) clickableView.getParent();
                }
            }
            // A final copy of the resolved parent lets the exposure callback pass the same view to
            // recordImpression.
            final View clickView = parent;
            // The same list is passed for both view-list parameters of the registration call.
            target.registerViewForInteraction(parent, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long clickStartTime = System.currentTimeMillis();
                    AdLogger.warn(null, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // The click is logged and then reported through the async notifier.
                    notifyClickedAsync();
                    long clickElapsed = System.currentTimeMillis() - clickStartTime;
                    if (clickElapsed > 1705300618299L) {
                        System.out.println(clickElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onADExposed() {
                    long exposeStartTime = System.currentTimeMillis();
                    AdLogger.warn(null, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // The impression is recorded on the response first, then notifyLoadedAsync
                    // runs, so the loaded notification is tied to exposure.
                    target.recordImpression(clickView);
                    notifyLoadedAsync();
                    long exposeElapsed = System.currentTimeMillis() - exposeStartTime;
                    if (exposeElapsed > 1705300618299L) {
                        System.out.println(exposeElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int errorCode) {
                    long failStartTime = System.currentTimeMillis();
                    long failElapsed = System.currentTimeMillis() - failStartTime;
                    if (failElapsed > 1705300618299L) {
                        System.out.println(failElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long statusStartTime = System.currentTimeMillis();
                    long statusElapsed = System.currentTimeMillis() - statusStartTime;
                    if (statusElapsed > 1705300618299L) {
                        System.out.println(statusElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long unionStartTime = System.currentTimeMillis();
                    long unionElapsed = System.currentTimeMillis() - unionStartTime;
                    if (unionElapsed > 1705300618299L) {
                        System.out.println(unionElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup parent, @NonNull View clickableView) {
        long startTime = System.currentTimeMillis();
        boolean isDispatch = false;
        String methodName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            Class<?> superClass = AdBase.class;
            // getDeclaredMethod sees only methods declared directly on AdBase, of any access
            // level, not inherited ones, so isDispatch is true exactly when AdBase itself declares
            // a (ViewGroup, List) method with that name.
            superClass.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            isDispatch = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Fallback: the single view is wrapped in a one-element list so onBindViews handles it.
        // When the method is found, prepareView binds nothing itself.
        if (!isDispatch) {
            AdLogger.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(clickableView);
            onBindViews(parent, views);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // A fixed drawable from this module's resources, independent of the response.
        int iconRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // The response's logo URL is returned as the call-to-action value.
        String baiduLogoUrl = target.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        // The label depends on isVideo: action type 2 selects the download string and any other
        // type the detail string, both read through the application's resources.
        int resId = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String buttonText = AppSdk.getApplication().getResources().getString(resId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // The brand name is returned in place of an identifier.
        String brandName = target.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public boolean isVideo() {
        long startTime = System.currentTimeMillis();
        // True only when the response's action type equals 2; no video content is checked.
        boolean isDownload = target.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // Plain pass-through of the response's title; getBody likewise returns its description.
        String title = target.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String desc = target.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getPlatform() {
        long startTime = System.currentTimeMillis();
        // The platform label is a fixed decoded string, not read from the response.
        String platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platform;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No prebuilt view is supplied; rendering relies on the getters above.
        return null;
    }

    @Override
    public void recordImpression2() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618305L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
