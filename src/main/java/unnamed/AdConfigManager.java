/*
 * Holds one shared copy of a user configuration and an ad settings object, each loaded from a
 * server through UserApi and saved as JSON in MMKV. requestConfig moves work off the calling
 * thread, and loadConfig returns the in-memory config at once or queues the callback. Only the
 * first caller while idle starts a network request. Results are posted to the main thread, where
 * onConfigLoaded, notifyErrors or notifyFailure clear the loading flag and empty the queue.
 * fetchSettings follows a simpler single-callback path, and getConfig and getSettings fall back to
 * reading MMKV when memory is empty. The rest stores user ids, reports events and hands login
 * requests to LoginManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdConfigManager {
    /**
     * Lazily built singleton; volatile so the double-checked read in getInstance sees a fully
     * constructed object.
     */
    private static volatile AdConfigManager instance;

    /**
     * In-memory config; while non-null, loadConfig answers from it without any request.
     */
    private UserInfo2 config;
    private AdSettings settings;
    /**
     * Callbacks waiting for the single in-flight config request; every completion path clears it
     * after notifying.
     */
    private List<ConfigCallback> pendingCallbacks = new ArrayList<>();
    /**
     * True while a config request is in flight; compareAndSet in loadConfig lets only one request
     * start at a time.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private final IPushService pushService = ComponentManager.Companion.getInstance().getPushService();

    private AdConfigManager() {
    }

    /**
     * Runs on the main thread through postError; each queued callback gets the network error
     * message.
     */
    private void notifyErrors(VolleyError volleyError) {
        this.loading.set(false);
        for (ConfigCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(volleyError.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    private void postError(VolleyError volleyError) {
        BackgroundExecutor3.runOnMain(() -> notifyErrors(volleyError));
    }

    /**
     * Keeps the config in memory, reports its userId once, then writes its JSON to MMKV under a
     * fixed prefix plus a hex digest of the tag.
     */
    private void saveConfig(String tag, UserInfo2 userInfo) {
        this.config = userInfo;
        SensorsUtil.reportProfileOnce(userInfo.userId);
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(userInfo).toString();
        // An empty or null tag from the response falls back to the device source tag, so the key
        // always has a non-empty digest input.
        String sourceTag = TextUtils.isEmpty(tag) ? DeviceInfo.getSourceTag(DebugConfig.isDebug()) : tag;
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtil.digestHex(sourceTag), json);
    }

    /**
     * Drops the singleton; the next getInstance builds a new manager with no cached config and an
     * empty queue.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that raced past the first from each building one.
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on whichever thread UserApi uses for the response; only the callback is posted to the
     * main thread.
     */
    private void parseConfigResponse(SettingsCallback callback, JSONObject response) {
        AdSettings adSettings = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), AdSettings.class);
        // If parsing gives null, nothing is saved and the callback, if any, gets an error on the
        // main thread.
        if (adSettings == null) {
            if (callback != null) {
                BackgroundExecutor3.runOnMain(() -> callback.onError(StringDecoder.decode(new byte[0], new byte[0])));
                return;
            }
            return;
        }
        saveSettings(adSettings);
        if (callback != null) {
            BackgroundExecutor3.runOnMain(() -> callback.onSuccess(adSettings));
        }
    }

    /**
     * Same drain as notifyErrors but with a fixed message, used when parsing fails or the request
     * throws before it is sent.
     */
    private void notifyFailure() {
        this.loading.set(false);
        for (ConfigCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Runs on the main thread via postConfigLoaded; parses the config, saves it, then gives the
     * same object to every queued callback.
     */
    private void onConfigLoaded(JSONObject response) {
        UserInfo2 userInfo = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserInfo2.class);
        if (userInfo == null) {
            notifyFailure();
            return;
        }
        // The tag read from the response chooses the MMKV key in saveConfig; a missing tag becomes
        // "" and then the device source tag.
        saveConfig(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), userInfo);
        // The flag is cleared before the callbacks run, while this.config is already set, so later
        // loadConfig calls answer from memory.
        this.loading.set(false);
        for (ConfigCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
        }
        pendingCallbacks.clear();
    }

    /**
     * Warms up the analytics helper and clears the component data provider.
     */
    private void clearCaches() {
        SensorsUtil.warmUp();
        ComponentManager.Companion.getInstance().getDataProvider().clear();
    }

    public void onUserId(String userId) {
    }

    /**
     * Settings are stored under the prefix plus the String.hashCode of the source tag, the same
     * key getSettings reads.
     */
    private void saveSettings(AdSettings adSettings) {
        this.settings = adSettings;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(this.settings).toString();
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfo.getSourceTag(DebugConfig.isDebug()).hashCode(), json);
    }

    /**
     * Only the in-memory config is checked here, not MMKV, so a cold start always makes a request
     * even if getConfig could load a saved copy.
     */
    private void loadConfig(ConfigCallback callback) {
        UserInfo2 userInfo = this.config;
        // When cached, the callback runs right away on the background thread, not on the main
        // thread.
        if (userInfo != null) {
            if (callback != null) {
                callback.onSuccess(userInfo);
                return;
            }
            return;
        }
        // A null callback is not queued, but it can still start a request that fills the cache.
        if (callback != null) {
            this.pendingCallbacks.add(callback);
        }
        // For example, if three calls arrive before the response, all three callbacks are queued
        // and one request is sent; all three later get the same result.
        if (this.loading.compareAndSet(false, true)) {
            try {
                UserApi.getInstance().requestWithVersion(response -> postConfigLoaded(response), volleyError -> postError(volleyError));
            } catch (Exception e) {
                // A synchronous failure reaches the queued callbacks the same way as a parse
                // failure, on the main thread.
                BackgroundExecutor3.runOnMain(() -> notifyFailure());
            }
        }
    }

    private void postConfigLoaded(JSONObject response) {
        BackgroundExecutor3.runOnMain(() -> onConfigLoaded(response));
    }

    /**
     * Delegates to LoginManager's loginWithWeixin with a wrapper that forwards success, cancel and
     * error to the caller's callback unchanged.
     */
    public void requestInteractionAd(Context context, AdLoadCallback callback) {
        LoginManager.getShared().loginWithWeixin(context, new AdLoadCallback() {
            @Override
            public void onSuccess(AdResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * A null id returns early and stores nothing; an empty id skips the analytics event but is
     * still written to the secondary store.
     */
    public void setUserId(final String userId) {
        if (userId == null) {
            return;
        }
        String userId2 = ComponentManager.Companion.getInstance().getAccountProvider().getUserId();
        // The event is tracked only when the new id differs from the account provider's current
        // id, so setting the same id again reports nothing.
        if (!TextUtils.isEmpty(userId) && !userId.equals(userId2)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SharedPrefStore openSecondaryStore = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        openSecondaryStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        openSecondaryStore.commit2();
    }

    /**
     * Delegates to LoginManager's loginWithQq, forwarding each outcome to the caller's callback.
     */
    public void requestAlipayAuth(Context context, AlipayAuthCallback callback) {
        LoginManager.getShared().loginWithQq(context, new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthBean result) {
                callback.onAuthSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Unlike requestConfig, each call sends its own request and does not use the in-memory
     * settings.
     */
    public void fetchSettings(SettingsCallback callback) {
        try {
            UserApi.getInstance().requestBasic(response -> parseConfigResponse(callback, response), volleyError -> {
                if (callback != null) {
                    BackgroundExecutor3.runOnMain(() -> callback.onError(volleyError.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown while sending is reported on the calling thread, while network
            // errors are posted to the main thread.
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Reads the digest key that saveConfig writes for the device source tag; a config saved under
     * a different response tag is not found here.
     */
    public UserInfo2 getConfig() {
        UserInfo2 userInfo = this.config;
        if (userInfo == null) {
            String sourceTag = DeviceInfo.getSourceTag(DebugConfig.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.config = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtil.digestHex(sourceTag), null), UserInfo2.class);
            if (this.config == null) {
                // If the digest key has no entry, reads a second key built from the tag's
                // hashCode; a successful read is kept in memory.
                this.config = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag.hashCode(), null), UserInfo2.class);
            }
        }
        return this.config;
    }

    /**
     * Moves loadConfig onto BackgroundExecutor3 so callers never block on the cache check or
     * request setup.
     */
    public void requestConfig(ConfigCallback callback) {
        BackgroundExecutor3.execute(() -> loadConfig(callback), false);
    }

    /**
     * Fills the in-memory settings from MMKV on the first call; if nothing is stored it stays null
     * and is read again next time.
     */
    public AdSettings getSettings() {
        if (this.settings == null) {
            String sourceTag = DeviceInfo.getSourceTag(DebugConfig.isDebug());
            this.settings = JSON.parseObject(MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag.hashCode(), null), AdSettings.class);
        }
        return this.settings;
    }

    /**
     * Reads a stored user id from the app store and passes it to onUserId; any exception is
     * printed and swallowed.
     */
    public void refreshUserId() {
        try {
            final String userId = SharedPrefStore.openAppStore(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(userId)) {
                // Retry once after a delay when nothing is stored yet
                BackgroundExecutor3.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed read passes whatever it finds, including null or empty, with
                        // no further retry.
                        String delayedUserId = SharedPrefStore.openAppStore(AppUtils3.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onUserId(delayedUserId);
                    }
                }, 2000L);
            } else {
                onUserId(userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
