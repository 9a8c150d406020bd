/*
 * Keeps a per-device delay in milliseconds, derived from a JSON list of AdLoadController2.AdConfig
 * entries, plus a separate integer cached in MMKV. updateConfig parses the list, applies any entry
 * whose user groups match the device code, and stores the raw JSON on a background executor. While
 * no delay has been applied, getDelayMillis re-parses that stored JSON, and returns a 12000 ms
 * default if still nothing matches. One shared instance comes from a holder class.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ConfigStore {

    /**
     * Returned when neither a fresh list nor the stored list yields a matching entry.
     */
    private static final int defaultDelay = 12000;

    /** 配置相关 key */
    private static final String spareKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});


    private static final String listKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});


    private static final String delayKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    /** 存储的配置 key */
    public final String settingsKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    /** delayMillis：运行时配置缓存；-1 表示未初始化。 */
    private int delayMillis = -1;

    /** cachedValue：缓存值；null 表示尚未从本地读取。 */
    private Integer cachedValue = null;

    /** 本地 KV（MMKV）。 */
    private final MMKV store;


    public static ConfigStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Private, so the single instance comes from InstanceHolder; binds to the MMKV instance that
     * MmkvManager returns for a decoded identifier.
     */
    private ConfigStore() {
        store = MmkvManager.getInstance().getMmkv(StringDecoder.decode(
            new byte[] {}, new byte[] {}));

    }

    /**
     * Scans every entry; the break leaves only the inner group loop, so a later matching entry
     * overwrites an earlier one, e.g. matching entries with timeouts 5 and 8 leave delayMillis at
     * 8000. Nothing is reset when no entry matches, so any earlier value stays.
     */
    private void applyItems(List<AdLoadController2.AdConfig> items) {

        for (AdLoadController2.AdConfig cfg : items) {

            String[] groups = cfg.getUserGroups();

            for (String g : groups) {

                if (CodeUtils.matchesDeviceCode(g)) {

                    int seconds = cfg.timeoutSeconds;

                    // Converts seconds to milliseconds, e.g. a timeout of 15 becomes 15000.
                    this.delayMillis = seconds * 1000;

                    break;

                }

            }

        }

    }

    /**
     * Stores the raw list JSON under listKey so getDelayMillis can rebuild the delay in a later
     * process; storage errors are swallowed.
     */
    private void saveRaw(String jsonStr) {

        try {

            store.encode(listKey, jsonStr);

        } catch (Exception e) {

            // ignore

        }

    }

    /**
     * 从本地存储获取cachedValue
     */
    public int getCachedValue() {
        // Lazy read: the first call loads from MMKV, using -1 when the key is absent; later calls
        // return the field.
        if (this.cachedValue == null) {
            this.cachedValue = this.store.decodeInt(delayKey, -1);
        }
        return cachedValue;
    }

    /**
     * 设置新的cachedValue值，并通过MMKV保存到本地
     */
    public void setCachedValue(int val) {
        // Updating memory and storage together keeps later getCachedValue calls consistent without
        // rereading MMKV.
        this.cachedValue = val;
        this.store.encode(delayKey, val);
    }


    public void updateConfig(String listStr) {

        // Null or empty input returns before anything is stored, so the previously saved list
        // remains.
        if (TextUtils.isEmpty(listStr)) return;

        try {

            List<AdLoadController2.AdConfig> items = JSON.parseArray(listStr, AdLoadController2.AdConfig.class);

            if (items != null) applyItems(items);

        } catch (Exception e) {

            // ignore

        }

        // Runs even when parsing failed, so the raw text is still stored for getDelayMillis to try
        // again.
        BackgroundExecutor.getInstance().execute(() -> saveRaw(listStr));

    }

    /**
     * 获取延迟时间（毫秒），未配置时返回默认值
     */
    public int getDelayMillis() {

        // The stored JSON is parsed only while the delay is unset; once a match sets it, the field
        // is reused.
        if (delayMillis == -1) {

            String cached = this.store.decodeString(listKey, "");

            if (!TextUtils.isEmpty(cached)) {

                try {

                    List<AdLoadController2.AdConfig> items = JSON.parseArray(cached, AdLoadController2.AdConfig.class);

                    if (items != null) applyItems(items);

                } catch (Exception e) {

                    // ignore

                }

            }

        }

        // Still -1 means no source produced a match; the default is returned without being cached,
        // so the next call parses the stored list again.
        if (delayMillis == -1) {

            String warning = StringDecoder.decode(
            new byte[] {}, new byte[] {});

            return defaultDelay;

        }

        String info = StringDecoder.decode(
            new byte[] {}, new byte[] {}) + delayMillis + StringDecoder.decode(
            new byte[] {}, new byte[] {});

        return delayMillis;
        
    }

    // 静态内部类实现单例模式
    public static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first loaded, which JVM class initialization performs
         * once.
         */
        private static final ConfigStore instance = new ConfigStore();

        private InstanceHolder() {}

        public static ConfigStore getInstance() {
            return instance;
        }

    }

}
