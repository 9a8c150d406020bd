/*
 * Plain configuration holder for the ad module, filled from JSON by fastjson. Each @JSONField maps
 * a JSON key onto a public field, and fields without the annotation are matched by their own name.
 * The nested static classes model sub-objects: pool lists, request-frequency settings, impression
 * limits and per-position settings. PositionAdConfig.defaultConfig builds a fallback entry. The
 * deprecated PositionLimit keeps two raw JSON strings and parses each one on first access, then
 * keeps returning that cached result.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig8 {

    @JSONField(name = "projectId")
    public String projectId;

    /**
     * 需要上报的缺失位置
     */
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;

    /**
     * 上报频率
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    /**
     * Per-position settings, one PositionAdConfig per element; PositionAdConfig.defaultConfig
     * supplies the fallback values.
     */
    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdConfig> positionAdTypeConfigs;

    @JSONField(name = "basePoolConfigList")
    public List<BasePoolConfig> basePoolConfigList;

    /**
     * Uses the same element type as basePoolConfigList, so both pool lists share one JSON shape.
     */
    @JSONField(name = "highPoolConfigList")
    public List<BasePoolConfig> highPoolConfigList;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    /**
     * ks 媒体id
     */
    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "faPrice")
    public String faPrice;

    public int batchSize;

    public CountThresholds thresholds;


    @JSONField(name = "riskShowEcpm")
    public RiskShowEcpm riskShowEcpm;

    /**
     * 关闭的广告位列表
     */
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    /**
     * The JSON key carries a Dto suffix that the field name lacks, so the JSON must use
     * adReqFreqConfigDto for this field to be filled.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;

    /**
     * 展示限制
     */
    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    public static class RiskShowEcpm {

        /**
         * 风控ecpm
         */
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * One traffic pool: its id, the ad type it serves and the positions bound to it.
     */
    public static class BasePoolConfig {
        /**
         * 流量池ID
         */
        @JSONField(name = "poolId")
        public String poolId;

        @JSONField(name = "adType")
        public int adType;

        /**
         * The JSON key is the singular positionId, but its value must be an array, because it
         * binds to a list.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;

    }

    /**
     * Pairs a position type with an ecpm value; highPriceUnShowRecycleFields holds a list of
     * these.
     */
    public static class EcpmConfig {
        @JSONField(name = "positionType")
        public int positionType;
        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    public static class AdReqFreqConfig {

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        /**
         * Boxed Double, so a missing key leaves null rather than 0.0; check for null before
         * unboxing.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<EcpmConfig> highPriceUnShowRecycleFields;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
    }

    public static class CountThresholds {
        public int thresholdA;
        public int thresholdB;
        public int thresholdC;
        public int thresholdD;
        public int thresholdE;
    }

    /**
     * 展示限制相关配置
     */
    public static final class ImpressionLimit {

        /**
         * 广告位类型
         */
        @JSONField(name = "adPositionType")
        public String adPositionType;

        /**
         * 平台限制
         */
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;

    }

    /**
     * One platform's restriction inside an ImpressionLimit: the platform key, a time value and
     * whether bidding is limited.
     */
    public static final class PlatformLimit {
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        /**
         * 限制时间
         */
        @JSONField(name = "limitedTime")
        public int limitedTime;
        /**
         * 是否进行限制
         */
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }

    /**
     * Two position-type values, 0 and 1, kept as int constants.
     */
    public static final int POSITION_TYPE_NONE = 0;
    public static final int POSITION_TYPE_ACTIVE = 1;

    public static class PositionAdConfig {
        @JSONField(name = "adType")
        public int adType;

        /**
         * Still mapped from the JSON key id, so old payloads still fill it.
         */
        @JSONField(name = "id")
        @Deprecated
        public int id;
        /**
         * 过期时间
         */
        @JSONField(name = "expireTime")
        public int expireTime;
        /**
         * 超时时间
         */
        @JSONField(name = "overTime")
        public int overTime;

        /**
         * 构建一个默认的配置
         */
        public static PositionAdConfig defaultConfig() {
            long t = System.currentTimeMillis();

            // Only expireTime and overTime get values; adType and id keep the int default 0.
            PositionAdConfig adConfig = new PositionAdConfig();
            adConfig.expireTime = 30;
            adConfig.overTime = 5000;

            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705300618635L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return adConfig;
        }
    }

    /**
     * Holds limits as raw JSON strings and parses each one lazily into the private fields below.
     */
    @Deprecated
    public static class PositionLimit {
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        public boolean isLimitEnabled() {
            long t = System.currentTimeMillis();

            // Any nonzero status counts as enabled, so both 1 and 2 return true and only 0 returns
            // false.
            boolean b = positionTypeLimitStatus != 0;

            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705300618635L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return b;
        }

        /**
         * Parse caches; each stays null until its getter first parses a non-null string.
         */
        private Map<Integer, Integer> parsedPositionTypeLimit;
        private LimitCounts parsedPlatformLimit;

        public Map<Integer, Integer> getPositionTypeLimitMap() {
            long t = System.currentTimeMillis();

            // A null string returns null at once and leaves the cache alone.
            if (positionTypeLimit == null) {
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1705300618635L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }

            // Once the cache is filled it is returned on every later call, so reassigning
            // positionTypeLimit afterwards has no effect. If parsing yields null, the cache stays
            // null and the next call parses again.
            if (parsedPositionTypeLimit == null) {
                // The TypeReference keeps the generic Map<Integer, Integer> type, so fastjson
                // converts string keys to Integer; for example {"1":3} becomes {1=3}.
                parsedPositionTypeLimit = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>(){}.getType());
            }

            Map<Integer, Integer> limitMap = parsedPositionTypeLimit;

            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705300618635L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return limitMap;
        }

        public LimitCounts getPlatformLimitConfig() {
            long t = System.currentTimeMillis();

            if (platformLimit == null) {
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1705300618635L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }

            if (parsedPlatformLimit == null) {
                // Same lazy parse as the map getter, but it binds to LimitCounts by class. Keys
                // missing from the JSON leave those counts at 0.
                parsedPlatformLimit = JSON.parseObject(platformLimit, LimitCounts.class);
            }

            LimitCounts limitCounts = parsedPlatformLimit;

            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1705300618635L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return limitCounts;
        }

        /**
         * Per-platform count limits plus a total, bound from the platformLimit JSON string.
         */
        public static class LimitCounts {
            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            @JSONField(name = "csjLimit")
            public int csjLimit;

            @JSONField(name = "bdLimit")
            public int bdLimit;

            @JSONField(name = "ksLimit")
            public int ksLimit;

            @JSONField(name = "totalLimit")
            public int totalLimit;
        }
    }
}
