/*
 * Converts protobuf-generated ad configuration messages into the SDK's own bean types. There are
 * two public entry points. convertPositionConfig turns one AdConfigResp into a PositionConfigBean,
 * running convertAdRuleConfig over each waterfall and bid rule. convertResp turns a
 * GlobalConfigBeanPb.Resp into an AdConfig8, handing nested messages and lists to the private
 * convert helpers. The class holds no state, so calls may come in any order; every method returns
 * null for a null input and runs the same elapsed-time check before each return.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * PB 配置转换为内部实体类
 */
public class GlobalConfigConverter {

    // *****************PB 类转 内部实体类 Start*******************
    private static AdConfig8.CountThresholds convertWaterfallParallel(
        GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        // Start time for the elapsed check that runs before each return. The check prints elapsed
        // plus a decoded suffix only when the elapsed milliseconds exceed a constant of over a
        // trillion, which these few field copies stay far below, so normally the method just
        // returns.
        long startTime = System.currentTimeMillis();
        if (waterfallParallel == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705300618456L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The five per-source parallel counts land in threshold letters that do not follow the
        // getter order: the first getter fills thresholdC, the second thresholdB, the third
        // thresholdA, then thresholdE and thresholdD. Keep this pairing when adding or moving a
        // source.
        AdConfig8.CountThresholds unnamedConfig = new AdConfig8.CountThresholds();
        unnamedConfig.thresholdC = waterfallParallel.getCsjParallelNum();
        unnamedConfig.thresholdB = waterfallParallel.getGdtParallelNum();
        unnamedConfig.thresholdA = waterfallParallel.getBaiduParallelNum();
        unnamedConfig.thresholdE = waterfallParallel.getKsParallelNum();
        unnamedConfig.thresholdD = waterfallParallel.getElsePlatformParallelNum();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618456L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unnamedConfig;
    }


    /**
     * Maps one rule entry of a position response into a PositionConfigItem. convertPositionConfig
     * calls it for every element of both the configs list and the bid configs list; it returns
     * null only when the entry itself is null.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long startTime = System.currentTimeMillis();
        if (adRuleConfig == null) {
            long elapsed = System.currentTimeMillis()  - startTime;
            if(elapsed > 1705300618456L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return null;
        }
        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        // String fields are copied only when non-empty, so an empty string in the message leaves
        // the item's own default in place instead of overwriting it with an empty value.
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
            positionConfigItem.setAdId(adRuleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
            positionConfigItem.setAdName(adRuleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
            positionConfigItem.setAdPlatform(adRuleConfig.getAdPlatform());
        }
        // An adStyle of 0 is treated as absent and not copied, while adType on the next line is
        // copied even when it is 0.
        if (adRuleConfig.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(adRuleConfig.getAdStyle());
        }
        positionConfigItem.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
            positionConfigItem.setAdTypeName(adRuleConfig.getAdTypeName());
        }
        // The remaining fields are copied unconditionally, and several are renamed on the way:
        // outSort becomes priorityS, ecpm becomes thirdEcpm and inSort becomes weightL.
        positionConfigItem.setOpenShare(adRuleConfig.getOpenShare());
        positionConfigItem.setPriorityS(adRuleConfig.getOutSort());
        positionConfigItem.setProperty(adRuleConfig.getProperty());
        positionConfigItem.setRevealEcpm(adRuleConfig.getRevealEcpm());
        positionConfigItem.setShakeStatus(adRuleConfig.getShakeStatus());
        positionConfigItem.setThirdEcpm(adRuleConfig.getEcpm());
        positionConfigItem.setUseIcon(adRuleConfig.getUseIcon());
        positionConfigItem.setWeightL(adRuleConfig.getInSort());


        long elapsed = System.currentTimeMillis()  - startTime;
        if(elapsed > 1705300618456L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionConfigItem;
    }


    /**
     * Public entry point for one ad position: builds a PositionConfigBean from the response,
     * converting rule entries through convertAdRuleConfig. Fields that are absent in the message
     * (empty strings, a zero moduleId, empty lists or an empty map) are left unset on the bean
     * rather than written as empty values.
     */
    public static PositionConfigBean convertPositionConfig(
        AdConfigProto.AdConfigResp adConfigResp) {

        long startTime = System.currentTimeMillis();
        if (adConfigResp == null) {
            long elapsed = System.currentTimeMillis()  - startTime;
            if(elapsed > 1705300618455L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // The adConfig list is set only when the message has at least one rule; with none,
        // setAdConfig is never called. Items keep the message order, and a null element would be
        // stored as a null item.
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            final List<PositionConfigBean.PositionConfigItem> adConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig configsBean : adConfigResp.getConfigsList()) {
                adConfigs.add(convertAdRuleConfig(configsBean));
            }
            positionConfigBean.setAdConfig(adConfigs);

        }
        positionConfigBean.setAdPositionType(adConfigResp.getAdPositionType());
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            positionConfigBean.setAdPosName(adConfigResp.getAdPosName());
        }
        // crowdId feeds two bean fields, audienceId here and crowdId further down, both under the
        // same non-empty check.
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setAudienceId(adConfigResp.getCrowdId());
        }
        // Bid rules go into a separate list, built the same way as the waterfall list above.
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            final List<PositionConfigBean.PositionConfigItem> bidConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig configsBean : adConfigResp.getBidConfigsList()) {
                bidConfigs.add(convertAdRuleConfig(configsBean));
            }
            positionConfigBean.setBidConfigs(bidConfigs);

        }
        // Flags are copied under different names: cacheAfterShow becomes cacheEmptyAutoPush and
        // priceRatioStatus becomes cacheNotEmptyAutoBidding.
        positionConfigBean.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());

        positionConfigBean.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());

        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(adConfigResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setCrowdId(adConfigResp.getCrowdId());
        }
        positionConfigBean.setEnableCache(adConfigResp.getSupportCacheStatus());

        positionConfigBean.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());

        // Narrowing cast to int. A value that fits, such as 30000, passes through unchanged; a
        // value outside the int range does not survive intact.
        positionConfigBean.setIntervalTime((int) adConfigResp.getIntervalTime());
        // Limit lists are copied into new ArrayLists, so the bean owns lists it can change without
        // touching the message.
        if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
            positionConfigBean.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
        }
        if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            positionConfigBean.setLimitStg(adConfigResp.getLimitStg());
        }
        // moduleId arrives as a number and is stored as text: 42 becomes "42", while 0 counts as
        // unset and leaves moduleId untouched.
        if (adConfigResp.getModuleId() != 0) {

            positionConfigBean.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            positionConfigBean.setModuleName(adConfigResp.getModuleName());
        }
        positionConfigBean.setMuted(adConfigResp.getMuted());
        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            positionConfigBean.setStgId(adConfigResp.getStgId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            positionConfigBean.setStgName(adConfigResp.getStgName());
        }
        positionConfigBean.setUsePreStg(adConfigResp.getUsePreStg());

        // vrAdPosId and vrAdPosName map onto setters spelled setVAdPosId and setVadPosName.
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            positionConfigBean.setVAdPosId(adConfigResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            positionConfigBean.setVadPosName(adConfigResp.getVrAdPosName());
        }

        positionConfigBean.setAlgStrategy(adConfigResp.getAlgStrategy());
        // The predicted-ecpm map is copied into a new HashMap only when getPredictEcpmMapCount
        // reports at least one entry.
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            positionConfigBean.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }
        positionConfigBean.setPredictId(adConfigResp.getPredictId());

        // The fill target is clamped to at least 1: a message value of 0 or -2 becomes 1, while 3
        // stays 3.
        positionConfigBean.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));
        // More renames follow: bidShowTargetEcpm becomes bidEcpmLimit, strategyAudienceType
        // becomes autoStrategyType, and realTimeBidType below becomes bidStrategyType.
        positionConfigBean.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());
        positionConfigBean.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
        positionConfigBean.setAutoStrategyId(adConfigResp.getAutoStrategyId());

        positionConfigBean.setIp(adConfigResp.getIp());
        positionConfigBean.setBidStrategyType(adConfigResp.getRealTimeBidType());

        long elapsed = System.currentTimeMillis()  - startTime;
        if(elapsed > 1705300618455L){
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return positionConfigBean;
    }

    /**
     * Converts each impression-limit entry into an AdConfig8.ImpressionLimit, pairing its position
     * type with its platform limits as converted by convertPlatformLimits. An empty input gives an
     * empty list; only a null input gives null.
     */
    private static List<AdConfig8.ImpressionLimit> convertImpressionLimits(
        List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimits) {
        long startTime = System.currentTimeMillis();
        if (impressionLimits == null) {
            long elapsed = System.currentTimeMillis()  - startTime;
            if(elapsed > 1705300618456L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return null;
        }
        List<AdConfig8.ImpressionLimit> impressionLimitList = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimit : impressionLimits) {
            AdConfig8.ImpressionLimit unnamed = new AdConfig8.ImpressionLimit();

            unnamed.adPositionType  = impressionLimit.getAdPositionType();
            unnamed.platformLimits = convertPlatformLimits(impressionLimit.getPlatformLimitsList());
            impressionLimitList.add(unnamed);

        }

        long elapsed = System.currentTimeMillis()  - startTime;

        if(elapsed > 1705300618456L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return impressionLimitList;
    }

    /**
     * Wraps the single riskEcpm value of the risk message in an AdConfig8.RiskShowEcpm.
     */
    private static AdConfig8.RiskShowEcpm convertRiskShow(
        GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        long startTime = System.currentTimeMillis();
        if (riskShowVo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618456L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig8.RiskShowEcpm riskShowEcpm = new AdConfig8.RiskShowEcpm();
        riskShowEcpm.riskEcpm = riskShowVo.getRiskEcpm();

        long elapsed = System.currentTimeMillis()  - startTime;
        if(elapsed > 1705300618456L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return riskShowEcpm;
    }


    /**
     * Public entry point for the global configuration: fills a new AdConfig8 from scalar fields of
     * the response and from nested parts converted by the helpers below. Each helper reads only
     * its own part of the message, so the order of these assignments does not change the result.
     */
    public static AdConfig8 convertResp(GlobalConfigBeanPb.Resp resp) {
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis()  - startTime;
            if(elapsed > 1705300618456L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return null;
        }
        AdConfig8 unnamed = new AdConfig8();
        // 这里初始化各个字段的值
        unnamed.appSourceConfig = resp.getAppSourceConfig();
        unnamed.isUserMustang = resp.getUserMustang();
        unnamed.projectId = resp.getProjectId();
        // Both prices are stored as their String.valueOf text rather than as numbers.
        unnamed.wiPrice = String.valueOf(resp.getWiPrice());
        unnamed.faPrice = String.valueOf(resp.getFaPrice());
        unnamed.uploadRate = resp.getUploadRate();
        // These three lists are assigned as the message getters return them, with no copy. This
        // differs from the lists that convertPositionConfig and convertAdReqFreqConfig copy into
        // new ArrayLists.
        unnamed.uploadMissPosition = resp.getUploadMissPositionList();
        unnamed.closePositionList = resp.getClosePositionListList();
        unnamed.filterEventList = resp.getFilterEventListList();
        unnamed.bidCacheTime  = resp.getBidCacheTime();
        unnamed.positionAdTypeConfigs = convertPositionAdTypeConfigs(
            resp.getPositionAdTypeConfigsList());
        unnamed.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        unnamed.adReqFreqConfig = convertAdReqFreqConfig(resp.getAdReqFreqConfigDto());
        // The base and high pool lists go through the same converter, so both hold
        // AdConfig8.BasePoolConfig items.
        unnamed.basePoolConfigList = convertPoolConfigs(resp.getBasePoolConfigListList());
        unnamed.highPoolConfigList = convertPoolConfigs(resp.getHighPoolConfigListList());
        // 这里初始化各个其它字段的值
        unnamed.ip = resp.getIp();
        unnamed.ksMediaId = resp.getKsMediaId();
        unnamed.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        // 这里初始化各个其它字段的值
        unnamed.batchSize = resp.getWaterfallDropNum();
        unnamed.thresholds = convertWaterfallParallel(resp.getWaterfallParallelNum());
        unnamed.bidCacheLimit =  resp.getBidCacheLimit();
        unnamed.batchSize = resp.getWaterfallDropNum();
        unnamed.thresholds = convertWaterfallParallel(resp.getWaterfallParallelNum());
        // When AppSdk.isDebug() is true, the finished object is serialized with fastjson and
        // logged by a task handed to TaskExecutor.executeAsync. If that task runs later, the log
        // shows the object as it is at that moment, including any change the caller has made since
        // this method returned.
        if(AppSdk.isDebug()){
            TaskExecutor.executeAsync(() -> {
                long logStartTime = System.currentTimeMillis();
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(unnamed));
                long logElapsed = System.currentTimeMillis()  - logStartTime;
                if(logElapsed > 1705300618456L){
                    System.out.println(logElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis()  - startTime;
        if(elapsed>1705300618456L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unnamed;
    }

    /**
     * Copies the request-frequency settings into an AdConfig8.AdReqFreqConfig. fillAudience is
     * always copied into a new list, even when it is empty. unusedSharePoolPositionList is copied
     * only when it has entries and otherwise keeps the object's own value.
     */
    private static AdConfig8.AdReqFreqConfig convertAdReqFreqConfig(
        GlobalConfigBeanPb.AdReqFreqConfigDto pbData) {
        long startTime = System.currentTimeMillis();
        if (pbData == null) {
            long elapsed = System.currentTimeMillis()  - startTime;
            if(elapsed > 1705300618456L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig8.AdReqFreqConfig unnamed = new AdConfig8.AdReqFreqConfig();
        unnamed.fillSkipRate = pbData.getFillSkipRate();
        unnamed.fillAudience = new ArrayList<>(pbData.getFillAudienceList());
        unnamed.freqTime = pbData.getFreqTime();
        unnamed.freqAdIdCeil = pbData.getFreqAdIdCeil();
        unnamed.shareEcpm = pbData.getShareEcpm();
        unnamed.shareStatus = pbData.getShareStatus();
        unnamed.mergeStatus = pbData.getMergeStatus();

        unnamed.firstUnshowRecycleStatus = pbData.getFirstUnshowRecycleStatus();

        // High-price recycle entries go through convertHighPriceRecycleFields, giving one
        // EcpmConfig per entry in input order.
        unnamed.highPriceUnShowRecycleFields = convertHighPriceRecycleFields(
            pbData.getHighPriceUnShowRecycleFieldsList());

        unnamed.highPriceCacheTime = pbData.getHighPriceCacheTime();
        unnamed.highPriceBackendNotify = pbData.getHighPriceBackendNotify();
        unnamed.highPriceUnshowRecycleStatus  = pbData.getHighPriceUnshowRecycleStatus();
        unnamed.bidCacheStatus  = pbData.getBidCacheStatus();
        if(pbData.getUnusedSharePoolPositionListCount()>0){
            unnamed.unusedSharePoolPositionList  = new ArrayList<>(pbData.getUnusedSharePoolPositionListList());
        }
        unnamed.clientBid = pbData.getClientBid();
        long elapsed = System.currentTimeMillis()  - startTime;
        if(elapsed > 1705300618456L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unnamed;
    }

    /**
     * Builds one PositionAdConfig per entry, starting from the value returned by defaultConfig.
     * adType is always overridden; expireTime and overTime are overridden only when positive.
     */
    private static List<AdConfig8.PositionAdConfig> convertPositionAdTypeConfigs(
        List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigs) {
        long startTime = System.currentTimeMillis();
        if (positionAdTypeConfigs == null) {
            long elapsed = System.currentTimeMillis()  - startTime ;
            if(elapsed > 1705300618456L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return null;
        }
        List<AdConfig8.PositionAdConfig> positionAdConfigList = new ArrayList<>();

        for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfig : positionAdTypeConfigs) {

            AdConfig8.PositionAdConfig unnamed = null;

            AdConfig8.PositionAdConfig adConfig =  unnamed.defaultConfig();
            try {

                // adType arrives as a string and must parse as an int: "3" gives 3, while "3a"
                // raises NumberFormatException. That exception is wrapped in a RuntimeException
                // and rethrown after the elapsed check, which aborts the whole list and, through
                // convertResp, the whole conversion.
                adConfig.adType = Integer.parseInt(positionAdTypeConfig.getAdType());

            } catch (NumberFormatException e) {
                RuntimeException runtimeException = new RuntimeException(e);
                long elapsed = System.currentTimeMillis()  - startTime ;
                if(elapsed>1705300618456L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }

            // A zero or negative time keeps the value from defaultConfig. For example, an
            // expireTime of 0 leaves it unchanged, while 600 replaces it; overTime below follows
            // the same rule.
            if (positionAdTypeConfig.getExpireTime() > 0) {
                adConfig.expireTime = positionAdTypeConfig.getExpireTime();
            }

            if (positionAdTypeConfig.getOverTime() > 0) {
                adConfig.overTime = positionAdTypeConfig.getOverTime();
            }
            positionAdConfigList.add(adConfig);
        }
        long elapsed = System.currentTimeMillis()  - startTime ;
        if(elapsed > 1705300618456L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionAdConfigList;
    }

    /**
     * Turns each recycle field into an EcpmConfig holding its ecpm and position type, keeping
     * input order; a null list gives null and an empty list gives an empty one.
     */
    private static List<AdConfig8.EcpmConfig> convertHighPriceRecycleFields(
        List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> pbData) {
        long startTime = System.currentTimeMillis();
        if (pbData == null) {
            long elapsed = System.currentTimeMillis()  - startTime;
            if(elapsed > 1705300618456L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.EcpmConfig> ecpmConfigList = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField highPriceField : pbData) {
            AdConfig8.EcpmConfig unnamed = new AdConfig8.EcpmConfig();
            unnamed.ecpm = highPriceField.getEcpm();
            unnamed.positionType = highPriceField.getPositionType();
            ecpmConfigList.add(unnamed);
        }
        long elapsed = System.currentTimeMillis()  - startTime;
        if(elapsed > 1705300618456L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmConfigList;
    }




    /**
     * Produces one PlatformLimit per entry, copying its bidding flag, platform and time as they
     * are. convertImpressionLimits calls it once for each impression limit.
     */
    private static List<AdConfig8.PlatformLimit> convertPlatformLimits(
        List<GlobalConfigBeanPb.PlatformLimitVO> platformLimits) {
        long startTime = System.currentTimeMillis();
        if (platformLimits == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1705300618456L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.PlatformLimit> platformLimitList = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimit : platformLimits) {
            AdConfig8.PlatformLimit unnamed = new AdConfig8.PlatformLimit();
            unnamed.limitedBidding = platformLimit.getLimitedBidding();
            unnamed.limitedPlatform = platformLimit.getLimitedPlatform();
            unnamed.limitedTime = platformLimit.getLimitedTime();
            platformLimitList.add(unnamed);

        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1705300618456L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformLimitList;
    }

    /**
     * Shared by the base and high pool lists in convertResp. positionIds takes the getter's list
     * directly rather than a copy, so each item refers to the list the message returned.
     */
    private static List<AdConfig8.BasePoolConfig> convertPoolConfigs(
        List<GlobalConfigBeanPb.PoolConfig> poolConfigList) {
        long startTime = System.currentTimeMillis();
        if (poolConfigList == null) {
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed > 1705300618456L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.BasePoolConfig> basePoolConfigList = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : poolConfigList) {
            AdConfig8.BasePoolConfig unnamed = new AdConfig8.BasePoolConfig();

            unnamed.adType = poolConfig.getAdType();
            unnamed.poolId = poolConfig.getPoolId();
            unnamed.positionIds = poolConfig.getPositionIdList();
            basePoolConfigList.add(unnamed);

        }

        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed > 1705300618456L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return basePoolConfigList;
    }
}
