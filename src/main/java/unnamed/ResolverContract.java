/*
 * Per channel, one method makes the AdCache2 and another gives the int limit for that channel.
 */
package unnamed;

/**
 * 为一个广告平台通道创建并发上限缓存
 */
public interface ResolverContract {

    AdCache2 createCache(String channel);

    /** 通道的并发上限 */
    int resolvePriority(String channel);
}
