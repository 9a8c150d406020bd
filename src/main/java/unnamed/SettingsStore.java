/*
 * Keeps app settings in three backends: SharedPrefStore opened through openSecondaryStore for most
 * flags, strings, ints and longs, an MMKV store for a launch counter, some strings and one flag,
 * and MediaStoreStorage for one integer kept as text. A per-instance HashMap holds a cached flag,
 * boolean and int that live only in memory. Most accessors are instance methods reached through
 * the lazily created singleton from getInstance, while the launch counter and the device-id parity
 * check are static. isEnabledByConfig layers a component override over stored flags, and
 * setFlagAndNotify writes a flag and may broadcast it as a sticky EventBus event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingsStore {
    /**
     * Key under which getCachedBool looks in the in-memory cache; it is set once in the
     * constructor, so each instance has its own copy.
     */
    private final String boolCacheKey;
    private final String flagCacheKey;
    /**
     * In-memory values only, never written to any store, so they reset with each new instance or
     * process; getCachedFlag, getCachedInt and getCachedBool each fall back to a fixed default
     * when their key is absent.
     */
    private HashMap<String, Object> cache;
    /**
     * volatile is what makes the double-checked locking in getInstance work: without it another
     * thread could see a non-null reference before the constructor had finished.
     */
    private static volatile SettingsStore instance;
    /**
     * Store name passed to MmkvManager by every MMKV access in this class, so the launch counter
     * and the MMKV strings and flag all share one store.
     */
    private static final String mmkvStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String intCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The constructor is public, so code that calls it gets a separate instance whose cache is not
     * shared with the singleton.
     */
    public SettingsStore() {
        this.boolCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.flagCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        cache = new HashMap();
    }

    // 从 MMKV 读取计数，默认为 0
    public static long getLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvStoreName);
        // With no MMKV store available the count reads as 0 rather than throwing.
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0L);
        }
        return 0L;
    }

    // 检查标识字符串最后一个字符的编码是否为偶数
    public static boolean isLastDigitEven(Context context) {
        String deviceId = DeviceInfo.getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            // charAt gives a char, which Integer.valueOf widens to its character code, so parity
            // is that of the code: '4' is 52 and gives true, '7' is 55 and gives false; a digit's
            // code has the same parity as the digit because '0' is 48.
            return Integer.valueOf(deviceId.charAt(deviceId.length() - 1)).intValue() % 2 == 0;
        }
        // A null or empty device id counts as not even.
        return false;
    }

    public static SettingsStore getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    // 计数加一并写回 MMKV
    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvStoreName);
        if (mmkv != null) {
            // Reads through getLaunchCount and writes one more, so a stored 4 becomes 5 and an
            // absent value becomes 1; with no store nothing is written.
            long launchCount = getLaunchCount() + 1;
            mmkv.encode(launchCountKey, launchCount);
        }
    }

    // 保存布尔值到偏好设置
    public void saveBoolean(boolean value) {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        prefs.commit2();
    }

    // 写入字符串到偏好设置（不提交）
    public void saveString(String value) {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        // Unlike saveStringCommit and saveStringApply, this only puts the value and calls neither
        // commit2 nor commitAsync.
        prefs.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
    }

    // 获取缓存的标志状态，未缓存时为 true
    public boolean getCachedFlag() {
        // setCachedFlag is the only shown writer of this key and it always stores a boolean, so
        // the cast only meets Boolean values; an unset flag reads as true.
        return this.cache.containsKey(this.flagCacheKey) ? (Boolean) this.cache.get(this.flagCacheKey) : true;
    }

    // 获取偏好设置中存储的长整型值
    public long getStoredLong() {
        // An absent value reads as 0.
        return SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getLong(StringDecoder.decode(new byte[]{},
                new byte[]{}), 0L);
    }

    // 异步保存字符串到偏好设置
    public void saveStringApply(String value) {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        prefs.commitAsync();
    }

    // 保存字符串到偏好设置并提交
    public void saveStringCommit(String value) {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        prefs.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        prefs.commit2();
    }

    // 获取偏好设置中的字符串值
    public String getStringValue() {
        // An absent value reads as the empty string, so callers cannot tell absent from stored
        // empty; getStoredStringOrNull passes null as the default instead.
        return SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
    }

    // 保存长整型值到偏好设置
    public void saveLong(long value) {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        prefs.putLong(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        prefs.commit2();
    }

    // 存储的值等于指定值时返回 false，否则返回 true
    public boolean isStoredValueDefault() {
        // The key falls back to the empty string when absent, and only an exact equals match with
        // the decoded value returns false.
        String storedValue = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(storedValue)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        return true;
    }

    // 检查功能标志是否启用
    public boolean isFlagEnabled() {
        return SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
    }

    // 检查是否存在标志
    public boolean hasFlag() {
        // contains is true as soon as the key exists, even when the stored boolean is false, which
        // is how this differs from the getBoolean readers.
        return SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).contains(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    // 检查标志已存在且配置未启用
    public boolean isFlagOnAndNotOverridden() {
        // Both calls go through the singleton, but neither reads the cache, so the result is the
        // same as calling them on this instance: true only when the key exists and
        // isEnabledByConfig is false.
        return getInstance().hasFlag() && !getInstance().isEnabledByConfig();
    }

    // 获取偏好设置中的字符串
    public String getCachedString() {
        return SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
    }

    // 获取存储的整数值
    public int getSavedInt() {
        String intString = MediaStoreStorage.getInstance().getString(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // parseInt throws NumberFormatException when the stored text is null or not a decimal
        // integer, so this needs a value written as digits, as setIntPref does.
        int intValue = Integer.parseInt(intString);
        // 将 0 替换为 ConfigKeys.DEFAULT_VALUE，否则返回原值
        return intValue == 0 ? ConfigKeys.DEFAULT_VALUE : intValue;
    }

    // 根据配置检查是否启用
    public boolean isEnabledByConfig() {
        // A non-null override from the config component decides the result outright, ahead of
        // anything stored locally.
        Boolean configValue = ComponentManager.Companion.getInstance().getConfigComponent().getEnabledOverride();
        if (configValue != null) {
            return configValue;
        }
        // Without an override, the stored value counts only when isFlagEnabled is true; otherwise
        // the answer is false.
        if (isFlagEnabled()) {
            // Here an absent key defaults to true, so with no override, isFlagEnabled true and
            // nothing stored, the method returns true.
            boolean value = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + value;
            return value;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    // 保存标志并提交
    public void setFlagCommit(boolean value) {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        prefs.commit2();
    }

    // 设置功能标志
    public void setFlag(boolean value) {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        prefs.commit2();
    }

    // 将整数值保存到偏好设置
    public void saveInt(int value) {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        prefs.putInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        prefs.commit2();
    }

    // 检查 MMKV 标志是否设置
    public boolean isMmkvFlagSet() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvStoreName);
        // Unlike getLaunchCount, this and the other MMKV helpers below call getMmkv's result
        // directly, so they rely on it not being null.
        return mmkv.getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
    }

    // 设置 MMKV 标志
    public void setMmkvFlag(boolean value) {
        MmkvManager.getInstance().getMmkv(mmkvStoreName)
                .encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), value);
    }

    // 获取缓存的整数值
    public int getCachedInt() {
        // Returns -1 in three cases: the key is absent, the value is null, or it is not an Integer
        // and the cast throws.
        if (this.cache.containsKey(intCacheKey)) {
            Object obj = this.cache.get(intCacheKey);
            if (obj != null) {
                try {
                    return (Integer) obj;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    // 获取偏好设置中存储的字符串值（可能为null）
    @Nullable
    public String getStoredStringOrNull() {
        // A null default lets callers tell a missing key from a stored empty string.
        return SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
    }

    // 从 MMKV 获取字符串
    public String getMmkvString() {
        return MmkvManager.getInstance().getMmkv(mmkvStoreName)
                .decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    // 检查功能标志是否启用（默认为 true）
    public boolean isFlagEnabledDefaultTrue() {
        return SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
    }

    // 设置缓存的标志状态
    public void setCachedFlag(boolean value) {
        // The boxed value goes into the shared map, so getCachedFlag reads it back until the
        // instance is dropped.
        this.cache.put(this.flagCacheKey, value);
    }

    // 值为空或等于指定值时写入新值
    public void initializeDefaults() {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        String storedValue = prefs.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        // Only two cases write: an empty or missing value, and a value equal to the decoded string
        // compared below; any other stored value is left as it is.
        if (TextUtils.isEmpty(storedValue)) {
            prefs.putString(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(storedValue)) {
            prefs.putString(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // 读取标志，默认为 true
    public boolean isDefaultFlagTrue() {
        return SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
    }

    // 检查可选标志是否设置
    public boolean isOptionalFlagSet() {
        return SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
    }

    // 设置标志，功能标志启用时发送粘性事件
    public void setFlagAndNotify(boolean value) {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        // commit2 runs before isFlagEnabled is checked and before the event is posted.
        prefs.commit2();
        if (isFlagEnabled()) {
            // A sticky post keeps this event as the latest of its type in EventBus, so subscribers
            // that register later also receive it; with isFlagEnabled false nothing is posted,
            // though the value is still written.
            EventBus.getDefault().postSticky(new SettingsChangedEvent(value));
        }
    }

    // 将标志设置为 true
    public void setFlagTrue() {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        prefs.commit2();
    }

    // 从 MMKV 获取值
    public String getMmkvValue() {
        return MmkvManager.getInstance().getMmkv(mmkvStoreName)
                .decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    // 设置缓存的整数值
    public void setCachedInt(int value) {
        // intCacheKey is static, so every instance writes and reads the same key in its own cache
        // map.
        this.cache.put(this.intCacheKey, value);
    }

    // 读取标志，默认为 false
    public boolean isFlagOff() {
        return SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
    }

    // 始终返回 false
    public boolean isUnsupported() {
        return false;
    }

    // 获取缓存的布尔值
    public boolean getCachedBool() {
        if (this.cache.containsKey(this.boolCacheKey)) {
            // An absent key gives false.
            return (Boolean) this.cache.get(this.boolCacheKey);
        }
        return false;
    }

    // 以字符串形式保存整数值
    public void setIntPref(int value) {
        // The int is stored as decimal text, for example 12 becomes "12", which is the form
        // getSavedInt parses back.
        MediaStoreStorage.getInstance().putString(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                String.valueOf(value));
    }

    // 将字符串设置为 MMKV 值
    public void setMmkvString(String value) {
        MmkvManager.getInstance().getMmkv(mmkvStoreName)
                .encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), value);
    }

    // 检查是否需要刷新
    public boolean needsRefresh() {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        String lastRefreshDate = prefs.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        String currentDate = DateUtils2.toDateString(new Date());
        // A refresh is due when no date is stored, when formatting today gives an empty string, or
        // when daysBetween returns more than 55, so 56 triggers it and 55 does not.
        return TextUtils.isEmpty(lastRefreshDate)
                || TextUtils.isEmpty(currentDate)
                || DateUtils2.daysBetween(currentDate, lastRefreshDate) > 55;
    }

    // 设置 MMKV 值
    public void setMmkvValue(String value) {
        MmkvManager.getInstance().getMmkv(mmkvStoreName)
                .encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), value);
    }

    // 设置 MMKV 文本
    public void setMmkvText(String value) {
        MmkvManager.getInstance().getMmkv(mmkvStoreName)
                .encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), value);
    }

    // 设置存储标志
    public void setFlagStored(boolean value) {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        prefs.commit2();
    }

    // 检查标志是否存储
    public boolean isFlagStored() {
        return SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
    }

    // 从 MMKV 获取原始字符串
    public String getMmkvRaw() {
        return MmkvManager.getInstance().getMmkv(mmkvStoreName)
                .decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    // 获取存储的计数器值
    public int getStoredCounter() {
        // An absent value reads as 0.
        return SharedPrefStore.openSecondaryStore(AppUtils3.getApplication()).getInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
    }

}
