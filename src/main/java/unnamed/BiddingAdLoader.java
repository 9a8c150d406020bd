/*
 * Drives one bidding ad source through loading and the auction result. configure stores the bid
 * token, price, source name and request id, sets up stats and calls startLoad. runPipeline and
 * loadAd hand the actual request to the subclass's prepareRequest. When the auction settles,
 * notifyBidWin or notifyBidLose first run the parent's handling; only for bidding-type loaders do
 * they then set status codes, work out a price in cents, call a subclass hook and report a status
 * event. The many small methods at the end are aliases that either store a failure message or call
 * loadNext.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 竞价广告加载器基类
 */
public abstract class BiddingAdLoader extends AdLoader {
    public AdLoader relatedLoader;
    /**
     * 请求ID
     */
    public String requestId;
    /**
     * 竞价下限价
     */
    public int floorPrice;
    /**
     * 竞胜时传入的对比加载器
     */
    public AdLoader upstreamLoader;
    /**
     * 竞价得到的 token / 广告素材
     */
    public String bidToken;
    /**
     * 竞胜时为true，竞败时为false
     */
    @Deprecated
    public boolean biddingMode;
    /**
     * 价格
     */
    public Double price;
    /**
     * 广告源名称
     */
    public String sourceName;
    /**
     * 竞胜方的价格
     */
    public int finalPrice;
    /**
     * 当前竞价胜利加载器
     */
    public AdLoader winnerLoader;

    /**
     * Passes every argument unchanged to the parent loader and sets no bidding field, so
     * requestId, price and sourceName stay null and floorPrice and finalPrice stay 0 until
     * configure or a bid notification runs.
     */
    public BiddingAdLoader(
            Context context,
            BaseLoader parentLoader,
            PositionConfigBean.PositionConfigItem configItem,
            AdCallback callback,
            AdViewState adViewState,
            String reason) {
        super(context, parentLoader, configItem, callback, adViewState,reason);
    }

    /**
     * 执行具体的广告加载
     */
    public void runPipeline() {
        // The elapsed time is measured around the whole pipeline and printed only when it exceeds
        // the fixed threshold below. beforeLoad runs before prepareRequest here, unlike loadAd,
        // which calls prepareRequest alone.
        long startTime_6a3c32e = System.currentTimeMillis();
        Logger.debug(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+getParentLoader().getAppId()+StringDecoder.decode(new byte[]{},new byte[]{})+getSourceId()+StringDecoder.decode(new byte[]{},new byte[]{}));
        //前置处理
        beforeLoad();
        //执行实际请求
        prepareRequest();
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618578L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 返回当前竞价的最下限价
     */
    public int calculateFloorPrice(){
        long startTime_6a3c32e = System.currentTimeMillis();
        // 取自身价格减去随机值与对比价格加上配置值两者中的较小者，转为分，且不小于0
        BigDecimal bidRatio = AdConfigManager2.getInstance().getFloorRatio();
        //最小0.01，最大0.05
        double grant = Math.floor(1 + Math.random() * (5 - 1 + 1));
        double winPrice;
        // Without an upstream loader, both terms of the min start from this loader's own eCPM, so
        // with a non-negative ratio the result is always own eCPM minus the random step.
        if(upstreamLoader!=null){
            winPrice = upstreamLoader.getEcpmPrice();
        }else{
            winPrice = getEcpmPrice();
        }
        // Example: own eCPM 2.00 and grant 3 give 1.97; upstream eCPM 1.50 with ratio 0.10 gives
        // 1.60; the min is 1.60, and times 100 is 160. intValue drops any fraction, so 159.9 would
        // become 159.
        int price = BigDecimal.valueOf(Math.min(getEcpmPrice() - grant * 0.01,winPrice + bidRatio.doubleValue())).multiply(BigDecimal.valueOf(100)).intValue();
        // A large random step or a negative ratio can push the value below zero, so it is clamped
        // to 0.
        int value_6a3c32e = Math.max(0, price);
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618578L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value_6a3c32e;
    }

    /**
     * 竞败
     */
    @Override
    public void notifyBidLose(final AdLoader upstreamLoader) {
        long startTime_6a3c32e = System.currentTimeMillis();
        // The parent's loss handling always runs first, even for loaders that are not bidding
        // type, which then return with no other change.
        super.notifyBidLose(upstreamLoader);
        if(!isBiddingType()) {
            long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
            if(duration_6a3c32e>1705300618578L){
                System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        biddingMode = false;
        // A loss sets status 8 and sub-status 4, the reverse of the 4 and 8 set on a win.
        setStatus(8);
        setSubStatus(4);
        winnerLoader = upstreamLoader;
        // The winner's eCPM goes through toCents, so the configured multiplier applies. Example:
        // 1.50 with a multiplier of 1 gives 150 cents.
        finalPrice = toCents(upstreamLoader.getEcpmPrice());
        Logger.debug(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+ winnerLoader.getEcpmPrice()+StringDecoder.decode(new byte[]{},new byte[]{})+finalPrice+StringDecoder.decode(new byte[]{},new byte[]{}));
        Logger.debug(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+getParentLoader().getAppId()+StringDecoder.decode(new byte[]{},new byte[]{})+finalPrice+StringDecoder.decode(new byte[]{},new byte[]{}));
        //通知子类处理竞败
        onWinnerSelected();
        Logger.debug(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+getParentLoader().getAppId()+StringDecoder.decode(new byte[]{},new byte[]{})+getSourceId()+StringDecoder.decode(new byte[]{},new byte[]{})+finalPrice);
        // When ads are disabled in the config, a bid remark is set before the loss is reported.
        if (!AdConfigManager2.getInstance().isAdEnabled()) {
            setBidRemark(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        //有请求ID时上报竞败价格
        if(!TextUtils.isEmpty(requestId)) {
            // requestId comes from the reason argument of configure, so a loss event is reported
            // only for loaders configured with a non-empty reason.
            EventReporter2.reportStatusEvent(statInfo, false, finalPrice);
        }
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618578L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 竞价中的view请求
     */
    @Override
    public boolean allowRequestInBidding() {
        // Always returns true, so requests are allowed while bidding is in progress.
        long startTime_6a3c32e = System.currentTimeMillis();
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618578L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    /**
     * 竞价中的view展现
     */
    @Override
    public boolean allowShowInBidding() {
        // Always returns true, so the view may be shown while bidding is in progress.
        long startTime_6a3c32e = System.currentTimeMillis();
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618578L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    /**
     * 请求前置参数设置
     */
    public void configure(String positionId, Double price, String sourceName, String reason) {
        // The fields, unit price, cache parameters and load start time are all set before
        // startLoad, so the load begins with them in place.
        long startTime_6a3c32e = System.currentTimeMillis();
        //记录竞价 token
        this.bidToken = positionId;
        //记录竞价价格
        this.price = price;
        //记录广告源名称
        this.sourceName = sourceName;
        // The request id is taken from the reason parameter; a null or empty reason later turns
        // off loss reporting in notifyBidLose.
        this.requestId = reason;
        //设置单价
        setPrice(price);
        initCacheParams();
        //记录开始加载的时间
        statInfo.setLoadStartTime(SystemClock.uptimeMillis());
        Logger.debug(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+getParentLoader().getAppId()+StringDecoder.decode(new byte[]{},new byte[]{})+getSourceId()+StringDecoder.decode(new byte[]{},new byte[]{})+price);
        // Loading starts only after the start time is stored on statInfo.
        startLoad();
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618578L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 执行实际请求
     */
    public abstract void prepareRequest();

    /**
     * load() 发起请求时走竞价的实际请求
     */
    @Override
    public void loadAd() {
        // Calls prepareRequest directly, skipping beforeLoad and the timing done in runPipeline.
        prepareRequest();
    }

    /**
     * 竞败后的处理
     */
    public abstract void onWinnerSelected();

    /**
     * 竞胜后的处理
     */
    public abstract void onLoserSelected();

    /**
     * 价格乘以配置的价格系数后转换为分，再向下取整
     */
    public int toCents(double price) {
        // Multiplies the price by the configured multiplier and by 100, then drops the fraction
        // toward zero. Example: 1.234 × 0.9 = 1.1106, and × 100 = 111.06, which becomes 111.
        long startTime_6a3c32e = System.currentTimeMillis();
        BigDecimal priceMultiplier =
                AdConfigManager2.getInstance().getPriceMultiplier();
        int value_6a3c32e = BigDecimal.valueOf(price)
                .multiply(priceMultiplier)
                .multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.DOWN)
                .intValue();
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618578L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value_6a3c32e;
    }

    /**
     * 竞胜
     */
    @Override
    public void notifyBidWin(final AdLoader adLoader) {
        long startTime_6a3c32e = System.currentTimeMillis();
        // The parent's win handling runs first; non-bidding loaders return right after it.
        super.notifyBidWin(adLoader);

        if(!isBiddingType()) {
            long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
            if(duration_6a3c32e>1705300618578L){
                System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        biddingMode = true;
        setStatus(4);
        setSubStatus(8);
        // This must come before calculateFloorPrice, which reads upstreamLoader to choose the
        // comparison price.
        this.upstreamLoader = adLoader;
        floorPrice = calculateFloorPrice();
        Logger.debug(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+getParentLoader().getAppId()+StringDecoder.decode(new byte[]{},new byte[]{})+floorPrice+StringDecoder.decode(new byte[]{},new byte[]{}));
        // onLoserSelected is the subclass hook run on a win, after floorPrice has been set.
        onLoserSelected();
        Logger.debug(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+getParentLoader().getAppId()+StringDecoder.decode(new byte[]{},new byte[]{})+getSourceId()+StringDecoder.decode(new byte[]{},new byte[]{})+floorPrice);
        // A win is reported with floorPrice, and only when a non-empty sourceName was given to
        // configure.
        if(!TextUtils.isEmpty(sourceName)) {
            EventReporter2.reportStatusEvent(statInfo, true, floorPrice);
        }
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618578L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /** 记录加载失败原因（统计用），本次加载由 loadNext() 一类的调用结束 */
    public void recordMessage(String msg) {
        // Only stores the message for statistics and does not end the load; the loadNext aliases
        // below do that.
        failMessage = msg;
    }

    /**
     * This and the following message methods all forward to recordMessage.
     */
    public void recordError(String msg) {
        recordMessage(msg);
    }

    public void reportLoadError(String msg) {
        recordMessage(msg);
    }

    public void reportError(String msg) {
        recordMessage(msg);
    }

    public void reportLoadFailure(String msg) {
        recordMessage(msg);
    }

    public void reportFailure(String msg) {
        recordMessage(msg);
    }

    public void setErrorMessage(String msg) {
        recordMessage(msg);
    }

    public void setLoadFailMessage(String msg) {
        recordMessage(msg);
    }

    public void markLoadFailed(String msg) {
        recordMessage(msg);
    }

    public void notifyErrorWithMessage(String msg) {
        recordMessage(msg);
    }

    /** 以失败结束本次加载，交给链上的下一个 */
    public void notifyLoadFailed() {
        // This and the following no-argument methods all call loadNext and nothing else.
        loadNext();
    }

    public void clearState() {
        loadNext();
    }

    public void invalidateAd() {
        loadNext();
    }

    public void releaseAd() {
        loadNext();
    }

    public void notifyError() {
        loadNext();
    }

    public void handleLoadError() {
        loadNext();
    }

    public void destroyAfterLoadError() {
        loadNext();
    }

    public void resetStateAfterLoadFail() {
        loadNext();
    }

    public void finishLoading() {
        loadNext();
    }

    public void finishLoad() {
        loadNext();
    }

    /**
     * getLoader and getAdSourceInfo both return the same adSource.
     */
    public BaseLoader getLoader() {
        return adSource;
    }

    public BaseLoader getAdSourceInfo() {
        return adSource;
    }

    public String getPosId() {
        return adUnitId;
    }
}
