/*
 * Turns app-level calls into named analytics events with JSON payloads and sends them through one
 * singleton. Most report methods build a payload and pass it to recordEvent. recordEvent either
 * queues the event in pendingEvents while AppConfig asks for deferral, or hands it to
 * AppEventReporter to send asynchronously. flushPending later replays that queue in order.
 * Ad-related calls pass their arguments unchanged to EventReporter3, and the static pendingExtra
 * value is attached once to the next reportWithPendingExtra event and then cleared.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.yao.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报封装
 */

public class AnalyticsReporter {
    /**
     * Holds the application context instead of the caller's context, so the long-lived singleton
     * keeps no reference to a shorter-lived component such as an activity.
     */
    private Context appContext;

    // Extra value attached once to the next event sent by reportWithPendingExtra
    private static volatile String pendingExtra;
    /**
     * One deferred event, holding the name and payload exactly as recordEvent received them. Being
     * an inner, non-static class, each instance also refers to the enclosing reporter.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject payload;
        public PendingEvent(String name, JSONObject data) {
            this.eventName = name;
            this.payload = data;
        }
    }
    /**
     * The single shared reporter, created lazily by getInstance and never replaced afterwards.
     */
    private static AnalyticsReporter instance;
    private AppEventReporter localReporter;
    /**
     * Stays null until the first deferred event arrives, and keeps events in arrival order so
     * flushPending can replay them in that order.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Private, so instances come only from getInstance. Each reporter builds exactly one
     * AppEventReporter, which every non-deferred event from recordEvent goes through.
     */
    private AnalyticsReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.localReporter = new AppEventReporter(appContext);
    }

    /**
     * A second call before the next reportWithPendingExtra overwrites the earlier value. A null or
     * empty value means no extra field is attached, because reportWithPendingExtra checks it with
     * TextUtils.isEmpty.
     */
    public static void setPendingExtra(String value) {
        long __s = System.currentTimeMillis();
        pendingExtra = value;
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Creates the list on first use, so a null list means nothing has ever been deferred. An empty
     * list means the queue was flushed.
     */
    private void addPendingEvent(String name, JSONObject data) {
        long __s = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(name, data));
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Compares only the day-of-year field of the timestamp with that of the current moment, both
     * taken from Calendar in the default time zone. For example, a timestamp from earlier today
     * gives true and one from yesterday gives false.
     */
    private boolean isSameDay(long timestamp) {
        long __s = System.currentTimeMillis();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp);
        Calendar calendar2 = Calendar.getInstance();
        boolean __ret = (calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR));
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return __ret;
    }

    /**
     * Parses json, gets or creates the nested object under a fixed key, then stores k and v as the
     * values of two fixed keys inside it. Other nested fields are kept, but earlier values under
     * those two keys are overwritten. If the nested key holds something that is not an object,
     * optJSONObject returns null and that value is replaced. On any exception, such as text that
     * is not a JSON object, the input string is returned unchanged.
     */
    public static String appendNestedField(String json, String k, String v) {
        long __s = System.currentTimeMillis();
        String __ret;
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject ext = obj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (ext == null) {
                ext = new JSONObject();
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ext);
            }
            ext.put(StringDecoder.decode(new byte[]{}, new byte[]{}), k);
            ext.put(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
            __ret = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long __e = System.currentTimeMillis();
            if (__e - __s > 1705300618896L) {
                System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return json;
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return __ret;
    }

    /**
     * Checks the name against three fixed strings in order, and the first match picks the enum
     * value. A null name matches none of them, because equals is called on the fixed string, so it
     * falls through to ADN.other like any unknown name.
     */
    private UROIAdEnum.ADN resolveAdNetwork(String name) {
        long __s = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            UROIAdEnum.ADN __ret = UROIAdEnum.ADN.bytedance_pangle;
            long __e = System.currentTimeMillis();
            if (__e - __s > 1705300618896L) {
                System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return __ret;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            UROIAdEnum.ADN __ret = UROIAdEnum.ADN.gdt;
            long __e = System.currentTimeMillis();
            if (__e - __s > 1705300618896L) {
                System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return __ret;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
            UROIAdEnum.ADN __ret = UROIAdEnum.ADN.baidu;
            long __e = System.currentTimeMillis();
            if (__e - __s > 1705300618896L) {
                System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return __ret;
        }
        UROIAdEnum.ADN __ret = UROIAdEnum.ADN.other;
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return __ret;
    }

    /**
     * The context is used only when the first instance is created. Every later call returns that
     * same instance and ignores its argument.
     */
    public static AnalyticsReporter getInstance(Context context) {
        long __s = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {
                if (instance == null) {
                    instance = new AnalyticsReporter(context);
                }
            }
        }
        AnalyticsReporter __ret = instance;
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return __ret;
    }

    /**
     * Sends an event with a null payload. If it is deferred, the queued PendingEvent holds that
     * null payload.
     */
    public void reportLaunch() {
        long __s = System.currentTimeMillis();
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Goes straight to AppConfig.trackEvent rather than recordEvent, so this event is never queued
     * by the deferral check. If a put fails, the event is still sent with whatever fields were
     * already added.
     */
    public void reportUserAction() {
        long __s = System.currentTimeMillis();
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.get(AppConfig.class).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Does nothing when isForeground is true. Otherwise it replays each queued event through
     * recordEvent in insertion order, clears the queue, and then flushes AnalyticsTracker.
     */
    public void flushPending(boolean isForeground) {
        long __s = System.currentTimeMillis();
        if (!isForeground) {
            if (pendingEvents != null) {
                for (PendingEvent evt : pendingEvents) {
                    recordEvent(evt.eventName, evt.payload);
                }
                pendingEvents.clear();
            }
            // Runs whenever isForeground is false, even if nothing was ever queued.
            AnalyticsTracker.getInstance(appContext).flush();
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * An empty or null typeStr drops the call without sending anything. value and source are
     * optional and are added only when non-empty.
     */
    public void reportEventWithParams(String source, String typeStr, String value) {
        long __s = System.currentTimeMillis();
        if (TextUtils.isEmpty(typeStr)) {
            long __e = System.currentTimeMillis();
            if (__e - __s > 1705300618896L) {
                System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeStr);
            if (!TextUtils.isEmpty(value)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
            if (!TextUtils.isEmpty(source)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            }
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * A null action leaves the key absent, because JSONObject.put with a null value removes the
     * mapping. The event is then sent with an empty payload.
     */
    public void reportStringEvent(String action) {
        long __s = System.currentTimeMillis();
        try {
            JSONObject msg = new JSONObject();
            msg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Unlike the other builders, recordEvent sits outside the try block, so the event is sent even
     * when a put fails.
     */
    public void reportTwoFields(String key, String value) {
        long __s = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Changes the caller's JSONObject in place, so the caller sees the added field, and the same
     * object may sit in the pending queue. An existing value under that key is overwritten, and a
     * null data gets a fresh object.
     */
    public void reportWithData(String action, JSONObject data) {
        long __s = System.currentTimeMillis();
        try {
            JSONObject target = data == null ? new JSONObject() : data;
            target.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * name and extra are always put, so a null in either leaves that key out. time is added only
     * when non-empty.
     */
    public void reportIntEvent(int code, String name, String extra, String time) {
        long __s = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            if (!TextUtils.isEmpty(time)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            }
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * The token is the only field. As with the other builders, a failed put drops the whole event
     * because recordEvent is inside the try block.
     */
    public void reportSimpleEvent(String token) {
        long __s = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Passes every argument unchanged to EventReporter3.reportTyped3. The deferral check in
     * recordEvent does not apply to this path.
     */
    public void reportAdEvent(String type, String a, String b, int num, @Nullable Map<String, Object> map) {
        long __s = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportTyped3(type, a, b, num, map);
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void doNothing() {
        long __s = System.currentTimeMillis();
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Builds a fresh ConfigProvider on each call and re-initializes the shared AnalyticsTracker
     * with its config.
     */
    public void refreshConfig() {
        long __s = System.currentTimeMillis();
        AnalyticsTracker.getInstance(appContext).initialize(new ConfigProvider().getConfig());
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Passes every argument unchanged to EventReporter3.reportDetailed. No payload is built here,
     * and the event is not queued.
     */
    public void reportAdEventDetailed(TokenHolder t1, String name, String label, int num, @Nullable Map<String, Object> a,Map<String, Object> b) {
        long __s = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportDetailed(t1, name, label, num, a, b);
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Passes the result fields unchanged to EventReporter3.requestRemote.
     */
    public void reportAdResult(int code, String msg, String token, String tag, String extra) {
        long __s = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).requestRemote(code, msg, token, tag, extra);
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * The given name becomes the event name itself. The map is converted with the JSONObject map
     * constructor, and a null map gives a null payload. Any exception thrown during conversion is
     * caught, and the event is dropped.
     */
    public void reportMapEvent(String name, Map<?, ?> data) {
        long __s = System.currentTimeMillis();
        try {
            recordEvent(name, data == null ? null : new JSONObject(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Passes every argument unchanged to EventReporter3.reportBasic.
     */
    public void reportAdFailure(TokenHolder ids, String params, String code, int tag, @Nullable Map<String, Object> info) {
        long __s = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportBasic(ids, params, code, tag, info);
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Copies pendingExtra into a local once, so the emptiness check and the put use the same
     * value. The field is cleared only when a non-empty value was actually attached. For example,
     * after setPendingExtra with a non-empty value, the next call sends it and the call after that
     * sends only the name.
     */
    public void reportWithPendingExtra(String name) {
        long __s = System.currentTimeMillis();
        try {
            JSONObject root = new JSONObject();
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            String tmp = pendingExtra;
            if (!TextUtils.isEmpty(tmp)) {
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tmp);
                pendingExtra = null;
            }
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), root);
            // Gets the same root object that recordEvent received. If the event was queued, the
            // pending entry and this dispatch share that one instance.
            ServiceProvider.getInstance().dispatch(appContext,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), root);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * The single gate for every event built in this class, except reportUserAction and the
     * EventReporter3 delegates.
     */
    public void recordEvent(String name, JSONObject payload) {
        long __s = System.currentTimeMillis();
        // Looked up on every call, so a change in the deferral setting takes effect for the very
        // next event.
        AppConfig cfg = ModuleRegistry.get(AppConfig.class);
        if (cfg.shouldDeferEvents()) {
            // Queued events stay in memory until flushPending is called with false.
            addPendingEvent(name, payload);
            long __e = System.currentTimeMillis();
            if (__e - __s > 1705300618896L) {
                System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // Sending is left to AppEventReporter on its asynchronous path, so this call does not wait
        // for delivery.
        localReporter.reportEventAsync(name, payload);
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * The long value is stored as a JSON number, not as text.
     */
    public void reportLongEvent(String name, long value) {
        long __s = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * holder must not be null. A NullPointerException from getRawValue is not caught, because only
     * JSONException is handled here.
     */
    public void reportFullEvent(int code, TokenHolder holder, String cat, String act, long val, Map<String, Object> extra) {
        long __s = System.currentTimeMillis();
        try {
            JSONObject root = new JSONObject();
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), holder.getRawValue());
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cat);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), act);
            // The city comes from the current user when one exists. Otherwise it is null, and the
            // key is left out of the payload.
            UserInfo user = ModuleRegistry.get(UserService.class).getUserInfo();
            String cityVal = user != null ? user.getCurrentCity() : null;
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityVal);
            // Only positive values are added. For example, val of 0 or -5 leaves that key out,
            // while 120 is stored.
            if (val > 0) {
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            }
            if (extra != null) {
                // Extra entries are written last, so they overwrite any fixed field with the same
                // key. An entry with a null value removes that key. A non-finite double makes put
                // throw JSONException, and then the whole event is dropped.
                for (Map.Entry<String, Object> en : extra.entrySet()) {
                    root.put(en.getKey(), en.getValue());
                }
            }
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), root);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Works like reportWithData. A caller-supplied object is changed in place, and a null one is
     * replaced with a new object.
     */
    public void reportWithPayload(String type, JSONObject data) {
        long __s = System.currentTimeMillis();
        try {
            JSONObject obj = (data == null) ? new JSONObject() : data;
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Stops with a warning when the URL is empty or schedTime is not positive, for example 0. It
     * also stops with a warning when the time does not fall on today's day of year. Otherwise it
     * appends query parameters, logs the result and passes it to requestInstallDialog.
     */
    public void reportTrackingUrl(String baseUrl, long schedTime) {
        long __s = System.currentTimeMillis();
        if (TextUtils.isEmpty(baseUrl) || schedTime <= 0) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __e = System.currentTimeMillis();
            if (__e - __s > 1705300618896L) {
                System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        if (!isSameDay(schedTime)) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __e2 = System.currentTimeMillis();
            if (__e2 - __s > 1705300618896L) {
                System.out.println((__e2 - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // appendQueryParameter encodes each value and appends it even if that parameter is already
        // in baseUrl. An existing parameter with the same name is therefore kept alongside the new
        // one.
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The current time in milliseconds, read at build time, so two calls a moment apart
        // produce different URLs.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String finalUrl = builder.build().toString();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
        localReporter.requestInstallDialog(finalUrl);
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * content is optional and is added only when non-empty. The same object then goes to both
     * recordEvent and ServiceProvider.dispatch, as in reportWithPendingExtra.
     */
    public void reportWithOptional(String type, String content) {
        long __s = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            if (!TextUtils.isEmpty(content)) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            }
            recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
            ServiceProvider.getInstance().dispatch(appContext,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Passes both maps and the other arguments unchanged to EventReporter3.reportWithExtras.
     */
    public void reportAdWithMap(TokenHolder src, String grp, String act,int res, @Nullable Map<String, Object> map, Map<String, Object> extra) {
        long __s = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportWithExtras(src, grp, act, res, map, extra);
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Passes every argument unchanged to EventReporter3.reportSimple, without any deferral.
     */
    public void reportAdState(TokenHolder info, String title,String code, int seq, @Nullable Map<String, Object> meta) {
        long __s = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportSimple(info, title, code, seq, meta);
        long __e = System.currentTimeMillis();
        if (__e - __s > 1705300618896L) {
            System.out.println((__e - __s) + "".concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
