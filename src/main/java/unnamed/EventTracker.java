/*
 * Collects analytics events and sends them as JSON through JsonRequestHelper, attaching a map of
 * device and app parameters plus values cached in a local JsonStore. Every public tracking method
 * funnels into dispatchEvent, directly or through trackEventInternal. dispatchEvent checks the
 * PrivacyPolicyManager flag and either sends a request now or appends the event to pendingEvents.
 * setEnabled(false) rebuilds the device id and common parameters, then replays that queue through
 * the same path. Methods that read or write the store lock on the store object, so their
 * read-modify-write steps don't interleave.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton reached through getInstance; its private constructor runs once, inside InstanceHolder.
 */
public class EventTracker {
    /**
     * Unmodifiable map from buildCommonParams. It stays null until the constructor or
     * setEnabled(false) builds it, and the sending branch of dispatchEvent copies it into every
     * payload.
     */
    private Map<String, Object> commonParams;
    /**
     * Read by buildCommonParams, so it must be assigned before that method runs. The constructor
     * and setEnabled both keep that order.
     */
    private String                deviceId=null;
    /**
     * Doubles as the lock object for every access to the cached settings.
     */
    private final JsonStore store;
    /**
     * Created lazily by queueEvent. Null means nothing was ever queued, which setEnabled checks
     * before replaying.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Built on first use in isSameDay and reused afterwards.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Tag passed to Logger when reading the package version fails in buildCommonParams.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Prevent class instantiation
    private EventTracker() {
        // deviceId is fetched first because buildCommonParams adds it to the map only when it is
        // non-empty.
        if(!PrivacyPolicyManager.getInstance().isAgreed()){
            deviceId = DeviceInfo2.getAndroidId(AppSdk.getApplication());
            commonParams = buildCommonParams();
        }
        // The store and the day cache are created whichever way the flag goes, so later calls
        // never see them null.
        store = new JsonStore();
        settings = new TimedCacheStore();
    }

    /**
     * Holds the three dispatch arguments of a deferred event. The properties object is kept by
     * reference, so later changes by the caller show up at replay.
     */
    public class PendingEvent {
        public String name;
        public String category;
        public JSONObject params;
        public PendingEvent(String name, String category, JSONObject params) {
            this.name = name;
            this.category = category;
            this.params = params;
        }
    }

    /**
     * Routes one event by the privacy flag and the event type. One type gets the full payload with
     * common parameters. Two other types send only the caller's properties, via PUT or POST with
     * listeners. Any other type is dropped without a request. When the flag is set, the event is
     * queued and its listeners are not kept.
     */
    private void dispatchEvent(String eventType, String category, JSONObject properties,
                              Response.Listener<JSONObject> callback,
                               Response.ErrorListener errorCallback) {
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            if (!PrivacyPolicyManager.getInstance().isAgreed()) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
                    // The payload is built in layers: common parameters first, then stored
                    // settings, then the caller's properties, then network and day fields.
                    JSONObject payload = new JSONObject(commonParams);
                    // 加锁可以避免外面调用clearData 或removeKey影响这里的逻辑
                    synchronized (store) {
                        JSONObject storedSettings = store.readSettings();
                        AppInfoUtils.copyJson(storedSettings, payload);
                    }

                    AppInfoUtils.copyJson(properties, payload);
                    String networkType = NetworkTypeHelper.getNetworkTypeName(AppSdk.getApplication());
                    // Stores a boolean saying whether the current network type name equals one
                    // fixed name, and the next line stores the name itself.
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);

                    long currentTime = System.currentTimeMillis();
                    // True when no day has been cached yet, or when the cached day string matches
                    // today's formatted date.
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDay(currentTime));

                    // If the merged payload already has this key and the common parameters define
                    // it, put replaces it with the common value. Stored settings and caller
                    // properties therefore cannot override it.
                    if (payload.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && commonParams.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), commonParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    // The category is passed through as given; track and trackWithCallback pass
                    // null here.
                    JsonRequestHelper.getInstance().sendJsonRequest(category, payload);
                } else {
                    // These branches send only a copy of the caller's properties, with no common
                    // parameters or stored settings.
                    JSONObject data = new JSONObject();
                    AppInfoUtils.copyJson(properties, data);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
                        JsonRequestHelper.getInstance().putJsonWithCallback(data, callback, errorCallback);
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
                        JsonRequestHelper.getInstance().postJsonWithCallback(data, callback, errorCallback);
                    }
                }
            } else {
                queueEvent(eventType, category, properties);
            }
        } catch (JSONException e) {
            e.printStackTrace(); // 处理异常
        } finally {
            // Elapsed time is printed only when it exceeds the fixed threshold constant. The same
            // finally block recurs in most methods below.
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Internal method to submit event
     * @param type event type
     * @param eventName event name
     * @param properties event properties
     */
    private void trackEventInternal(String type, String eventName, JSONObject properties) {
        // Always passes null listeners, so events from this path that reach the PUT/POST branches
        // get no callbacks.
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            dispatchEvent(type, eventName, properties, null, null);
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the event type in PendingEvent.name. setEnabled later passes that field back as the
     * type argument.
     */
    private void queueEvent(String eventName, String category, JSONObject properties) {
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            if (pendingEvents == null) {
                pendingEvents = new ArrayList<>();
            }
            // Uses the same monitor setEnabled holds while replaying and clearing, so an add
            // cannot land between replay and clear from another thread.
            synchronized (pendingEvents) {
                pendingEvents.add(new PendingEvent(eventName,category,properties));
            }
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private final TimedCacheStore settings;

    /**
     * The timestamp argument is only formatted. For example, an empty or null cached value returns
     * true without creating the formatter.
     */
    private boolean isSameDay(long timestamp) {
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            String today = settings.load();
            if (TextUtils.isEmpty(today)) {
                return true;
            }
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
            }
            // Compares whole strings, so any difference in pattern output, even whitespace, counts
            // as a different day.
            return today.equals(dateFormat.format(timestamp));
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 构建公共参数
     */
    private Map<String, Object> buildCommonParams() {
        // Builds the shared parameters from config, OS, device, package and screen data. Failures
        // in the config and package lookups are caught, and those keys are left out. The result is
        // wrapped as unmodifiable, so callers cannot change it.
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            Map<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                // Any exception here, including a missing registry entry, skips both config keys
                // silently.
                AppConfig appConfig = ModuleRegistry.get(AppConfig.class);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getChannel());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getSDKVersionCode());
            } catch (Exception e) {
            }

            // Falls back to a fixed string when the release string is null.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getManufacturerName());

            // Device model
            String model = Build.MODEL;
            // A null or empty model stores a fixed fallback value; otherwise the trimmed model is
            // stored.
            if (!TextUtils.isEmpty(model)) {
                model = model.trim();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model);
            } else {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Version name
            try {
                // On failure the version key is absent, and the error and exception are both
                // logged.
                PackageInfo pInfo = AppSdk.getApplication().getPackageManager().getPackageInfo(AppSdk.getApplication().getPackageName(), 0);
                String appVer = pInfo.versionName;
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appVer);
            } catch (Exception e) {
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.exception(logTag, e);
            }

            // Screen size
            DisplayMetrics dm = AppSdk.getApplication().getResources().getDisplayMetrics();
            // DisplayMetrics sizes are the defaults. On API 17 and above, getRealSize replaces
            // them with the full display size.
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            try {
                Display display = ((WindowManager)
                        AppSdk.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .getDefaultDisplay();
                // The rotation and both sizes go to two AppInfoUtils helpers, whose results are
                // stored under the two keys below.
                int orientation = display.getRotation();
                if (Build.VERSION.SDK_INT >= 17) {
                    Point point = new Point();
                    display.getRealSize(point);
                    screenWidth = point.x;
                    screenHeight = point.y;
                }
                params.put(StringDecoder.decode(new byte[]{ 21, 71, 90, 65, 84, 86, 91, 111, 65, 89, 85, 64, 81 }, new byte[]{}), AppInfoUtils.selectIfNotMode(orientation, screenWidth, screenHeight));
                params.put(StringDecoder.decode(new byte[]{ 21, 71, 90, 65, 84, 86, 91, 111, 94, 85, 88, 83, 81, 71 }, new byte[]{}), AppInfoUtils.selectIfMode(orientation, screenWidth, screenHeight));
            } catch (Exception e) {
                // If the window service or the display lookup throws, the raw width and height are
                // stored under different keys than the success path.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenWidth);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenHeight);
            }
            // Skipped for a null or empty id, so the key is absent rather than empty.
            if(!TextUtils.isEmpty(deviceId)){
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            }

            return Collections.unmodifiableMap(params);
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 线程安全的单例模式，延迟加载 [Bill Pugh Method].
     */
    public static class InstanceHolder
    {
        /**
         * Created when the holder class is first initialized, on the first call to get. JVM class
         * initialization runs once, so all threads share one instance.
         */
        private static final EventTracker instance = new EventTracker();

        private InstanceHolder() {}

        public static EventTracker get()
        {
            long _jimix_func_ts = System.currentTimeMillis();

            try {
                return instance;
            } finally {
                long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
                if (_jimix_duration > 1705300618786L) {
                    System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * 获取 EventTracker 上下文
     * @return EventTracker 上下文
     */
    public static EventTracker getInstance() {
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            // Delegates so that touching EventTracker alone does not trigger construction.
            return InstanceHolder.get();
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 提交事件
     * @param eventName 事件名称
     * @param properties 属性
     */
    public void trackEvent(String eventName, JSONObject properties){
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            // The event name becomes the category argument of dispatchEvent.
            trackEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, properties);
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * When {@code enabled} is false, refreshes the device id and common parameters
     * and sends the queued events.
     * @param enabled   false to send the queued events
     */
    public void setEnabled(boolean enabled) {
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            // Only false does anything. The id is refreshed before the parameters because
            // buildCommonParams reads deviceId.
            if (!enabled) {
                deviceId = DeviceInfo2.getAndroidId(AppSdk.getApplication());
                commonParams = buildCommonParams();

                if (pendingEvents != null) {
                    synchronized (pendingEvents) {
                        // Each event goes back through dispatchEvent with null listeners, so any
                        // callbacks given at queue time are lost.
                        for (PendingEvent event : pendingEvents) {
                            trackEventInternal(event.name, event.category, event.params);
                        }
                        // Cleared under the same lock as the replay, so each queued event is
                        // replayed at most once.
                        pendingEvents.clear();
                    }
                }
            }
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 清除本地缓存到客户端的所有数据
     */
    public void clearData(){
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            synchronized (store){
                // Replaces all stored settings with an empty object, so later payloads carry no
                // stored keys.
                store.writeSettings(new JSONObject());
            }
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 删除本地缓存的一条数据
     * @param key 要从客户端删除的属性键
     */
    public void removeKey(String key) {
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            synchronized (store) {
                // Read, remove and write happen under one lock. A key that is absent still causes
                // a write of the unchanged object.
                JSONObject storedSettings = store.readSettings();

                storedSettings.remove(key);
                store.writeSettings(storedSettings);
            }
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 提交一个基础埋点事件
     * @param properties 属性
     */
    public void track(JSONObject properties){
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            // Sends with a null category and the caller's properties.
            trackEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), null, properties);
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 提交一个指定 name 的基础埋点事件
     * @param name 事件名称
     */
    public void trackWithName(String name) {
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            // Uses an empty property object, so the payload carries only common, stored and
            // computed fields.
            trackEventInternal(StringDecoder.decode(new byte[]{}, new byte[]{}), name, new JSONObject());
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取客户端缓存的数据
     * @return JSONObject
     */
    public JSONObject getCachedData(){
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            synchronized (store){
                // The lock covers only the read. The returned object is whatever readSettings
                // gives back.
                return store.readSettings();
            }
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public interface Keys {
        String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 更新本地存储的数据
     * @param properties 属性
     */
    public void updateData(JSONObject properties){
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            // A null argument leaves the store untouched.
            if (properties == null) {
                return;
            }

            synchronized (store){
                JSONObject data = store.readSettings();
                // Merging inside the lock keeps this read-modify-write atomic with removeKey,
                // clearData and dispatchEvent.
                AppInfoUtils.mergeJsonIgnoreCase(properties, data);
                store.writeSettings(data);
            }
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 带有回调的数据提交
     * @param properties 属性
     * @param callBack 成功回调
     * @param errorCallBack 失败回调
     */
    public void trackWithCallback(JSONObject properties, Response.Listener<JSONObject> callBack, Response.ErrorListener errorCallBack){
        long _jimix_func_ts = System.currentTimeMillis();

        try {
            // The listeners take effect only if the decoded type matches one of the PUT/POST
            // branches of dispatchEvent. When the event is queued, they are dropped.
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, properties, callBack, errorCallBack);
        } finally {
            long _jimix_duration = System.currentTimeMillis() - _jimix_func_ts;
            if (_jimix_duration > 1705300618786L) {
                System.out.println(_jimix_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
