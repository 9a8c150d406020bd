/*
 * Helpers for creating event-statistics records and packing them for upload. createStat fills a
 * Stat with a fresh id, the event name, its JSON content as a string and the current server time,
 * and marks it neither uploadable nor uploaded. parseStats turns a server answer into such records
 * by calling createStat for each item. buildUploadJson packs a list of records into one JSON
 * object, giving them a shared batch id, one server-time reading and each record's age since it
 * was cached. createHandler starts a dedicated HandlerThread for background work, and
 * parseStringList pulls one string field from each object in a JSON array.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    @NonNull
    public static Stat createStat(String eventName, @Nullable JSONObject jsonObject) {

        long startTime = System.currentTimeMillis();
        final Stat stat = new Stat();

        // The same id is later copied into the record's content by buildUploadJson.
        stat.sessionId = IdGenerator.generateId();
        stat.eventName = eventName;
        // Null content is stored as an empty string, which buildUploadJson turns back into an
        // empty JSONObject.
        stat.content = jsonObject == null ? "" : jsonObject.toString();
        // Server time rather than the device clock, matching the clock buildUploadJson subtracts
        // from when computing age.
        stat.statCacheTime = ServerTimeClock.getServerTimeMillis();
        // Both flags start false for every new record.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705300618897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    @NonNull
    public static Handler createHandler(@NonNull final String name, @Nullable Handler.Callback callback) {

        long startTime = System.currentTimeMillis();
        // Each call starts a new thread that keeps running until its looper is quit, for example
        // through handler.getLooper().quitSafely().
        final HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        // getLooper blocks until the started thread has prepared its looper, so the start call
        // above must come first.
        final Handler handler = new Handler(handlerThread.getLooper(), callback);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705300618897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @NonNull
    public static Handler createSimpleHandler(@NonNull final String name) {

        long startTime = System.currentTimeMillis();
        // With no callback, messages are handled by the Handler itself and posted runnables still
        // run on the new thread.
        final Handler handler = createHandler(name, null);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705300618897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @Nullable
    public static List<String> parseStringList(@Nullable final JSONObject jsonObject) {

        long startTime = System.currentTimeMillis();

        // A null object and a missing or empty array both give null rather than an empty list, so
        // callers must check for null.
        if (jsonObject == null) {

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705300618897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonArray == null || jsonArray.length() == 0) {

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705300618897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final List<String> list = new ArrayList<>((jsonArray.length()));
        for (int index = 0; index < jsonArray.length(); index++) {

            // optString gives an empty string for a missing field, so the list keeps one entry per
            // array element, in array order.
            list.add(jsonArray.optJSONObject(index).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705300618897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Nullable
    public static JSONObject buildUploadJson(@NonNull final List<Stat> list, long lastTime) {

        long startTime = System.currentTimeMillis();
        final JSONObject statJson = new JSONObject();
        final JSONArray statDataArray = new JSONArray();

        try {

            // 统一的时间
            final long serverTimeMillis = ServerTimeClock.getServerTimeMillis();
            // A single batch id per call marks every record packed together.
            final String batchId = IdGenerator.generateId();
            for (Stat stat : list) {

                final JSONObject statData = new JSONObject();
                statData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                statData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                final JSONObject content;
                // Empty content becomes a fresh object; otherwise the stored string is parsed, and
                // malformed JSON throws and ends the whole loop.
                if (TextUtils.isEmpty(stat.content)) {
                    content = new JSONObject();
                } else {
                    content = new JSONObject(stat.content);
                }
                // Each record's content gets the shared batch id, the caller's lastTime and its
                // own session id.
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), batchId);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastTime);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                statData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                // Age is the shared server-time reading minus the record's cache time; a record
                // cached at 1000 with a reading of 4000 gets 3000.
                statData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTimeMillis - stat.statCacheTime);
                statDataArray.put(statData);
            }
            // The array is attached only after every record has converted, so a JSONException
            // anywhere in the loop leaves statJson without it.
            statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statDataArray);
        } catch (JSONException exception) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + exception);
        }

        // The object is returned only when it holds the tested key; otherwise the result is null.
        if (statJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705300618897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return statJson;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705300618897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /** Stats handed back in a server answer: {"stats": [{"name": ..., "content": {...}}]}. */
    @Nullable
    public static List<Stat> parseStats(@Nullable final JSONObject jsonObject) {
        // A null object or a missing "stats" array gives null, while an empty array gives an empty
        // list.
        if (jsonObject == null) {
            return null;
        }
        final JSONArray items = jsonObject.optJSONArray("stats");
        if (items == null) {
            return null;
        }
        final List<Stat> stats = new ArrayList<>(items.length());
        for (int index = 0; index < items.length(); index++) {
            final JSONObject item = items.optJSONObject(index);
            // Entries that are not JSON objects are skipped rather than added as empty records.
            if (item != null) {
                // Each record gets a new id and the current server time from createStat; a missing
                // name gives "" and missing content gives "".
                stats.add(createStat(item.optString("name"), item.optJSONObject("content")));
            }
        }
        return stats;
    }

    /**
     * Called by buildUploadJson with a message built from the caught exception.
     */
    public static void log(String message) {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705300618897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
