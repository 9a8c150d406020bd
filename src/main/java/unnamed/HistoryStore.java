/*
 * Keeps a newest-first list of AdInfo3 records as one JSON array under a fixed key in a named MMKV
 * store. addRecord hands the work to BackgroundExecutor, where the list is loaded, the new record
 * is put at the front and the whole list is written back. The class is a singleton created through
 * its holder, and its constructor opens an MMKV instance by a decoded name.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String recordsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns null when the store is missing, the stored string is empty or parsing fails;
     * addToHistory treats null as an empty list.
     */
    private static List<AdInfo3> loadHistory() {
        MMKV store = MmkvManager.getInstance().getMmkv(cacheKey);
        if (store != null) {
            try {
                String json = store.decodeString(recordsKey, "");
                if (!TextUtils.isEmpty(json )) {
                    return JSON.parseArray(json , AdInfo3.class);
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return null;
    }

    private static void addToHistory(AdInfo3 record) {
        List<AdInfo3> list = loadHistory();
        if (list == null) list = new ArrayList<>();

        // Inserting at index 0 keeps the newest record first; nothing trims the list, so it grows
        // with every record.
        list.add(0, record);
        saveHistory(list);
    }

    private static void saveHistory(List<AdInfo3> list) {
        MMKV store = MmkvManager.getInstance().getMmkv(cacheKey);
        if (store == null) {
            return;
        }
        // Replaces the whole stored array; when the store is null, saveHistory returns early and
        // the record is not written.
        store.encode(recordsKey, JSON.toJSONString(list));
    }

    public static HistoryStore getInstance() {
        return HistoryStore.SingletonHolder.getInstance();
    }

    public void addRecord(final AdInfo3 record) {
        BackgroundExecutor.getInstance().execute(() -> HistoryStore.addToHistory(record));
    }

    public static class SingletonHolder {
        private static final HistoryStore INSTANCE = new HistoryStore();

        private SingletonHolder() {
        }

        public static HistoryStore getInstance() {
            return INSTANCE;
        }
    }

    private HistoryStore() {
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
