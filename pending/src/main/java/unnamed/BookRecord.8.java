package unnamed;

import java.util.List;

import org.json.JSONObject;

public class BookRecord extends ItemModel {

    public static final int LEVEL_LOW = 1;
    public static final int KIND_EXTENDED = 4;
    public static final int KIND_BASIC = 1;
    public static final int LAYOUT_GRID = 2;
    public static final int PRIORITY_HIGH = 3;
    public static final int LEVEL_PREMIUM = 3;
    public static final int SORT_NONE = 0;
    public static final int LEVEL_STANDARD = 2;
    public static final int SORT_ASC = 2;
    public static final int SORT_BY_DATE = 2;
    public static final int LEVEL_BASIC = 1;
    public static final int LEVEL_HIGH = 4;
    public static final int KIND_NONE = 0;
    public static final int NO_VALUE = -1;
    public static final int KIND_FULL = 4;
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ALG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String title;
    private String subTitle;
    private int pageCount;
    private String summary;
    private Long sizeBytes;
    private int attempts;
    private String description;
    private String coverUrl;
    private List<String> authorList;
    private Double ratingScore;
    private String coverPath;
    private int bufferSize;
    private JSONObject metadata;
    private String category;
    private long createdTime;
    private int editionNumber;
    private String subCategory;
    private String sourceName;
    private String sourceUrl;
    private String sourceId;
    private Boolean onSale;
    private String checksum;
    private int totalCount;
    private String cacheKey;
    private String mimeType;
    private String fileName;
    private String imageName;
    private String imageId;
    private String displayName;
    private List<String> tags;
    private long lastAccessTime;
    private String authorId;
    private String region;
    private String country;
    private String city;
    private boolean flag;
    private String locale;
    private Boolean locked;
    private String note;
    private String ageRating;
    private int groupCount;
    private boolean found;
    private String offlineFlag;
    private int chapterCount;
    private long syncedAt;
    private String menuLabel;
    private String brandName;
    private String cookie;
    private String endpointUrl;
    private boolean recyclable;
    private long updatedCode;
    private int priority;
    private String deviceModel;
    private double ratio;
    private String eventName;
    private long modifiedTime;
    private String eventTime;
    private String remoteId;
    private String poster;
    private int batchSize;
    private String authToken;
    private boolean active;
    private String userAgent;
    private String version;
    private String categoryType;
    private int retryCount;
    private String siteId;
    private int level;
    private Boolean cached;
    private String supplier;
    private long endTime;
    private int sortMode;
    private int rank;
    private long startTime;
    private boolean synced;
    private String priceValue;
    private String barcode;
    private String channelId;
    @Deprecated
    private String legacyName;
    private String adType;
    private double weight;
    private String body;
    private long cacheTime = NO_VALUE;
    private double maxEcpm = NO_VALUE;
    private double baseLatency = NO_VALUE;
    private double floorEcpm = NO_VALUE;
    private double targetEcpm = NO_VALUE;
    private int attemptCount = 0;
    private int currentIndex = -1;
    private boolean enabled = AdConfigManager2.isCacheEnabled();

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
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

}
