/*
 * Adapts the SDK's FullScreenVideoAd to the app's loader framework. loadAd creates and starts the
 * ad request, and an anonymous listener turns the SDK's lifecycle events into calls on the shared
 * AdCallback, failure reports, price updates and bid-result notices. The fullScreenVideoAd field
 * is the only state this class adds; it stays null until loadAd runs, and showAd, getAdInstance
 * and the bidding paths read it. Loading is reported to the callback only once the video download
 * succeeds, and the eCPM is stored before that report. The static helpers read fields or call base
 * methods on a passed-in adapter, and the anonymous listener reaches adapter state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度全屏视频广告 sdk 适配层
 */
public class FullScreenVideoAdAdapter extends BaseAdLoader {

    /**
     * The SDK ad built by loadAd. It is null before that call, so onAdShow and notifyBidLose check
     * it for null, while showAd and getAdInstance read it unchecked.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument unchanged to BaseAdLoader. No SDK object is created here, so the
     * adapter holds no ad until loadAd is called.
     */
    public FullScreenVideoAdAdapter(
            Context context,
            BaseLoader loader,
            PositionConfigBean.PositionConfigItem item,
            AdCallback listener,
            AdViewState adViewState,
            String placementId) {
        super(context, loader, item, listener, adViewState, placementId);
    }

    /**
     * Builds the event listener first, because the SDK ad takes it in its constructor. Request
     * parameters and the app sid are then set before load is called, so the request starts with
     * them in place. Results come back later through the listener, not as a return value.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Each callback below reaches adapter state through the static helpers, passing
        // FullScreenVideoAdAdapter.this explicitly instead of touching the fields directly.
        FullScreenVideoAd.FullScreenVideoAdListener listener = new FullScreenVideoAd.FullScreenVideoAdListener() {

            // Runs when the ad is displayed. It first tells the callback onAdReady, then reports a
            // won bid to the SDK at the ad's own eCPM level.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                Logger.info(getAdTagForShow(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getShowListener and getShowListenerTarget both return the same listener field,
                // so this is a null check on the callback before onAdReady is invoked on it.
                if (getShowListener(FullScreenVideoAdAdapter.this) != null) {
                    getShowListenerTarget(FullScreenVideoAdAdapter.this).onAdReady();
                }
                // 广告展示后调用biddingSuccess
                if (getFullScreenVideoAd(FullScreenVideoAdAdapter.this) != null) {
                    // The debug line joins the ad's name, the placement id and the SDK's eCPM
                    // level, so the log records exactly the price about to be reported.
                    Logger.debug(getAdTagForShowDetail(FullScreenVideoAdAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullScreenVideoAdAdapter.this.getAdInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + getPlacementId(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + getFullScreenVideoAd(FullScreenVideoAdAdapter.this).getECPMLevel());
                    // The winning price given to biddingSuccess is read back from the same ad's
                    // getECPMLevel, so the reported price always equals the level the SDK itself
                    // supplied.
                    getFullScreenVideoAd(FullScreenVideoAdAdapter.this).biddingSuccess(getFullScreenVideoAd(FullScreenVideoAdAdapter.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618302L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards a click to the callback as onAdClicked after logging; no other state
            // changes.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                Logger.info(getAdTagForClick(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(FullScreenVideoAdAdapter.this) != null) {
                    getClickListenerTarget(FullScreenVideoAdAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618302L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float argument from the SDK is ignored; only onAdClosed is forwarded, and only
            // when the callback is not null.
            @Override
            public void onAdClose(float arg0) {
                long startTime = System.currentTimeMillis();
                Logger.info(getAdTagForClose(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(FullScreenVideoAdAdapter.this) != null) {
                    getCloseListenerTarget(FullScreenVideoAdAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618302L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A load failure does not call the callback directly. The SDK's reason is logged,
            // passed to reportFailure, and then loadNext runs, in that order.
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                Logger.error(getAdTagForFailure(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                recordFailure(FullScreenVideoAdAdapter.this, reason);
                releaseOnFailure(FullScreenVideoAdAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618302L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The callback's onAdLoaded is held back until onVideoDownloadSuccess, so a
            // caller hears the ad is loaded only once its video has downloaded.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                Logger.info(getAdTagForLoaded(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618302L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float argument is ignored; the skip reaches the callback as onSkippedVideo.
            @Override
            public void onAdSkip(float arg0) {
                long startTime = System.currentTimeMillis();
                Logger.info(getAdTagForSkip(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListener(FullScreenVideoAdAdapter.this) != null) {
                    getSkipListenerTarget(FullScreenVideoAdAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618302L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled like a load failure, but this callback brings no reason, so the reported
            // message comes from StringDecoder. loadNext follows the report, as in onAdFailed.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger.error(getAdTagForDownloadFailure(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                recordDownloadFailure(FullScreenVideoAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseOnDownloadFailure(FullScreenVideoAdAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618302L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The point where loading really finishes: the price is stored here and the callback
            // learns the ad is ready.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(getAdTagForDownloadSuccess(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only when isCompleted() returns true is the SDK's eCPM level parsed and stored
                // through applyEcpm; otherwise setEcpm is not called from this callback. The ad
                // field is read unchecked here, since this callback comes from the ad loadAd
                // assigned.
                if (isCompleted()) {
                    double price = parsePrice(getFullScreenVideoAd(FullScreenVideoAdAdapter.this).getECPMLevel());
                    applyEcpm(FullScreenVideoAdAdapter.this, price);
                }
                // The eCPM is stored before onAdLoaded fires, so a listener that reads the price
                // inside that callback sees the new value.
                if (getLoadListener(FullScreenVideoAdAdapter.this) != null) {
                    getLoadListenerTarget(FullScreenVideoAdAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618302L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A finished video is forwarded to the callback as onAdRewarded.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                Logger.info(getAdTagForCompletion(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionListener(FullScreenVideoAdAdapter.this) != null) {
                    getCompletionListenerTarget(FullScreenVideoAdAdapter.this).onAdRewarded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618302L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };
        // A new SDK ad is constructed on every loadAd call and replaces any instance the field
        // held before.
        fullScreenVideoAd = new FullScreenVideoAd(context, placementId, listener, false);
        // Request parameters come from the base builder; building them here, before load, makes
        // them part of this request.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        // The app sid comes from the global app config and, like the parameters, must be set
        // before load for the request to carry it.
        fullScreenVideoAd.setAppSid(AppSdk.getAppConfig().getAppSid());
        fullScreenVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the loaded ad through the SDK; the activity argument is not used. The field is read
     * without a null check, so loadAd must have run first.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base-class handling first. Then, only if an SDK ad exists, it tells the SDK the bid
     * was lost, with a price status and a stats map built from the winning loader. With no ad yet,
     * only the base handling happens.
     */
    @Override
    public void notifyBidLose(AdLoader winnerLoader) {
        long startTime = System.currentTimeMillis();
        super.notifyBidLose(winnerLoader);
        if (fullScreenVideoAd != null) {
            //通知 SDK 竞价失败的详细信息
            String priceStatus = getPriceStatus();
            // The map from buildStatsMap is passed unchanged to biddingFail and is also printed
            // with toString in the debug log.
            HashMap stats = buildStatsMap(winnerLoader);
            Logger.debug(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getAdInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString());
            fullScreenVideoAd.biddingFail(priceStatus,stats); // 通知竞价失败
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing of its own; availability is whatever BaseAdLoader decides.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean result = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reaches an inner object of the SDK ad in two steps: it reads one field of fullScreenVideoAd,
     * then one field of the object found there, each named by a decoded string. If either lookup
     * fails, ReflectUtils throws, and the throws clause lets that reach the caller.
     */
    @Override
    public Object getAdInstance() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object innerObject = ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object result = ReflectUtils.reflect(innerObject).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns FULL_VIDEO, telling the framework which ad format this adapter serves.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lets the listener read the ad field. It can return null if loadAd has not run, which is why
     * onAdShow checks the result.
     */
    public static FullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd result = loader.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the parsed price with setEcpm. The double from parsePrice is boxed into this Double
     * parameter on the way in.
     */
    public static void applyEcpm(FullScreenVideoAdAdapter loader, Double price) {
        long startTime = System.currentTimeMillis();
        loader.setEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field. It holds the same value getShowListener checked, and onAdReady
     * is invoked on this second read.
     */
    public static AdCallback getShowListenerTarget(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        AdCallback result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adTag, the same field every getAdTagFor helper returns; here it tags the
     * download-success log.
     */
    public static String getAdTagForDownloadSuccess(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener field, used as the null check before onAdLoaded in
     * onVideoDownloadSuccess.
     */
    public static AdCallback getLoadListener(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        AdCallback result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports the message through reportFailure, exactly as recordFailure does; only the calling
     * event differs.
     */
    public static void recordDownloadFailure(FullScreenVideoAdAdapter loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field, on which onAdClosed is invoked after getCloseListener has
     * checked it.
     */
    public static AdCallback getCloseListenerTarget(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        AdCallback result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adTag for the log line written in onAdLoaded.
     */
    public static String getAdTagForLoaded(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the SDK's failure reason to reportFailure; onAdFailed calls it before
     * releaseOnFailure so the reason is recorded before loadNext.
     */
    public static void recordFailure(FullScreenVideoAdAdapter loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adTag for the error log written when the video download fails.
     */
    public static String getAdTagForDownloadFailure(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener field, used as the null check before onSkippedVideo.
     */
    public static AdCallback getSkipListener(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        AdCallback result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adTag for the log written when playback completes.
     */
    public static String getAdTagForCompletion(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns placementId, the same value loadAd passes to the SDK ad's constructor, for the
     * bid-success log in onAdShow.
     */
    public static String getPlacementId(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener field, on which onVideoDownloadSuccess invokes onAdLoaded after the
     * price is stored.
     */
    public static AdCallback getLoadListenerTarget(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        AdCallback result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adTag for the click log.
     */
    public static String getAdTagForClick(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls loadNext after a video download failure has been reported; it makes the same call as
     * releaseOnFailure.
     */
    public static void releaseOnDownloadFailure(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adTag for the debug log in onAdShow that carries the name, placement id and eCPM
     * level.
     */
    public static String getAdTagForShowDetail(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener field, used as the null check before onAdRewarded in playCompletion.
     */
    public static AdCallback getCompletionListener(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        AdCallback result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls loadNext after onAdFailed has reported the SDK's reason.
     */
    public static void releaseOnFailure(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adTag for the skip log.
     */
    public static String getAdTagForSkip(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener field, used as the null check before onAdClosed.
     */
    public static AdCallback getCloseListener(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        AdCallback result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener field, used as the null check before onAdClicked.
     */
    public static AdCallback getClickListener(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        AdCallback result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adTag for the close log.
     */
    public static String getAdTagForClose(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener field, used as the null check before onAdReady in onAdShow.
     */
    public static AdCallback getShowListener(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        AdCallback result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adTag for the first log line in onAdShow.
     */
    public static String getAdTagForShow(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener field, on which playCompletion invokes onAdRewarded.
     */
    public static AdCallback getCompletionListenerTarget(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        AdCallback result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adTag for the error log that carries the SDK's failure reason.
     */
    public static String getAdTagForFailure(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener field, on which onAdSkip invokes onSkippedVideo.
     */
    public static AdCallback getSkipListenerTarget(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        AdCallback result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener field, on which onAdClick invokes onAdClicked after getClickListener
     * has checked it.
     */
    public static AdCallback getClickListenerTarget(FullScreenVideoAdAdapter loader) {
        long startTime = System.currentTimeMillis();
        AdCallback result = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618295L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
