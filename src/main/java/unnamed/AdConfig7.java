/*
 * Holds one ad position's request-funnel record as plain mutable fields; apart from the getters
 * and setters, only the request timestamps and the load-time gap are derived. markRequestTime
 * moves the previous request time into requestStartTime. getLastFetchTime measures from the value
 * given to setLastLoadTime up to the latest request time, so a request must be marked before the
 * gap is read. No field is guarded against concurrent access.
 */
package unnamed;

/**
 * 一个广告位的请求漏斗记录（AdPositionLoader 填写，EventReporter2 上报）。
 */
public class AdConfig7 {
    private String positionKey;
    private String tagValue;
    private String placementKey;
    private String lastRecordKey;
    private int stateCode;
    private int loadState;
    /**
     * Reads -1 until setResultCode is called, so a record with no result can be told apart from
     * one whose result was 0.
     */
    private int resultCode = -1;
    private int resultValue;
    private int resultStatus;
    private String resultName;
    private int errorCode;
    private int failureCode;
    private int loaderResult;
    private boolean loading;
    private boolean loaded;
    private String strategyId;
    private int strategyType;
    private long timeoutMillis;
    private String sourceName;
    private String sourceId;
    /**
     * Reads -1.0 until setEcpm is called, so a price of 0 stays distinct from having no price.
     */
    private double ecpm = -1.0;
    private String sessionKey;
    private String cacheStatusFlag;
    private String cacheStatus;
    private int requestType;
    /**
     * Boxed, so it stays null until setFirstRequestTime is called, unlike the primitive times,
     * which default to 0.
     */
    private Long firstRequestTime;
    /**
     * Neither this nor currentTime has a setter; only markRequestTime changes them.
     */
    private long requestStartTime;
    private long currentTime;
    private long lastLoadTime;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String adSourceTag;
    private int priority;

    /** 本次请求的时间：上次请求的时间留作间隔 */
    public void markRequestTime(long time) {
        // The old currentTime must be copied before it is overwritten. Example: calls with 1000
        // and then 1500 leave requestStartTime at 1000 and currentTime at 1500; after the first
        // call alone, requestStartTime is still 0.
        requestStartTime = currentTime;
        currentTime = time;
    }

    /** 距上次开始加载（beginLoad）的时间，没有加载过时为 -1 */
    public long getLastFetchTime() {
        // Example: lastLoadTime 1200 and currentTime 1500 give 300. A lastLoadTime of 0 or below
        // gives -1. The result is negative when the load time is later than the last marked
        // request.
        return lastLoadTime > 0 ? currentTime - lastLoadTime : -1;
    }

    /** 没有缓存状态时用缓存标记 */
    public String getDefaultCacheStatus() {
        // Returns the flag field whatever cacheStatus holds; the caller decides when to fall back
        // to it.
        return cacheStatusFlag;
    }

    /** 加载结果（日志用） */
    public int getListener() {
        // Gives the same value as getLoaderResult.
        return loaderResult;
    }

    public String getPositionKey() { return positionKey; }
    public void setPositionKey(String positionKey) { this.positionKey = positionKey; }
    public String getTagValue() { return tagValue; }
    public void setTagValue(String tagValue) { this.tagValue = tagValue; }
    public String getPlacementKey() { return placementKey; }
    public void setPlacementKey(String placementKey) { this.placementKey = placementKey; }
    public String getLastRecordKey() { return lastRecordKey; }
    public void setLastRecordKey(String lastRecordKey) { this.lastRecordKey = lastRecordKey; }
    public int getStateCode() { return stateCode; }
    public void setStateCode(int stateCode) { this.stateCode = stateCode; }
    public int getLoadState() { return loadState; }
    public void setLoadState(int loadState) { this.loadState = loadState; }
    public int getResultCode() { return resultCode; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public int getResultValue() { return resultValue; }
    public void setResultValue(int resultValue) { this.resultValue = resultValue; }
    public int getResultStatus() { return resultStatus; }
    public void setResultStatus(int resultStatus) { this.resultStatus = resultStatus; }
    public String getResultName() { return resultName; }
    public void setResultName(String resultName) { this.resultName = resultName; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public int getFailureCode() { return failureCode; }
    public void setFailureCode(int failureCode) { this.failureCode = failureCode; }
    public int getLoaderResult() { return loaderResult; }
    public void setLoaderResult(int loaderResult) { this.loaderResult = loaderResult; }
    public boolean isLoading() { return loading; }
    public void setLoading(boolean loading) { this.loading = loading; }
    public boolean isLoaded() { return loaded; }
    public void setLoaded(boolean loaded) { this.loaded = loaded; }
    public String getStrategyId() { return strategyId; }
    public void setStrategyId(String strategyId) { this.strategyId = strategyId; }
    public int getStrategyType() { return strategyType; }
    public void setStrategyType(int strategyType) { this.strategyType = strategyType; }
    public long getTimeoutMillis() { return timeoutMillis; }
    public void setTimeoutMillis(long timeoutMillis) { this.timeoutMillis = timeoutMillis; }
    public String getSourceName() { return sourceName; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public double getEcpm() { return ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public String getSessionKey() { return sessionKey; }
    public void setSessionKey(String sessionKey) { this.sessionKey = sessionKey; }
    public String getCacheStatusFlag() { return cacheStatusFlag; }
    public void setCacheStatusFlag(String cacheStatusFlag) { this.cacheStatusFlag = cacheStatusFlag; }
    public String getCacheStatus() { return cacheStatus; }
    public void setCacheStatus(String cacheStatus) { this.cacheStatus = cacheStatus; }
    public int getRequestType() { return requestType; }
    public void setRequestType(int requestType) { this.requestType = requestType; }
    public Long getFirstRequestTime() { return firstRequestTime; }
    public void setFirstRequestTime(Long firstRequestTime) { this.firstRequestTime = firstRequestTime; }
    /**
     * The request time before the latest one, as shifted by markRequestTime; it stays 0 until the
     * second call.
     */
    public long getRequestStartTime() { return requestStartTime; }
    public long getCurrentTime() { return currentTime; }
    public long getLastLoadTime() { return lastLoadTime; }
    public void setLastLoadTime(long lastLoadTime) { this.lastLoadTime = lastLoadTime; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public String getAdSourceTag() { return adSourceTag; }
    public void setAdSourceTag(String adSourceTag) { this.adSourceTag = adSourceTag; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
}
