/*
 * Plain data holder of four public string fields, all null until assigned.
 */
package unnamed;

/**
 * 缓存读写失败时上报的信息
 */
public class CacheErrorInfo {
    public String key;
    public String raw;
    public String message;
    public String detail;
}
