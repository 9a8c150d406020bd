/*
 * Wraps a Baidu NativeResponse as an AdBase, so shared ad code can read its text, images, icon and
 * label and get a view it can render. getImageUrls builds its list once and caches it in the
 * inherited tags field, and getAdView builds one XNativeView lazily and reuses it. prepareView and
 * onBindViews register the container and clickable views with the SDK, whose exposure and click
 * callbacks lead to notifyLoadedAsync and notifyClickedAsync. Every method except the constructor
 * times its own body and prints a line only when the elapsed milliseconds exceed a fixed large
 * constant.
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

/**
 * @description: 信息流广告
 */
public class BaiduNativeAd3 extends AdBase<NativeResponse> {
    /**
     * Only getAdView reads this. When it is null, getAdView logs a warning and returns null
     * instead of building a view.
     */
    private Context context;

    /**
     * AdBase keeps target and callback, and the context is stored through setContext.
     */
    public BaiduNativeAd3(Context context, NativeResponse target, AdCallback callback) {
        super(target, callback);
        setContext(context);
    }

    @Override
    public String getPlatform() {
        long startTime= System.currentTimeMillis();
        // The platform is one fixed decoded string, the same for every instance and every
        // response.
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public String getBody() {
        long startTime= System.currentTimeMillis();
        NativeResponse target = this.target;
        // The body text is the response's description.
        String desc = target.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getAdId() {
        long startTime= System.currentTimeMillis();
        NativeResponse target = this.target;
        // The value reported as the ad id is the response's brand name.
        String brandName = target.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public String getHeadline() {
        long startTime= System.currentTimeMillis();
        NativeResponse target = this.target;
        // The value reported as the headline is the response's icon URL.
        String iconUrl = target.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getCallToAction() {
        long startTime= System.currentTimeMillis();
        NativeResponse target = this.target;
        // The value reported as the call to action is the response's Baidu logo URL.
        String baiduLogoUrl = target.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public String getAdvertiser() {
        long startTime= System.currentTimeMillis();
        // isVideo picks the resource: action type 2 gives baidu_ad_btn_ad_download, and any other
        // type gives baidu_ad_btn_ad_detail. The text comes from the AppSdk application's
        // resources, so it works even when the stored context is null.
        int resId = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = AppSdk.getApplication().getResources().getString(resId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public int getIconRes() {
        long startTime= System.currentTimeMillis();
        // The icon is always the bundled logo mipmap, whatever the response holds.
        int logoResId = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoResId;
    }

    @Override
    public boolean isVideo() {
        long startTime= System.currentTimeMillis();
        NativeResponse target = this.target;
        // Only action type 2 counts as video. The same test decides the label that getAdvertiser
        // returns.
        boolean ret = target.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getTitle() {
        long startTime= System.currentTimeMillis();
        NativeResponse target = this.target;
        // The title comes straight from the response.
        String title = target.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime= System.currentTimeMillis();
        NativeResponse target = this.target;
        // The list is filled only on the first call, because tags starts null. Later calls return
        // the same cached list even if the response's URLs change.
        if (tags == null) {
            tags = new ArrayList<>();
            // A non-empty single image URL wins, and multi-picture URLs are copied only when it is
            // empty. With neither, the cached list stays empty, not null, so callers get an empty
            // list.
            if (!TextUtils.isEmpty(target.getImageUrl())) {
                tags.add(target.getImageUrl());
            } else if (target.getMultiPicUrls() != null && target.getMultiPicUrls().size() > 0) {
                tags.addAll(target.getMultiPicUrls());
            }
        }
        List<String> list = tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void prepareView(@NonNull ViewGroup rootView, @NonNull View logoBox) {
        long startTime= System.currentTimeMillis();
        boolean findFromAbs = false;
        // Bind here only when the base class does not declare the (ViewGroup, List) method
        try {
            // getDeclaredMethod sees only methods declared directly on AdBase, not inherited ones.
            // When the lookup fails, the exception is printed and then taken as the signal to bind
            // the views here.
            AdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            findFromAbs = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!findFromAbs) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // logoBox becomes the only clickable view, and rootView is passed on as the container.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(logoBox);
            onBindViews(rootView, clickableViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Created on the first getAdView call made with a non-null context, then reused.
     */
    private XNativeView nativeView;

    @Override
    public View getAdView() {
        long startTime= System.currentTimeMillis();
        if (context == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618301L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The view is configured and rendered only once. Later calls return it without rendering
        // again, and a context set afterwards does not rebuild it.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            // 视频播放过程中显示进度条
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            // The response is attached before render() is called, and both run once per view.
            nativeView.setNativeItem(target);
            nativeView.render();

        }
        XNativeView adView = nativeView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    public void setContext(Context context) {
        long startTime= System.currentTimeMillis();
        // Changing the context after getAdView has built its view leaves that existing view
        // unchanged.
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBindViews(@NonNull final ViewGroup rootView, @NonNull final List<View> clickSet) {
        long startTime= System.currentTimeMillis();
        // Binding is skipped without any log when there is no response or the click list is null
        // or empty.
        if (target != null && clickSet != null && clickSet.size() > 0) {
            // A non-null rootView is used as it is. Otherwise the first clickable view is used if
            // it is a ViewGroup, or else its parent cast to ViewGroup. Example: rootView null and
            // clickSet holding one TextView gives that TextView's parent as the container.
            final ViewGroup finalClickView = rootView == null
                    ? clickSet.get(0) instanceof ViewGroup
                    ? (ViewGroup) clickSet.get(0) : (ViewGroup) clickSet.get(0).getParent() : rootView;
            // The same clickSet is passed as both view lists, so the SDK gets identical sets of
            // views for both roles.
            target.registerViewForInteraction(finalClickView, clickSet, clickSet, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startTime= System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded on the same container that was registered. The
                    // loaded notification is then sent from this exposure callback, so it fires
                    // once the ad is exposed.
                    target.recordImpression(finalClickView);
                    notifyLoadedAsync();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618306L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime= System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618306L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime= System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618306L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime= System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each SDK click notice turns into an asynchronous click notification through
                    // AdBase.
                    notifyClickedAsync();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618306L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime= System.currentTimeMillis();

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618306L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordImpression2() {
        long startTime= System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
