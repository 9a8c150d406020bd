/*
 * A mutable per-loader record that gathers identity (source, ad type, tag, placement, sort order),
 * outcome (status and error) and timestamps as a load proceeds. Several aliases write the same
 * timestamp fields. getLatency derives the load time from the start and finish stamps only.
 */
package unnamed;

/**
 * 一个加载器的统计记录：来源、广告类型、排序、各阶段时间
 */
public class AdStatistics {
    private String sourceKey;
    private String adTypeName;
    private String tag;
    private String placementId;
    private String subtitle3;
    private String sortOrder;
    /**
     * The four stamps are caller-supplied longs that must use one clock, since getLatency
     * subtracts them; 0 means not yet set.
     */
    private long loadStartTime;
    private long requestTime;
    private long finishTime;
    private long bidFinishTime;
    private int status;
    private int errorCode;
    private String errorMessage;
    /** 展示校验：触摸重复、页面已释放、记录结果 */
    private boolean verified;
    private boolean favorite;
    private boolean enabled2;

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setEnabled2(boolean enabled2) {
        this.enabled2 = enabled2;
    }

    public boolean isEnabled2() {
        return enabled2;
    }

    /** 展示校验记录用的 key：广告源 + 广告类型 */
    public String getAppVersion() {
        // Joins with an underscore: source "src" and type "banner" give "src_banner"; an unset
        // field appears as "null" in the key.
        return sourceKey + "_" + adTypeName;
    }

    /**
     * Same key as getAppVersion.
     */
    public String getLegacyName() {
        return getAppVersion();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Code and message are set together, so they always describe the same failure.
     */
    public void setError(int code, String message) {
        this.errorCode = code;
        this.errorMessage = message;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public void setAdTypeName(String adTypeName) {
        this.adTypeName = adTypeName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getSubtitle3() {
        return subtitle3;
    }

    public void setSubtitle3(String subtitle3) {
        this.subtitle3 = subtitle3;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        // The int form is stored as its decimal text, so 3 and "3" yield the same getSortOrder.
        this.sortOrder = String.valueOf(sortOrder);
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setBidFinishTime(long bidFinishTime) {
        this.bidFinishTime = bidFinishTime;
    }

    public long getBidFinishTime() {
        return bidFinishTime;
    }

    /** 加载耗时（毫秒），未结束为 -1 */
    public long getLatency() {
        // Needs both stamps positive: start 1000 and finish 1350 give 350, while a missing start
        // or finish gives -1; requestTime and bidFinishTime play no part.
        return finishTime > 0 && loadStartTime > 0 ? finishTime - loadStartTime : -1;
    }

    public void setStartTime(long time) {
        // setStartTime, markStart and setLoadStartTime all write loadStartTime.
        markStart(time);
    }

    public void markStart(long time) {
        loadStartTime = time;
    }

    public void markRequested(long time) {
        requestTime = time;
    }

    /**
     * markEnd and setFinishTime both write finishTime, which getLatency reads.
     */
    public void markEnd(long time) {
        finishTime = time;
    }

    public long getRequestTime() {
        return requestTime;
    }
}
