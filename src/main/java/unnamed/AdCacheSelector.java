/*
 * Picks a lazily built AdCache2 for an ad loader by its channel, and each known channel gets its
 * own cache sized from a different field of the current count thresholds. selectCache reads the
 * loader's channel and compares it with four decoded constants in order. On the first use of a
 * branch it builds that branch's cache through one resolver, and any other channel lands in a
 * single shared fallback cache. Every resolver inherits createCache and currentConfig from
 * BaseResolver and supplies only resolvePriority, which reads one threshold field or falls back to
 * 1 when no thresholds are configured. The five cache fields are the only state and live as long
 * as the selector instance.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdCacheSelector {
    /**
     * Each field is filled on first use by selectCache, and the field names do not follow the
     * resolver names: primaryCache is built by SecondaryResolver, secondaryCache by
     * DefaultResolver and defaultCache by PrimaryResolver.
     */
    private AdCache2 primaryCache;
    private AdCache2 secondaryCache;
    private AdCache2 defaultCache;
    /**
     * Shared by every channel that matches none of the four constants, and built with a decoded
     * constant channel rather than the caller's channel.
     */
    private AdCache2 fallbackCache;
    private AdCache2 tertiaryCache;

    /**
     * 解析器抽象基类
     * 创建缓存实例，并用子类解析出的数值设置其容量。
     */
    public abstract static class BaseResolver implements ResolverContract {
        /**
         * Used as the cache size whenever currentConfig yields null, so with no thresholds
         * configured every cache gets a max size of 1.
         */
        public static final int DEFAULT_PRIORITY = 1;

        @Override
        public AdCache2 createCache(String channel) {
            long processStartTime = System.currentTimeMillis();
            // The cache is created for the given channel before its size is known, and the size
            // depends on which subclass's resolvePriority runs; for example, PrimaryResolver with
            // thresholdC = 5 gives a max size of 5.
            AdCache2 cache = new ChannelLoader(channel);
            int priority = resolvePriority(channel);
            cache.setMaxSize(priority);

            // The debug log carries the channel and the chosen size.
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
            long elapsed = System.currentTimeMillis() - processStartTime;
            if (elapsed > 1705300618641L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }

        /**
         * 从当前配置中取出阈值配置，取不到时返回 null
         */
        public AdConfig8.CountThresholds currentConfig() {
            long processStartTime = System.currentTimeMillis();

            // Queried on each call rather than stored. A value comes back only when both the
            // snapshot and its thresholds are non-null, and if either is missing the method
            // returns null.
            AdConfig8 snapshot = PositionConfigCache.getAdSourceRecords();
            if (snapshot != null) {
                final AdConfig8.CountThresholds thresholds = snapshot.thresholds;
                if (thresholds != null) {
                    long elapsed = System.currentTimeMillis() - processStartTime;
                    if (elapsed > 1705300618641L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return thresholds;
                }
            }

            long elapsed = System.currentTimeMillis() - processStartTime;
            if (elapsed > 1705300618641L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * A private constructor still lets the nested resolvers below extend this class, while
         * code outside AdCacheSelector cannot subclass it.
         */
        private BaseResolver() { }
    }

    public static final class PrimaryResolver extends BaseResolver {
        @Override
        public int resolvePriority(String channel) {
            long processStartTime = System.currentTimeMillis();

            AdConfig8.CountThresholds config = currentConfig();
            // Reads thresholdC. This resolver serves the first channel branch of selectCache, and
            // its cache is stored in defaultCache.
            final int result = config != null ? config.thresholdC : DEFAULT_PRIORITY;

            long elapsed = System.currentTimeMillis() - processStartTime;
            if (elapsed > 1705300618641L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        private PrimaryResolver() { }
    }

    public static final class SecondaryResolver extends BaseResolver {
        @Override
        public int resolvePriority(String channel) {
            long processStartTime = System.currentTimeMillis();

            AdConfig8.CountThresholds config = currentConfig();
            // Reads thresholdA. This resolver serves the fourth channel branch, and its cache is
            // stored in primaryCache.
            final int result = config != null ? config.thresholdA : DEFAULT_PRIORITY;

            long elapsed = System.currentTimeMillis() - processStartTime;
            if (elapsed > 1705300618641L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        private SecondaryResolver() { }
    }

    public static final class DefaultResolver extends BaseResolver {
        @Override
        public int resolvePriority(String channel) {
            long processStartTime = System.currentTimeMillis();

            AdConfig8.CountThresholds config = currentConfig();
            // Reads thresholdB. This resolver serves the second channel branch, and its cache is
            // stored in secondaryCache.
            final int result = config != null ? config.thresholdB : DEFAULT_PRIORITY;

            long elapsed = System.currentTimeMillis() - processStartTime;
            if (elapsed > 1705300618641L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        private DefaultResolver() { }
    }

    public static final class TertiaryResolver extends BaseResolver {
        @Override
        public int resolvePriority(String channel) {
            long processStartTime = System.currentTimeMillis();

            AdConfig8.CountThresholds config = currentConfig();
            // Reads thresholdE. This resolver serves the third channel branch, and its cache is
            // stored in tertiaryCache.
            final int result = config != null ? config.thresholdE : DEFAULT_PRIORITY;

            long elapsed = System.currentTimeMillis() - processStartTime;
            if (elapsed > 1705300618642L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        private TertiaryResolver() { }
    }

    public static final class FallbackResolver extends BaseResolver {
        @Override
        public int resolvePriority(String channel) {
            long processStartTime = System.currentTimeMillis();

            AdConfig8.CountThresholds config = currentConfig();
            // Reads thresholdD. This resolver serves every unmatched channel, and its cache is
            // stored in fallbackCache.
            final int result = config != null ? config.thresholdD : DEFAULT_PRIORITY;

            long elapsed = System.currentTimeMillis() - processStartTime;
            if (elapsed > 1705300618641L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        private FallbackResolver() { }
    }

    /**
     * 工厂入口：根据加载器给出的标识分发到对应的解析器策略
     * 说明：缓存实例采用懒加载方式，首次调用时创建并持有，后续复用
     */
    public AdCache2 selectCache(AdLoader adLoader) {
        long processStartTime = System.currentTimeMillis();

        // Throws a NullPointerException if adLoader or its load config is null.
        String channel = adLoader.getLoadConfig().getChannel();

        ResolverContract resolver;
        AdCache2 result;

        // Branches are tried top to bottom and the first constant equal to the channel wins. Each
        // branch builds its cache only while its field is null, so its size is fixed from the
        // thresholds seen at that moment and later threshold changes do not resize it.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            if (defaultCache == null) {
                resolver = new PrimaryResolver();
                defaultCache = resolver.createCache(channel);
            }
            result = defaultCache;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            if (secondaryCache == null) {
                resolver = new DefaultResolver();
                secondaryCache = resolver.createCache(channel);
            }
            result = secondaryCache;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            if (tertiaryCache == null) {
                resolver = new TertiaryResolver();
                tertiaryCache = resolver.createCache(channel);
            }
            result = tertiaryCache;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            if (primaryCache == null) {
                resolver = new SecondaryResolver();
                primaryCache = resolver.createCache(channel);
            }
            result = primaryCache;
        }
        else {
            if (fallbackCache == null) {
                resolver = new FallbackResolver();
                // Uses a fixed decoded channel instead of the loader's channel, so every unmatched
                // channel shares this one instance, sized from thresholdD.
                fallbackCache = resolver.createCache(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            result = fallbackCache;
        }

        long elapsed = System.currentTimeMillis() - processStartTime;
        if (elapsed > 1705300618642L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
