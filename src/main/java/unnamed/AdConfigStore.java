/*
 * Keeps one JSON configuration string in an MMKV store and reads it back, either raw or parsed by
 * fastjson into an AdConfig. Saving and reading use the same two decoded keys, so the value that
 * saveConfig writes is what both read methods return later.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class AdConfigStore {
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveConfig(String json) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeKey);
        if (mmkv != null) {
            mmkv.encode(valueKey, json);
        }
    }

    public static AdConfig loadConfig() {
        String json = readConfigJson();
        try {
            // Any parse exception is swallowed, and loadConfig then returns null.
            AdConfig ret = JSON.parseObject(json, AdConfig.class);
            return ret;
        } catch (Exception e) {
        }
        return null;
    }

    public static String readConfigJson() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeKey);
        if (mmkv != null) {
            return mmkv.decodeString(valueKey, "");
        }
        return "";
    }
}
