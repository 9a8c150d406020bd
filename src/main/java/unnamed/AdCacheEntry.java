/*
 * Wraps an AdLoader together with the moment it was loaded, decides whether that cached ad has
 * outlived its expiry window, and orders entries for sorted collections. The static factories
 * create and createNow write the load time back onto the loader, so isLoaderExpired can later
 * rebuild a temporary entry from the loader alone. comparePriority picks one of three ordering
 * rules: one when both loaders share a pricing type, one when both have a nonzero priority, and
 * one for every other case. A negative result sorts an entry first. isExpired takes an expiry
 * window in minutes from either the loader or a shared config record, then gives priority-zero
 * loaders that a controller still holds a second check against the loader's own window.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 广告预加载实例缓存的包装类
 * 说明：
 * 1、条目是否失效时间规则判断
 * 2、广告POS排序规则
 */
public class AdCacheEntry implements Comparable {
    /**
     * Used as the Logger tag for every debug line in isExpired; the constructor ends it with the
     * loader's position id.
     */
    private final String tag;
    /**
     * comparePriority, isExpired, getRemainingTime and toString all read this field; the
     * constructor sets it and adLoader to the same object.
     */
    public final AdLoader loader;
    /** AdCacheManager2 的叫法, 与 loader 相同 */
    public final AdLoader adLoader;
    /**
     * Milliseconds on the SystemClock.elapsedRealtime clock, because isExpired and
     * getRemainingTime subtract it from elapsedRealtime; a wall-clock value passed to create would
     * give meaningless ages.
     */
    private final long loadTime;
    /**
     * Only set and read through setDisplayed and getDisplayed; a new entry always starts as not
     * displayed.
     */
    private boolean displayed;

    private AdCacheEntry(AdLoader adLoader, long loadTime) {
        this.loader = adLoader;
        this.adLoader = adLoader;
        this.loadTime = loadTime;
        // Writing the time onto the loader is what lets isLoaderExpired work from a bare loader
        // later; a null loader throws here through the dereference.
        adLoader.setCacheTime(loadTime);
        this.displayed = false;
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId();
    }

    /**
     * 直接判断广告源是否过期
     */
    public static boolean isLoaderExpired(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean expired = false;
        // A null loader, or one whose cache time was never stamped (still 0), counts as not
        // expired. Otherwise a temporary entry is built from the stored time, which writes the
        // same value back to the loader, and its isExpired result is returned.
        if (adLoader != null && adLoader.getCacheTime() != 0) {
            expired = create(adLoader, adLoader.getCacheTime()).isExpired();
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1705300618629L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return expired;
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1705300618629L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * True only for a non-null loader with priority exactly 0. comparePriority and isExpired use
     * it to separate priority-zero loaders from the rest; it reads only its argument, not this
     * entry.
     */
    private boolean isAvailable(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = adLoader != null && adLoader.getPriority() == 0;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1705300618629L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    public static AdCacheEntry create(AdLoader adLoader, long loadTime) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheEntry adCacheEntry = new AdCacheEntry(adLoader, loadTime);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1705300618629L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCacheEntry;
    }

    public static AdCacheEntry createNow(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stamps the current boot-relative time. For example, an entry created at elapsedRealtime
        // 1,000,000 ms is 600,000 ms old when the clock reads 1,600,000.
        AdCacheEntry create = create(adLoader, SystemClock.elapsedRealtime());
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1705300618629L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return create;
    }

    public long getLoadTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long time = this.loadTime;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1705300618629L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * 定义优先级
     * 同类型广告：价格由高到低，价格相同时加载时间早的优先，再按hashCode
     * 双方优先级都不为0：优先级、权重由小到大，最后按hashCode
     * 其他情况：价格由高到低，价格相同时按hashCode
     */
    public int comparePriority(AdCacheEntry adCacheEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = this.loader;
        AdLoader loader2 = adCacheEntry.loader;
        int result = 1;
        // The identity check means two entries wrapping the same loader compare equal even when
        // their load times differ.
        if (loader == loader2) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1705300618629L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if ((loader.isBidType() && loader2.isBidType()) || ((loader.isPriceType() && loader2.isPriceType()) || (loader.isEcpmType() && loader2.isEcpmType()))) {
            if (loader.getEcpm() > loader2.getEcpm()) {
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1705300618629L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (loader.getEcpm() < loader2.getEcpm()) {
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1705300618629L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // With equal ecpm, the earlier load sorts first: load times 2000 and 3000 give -1
                // for the 2000 entry. Equal load times fall back to the loaders' hashCode order.
                int order = this.loadTime != adCacheEntry.getLoadTime() ? Long.compare(this.loadTime, adCacheEntry.getLoadTime()) : Integer.compare(loader.hashCode(), loader2.hashCode());
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1705300618629L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return order;
            }
        } else if (!isAvailable(this.loader) && !isAvailable(adCacheEntry.loader)) {
            if (this.loader.getPriority() < adCacheEntry.loader.getPriority()) {
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1705300618629L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (this.loader.getPriority() > adCacheEntry.loader.getPriority()) {
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1705300618629L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else if (this.loader.getWeight() < adCacheEntry.loader.getWeight()) {
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1705300618629L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (this.loader.getWeight() > adCacheEntry.loader.getWeight()) {
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1705300618629L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                int compare = Integer.compare(this.loader.hashCode(), adCacheEntry.loader.hashCode());
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1705300618629L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return compare;
            }
        } else if (loader.getEcpm() > adCacheEntry.loader.getEcpm()) {
            result = -1;
        } else if (loader.getEcpm() == adCacheEntry.loader.getEcpm()) {
            result = Integer.compare(loader.hashCode(), loader2.hashCode());
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1705300618629L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getDisplayed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean shown = this.displayed;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1705300618629L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // A non-AdCacheEntry argument throws ClassCastException; a null argument fails inside
        // comparePriority when its loader field is read.
        int comparePriority = comparePriority((AdCacheEntry) obj);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1705300618629L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return comparePriority;
    }

    /**
     * 失效判断
     */
    public boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isAvailable = isAvailable(this.loader);
        int expireMinutes = 0;
        if (isAvailable) {
            // The shared bidCacheTime replaces the loader's own minutes only for a priority-zero
            // loader, and only when the unified switch is on and the source records exist. Every
            // other path uses getExpireMinutes.
            if (!AdConfigManager2.getInstance().isUnifiedExpireEnabled()) {
                expireMinutes = this.loader.getExpireMinutes();
            } else if (PositionConfigCache.getAdSourceRecords() != null) {
                expireMinutes = PositionConfigCache.getAdSourceRecords().bidCacheTime;
            } else {
                expireMinutes = this.loader.getExpireMinutes();
            }
        } else {
            expireMinutes = this.loader.getExpireMinutes();
        }
        // With a 30-minute window (1,800,000 ms), an entry loaded at 1,000,000 is expired once
        // elapsedRealtime reaches 2,800,000. Because the test is >=, a window of 0 makes any entry
        // expired at once.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.loadTime;
        TimeUnit unit = TimeUnit.MINUTES;
        boolean expired = elapsedRealtime >= unit.toMillis(expireMinutes);
        Logger.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAvailable + StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsedRealtime / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoadController4 controller = this.loader.getLoadController();
        // Only priority-zero loaders already past the chosen window get the second check; every
        // other outcome keeps the first result.
        if (expired && isAvailable) {
            boolean cached;
            // 任一缓存标志成立时只看目标控制器，否则依次退回到加载控制器
            if (controller == null || controller.isHighPriceCache() || controller.isSharedCache() || controller.isGlobalCache() || controller.isBidCache() || controller.isPreloadCache() || controller.isStockCache()) {
                cached = this.loader.getTargetController() != null && this.loader.getTargetController().isLoaderCached(this.loader);
                Logger.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached);
            } else {
                AdLoadController4 target;
                // Without any of the cache flags, the target controller is preferred and the load
                // controller is the fallback; cached stays false when both are null.
                if (this.loader.getTargetController() != null) {
                    target = this.loader.getTargetController();
                } else {
                    target = this.loader.getLoadController();
                }
                cached = target != null && target.isLoaderCached(this.loader);
                Logger.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached);
            }
            // A still-cached loader is judged again against its own window. Example: bidCacheTime
            // 10 and loader window 30 with 15 minutes elapsed makes the first test expired but
            // this one not, so the entry survives.
            if (cached) {
                int loaderExpireMinutes = this.loader.getExpireMinutes();
                expired = elapsedRealtime >= unit.toMillis(loaderExpireMinutes);
                Logger.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderExpireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
            } else {
                Logger.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (expired) {
            Logger.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1705300618629L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Plain setter; no ordering or expiry logic reads this flag.
     */
    public void setDisplayed(boolean displayed) {
        long currentTimeMillis = System.currentTimeMillis();
        this.displayed = displayed;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1705300618629L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.loadTime;
        // Always uses the loader's own minutes, never bidCacheTime, so it can disagree with
        // isExpired for priority-zero loaders. The long cast happens before multiplying, and the
        // result is clamped at 0. Example: a 30-minute window with 20 minutes elapsed gives
        // 600,000 ms.
        long remaining = Math.max(0L, (((long) this.loader.getExpireMinutes()) * 60 * 1000) - elapsedRealtime);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1705300618629L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // When there is no load controller, the status part of the text is left empty instead of
        // calling getStatusText.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getEcpm() + '}' + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.loader.getLoadController() == null ? "" : this.loader.getLoadController().getStatusText()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1705300618629L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
