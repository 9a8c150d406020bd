/*
 * Sets up a device-identification library, asks it for a query ID, and binds a usable ID to a user
 * store. init checks the label, restores a saved user ID, configures Main and starts the request.
 * handleQueryId judges the answer, retries once on failure and reports to the listener. If user
 * info is not loaded yet, the new ID waits in pendingUserId until flushPending runs; otherwise
 * fetchData queries the user and reportData stores the ID.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class DeviceIdManager {
    private volatile static DeviceIdManager instance;
    private Context context;
    private String pendingUserId;
    /**
     * Failed query attempts so far; it is never reset, so only the first failure gets a retry.
     */
    private int retryCount = 0;

    /**
     * Double-checked locking; volatile keeps other threads from seeing a half-built instance.
     */
    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application, AdConfig5 config) {
        String deviceId = config.getLabelOrDefault();

        // Without a label the listener gets false and nothing else is set up, so context stays
        // null.
        if (TextUtils.isEmpty(deviceId)) {
            AdListener3 listener = config.getListener();
            if (listener != null) {
                listener.onResult(false, null);
            }
            LogUtils.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        context = application;
        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(application, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String userId = sharedPrefsHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A saved user ID selects its store before Main starts.
        if (!TextUtils.isEmpty(userId)) AppSdk.selectStore(userId);

        Main.init(application, deviceId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Must come after context is set, since the request passes it to Main.
        requestQueryId();
    }

    private void requestQueryId() {
        Main.getQueryID(context, AppSdk.getAppKey(), null,
                1, this::handleQueryId);
    }

    private void handleQueryId(final String queryId) {
        boolean success = false;

        // An ID made only of zeros counts as a failure
        if (!TextUtils.isEmpty(queryId)) {
            // Trimmed first, so "000" fails, "  " fails because nothing is left, and "00a"
            // succeeds.
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') {
                    success = true;
                    break;
                }
            }
        }
        LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);

        if (!success){
            final String failure = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), failure);

            if (AppSdk.isDebug() && DeviceUtils.isNetworkConnected(context)) {
                ToastHelper.showToastWithDuration(context, failure, true);
            }

            // The first failure raises the count to 1 and requests again, returning before the
            // listener fires; a second failure makes it 2, so the listener gets false.
            if (++retryCount <= 1) {
                requestQueryId();
                return;
            }
        }
        else {
            LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            bindUser(queryId);
        }

        // After a successful bind, the store's user ID is the new query ID.
        AdListener3 listener = AppSdk.getAppConfig().getListener();
        if (listener != null) {
            listener.onResult(success, AppSdk.getStore().getUserId());
        }
        AdLogger.logSessionState(success);
    }

    private void bindUser(String userId) {
        // The ID is already active, so nothing is rebound or fetched.
        if (userId.equals(AppSdk.getStore().getUserId())) {
            LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AppSdk.selectStore(userId);
        UserService userService = ModuleRegistry.get(UserService.class);

        // User info is not ready; only the latest ID is kept, and flushPending fetches it later.
        if (userService.getUserInfo() == null) {
            pendingUserId = userId;
            LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        fetchData(userId);
    }

    private void fetchData(String userId) {
        UserService userService = ModuleRegistry.get(UserService.class);
        userService.queryUser(userId, object -> reportData(userId, object), error -> LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse));
    }

    /**
     * Runs the parked fetch at most once, since the field is cleared right after.
     */
    public void flushPending() {
        if (!TextUtils.isEmpty(pendingUserId)) {
            fetchData(pendingUserId);
            pendingUserId = null;
        }
    }

    /**
     * Runs only when the user query succeeds, saving userId to shared preferences.
     */
    private void reportData(String userId, JSONObject response) {
        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        sharedPrefsHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
