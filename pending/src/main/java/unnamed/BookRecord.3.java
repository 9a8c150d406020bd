package unnamed;

import java.util.List;

import org.json.JSONObject;

public class BookRecord extends ItemModel {
    public static final int STATUS_WONT_FIX = 1;
    public static final int STATUS_FIXING = 4;
    public static final int KIND_BASIC = 1;
    public static final int STATUS_TO_BE_FIXED = 2;
    public static final int STATUS_FIXED = 3;
    public static final int KIND_ADVANCED = 3;
    public static final int STATUS_UNKNOWN = 0;
    public static final int KIND_STANDARD = 2;
    public static final int LEVEL_STANDARD = 2;
    public static final int LAYOUT_GRID = 2;
    public static final int LEVEL_LOW = 1;
    public static final int KIND_FULL = 4;
    public static final int KIND_NONE = 0;
    public static final int NO_VALUE = -1;
    public static final int LEVEL_FULL = 4;
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ALG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TOKEN_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String title3;
    private String authToken;
    private int depth;
    private String summary;
    private Long sizeBytes;
    private int depth2;
    private String checksum;
    private String description3;
    private List<String> tags;
    private Double ratingScore;
    private String title2;
    private int editionNumber;
    private JSONObject metadata;
    private String authToken2;
    private long createdTime;
    private int pageCount;
    private String category2;
    private String sourceName;
    private String category;
    private String notes;
    private Boolean approved;
    private String barcode2;
    private int pageCount2;
    private String coverUrl;
    private String baseUrl;
    private String barcode;
    private String baseUrl2;
    private String avatarUrl;
    private String cookie;
    private List<String> tagList;
    private long fetchedTime;
    private String country;
    private String content2;
    private String appVersion;
    private String album;
    private boolean algEnabled;
    private String authorUrl;
    private Boolean enabled2;
    private String displayName;
    private String deviceId;
    private int batchSize;
    private boolean deleted;
    private String coverPath;
    private int batchSize2;
    private long lastAccessTime;
    private String region;
    private String ageRating;
    private String fileName;
    private String authorList;
    private boolean active;
    private long durationMs;
    private int bufferSize;
    private String coverColor;
    private double ratio;
    private String bodyText;
    private long endOffset;
    private String category3;
    private String authorId;
    private String caption;
    private int loanCount;
    private String cookieHeader;
    private boolean experimental;
    private String cachePath;
    private String binding;
    private String city;
    private int attemptCount;
    private String brandName;
    private int age;
    private Boolean verified;
    private String barcodeType;
    private long beginMillis;
    private int attempts;
    private int retryCount;
    private long createdAt;
    private boolean archived;
    private String extraInfo;
    private String campaignName;
    private String campaignId;
    @Deprecated
    private String legacyName;
    private String subtitle;
    private double discountRate;
    private String label;
    private long cacheTime = -1L;
    private double minDuration = -1.0;
    private double maxEcpm = -1.0;
    private double balance = -1.0;
    private double floorEcpm = -1.0;
    private int attemptCount2 = 0;
    private int groupIndex = -1;
    private boolean cacheEnabled = AdConfigManager2.isCacheEnabled();

    @Override
    public boolean equals(Object o) {
        // every exit prints the elapsed time once it passes the threshold
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof BookRecord)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        BookRecord other = (BookRecord) o;
        if (!other.matchesType(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!super.equals(o)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getScore() != other.getScore()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (Double.compare(getFraction(), other.getFraction()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (getOrigin() != other.getOrigin()) {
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
        if (getLimit() != other.getLimit()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getVersion() != other.getVersion()) {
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
        if (getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority2() != other.getPriority2()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
