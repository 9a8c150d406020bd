/*
 * Adapts a Baidu NativeResponse, held as the inherited target, to the AdBase accessor methods,
 * mostly by returning one field of the response per getter. onBindViews registers an interaction
 * listener on the response. On exposure the listener records the impression against the resolved
 * parent view and reports the ad as loaded; on click it reports the click. prepareView falls back
 * to onBindViews with a one-view list when a reflective lookup on AdBase fails. getAdView lazily
 * builds a single XNativeView, and it needs the context passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends AdBase<NativeResponse> {

    /**
     * Null until getAdView first builds it for a response with video; after that the same view is
     * returned on every call.
     */
    public XNativeView nativeView;
    
    /**
     * Set only through setContext; getAdView returns null while this is null.
     */
    private Context context;

    public BaiduNativeAd(Context context, NativeResponse nativeResponse, AdCallback adCallback) {
        super(nativeResponse, adCallback);
        setContext(context);
    }

    /**
     * Gives the interaction listener access to the wrapped ad object.
     */
    public static Object getNativeResponse(BaiduNativeAd nativeAd) {
        // Each method times its own body with currentTimeMillis and prints the elapsed
        // milliseconds only when they exceed the fixed threshold in the comparison.
        long startTime = System.currentTimeMillis();
        Object result = nativeAd.target;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        // Returns the response's icon URL.
        java.lang.String result = target.getIconUrl();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built once and cached in tags, so later calls return the same list. A
        // non-empty single image URL wins, and the multi-picture list is used only when it is
        // empty. For example, an empty image URL with three multi-picture URLs gives a list of
        // three; with neither, the list is empty rather than null.
        if (tags == null) {
            tags = new ArrayList<>();
            if (!TextUtils.isEmpty(target.getImageUrl())) {
                tags.add(target.getImageUrl());
            } else if (target.getMultiPicUrls() != null && target.getMultiPicUrls().size() > 0) {
                tags.addAll(target.getMultiPicUrls());
            }
        }
        List<java.lang.String> result = tags;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onBindViews(@NonNull ViewGroup parentView, @NonNull List<View> bindViews) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered when there is no response or no views to bind.
        if (target != null && bindViews != null && bindViews.size() > 0) {
            ViewGroup realParentView = parentView;
            // When no parent is passed, the first bind view stands in if it is itself a ViewGroup,
            // otherwise its parent does. If it has no parent either, null is passed on as the
            // parent.
            if (realParentView == null) {
                View bindView = bindViews.get(0);
                if (bindView instanceof ViewGroup) {
                    realParentView = (ViewGroup) bindView;
                } else {
                    if (bindView.getParent() != null) {
                        realParentView = (ViewGroup) bindView.getParent();
                    }
                }
            }
            // Copied to a variable that is never reassigned so the anonymous listener can capture
            // it for recordImpression.
            ViewGroup recordView = realParentView;
            // The same list is passed as both view lists the SDK accepts for interaction.
            target.registerViewForInteraction(realParentView, bindViews, bindViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd.this)).recordImpression(recordView);
                    // The loaded notification is sent from the exposure callback, so it follows a
                    // shown impression.
                    notifyLoadedAsync();
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1705300618298L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1705300618298L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only a direct click is forwarded; union clicks and status changes are just
                    // logged.
                    notifyClickedAsync();
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1705300618298L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1705300618298L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int reason) {
                    long startTime = System.currentTimeMillis();
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1705300618298L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Binds the single view through onBindViews when the base class does not
     * declare the looked-up list binding method.
     */
    @Override
    public void prepareView(@NonNull ViewGroup parent, @NonNull View bindView) {
        long startTime = System.currentTimeMillis();
        boolean hasBindViews = false;
        // Looks up a method with a (ViewGroup, List) signature on AdBase. getDeclaredMethod sees
        // only methods declared on AdBase itself, not inherited ones.
        java.lang.String methodsName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            AdBase.class.getDeclaredMethod(methodsName, ViewGroup.class, List.class);
            hasBindViews = true;
        } catch (NoSuchMethodException e) {
            // A missing method is printed and then handled as the fallback case below.
            e.printStackTrace();
        }

        // When the method exists, prepareView binds nothing itself. Otherwise the single view is
        // wrapped in a one-element list and bound through onBindViews.
        if (!hasBindViews) {
            Logger.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> list = new ArrayList<>();
            list.add(bindView);
            onBindViews(parent, list);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // Returns the bundled Baidu logo mipmap resource id.
        int result = R.mipmap.ygsdk_baidu_ad_logo;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public java.lang.String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // Logs and then returns the response's Baidu logo URL.
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getBaiduLogoUrl());

        java.lang.String result = target.getBaiduLogoUrl();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public java.lang.String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        java.lang.String result = null;
        // The text comes from application resources: the download label when isVideo holds (action
        // type 2), the detail label otherwise.
        if (isVideo()) {
            result = AppSdk.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_download);
        } else {
            result = AppSdk.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_detail);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public java.lang.String getAdId() {
        long startTime = System.currentTimeMillis();
        // Returns the advertiser brand name from the response.
        java.lang.String result = target.getBrandName();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Returns null unless the response has a non-empty video URL and a positive duration. For
        // example, a duration of 0 gives null even with a URL.
        if (TextUtils.isEmpty(target.getVideoUrl()) || target.getDuration() <= 0) {
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1705300618300L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Without a context no view can be created, so null is returned.
        if (context == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1705300618300L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Built once: a 1dp gray progress bar on black, bound to the response and rendered. Later
        // calls return this view even if the context has changed since.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(target);
            nativeView.render();
        }
        XNativeView result = nativeView;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isVideo() {
        long startTime = System.currentTimeMillis();
        // True only when the response's action type equals 2. This test does not depend on the
        // video URL checked in getAdView.
        boolean result = target.getAdActionType() == 2;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public java.lang.String getTitle() {
        long startTime = System.currentTimeMillis();
        java.lang.String result = target.getTitle();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public java.lang.String getBody() {
        long startTime = System.currentTimeMillis();
        java.lang.String result = target.getDesc();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public java.lang.String getPlatform() {
        long startTime = System.currentTimeMillis();
        // Returns a fixed platform string.
        java.lang.String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void recordImpression2() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1705300618300L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
