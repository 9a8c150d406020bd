/*
 * Plain public-field record of one ad source; it holds classes, not instances.
 */
package unnamed;

/**
 * 一个广告平台的接入配置：平台名、SDK 版本、创建加载器的类和广告源（SDK 初始化）的类
 */
public class AdSourceConfig {
    public String sourceId;
    public int targetCode;
    public String targetName;
    /** AdLoaderCreator 的实现类 */
    public Class<?> creatorClass;
    /** BaseLoader 的实现类 */
    public Class<?> strategyClass;
}
