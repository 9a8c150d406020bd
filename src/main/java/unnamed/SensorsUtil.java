/*
 * Sets up and feeds the Sensors Analytics SDK. initSensors has to run first: it picks the server
 * URL from the source tag, turns on automatic app start and end events, and starts the SDK
 * disabled unless a stored flag is set. It then registers super properties sent with every event,
 * and reports the device profile and the install event. The other methods go through
 * SensorsDataAPI.sharedInstance(), so they rely on that start call. pushProfile is the common path
 * for profile data and adds today's date to each batch it sends.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsUtil {
    public SensorsUtil() {

    }

    public static void warmUp() {
    }

    /**
     * Calling equals on setting35 means a null setting35 throws NullPointerException.
     */
    private static boolean isTestEnvironment() {
        String environment = ConfigKeys.setting35;
        return environment.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || environment.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends two profile batches. The first uses set-once, so values already on the profile are
     * kept. The second uses plain set, so version code and the platform flag are overwritten on
     * each call. Each batch has its own try, so a JSON failure in one does not stop the other.
     */
    public static void reportDeviceProfile(Context context) {
        String userId = ComponentManager.Companion.getInstance().getUserProvider().getUserId();
        String channel = ChannelHelper.getChannel(context);
        // With no logged-in user id, the channel is stored in the user id property instead.
        if (TextUtils.isEmpty(userId)) {
            userId = channel;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.setting35);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.setting56);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.setting01);
            pushProfile(jsonObject,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(context, context.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectiveFlagChecker.isPlatformFlagEnabled());
            pushProfile(jsonObject,false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void initSensors(Application application) {
        String tag = DeviceInfo.getSourceTag(DebugConfig.isDebug());
        //神策
        // the endpoint depends on the source tag
        String sensorUrlTest;
        // Calling equals on the constant makes a null tag safe; it takes the first branch, like
        // any tag other than the alternate one.
        if (!ConfigKeys.alternateSourceTag.equals(tag)) {
            sensorUrlTest = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            sensorUrlTest = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        SAConfigOptions saConfigOptions = new SAConfigOptions(sensorUrlTest);
        // Only app start and app end are tracked automatically, combined with bitwise OR; SDK
        // logging follows the debug flag.
        saConfigOptions.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START |
                SensorsAnalyticsAutoTrackEventType.APP_END).enableLog(DebugConfig.isDebug());

        // disableSDK is set on the options before the start call, so the SDK starts already
        // disabled when the flag is not set.
        if (!SettingsStore.getInstance().isOptionalFlagSet()) {
            saConfigOptions.disableSDK(true);
        }

        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);

        try {
            // Super properties are attached to every later event; any exception is swallowed so
            // that initialization still goes on.
            JSONObject staticProperties = new JSONObject();
            staticProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.setting35);
            staticProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelHelper.getChannel(application));
            staticProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(application, application.getPackageName()));
            staticProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.setting01);
            staticProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(staticProperties);
        } catch (Exception ignore) {
        }
        // These calls use sharedInstance, so they have to come after startWithConfigOptions.
        reportDeviceProfile(application);
        trackAppInstall();
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        // The event is tracked in every build; the block below runs only in debug builds.
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        if (DebugConfig.isDebug()) {
            try {
                JSONObject eventObject = new JSONObject();
                eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                eventObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(eventObject.toString());
            } catch (JSONException e) {
            }
        }
    }

    //单次埋点工具方法，一次性属性
    public static void reportProfileOnce(String value) {
        // Sends a single value with set-once semantics: after the profile holds this property,
        // later calls leave it unchanged. pushProfile adds the date.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            pushProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void pushProfile(JSONObject properties, boolean setProfileOnce) {
        // A null batch is dropped silently and nothing is sent.
        if (properties == null) {
            return;
        }
        try {
            // Writes the date key into the caller's own JSONObject, so the caller's object still
            // holds it after the call.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils3.formatToday());
            // profileSetOnce keeps values that already exist on the profile; profileSet overwrites
            // them.
            if (setProfileOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackAppInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showWebViewTracking(WebView webView) {
        // A null WebView is ignored.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }
}
