/*
 * Keeps two per-device configs in MMKV and picks the values for the current device. getTimeout
 * parses a JSON array of FirstSplashTimeoutBean entries, takes the first whose userGroup equals
 * CodeUtils.getDeviceCheckDigit() and caches the result, and isEnabled depends on it.
 * getMatchingValue scans a separate pair list stored by setConfig and returns the value of the
 * first pair whose left side matches the device code.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutConfig {
    /**
     * -1 means not yet computed and -2 means computed with no match; any other value is the cached
     * timeout in seconds.
     */
    private int timeoutSeconds = -1;
    private final MMKV kvStore;
    private final int defaultTimeout;

    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String cachedConfig;
    private String rawConfig;
    /**
     * Reading the holder constructs the object, which calls MMKV.defaultMMKV, so MMKV must be
     * initialised before this class is first used.
     */
    private static final SplashTimeoutConfig INSTANCE = InstanceHolder.getInstance();

    public static SplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    private boolean isUserInList(String userIds) {
        if (TextUtils.isEmpty(userIds)) {
            return false;
        }
        // The ids are compared as text, so a list holding "3" matches a check digit of 3.
        String targetUserId = String.valueOf(CodeUtils.getDeviceCheckDigit());
        try {
            String[] ids = userIds.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String id : ids) {
                if (targetUserId.equals(id)) {
                    return true;
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    public String getMatchingValue() {
        // cachedConfig is only set by setConfig, so before that call this method returns null.
        if (cachedConfig != null) {
            String[] pairs = cachedConfig.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String pair : pairs) {
                String[] parts = pair.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Pairs with no right-hand part are skipped, and only the first two parts are
                // used.
                if (parts.length > 1) {
                    String userListStr = parts[0];
                    String value = parts[1];
                    if (CodeUtils.matchesDeviceCode(userListStr)) {
                        return value;
                    }
                }
            }
        }
        return null;
    }

    public void setConfig(String config) {
        // Null or empty input is ignored, so an old config cannot be cleared through this method.
        if (!TextUtils.isEmpty(config)) {
            this.cachedConfig = config;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        }
    }

    public int getTimeout() {
        // The JSON is parsed only while the field is -1; once a timeout or -2 is stored, later
        // calls return it directly.
        if (timeoutSeconds == -1) {
            //内存中无配置时，从存储中读取
            if (TextUtils.isEmpty(rawConfig)) {
                rawConfig = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(rawConfig)){
                List<FirstSplashTimeoutBean> parse = null;
                try {
                    // A parse failure leaves parse null, and the method then ends with -2.
                    parse = JSON.parseArray(rawConfig, FirstSplashTimeoutBean.class);
                } catch (Exception e) {

                }
                if (parse != null) {

                    int deviceCheckDigit = CodeUtils.getDeviceCheckDigit();
                    for (FirstSplashTimeoutBean firstSplashTimeoutBean : parse) {
                        Integer userGroup = firstSplashTimeoutBean.userGroup;
                        // The null check is needed because comparing a null Integer with an int
                        // would unbox it and throw.
                        if (userGroup!=null && userGroup==deviceCheckDigit) {
                            Integer timeout = firstSplashTimeoutBean.timeout;
                            // A matching entry with no timeout gets 5.
                            timeoutSeconds = timeout == null ? 5 : timeout;
                            break;
                        }
                    }
                }
            }
        }
        // saveRawConfig does not reset timeoutSeconds, so a config saved after a result is stored
        // does not change what this method returns.
        if (timeoutSeconds == -1) {
            timeoutSeconds = -2;
        }
        return timeoutSeconds;
    }

    public boolean isEnabled() {
        return getTimeout() != -2;
    }

    public void saveRawConfig(String timeoutConfig) {
        if (!TextUtils.isEmpty(timeoutConfig)) {
            rawConfig = timeoutConfig;
            // Keeping rawConfig in memory lets the next getTimeout skip the MMKV read.
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), timeoutConfig);
        }
    }

    private SplashTimeoutConfig() {
        this.defaultTimeout = -2;
        kvStore = MMKV.defaultMMKV();
    }

    public static class InstanceHolder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();

        private InstanceHolder() {
        }

        public static SplashTimeoutConfig getInstance() {
            return INSTANCE;
        }
    }
}
