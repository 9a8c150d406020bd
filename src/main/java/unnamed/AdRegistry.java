/*
 * Maps string keys to AdVersion values and turns those keys into small AdVersionInfo records of a
 * target code and a target name. loadAdInfo reads AdSourceManager's config for a registered key
 * and caches the result in infoByKey. preloadAll walks every registered key to fill that cache
 * ahead of time. getAdInfo instead builds a new record from the AdVersion itself on each call and
 * never returns null. Both maps are static and filled in place, so all callers share one registry
 * and one cache.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry {
    public static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String fallbackKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled once by the static block below; if two decoded keys came out equal, HashMap.put would
     * keep only the later AdVersion.
     */
    public static final Map<String, AdVersion> versionsByKey = new HashMap<>();
    /**
     * Only loadAdInfo writes here, and only a non-null record built from a config, so a present
     * key always maps to a usable record.
     */
    public static final Map<String, AdVersionInfo> infoByKey = new HashMap<>();
    static {

        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    // Returns the cached info for a known key, building it from the ad source config on first use.
    public static AdVersionInfo loadAdInfo(String key) {
        // Every method here records the start time and, before each return, prints the elapsed
        // milliseconds with a decoded suffix only when it exceeds the fixed threshold.
        long startTime = System.currentTimeMillis();

        // A key missing from versionsByKey returns null before the cache or the config source is
        // touched.
        AdVersion adVersion = versionsByKey.get(key);
        if (adVersion == null) {
            long innerEndTime = System.currentTimeMillis();
            long innerCost = innerEndTime - startTime;
            if (innerCost > 1705300618605L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return null;
        }

        Map<String, AdVersionInfo> infoCache = infoByKey;
        if (infoCache.containsKey(key)) {
            AdVersionInfo info = infoCache.get(key);
            long innerEndTime = System.currentTimeMillis();
            long innerCost = innerEndTime - startTime;
            if (innerCost > 1705300618605L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return info;
        }

        // A null config returns null and caches nothing, so a later call for the same key asks
        // AdSourceManager again.
        AdSourceConfig config = AdSourceManager.getConfig(key);
        if (config == null) {
            long innerEndTime = System.currentTimeMillis();
            long innerCost = innerEndTime - startTime;
            if (innerCost > 1705300618605L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return null;
        }

        // The code and name come from the config, not from the AdVersion, so this record can
        // differ from the one getAdInfo builds for the same key.
        AdVersionInfo info = new AdVersionInfo();
        info.targetCode = config.targetCode;
        info.targetName = config.targetName;

        infoCache.put(key, info);

        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618605L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return info;
    }

    public static void preloadAll() {
        long startTime = System.currentTimeMillis();

        // The returned records are discarded; the loop runs only to fill infoByKey, in HashMap
        // iteration order, and keys whose config is null stay uncached.
        for (String key : versionsByKey.keySet()) {
            loadAdInfo(key);
        }

        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618605L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @NonNull
    public static AdVersionInfo getAdInfo(String key) {
        long startTime = System.currentTimeMillis();

        // The record is created before the lookup, so an unknown key still gets a record, with
        // targetCode 0 and targetName null.
        AdVersionInfo info = new AdVersionInfo();
        AdVersion adVersion = versionsByKey.get(key);
        if (adVersion == null) {
            long innerEndTime = System.currentTimeMillis();
            long innerCost = innerEndTime - startTime;
            if (innerCost > 1705300618605L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return info;
        }

        // Values come straight from the AdVersion each time and are not written to infoByKey.
        info.targetCode = adVersion.getTargetCode();
        info.targetName = adVersion.getTargetName();

        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618605L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return info;
    }

    /**
     * A mutable holder whose public fields are set directly by AdRegistry; the getters return the
     * field values unchanged.
     */
    public static final class AdVersionInfo {
        public int targetCode;
        public String targetName;
        public String getTargetName() {
            long startTime = System.currentTimeMillis();
            String name = this.targetName;
            long innerEndTime = System.currentTimeMillis();
            long innerCost = innerEndTime - startTime;
            if (innerCost > 1705300618605L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return name;
        }
        public int getTargetCode() {
            long startTime = System.currentTimeMillis();
            int code = this.targetCode;
            long innerEndTime = System.currentTimeMillis();
            long innerCost = innerEndTime - startTime;
            if (innerCost > 1705300618605L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return code;
        }
    }
}
