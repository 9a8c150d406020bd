/*
 * Runs a server-side bid for an ad slot before the slot is loaded through TTAdSdk, then reports
 * the auction result through notice URLs. When isBiddingMode is on, requestBidding asks
 * CsjBiddingClient for a bid. The reply is handled on the main thread: a matching status with a
 * non-empty adm passes the adm, the price and JSON-encoded win and loss URL lists to configure,
 * and any other reply goes through postBidResult into the load-failure path. adMarkup is shared by
 * the bid callback, runPipeline and buildAdSlot, and buildAdSlot attaches it with withBid so the
 * later load uses the bid. After the auction, onWinnerSelected and onLoserSelected parse inherited
 * fields as JSON arrays of URLs and send one request per URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲 bidding 抽象基础类
 */
public abstract class BaseCsjBiddingAdapter extends BiddingAdLoader {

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
    public String adPositionId;
    public String biddingExtra;
    public String primeRit;
    public int adloadSeq;
    /**
     * 是否支持渲染控制
     */
    public boolean renderControlEnabled;

    /**
     * 竞价返回的 adm
     */
    public String adMarkup;

    /**
     * 抽象构造函数，供各子类调用
     */
    public BaseCsjBiddingAdapter(Context context, BaseLoader adItem, PositionConfigBean.PositionConfigItem configItem, AdCallback loadListener, AdViewState callback, String appId) {
        // The parent constructor must run first, because every alias below copies an inherited
        // value it sets (adListener, logTag, adUnitId, positionConfigItem, positionId, sortIndex).
        super(context, adItem, configItem, loadListener, callback, appId);
        this.listener = adListener;
        this.callback = adListener;
        this.loadCallback = adListener;
        this.tag = logTag;
        this.TAG = logTag;
        this.sceneTag = logTag;
        this.application = AppSdk.getApplication();
        // appContext stays null when no context is given; createTTAdNative hands it to the SDK as
        // is.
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
        this.adPositionId = positionId;
        // biddingExtra holds the config item's getIp value and is sent as the extra argument of
        // requestAdBattle.
        this.biddingExtra = positionConfigItem != null ? positionConfigItem.getIp() : null;
        this.primeRit = adUnitId;
        // primeRit and adloadSeq are only read by applyBuilderConfig, and only when the prime-rit
        // switch is on.
        this.adloadSeq = sortIndex;
    }

    /**
     * 组装竞价结果并交给父类处理
     */
    public static void notifyBidResult(BaseCsjBiddingAdapter adapter, String adm, Double price, String winNoticeUrl, String lossNoticeUrl) {
        // Static so the anonymous bid callback can pass the outer adapter; it only forwards the
        // four values to configure.
        adapter.configure(adm, price, winNoticeUrl, lossNoticeUrl);
    }

    @Override
    public void requestBidding() {
        // With bidding off, no bid request is made and the ad loads straight away through
        // startLoad.
        if (isBiddingMode()) {
            // An empty slot id fails at once with code 504, without any network call.
            if (TextUtils.isEmpty(getSlotId())) {
                postBidResult(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // A shared singleton client serves every adapter instance.
            CsjBiddingClient requester = CsjBiddingClient.InstanceHolder.INSTANCE;
            String biddingAppId = getSlotId();
            String positionId = adPositionId;
            String slotCodeId = this.codeId;
            String extra = this.biddingExtra;
            ResultCallback callback = new ResultCallback() {

                @Override
                public void onError(String errorMsg) {
                    // An empty error text is replaced by a fixed message, so the failure string
                    // always has a description; network errors use code 510.
                    String message = TextUtils.isEmpty(errorMsg)
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorMsg;
                    postBidResult(String.valueOf(510), message);
                }

                @Override
                public void onSuccess(Object result) {
                    onResponse((CSJS2SBiddingBean.Resp) result);
                }

                // 切到主线程处理竞价结果
                public void onResponse(CSJS2SBiddingBean.Resp convert) {
                    // The reply is moved to the main thread, so adMarkup writes and load-failure
                    // calls happen there and not on the network thread.
                    HandlerUtils.postToMain(() -> handleResponse(convert));
                }

                private void handleResponse(CSJS2SBiddingBean.Resp convert) {
                    String statusCode = String.valueOf(convert.getStatusCode());
                    // 512 is the fallback code when the status turns into an empty string.
                    if (TextUtils.isEmpty(statusCode)) {
                        statusCode = String.valueOf(512);
                    }
                    // adMarkup is stored before the status check, so it keeps the reply's adm even
                    // when the bid is then treated as failed.
                    adMarkup = convert.getAdm();
                    // Success needs both a status equal to a fixed string and a non-empty adm;
                    // failing either one falls through to the failure report below.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode) && !TextUtils.isEmpty(adMarkup)) {
                        try {
                            // The price goes through String.valueOf and parseDouble; a
                            // NumberFormatException is caught and turns the reply into a 512
                            // failure.
                            Double price = Double.parseDouble(String.valueOf(convert.getPrice()));
                            ProtocolStringList winNoticeUrl = convert.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrl = convert.getLossNoticeUrlList();
                            // Each URL list is serialized as a JSON array string; for example, two
                            // win URLs become one string holding a two-element array, and the
                            // report paths later parse it back with JSON.parseArray.
                            notifyBidResult(BaseCsjBiddingAdapter.this, adMarkup, price, JSON.toJSONString(winNoticeUrl), JSON.toJSONString(lossNoticeUrl));
                            // Returning here skips the failure report that follows.
                            return;
                        } catch (Exception e) {
                            // 解析失败时按失败处理
                            statusCode = String.valueOf(512);
                        }
                    }
                    // Reached for a non-matching status, an empty adm or a parse error; the code
                    // is the reply's own status or 512 after a parse error.
                    String desc = convert.getDesc();
                    postBidResult(statusCode, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                }
            };
            // A config switch picks the extended request, which also sends biddingExtra, or the
            // token request, which sends no extra.
            if (AdConfigManager2.getInstance().useExtendedBidRequest()) {
                requester.requestAdBattle(biddingAppId, positionId, slotCodeId, extra, callback);
            } else {
                requester.requestBidWithToken(biddingAppId, positionId, slotCodeId, callback);
            }
        } else {
            loadAdDirectly();
        }
    }

    @Override
    public void runPipeline() {
        // Divides by 1000 and then by 100, so for example a floorPrice of 150000 gives 1.5.
        double cPrice = floorPrice / 1000.0 / 100.0;
        if (!AdConfigManager2.getInstance().isAdEnabled()) {
            // With ads disabled in config, a fixed token in adMarkup is replaced by cPrice. This
            // relies on adMarkup already being set by the bid reply.
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(cPrice));
            Logger.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSdkVersionCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + cPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSdkVersionCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The parent pipeline runs after the markup edit, so it sees the replaced price.
        super.runPipeline();
    }

    /**
     * 获取 TTAdNative 广告实例
     *
     * @return TTAdNative
     */
    public TTAdNative createTTAdNative() {
        // Uses the application context captured in the constructor rather than the caller's
        // context.
        return TTAdSdk.getAdManager().createAdNative(appContext);
    }

    @Override
    public boolean isSupportedBidding() {
        // Every subclass takes part in bidding.
        return true;
    }

    public abstract String getSlotId();

    @Override
    public boolean isPrefetchEnabled() {
        // Prefetch is reported as enabled for every subclass.
        return true;
    }

    /**
     * 获取 Ad Source 底层对象
     *
     * @return Object
     */
    public Object getBidReportData() throws Throwable {
        // Returning null makes logReflectedFields report nothing unless a subclass overrides this.
        return null;
    }

    public Object getAdSourceObject() {
        // Null by default, so the failure branch of logReflectedFields records no class name.
        return null;
    }

    /**
     * 创建 AdSlot
     *
     * @return AdSlot
     */
    public AdSlot buildAdSlot() {
        // Screen sizes are in pixels; the image size takes pixels, while the express size is
        // converted to dp with px2dp.
        final int width = ScreenUtils.getAppScreenWidth();
        final int height = ScreenUtils.getAppScreenHeight();
        // Asks for one ad with deep links allowed and orientation 1; the user id and media extra
        // come from the inherited getters.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(width),
                        SizeUtils.px2dp(height))
                .setUserID(getUserId())//用户id
                .setMediaExtra(getMediaExtra())//附加参数
                .setOrientation(1);//期望视频的播放方向
        // Config extras are applied before the bid and size overrides, so a later call can
        // overwrite what it sets.
        applyBuilderConfig(builder);
        // 是否支持渲染控制
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(adMarkup)) {
            // Attaching the won adm makes the SDK load the ad from this bid; with no adm, a normal
            // load is made.
            builder.withBid(adMarkup);
        }
        // 开屏广告优先使用容器的实际尺寸
        if (getAdSourceType() == AdSourceType.SPLASH) {
            // For splash slots the container's measured size is preferred. If viewState or its
            // container is null, the screen sizes set above stay.
            AdViewState adCallback = this.viewState;
            if (adCallback != null) {
                ViewGroup adContainer = adCallback.getContainer();
                if (adContainer != null) {
                    final int containerWidth = adContainer.getWidth();
                    final int containerHeight = adContainer.getHeight();
                    // Both sides must be positive; a container that has not been laid out yet
                    // reports 0, so the screen sizes are used instead. For example, a 1080x1920
                    // container at density 3 gives 360x640 dp.
                    if (containerWidth > 0 && containerHeight > 0) {
                        builder.setImageAcceptedSize(containerWidth, containerHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth), SizeUtils.px2dp(containerHeight));
                    } else {
                        builder.setImageAcceptedSize(width, height);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    }
                }
            }
        }
        return builder.build();
    }

    /**
     * 按配置补充 AdSlot 参数
     *
     * @param builder AdSlot 建造者实例
     */
    public void applyBuilderConfig(AdSlot.Builder builder) {
        // 处理穿山甲的primeRit和adloadSeq参数
        if (AdConfigManager2.getInstance().isPrimeRitEnabled()) {
            // When enabled, both primeRit (the ad unit id) and adloadSeq (the loader's sort index)
            // go onto the builder together.
            Logger.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            builder.setPrimeRit(primeRit)
                    .setAdloadSeq(adloadSeq);
        } else {
            // When disabled, the builder is left unchanged and only the code id is logged.
            Logger.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理竞价返回的拓展数据
     *
     * @param ext 拓展数据
     */
    public void handleBidExtras(Map<String, Object> ext) {
        // A null map is ignored; nothing is logged or stored.
        if (ext != null) {
            Object lossNotifyUrl = ext.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object winNotifyUrl = ext.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNotifyUrl);
            Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winNotifyUrl);
            // Only String values are forwarded to the reporter; values of any other type are
            // logged but dropped.
            if (lossNotifyUrl instanceof String) {
                AdInfoReporter.setLossNotifyUrl((String) lossNotifyUrl);
            }
            if (winNotifyUrl instanceof String) {
                AdInfoReporter.setWinNotifyUrl((String) winNotifyUrl);
            }
        }
    }

    /**
     * 上报竞价结果信息
     */
    @Override
    public void logReflectedFields() {
        JSONObject reportObject = null;
        try {
            // A non-JSONObject result throws ClassCastException, which the Throwable catch below
            // absorbs.
            JSONObject jsonObject = (JSONObject) getBidReportData();
            if (null != jsonObject && jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // A nested JSON string under one key becomes the report object, with a fixed
                // default when that key holds nothing.
                reportObject = new JSONObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Two top-level values are copied into the nested object so that all report fields
                // can be read from one place.
                reportObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                reportObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable t) {
            // On any failure the source object's class name is recorded, which helps find which
            // SDK class the report data came from.
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdSourceObject() != null) {
                AdInfoReporter.recordAdSourceClass(getAdSourceObject().getClass().getName());
            }
        } finally {
            // Runs even after an exception, so a report object built before the failure is still
            // passed on with whatever fields it holds.
            if (null != reportObject) {
                AdInfoReporter.setReportUrl(reportObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.setBidResult(reportObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.setLossReason(reportObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.setNoticeUrl(reportObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoReporter.setSourceType(reportObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    @Override
    public void loadFallbackAds() {
        // The parent fallback runs first; the URL reports then go out on their own requests and do
        // not block it.
        super.loadFallbackAds();
        // sourceName is read as a JSON array of URL strings; a null result skips all reporting.
        List<String> loseUrlListFull = JSON.parseArray(sourceName, String.class);
        if (loseUrlListFull != null) {
            loseUrlListFull.forEach(tempUrl -> {
                // A fixed token in each URL is replaced before sending; every URL gets its own
                // request and callbacks.
                String loseUrlMap = tempUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loseUrlMap);
                // 通用上报
                JsonApiRequest2.create(AppSdk.getContext())
                        .url(loseUrlMap)
                        .successListener(this::logBidResponse) // 响应成功
                        .errorListener(this::onBidRequestError)
                        .build().send();
            });
        }
    }

    /**
     * 替换价格和竞胜来源后上报竞败链接
     */
    @Override
    public void onWinnerSelected() {
        // Runs only with a stored URL list in requestId and bidding mode on; otherwise nothing is
        // sent.
        if (requestId != null && isBiddingMode()) {
            // 获取竞胜者
            String category;
            // With no winner loader, the category is empty.
            AdLoader adLoader = this.winnerLoader;
            if (adLoader != null) {
                // Maps the winner's source type to a category string by exact match; an unmatched
                // type gives an empty category.
                String winnerClass = adLoader.getAdSource().getSourceType();
                if (winnerClass.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    category = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (winnerClass.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    category = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (winnerClass.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    category = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (winnerClass.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    category = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (winnerClass.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    category = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    category = "";
                }
            } else {
                category = "";
            }
            // requestId is read as a JSON array of URL strings; each one is filled in and sent
            // separately.
            List<String> winUrlListFull = JSON.parseArray(requestId, String.class);
            if (winUrlListFull != null) {
                // A final copy is needed because the lambda below can only capture effectively
                // final locals.
                String finalCategory = category;
                winUrlListFull.forEach(tempUrl -> {
                    String winUrlMap = tempUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // ecpm is turned into text with String.valueOf and put into one token; the
                    // category goes into another.
                    String auctionPrice = String.valueOf(ecpm);
                    winUrlMap = winUrlMap.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), auctionPrice);
                    winUrlMap = winUrlMap.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), finalCategory);
                    Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(ecpm)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalCategory);
                    // 通用上报
                    JsonApiRequest2.create(AppSdk.getContext())
                            .url(winUrlMap)
                            .successListener(this::logUrlRequest) // 响应成功
                            .errorListener(this::onAdRequestError)
                            .build().send();
                });
            }
        }
    }

    /**
     * 上报竞胜链接
     */
    @Override
    public void onLoserSelected() {
        // Runs only with a stored list in sourceName and bidding mode on. The URLs are sent as
        // stored, with no token replacement.
        if (sourceName != null && isBiddingMode()) {
            List<String> loseUrlListFull = JSON.parseArray(sourceName, String.class);
            if (loseUrlListFull != null) {
                loseUrlListFull.forEach(lossUrlMap -> {
                    // 通用上报
                    JsonApiRequest2.create(AppSdk.getContext())
                            .url(lossUrlMap)
                            .successListener(this::logRequestSuccess) // 响应成功
                            .errorListener(this::onRequestError)
                            .build().send();
                });
            }
        }
    }

    /**
     * 在主线程处理竞价失败
     */
    public final void postBidResult(String code, String message) {
        // Failure handling is always posted to the main thread, whichever thread reported the
        // failure.
        HandlerUtils.postToMain(() -> handleBidFailure(code, message));
    }

    private void handleBidFailure(String code, String message) {
        // Once loading has finished, later failures are dropped, so a late bid error cannot fail a
        // load that already ended.
        if (loadFinished) {
            return;
        }
        // The hook runs before the failure is reported; it is empty here, so subclasses can clean
        // up first.
        beforeLoadFailed();
        // The code and the message are joined with a fixed separator into one failure string.
        loadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        // After the failure, the URLs parsed from requestId are still sent through
        // onWinnerSelected.
        onWinnerSelected();
    }

    private void onRequestError(VolleyError error) {
        // Only logs; the error details are not inspected.
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logRequestSuccess(String response) {
        // Only logs; the response body is ignored.
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 竞败链接上报失败
     *
     * @param error 请求错误
     */
    private void onBidRequestError(VolleyError error) {
        // Logs only, under a tag suffix that separates these reports.
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 竞败链接上报成功
     *
     * @param response 回调响应字符串
     */
    private void logBidResponse(String response) {
        // Logs only; the response body is not read.
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 竞胜链接上报失败
     *
     * @param error 请求错误
     */
    private void onAdRequestError(VolleyError error) {
        // Logs only, under the tag suffix used for these reports.
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 竞胜链接上报成功
     *
     * @param response 回调响应字符串
     */
    private void logUrlRequest(String response) {
        // Logs only; the response body is not read.
        Logger.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** 服务端竞价（S2S）是否开启 */
    public boolean isBiddingMode() {
        // A bid type of 1 in config turns on server-side bidding; any other value loads directly.
        return AdConfigManager2.getInstance().getBidType() == 1;
    }

    /** 不竞价时直接请求广告 */
    public void loadAdDirectly() {
        // Starts the inherited load without any bid, so adMarkup stays unset and buildAdSlot adds
        // no withBid.
        startLoad();
    }

    /** AdLoader 结束加载时自己取消超时 */
    public void beforeLoadFailed() {
    }

    public void loadFailed(String msg) {
        // Forwards the joined failure string to the inherited failure callback.
        onLoadFailed(msg);
    }
}
