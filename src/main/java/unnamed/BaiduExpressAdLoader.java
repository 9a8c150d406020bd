/*
 * Loads one express feed ad through the Baidu native ad manager and places its view in a
 * container. loadAd builds request parameters in the base class and requests ads. Its listener
 * keeps the first returned response in a shared field, sets a bidding price when bidding is on,
 * attaches interaction callbacks and calls render; render success reports the ad as loaded.
 * showAd, notifyBidLose and getAdInstance all read that same field, so they do real work only
 * after a load has delivered a response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduExpressAdLoader extends BaseAdLoader {
    private final BaiduNativeManager nativeManager;
    /**
     * Set only in onNativeLoad from the first list entry and null until then; onAdExposed,
     * notifyBidLose and showAd each check it before use, and a later successful load replaces it.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressAdLoader(Context context, BaseLoader adItem, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adLoadListener, AdViewState adCallback, String str) {
        super(context, adItem, positionConfigItem, adLoadListener, adCallback, str);
        // The manager is tied to the base class's ad place id at construction, so this instance
        // requests ads for that place only.
        this.nativeManager = new BaiduNativeManager(context, this.adPlaceId);
    }

    @Override
    public void loadAd() {
        RequestParameters build = buildRequestParameters().build();
        // The app SID is read from the global app config and set on every load, just before the
        // request is sent.
        this.nativeManager.setAppSid(AppSdk.getAppConfig().getBaiduAppSid());
        this.nativeManager.loadExpressAd(build, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onNoAd(int i, String str) {
                // Code and message are joined into one reason string, code first, and the same
                // string is logged and recorded.
                String str2 = i + StringDecoder.decode(new byte[0], new byte[0]) + str;
                AdLogger.error(BaiduExpressAdLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + str2);
                // The reason is recorded before failure is reported, so it is already stored when
                // listeners react to the failed load.
                BaiduExpressAdLoader.this.recordLoadFailure(str2);
                BaiduExpressAdLoader.this.notifyLoadFailed();
            }

            @Override
            public void onNativeFail(int i, String str) {
                String str2 = i + StringDecoder.decode(new byte[0], new byte[0]) + str;
                AdLogger.error(BaiduExpressAdLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + str2);
                BaiduExpressAdLoader.this.recordLoadFailure(str2);
                BaiduExpressAdLoader.this.notifyLoadFailed();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                AdLogger.info(BaiduExpressAdLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
                // A null or empty list is a failure and returns early, so no listener is attached
                // and nothing is rendered.
                if (list == null || list.size() == 0) {
                    BaiduExpressAdLoader.this.recordLoadFailure(StringDecoder.decode(new byte[0], new byte[0]));
                    BaiduExpressAdLoader.this.notifyLoadFailed();
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                BaiduExpressAdLoader.this.expressResponse = list.get(0);
                if (BaiduExpressAdLoader.this.isBidding()) {
                    // In bidding mode the SDK's eCPM level string goes through parsePrice, and the
                    // result is set as this loader's price before rendering starts.
                    BaiduExpressAdLoader.this.setEcpmPrice(Double.valueOf(BaiduExpressAdLoader.this.parsePrice(BaiduExpressAdLoader.this.expressResponse.getECPMLevel())));
                }
                BaiduExpressAdLoader.this.expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

                    @Override
                    public void onAdClick() {
                        AdLogger.error(BaiduExpressAdLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
                        if (BaiduExpressAdLoader.this.adListener != null) {
                            BaiduExpressAdLoader.this.adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        AdLogger.error(BaiduExpressAdLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
                        if (BaiduExpressAdLoader.this.adListener != null) {
                            BaiduExpressAdLoader.this.adListener.onAdReady();
                        }
                        // The win is reported to the SDK on exposure, not on load, using the
                        // response's own eCPM level.
                        if (BaiduExpressAdLoader.this.expressResponse != null) {
                            AdLogger.debug(BaiduExpressAdLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + BaiduExpressAdLoader.this.getAdSource().getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + BaiduExpressAdLoader.this.adPlaceId + StringDecoder.decode(new byte[0], new byte[0]) + BaiduExpressAdLoader.this.expressResponse.getECPMLevel());
                            BaiduExpressAdLoader.this.expressResponse.biddingSuccess(BaiduExpressAdLoader.this.expressResponse.getECPMLevel());
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String str, int i) {
                        String str2 = i + StringDecoder.decode(new byte[0], new byte[0]) + str;
                        AdLogger.error(BaiduExpressAdLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + str2);
                        // A render failure takes the same path as a request failure, so callers
                        // see one kind of failed load.
                        BaiduExpressAdLoader.this.recordLoadFailure(str2);
                        BaiduExpressAdLoader.this.notifyLoadFailed();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float f, float f2) {
                        AdLogger.error(BaiduExpressAdLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + f + StringDecoder.decode(new byte[0], new byte[0]) + f2);
                        if (BaiduExpressAdLoader.this.adListener != null) {
                            // Loaded is signalled here, after rendering succeeds, not when
                            // onNativeLoad receives the response.
                            BaiduExpressAdLoader.this.adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        AdLogger.error(BaiduExpressAdLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
                    }
                });
                // render is called only after the interaction listener is set, so its success and
                // failure callbacks reach the handlers above.
                BaiduExpressAdLoader.this.expressResponse.render();
            }

            @Override
            public void onLpClosed() {
                AdLogger.info(BaiduExpressAdLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.info(BaiduExpressAdLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.info(BaiduExpressAdLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
    }

    @Override
    public boolean isAvailable() {
        // Adds no checks of its own; availability is decided entirely by the base class.
        return super.isAvailable();
    }

    @Override
    public void notifyBidLose(AdLoader adLoader) {
        // Base handling runs first; the SDK hears of the loss only if a response was loaded, and
        // gets the price status plus the stats map built from the winning loader.
        super.notifyBidLose(adLoader);
        if (this.expressResponse != null) {
            String priceStatus = getPriceStatus();
            HashMap buildStatsMap = buildStatsMap(adLoader);
            AdLogger.debug(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + getAdSource().getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + this.adPlaceId + StringDecoder.decode(new byte[0], new byte[0]) + priceStatus + StringDecoder.decode(new byte[0], new byte[0]) + buildStatsMap.toString());
            this.expressResponse.biddingFail(priceStatus, buildStatsMap);
        }
    }

    @Override
    public void showAd(Activity activity) {
        ViewGroup.LayoutParams layoutParams;
        View expressAdView;
        ExpressResponse expressResponse2 = this.expressResponse;
        // A missing or no longer available response reports error -100 and adds nothing to the
        // container.
        if (expressResponse2 == null || !expressResponse2.isAdAvailable()) {
            notifyError(-100, StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        View expressAdView2 = this.expressResponse.getExpressAdView();
        // The same -100 error is raised when there is no container or the SDK returns no view.
        if (viewState.getContainer() == null || expressAdView2 == null) {
            notifyError(-100, StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        // This style type is shown at three quarters of the screen width
        if (this.expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
            // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives
            // 1080 * 3 / 4 = 810 px. The -2 height is WRAP_CONTENT.
            layoutParams = new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth() * 3) / 4, -2);
            expressAdView = expressAdView2;
        } else {
            // Other style types use -1, which is MATCH_PARENT, so the ad fills the container's
            // width and wraps its height.
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
            expressAdView = expressAdView2;
        }
        // The activity is bound to the response before the view is added, so clicks on the shown
        // view are handled in that activity.
        this.expressResponse.bindInteractionActivity(activity);
        viewState.getContainer().addView(expressAdView, layoutParams);
    }

    // Reads an internal field of the SDK response by reflection
    @Override
    public Object getAdInstance() throws Throwable {
        // Any reflection failure, including one caused by no response having been loaded,
        // propagates to the caller as a Throwable.
        return ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode(new byte[0], new byte[0])).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reported as a feed source no matter which style type the loaded response has.
        return AdSourceType.FEED;
    }

    /**
     * Style type that showAd compares against to choose the narrower, three-quarter-width layout
     * instead of full width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
}
