/*
 * Every report method turns its record into a JSONObject through toJson, adds its own keys with
 * put, and hands the result to sendJson under a fixed event name. sendJson passes it to the
 * AnalyticsTracker of the application. toJson and put log and swallow JSON errors, so a report is
 * still sent even when part of its data could not be built.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad SDK's own statistics: each record or bean becomes one stat event of the batched upload
 * (AnalyticsTracker → StatsReporter → EventBatcher → Room → StatUploader).
 */
public final class EventReporter2 {
    public static final String tag = "EventReporter2";

    private EventReporter2() {
    }

    public static String getDeviceId() {
        return DeviceInfo2.getUniqueId(AppUtils3.getApplication());
    }

    public static void sendJson(String eventName, JSONObject data) {
        AnalyticsTracker.getInstance(AppUtils3.getApplication()).track(eventName, data);
    }

    public static void reportBean(Object bean) {
        // The event name is the bean's simple class name, so renaming the class changes the
        // reported event.
        sendJson(bean.getClass().getSimpleName(), toJson(bean));
    }

    public static void reportEvent(Object record, String key, int action, String name) {
        JSONObject data = toJson(record);
        // Added keys overwrite record fields of the same name; for example, a record with its own
        // name field loses it to the name argument.
        put(data, "key", key);
        put(data, "action", action);
        put(data, "name", name);
        sendJson("ad_event", data);
    }

    public static void reportFiltered(Object record, int reason) {
        JSONObject data = toJson(record);
        put(data, "reason", reason);
        sendJson("ad_filtered", data);
    }

    public static void reportHttpResult(Object record, Object metrics, int code, String message) {
        JSONObject data = toJson(record);
        // A null metrics passes null to put, and org.json's put with a null value removes the key,
        // so the event then has no metrics entry.
        put(data, "metrics", metrics == null ? null : toJson(metrics));
        put(data, "code", code);
        put(data, "message", message);
        sendJson("ad_http_result", data);
    }

    public static void reportIntEvent(int type, String trace) {
        JSONObject data = new JSONObject();
        put(data, "type", type);
        put(data, "trace", trace);
        sendJson("ad_trace", data);
    }

    public static void reportSimpleEvent(Object record) {
        sendJson("ad_install", toJson(record));
    }

    public static void reportSnapshot(Object record) {
        sendJson("ad_snapshot", toJson(record));
    }

    public static void reportBasic(Object record) {
        sendJson("ad_load", toJson(record));
    }

    public static void reportOrder(Object record) {
        sendJson("ad_order", toJson(record));
    }

    public static void reportStatusEvent(Object record, boolean success, int price) {
        JSONObject data = toJson(record);
        put(data, "success", success);
        put(data, "price", price);
        sendJson("ad_bid", data);
    }

    public static void timeEvent(Object record) {
        sendJson("ad_config_time", toJson(record));
    }

    private static JSONObject toJson(Object bean) {
        try {
            // fastjson writes the bean to a string and org.json parses it back; a string that
            // org.json cannot read as an object falls into the catch and yields an empty object.
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            Logger.exception(tag, e);
            return new JSONObject();
        }
    }

    private static void put(JSONObject data, String key, Object value) {
        try {
            // A key or value that org.json rejects is logged and skipped, and the event is still
            // sent without it.
            data.put(key, value);
        } catch (JSONException e) {
            Logger.exception(tag, e);
        }
    }
}
