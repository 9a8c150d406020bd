/*
 * Holds one ad position's configuration and runtime values as a flat bean on top of ItemModel.
 * fromPositionConfig reads a PositionConfigBean and pushes its values through this class's
 * setters. Callers read them back through getters whose names often differ from the field they
 * touch, so one field can sit behind several names; brandName, for example, sits behind
 * setMimeType, setNotes and getMimeType. Apart from the plain getters and setters near the end,
 * accessors wrap their field access between two System.currentTimeMillis reads and print the
 * difference with a decoded suffix when it exceeds a very large constant. A few getters derive
 * clamped time differences from stored timestamps or from SystemClock.uptimeMillis and return 0
 * when the starting value is not positive. equals checks type and superclass equality and then
 * compares many values through these getters, and toString joins many of them with decoded
 * separators.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Ad position record built from a {@link PositionConfigBean}.
 * Each accessor times itself; the logging threshold is never reached in practice.
 */
public class BookRecord extends ItemModel {

    /**
     * These int codes are grouped only by name prefix, and values repeat across and within groups:
     * KIND_EXTENDED, KIND_FULL, LEVEL_PREMIUM, LEVEL_FULL and RECORD_KIND all equal 4, and
     * LEVEL_NONE and LEVEL_LOW2 both equal 0. An int holding one of them therefore does not reveal
     * which group it came from, and a switch that mixes two groups fails to compile on duplicate
     * case labels.
     */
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
    /**
     * Seeds baseLatency and targetEcpm. Assigned to those double fields, the int -1 widens to
     * -1.0, so a later comparison of either field with NO_VALUE is a numeric comparison of -1.0
     * with -1, which holds.
     */
    public static final int NO_VALUE = -1;
    public static final int SORT_BY_NAME = 4;
    public static final int SORT_BY_DATE = 3;
    public static final int SORT_NONE = 0;
    /**
     * Each string key is computed once, when the class is initialized, by StringDecoder.decode
     * from its two byte arrays. The text is not spelled out in the source, so code that must match
     * one of these keys should refer to the constant rather than repeat a literal.
     */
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
    /**
     * These calls run in the static initializer. An exception thrown inside StringDecoder.decode
     * would surface as an ExceptionInInitializerError the first time the class is used, and every
     * later use of the class would then fail with NoClassDefFoundError.
     */
    public static final String DEFAULT_TOKEN_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ALG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * This second run of codes reuses values from the first: LEVEL_STANDARD equals LEVEL_MEDIUM at
     * 2, and STATE_DONE2 is 2 while STATE_DONE is 3. Compare by constant name wherever the group
     * matters.
     */
    public static final int LEVEL_STANDARD = 2;
    public static final int STATUS_WONT_FIX = 1;
    public static final int STATUS_FIXING = 4;
    public static final int STATUS_TO_BE_FIXED = 2;
    public static final int STATUS_FIXED = 3;
    public static final int STATUS_UNKNOWN = 0;
    public static final int LAYOUT_GRID = 2;
    public static final int KIND_FULL = 4;
    public static final int LEVEL_FULL = 4;
    public static final int RECORD_KIND = 4;
    public static final int LEVEL_LOW2 = 0;
    public static final int STATE_DONE2 = 2;
    public static final int PRIORITY_HIGH = 3;
    public static final int LEVEL_BASIC = 1;

    /**
     * Accessor names often differ from the field they touch; getPageCount reads city and
     * getRetryCount reads age, for example. Find a field's readers and writers by searching for
     * the field itself rather than by the accessor names.
     */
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
    private int errorCode;
    private String errorMessage;
    private String groupKey;
    private Boolean bidding;
    private String iconUrl;
    /**
     * Read by getBaseLatency and, through it, by getLatency. It is a primitive double, separate
     * from the Double ratingScore that getWeight returns and setWeight writes.
     */
    private double weight;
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
    /**
     * getAutoStrategyType returns this field. fromPositionConfig passes the config's auto strategy
     * type to setPriority and setRetryLimit2 instead, which write priority and index.
     */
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
    /**
     * Starts at -1, so getIndex and equals see -1 until setRetryLimit2 runs. fromPositionConfig
     * fills it with the config's auto strategy type.
     */
    private int index = -1;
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
    /**
     * fromPositionConfig routes the config's alg-strategy flag through setVisible2 into
     * algEnabled, not into this field.
     */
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
    /**
     * Written by setLocked and read by isLocked, which equals compares and toString prints.
     * fromPositionConfig fills it from the config's from-cache flag.
     */
    private boolean configFromCache;
    private double avgEcpm;
    private int requestCount;
    /**
     * Base value for getUptimeSinceStart and must be on the SystemClock.uptimeMillis scale. A
     * wall-clock value is far larger than uptime, so the difference would go negative and be
     * clamped to 0.
     */
    private long startUptime;
    private boolean bidSuccess;
    private String moduleName;
    private String cacheSource;
    private String playMode;
    /**
     * Reached through the deprecated pair setLegacyId and getLegacyName. toString still prints it.
     */
    @Deprecated
    private String legacyName;
    private String ecpmSource;
    private double floorPrice;
    private String crowdId;
    /**
     * Starts at -1. The instance initializer sets -1 again, and getCacheTime returns it for
     * toString.
     */
    private long cacheTime = -1L;
    /**
     * Starts at -1.0 and is shared by setRatio and setScale as writers and getRatio as reader. The
     * last call of either setter wins.
     */
    private double floorEcpm = -1.0;
    /**
     * Starts at -1.0. setThreshold writes it and getMaxEcpm reads it, so toString prints -1.0
     * until setThreshold runs.
     */
    private double maxEcpm = -1.0;
    /**
     * Starts at -1.0 until setMinEcpm stores a value. setMinEcpm does no range check.
     */
    private double minEcpm = -1.0;
    /**
     * Starts at -1.0 until setMinDuration writes it.
     */
    private double minDuration = -1.0;
    private int retryTimes = 0;
    /**
     * Starts at Integer.MAX_VALUE. fromPositionConfig sends the config's ecpm limit to the limit
     * field through setLimit, not to this field.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * Starts at -1 until setRenderType replaces it.
     */
    private int renderType = -1;
    /**
     * Starts at -1.
     */
    private int originalAutoStrategyType = -1;
    /**
     * Boxed Boolean with three states: null until setWinner runs, then true or false. Unboxing it
     * while it is still null throws NullPointerException.
     */
    private Boolean winner = null;
    /**
     * Captures the global cache switch once, during construction. isCached2 returns this snapshot,
     * so it does not follow later changes to the switch.
     */
    private boolean cacheEnabled = AdConfigManager2.isCacheEnabled();
    /**
     * Written by setPages and read by getPages. The list reference is stored as given, so later
     * changes made through the caller's list are visible here.
     */
    private List<String> tagList;
    /**
     * Written by setSelectedIndex and read by getCount2. fromPositionConfig fills it with the
     * config's show limit.
     */
    private int attemptCount = 0;
    /**
     * Written by setExtraData and read by getMetadata. The JSONObject is held by reference.
     */
    private JSONObject metadata;
    /**
     * Written by setFileName and read by getThumbnailUrl.
     */
    private String coverPath;
    private String category;
    private String barcodeType;
    /**
     * Written by setStartMillis and read by getFetchedTime. getElapsedMillis2 uses it as the start
     * of its difference.
     */
    private long fetchedTime;
    /**
     * Written by setEndMillis and read by getCreatedTime. getElapsedMillis2 uses it as an end
     * value, and getExpiryDelay uses it as a start value.
     */
    private long createdTime;
    /**
     * Written by setLinks and read by getTags. It is a separate list from tagList.
     */
    private List<String> tags;
    /**
     * Written by setSortOrder and read by getRetryCount.
     */
    private int age;
    /**
     * Written by both setEncoding and setToken, and read by getEncoding, which equals compares.
     */
    private String ageRating;
    private String country;
    /**
     * Written by setTitle3 and read by both getTitleText and getTitle3. getTitle2 reads title3
     * instead.
     */
    private String title2;
    private String description2;
    private String description3;
    /**
     * Boxed Double behind getWeight. It is written by setWeight(Double), setWeight(double) and
     * setRatingScore, so null means that none of them has run with a value.
     */
    private Double ratingScore;
    /**
     * Boxed Boolean read by both getOfflineFlag and isEnabled. equals compares it through
     * getOfflineFlag.
     */
    private Boolean enabled;
    /**
     * The int behind setPriority2 and getPriority2. It is separate from the checksum string that
     * getOwner returns.
     */
    private int owner;
    /**
     * Written by setChecksum and read by getChecksum. setOwner writes checksum instead.
     */
    private String authorId;
    /**
     * The int behind setPageCount and getPageCount.
     */
    private int city;
    private double baseRatio = -1.0;
    private String appVersion;
    /**
     * Written by the String overload setSourceType(String) and read by getCookie.
     */
    private String cookieHeader;
    /**
     * Written by setVisible2 and read by isCached. fromPositionConfig fills it from the config's
     * alg-strategy flag.
     */
    private boolean algEnabled;
    private String baseUrl;
    private String avatarUrl;
    /**
     * Read by getElapsedMillis, getIdleTime and getElapsedSinceStart against
     * SystemClock.uptimeMillis. getExpiryDelay and getRetryInterval2 also subtract stored values
     * from it, so it must share a time base with createdTime and sizeBytes for those results to
     * mean anything.
     */
    private long lastAccessTime;
    /**
     * Read by getPageIndex.
     */
    private int editionNumber;
    /**
     * Written by setLabel2 and read by getLabel2. It is separate from cookieHeader, which
     * getCookie reads.
     */
    private String cookie;
    /**
     * Written by setMimeType and setNotes, and read by getMimeType. equals compares it through
     * getMimeType.
     */
    private String brandName;
    /**
     * Written by setOwner and read by getOwner and getRegion.
     */
    private String checksum;
    /**
     * Written by setDepth and read by getPosition, which equals compares.
     */
    private int depth;
    /**
     * Written by setLevel and read by getLevel.
     */
    private int depth2;
    /**
     * Captures the global cache switch at construction. isReady returns it as is, while
     * isCacheEnabled returns it only while the switch is still on.
     */
    private boolean active3 = AdConfigManager2.isCacheEnabled();
    /**
     * Written by setUserAgent3 and read by getEtag.
     */
    private String etag;
    /**
     * Shared by setExpiryTime and setFileSize as writers and getFileSize as reader. The last
     * writer wins.
     */
    private long endOffset;
    /**
     * Assigned by the instance initializer. setCompressed and setActive overwrite it, and isActive
     * reads it.
     */
    private boolean active2;
    private boolean deleted;
    private String locale;
    /**
     * Read by getBaseUrl. setRequestId writes the separate baseUrl field.
     */
    private String baseUrl2;
    private String sourceUrl;
    /**
     * Written by setAuthorName and read by getSubtitle3.
     */
    private String authToken2;
    /**
     * Written by setHostName and read by getHostName. fromPositionConfig puts the strategy id
     * here.
     */
    private String fileName;
    private String barcode2;
    private String cachePath;
    /**
     * Written by setTitle2 and read by getTitle2.
     */
    private String title3;
    private String authToken;
    private String summary;
    /**
     * Boxed Long, null until setExpiryTime2 runs. getRetryInterval2 checks it for null before
     * unboxing it.
     */
    private Long sizeBytes;
    /**
     * Written by setPageCount3 and read by getRetryCount2.
     */
    private int pageCount;
    private String category2;
    private String notes;
    private Boolean approved;
    /**
     * setPageCount2 and setPageCount4 write pageCount3, not this field.
     */
    private int pageCount2;
    /**
     * Written by setSourceUrl2 and read by getDescription4.
     */
    private String barcode;
    /**
     * Written by setContent2 and setDescription2, and read by getDescription2. fromPositionConfig
     * puts the crowd id here.
     */
    private String content2;
    /**
     * Read by getDeviceModel.
     */
    private String album;
    private String authorUrl;
    /**
     * Boxed Boolean written by setFavorite and read by getEnabled. equals compares it through
     * getEnabled.
     */
    private Boolean enabled2;
    /**
     * Written by setDisplayName and setOrigin, and read by getDisplayName and getOrigin.
     */
    private String displayName;
    /**
     * Written by setUserAgent and setUserAgent2, and read by getUserAgent.
     */
    private String deviceId;
    /**
     * Written by setLevel2 and read by getPageNumber, which equals compares.
     */
    private int batchSize;
    /**
     * Written by setBatchSize and read by getRevision.
     */
    private int batchSize2;
    /**
     * Written by setScheme and read by getRegionName. getRegion reads checksum instead.
     */
    private String region;
    /**
     * Written by setSourceName2 and read by getLocalPath.
     */
    private String authorList;
    /**
     * Written by setVisible and read by isVisible and isEnabled2. equals compares it through
     * isVisible.
     */
    private boolean active;
    private long durationMs;
    /**
     * Written by setRetryLimit and read by getCount3.
     */
    private int bufferSize;
    private String coverColor;
    private double ratio;
    /**
     * Written by setPath and read by getPath.
     */
    private String bodyText;
    /**
     * Written by setSessionId and read by getSessionId. fromPositionConfig puts the strategy name
     * here.
     */
    private String category3;
    private String caption;
    /**
     * Written by setRotation and read by getRotation.
     */
    private int loanCount;
    /**
     * Written by setVerbose and read by isFlagged.
     */
    private boolean experimental;
    /**
     * Written by setCategory and read by getCategory. It is separate from category, category2 and
     * category3.
     */
    private String binding;
    private Boolean verified;
    /**
     * Written by both setStartTime and setExpiryTime3, and read by getStartTime.
     * getRemainingMillis uses it as a start value.
     */
    private long beginMillis;
    /**
     * Written by setRank and read by both getRank and getAttempts.
     */
    private int attempts;
    /**
     * Written by setCreatedAt and read by getDeadlineMillis. getRemainingMillis uses it as an end
     * value.
     */
    private long createdAt;
    private boolean archived;
    /**
     * Written by setGenre and setCampaignName, and read by getGenre, getSubtitle2 and
     * getCampaignName. fromPositionConfig puts the module name here.
     */
    private String campaignName;
    private String campaignId;
    /**
     * Written by setProgress and read by getScore and getProgress. equals therefore checks it
     * twice, and getLatency falls back to it.
     */
    private double discountRate;
    /**
     * Starts at -1.0, which the instance initializer repeats. getBalance returns it.
     */
    private double balance = -1.0;
    /**
     * Starts at 0 and is read by getScore2.
     */
    private int attemptCount2 = 0;
    /**
     * Starts at -1 and is read by getIndex2.
     */
    private int groupIndex = -1;
    private int priority;
    private String bio;
    /**
     * Starts at Integer.MAX_VALUE, so two fresh records match on it in equals. setLimit overwrites
     * it, and getLimit and getTimeout read it.
     */
    private int limit = Integer.MAX_VALUE;
    /**
     * Written by setPageCount2 and setPageCount4, and read by getPageCount2.
     */
    private int pageCount3;
    private int priority2;
    private String poster;
    private String url;
    private String cacheKey;
    /**
     * Built by composeKey from two ints.
     */
    private String composedKey;
    private String body;
    private Double score;
    private int slotCount;
    private String language;
    private String bodyText1;
    private String country2;
    private int depth3;
    private String cookie2;
    private String origin;
    /**
     * Starts null.
     */
    private Boolean enabledValue = null;
    private String subTitle;
    private String subCategory;
    private Boolean onSale;
    private int totalCount;
    private String mimeType;
    private String imageName;
    private String imageId;
    private boolean flag;
    private Boolean locked;
    private String note;
    private int groupCount;
    private boolean found;
    /**
     * A String flag. getOfflineFlag returns the Boolean enabled, not this field.
     */
    private String offlineFlag;
    private int chapterCount;
    private long syncedAt;
    private String menuLabel;
    /**
     * Written by setEndpointUrl, which fromPositionConfig feeds with the module id.
     */
    private String endpointUrl;
    private boolean recyclable;
    private long updatedCode;
    private String deviceModel;
    private String eventName;
    private long modifiedTime;
    private String eventTime;
    private String remoteId;
    private String userAgent;
    private String version;
    private String categoryType;
    private String siteId;
    private int level;
    private String supplier;
    private long endTime;
    private int sortMode;
    private int rank;
    private long startTime;
    private boolean synced;
    private String priceValue;
    private String channelId;
    /**
     * Both start at NO_VALUE, that is -1.0. getBaseLatency reads weight, not this field.
     */
    private double baseLatency = NO_VALUE;
    private double targetEcpm = NO_VALUE;
    /**
     * Starts at -1.
     */
    private int currentIndex = -1;

    private String aliasName;
    private String positionId;
    private int slotLevel;
    private String statusFlags;
    private String tagKey;
    private double amount;
    private String area;
    private JSONObject attributes;
    private int capacity;
    private String cityName;
    private String clientVersion;
    private String comment;
    private Boolean confirmed;
    private String countryCode;
    private String coverImage;
    private double credit;
    private String currency;
    private String documentName;
    private String ean;
    private String editor;
    private int flags;
    private String format;
    private double fraction;
    private List<String> genreList;
    private String hash;
    private String illustrator;
    private int interval;
    private String isbn;
    private String keyword;
    private List<String> keywordList;
    private String keywords;
    private int length;
    private int lifetime;
    private String location;
    private int margin;
    private String marker;
    private double markup;
    private double maxValue;
    private String memo;
    private double minValue;
    private int mode;
    private String narrator;
    private int order;
    private String orderId;
    private int phase;
    private String plainText;
    private String platform;
    private double price;
    private String priceText;
    private String printing;
    private String publisher;
    private int quantity;
    private String reader;
    private String remark;
    private int repeatCount;
    private int sectionId;
    private String series;
    private String seriesName;
    private String shelf;
    private String signature;
    private int size;
    private String sku;
    private int sort;
    private int stage;
    private Double stars;
    private int state;
    private int status;
    private String statusLabel;
    private String statusText;
    private int style;
    private String subheading;
    private String summaryText;
    private String synopsis;
    private String terminalId;
    private String thumbnail;
    private String ticket;
    private int timestamp;
    private int totalPages;
    private String translator;
    private int type;
    private String userId;
    private String zone;
    private boolean open;

    {
        // Instance initializers run in textual order after the field declarations above, so these
        // assignments are the values the fields hold when construction finishes. The first four
        // repeat what their declarations already set.
        cacheTime = -1;
        balance = -1;
        attemptCount = 0;
        groupIndex = -1;
        // active2 takes the global cache switch at construction, like cacheEnabled and active3.
        // setCompressed and setActive replace it afterwards.
        active2 = AdConfigManager2.isCacheEnabled();
    }

    /**
     * Builds a record from a position config by copying its values through this class's setters.
     * config must be non-null; otherwise the first getter call on it throws NullPointerException
     * and no record is returned. The setters route values to differently named fields, so read the
     * results back through the getters named on the steps below; getAutoStrategyType, for
     * instance, does not see the auto strategy type copied here.
     */
    public static BookRecord fromPositionConfig(PositionConfigBean config) {
        // Wall-clock start for the check at the end. System.currentTimeMillis can jump when the
        // device clock is changed, so the difference is not a reliable duration and can even be
        // negative.
        long startTime = System.currentTimeMillis();
        // Field initializers and the instance initializer run here, so cacheEnabled, active2 and
        // active3 take the global cache switch as it stands at this moment.
        BookRecord bookBase = new BookRecord();
        bookBase.setTitle(config.getCpAdPosId());
        bookBase.setSubtitle(config.getVAdPosId());
        bookBase.setKey(config.getVadPosName());
        bookBase.setContent(config.getAdPosName());
        bookBase.setCount(config.getAdPositionType());
        bookBase.setImageUrl(config.getAdPositionTypeName());
        // The strategy id lands in fileName, which getHostName returns.
        bookBase.setHostName(config.getStgId());
        // The strategy name lands in category3, which getSessionId returns and equals compares.
        bookBase.setSessionId(config.getStgName());
        // The crowd id lands in content2. getDescription2 reads it back, and a later
        // setDescription2 call would overwrite it.
        bookBase.setContent2(config.getCrowdId());
        // The module id goes to endpointUrl, read by getEndpointUrl, not to the moduleId field
        // that setModuleId writes.
        bookBase.setEndpointUrl(config.getModuleId());
        // The module name lands in campaignName, shared by getGenre, getSubtitle2 and
        // getCampaignName. A later setCampaignName call replaces it.
        bookBase.setGenre(config.getModuleName());
        // Overwrites the Integer.MAX_VALUE default of limit. Both getLimit and getTimeout return
        // the new value.
        bookBase.setLimit(config.getEcpmLimit());
        // The show limit lands in attemptCount, which getCount2 reads.
        bookBase.setSelectedIndex(config.getShowLimit());
        // The config's from-cache flag lands in configFromCache, which isLocked reads and equals
        // compares.
        bookBase.setLocked(config.isConfigFromCache());
        // The local-strategy reason lands in locale, which getLocale reads.
        bookBase.setReferer(config.getUseLocalStgReason());
        // The alg-strategy flag lands in algEnabled, which isCached returns.
        bookBase.setVisible2(config.isAlgStrategy());
        // Flattens the predict-ecpm map into the single string category, read by getSummary2. A
        // null map yields an empty string, not null.
        bookBase.setSummaryMap(config.getPredictEcpmMap());
        bookBase.setPredictId(config.getPredictId());
        // The same auto strategy type is written twice: into priority here, read by getPriority,
        // and into index on the next line, read by getIndex, which replaces index's -1 default.
        bookBase.setPriority(config.getAutoStrategyType());
        bookBase.setRetryLimit2(config.getAutoStrategyType());
        // The elapsed wall-clock difference of this whole copy is compared with a very large
        // constant. Only a difference above that constant prints anything.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618650L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bookBase;
    }

    /**
     * The clock reads and the conditional print that wrap each timed accessor change no field.
     * Removing or reordering them affects standard output only, never the stored value.
     */
    public void setPositionKey(String positionKey) {
        long entry = System.currentTimeMillis();
        this.positionKey = positionKey;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Replaces minEcpm's -1.0 default. Negative values and NaN are stored as given.
     */
    public void setMinEcpm(double ecpm) {
        long entry = System.currentTimeMillis();
        this.minEcpm = ecpm;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * getRatio3 reads avgEcpm back.
     */
    public void setAvgEcpm(double ecpm) {
        long entry = System.currentTimeMillis();
        this.avgEcpm = ecpm;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns -1.0 until setThreshold writes maxEcpm. toString prints this value.
     */
    public double getMaxEcpm() {
        long entry = System.currentTimeMillis();
        double result = maxEcpm;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Accepts null, which returns the field to its initial unset state.
     */
    public void setWinner(Boolean winner) {
        long entry = System.currentTimeMillis();
        this.winner = winner;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * fromPositionConfig does not write this field; it routes the config's auto strategy type to
     * priority and index.
     */
    public int getAutoStrategyType() {
        long entry = System.currentTimeMillis();
        int result = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Joins two ints into rangeKey, with a decoded separator between them.
     */
    public void buildRangeKey(int rangeStart, int rangeEnd) {
        long entry = System.currentTimeMillis();
        // The left operand is an int and the next is a String, so + concatenates rather than adds.
        // 3 and 7 give "3", then the decoded text, then "7"; -1 and 10 give "-1", the text, then
        // "10".
        this.rangeKey = rangeStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + rangeEnd;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns loadDuration as stored; no method here computes it.
     */
    public long getLoadDuration() {
        long entry = System.currentTimeMillis();
        long result = this.loadDuration;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Stores the group key reference as given, null included.
     */
    public void setGroupKey(String groupKey) {
        long entry = System.currentTimeMillis();
        this.groupKey = groupKey;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns adCode as stored.
     */
    public String getAdCode() {
        long entry = System.currentTimeMillis();
        String result = this.adCode;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns renderData as stored.
     */
    public String getRenderData() {
        long entry = System.currentTimeMillis();
        String result = this.renderData;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * getExtraInfo, a plain getter without timing, returns this value, and toString includes it.
     */
    public void setExtraInfo(String extraInfo) {
        long entry = System.currentTimeMillis();
        this.extraInfo = extraInfo;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores traceId as given.
     */
    public void setTraceId(String traceId) {
        long entry = System.currentTimeMillis();
        this.traceId = traceId;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * fromPositionConfig calls this with the config's predict id.
     */
    public void setPredictId(String predictId) {
        long entry = System.currentTimeMillis();
        this.predictId = predictId;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Paired with setVerId, which writes the same field.
     */
    public String getVerId() {
        long entry = System.currentTimeMillis();
        String result = this.verId;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Replaces renderType's -1 default.
     */
    public void setRenderType(int renderType) {
        long entry = System.currentTimeMillis();
        this.renderType = renderType;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the boxed value, so null comes back until setWinner stores true or false.
     */
    public Boolean getWinner() {
        long entry = System.currentTimeMillis();
        Boolean result = this.winner;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns observerToken as stored.
     */
    public String getObserverToken() {
        long entry = System.currentTimeMillis();
        String result = this.observerToken;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns showCount as stored.
     */
    public int getShowCount() {
        long entry = System.currentTimeMillis();
        int result = showCount;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /** Milliseconds elapsed since {@code startUptime}, or 0 when it was never set. */
    public long getUptimeSinceStart() {
        // A zero or negative startUptime counts as unset and returns before the uptime clock is
        // read.
        long entry = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - entry;
            if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        // 5000 stored with a current uptime of 8200 gives 3200. A stored value above the current
        // uptime gives a negative difference, which is clamped to 0; this happens, for example,
        // with a value saved before a reboot, because uptime restarts at boot. uptimeMillis does
        // not advance during deep sleep, so sleep time is not counted.
        long result = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618651L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Paired with setSourceType(int). setSourceType(String) writes cookieHeader, not this field.
     */
    public int getSourceType() {
        long entry = System.currentTimeMillis();
        int result = this.sourceType;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Stores requestCount as given.
     */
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

    /**
     * Overload choice decides the field. An int argument lands in sourceType. A String, including
     * a literal null, which cannot convert to int, lands in cookieHeader through
     * setSourceType(String).
     */
    public void setSourceType(int sourceType) {
        long entry = System.currentTimeMillis();
        this.sourceType = sourceType;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores sessionTag as given.
     */
    public void setSessionTag(String sessionTag) {
        long entry = System.currentTimeMillis();
        this.sessionTag = sessionTag;
        long elapsed = System.currentTimeMillis() - entry;
        if (elapsed > 1705300618652L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Written by setSourceUrl. setSourceUrl2 writes barcode, not this field. equals uses this
     * getter as its last comparison.
     */
    public String getSourceUrl() {
        long start = System.currentTimeMillis();
        String result = sourceUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns cachePath as stored.
     */
    public String getCachePath() {
        long start = System.currentTimeMillis();
        String result = cachePath;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads brandName, which both setMimeType and setNotes write. A setNotes call therefore
     * changes what this returns and what equals compares here.
     */
    public String getMimeType() {
        long start = System.currentTimeMillis();
        String result = brandName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into sourceName, which the plain getSourceName returns and toString prints.
     */
    public void setDigest(String src) {
        long start = System.currentTimeMillis();
        sourceName = src;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed enabled, the same value isEnabled returns, and may be null. It does not
     * read the String field offlineFlag.
     */
    public Boolean getOfflineFlag() {
        long start = System.currentTimeMillis();
        Boolean result = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads city, which setPageCount writes.
     */
    public int getPageCount() {
        long start = System.currentTimeMillis();
        int result = city;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into coverPath, which getThumbnailUrl returns.
     */
    public void setFileName(String maxEcpm) {
        long start = System.currentTimeMillis();
        coverPath = maxEcpm;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Written by setUserAgent3.
     */
    public String getEtag() {
        long start = System.currentTimeMillis();
        String result = etag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored tagList reference itself, so a caller that mutates it changes this
     * record.
     */
    public List<String> getPages() {
        long start = System.currentTimeMillis();
        List<String> result = tagList;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads editionNumber.
     */
    public int getPageIndex() {
        long start = System.currentTimeMillis();
        int result = editionNumber;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads fileName, which setHostName writes and fromPositionConfig fills with the strategy id.
     */
    public String getHostName() {
        long start = System.currentTimeMillis();
        String result = fileName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes endOffset, the same field setFileSize writes and getFileSize reads.
     */
    public void setExpiryTime(long timestamp) {
        long start = System.currentTimeMillis();
        endOffset = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns fetchedTime, which setStartMillis writes.
     */
    public long getFetchedTime() {
        long start = System.currentTimeMillis();
        long result = fetchedTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into tags, read by getTags. The reference is kept, not a copy.
     */
    public void setLinks(List<String> links) {
        long start = System.currentTimeMillis();
        tags = links;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads barcodeType, which setPartnerTag writes.
     */
    public String getLastModified() {
        long start = System.currentTimeMillis();
        String result = barcodeType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads age, which setSortOrder writes.
     */
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int result = age;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes fileName, which getHostName reads back.
     */
    public void setHostName(String model) {
        long start = System.currentTimeMillis();
        fileName = model;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads ageRating, which both setEncoding and setToken write.
     */
    public String getEncoding() {
        long start = System.currentTimeMillis();
        String result = ageRating;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getPosition reads this value back, and equals compares it.
     */
    public void setDepth(int depth) {
        long start = System.currentTimeMillis();
        this.depth = depth;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Milliseconds on the uptime clock since lastAccessTime; 0 when it was never set.
    public long getElapsedMillis() {
        long start = System.currentTimeMillis();
        // Zero and negative values both count as never set.
        if (lastAccessTime <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // The difference is taken on the uptime clock, so lastAccessTime must come from
        // SystemClock.uptimeMillis. With 2000 stored and an uptime of 2750, the result is 750.
        // getIdleTime and getElapsedSinceStart compute the same thing from the same field.
        long result = java.lang.Math.max(0L,
                SystemClock.uptimeMillis() - lastAccessTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes locale, which getLocale reads. fromPositionConfig fills it with the local-strategy
     * reason.
     */
    public void setReferer(String model) {
        long start = System.currentTimeMillis();
        locale = model;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed ratingScore, possibly null. This is not the primitive weight field that
     * getBaseLatency reads.
     */
    public Double getWeight() {
        long start = System.currentTimeMillis();
        Double result = ratingScore;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads title2, the same field getTitle3 returns.
     */
    public String getTitleText() {
        long start = System.currentTimeMillis();
        String result = title2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads baseUrl2. setRequestId writes the separate baseUrl field.
     */
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        String result = baseUrl2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Keeps the caller's list reference in tagList.
     */
    public void setPages(List<String> pages) {
        long start = System.currentTimeMillis();
        tagList = pages;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns algEnabled. It is unrelated to cacheEnabled, which isCached2 returns, and to
     * active3.
     */
    public boolean isCached() {
        long start = System.currentTimeMillis();
        boolean result = algEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes language, which getLanguage reads and equals compares.
     */
    public void setLanguage(String model) {
        long start = System.currentTimeMillis();
        language = model;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes checksum, which getOwner and getRegion read. setChecksum writes authorId instead.
     */
    public void setOwner(String creativeId) {
        long start = System.currentTimeMillis();
        checksum = creativeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads authorId, which setChecksum writes, not the checksum field.
     */
    public String getChecksum() {
        long start = System.currentTimeMillis();
        String result = authorId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes city, which getPageCount reads back.
     */
    public void setPageCount(int casCount) {
        long start = System.currentTimeMillis();
        city = casCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes deviceId, the same field setUserAgent2 writes. setUserAgent3 writes etag.
     */
    public void setUserAgent(String model) {
        long start = System.currentTimeMillis();
        deviceId = model;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads cookieHeader, which the String overload of setSourceType writes.
     */
    public String getCookie() {
        long start = System.currentTimeMillis();
        String result = cookieHeader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns -1.0 until setRatio or setScale writes floorEcpm.
     */
    public double getRatio() {
        long start = System.currentTimeMillis();
        double result = floorEcpm;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // The stored flag only counts while the global switch is on.
    public boolean isCacheEnabled() {
        long start = System.currentTimeMillis();
        boolean result = false;
        // The global switch is read on every call, whereas active3 captured it only at
        // construction. While the switch is on, the result follows active3; isReady returns
        // active3 without this check.
        if (AdConfigManager2.isCacheEnabled()) {
            result = active3;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Writes active2, the same field setActive writes and isActive reads.
     */
    public void setCompressed(boolean programmatic) {
        long start = System.currentTimeMillis();
        active2 = programmatic;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes deleted.
     */
    public void setSecure(boolean badcase) {
        long start = System.currentTimeMillis();
        deleted = badcase;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object o) {
        // every exit prints the elapsed time once it passes the threshold
        long startTime = System.currentTimeMillis();
        // Identity shortcut: no getter runs when comparing a record with itself.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without throwing.
        if (!(o instanceof BookRecord)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        BookRecord other = (BookRecord) o;
        // Asks the other object whether it accepts this one. matchesType here is a plain
        // instanceof check, so two BookRecords pass. A subclass that narrows matchesType could
        // refuse from either side, which keeps a.equals(b) and b.equals(a) in step.
        if (!other.matchesType(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The superclass comparison runs before any value declared here. When it returns false, no
        // getter of this class is called.
        if (!super.equals(o)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getScore reads discountRate and is compared with !=, under which NaN never equals NaN
        // while 0.0 equals -0.0. The Double.compare checks from getFraction onward treat two NaNs
        // as equal and 0.0 and -0.0 as different.
        if (getScore() != other.getScore()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLevel reads depth2, which setLevel writes.
        if (getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getStatus() != other.getStatus()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getMode() != other.getMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getState() != other.getState()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getType() != other.getType()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getFlags() != other.getFlags()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare returns 0 only for bitwise-equivalent values, so 0.0 and -0.0 differ
        // here.
        if (Double.compare(getFraction(), other.getFraction()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getProgress also reads discountRate, so the value getScore already checked is checked
        // again under Double.compare rules. If both sides hold NaN, the earlier != check has
        // already returned false.
        if (Double.compare(getProgress(), other.getProgress()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getOrder() != other.getOrder()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSort() != other.getSort()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getStyle() != other.getStyle()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getOrigin reads displayName, which setDisplayName and setOrigin write. Null on both
        // sides counts as equal, and null on one side as different.
        if (getOrigin() == null ? other.getOrigin() != null : !getOrigin().equals(other.getOrigin())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getStage() != other.getStage()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPhase() != other.getPhase()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getCredit(), other.getCredit()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getAmount(), other.getAmount()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getPosition reads depth; the getRotation check below reads loanCount.
        if (getPosition() != other.getPosition()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRotation() != other.getRotation()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTotalPages() != other.getTotalPages()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getMarkup(), other.getMarkup()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getPrice(), other.getPrice()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getQuantity() != other.getQuantity()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLifetime() != other.getLifetime()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isOpen reads open. The next two checks call isLocked, which reads configFromCache, and
        // isVisible, which reads active.
        if (isOpen() != other.isOpen()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isLocked() != other.isLocked()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isVisible() != other.isVisible()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getPageNumber reads batchSize, which setLevel2 writes.
        if (getPageNumber() != other.getPageNumber()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCapacity() != other.getCapacity()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSize() != other.getSize()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLength() != other.getLength()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getMargin() != other.getMargin()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // limit defaults to Integer.MAX_VALUE, so two records never given a limit match here.
        if (getLimit() != other.getLimit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getVersion() == null ? other.getVersion() != null : !getVersion().equals(other.getVersion())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRepeatCount() != other.getRepeatCount()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getInterval() != other.getInterval()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getMinValue(), other.getMinValue()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getMaxValue(), other.getMaxValue()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRank reads attempts, the same field getAttempts returns.
        if (getRank() != other.getRank()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSectionId() != other.getSectionId()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getIndex reads index, whose default is -1.
        if (getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getPriority2 reads the int owner, not the checksum string that getOwner returns.
        if (getPriority2() != other.getPriority2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getExpireTime returns a primitive long, which is boxed here, so the null branch never
        // applies and the check is a plain value comparison.
        Long expireTime = getExpireTime();
        Long otherExpireTime = other.getExpireTime();
        if (expireTime == null ? otherExpireTime != null : !expireTime.equals(otherExpireTime)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.equals treats two NaNs as equal and 0.0 and -0.0 as different, which is the
        // opposite of the != used for getScore.
        Double weight = getWeight();
        Double otherWeight = other.getWeight();
        if (weight == null ? otherWeight != null : !weight.equals(otherWeight)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getEnabled reads enabled2, and the getOfflineFlag check below reads enabled, so both
        // Boolean fields take part.
        Boolean enabled = getEnabled();
        Boolean otherEnabled = other.getEnabled();
        if (enabled == null ? otherEnabled != null : !enabled.equals(otherEnabled)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean onSale = getOnSale();
        Boolean otherOnSale = other.getOnSale();
        if (onSale == null ? otherOnSale != null : !onSale.equals(otherOnSale)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean offlineFlag = getOfflineFlag();
        Boolean otherOfflineFlag = other.getOfflineFlag();
        if (offlineFlag == null ? otherOfflineFlag != null : !offlineFlag.equals(otherOfflineFlag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Double stars = getStars();
        Double otherStars = other.getStars();
        if (stars == null ? otherStars != null : !stars.equals(otherStars)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean confirmed = getConfirmed();
        Boolean otherConfirmed = other.getConfirmed();
        if (confirmed == null ? otherConfirmed != null : !confirmed.equals(otherConfirmed)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // From here on, strings are compared with String.equals after a null check. The comparison
        // is case-sensitive, so "Abc" and "abc" are unequal.
        String title = getTitle();
        String otherTitle = other.getTitle();
        if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String subheading = getSubheading();
        String otherSubheading = other.getSubheading();
        if (subheading == null ? otherSubheading != null : !subheading.equals(otherSubheading)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String author = getAuthor();
        String otherAuthor = other.getAuthor();
        if (author == null ? otherAuthor != null : !author.equals(otherAuthor)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String publisher = getPublisher();
        String otherPublisher = other.getPublisher();
        if (publisher == null ? otherPublisher != null : !publisher.equals(otherPublisher)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String isbn = getIsbn();
        String otherIsbn = other.getIsbn();
        if (isbn == null ? otherIsbn != null : !isbn.equals(otherIsbn)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String language = getLanguage();
        String otherLanguage = other.getLanguage();
        if (language == null ? otherLanguage != null : !language.equals(otherLanguage)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String description = getDescription();
        String otherDescription = other.getDescription();
        if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String coverImage = getCoverImage();
        String otherCoverImage = other.getCoverImage();
        if (coverImage == null ? otherCoverImage != null : !coverImage.equals(otherCoverImage)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thumbnail = getThumbnail();
        String otherThumbnail = other.getThumbnail();
        if (thumbnail == null ? otherThumbnail != null : !thumbnail.equals(otherThumbnail)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String series = getSeries();
        String otherSeries = other.getSeries();
        if (series == null ? otherSeries != null : !series.equals(otherSeries)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String printing = getPrinting();
        String otherPrinting = other.getPrinting();
        if (printing == null ? otherPrinting != null : !printing.equals(otherPrinting)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getGenre reads campaignName, where fromPositionConfig put the module name.
        String genre = getGenre();
        String otherGenre = other.getGenre();
        if (genre == null ? otherGenre != null : !genre.equals(otherGenre)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String format = getFormat();
        String otherFormat = other.getFormat();
        if (format == null ? otherFormat != null : !format.equals(otherFormat)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String location = getLocation();
        String otherLocation = other.getLocation();
        if (location == null ? otherLocation != null : !location.equals(otherLocation)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String shelf = getShelf();
        String otherShelf = other.getShelf();
        if (shelf == null ? otherShelf != null : !shelf.equals(otherShelf)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getOwner reads checksum, which setOwner writes.
        String owner = getOwner();
        String otherOwner = other.getOwner();
        if (owner == null ? otherOwner != null : !owner.equals(otherOwner)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String reader = getReader();
        String otherReader = other.getReader();
        if (reader == null ? otherReader != null : !reader.equals(otherReader)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String translator = getTranslator();
        String otherTranslator = other.getTranslator();
        if (translator == null ? otherTranslator != null : !translator.equals(otherTranslator)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String illustrator = getIllustrator();
        String otherIllustrator = other.getIllustrator();
        if (illustrator == null ? otherIllustrator != null : !illustrator.equals(otherIllustrator)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String editor = getEditor();
        String otherEditor = other.getEditor();
        if (editor == null ? otherEditor != null : !editor.equals(otherEditor)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String narrator = getNarrator();
        String otherNarrator = other.getNarrator();
        if (narrator == null ? otherNarrator != null : !narrator.equals(otherNarrator)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String marker = getMarker();
        String otherMarker = other.getMarker();
        if (marker == null ? otherMarker != null : !marker.equals(otherMarker)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String keyword = getKeyword();
        String otherKeyword = other.getKeyword();
        if (keyword == null ? otherKeyword != null : !keyword.equals(otherKeyword)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String synopsis = getSynopsis();
        String otherSynopsis = other.getSynopsis();
        if (synopsis == null ? otherSynopsis != null : !synopsis.equals(otherSynopsis)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String plainText = getPlainText();
        String otherPlainText = other.getPlainText();
        if (plainText == null ? otherPlainText != null : !plainText.equals(otherPlainText)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String url = getUrl();
        String otherUrl = other.getUrl();
        if (url == null ? otherUrl != null : !url.equals(otherUrl)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String link = getLink();
        String otherLink = other.getLink();
        if (link == null ? otherLink != null : !link.equals(otherLink)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getPath reads bodyText, which setPath writes.
        String path = getPath();
        String otherPath = other.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String documentName = getDocumentName();
        String otherDocumentName = other.getDocumentName();
        if (documentName == null ? otherDocumentName != null : !documentName.equals(otherDocumentName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getMimeType reads brandName; the getEncoding check after it reads ageRating.
        String mimeType = getMimeType();
        String otherMimeType = other.getMimeType();
        if (mimeType == null ? otherMimeType != null : !mimeType.equals(otherMimeType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String encoding = getEncoding();
        String otherEncoding = other.getEncoding();
        if (encoding == null ? otherEncoding != null : !encoding.equals(otherEncoding)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String hash = getHash();
        String otherHash = other.getHash();
        if (hash == null ? otherHash != null : !hash.equals(otherHash)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String signature = getSignature();
        String otherSignature = other.getSignature();
        if (signature == null ? otherSignature != null : !signature.equals(otherSignature)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String ticket = getTicket();
        String otherTicket = other.getTicket();
        if (ticket == null ? otherTicket != null : !ticket.equals(otherTicket)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSessionId reads category3, where fromPositionConfig put the strategy name.
        String sessionId = getSessionId();
        String otherSessionId = other.getSessionId();
        if (sessionId == null ? otherSessionId != null : !sessionId.equals(otherSessionId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String userId = getUserId();
        String otherUserId = other.getUserId();
        if (userId == null ? otherUserId != null : !userId.equals(otherUserId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String terminalId = getTerminalId();
        String otherTerminalId = other.getTerminalId();
        if (terminalId == null ? otherTerminalId != null : !terminalId.equals(otherTerminalId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String channel = getChannel();
        String otherChannel = other.getChannel();
        if (channel == null ? otherChannel != null : !channel.equals(otherChannel)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String platform = getPlatform();
        String otherPlatform = other.getPlatform();
        if (platform == null ? otherPlatform != null : !platform.equals(otherPlatform)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String clientVersion = getClientVersion();
        String otherClientVersion = other.getClientVersion();
        if (clientVersion == null ? otherClientVersion != null : !clientVersion.equals(otherClientVersion)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        JSONObject attributes = getAttributes();
        JSONObject otherAttributes = other.getAttributes();
        if (attributes == null ? otherAttributes != null : !attributes.equals(otherAttributes)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String remark = getRemark();
        String otherRemark = other.getRemark();
        if (remark == null ? otherRemark != null : !remark.equals(otherRemark)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String memo = getMemo();
        String otherMemo = other.getMemo();
        if (memo == null ? otherMemo != null : !memo.equals(otherMemo)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String comment = getComment();
        String otherComment = other.getComment();
        if (comment == null ? otherComment != null : !comment.equals(otherComment)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String statusText = getStatusText();
        String otherStatusText = other.getStatusText();
        if (statusText == null ? otherStatusText != null : !statusText.equals(otherStatusText)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // List.equals is element-wise and order-sensitive: ["a","b"] and ["b","a"] are unequal,
        // while two different list classes holding the same elements in the same order are equal.
        List<String> keywordList = getKeywordList();
        List<String> otherKeywordList = other.getKeywordList();
        if (keywordList == null ? otherKeywordList != null : !keywordList.equals(otherKeywordList)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        List<String> genreList = getGenreList();
        List<String> otherGenreList = other.getGenreList();
        if (genreList == null ? otherGenreList != null : !genreList.equals(otherGenreList)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String countryCode = getCountryCode();
        String otherCountryCode = other.getCountryCode();
        if (countryCode == null ? otherCountryCode != null : !countryCode.equals(otherCountryCode)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String area = getArea();
        String otherArea = other.getArea();
        if (area == null ? otherArea != null : !area.equals(otherArea)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String cityName = getCityName();
        String otherCityName = other.getCityName();
        if (cityName == null ? otherCityName != null : !cityName.equals(otherCityName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String zone = getZone();
        String otherZone = other.getZone();
        if (zone == null ? otherZone != null : !zone.equals(otherZone)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String currency = getCurrency();
        String otherCurrency = other.getCurrency();
        if (currency == null ? otherCurrency != null : !currency.equals(otherCurrency)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String priceText = getPriceText();
        String otherPriceText = other.getPriceText();
        if (priceText == null ? otherPriceText != null : !priceText.equals(otherPriceText)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String sku = getSku();
        String otherSku = other.getSku();
        if (sku == null ? otherSku != null : !sku.equals(otherSku)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String ean = getEan();
        String otherEan = other.getEan();
        if (ean == null ? otherEan != null : !ean.equals(otherEan)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String orderId = getOrderId();
        String otherOrderId = other.getOrderId();
        if (orderId == null ? otherOrderId != null : !orderId.equals(otherOrderId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The source URL is the last value checked.
        String sourceUrl = getSourceUrl();
        String otherSourceUrl = other.getSourceUrl();
        if (sourceUrl == null ? otherSourceUrl != null : !sourceUrl.equals(otherSourceUrl)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reaching this point means every check above matched.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads bufferSize, which setRetryLimit writes.
     */
    public int getCount3() {
        long startTime = System.currentTimeMillis();
        final int value = bufferSize;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads depth, which setDepth writes. equals compares this value.
     */
    public int getPosition() {
        long startTime = System.currentTimeMillis();
        final int value = depth;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads coverPath, which setFileName writes.
     */
    public String getThumbnailUrl() {
        long startTime = System.currentTimeMillis();
        final String value = coverPath;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Paired with setCoverUrl.
     */
    public String getCoverUrl() {
        long startTime = System.currentTimeMillis();
        final String value = coverUrl;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads authorList, which setSourceName2 writes.
     */
    public String getLocalPath() {
        long startTime = System.currentTimeMillis();
        final String value = authorList;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads discountRate, which setProgress writes. getProgress returns the same field, and
     * getLatency falls back to this value when weight is 0.
     */
    public double getScore() {
        long startTime = System.currentTimeMillis();
        final double value = discountRate;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads cookie, which setLabel2 writes.
     */
    public String getLabel2() {
        long startTime = System.currentTimeMillis();
        final String value = cookie;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads authToken2, which setAuthorName writes.
     */
    public String getSubtitle3() {
        long startTime = System.currentTimeMillis();
        final String value = authToken2;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads createdTime, which setEndMillis writes.
     */
    public long getCreatedTime() {
        long startTime = System.currentTimeMillis();
        final long value = createdTime;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads barcode, which setSourceUrl2 writes.
     */
    public String getDescription4() {
        long startTime = System.currentTimeMillis();
        final String value = barcode;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads endOffset, which both setFileSize and setExpiryTime write.
     */
    public long getFileSize() {
        long startTime = System.currentTimeMillis();
        final long value = endOffset;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns the raw value. getElapsedMillis, getIdleTime and getElapsedSinceStart turn it into a
     * difference against uptime.
     */
    public long getLastAccessTime() {
        long startTime = System.currentTimeMillis();
        final long value = lastAccessTime;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns active3 without rechecking the global switch, so it can be true while isCacheEnabled
     * is false.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        final boolean value = active3;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns the construction-time snapshot in cacheEnabled.
     */
    public boolean isCached2() {
        long startTime = System.currentTimeMillis();
        final boolean value = cacheEnabled;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public long getIdleTime() {
        long startTime = System.currentTimeMillis();
        // A zero or negative lastAccessTime counts as unset, exactly as in getElapsedMillis.
        if (lastAccessTime <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }
        // Same clamped uptime difference as getElapsedMillis: 1000 stored with an uptime of 1600
        // gives 600, and a stored value above the current uptime gives 0.
        long idle = Math.max(0, SystemClock.uptimeMillis() - lastAccessTime);
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return idle;
    }

    /**
     * Reads loanCount, which setRotation writes.
     */
    public int getRotation() {
        long startTime = System.currentTimeMillis();
        final int value = loanCount;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads binding, which setCategory writes. It is separate from category, which getSummary2
     * reads.
     */
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        final String value = binding;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns poster as stored.
     */
    public String getPoster() {
        long startTime = System.currentTimeMillis();
        final String value = poster;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads bio, a different field from the brandName that getMimeType returns.
     */
    public String getMimeType2() {
        long startTime = System.currentTimeMillis();
        final String value = bio;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Reads title2, the same field getTitleText returns.
     */
    public String getTitle3() {
        long startTime = System.currentTimeMillis();
        final String value = title2;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Writes title2. setTitle2 writes title3 instead.
     */
    public void setTitle3(String caption) {
        long startTime = System.currentTimeMillis();
        this.title2 = caption;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes brandName, shared with setNotes.
     */
    public void setMimeType(String value) {
        long startTime = System.currentTimeMillis();
        this.brandName = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes campaignName, the same field setCampaignName writes.
     */
    public void setGenre(String value) {
        long startTime = System.currentTimeMillis();
        this.campaignName = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes floorEcpm, the same as setScale. getRatio reads it back.
     */
    public void setRatio(double ratio) {
        long startTime = System.currentTimeMillis();
        this.floorEcpm = ratio;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The plain getCaption returns this value.
     */
    public void setCaption(String value) {
        long startTime = System.currentTimeMillis();
        this.caption = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes attempts, which getRank and getAttempts read.
     */
    public void setRank(int muted) {
        long startTime = System.currentTimeMillis();
        this.attempts = muted;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes enabled2, which getEnabled reads. A null argument is stored.
     */
    public void setFavorite(Boolean value) {
        long startTime = System.currentTimeMillis();
        this.enabled2 = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes pageCount3, the same as setPageCount4. It does not write pageCount or pageCount2.
     */
    public void setPageCount2(int value) {
        long startTime = System.currentTimeMillis();
        this.pageCount3 = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes ageRating, the same field setToken writes.
     */
    public void setEncoding(String value) {
        long startTime = System.currentTimeMillis();
        this.ageRating = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes attemptCount, which getCount2 reads.
     */
    public void setSelectedIndex(int value) {
        long startTime = System.currentTimeMillis();
        this.attemptCount = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes loanCount, which getRotation reads.
     */
    public void setRotation(int value) {
        long startTime = System.currentTimeMillis();
        this.loanCount = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The long is autoboxed into the Long sizeBytes, so getSizeBytes returns non-null after this
     * call and getRetryInterval2 can use it.
     */
    public void setExpiryTime2(long totalTimes) {
        long startTime = System.currentTimeMillis();
        this.sizeBytes = totalTimes;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is accepted, including values below the Integer.MAX_VALUE default.
     */
    public void setLimit(int value) {
        long startTime = System.currentTimeMillis();
        this.limit = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes depth2, which getLevel reads.
     */
    public void setLevel(int value) {
        long startTime = System.currentTimeMillis();
        this.depth2 = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes active, which isVisible and isEnabled2 read.
     */
    public void setVisible(boolean value) {
        long startTime = System.currentTimeMillis();
        this.active = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes legacyName, read by getLegacyName.
     */
    @Deprecated
    public void setLegacyId(String bookId) {
        long startTime = System.currentTimeMillis();
        this.legacyName = bookId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes cookie, which getLabel2 reads. It does not write cookieHeader.
     */
    public void setLabel2(String value) {
        long startTime = System.currentTimeMillis();
        this.cookie = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes displayName, the same field setOrigin writes.
     */
    public void setDisplayName(String value) {
        long startTime = System.currentTimeMillis();
        this.displayName = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores authorUrl as given.
     */
    public void setAuthorUrl(String value) {
        long startTime = System.currentTimeMillis();
        this.authorUrl = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds composedKey the same way buildRangeKey builds rangeKey: 12 and 0 give "12", then the
     * decoded text, then "0".
     */
    public void composeKey(int cardId, int pagePos) {
        long a1 = System.currentTimeMillis();
        
        this.composedKey = cardId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pagePos;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes description3, which getHost reads. getDescription3 reads description2, a different
     * field.
     */
    public void setHost(String host) {
        long a1 = System.currentTimeMillis();
        
        this.description3 = host;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes pageCount, which getRetryCount2 reads.
     */
    public void setPageCount3(int pageCount) {
        long a1 = System.currentTimeMillis();
        
        this.pageCount = pageCount;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * var infers String from the field type.
     */
    public String getCacheKey() {
        long a1 = System.currentTimeMillis();
        
        var data30 = this.cacheKey;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data30;
    }

    /**
     * Stores sourceUrl, which getSourceUrl reads and equals compares.
     */
    public void setSourceUrl(String sourceUrl) {
        long a1 = System.currentTimeMillis();
        
        this.sourceUrl = sourceUrl;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618650L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSONObject that setExtraData stored, by reference.
     */
    public JSONObject getMetadata() {
        long a1 = System.currentTimeMillis();
        
        var data31 = this.metadata;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data31;
    }

    /**
     * Reads deviceId, which setUserAgent and setUserAgent2 write.
     */
    public String getUserAgent() {
        long a1 = System.currentTimeMillis();
        
        var data32 = this.deviceId;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data32;
    }

    /**
     * Reads enabled2, which setFavorite writes, not enabled. It may return null.
     */
    public Boolean getEnabled() {
        long a1 = System.currentTimeMillis();
        
        var data33 = this.enabled2;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data33;
    }

    /**
     * Returns -1 until setRetryLimit2 writes index.
     */
    public int getIndex() {
        long a1 = System.currentTimeMillis();
        
        var data34 = this.index;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data34;
    }

    /**
     * Writes bodyText, which getPath reads.
     */
    public void setPath(String authorId) {
        long a1 = System.currentTimeMillis();
        
        this.bodyText = authorId;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes content2, the same field setDescription2 writes.
     */
    public void setContent2(String content2) {
        long a1 = System.currentTimeMillis();
        
        this.content2 = content2;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until setExpiryTime2 runs. Unboxing the result into a long before then throws
     * NullPointerException.
     */
    public Long getSizeBytes() {
        long a1 = System.currentTimeMillis();
        
        var data35 = this.sizeBytes;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data35;
    }

    /**
     * Reads content2, where fromPositionConfig put the crowd id.
     */
    public String getDescription2() {
        long a1 = System.currentTimeMillis();
        
        var data36 = this.content2;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data36;
    }

    /**
     * Writes ageRating, the same as setEncoding.
     */
    public void setToken(String ageRating) {
        long a1 = System.currentTimeMillis();
        
        this.ageRating = ageRating;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the tags list set by setLinks, by reference.
     */
    public List<String> getTags() {
        long a1 = System.currentTimeMillis();
        
        var data37 = this.tags;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data37;
    }

    /**
     * Reads createdAt, which setCreatedAt writes.
     */
    public long getDeadlineMillis() {
        long a1 = System.currentTimeMillis();
        
        var data38 = this.createdAt;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data38;
    }

    /**
     * Reads limit, the same value getLimit returns.
     */
    public int getTimeout() {
        long a1 = System.currentTimeMillis();
        
        var data39 = this.limit;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data39;
    }

    /**
     * Paired with setUrl.
     */
    public String getUrl() {
        long a1 = System.currentTimeMillis();
        
        var data40 = this.url;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data40;
    }

    /**
     * Writes verified, the same as setVerified2.
     */
    public void setVerified(Boolean verified) {
        long a1 = System.currentTimeMillis();
        
        this.verified = verified;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes active2, the same as setCompressed, despite the parameter name.
     */
    public void setActive(boolean active3) {
        long a1 = System.currentTimeMillis();
        
        this.active2 = active3;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes deviceId, the same as setUserAgent.
     */
    public void setUserAgent2(String deviceId) {
        long a1 = System.currentTimeMillis();
        
        this.deviceId = deviceId;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes createdTime, which getCreatedTime, getElapsedMillis2 and getExpiryDelay read.
     */
    public void setEndMillis(long createdTime) {
        long a1 = System.currentTimeMillis();
        
        this.createdTime = createdTime;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes displayName, the same as setDisplayName.
     */
    public void setOrigin(String displayName) {
        long a1 = System.currentTimeMillis();
        
        this.displayName = displayName;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores url, which getUrl reads and equals compares.
     */
    public void setUrl(String url) {
        long a1 = System.currentTimeMillis();
        
        this.url = url;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Zero while no begin time is set; never negative.
    public long getRemainingMillis() {
        long a1 = System.currentTimeMillis();
        
        // A non-positive beginMillis is treated as unset.
        if (this.beginMillis <= 0) {
            var data41 = 0;
            
            long a2 = System.currentTimeMillis() - a1;
            
            if (a2 > 1705300618651L) {
                System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return data41;
        } else {
            // A pure difference of two stored values; no clock is read. beginMillis 1000 and
            // createdAt 4500 give 3500, and createdAt 800 gives 0 after clamping. beginMillis
            // comes from setStartTime or setExpiryTime3, and createdAt from setCreatedAt.
            var data42 = Math.max(0, createdAt - beginMillis);
            
            long a2 = System.currentTimeMillis() - a1;
            
            if (a2 > 1705300618651L) {
                System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return data42;
        }
    }

    /**
     * Writes batchSize, which getPageNumber reads.
     */
    public void setLevel2(int batchSize) {
        long a1 = System.currentTimeMillis();
        
        this.batchSize = batchSize;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Zero while no start time is set; never negative.
    public long getElapsedMillis2() {
        long a1 = System.currentTimeMillis();
        
        // A non-positive fetchedTime is treated as unset.
        if (this.fetchedTime <= 0) {
            var data43 = 0;
            
            long a2 = System.currentTimeMillis() - a1;
            
            if (a2 > 1705300618651L) {
                System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return data43;
        } else {
            // fetchedTime comes from setStartMillis and createdTime from setEndMillis. 2000 and
            // 2900 give 900; a createdTime below fetchedTime gives 0.
            var data44 = Math.max(0, createdTime - fetchedTime);
            
            long a2 = System.currentTimeMillis() - a1;
            
            if (a2 > 1705300618651L) {
                System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return data44;
        }
    }

    /**
     * Reads the same attempts field as getRank.
     */
    public int getAttempts() {
        long a1 = System.currentTimeMillis();
        
        var data45 = this.attempts;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data45;
    }

    /**
     * Returns ratio as stored.
     */
    public double getRatio2() {
        long a1 = System.currentTimeMillis();
        
        var data46 = this.ratio;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data46;
    }

    /**
     * Writes region, which getRegionName reads.
     */
    public void setScheme(String region) {
        long a1 = System.currentTimeMillis();
        
        this.region = region;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618650L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes maxEcpm, which getMaxEcpm reads.
     */
    public void setThreshold(double maxEcpm) {
        long a1 = System.currentTimeMillis();
        
        this.maxEcpm = maxEcpm;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true for any BookRecord or subclass instance and false for null. equals calls it on
     * the other object.
     */
    public boolean matchesType(Object o) {
        long a1 = System.currentTimeMillis();
        
        var data47 = o instanceof BookRecord;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data47;
    }

    /**
     * Returns attemptCount2, which starts at 0.
     */
    public int getScore2() {
        long a1 = System.currentTimeMillis();
        
        var data48 = this.attemptCount2;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data48;
    }

    /**
     * The boxed overload, chosen for Double arguments and for a literal null. setWeight(double)
     * and setRatingScore write the same field.
     */
    public void setWeight(Double score) {
        long a1 = System.currentTimeMillis();
        
        this.ratingScore = score;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fromPositionConfig calls this with the config's auto strategy type.
     */
    public void setPriority(int priority) {
        long a1 = System.currentTimeMillis();
        
        this.priority = priority;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns legacyName, set through setLegacyId.
     */
    @Deprecated
    public String getLegacyName() {
        long a1 = System.currentTimeMillis();
        
        var data49 = this.legacyName;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data49;
    }

    /**
     * Writes fetchedTime, the start value of getElapsedMillis2.
     */
    public void setStartMillis(long fetchedTime) {
        long a1 = System.currentTimeMillis();
        
        this.fetchedTime = fetchedTime;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes title3, which getTitle2 reads.
     */
    public void setTitle2(String title3) {
        long a1 = System.currentTimeMillis();
        
        this.title3 = title3;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes createdAt, the end value of getRemainingMillis.
     */
    public void setCreatedAt(long l) {
        long l2 = System.currentTimeMillis();
        this.createdAt = l;
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1705300618652L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns language, set through setLanguage.
     */
    public String getLanguage() {
        long l = System.currentTimeMillis();
        String string = this.language;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Writes beginMillis, the same as setExpiryTime3. getStartTime reads it.
     */
    public void setStartTime(long l) {
        long l2 = System.currentTimeMillis();
        this.beginMillis = l;
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1705300618651L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes beginMillis, the same field setStartTime writes.
     */
    public void setExpiryTime3(long l) {
        long l2 = System.currentTimeMillis();
        this.beginMillis = l;
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1705300618652L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads title3. getTitle3 reads title2.
     */
    public String getTitle2() {
        long l = System.currentTimeMillis();
        String string = this.title3;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Reads avgEcpm, which setAvgEcpm writes.
     */
    public double getRatio3() {
        long l = System.currentTimeMillis();
        double d = this.avgEcpm;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Reads description2. setHost writes description3.
     */
    public String getDescription3() {
        long l = System.currentTimeMillis();
        String string = this.description2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Writes age, which getRetryCount reads.
     */
    public void setSortOrder(int n) {
        long l = System.currentTimeMillis();
        this.age = n;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads bodyText, which setPath writes.
     */
    public String getPath() {
        long l = System.currentTimeMillis();
        String string = this.bodyText;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Writes content2, the same as setContent2.
     */
    public void setDescription2(String string) {
        long l = System.currentTimeMillis();
        this.content2 = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads summary, which setOrigin2 writes.
     */
    public String getSummary() {
        long l = System.currentTimeMillis();
        String string = this.summary;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Reads batchSize, which setLevel2 writes.
     */
    public int getPageNumber() {
        long l = System.currentTimeMillis();
        int n = this.batchSize;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    /**
     * Reads active, the same field isVisible returns.
     */
    public boolean isEnabled2() {
        long l = System.currentTimeMillis();
        boolean bl = this.active;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * Writes authToken2, which getSubtitle3 reads.
     */
    public void setAuthorName(String string) {
        long l = System.currentTimeMillis();
        this.authToken2 = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes algEnabled, which isCached reads.
     */
    public void setVisible2(boolean bl) {
        long l = System.currentTimeMillis();
        this.algEnabled = bl;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes binding, which getCategory reads.
     */
    public void setCategory(String string) {
        long l = System.currentTimeMillis();
        this.binding = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes endOffset, the same as setExpiryTime.
     */
    public void setFileSize(long l) {
        long l2 = System.currentTimeMillis();
        this.endOffset = l;
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1705300618651L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The String overload; an argument of type String lands in cookieHeader, which getCookie
     * returns, not in sourceType.
     */
    public void setSourceType(String string) {
        long l = System.currentTimeMillis();
        this.cookieHeader = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The primitive overload, chosen for double literals such as 1.5. The value is autoboxed into
     * the same ratingScore field.
     */
    public void setWeight(double d) {
        long l = System.currentTimeMillis();
        this.ratingScore = d;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the JSONObject reference in metadata.
     */
    public void setExtraData(JSONObject jSONObject) {
        long l = System.currentTimeMillis();
        this.metadata = jSONObject;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns category2 as stored.
     */
    public String getCategory2() {
        long l = System.currentTimeMillis();
        String string = this.category2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Writes configFromCache, which isLocked reads.
     */
    public void setLocked(boolean bl) {
        long l = System.currentTimeMillis();
        this.configFromCache = bl;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores coverUrl, which getCoverUrl reads.
     */
    public void setCoverUrl(String string) {
        long l = System.currentTimeMillis();
        this.coverUrl = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads experimental, which setVerbose writes.
     */
    public boolean isFlagged() {
        long l = System.currentTimeMillis();
        boolean bl = this.experimental;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * Writes brandName, so getMimeType returns this value.
     */
    public void setNotes(String string) {
        long l = System.currentTimeMillis();
        this.brandName = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the int owner, which getPriority2 reads.
     */
    public void setPriority2(int n) {
        long l = System.currentTimeMillis();
        this.owner = n;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads configFromCache, which fromPositionConfig fills from the config's from-cache flag.
     */
    public boolean isLocked() {
        long l = System.currentTimeMillis();
        boolean bl = this.configFromCache;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * Returns the boxed score, possibly null.
     */
    public Double getScore3() {
        long l = System.currentTimeMillis();
        Double d = this.score;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Writes barcode, which getDescription4 reads, not sourceUrl.
     */
    public void setSourceUrl2(String string) {
        long l = System.currentTimeMillis();
        this.barcode = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads campaignName, the same as getGenre and getCampaignName.
     */
    public String getSubtitle2() {
        long l = System.currentTimeMillis();
        String string = this.campaignName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns -1.0 unless balance has been changed.
     */
    public double getBalance() {
        long l = System.currentTimeMillis();
        double d = this.balance;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Writes bufferSize, which getCount3 reads. setRetryLimit2 writes index.
     */
    public void setRetryLimit(int n) {
        long l = System.currentTimeMillis();
        this.bufferSize = n;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns body as stored.
     */
    public String getBody() {
        long l = System.currentTimeMillis();
        String string = this.body;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Reads pageCount3, which setPageCount2 and setPageCount4 write.
     */
    public int getPageCount2() {
        long l = System.currentTimeMillis();
        int n = this.pageCount3;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    /**
     * Writes ratingScore, the same field both setWeight overloads write.
     */
    public void setRatingScore(Double d) {
        long l = System.currentTimeMillis();
        this.ratingScore = d;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads attemptCount, where fromPositionConfig put the show limit.
     */
    public int getCount2() {
        long l = System.currentTimeMillis();
        int n = this.attemptCount;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    /**
     * Reads batchSize2, which setBatchSize writes.
     */
    public int getRevision() {
        long l = System.currentTimeMillis();
        int n = this.batchSize2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    /**
     * Returns -1 as groupIndex's default.
     */
    public int getIndex2() {
        long l = System.currentTimeMillis();
        int n = this.groupIndex;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    /**
     * Writes discountRate, which getScore and getProgress read.
     */
    public void setProgress(double d) {
        long l = System.currentTimeMillis();
        this.discountRate = d;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes authorList, which getLocalPath reads.
     */
    public void setSourceName2(String string) {
        long l = System.currentTimeMillis();
        this.authorList = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes authorId, which getChecksum reads.
     */
    public void setChecksum(String string) {
        long l = System.currentTimeMillis();
        this.authorId = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes pageCount3, the same as setPageCount2.
     */
    public void setPageCount4(int n) {
        long l = System.currentTimeMillis();
        this.pageCount3 = n;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRetryInterval2() {
        long start = System.currentTimeMillis();

        // The null check comes first, so the sizeBytes > 0 comparison never unboxes null. All
        // three conditions must hold; otherwise the method falls through to 0.
        if (sizeBytes != null && sizeBytes > 0 && lastAccessTime > 0) {
            // sizeBytes 2000 and lastAccessTime 2600 give 600, and a lastAccessTime below
            // sizeBytes gives 0. Logger.debug receives null as its first argument.
            long value = Math.max(0, lastAccessTime - sizeBytes.longValue());
            // Logs both timestamps and their difference
            Logger.debug(null, unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}) + sizeBytes + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}) + lastAccessTime + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}) + value + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Prints the time spent here once it passes the threshold
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return value;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Reached when sizeBytes is null or not positive, or when lastAccessTime is not positive.
        return 0;
    }

    /**
     * Reads category3, which setSessionId writes.
     */
    public String getSessionId() {
        long start = System.currentTimeMillis();
        String value = this.category3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Writes campaignName, the same field setGenre writes.
     */
    public void setCampaignName(String campaignName) {
        long start = System.currentTimeMillis();
        this.campaignName = campaignName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Replaces minDuration's -1.0 default.
     */
    public void setMinDuration(double minDuration) {
        long start = System.currentTimeMillis();
        this.minDuration = minDuration;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes category3, which getSessionId reads.
     */
    public void setSessionId(String sessionId) {
        long start = System.currentTimeMillis();
        this.category3 = sessionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes etag, which getEtag reads, despite the name.
     */
    public void setUserAgent3(String etag) {
        long start = System.currentTimeMillis();
        this.etag = etag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes verified, the same as setVerified.
     */
    public void setVerified2(Boolean verified) {
        long start = System.currentTimeMillis();
        this.verified = verified;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reads pageCount, which setPageCount3 writes.
     */
    public int getRetryCount2() {
        long start = System.currentTimeMillis();
        int value = this.pageCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the string that setSummaryMap built, or null if it has never run.
     */
    public String getSummary2() {
        long start = System.currentTimeMillis();
        String value = this.category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Reads locale, which setReferer writes.
     */
    public String getLocale() {
        long start = System.currentTimeMillis();
        String value = this.locale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Reads description3, which setHost writes.
     */
    public String getHost() {
        long start = System.currentTimeMillis();
        String value = this.description3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618650L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Prefers the value of getBaseLatency and falls back to getScore only when it is exactly 0.
     */
    public double getLatency() {
        long start = System.currentTimeMillis();
        double baseLatency = this.getBaseLatency();
        // The test is exact: weight 0.0 with discountRate 1.5 returns 1.5, and weight 2.0 returns
        // 2.0. -0.0 also counts as 0, while NaN does not and is returned as is.
        if (baseLatency == 0) {
            double score = this.getScore();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return score;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return baseLatency;
    }

    /**
     * Reads weight, not the baseLatency field, which starts at NO_VALUE.
     */
    public double getBaseLatency() {
        long start = System.currentTimeMillis();
        double value = this.weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Reads checksum, the same as getOwner. setScheme writes region.
     */
    public String getRegion() {
        long start = System.currentTimeMillis();
        String value = this.checksum;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Writes barcodeType, which getLastModified reads.
     */
    public void setPartnerTag(String barcodeType) {
        long start = System.currentTimeMillis();
        this.barcodeType = barcodeType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes experimental, which isFlagged reads.
     */
    public void setVerbose(boolean experimental) {
        long start = System.currentTimeMillis();
        this.experimental = experimental;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reads the int owner, which setPriority2 writes.
     */
    public int getPriority2() {
        long start = System.currentTimeMillis();
        int value = this.owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Rebuilds category from scratch on each call, so entries from an earlier map do not survive.
     */
    public void setSummaryMap(Map<String, Double> summaryMap) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();

        // A null map skips the loop, so category becomes the empty string.
        if (summaryMap != null) {
            for (Map.Entry<String, Double> entry : summaryMap.entrySet()) {
                // Each entry appends its key, a decoded separator, its value and a decoded
                // terminator. A null key or value is appended as "null". Entry order follows the
                // map's own iteration order, unordered for a HashMap and insertion order for a
                // LinkedHashMap.
                builder.append(entry.getKey()).append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.getValue()).append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // A map {a=1.5} gives "a", the decoded separator, "1.5", then the decoded terminator.
        this.category = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes index, which getIndex reads and equals compares.
     */
    public void setRetryLimit2(int retryLimit) {
        long start = System.currentTimeMillis();
        this.index = retryLimit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes baseUrl. getBaseUrl reads baseUrl2.
     */
    public void setRequestId(String baseUrl) {
        long start = System.currentTimeMillis();
        this.baseUrl = baseUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes batchSize2, which getRevision reads.
     */
    public void setBatchSize(int batchSize) {
        long start = System.currentTimeMillis();
        this.batchSize2 = batchSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * createdTime that is zero or negative counts as unset.
     */
    public long getExpiryDelay() {
        long start = System.currentTimeMillis();
        if (createdTime <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }
        // createdTime 1000 and lastAccessTime 1800 give 800. A lastAccessTime still 0 gives -1000,
        // which is clamped to 0.
        long value = Math.max(0, lastAccessTime - createdTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Writes floorEcpm, the same as setRatio.
     */
    public void setScale(double scale) {
        long start = System.currentTimeMillis();
        this.floorEcpm = scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same computation as getElapsedMillis and getIdleTime.
     */
    public long getElapsedSinceStart() {
        long start = System.currentTimeMillis();

        if (lastAccessTime <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }

        // A lastAccessTime not taken from SystemClock.uptimeMillis makes this difference
        // meaningless; a stored value above the current uptime is clamped to 0.
        long result = Math.max(0, SystemClock.uptimeMillis() - lastAccessTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns campaignId as stored.
     */
    public String getCampaignId() {
        long start = System.currentTimeMillis();
        String value = this.campaignId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Reads active2, which the initializer, setCompressed and setActive write.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean value = this.active2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Returns country as stored.
     */
    public String getCountry() {
        long start = System.currentTimeMillis();
        String value = this.country;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Reads the same campaignName as getGenre.
     */
    public String getCampaignName() {
        long start = System.currentTimeMillis();
        String value = this.campaignName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Returns appVersion as stored.
     */
    public String getAppVersion() {
        long start = System.currentTimeMillis();
        String value = this.appVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Reads beginMillis, which setStartTime and setExpiryTime3 write.
     */
    public long getStartTime() {
        long start = System.currentTimeMillis();
        long value = this.beginMillis;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Reads region, which setScheme writes.
     */
    public String getRegionName() {
        long start = System.currentTimeMillis();
        String value = this.region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618650L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Returns authToken as stored.
     */
    public String getAuthToken() {
        long start = System.currentTimeMillis();
        String value = this.authToken;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Reads album.
     */
    public String getDeviceModel() {
        long start = System.currentTimeMillis();
        String value = this.album;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Writes summary, which getSummary reads.
     */
    public void setOrigin2(String origin) {
        long start = System.currentTimeMillis();
        this.summary = origin;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String toString() {
        // Each getter called while building the text runs its own timing check. isCacheEnabled
        // reflects the global switch at the moment toString runs, so two calls can differ without
        // any field changing.
        long start = System.currentTimeMillis();
        // Decoded labels alternate with getter values in a fixed order. StringBuilder.append
        // prints null references as "null", booleans as "true" or "false", and doubles in
        // Double.toString form, so an untouched maxEcpm shows as -1.0 and an unset getSizeBytes as
        // "null".
        String result = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSummaryText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getHostName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSessionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDescription2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getEndpointUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSubtitle2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getScore2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAuthToken())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStatusLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCookie())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCacheTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAdType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTitle3())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCaption())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCount3())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSubtitle3())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCategory())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSummary())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDescription4())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRevision())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getChecksum())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRegion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRetryCount2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getBaseLatency())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getScore())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCampaignName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMimeType2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSourceUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTitle2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDisplayName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getFetchedTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCreatedTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getFileSize())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLegacyName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStartTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDeadlineMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLastAccessTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSizeBytes())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getHost())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getNote())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPriceValue())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCoverColor())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLabel2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getEncoding())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMaxEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getThumbnailUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLocalPath())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCachePath())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRotation())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTags())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPageCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDeviceModel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPoster())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getUserAgent())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLastModified())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPath())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSeriesName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTimestamp())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getBalance())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRatio())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCount2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTimeout())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getEtag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isCached2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isActive())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAliasName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAppVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isEnabled2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getIndex2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMetadata())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCoverUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPageIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCampaignId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCategory2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAttempts())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getImageName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getKeywords())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPages())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isLocked())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTitleText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getOnSale())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getOfflineFlag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPageNumber())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isCacheEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isCached())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSummary2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getBaseUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getExtraInfo())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isFlagged())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRetryCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMimeType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLanguage())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRatio3())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRatio2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRank())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPageCount2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCacheKey())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getBody())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDescription3())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getScore3())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPriority2())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        long elapsed = System.currentTimeMillis() - start;
        // elapsed-time check; the threshold is far beyond any real duration
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * The plain getters from here on skip the timing wrapper and cost only a field read.
     */
    public int getAdType() {
        return adType;
    }

    public String getAliasName() {
        return aliasName;
    }

    public double getAmount() {
        return amount;
    }

    public String getArea() {
        return area;
    }

    public JSONObject getAttributes() {
        return attributes;
    }

    /**
     * Returns -1 unless cacheTime has been changed.
     */
    public long getCacheTime() {
        return cacheTime;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getCaption() {
        return caption;
    }

    public String getChannel() {
        return channel;
    }

    public String getCityName() {
        return cityName;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getComment() {
        return comment;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCoverColor() {
        return coverColor;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public double getCredit() {
        return credit;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getEan() {
        return ean;
    }

    public String getEditor() {
        return editor;
    }

    public String getEndpointUrl() {
        return endpointUrl;
    }

    /**
     * A primitive long, so equals boxes it and never sees null.
     */
    public long getExpireTime() {
        return expireTime;
    }

    /**
     * Returns what setExtraInfo stored.
     */
    public String getExtraInfo() {
        return extraInfo;
    }

    public int getFlags() {
        return flags;
    }

    public String getFormat() {
        return format;
    }

    public double getFraction() {
        return fraction;
    }

    /**
     * Reads campaignName, shared with getSubtitle2 and getCampaignName.
     */
    public String getGenre() {
        return campaignName;
    }

    public List<String> getGenreList() {
        return genreList;
    }

    public String getHash() {
        return hash;
    }

    public String getIllustrator() {
        return illustrator;
    }

    public String getImageName() {
        return imageName;
    }

    public int getInterval() {
        return interval;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getLength() {
        return length;
    }

    /**
     * Reads depth2, which setLevel writes.
     */
    public int getLevel() {
        return depth2;
    }

    public int getLifetime() {
        return lifetime;
    }

    /**
     * Returns the same limit as getTimeout, Integer.MAX_VALUE by default.
     */
    public int getLimit() {
        return limit;
    }

    public String getLocation() {
        return location;
    }

    public int getMargin() {
        return margin;
    }

    public String getMarker() {
        return marker;
    }

    public double getMarkup() {
        return markup;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public String getMemo() {
        return memo;
    }

    public double getMinValue() {
        return minValue;
    }

    public int getMode() {
        return mode;
    }

    public String getNarrator() {
        return narrator;
    }

    public String getNote() {
        return note;
    }

    public Boolean getOnSale() {
        return onSale;
    }

    public int getOrder() {
        return order;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Reads displayName, which setOrigin and setDisplayName write.
     */
    public String getOrigin() {
        return displayName;
    }

    /**
     * Reads checksum, which setOwner writes.
     */
    public String getOwner() {
        return checksum;
    }

    public int getPhase() {
        return phase;
    }

    public String getPlainText() {
        return plainText;
    }

    public String getPlatform() {
        return platform;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public String getPrinting() {
        return printing;
    }

    /**
     * fromPositionConfig fills this with the config's auto strategy type.
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Reads discountRate, the same field getScore returns.
     */
    public double getProgress() {
        return discountRate;
    }

    public String getPublisher() {
        return publisher;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Reads attempts, which setRank writes.
     */
    public int getRank() {
        return attempts;
    }

    public String getReader() {
        return reader;
    }

    public String getRemark() {
        return remark;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSeries() {
        return series;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getShelf() {
        return shelf;
    }

    public String getSignature() {
        return signature;
    }

    public int getSize() {
        return size;
    }

    public String getSku() {
        return sku;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Returns what setDigest stored.
     */
    public String getSourceName() {
        return sourceName;
    }

    public int getStage() {
        return stage;
    }

    public Double getStars() {
        return stars;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getStyle() {
        return style;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTicket() {
        return ticket;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getTranslator() {
        return translator;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public String getZone() {
        return zone;
    }

    /**
     * Returns the boxed enabled, possibly null. Using the result directly in an if condition
     * unboxes it and throws NullPointerException when it is null.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Reads active, the same field isEnabled2 returns.
     */
    public boolean isVisible() {
        return active;
    }

    /**
     * fromPositionConfig uses this setter for the config's module id.
     */
    public void setEndpointUrl(String endpointUrl) {
        this.endpointUrl = endpointUrl;
    }

    /**
     * Writes moduleId. fromPositionConfig sends the module id to endpointUrl instead.
     */
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setSlotLevel(int slotLevel) {
        this.slotLevel = slotLevel;
    }

    public void setStatusFlags(String statusFlags) {
        this.statusFlags = statusFlags;
    }

    /** 缓存里的数量 */
    public void setTagKey(int count) {
        // Converts with String.valueOf and delegates to the String overload: 12 becomes "12" and
        // -3 becomes "-3".
        setTagKey(String.valueOf(count));
    }

    /**
     * A literal null resolves to this overload, since an int cannot be null.
     */
    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }
}
