/*
 * Adapts a rewarded-video ad from the TTAdNative SDK to this program's ad callbacks.
 * prepareRequest asks the SDK for an ad. On success it stores the TTRewardVideoAd, wires a
 * RewardAdInteractionListener and reports onAdLoaded; on failure it logs the error and records the
 * code and message. showAd re-attaches that listener, registers extraKeys under slotKey with
 * AdActivityTracker, then shows the ad. The listener turns SDK events into adListener calls,
 * statistics updates and ConfigManager tracking, while rewardGiven keeps the reward signal from
 * being forwarded twice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAdAdapter extends BaseCsjBiddingAdapter {
    /**
     * Stays null until onRewardVideoAdLoad runs; showAd does nothing while it is null.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Built once per successful load and attached both at load time and again in showAd.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Shared by the reward branches of onRewardArrived; nothing in this class resets it, so one
     * adapter forwards onAdPreloaded at most once.
     */
    public final AtomicBoolean rewardGiven = new AtomicBoolean(false);
    /**
     * A decoded prefix, then the position type, then this instance's hashCode. For example, type 3
     * and hash 12345 give the prefix followed by "312345", so adapters of the same position type
     * usually get different keys.
     */
    public String slotKey;
    public ArrayList<String> extraKeys;

    public RewardVideoAdAdapter(Context context, BaseLoader adItem, PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdCallback adLoadListener, AdViewState adCallback, String agencyAdUnitId) {
        super(context, adItem, positionConfigItem, adLoadListener, adCallback, agencyAdUnitId);
        slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        extraKeys = new ArrayList<>();
        // Holds one decoded entry; showAd hands this list to AdActivityTracker under slotKey.
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * AdEventListener3 receives the code and message wrapped in a PairHolder. Any other listener
     * only gets onAdDismissed, without the details. A null listener drops the error.
     */
    public static void dispatchError(RewardVideoAdAdapter adapter, int code, String message) {
        AdCallback listener = adapter.adListener;
        if (listener != null) {
            if (listener instanceof AdEventListener3) {
                ((AdEventListener3) listener).onAdErrorDetail(new PairHolder(code, message));
            } else {
                listener.onAdDismissed();
            }
        }
    }

    @Override
    public void prepareRequest() {
        // Errors are logged, the state is cleared and the code and message are recorded. A loaded
        // ad is kept and wired before onAdLoaded fires.
        createTTAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.error(RewardVideoAdAdapter.this.logTag, RewardVideoAdAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter.this.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                RewardVideoAdAdapter.this.clearState();
                // The recorded text is the numeric code, a decoded separator, then the SDK
                // message.
                RewardVideoAdAdapter.this.recordMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AdLogger.info(RewardVideoAdAdapter.this.logTag, RewardVideoAdAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter.this.sourceId);
                RewardVideoAdAdapter.this.rewardVideoAd = ad;
                // Bidding extras come from the ad's media extra info as soon as it loads, before
                // any display.
                RewardVideoAdAdapter.this.handleBidExtras(ad.getMediaExtraInfo());
                RewardVideoAdAdapter.this.rewardVideoAd.setDownloadListener(new DownloadTracker2());
                RewardVideoAdAdapter.this.rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        AdLogger.info(RewardVideoAdAdapter.this.logTag, RewardVideoAdAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdAdapter.this.adListener != null) {
                            // On close, onAdError runs first, then the touch-repeat flag is stored
                            // in statistics, then onAdClosed runs, all only when a listener is
                            // set.
                            RewardVideoAdAdapter.this.adListener.onAdError();
                            RewardVideoAdAdapter.this.statistics.setVerified(AdActivityTracker.getInstance().isTouchRepeated());
                            RewardVideoAdAdapter.this.adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLogger.info(RewardVideoAdAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter.this.sourceId);
                        // releaseActivity uses the same slotKey that showAd passed to putKeywords,
                        // so its result ties this show to that registration.
                        RewardVideoAdAdapter.this.statistics.setFavorite(AdActivityTracker.getInstance().releaseActivity(RewardVideoAdAdapter.this.slotKey));
                        RewardVideoAdAdapter.this.statistics.setEnabled2(AdActivityTracker.getInstance().recordValue(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdAdapter.this.statistics.getLegacyName()));
                        if (RewardVideoAdAdapter.this.adListener != null) {
                            RewardVideoAdAdapter.this.adListener.onAdReady();
                        }
                        // When adConfig is null, an empty id is tracked instead.
                        ConfigManager.getInstance(RewardVideoAdAdapter.this.application).trackEvent(RewardVideoAdAdapter.this.adConfig != null ? RewardVideoAdAdapter.this.adConfig.getAdId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger.info(RewardVideoAdAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdAdapter.this.adListener != null) {
                            // The touch flag is stored before onAdClicked, so statistics hold it
                            // by the time the listener sees the click.
                            RewardVideoAdAdapter.this.statistics.setVerified(AdActivityTracker.getInstance().isTouchRepeated());
                            RewardVideoAdAdapter.this.adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean result, int reportMsg, Bundle bundle) {
                        // All bundle values are read before result is checked, so every branch
                        // logs from the same set.
                        int currentRewardAmount = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardOrderId = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int rewardVerifyCode = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float rewardAmount = bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLogger.info(RewardVideoAdAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardOrderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerifyCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount);
                        // A failed reward sends the amount and name to onAdEvent. Success with
                        // reportMsg 0 adds a debug log of the order id and verify code. Either
                        // success path forwards onAdPreloaded once, guarded by compareAndSet.
                        if (!result) {
                            AdLogger.warn(RewardVideoAdAdapter.this.logTag,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRewardAmount +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            rewardName);
                            if (RewardVideoAdAdapter.this.adListener != null) {
                                ((AdEventListener3) RewardVideoAdAdapter.this.adListener).onAdEvent(
                                        new PairHolder(currentRewardAmount, rewardName));
                            }
                        } else if (reportMsg == 0) {
                            AdLogger.debug(RewardVideoAdAdapter.this.logTag,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            rewardOrderId +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerifyCode);
                            // compareAndSet(false, true) succeeds only the first time. A second
                            // reward arrival finds the flag already true and forwards nothing.
                            if (RewardVideoAdAdapter.this.adListener != null && RewardVideoAdAdapter.this.rewardGiven.compareAndSet(false, true)) {
                                RewardVideoAdAdapter.this.adListener.onAdPreloaded();
                            }
                        } else if (RewardVideoAdAdapter.this.adListener != null && RewardVideoAdAdapter.this.rewardGiven.compareAndSet(false, true)) {
                            RewardVideoAdAdapter.this.adListener.onAdPreloaded();
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean isVerified, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
                        // Only logs the verification flag; reward handling lives in
                        // onRewardArrived.
                        AdLogger.debug(RewardVideoAdAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isVerified);
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (RewardVideoAdAdapter.this.adListener != null) {
                            RewardVideoAdAdapter.this.adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogger.info(RewardVideoAdAdapter.this.logTag, RewardVideoAdAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdAdapter.this.adListener != null) {
                            // Completion reports onAdRewarded and then flushes ConfigManager.
                            RewardVideoAdAdapter.this.adListener.onAdRewarded();
                        }
                        ConfigManager.getInstance(RewardVideoAdAdapter.this.application).flush();
                    }

                    @Override
                    public void onVideoError() {
                        int i = 1;
                        // Releases the tracker entry for slotKey here too, since a failed video
                        // may never reach onAdShow.
                        AdActivityTracker.getInstance().releaseActivity(RewardVideoAdAdapter.this.slotKey);
                        AdLogger.info(RewardVideoAdAdapter.this.logTag, RewardVideoAdAdapter.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdAdapter.this.sourceId);
                        ConfigManager.getInstance(RewardVideoAdAdapter.this.application).flush();
                        // Flag whether the loaded ad has already expired
                        if ((RewardVideoAdAdapter.this.rewardVideoAd == null) || (System.currentTimeMillis() <= RewardVideoAdAdapter.this.rewardVideoAd.getExpirationTimestamp())) {
                            // i stays 1 only when an ad exists and the current time is past its
                            // expiration. With expiration 1000 and now 1500 it stays 1, so a
                            // second decoded suffix is appended to the error message.
                            i = 0;
                        }
                        RewardVideoAdAdapter.this.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + (i != 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Failed playback is reported with code -500 through the same path as
                        // other detailed errors.
                        RewardVideoAdAdapter.dispatchError(RewardVideoAdAdapter.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                // The listener is attached before onAdLoaded fires, so a caller that shows the ad
                // at once already has callbacks in place.
                RewardVideoAdAdapter.this.rewardVideoAd.setRewardAdInteractionListener(RewardVideoAdAdapter.this.rewardInteractionListener);
                if (RewardVideoAdAdapter.this.adListener != null) {
                    RewardVideoAdAdapter.this.adListener.onAdLoaded();
                }
            }

            // Cache notifications are ignored; loading is signalled only through
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    // Reads the ad's internal JSON data through reflection
    @Override
    public Object getBidReportData()
            throws Throwable {
        // Reads a field of rewardVideoAd, then a field of that object, then calls a no-argument
        // method whose result is cast to JSONObject. Any lookup or cast failure is thrown to the
        // caller as the declared Throwable.
        return ((JSONObject) ReflectUtils
                .reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get());
    }

    @Override
    public String getSlotId() {
        // Asks the SDK manager for a bidding token built from the same ad slot that prepareRequest
        // loads with.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public boolean isAvailable() {
        // Reports availability without checking whether an ad has loaded; showAd carries its own
        // null guard.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if ((this.rewardVideoAd == null) || (activity == null)) {
            return;
        }
        // Re-attaches the listener from the load so callbacks reach this adapter for this show.
        this.rewardVideoAd.setRewardAdInteractionListener(this.rewardInteractionListener);
        // Keywords are registered before the show starts, so onAdShow can release them under
        // slotKey.
        AdActivityTracker.getInstance().putKeywords(this.slotKey, this.extraKeys);
        this.rewardVideoAd.showRewardVideoAd(activity);
    }
}
