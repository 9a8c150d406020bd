/*
 * Keeps a lazily created singleton whose map from virtual id to AdSourceIDConfig is filled from
 * PositionConfigCache.getAdSourceConfigs. init creates the instance when needed and replaces the
 * map, reload is the same as init(null), and reset empties the current map before reloading.
 * getInstance throws IllegalStateException until one of these three has run at least once. Readers
 * go through getConfigMap for the whole map or getConfig for one id, and both treat a null map as
 * empty.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    /**
     * Used as the tag for the debug line that init writes after loading.
     */
    public final static String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static AdSourceConfigManager instance;
    /**
     * init replaces this with the map PositionConfigCache returns, so the empty HashMap only lasts
     * until the first load; both readers still guard against null.
     */
    private Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    private AdSourceConfigManager() {

    }

    /**
     * 获取AdSourceConfigManager的单例实例
     * <p>
     * 该方法用于获取AdSourceConfigManager的单例对象，以便访问广告源配置信息
     * 如果AdSourceConfigManager尚未初始化（即instance为null），则抛出IllegalStateException
     *
     * @return 返回AdSourceConfigManager的单例实例
     * @throws IllegalStateException 如果AdSourceConfigManager尚未初始化，则抛出此异常
     */
    public static AdSourceConfigManager getInstance() {
        long startTime;
        startTime = System.currentTimeMillis();
        // Throws rather than creating the instance, so init, reload or reset has to have run
        // first.
        if (instance == null) {
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long test;
            test = System.currentTimeMillis() - startTime;
            if (test > 1705300618570L) {
                System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618570L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    /**
     * 载入广告源配置
     * <p>
     * 如果单例尚未创建则先创建，然后从 AdConfigCache 读取广告源配置并记录日志
     *
     * @param context 未使用
     */
    @Deprecated
    public static void init(Context context) {
        long startTime;
        startTime = System.currentTimeMillis();
        // The instance is created only once; later calls reuse it and only swap in a new map, so
        // callers still holding a map from an earlier getConfigMap keep the old object.
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        instance.configMap = PositionConfigCache.getAdSourceConfigs();
        AdLogger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+instance.configMap.toString());
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618570L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置配置
     * 此方法用于重置广告源配置。它首先检查实例是否存在，如果存在，则清空配置映射表。
     * 随后，调用reload()方法来重新加载配置。
     */
    public static void reset() {
        long startTime;
        startTime = System.currentTimeMillis();
        // When there is no instance yet there is nothing to clear, and reload below then creates
        // one, so reset also works as a first load.
        if (instance != null) {
            // The current map object is emptied in place before reload assigns a new one, so
            // anyone holding the earlier map sees it empty.
            instance.configMap.clear();
        }
        reload();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618570L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重新加载广告源配置，等同于 init(null)
     */
    public static void reload() {
        long startTime;
        startTime = System.currentTimeMillis();
        // Passing null works because init never reads its context argument.
        init(null);
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618570L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取配置映射表
     *
     * @return Map<String, AdSourceIDConfig> - 返回一个包含配置信息的映射表。如果配置映射表为null，则返回一个空的HashMap。
     */
    public Map<String, AdSourceIDConfig> getConfigMap() {
        long startTime;
        startTime = System.currentTimeMillis();
        // Each call on a null map returns a new empty HashMap, so entries put into it are lost and
        // getConfig never sees them.
        if (configMap == null) {
            HashMap<String, AdSourceIDConfig> out = new HashMap<>();
            long test;
            test = System.currentTimeMillis() - startTime;
            if (test > 1705300618570L) {
                System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return out;
        }
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618570L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configMap;
    }

    /**
     * 获取广告源ID配置信息
     * 本方法根据提供的广告源ID（virtualId），从配置映射中获取相应的广告源ID配置如果指定的virtualId不存在于配置映射中，
     * 则方法返回null。
     *
     * @param virtualId 广告源的虚拟ID，用于查找相应的配置信息
     * @return AdSourceIDConfig 返回与虚拟ID关联的广告源配置实体，如果找不到对应的配置，则返回null
     */
    public AdSourceIDConfig getConfig(String virtualId) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (configMap == null) {
            long test;
            test = System.currentTimeMillis() - startTime;
            if (test > 1705300618570L) {
                System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // An unknown id returns null here; a key mapped to a null value also gives null from the
        // get below, so a caller cannot tell the two cases apart.
        if (!configMap.containsKey(virtualId)) {
            long test;
            test = System.currentTimeMillis() - startTime;
            if (test > 1705300618570L) {
                System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig out = configMap.get(virtualId);
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618570L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }
}
