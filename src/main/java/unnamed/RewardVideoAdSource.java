/*
 * Builds and drives a reward-video ad loader on the GDT ad SDK, with an optional server-to-server
 * bidding round before the load. The constructor copies base-class state (callback, tag, unit id,
 * config item) into many alias fields and reads the bid type once into adMode. requestBidding
 * either gets a buyer id and asks GdtBiddingSource for a bid, or clears bidToken and price and
 * calls startLoad. Bid results and errors are posted to the main thread before they call
 * configure, finishLoad, reportFailure or fireTrackingUrl. Win and lose callbacks fill
 * placeholders in the stored URLs and send them with JsonApiRequest2, while subclasses supply
 * loadAdWithPrice and notifyWinPrice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * GDT 激励视频广告的 Base 类
 */
public abstract class RewardVideoAdSource extends BiddingAdLoader {

    // 本广告源各加载器对 AdLoader 同一成员使用的其它名字
    public AdCallback listener;
    public AdCallback callback;
    public AdCallback loadCallback;
    public String tag;
    public String TAG;
    public String sceneTag;
    public android.app.Application application;
    public Context appContext;
    public String adId;
    public String slotId;
    public String slotCodeId;
    public String unitId;
    public String appId;
    public String posId;
    public String adName;
    public String adSourceName;
    public PositionConfigBean.PositionConfigItem adConfig;
    public String requestExtra;
    public String errorPrefix;
    /**
     * Set in the constructor to 1 when the config item is muted and to 0 otherwise;
     * createRewardVideoAd reads it to choose the SDK constructor, and the three mute fields below
     * hold the same value.
     */
    public int audioMode;
    public int muteMode;
    public int videoMuteMode;
    public int videoMutedType;
    public boolean adLoaded;
    public boolean isLoaded;
    public boolean ready;
    public boolean adReady;

    /**
     * Read once from AdConfigManager2 at construction; the value 1 selects the server-side bidding
     * branch in requestBidding, isBiddingMode, onLoserSelected, fireTrackingUrl and reportPrice.
     */
    public final int adMode;

    /**
     * Cache filled by getActivity; as a weak reference it lets the Activity be collected, and
     * getActivity resolves it again when the cached one is gone.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Placeholder replaced by a price in the URLs held in sourceName and requestId; tokenMacro and
     * rankMacro below are replaced only in fireTrackingUrl.
     */
    private static final String priceMacro = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenMacro = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String rankMacro = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RewardVideoAdSource(
            Context context,
            BaseLoader loader,
            PositionConfigBean.PositionConfigItem item,
            AdCallback callback,
            AdViewState state,
            String slotId
    ) {
        // The base constructor must run first, because every assignment below reads base fields
        // (adListener, logTag, adUnitId, positionConfigItem) that it has set.
        super(context, loader, item, callback, state, slotId);
        this.listener = adListener;
        this.callback = adListener;
        this.loadCallback = adListener;
        this.tag = logTag;
        this.TAG = logTag;
        this.sceneTag = logTag;
        this.application = AppSdk.getApplication();
        // A null context gives a null appContext instead of throwing.
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.adId = adUnitId;
        this.slotId = adUnitId;
        this.slotCodeId = adUnitId;
        this.unitId = adUnitId;
        this.appId = adUnitId;
        this.posId = adUnitId;
        this.adName = positionConfigItem != null ? positionConfigItem.getAdName() : null;
        this.adSourceName = getSourceName();
        this.adConfig = positionConfigItem;
        // Sent as the extra argument of GdtBiddingSource.requestBid in requestBidding.
        this.requestExtra = positionConfigItem != null ? positionConfigItem.getIp() : null;
        this.errorPrefix = logTag;
        this.audioMode = positionConfigItem != null && positionConfigItem.getMuted() ? 1 : 0;
        this.muteMode = audioMode;
        this.videoMuteMode = audioMode;
        this.videoMutedType = audioMode;
        this.adMode = AdConfigManager2.getInstance().getBidType();
        // Fills activityRef at construction, from the context or from the top Activity.
        getActivity();
    }

    /**
     * Implemented per ad type; notifyBidLose calls it with one of two position strings and
     * finalPrice.
     */
    public abstract void loadAdWithPrice(String posId, int floorPrice);

    /**
     * Called from notifyBidWin, but only when isSourceEnabled is true and the S2S mode is off.
     */
    public abstract void notifyWinPrice();

    /**
     * Error handler for the request sent in onLoserSelected; it only logs, so a failed request is
     * not retried.
     */
    private void onBidRequestError(VolleyError it) {
        long j = System.currentTimeMillis();
        Logger.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners that implement AdEventListener3 get the code and message as a PairHolder, other
     * callbacks get only onAdDismissed with no error details, and a null adCallback is skipped;
     * the alias fields are not used here.
     */
    public void notifyLoadError(int errorCode, String errorMsg) {
        long j = System.currentTimeMillis();
        final AdCallback adEvent = this.adCallback;
        if (adEvent != null) {
            if (adEvent instanceof AdEventListener3) {
                ((AdEventListener3) adEvent).onAdEvent(new PairHolder(errorCode, errorMsg));
            } else {
                adEvent.onAdDismissed();
            }
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for the onLoserSelected request; the response body is ignored and only a log
     * line is written.
     */
    private void onBidResultLoaded(String response) {
        long j = System.currentTimeMillis();
        Logger.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error handler for the request sent by fireTrackingUrl; it only logs.
     */
    private void onVolleyError(VolleyError it) {
        long j = System.currentTimeMillis();
        Logger.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for the request sent by fireTrackingUrl; the response is not parsed.
     */
    private void sendLoadReport(String response) {
        long j = System.currentTimeMillis();
        Logger.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static relay that the anonymous bid callback uses to reach reportFailure on the outer
     * loader.
     */
    public static void notifyFailure(RewardVideoAdSource source, String msg) {
        long j = System.currentTimeMillis();
        source.reportFailure(msg);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static relay to finishLoad; in handleBidFailure it runs before the failure is reported.
     */
    public static void finishBidding(RewardVideoAdSource source) {
        long j = System.currentTimeMillis();
        source.finishLoad();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static relay to configure; priceVal arrives already divided by 100 from handleBidResponse.
     */
    public static void notifyBidWin(RewardVideoAdSource source, String token, Double priceVal, String winUrl, String loseUrl) {
        long j = System.currentTimeMillis();
        source.configure(token, priceVal, winUrl, loseUrl);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logReflectedFields() {
        long j = System.currentTimeMillis();
        JSONObject adInfo = null;
        try {
            // A raw result that is not a JSONObject throws ClassCastException, which the catch
            // below takes; adInfo is then still null and nothing is reported.
            final JSONObject rawResult = (JSONObject) getRawResult();
            if (rawResult != null) {
                adInfo = new JSONObject();
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        rawResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        rawResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        rawResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // Parsing the nested string can throw JSONException after the three top-level
                // puts, so the finally block may report a partly filled adInfo.
                JSONObject jsonObject = new JSONObject(rawResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            // The built object is logged only in debug builds.
            if (AppSdk.isDebug()) {
                Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (adInfo != null ? adInfo.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable th) {
            th.printStackTrace();
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // 解析成功的部分无论是否异常都上报
            if (adInfo != null) {
                // Each reporter gets optString with a null fallback, so a key missing from adInfo
                // is reported as null.
                AdInfoReporter.reportSource(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.reportPosition(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.reportTime(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.reportChecksum(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.reportMime(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }

        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1705300618374L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * S2S 竞价：先取 buyerId 再向服务端请求出价，非竞价模式直接加载
     */
    @Override
    public void requestBidding() {
        long j = System.currentTimeMillis();
        // The bid request runs only when loadState is 5 and adMode is 1; every other case clears
        // bidToken and price so startLoad runs with no bid from an earlier round.
        if (this.loadState == 5) {
            if (this.adMode == 1) {
                // The buyer id comes from the SDK with an empty parameter map; an empty result
                // fails at once with reportFailure then finishLoad, and no bid request is sent.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishLoad();
                    long j2 = System.currentTimeMillis() - j;
                    if (j2 > 1705300618374L) {
                        System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Both onSuccess and onError re-post their work to the main thread through
                // HandlerUtils.postToMain, so loader state changes only there.
                GdtBiddingSource.getInstance().requestBid(getPlacementId(), this.positionId, buyerId, this.requestExtra,
                        new ResultCallback() {
                    // Order matters: finishLoad runs first, then reportFailure with code and
                    // message joined, then fireTrackingUrl with an empty id, price 0 (which turns
                    // the price placeholder into an empty string) and rank 4, the ReportCode.ERROR
                    // value.
                    private void handleBidFailure(String code, String msg) {
                        long j = System.currentTimeMillis();
                        RewardVideoAdSource.finishBidding(RewardVideoAdSource.this);
                        RewardVideoAdSource.notifyFailure(RewardVideoAdSource.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        RewardVideoAdSource.this.fireTrackingUrl("", 0, 4);
                        long j2 = System.currentTimeMillis() - j;
                        if (j2 > 1705300618373L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void postBidFailure(String code, String msg) {
                        long j = System.currentTimeMillis();
                        // Defers the failure handling to the main thread; this method returns
                        // before it runs.
                        HandlerUtils.postToMain(() -> handleBidFailure(code, msg));
                        long j2 = System.currentTimeMillis() - j;
                        if (j2 > 1705300618373L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Uses only the first bid of the first seat bid; an empty seat bid list or bid
                    // list skips the labelled block and takes the failure path below.
                    private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                        long j = System.currentTimeMillis();
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        bidFound:
                        {
                            if (!seatbidList.isEmpty()) {
                                List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                                if (!bidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    if (String.valueOf(bid.getPrice()) != null) {
                                        try {
                                            // The bid price is divided by 100, so a price of 1250
                                            // becomes 12.5 before it reaches configure.
                                            Double bidPrice = bid.getPrice() / 100.0;
                                            RewardVideoAdSource.notifyBidWin(RewardVideoAdSource.this, token, bidPrice,
                                                    bid.getNurl(), bid.getLurl());
                                        } catch (Exception e) {
                                            // Leaving the labelled block skips the return, so an
                                            // exception from notifyBidWin is reported as a failure
                                            // with code 512 or the response's nbr.
                                            break bidFound;
                                        }
                                        long j2 = System.currentTimeMillis() - j;
                                        if (j2 > 1705300618373L) {
                                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                        // 未出价时根据原因码拼接失败信息
                        String code = String.valueOf(512);
                        // The message starts from a base text, and code starts as 512 for the case
                        // where no reason code comes back.
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A non-empty nbr replaces code 512 and appends a reason-specific suffix
                        // when it equals one of the listed values; any other nbr keeps the base
                        // message.
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            code = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        // Sent through the main thread like every other outcome of the bid
                        // request.
                        postBidFailure(code, msg);
                        long j2 = System.currentTimeMillis() - j;
                        if (j2 > 1705300618373L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void postBidResponse(GDTS2SBiddingBean.Resp resp) {
                        long j = System.currentTimeMillis();
                        // The response is handled later on the main thread, not inside the SDK
                        // callback.
                        HandlerUtils.postToMain(() -> handleBidResponse(resp));
                        long j2 = System.currentTimeMillis() - j;
                        if (j2 > 1705300618373L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        long j = System.currentTimeMillis();
                        // Transport errors use code 510 together with the message from the bidding
                        // source.
                        postBidFailure(String.valueOf(510), msg);
                        long j2 = System.currentTimeMillis() - j;
                        if (j2 > 1705300618373L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long j = System.currentTimeMillis();
                        // Assumes the bidding source passes a GDTS2SBiddingBean.Resp; any other
                        // type throws ClassCastException here, before anything is posted.
                        postBidResponse((GDTS2SBiddingBean.Resp) o);
                        long j2 = System.currentTimeMillis() - j;
                        if (j2 > 1705300618373L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // Same as the outer else: no bid token or price is kept when the S2S mode is off.
                this.bidToken = null;
                this.price = null;
                startLoad();
            }
        } else {
            this.bidToken = null;
            this.price = null;
            startLoad();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingMode() {
        long j = System.currentTimeMillis();
        // True only for adMode 1; notifyBidLose and notifyBidWin skip their subclass calls when
        // this is true.
        boolean z = this.adMode == 1;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /** 通过反射取广告对象的原始数据，各广告类型覆盖 */
    public Object getRawResult() throws Throwable {
        // The base class has no raw data, so logReflectedFields builds and reports nothing unless
        // a subclass overrides this.
        return null;
    }

    public String getPlacementId() {
        long j = System.currentTimeMillis();
        // Returns the app id stored by GdtSdkInitializer, reached by casting getStaticKey();
        // another adSource type throws ClassCastException.
        String storedAppId = ((GdtSdkInitializer) getStaticKey()).getStoredAppId();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storedAppId;
    }

    @Override
    public boolean isRewardSupported() {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This source always reports reward support.
        return true;
    }

    @Override
    public boolean hasActivity() {
        long j = System.currentTimeMillis();
        // Goes through getActivity, so the check may resolve and cache an Activity as a side
        // effect.
        boolean z = getActivity() != null;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long j = System.currentTimeMillis();
        // The source type is decided by AdSourceMapper from this instance.
        AdSourceType sourceType = AdSourceMapper.getSourceType(this);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    @Override
    public AdListener2 wrapAdListener(AdListener2 listener) {
        long j = System.currentTimeMillis();
        // Each call wraps the given listener in a new TextViewDelegate.
        TextViewDelegate textViewDelegate = new TextViewDelegate(listener);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textViewDelegate;
    }

    @Override
    public AdView2 wrapLoadListener(AdView2 listener) {
        long j = System.currentTimeMillis();
        // Each call wraps the given listener in a new BannerAdWrapper.
        BannerAdWrapper bannerAdWrapper = new BannerAdWrapper(listener);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerAdWrapper;
    }

    /**
     * Maps audioMode to the SDK's boolean argument: 0 passes none, 1 (muted) passes false, and any
     * other value passes true. With a non-empty extra and audioMode 0, true is passed, because
     * that constructor needs the boolean. Server-side verification with getUserId and
     * getCustomData is attached before the ad is returned.
     */
    public RewardVideoAD createRewardVideoAd(Context ctx, String placementId, RewardVideoADListener listener, String extra) {
        long j = System.currentTimeMillis();
        int audioMode = this.audioMode;
        Boolean videoAutoPlayOption;
        if (audioMode != 0) {
            videoAutoPlayOption = !(audioMode == 1);
        } else {
            videoAutoPlayOption = null;
        }
        RewardVideoAD rewardVideoAD = null;
        if (TextUtils.isEmpty(extra)) {
            if (videoAutoPlayOption == null) {
                rewardVideoAD = new RewardVideoAD(ctx, placementId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(ctx, placementId, listener, videoAutoPlayOption.booleanValue());
            }
        } else if (videoAutoPlayOption != null) {
            rewardVideoAD = new RewardVideoAD(ctx, placementId, listener, videoAutoPlayOption.booleanValue(), extra);
        } else {
            rewardVideoAD = new RewardVideoAD(ctx, placementId, listener, true, extra);
        }
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build());
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    @Override
    public void notifyBidLose(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        // The base handling runs first; then, only for a client bidding type with the S2S mode
        // off, the subclass reloads with finalPrice and a position string chosen by the winning
        // loader's ad name.
        super.notifyBidLose(adLoader);
        if (isSourceEnabled() && !isBiddingMode()) {
            loadAdWithPrice(adLoader.getConfig().getAdName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), this.finalPrice);
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyBidWin(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        // The base handling runs first; then notifyWinPrice runs under the same client-bidding,
        // non-S2S check as notifyBidLose.
        super.notifyBidWin(adLoader);
        if (isSourceEnabled() && !isBiddingMode()) {
            notifyWinPrice();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWinnerSelected() {
        long j = System.currentTimeMillis();
        // Rank 1 matches ReportCode.WIN; with no winnerLoader an empty id is sent.
        fireTrackingUrl(winnerLoader != null ? winnerLoader.getSourceId() : "", this.finalPrice, 1);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoserSelected() {
        long j = System.currentTimeMillis();
        String sourceName = this.sourceName;
        // sourceName holds a URL here and is sent only in the S2S state (loadState 5, adMode 1).
        if (sourceName != null && this.loadState == 5 && this.adMode == 1) {
            int floorPrice = this.floorPrice;
            // The replaced URL is written back, so a later call finds no placeholder left; a
            // floorPrice of 300 gives "300" and 0 gives an empty string.
            this.sourceName = sourceName.replace(priceMacro, floorPrice == 0 ? "" : String.valueOf(floorPrice));
            JsonApiRequest2.create(AppSdk.getApplication()).url(this.sourceName)
                    .successListener(it -> onBidResultLoaded(it))
                    .errorListener(it -> onBidRequestError(it)).build().send();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Activity getActivity() {
        long j = System.currentTimeMillis();
        WeakReference<Activity> weakReference = this.activityRef;
        // A cached Activity is returned only while it is still alive.
        if (weakReference != null && weakReference.get() != null) {
            Activity activity = this.activityRef.get();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1705300618374L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activity;
        }
        // The context is tried first and the top Activity second; the result is cached even when
        // null, so a later call tries both again.
        Activity activityByContext = ActivityUtils.getActivityByContext(this.context);
        if (activityByContext == null) {
            activityByContext = ActivityUtils.getTopActivity();
        }
        this.activityRef = new WeakReference<>(activityByContext);
        Activity activity2 = this.activityRef.get();
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1705300618374L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity2;
    }

    /**
     * In the S2S state the price comes from the bid (already divided by 100); in state 5 without
     * S2S ecpm is divided by 100 unless it is -1, so 850 becomes 8.5; any other state parses
     * priceToUpdate.
     */
    public void reportPrice(int ecpm, String priceToUpdate) {
        long j = System.currentTimeMillis();
        if (this.loadState == 5) {
            if (this.adMode == 1) {
                Double d = this.price;
                if (d != null) {
                    this.applyPrice(d);
                }
            } else if (ecpm != -1) {
                this.applyPrice(ecpm / 100.0d);
            }
        } else {
            try {
                // A priceToUpdate that is null or not numeric is ignored, and the ecpm is left as
                // it was.
                this.applyPrice(Double.valueOf(priceToUpdate));
            } catch (Exception e) {
            }
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the price, token and rank placeholders in the requestId URL and sends it, only when
     * the URL is non-null, loadState is 5 and adMode is 1.
     */
    public void fireTrackingUrl(String bidId, int price, int rankPos) {
        long j = System.currentTimeMillis();
        String requestId = this.requestId;
        if (requestId != null && this.loadState == 5 && this.adMode == 1) {
            // bidId must not be null, because String.replace rejects a null replacement; the
            // filled URL is written back, so the placeholders are gone on later calls.
            this.requestId = requestId.replace(priceMacro, price == 0 ? "" : String.valueOf(price))
                    .replace(tokenMacro, bidId)
                    .replace(rankMacro, String.valueOf(rankPos));
            Logger.debug(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestId);
            JsonApiRequest2.create(AppSdk.getApplication()).url(this.requestId)
                    .successListener(it -> sendLoadReport(it))
                    .errorListener(it -> onVolleyError(it)).build().send();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyExtraParams(Map<String, Object> paramMap) {
        long j = System.currentTimeMillis();
        if (paramMap != null) {
            // Only a String value under this key is forwarded; other types and a missing key are
            // ignored.
            Object obj = paramMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof String) {
                AdInfoReporter.reportExtra((String) obj);
            }
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1705300618374L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Values used as the rank argument of fireTrackingUrl: WIN (1) in onWinnerSelected, and the
     * literal 4, equal to ERROR, in handleBidFailure.
     */
    public interface ReportCode {
        int TIMEOUT = 3;
        int LOSS = 2;
        int WIN = 1;
        int S2S = 5;
        int INVALID = -1;
        int ERROR = 4;
    }

    /**
     * This and the next two variants only record the message; none of them moves to the next
     * loader.
     */
    public void notifyLoadError(String msg) {
        recordMessage(msg);
    }

    public void handleLoadError(String msg) {
        recordMessage(msg);
    }

    public void saveLoadError(String msg) {
        recordMessage(msg);
    }

    /**
     * Unlike the methods around it, this records a show failure reason rather than a load message.
     */
    public void saveShowError(String msg) {
        setShowFailReason(msg);
    }

    /**
     * Records the message, then moves on with loadNext; retryWithError does the same.
     */
    public void failWithError(String msg) {
        recordMessage(msg);
        loadNext();
    }

    public void retryWithError(String msg) {
        failWithError(msg);
    }

    /**
     * This and the next six methods all just call loadNext, whatever their names.
     */
    public void retry() {
        loadNext();
    }

    public void markFailed() {
        loadNext();
    }

    public void handleLoadFailure() {
        loadNext();
    }

    public void handleNoAd() {
        loadNext();
    }

    public void finishAd() {
        loadNext();
    }

    public void fallbackToNext() {
        loadNext();
    }

    public void reset() {
        loadNext();
    }

    /**
     * Every price path in reportPrice ends here and sets the ecpm.
     */
    public void applyPrice(Double ecpm) {
        setEcpm(ecpm);
    }

    /** 竞价通知只对客户端竞价的加载器发 */
    public boolean isSourceEnabled() {
        return isBiddingType();
    }

    /**
     * Returns adSource, which getPlacementId casts to GdtSdkInitializer.
     */
    public BaseLoader getStaticKey() {
        return adSource;
    }
}
