/*
 * Starts the TTAdSdk advertising SDK and reports the outcome to callers through
 * BaseLoader.Callback2. loadData is the entry point (onLoad calls it with no callback). The
 * initializing flag lets only one call run the init path at a time; overlapping callers are parked
 * in pendingCallbacks. notifyInitResult clears that flag and answers both the direct callback and
 * every parked one. onActivity may ask for missing runtime permissions after init, logValue pushes
 * extra data into the running SDK, and DeviceInfoController hands device identifiers to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loader that runs one SDK start at a time and fans its single result out to every caller that
 * asked while the start was in flight.
 */
public class AdSdkInitializer3 extends BaseLoader {

    /**
     * Callbacks from loadData calls that arrived while another start was running; guarded by its
     * own monitor. Being a HashSet, the same callback queued twice is answered once, and the order
     * of answers is unspecified.
     */
    public final Set<BaseLoader.Callback2> pendingCallbacks = new HashSet<>();
    /**
     * True from the moment a loadData call wins compareAndSet until notifyInitResult runs. After
     * that it is false again, so a later loadData starts the init path anew.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Wraps one JSON object holding two key/value pairs in an array and passes its string form to
     * TTAdSdk.updateAdConfig. The second pair's value is chosen by enable.
     */
    @Override
    public void logValue(boolean enable) {
        long methodEnterTime = System.currentTimeMillis();
        JSONArray data = new JSONArray();
        try {
            JSONObject config = new JSONObject();
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String value;
            if (enable) {
                value = StringDecoder.decode(new byte[]{0}, new byte[]{});
            } else {
                value = StringDecoder.decode(new byte[]{1}, new byte[]{});
            }
            config.put(key, value);
            // The object is added only if every put succeeded. On a JSON exception the array stays
            // empty, and "[]" is still sent to the SDK.
            data.put(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String config = data.toString();
        TTAdConfig adConfig = new TTAdConfig.Builder().data(config).build();
        TTAdSdk.updateAdConfig(adConfig);
        Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + enable);

        long methodDuration = System.currentTimeMillis() - methodEnterTime;
        if (methodDuration > 1705300619016L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts exactly the type codes 2, 4, 6, 8 and 12; every other int, including 0 and
     * negatives, gives false.
     */
    @Override
    public boolean isAvailable(int type) {
        long methodEnterTime = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodEnterTime;
        if (methodDuration > 1705300619016L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type == 2 || type == 4 || type == 6 || type == 8 || type == 12;
    }

    /**
     * True only for 2 and 5, so 2 passes both this check and isAvailable, while 5 passes only this
     * one.
     */
    @Override
    public boolean checkSupport(int type) {
        long methodEnterTime = System.currentTimeMillis();
        boolean result = type == 2 || type == 5;
        long methodDuration = System.currentTimeMillis() - methodEnterTime;
        if (methodDuration > 1705300619016L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String fetchValue() {
        long methodEnterTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long methodDuration = System.currentTimeMillis() - methodEnterTime;
        if (methodDuration > 1705300619016L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports true unconditionally, whatever state initializing or the SDK is in.
     */
    @Override
    public boolean isInitialized() {
        long methodEnterTime = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodEnterTime;
        if (methodDuration > 1705300619016L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts the SDK, or joins a start already running, and reports through callback. On the
     * starting path the result arrives later from the TTAdSdk.start callback, so this method
     * returns before callback fires.
     */
    @Override
    public void loadData(Context context, final AdConfig5 adConfig5, final BaseLoader.Callback2 callback) {
        long methodEnterTime = System.currentTimeMillis();
        // Only one thread can move the flag from false to true; every other caller while a start
        // is pending takes this branch.
        if (!initializing.compareAndSet(false, true)) {
            // Initialization already running: queue the callback, or answer at once if the SDK is ready
            if (callback != null) {
                // When isReady() reports true, the caller is answered at once with success instead
                // of waiting for a result that may have been delivered already.
                if (!isReady()) {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    callback.onResult(true, null);
                    Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long methodDuration = System.currentTimeMillis() - methodEnterTime;
            if (methodDuration > 1705300619016L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The key falls back to the first source value for appId. For example, an empty unit key
        // with values ["a", "b"] gives "a"; a null or empty list leaves the key empty.
        String key = adConfig5.getAdUnitKey();
        if (TextUtils.isEmpty(key)) {
            List<String> values = adConfig5.getSourceValues(appId);
            if (values != null && values.size() > 0) {
                key = values.get(0);
            }
        }
        if (TextUtils.isEmpty(key)) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Going through notifyInitResult rather than calling callback directly also clears
            // initializing and fails any parked callbacks, so none wait forever.
            notifyInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);

            long methodDuration = System.currentTimeMillis() - methodEnterTime;
            if (methodDuration > 1705300619016L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The resolved key becomes the app id, and appName is taken from getImageUrl(). SDK debug
        // mode follows isEnabled().
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(key)
                .useTextureView(true)
                .appName(adConfig5.getImageUrl())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(adConfig5.isEnabled())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true)
                ;
        // The controller answers the SDK's device-info queries; it is attached before build() so
        // the built config carries it.
        builder.customController(new DeviceInfoController(context));
        // init must precede start; start reports asynchronously through success or fail.
        TTAdSdk.init(context, builder.build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                long methodEnterTime = System.currentTimeMillis();
                // enable() completes before notifyInitResult, so no callback is invoked until it
                // has returned.
                enable();
                Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyInitResult(true, null, callback);

                long methodDuration = System.currentTimeMillis() - methodEnterTime;
                if (methodDuration > 1705300619006L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void fail(int i, String s) {
                long methodEnterTime = System.currentTimeMillis();
                // The SDK's error code and text are formatted into one message, which is both
                // logged and passed as the failure reason to every waiting callback.
                String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), i, s);
                Logger.error(null, message);
                notifyInitResult(false, message, callback);

                long methodDuration = System.currentTimeMillis() - methodEnterTime;
                if (methodDuration > 1705300619006L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long methodDuration = System.currentTimeMillis() - methodEnterTime;
        if (methodDuration > 1705300619016L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fire-and-forget start with no direct callback; any callbacks already queued are still
     * answered when the start finishes.
     */
    @Override
    public void onLoad(Context context, AdConfig5 adConfig5) {
        long methodEnterTime = System.currentTimeMillis();
        Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadData(context, adConfig5, null);

        long methodDuration = System.currentTimeMillis() - methodEnterTime;
        if (methodDuration > 1705300619016L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivity(Activity activity) {
        long methodEnterTime = System.currentTimeMillis();
        super.onActivity(activity);
        // checkSelfPermission and requestPermissions exist only from API 23 (M), so older devices
        // skip the request.
        if (initialized && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A request is made only when at least one of the four checked permissions is missing;
            // 1025 is the request code that will come back in the activity's permission result.
            if (permissions.size() > 0) {
                String[] perms = new String[permissions.size()];
                permissions.toArray(perms);
                activity.requestPermissions(perms, 1025);
            }
        }
        // Cleared on every call, granted or not, so later onActivity calls skip the request until
        // initialized is set true again.
        initialized = false;

        long methodDuration = System.currentTimeMillis() - methodEnterTime;
        if (methodDuration > 1705300619016L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears initializing before answering, so a callback that calls loadData again starts a fresh
     * init instead of being queued. The direct callback, which never enters the set, is answered
     * first, then each parked one, after which the set is emptied.
     */
    public final void notifyInitResult(boolean result, String message, BaseLoader.Callback2 callback) {
        long methodEnterTime = System.currentTimeMillis();
        initializing.set(false);
        if (callback != null) {
            callback.onResult(result, message);
        }
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (BaseLoader.Callback2 pendingCallback : pendingCallbacks) {
                    pendingCallback.onResult(result, message);
                }
                pendingCallbacks.clear();
            }
        }

        long methodDuration = System.currentTimeMillis() - methodEnterTime;
        if (methodDuration > 1705300619016L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies device details to the SDK on request. It declines the alist and phone-state
     * capabilities and returns an OAID from the app store object and an IMEI from DeviceInfo2.
     */
    public static final class DeviceInfoController extends TTCustomController {

        public Context appContext;

        public DeviceInfoController(Context context) {
            // Keeping the application context rather than the passed one means a controller held
            // by the SDK does not keep an Activity alive.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            long methodEnterTime = System.currentTimeMillis();
            long methodDuration = System.currentTimeMillis() - methodEnterTime;
            if (methodDuration > 1705300619015L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long methodEnterTime = System.currentTimeMillis();
            long methodDuration = System.currentTimeMillis() - methodEnterTime;
            if (methodDuration > 1705300619015L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public String getDevOaid() {
            long methodEnterTime = System.currentTimeMillis();
            String oaid = AppSdk.getStore().getOaid();
            long methodDuration = System.currentTimeMillis() - methodEnterTime;
            if (methodDuration > 1705300619015L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        @Override
        public String getDevImei() {
            long methodEnterTime = System.currentTimeMillis();
            String imei = DeviceInfo2.getImei(appContext);
            long methodDuration = System.currentTimeMillis() - methodEnterTime;
            if (methodDuration > 1705300619015L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }
    }
}
