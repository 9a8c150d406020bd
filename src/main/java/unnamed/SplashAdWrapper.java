/*
 * Loads, shows and tracks a bidding splash ad through the ad SDK, optionally letting it shrink
 * into a small floating window when it ends. prepareRequest builds the slot and loads the ad. On
 * render success it stores the ad in splashAd, reports it as loaded and attaches click, show and
 * close listeners that forward to the shared callback. showAd then puts the ad into the view-state
 * container and, when useIcon is set, fills the singleton SplashAdHelper with the anchor view,
 * screen position and target size. ClickEyeAdapter starts the shrink animation and resets that
 * helper when the small window closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 开屏广告实现类，可显示缩小至logo的浮标广告
 */
public class SplashAdWrapper extends BaseCsjBiddingAdapter {
    /**
     * Fixed at construction from the position config; it chooses both the slot-building path and
     * whether showAd sets up the shrink.
     */
    public final boolean useIcon;//是否展示缩小至logo的广告
    /**
     * Stays null unless showAd ran with useIcon set and a non-null splash view, so
     * handleSplashClose does nothing for the shrink case before then.
     */
    public SplashAdHelper clickEyeManager;
    public ClickEyeAdapter clickEyeListener;
    /**
     * Set only in onSplashRenderSuccess; getAdSourceObject, showAd and getBidReportData all read
     * it, and showAd returns early while it is still null.
     */
    public CSJSplashAd splashAd;

    public SplashAdWrapper(Context context, BaseLoader loader, PositionConfigBean.PositionConfigItem configBean, AdCallback callback, AdViewState viewState, String biddingToken) {
        super(context, loader, configBean, callback, viewState, biddingToken);
        useIcon = configBean.isUseIcon();
    }

    @Override
    public void prepareRequest() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = buildAdSlot4();
        TTAdNative ttAdNative = createTTAdNative();
        // The final argument 5000 is the SDK's load timeout in milliseconds; one anonymous
        // listener receives both the load and the render outcomes.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Load failure and render failure are handled the same way: the state is reset,
                // then the error code and message are reported.
                resetStateAfterLoadFail();
                reportLoadFailure(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                resetStateAfterLoadFail();
                reportLoadFailure(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ad is stored before the callback fires, so a showAd call made from
                // onAdLoaded already finds it.
                splashAd = ad;
                // Bid data carried in the ad's media extras is passed to the base bidding logic
                // before the load is announced.
                handleBidExtras(ad.getMediaExtraInfo());
                if (callback != null) {
                    callback.onAdLoaded();
                }
                // A download tracker is attached only for interaction type 4; other types get no
                // download listener.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new DownloadTracker2());
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                        // Runs before the switch, so the debug log and toast describe the helper's
                        // state before any callbacks fire.
                        handleSplashClose();
                        // Types 2 and 4 report a reward and then a close; types 1 and 3 and any
                        // other value report only a close.
                        switch (closeType) {
                            case 1:
                                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (callback != null) {
                                    callback.onAdClosed();
                                }
                                break;
                            case 2:
                            case 4:
                                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (callback != null) {
                                    callback.onAdRewarded();
                                    callback.onAdClosed();
                                }
                                break;
                            case 3:
                                Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (callback != null) {
                                    callback.onAdClosed();
                                }
                                break;
                            default:
                                if (callback != null) {
                                    callback.onAdClosed();
                                }
                                break;
                        }
                        // Reads the flag that ClickEyeAdapter.onSplashClickEyeReadyToShow sets;
                        // while it is true, the helper is left for the shrink flow to reset.
                        final boolean isAnimating = SplashAdHelper.getInstance().animating;
                        if (useIcon && !isAnimating) {
                            //如果不显示成缩小图的话就直接说明广告已经结束了，手动重置SplashAdHelper
                            SplashAdHelper.getInstance().reset();
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onAdReady();
                        }
                    }
                });
            }


        }, 5000);
    }

    @Override
    public Object getBidReportData() throws Throwable {
        // Uses reflection to read a field of splashAd, then a field of that object, then calls a
        // method on the result, and casts the returned value to JSONObject; a missing member
        // throws, which the signature passes on to the caller.
        JSONObject mediaExtra = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return mediaExtra;
    }

    @Override
    public Object getAdSourceObject() {
        return splashAd;
    }

    @Override
    public void showAd(Activity ctx) {
        // Without the ad or a container there is nothing to attach to, so the call silently does
        // nothing.
        if (splashAd == null || viewState == null || viewState.getContainer() == null) {
            return;
        }
        splashAd.showSplashView(viewState.getContainer());
        if (useIcon) {
            Logger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            View splashView = splashAd.getSplashView();
            if (splashView != null) {
                // The shrink is enabled only if the view state is not closed at show time; the
                // adapter keeps the activity only through a soft reference.
                clickEyeListener = new ClickEyeAdapter(ctx, splashAd, viewState.getContainer(), splashView, !viewState.isClosed());
                splashAd.setSplashClickEyeListener(clickEyeListener);
                // The helper is a process-wide singleton, so a later splash ad overwrites the
                // values set here.
                clickEyeManager = SplashAdHelper.getInstance();

                View decorView = ctx.getWindow().getDecorView();
                clickEyeManager.splashAd = new SoftReference<>(splashAd);
                clickEyeManager.anchorView = splashView;
                // Writes the splash view's on-screen x and y into the helper's screenLocation
                // array for the shrink animation.
                splashView.getLocationOnScreen(clickEyeManager.screenLocation);

                // The decor view's size serves as the full-screen size that the animation starts
                // from.
                clickEyeManager.containerWidth = decorView.getWidth();
                clickEyeManager.containerHeight = decorView.getHeight();

                Context appContext = AppSdk.getApplication();
                // The shorter display side in pixels is the base for the fallback window size.
                int minSide = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels, appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);

                //优先使用SDK给出的小窗尺寸，否则取屏幕短边的30%，按16:9计算高度
                if (clickEyeManager.splashAd == null || clickEyeManager.splashAd.get() == null || clickEyeManager.splashAd.get().getSplashClickEyeSizeToDp() == null) {
                    // Fallback example: a shorter side of 1080 px gives width round(324.0) = 324
                    // and height round(324 × 16 / 9) = 576, so the window is portrait.
                    clickEyeManager.targetWidth = Math.round(minSide * 0.3f);
                    clickEyeManager.targetHeight = Math.round(clickEyeManager.targetWidth * 16 / 9f);
                } else {
                    // The SDK gives the window size in dp as a two-element array of width and
                    // height; it is converted to pixels for the helper.
                    clickEyeManager.targetWidth = ViewUtils.dpToPx(appContext, clickEyeManager.splashAd.get().getSplashClickEyeSizeToDp()[0]);
                    clickEyeManager.targetHeight = ViewUtils.dpToPx(appContext, clickEyeManager.splashAd.get().getSplashClickEyeSizeToDp()[1]);
                }
            }
        } else {
            Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs in the normal case; in debug builds it also shows a toast when the shrink is not
     * animating, so a close without a shrink can be seen on screen.
     */
    private void handleSplashClose() {
        if (useIcon && clickEyeManager != null) {
            final boolean isAnimating = clickEyeManager.animating;
            String tip = StringDecoder.decode(new byte[]{}, new byte[]{}) + isAnimating;
            Logger.warn(null, tip);
            if (AppSdk.isDebug() && !isAnimating) {
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSlotId() {
        // Builds the same slot used for loading and asks the SDK for a bidding token for it, so
        // the token matches the request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 3);
    }

    public final AdSlot buildAdSlot4() {
        AdSlot adSlot;
        // Only the shrink case builds its own slot; otherwise the base adapter's buildAdSlot is
        // used unchanged.
        if (useIcon) {
            AdSlot.Builder builder;
            builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);

            // The 1080×1920 default stays only when there is no container; a laid-out container
            // gives its own size, and one measuring zero gives the app screen size.
            ViewGroup container = viewState.getContainer();//此处按照传进去的容器来设置比例
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // Bid markup is attached only when non-empty, so a slot without a won bid is still a
            // plain request.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            // Shared settings from the base adapter are applied last, just before build.
            applyBuilderConfig(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }


    /**
     * Receives the SDK's small-window events for one shown ad and hands the shrink work to the
     * SplashAdHelper singleton.
     */
    public static class ClickEyeAdapter implements CSJSplashAd.SplashClickEyeListener {

        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;
        /**
         * Copied from the constructor argument; when false, the ready event sets the animating
         * flag but starts no shrink.
         */
        public boolean showIcon = false;

        /**
         * @param activity  以软引用持有
         * @param showIcon  是否展示成logo
         */
        public ClickEyeAdapter(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean showIcon) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.showIcon = showIcon;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag is set before the checks, so even when the shrink is skipped the close
            // handler in onSplashAdClose will not reset the helper.
            SplashAdHelper.getInstance().animating = true;
            // The shrink needs a live activity, a non-null ad and container, and showIcon set;
            // otherwise nothing is drawn.
            if (activityRef.get() != null && splashAd != null && container != null && showIcon) {
                SplashAdHelper.getInstance().shrinkIntoContainer(splashView, container, new SplashClickEyeListener(this, ad));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            final SplashAdHelper splashAdHelper = SplashAdHelper.getInstance();
            final boolean animating = splashAdHelper.animating;
            // Closing the small window ends the shrink flow, so the shared helper is cleared here
            // whatever the animating flag holds.
            splashAdHelper.reset();

        }
    }

}
