/*
 * Reads, writes and deletes per-position JSON strings in one named MMKV store. Each method takes
 * the position key (and for saving, the payload) from fields of the JSONObject it is given, and
 * builds the entry key as a fixed prefix plus that position key. loadExtra also reads the
 * shared-preferences store under the same composite key when MMKV only yields the caller's
 * default.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/**
 * 信息数据缓存
 */
public class AdCacheStore {

    /**
     * Store name is resolved once at class load, so all three methods open the same MMKV instance
     * through MmkvManager.
     */
    private static final String CACHE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean saveExtra(JSONObject jsonObject) {
        // optString returns "" for an absent field, so a JSONObject without the key field still
        // writes under the bare prefix.
        java.lang.String ad_pos_key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        java.lang.String strJson = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Returns false when the store cannot be opened; otherwise it returns whatever MMKV's
        // encode reports.
        MMKV mmkv = MmkvManager.getInstance().getMmkv(CACHE_NAME);
        if (mmkv != null) {
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + ad_pos_key, strJson);
        }
        return false;
    }

    public static void removeExtra(JSONObject jsonObject) {
        java.lang.String adPosKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Removes the entry under the same prefix-plus-key that saveExtra writes, and does nothing
        // when the store is unavailable.
        MMKV mmkv = MmkvManager.getInstance().getMmkv(CACHE_NAME);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosKey);
        }
    }

    public static java.lang.String loadExtra(JSONObject jsonObject) {
        java.lang.String ad_pos_key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The caller supplies its own default inside the JSONObject, and it falls back to "" when
        // that field is absent.
        java.lang.String strJsonDef = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        String strJson = "";

        MMKV mmkv = MmkvManager.getInstance().getMmkv(CACHE_NAME);
        if (mmkv != null) {
            strJson = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + ad_pos_key, strJsonDef);
        }

        // Falls back to the shared store when MMKV only yields the default
        if (strJsonDef.equals(strJson)) {
            // The fallback only fires when strJson equals the default. With default "" and no MMKV
            // store, strJson stays "" and the shared store is read. With default "{}" and no
            // store, "" differs from "{}", so "" is returned without reading it.
            return SharedPrefStore.openStore(AppUtils3.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + ad_pos_key, strJsonDef);
        }
        return strJson;
    }
}
