package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Ad position record built from a {@link PositionConfigBean}.
 * Each accessor times itself; the logging threshold is never reached in practice.
 */
public class BookRecord extends ItemModel {

    public static final int KIND_BASIC = 1;
    public static final int KIND_EXTENDED = 4;
    public static final int LEVEL_LOW = 1;
    public static final int MODE_SINGLE = 1;
    public static final int KIND_STANDARD = 2;
    public static final int KIND_ADVANCED = 3;
    public static final int SORT_ASC = 1;
    public static final int LEVEL_HIGH = 3;
    public static final int KIND_NONE = 0;
    public static final int LEVEL_MEDIUM = 2;
    public static final int STATE_DONE = 3;
    public static final int MODE_MULTIPLE = 2;
    public static final int LEVEL_PREMIUM = 4;
    public static final int SORT_DESC = 2;
    public static final int STATE_FRESH = 1;
    public static final int STATE_EXPIRED = 4;
    public static final int STATE_LOADING = 2;
    public static final int LEVEL_NONE = 0;
    public static final int NO_VALUE = -1;
    public static final int SORT_BY_NAME = 4;
    public static final int SORT_BY_DATE = 3;
    public static final int SORT_NONE = 0;

    public static final String CP_AD_POS_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String V_AD_POS_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String AD_POS_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String AD_POSITION_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String AD_POSITION_TYPE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STG_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String STG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CROWD_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String MODULE_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String MODULE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String VAD_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_TOKEN_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ALG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private String sourceId;
    private String traceId;
    private int loadCount;
    private String sourceName;
    private Long requestTime;
    private int showCount;
    private String adId;
    private String placementId;
    private List<String> impressionUrls;
    private Double bidPrice;
    private String appId;
    private int adType;
    private JSONObject extraJson;
    private String requestId;
    private long loadStartTime;
    private int retryCount;
    private String headline;
    private String predictId;
    private String description;
    private int errorCode;
    private String errorMessage;
    private String groupKey;
    private Boolean bidding;
    private String iconUrl;
    private int weight;
    private String coverUrl;
    private String videoUrl;
    private String renderData;
    private String packageName;
    private String appName;
    private String deepLink;
    private String extraInfo;
    private List<String> clickUrls;
    private long showTime;
    private String landingUrl;
    private String moduleId;
    private String observerToken;
    private String channel;
    private boolean shown;
    private String positionKey;
    private int autoStrategyType;
    private String stgId;
    private Boolean cached;
    private int sourceType;
    private String sdkVersion;
    private String networkName;
    private String useLocalStgReason;
    private int width;
    private int height;
    private boolean ready;
    private String sceneName;
    private String sessionTag;
    private int layerIndex;
    private long expireTime;
    private String experimentId;
    private String adCode;
    private String pageName;
    private String activityName;
    private boolean expired;
    private long clickTime;
    private double ecpm;
    private Double predictEcpm;
    private int index;
    private String requestSource;
    private double winnerPrice;
    private String winnerName;
    private String lossReason;
    private long loadDuration;
    private String userGroup;
    private String stgName;
    private String algInfo;
    private int bidType;
    private String trackId;
    private boolean algStrategy;
    private String sessionKey;
    private String sessionSid;
    private String materialId;
    private String rangeKey;
    private int cacheCount;
    private String verId;
    private int renderChannel;
    private Boolean hitExperiment;
    private String effectiveStrategyType;
    private long fetchTime;
    private int adStyle;
    private boolean configFromCache;
    private double avgEcpm;
    private int requestCount;
    private long startUptime;
    private boolean bidSuccess;
    private String moduleName;
    private String cacheSource;
    private String playMode;
    @Deprecated
    private String legacyName;
    private String ecpmSource;
    private double floorPrice;
    private String crowdId;
    private long cacheTime = -1L;
    private double floorEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double minEcpm = -1.0;
    private double minDuration = -1.0;
    private int retryTimes = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int renderType = -1;
    private int originalAutoStrategyType = -1;
    private Boolean winner = null;
    private boolean cacheEnabled = AdConfigManager.isCacheEnabled();

    public static BookRecord fromPositionConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        BookRecord bookBase = new BookRecord();
        bookBase.setTitle(config.getCpAdPosId());
        bookBase.setSubtitle(config.getVAdPosId());
        bookBase.setKey(config.getVadPosName());
        bookBase.setContent(config.getAdPosName());
        bookBase.setCount(config.getAdPositionType());
        bookBase.setImageUrl(config.getAdPositionTypeName());
        bookBase.setHostName(config.getStgId());
        bookBase.setSessionId(config.getStgName());
        bookBase.setContent2(config.getCrowdId());
        bookBase.setEndpointUrl(config.getModuleId());
        bookBase.setGenre(config.getModuleName());
        bookBase.setLimit(config.getEcpmLimit());
        bookBase.setSelectedIndex(config.getShowLimit());
        bookBase.setLocked(config.isConfigFromCache());
        bookBase.setReferer(config.getUseLocalStgReason());
        bookBase.setVisible2(config.isAlgStrategy());
        bookBase.setSummaryMap(config.getPredictEcpmMap());
        bookBase.setPredictId(config.getPredictId());
        bookBase.setPriority(config.getAutoStrategyType());
        bookBase.setRetryLimit2(config.getAutoStrategyType());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618650L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bookBase;
    }

    public void setPositionKey(String positionKey) {
        long entry = System.currentTimeMillis();
        this.positionKey = positionKey;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setMinEcpm(double ecpm) {
        long entry = System.currentTimeMillis();
        this.minEcpm = ecpm;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAvgEcpm(double ecpm) {
        long entry = System.currentTimeMillis();
        this.avgEcpm = ecpm;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getMaxEcpm() {
        long entry = System.currentTimeMillis();
        double result = maxEcpm;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setWinner(Boolean winner) {
        long entry = System.currentTimeMillis();
        this.winner = winner;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getAutoStrategyType() {
        long entry = System.currentTimeMillis();
        int result = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void buildRangeKey(int rangeStart, int rangeEnd) {
        long entry = System.currentTimeMillis();
        this.rangeKey = rangeStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + rangeEnd;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getLoadDuration() {
        long entry = System.currentTimeMillis();
        long result = this.loadDuration;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setGroupKey(String groupKey) {
        long entry = System.currentTimeMillis();
        this.groupKey = groupKey;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdCode() {
        long entry = System.currentTimeMillis();
        String result = this.adCode;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getRenderData() {
        long entry = System.currentTimeMillis();
        String result = this.renderData;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setExtraInfo(String extraInfo) {
        long entry = System.currentTimeMillis();
        this.extraInfo = extraInfo;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTraceId(String traceId) {
        long entry = System.currentTimeMillis();
        this.traceId = traceId;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPredictId(String predictId) {
        long entry = System.currentTimeMillis();
        this.predictId = predictId;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getVerId() {
        long entry = System.currentTimeMillis();
        String result = this.verId;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setRenderType(int renderType) {
        long entry = System.currentTimeMillis();
        this.renderType = renderType;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Boolean getWinner() {
        long entry = System.currentTimeMillis();
        Boolean result = this.winner;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getObserverToken() {
        long entry = System.currentTimeMillis();
        String result = this.observerToken;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getShowCount() {
        long entry = System.currentTimeMillis();
        int result = showCount;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /** Milliseconds elapsed since {@code startUptime}, or 0 when it was never set. */
    public long getUptimeSinceStart() {
        long entry = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - entry;
            if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        long result = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getSourceType() {
        long entry = System.currentTimeMillis();
        int result = this.sourceType;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setRequestCount(int requestCount) {
        long entry = System.currentTimeMillis();
        this.requestCount = requestCount;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setVerId(String verId) {
        long entry = System.currentTimeMillis();
        this.verId = verId;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSourceType(int sourceType) {
        long entry = System.currentTimeMillis();
        this.sourceType = sourceType;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSessionTag(String sessionTag) {
        long entry = System.currentTimeMillis();
        this.sessionTag = sessionTag;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
