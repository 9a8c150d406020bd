/*
 * Immutable snapshot of an AdLoader, taken once at construction, so later changes to the loader do
 * not show through these getters.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 一次请求交回的广告：来源、价格和缓存标记（AdPositionLoader 记到下一次请求的漏斗里）。
 */
public class HandlerRecord {
    private final String label;
    private final String sourceName;
    private final String sourceId;
    private final double summary;
    private final String detail;

    /**
     * The loader must not be null, because every field is read from it here and nowhere else.
     */
    public HandlerRecord(AdLoader loader) {
        this.label = loader.getRequestId();
        this.sourceName = loader.getSourceName();
        this.sourceId = loader.getSourceId();
        // The eCPM is kept as summary, and the cache flag is stored as the text "true" or "false"
        // in detail.
        this.summary = loader.getEcpm();
        this.detail = String.valueOf(loader.isFromCache());
    }

    public String getLabel() {
        return label;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public double getSummary() {
        return summary;
    }

    public String getDetail() {
        return detail;
    }
}
