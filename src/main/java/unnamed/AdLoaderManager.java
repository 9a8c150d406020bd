/*
 * Wraps the generic AdCache3 store in the AdLoaderStore interface, keyed by slot id. Nearly every
 * method puts a decoded prefix in front of the slot id and hands the result to one inherited cache
 * operation. Lookups first wrap their options in an AdConfig6 built through its builder.
 * describeKey reads the inherited entriesByKey map directly, and setLoader marks a loader as
 * cached before adding it. Each method times itself and prints the elapsed milliseconds only above
 * a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存工具类
 */
public final class AdLoaderManager extends AdCache3 implements AdLoaderStore {
    public AdLoaderManager() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Requests a pair of loaders. The config is built with auto-load, the optional extra loader,
     * the isRequest flag as the enabled setting and preload on, with slot id and ad id explicitly
     * null, and is then passed to the inherited fetchTwoLoaders.
     */
    @Override
    public AdLoader[] getLoaders(String slotId, @Nullable AdLoader extra1, boolean isRequest) {
        long tem;
        tem = System.currentTimeMillis();
        AdConfig6 config = AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .withAutoLoad(true)
                .withSlotId(null)
                .withAdId(null)
                .withLoader(extra1)
                .withEnabled(isRequest)
                .withPreload(true).build();
        AdLoader[] result;
        result = fetchTwoLoaders(config);
        tem = System.currentTimeMillis() - tem;
        // The same timing pattern runs in every method: elapsed milliseconds since entry are
        // printed only past a fixed threshold, and the result is returned unchanged either way.
        if (tem > 1705300618626L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Differs from getLoaders by leaving slot id, ad id and preload at the builder defaults and by
     * using fetchLoader, which returns a single loader.
     */
    @Override
    public AdLoader getLoaderOrDefault(String slotId, @Nullable AdLoader extra1, boolean isRequest) {
        long tem;
        tem = System.currentTimeMillis();
        AdConfig6 config = AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .withAutoLoad(true)
                .withLoader(extra1)
                .withEnabled(isRequest)
                .build();
        AdLoader result;
        result = fetchLoader(config);
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618626L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Hands the prefixed key and the loader to the inherited removeLoader, and that is all this
     * method does.
     */
    @Override
    public void putLoader(String slotId, AdLoader loader) {
        long tem;
        tem = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618626L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the prefixed key, the in-flight key and the selection id straight to pollLoader,
     * whose result is returned as is.
     */
    @Override
    public AdLoader takeLoader(String slotId, String inflightKey, int selectionId) {
        long tem;
        tem = System.currentTimeMillis();
        AdLoader result;
        result = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, inflightKey, selectionId);
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618627L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads entriesByKey itself rather than going through a cache method. With no set for the key,
     * the result is only the opening text. Otherwise the key is followed by each loader summary
     * and a separator, in the set's sorted order. For example, two entries give the opening, the
     * key, then summary, separator, summary, separator. Iteration over a ConcurrentSkipListSet is
     * weakly consistent, so concurrent changes may or may not appear.
     */
    @Override
    public String describeKey(String slotId) {
        long tem;
        tem = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));

        ConcurrentSkipListSet<AdCacheEntry> set = entriesByKey.get(key);
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(key);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdCacheEntry entry : set) {
                builder.append(entry.loader.getSummary());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        String result = builder.toString();
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618627L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the raw key because setLoader adds the prefix itself. Prefixing here as well would
     * store the loader under a doubled prefix.
     */
    @Override
    public void registerLoader(String key, AdLoader loader) {
        long tem;
        tem = System.currentTimeMillis();
        setLoader(key, loader);
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618627L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The cache side gets the prefixed key, but the tracker is queried with the raw key, and its
     * entries replace whatever the cache held for that key.
     */
    @Override
    public void registerConfig(String key, AdLoadTracker config) {
        long tem;
        tem = System.currentTimeMillis();
        replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + key,
                config.getEntriesFor(key));
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618627L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to hasLoader with the prefixed key, using isRequest as its flag.
     */
    @Override
    public boolean getBoolean(String slotId, boolean isRequest) {
        long tem;
        tem = System.currentTimeMillis();
        boolean result = hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, isRequest);
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618626L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same as getLoaderOrDefault with no extra loader and isRequest false. The prefix is added
     * once, inside that call.
     */
    @Override
    public AdLoader findLoader(String s) {
        long tem;
        tem = System.currentTimeMillis();
        AdLoader result = getLoaderOrDefault(s, null, false);
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618626L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns false. The timing code around it is the only other work done.
     */
    @Override
    public boolean isCheckEnabled() {
        long tem;
        tem = System.currentTimeMillis();
        boolean result = false;
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618626L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counts the loaders under the prefixed key, passing the flag on to countLoaders.
     */
    @Override
    public int getInt(String s, boolean b) {
        long tem;
        tem = System.currentTimeMillis();
        int result = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, b);
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618626L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a config with auto-load off and no other options, unlike getLoaderOrDefault, which
     * turns auto-load on.
     */
    @Override
    public AdLoader getLoader(String s) {
        long tem;
        tem = System.currentTimeMillis();
        AdConfig6 config = AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + s)
                .withAutoLoad(false).build();
        AdLoader result;
        result = fetchLoader(config);
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618626L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clears every entry held under the prefixed key.
     */
    @Override
    public void clearLoaders(String s) {
        long tem;
        tem = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618627L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdCacheEntry> getLoaderSet(String s, boolean b) {
        long tem;
        tem = System.currentTimeMillis();
        Set<AdCacheEntry> result = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, b);
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618627L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Logs a debug message and then asks the BottomAdPoolManager singleton to refresh its pool.
     */
    @Override
    public void onKeyEmptied(int count) {
        long tem;
        tem = System.currentTimeMillis();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        BottomAdPoolManager.getInstance().refresh();
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618627L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the inherited getAllEntries result directly, with no prefix or filtering applied.
     */
    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long tem;
        tem = System.currentTimeMillis();
        Collection<? extends SortedSet<AdCacheEntry>> result = getAllEntries();
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618627L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the entries for the prefixed key through getEntriesNoClean.
     */
    @Override
    public Set<AdCacheEntry> getLoaderSet(String key) {
        long tem;
        tem = System.currentTimeMillis();
        Set<AdCacheEntry> result = getEntriesNoClean(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618627L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * markCached runs before addLoader, so a loader carries the cached mark by the time it can be
     * found in the store. A null loader fails at markCached before anything is added.
     */
    @Override
    public void setLoader(String key, AdLoader loader) {
        long tem;
        tem = System.currentTimeMillis();
        loader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300618626L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passes s to AdCache3 and leaves logTag without the suffix that the no-argument constructor
     * appends.
     */
    public AdLoaderManager(String s) {
        super(s);
    }

}
