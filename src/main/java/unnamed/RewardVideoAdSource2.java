/*
 * Wraps the ad SDK's RewardVideoAd so one rewarded-video source can be loaded, shown and bid on
 * through the BaseAdLoader contract. loadAd builds the SDK ad with an anonymous listener,
 * configures it and starts the request; the SDK then calls that listener, which logs under logTag
 * and forwards each event to the inherited listener field of type AdCallback. On a load or video
 * download failure the listener calls onLoadFailed and then loadNext. The static helpers take an
 * instance and either return its logTag, listener, codeId or rewardVideoAd, or forward to setEcpm,
 * onLoadFailed or loadNext, so the listener touches shared state only through them. rewardVideoAd
 * stays null until loadAd runs, so showAd and getAdInstance need loadAd to have been called first,
 * while notifyBidLose checks for null itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Adds only the SDK ad object to what BaseAdLoader holds; context, codeId, logTag and listener are
 * inherited and are read here without being changed.
 */
public class RewardVideoAdSource2 extends BaseAdLoader {
    /**
     * Assigned each time loadAd runs, replacing any earlier ad, and read by the SDK listener
     * through getRewardVideoAd as well as by showAd, getAdInstance and notifyBidLose; null before
     * the first loadAd.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Hands every argument to the base constructor unchanged; no SDK object is created here, so
     * construction alone never starts a request.
     */
    public RewardVideoAdSource2(Context context, BaseLoader adItem, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adLoadListener, AdViewState adCallback, String str) {
        super(context, adItem, positionConfigItem, adLoadListener, adCallback, str);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The type is fixed for this class and does not depend on whether an ad has loaded.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Validity is reported as true in every state, before and after loading, so any gating by
        // callers has to come from isAvailable or the listener events instead.
        return true;
    }

    /**
     * All of the tag helpers in this class return the same logTag field; their names only mark
     * which callback uses them, so changing logTag changes the tag for every event.
     */
    public static String getCloseTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdSource2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void reportEcpm(RewardVideoAdSource2 rewardVideoAdSource2, Double d) {
        long startTime = System.currentTimeMillis();
        // Stores the price the load callback derived from the SDK's ECPM level; the base class
        // keeps it, and this class does not read it back.
        rewardVideoAdSource2.setEcpm(d);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleFailure(RewardVideoAdSource2 rewardVideoAdSource2, String str) {
        long startTime = System.currentTimeMillis();
        // Reports a load failure with the SDK's message; onAdFailed calls this before
        // reloadAfterFailure, so the failure is recorded before the next loader starts.
        rewardVideoAdSource2.onLoadFailed(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getLoadListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        // Every listener helper here returns the same inherited listener field, so in each
        // callback the null check and the later call read one reference, and a listener that is
        // null skips the event entirely.
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static String getLoadTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdSource2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static RewardVideoAd getRewardVideoAd(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        // May return null if loadAd has not run yet; onAdShow checks for that, but onAdLoaded
        // calls getECPMLevel on the result directly, which is only reached after the SDK object
        // exists.
        RewardVideoAd rewardVideoAd = rewardVideoAdSource2.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static String getRewardTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdSource2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getClickTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdSource2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getCloseAdListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static AdCallback getCloseListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static String getSkipTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdSource2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getSkipListenerForCheck(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static String getCompletionTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdSource2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getLoadCheckListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static AdCallback getClickListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static AdCallback getClickCheckListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static String getCodeId(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        // The code id is the one passed to the RewardVideoAd constructor in loadAd and appears in
        // the show log next to the source type and ECPM level.
        String str = rewardVideoAdSource2.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoadFailTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdSource2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getRewardCheckListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static String getShowTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdSource2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getAdShowTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdSource2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getFailTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdSource2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getShowListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static String getRewardVerifyTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdSource2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getRewardListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static String getDownloadTag(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        String str = rewardVideoAdSource2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback getRewardFailListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static AdCallback getShowCheckListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static void handleDownloadFailure(RewardVideoAdSource2 rewardVideoAdSource2, String str) {
        long startTime = System.currentTimeMillis();
        // Same forwarding as handleFailure, but it is reached from onVideoDownloadFailed with a
        // fixed message rather than an SDK-supplied one.
        rewardVideoAdSource2.onLoadFailed(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reloadAfterFailure(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        // Runs after handleFailure in onAdFailed; keeping this order means onLoadFailed sees the
        // failure before loadNext moves on.
        rewardVideoAdSource2.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getSkipListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static AdCallback getCompletionCheckListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static AdCallback getCloseCheckListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    public static void reloadAfterDownloadFailure(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        // Paired with handleDownloadFailure in onVideoDownloadFailed, again after the failure has
        // been reported.
        rewardVideoAdSource2.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getCompletionListener(RewardVideoAdSource2 rewardVideoAdSource2) {
        long startTime = System.currentTimeMillis();
        AdCallback adLoadListener = rewardVideoAdSource2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadListener;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The anonymous listener is bound to this instance through RewardVideoAdSource2.this and
        // passed to the SDK constructor together with context, codeId and a false flag; every SDK
        // event for this ad arrives through it.
        this.rewardVideoAd = new RewardVideoAd(this.context, this.codeId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(RewardVideoAdSource2.getLoadTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdSource2.this.isCompleted()) {
                    // getECPMLevel comes from the SDK ad itself and parsePrice turns it into a
                    // double; the result is boxed with Double.valueOf because setEcpm takes a
                    // Double.
                    double parsePrice = RewardVideoAdSource2.this.parsePrice(RewardVideoAdSource2.getRewardVideoAd(RewardVideoAdSource2.this).getECPMLevel());
                    RewardVideoAdSource2.reportEcpm(RewardVideoAdSource2.this, Double.valueOf(parsePrice));
                }
                // Only the listener's presence is checked; a null listener means the load succeeds
                // silently with the price, if any, still stored.
                if (RewardVideoAdSource2.getLoadCheckListener(RewardVideoAdSource2.this) != null) {
                    RewardVideoAdSource2.getLoadListener(RewardVideoAdSource2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(RewardVideoAdSource2.getAdShowTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdSource2.getShowCheckListener(RewardVideoAdSource2.this) != null) {
                    RewardVideoAdSource2.getShowListener(RewardVideoAdSource2.this).onAdReady();
                }
                // When the ad object exists, the win is reported to the SDK at show time using the
                // ad's own ECPM level as the winning price, after a debug log of source type, code
                // id and that level.
                if (RewardVideoAdSource2.getRewardVideoAd(RewardVideoAdSource2.this) != null) {
                    AdLogger.debug(RewardVideoAdSource2.getShowTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdSource2.this.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdSource2.getCodeId(RewardVideoAdSource2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdSource2.getRewardVideoAd(RewardVideoAdSource2.this).getECPMLevel());
                    RewardVideoAdSource2.getRewardVideoAd(RewardVideoAdSource2.this).biddingSuccess(RewardVideoAdSource2.getRewardVideoAd(RewardVideoAdSource2.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(RewardVideoAdSource2.getDownloadTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(RewardVideoAdSource2.getCompletionTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdSource2.getCompletionCheckListener(RewardVideoAdSource2.this) != null) {
                    RewardVideoAdSource2.getCompletionListener(RewardVideoAdSource2.this).onAdRewarded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean z) {
                long startTime = System.currentTimeMillis();
                AdLogger.info(RewardVideoAdSource2.getRewardTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
                if (RewardVideoAdSource2.getRewardCheckListener(RewardVideoAdSource2.this) != null) {
                    if (z) {
                        AdLogger.info(RewardVideoAdSource2.getRewardVerifyTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A verified reward is forwarded as onAdPreloaded, the only place this
                        // callback name is used in this class.
                        RewardVideoAdSource2.getRewardListener(RewardVideoAdSource2.this).onAdPreloaded();
                    } else {
                        ((AdEventListener3) RewardVideoAdSource2.getRewardFailListener(RewardVideoAdSource2.this)).onAdEvent(new PairHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AdLogger.error(RewardVideoAdSource2.getLoadFailTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdSource2.handleDownloadFailure(RewardVideoAdSource2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoAdSource2.reloadAfterDownloadFailure(RewardVideoAdSource2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float f) {
                long startTime = System.currentTimeMillis();
                AdLogger.info(RewardVideoAdSource2.getCloseTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdSource2.getCloseCheckListener(RewardVideoAdSource2.this) != null) {
                    RewardVideoAdSource2.getCloseAdListener(RewardVideoAdSource2.this).onAdError();
                    RewardVideoAdSource2.getCloseListener(RewardVideoAdSource2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float f) {
                long startTime = System.currentTimeMillis();
                AdLogger.info(RewardVideoAdSource2.getSkipTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdSource2.getSkipListenerForCheck(RewardVideoAdSource2.this) != null) {
                    RewardVideoAdSource2.getSkipListener(RewardVideoAdSource2.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String str) {
                long startTime = System.currentTimeMillis();
                AdLogger.error(RewardVideoAdSource2.getFailTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                RewardVideoAdSource2.handleFailure(RewardVideoAdSource2.this, str);
                RewardVideoAdSource2.reloadAfterFailure(RewardVideoAdSource2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(RewardVideoAdSource2.getClickTag(RewardVideoAdSource2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdSource2.getClickCheckListener(RewardVideoAdSource2.this) != null) {
                    RewardVideoAdSource2.getClickListener(RewardVideoAdSource2.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The setters run after construction and before load(), so the app id from the app config,
        // confirm policy 3, user id, extra info and request parameters all apply to this request;
        // moving them after load() would leave the request without them.
        this.rewardVideoAd.setAppSid(AppSdk.getAppConfig().getBaiduAppId());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(getUserId());
        // buildExtraInfo and buildRequestParameters come from the base class; the builder's
        // build() result is what the SDK receives.
        this.rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the asynchronous request; the outcome arrives later through onAdLoaded or
        // onAdFailed on the listener above, not as a return value.
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Availability is decided only by the base class; nothing about the SDK ad object is
        // checked here.
        boolean isAvailable = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    // Reads the ad object held inside the SDK's RewardVideoAd by reflection
    @Override
    public Object getAdInstance() throws Throwable {
        // Follows two fields in a row by reflection, first on rewardVideoAd and then on the object
        // found there; a null rewardVideoAd or a missing field makes ReflectUtils throw, which
        // this method passes on as Throwable.
        long startTime = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows whatever ad the last loadAd built; the activity argument is not passed on, and
        // calling this before loadAd hits a null rewardVideoAd.
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyBidLose(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base class handles its side of the loss first; the SDK is told afterwards, and only
        // if an ad object was ever created.
        super.notifyBidLose(adLoader);
        if (this.rewardVideoAd != null) {
            String priceStatus = getPriceStatus();
            // getPriceStatus and the map built from the winning adLoader are logged together with
            // source type and code id, then the same two values go to biddingFail so the log
            // matches what the SDK receives.
            HashMap buildStatsMap = buildStatsMap(adLoader);
            AdLogger.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildStatsMap.toString());
            this.rewardVideoAd.biddingFail(priceStatus, buildStatsMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
