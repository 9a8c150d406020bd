package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountManager {
    /**
     * Premium flag taken from a response's cached field; storeLoginState reads the old value
     * before overwriting it, to detect premium turning on.
     */
    public boolean premium;
    /**
     * User level taken from a response's retryCount field; restored by loadFromPrefs and written
     * only when storeLoginState commits.
     */
    public int userLevel;
    /**
     * Session token taken from a response's requestId. A non-empty value is pushed to the app
     * config as the session id, and it lets requestUserInfo answer from memory without a request.
     */
    private String token;
    /**
     * Stored logged-in flag from a response's valid field. isLoggedIn returns it only while
     * overrideLoggedIn is null; loadFromPrefs defaults it to true when nothing is stored.
     */
    private boolean loggedIn;
    /**
     * Guard for refreshSession: set just before its request and cleared in finishLogin or in its
     * error listener, so a second call made while one is in flight returns at once.
     */
    private boolean requesting;
    /**
     * Error count of fetchRemoteStatus. It is only ever incremented, so only the first error of
     * that path over the instance's life triggers a retry; later errors dispatch a 500 response.
     */
    private int failCount = 0;
    /**
     * Error count of fetchRemoteConfig, advanced through incrementSuccessCount in that path's
     * error listener; at zero the error triggers one retry, otherwise a 500 response is
     * dispatched.
     */
    private int loadCount = 0;
    /**
     * Error count of refreshSession; only while it is zero does an error start a retry, afterwards
     * the pending callback receives a 500 result.
     */
    private int errorCount = 0;
    /**
     * Makes loadFromPrefs read the store only once per instance, so later calls cannot overwrite
     * state that responses have since changed.
     */
    private boolean initialized = false;
    /**
     * Three-state override of the logged-in answer: null means no override and isLoggedIn falls
     * back to loggedIn. storeLoginState replaces it on every call, including with null.
     */
    public Boolean overrideLoggedIn;
    /**
     * Latest ConfigData parsed by refreshSession. requestLoginInfo hands it out directly in timed
     * mode, so it can be null there if no refresh has succeeded; reportEventCode filters codes by
     * its allowedSources.
     */
    private ConfigData loginInfo;
    /**
     * Set when premium turns on while running in the main process; it keeps the premium branch of
     * storeLoginState entered on later calls until a call outside the main process fires the
     * switch.
     */
    private boolean pendingSwitch = false;
    /**
     * Preference store opened in the constructor; every persisted session value and the cached
     * login info go through it.
     */
    private SharedPrefsHelper prefStore;
    /**
     * Handler on the main looper, used by scheduleDailyRefresh to post the delayed refresh.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to true by onLoginStateChanged(true) and never reset here; refreshSession and the
     * fetchRemoteConfig branches require it.
     */
    private boolean wasLoggedIn = false;
    /**
     * True when the constructor finds API 29 or higher or a granted permission, or after sync
     * event 1 or 2; refreshSession requires it.
     */
    private boolean storagePermitted = false;
    /**
     * Set once by sync event 3 or 4; before that fetchRemoteStatus and fetchRemoteConfig calls
     * from requestUserInfo are deferred.
     */
    private boolean startupDone = false;
    /**
     * Marks a listener request that could not start yet; handleSyncEvent or onLoginStateChanged
     * runs it later, and dispatchResult clears it.
     */
    private boolean deferredSync;
    /**
     * Time at which startTimedMode was last called; compared with the current time through
     * isSameDay.
     */
    private long lastCheckTime;
    /**
     * True after a completed finishLogin until the first refreshSession call on a different day;
     * while true and still the same day, refreshSession and scheduleDailyRefresh return early and
     * requestLoginInfo answers from loginInfo.
     */
    private boolean timedMode;
    /**
     * Guard for fetchRemoteStatus, cleared in finishRefresh or in that path's error listener.
     */
    private boolean syncing;
    /**
     * Guard for fetchRemoteConfig, cleared in applyLoginInfo or in that path's error listener.
     */
    private boolean refreshing;
    /**
     * Listeners waiting for the next dispatched response. The copy-on-write list lets
     * dispatchResult iterate a snapshot while other calls add to it.
     */
    private List<ConditionListener> pendingListeners;
    /**
     * Keeps scheduleDailyRefresh from posting more than one midnight refresh; onRefreshTimer
     * clears it when the post runs.
     */
    private boolean refreshScheduled;
    /**
     * Per-device minute from 0 to 9 within the midnight window; 0 also means not yet computed, so
     * a device whose hash gives 0 recomputes the same 0 each time.
     */
    private int randomMinute;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before
     * construction is visible to other threads.
     */
    private static volatile AccountManager instance;
    /**
     * Set when onLoginStateChanged(false) is called and never cleared here; from then
     * requestLoginInfo, and requestUserInfo when privacy is not agreed, answer with status -2 and
     * send nothing.
     */
    private boolean requestBlocked;
    /**
     * Created lazily on the first loginWithCallback call and reused afterwards.
     */
    private RemoteApiClient authClient;
    /**
     * Single slot for the LoginCallback2 of requestLoginInfo; a new request overwrites an
     * unanswered one, and each answering path sets it back to null so it fires once.
     */
    private LoginCallback2 pendingCallback;

    /**
     * Needs AppSdk.getApplication() to be available, since the permission check and the preference
     * store both use it; getInstance therefore must not run before the application is set.
     */
    private AccountManager() {
        // Below API 29 the permission is checked; a result of 0 is
        // PackageManager.PERMISSION_GRANTED. If the check fails, handleSyncEvent can still grant
        // storage later through event 1 or 2.
        if (Build.VERSION.SDK_INT >= 29 ||
                ContextCompat.checkSelfPermission(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            this.storagePermitted = true;
        }
        this.prefStore = new SharedPrefsHelper(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Created here so that dispatchResult and addListener find a list; addListener still falls
        // back to a plain ArrayList if the field is ever null.
        this.pendingListeners = new CopyOnWriteArrayList<>();
        // Loads the persisted token, flags, level and override before any request can run, so
        // isLoggedIn and requestUserInfo answer from the stored session right after construction.
        loadFromPrefs();
    }

    /**
     * Serializes the ConfigData with fastjson and writes the string to the store on a background
     * thread, so finishLogin on the main thread does not wait for the write.
     */
    private void saveInfoAsync(final ConfigData info) {
        long start = System.currentTimeMillis();
        HandlerUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                long innerStart = System.currentTimeMillis();
                // Goes through the static accessor because the anonymous Runnable reaches the
                // outer instance's field through it.
                AccountManager.getPrefStore(AccountManager.this)
                        .putString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                long cost = System.currentTimeMillis() - innerStart;
                if (cost > 1705300618707L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a config result received through the static wrapper of the same name. It notifies
     * NoticeManager, sets the initialized marker, stores the state, passes the user id to
     * UserService, dispatches to listeners and finally clears refreshing so fetchRemoteConfig can
     * run again.
     */
    private void applyLoginInfo(ConfigData cfgData, Boolean skipFlag) {
        long start = System.currentTimeMillis();
        NoticeManager.getInstance().onResponse(cfgData);
        markInitialized();
        // Commits to the store only when the result is not valid: valid true updates memory alone,
        // valid false also writes token, flags, level and a non-null skipFlag.
        storeLoginState(cfgData.requestId, cfgData.valid,
                cfgData.retryCount, cfgData.cached, !cfgData.valid, skipFlag);
        UserService us = ModuleRegistry.get(UserService.class);
        // Both a registered UserService and adData are needed; otherwise the user id is left as it
        // was.
        if (us != null && cfgData.adData != null) {
            us.setUserId(cfgData.adData.userId);
        }
        // Listeners are answered before refreshing is cleared, so a listener that calls
        // fetchRemoteConfig from its callback returns at the guard.
        dispatchResult(cfgData);
        refreshing = false;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618710L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs at the end of finishLogin: when isLoggedIn (override included) is false and an app
     * config exists, it asks AdConfigManager2 to refresh its config; when logged in it does
     * nothing.
     */
    private void refreshIfNeeded() {
        long startTime = System.currentTimeMillis();
        if (isLoggedIn()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AppSdk.getAppConfig() != null) {
            AdConfigManager2.getInstance().refreshConfig();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used from anonymous classes to reach the preference store.
     */
    public static SharedPrefsHelper getPrefStore(AccountManager instance) {
        long startTime = System.currentTimeMillis();

        SharedPrefsHelper store = instance.prefStore;

        // Timing output
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return store;
    }

    /**
     * Static forwarder to the private logEvent, used by the error listeners.
     */
    public static void logEvent(AccountManager instance, String source, String message) {
        long startTime = System.currentTimeMillis();

        instance.logEvent(source, message);

        // Timing output
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a JSON string from the store and parses it into ConfigData; an empty or missing string
     * and any parse exception both give null, which requestLoginInfo turns into a result with
     * status -1.
     */
    private ConfigData loadCachedLoginInfo() {
        long startTime = System.currentTimeMillis();
        try {
            String local = this.prefStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(local)) {
                ConfigData cached = JSON.parseObject(local, ConfigData.class);

                // 结束计时并检查是否超过阈值
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705300618711L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return cached;
            }
        } catch (Exception exception) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618711L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 结束计时并检查是否超过阈值
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }


    /**
     * Run by the delayed post from scheduleDailyRefresh; clearing refreshScheduled first lets a
     * later scheduleDailyRefresh post again even if refreshSession returns early at one of its
     * guards.
     */
    private void onRefreshTimer() {
        long startTime = System.currentTimeMillis();
        refreshScheduled = false;
        refreshSession();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder used by the anonymous response listeners to record the analytics event.
     */
    public static void putLoginData(AccountManager manager, String source, String token, boolean loggedIn, int userLevel, boolean premium) {
        long startTime = System.currentTimeMillis();

        manager.putLoginData(source, token, loggedIn, userLevel, premium);

        // 结束计时并检查是否超过阈值
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder used by refreshSession's response handling, from the main-thread Runnable
     * or directly.
     */
    public static void finishLogin(AccountManager manager, ConfigData data, Boolean skipFlag) {
        long startTime = System.currentTimeMillis();

        manager.finishLogin(data, skipFlag);

        // 结束计时并检查是否超过阈值
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Clears deferredSync, may withdraw the privacy agreement, and then gives the response to each
     * queued listener. The withdrawal needs access allowed, status 200 and isSuccess false, so the
     * 500 and -2 responses built by the error and logout paths never trigger it.
     */
    private void dispatchResult(final AdResponse response) {
        long startTime = System.currentTimeMillis();
        this.deferredSync = false;
        // fetchRemoteStatus sets 200 on every parsed reply, so a reply whose body is unsuccessful
        // reaches updateAgreement(false, true) here.
        if (PrivacyPolicyManager.getInstance().isAccessAllowed()
                && response.statusCode == 200
                && !response.isSuccess()) {
            PrivacyPolicyManager.getInstance().updateAgreement(false, true);
        }

        // Iterating the snapshot and then clearing means each listener present at dispatch time is
        // called once and then dropped.
        List<ConditionListener> listeners = this.pendingListeners;
        if (listeners != null) {
            for (ConditionListener listener : listeners) {
                listener.onResult(response);
            }
            this.pendingListeners.clear();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static forwarder used from the response listener in fetchRemoteStatus.
     */
    public static void fetchAndDispatch(AccountManager instance, AdResponse response) {
        long startTime = System.currentTimeMillis();

        instance.fetchAndDispatch(response);

        // 检查执行时间
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null listeners are ignored and never answered; others wait in the list until the next
     * dispatchResult call.
     */
    private void addListener(ConditionListener listener) {
        long startTime = System.currentTimeMillis();
        if (listener == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (this.pendingListeners == null) {
            this.pendingListeners = new ArrayList<>();
        }
        this.pendingListeners.add(listener);

        // 检查执行时间
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter used by refreshSession's listener; it returns the value it stored.
     */
    public static ConfigData setLoginInfo(AccountManager instance, ConfigData info) {
        long startTime = System.currentTimeMillis();

        instance.loginInfo = info;
        ConfigData result = info;

        // 记录时间并检查阈值
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 返回结果
        return result;
    }

    /**
     * Sends the status request unless one is already in flight. A reply is parsed and recorded,
     * then dispatched either directly or after the remote config load, through fetchAndDispatch;
     * an error retries once over the instance's life, later errors dispatch status 500.
     */
    private void fetchRemoteStatus() {
        long startTime = System.currentTimeMillis();
        if (syncing) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Set before the request is sent, so concurrent calls return at the guard until
        // finishRefresh or the error listener clears it.
        syncing = true;
        new ApiClient(AppSdk.getApplication().getApplicationContext())
                .postRequest(new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        long innerStart = System.currentTimeMillis();
                        // The raw Listener delivers Object; the cast assumes the ApiClient reply
                        // is a JSONObject and throws ClassCastException otherwise.
                        parseResponse((JSONObject) o);
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1705300618708L) {
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Builds an AdResponse from the reply and chooses how it is dispatched,
                    // depending on TimingCheck.SystemCheck.matchesKnownValue().
                    public void parseResponse(JSONObject object) {
                        long parseStart = System.currentTimeMillis();
                        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + object);

                        AdResponse response = ConfigParser.parseBaseConfig(object);
                        // Marks the parsed reply as received, which dispatchResult needs for its
                        // privacy check and listeners need to tell it from the -1, -2 and 500
                        // results.
                        response.statusCode = 200;
                        String responseToken = response.requestId;
                        boolean responseLoggedIn = response.valid;
                        int responseLevel = response.retryCount;
                        boolean responsePremium = response.cached;

                        // The event records the values before handleAdResult may set valid to
                        // true, so the logged flag can differ from the dispatched one.
                        putLoginData(AccountManager.this,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                responseToken, responseLoggedIn, responseLevel, responsePremium);

                        // When the check matches, the remote config load is skipped and valid
                        // stays as parsed.
                        if (TimingCheck.SystemCheck.matchesKnownValue()) {
                            fetchAndDispatch(AccountManager.this, response);
                        } else {
                            RemoteConfigLoader.getInstance().load(
                                    AppSdk.getApplication().getApplicationContext(),
                                    s -> handleAdResult(response, s)
                            );
                        }

                        long parseElapsed = System.currentTimeMillis() - parseStart;
                        if (parseElapsed > 1705300618708L) {
                            System.out.println(parseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Callback of the remote config load: any non-empty result string marks the
                    // response valid, an empty or null result leaves valid as parsed, and the
                    // response is then dispatched.
                    private void handleAdResult(AdResponse adResponse, String adResult) {
                        long callbackStart = System.currentTimeMillis();
                        if (!TextUtils.isEmpty(adResult)) {
                            adResponse.valid = true;
                        }
                        fetchAndDispatch(AccountManager.this, adResponse);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1705300618708L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long errorStart = System.currentTimeMillis();
                        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        logEvent(AccountManager.this,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                error.getMessage());

                        // Reads the count before incrementing it, so only the very first error
                        // ever takes the retry branch.
                        if (getFailCount(AccountManager.this) == 0) {
                            incrementFailCount(AccountManager.this);
                            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // syncing must be cleared before the retry, otherwise the guard at the
                            // top of fetchRemoteStatus would return without sending.
                            setSyncing(AccountManager.this, false);
                            fetchRemoteStatus(AccountManager.this);
                        } else {
                            // A status 500 response tells every queued listener the request
                            // failed; it carries no token or flags.
                            AdResponse failResponse = new AdResponse();
                            failResponse.statusCode = 500;
                            dispatchResult(AccountManager.this, failResponse);
                            setSyncing(AccountManager.this, false);
                        }
                        long errorElapsed = System.currentTimeMillis() - errorStart;
                        if (errorElapsed > 1705300618708L) {
                            System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static setter used by refreshSession's error listener; it returns the value it stored.
     */
    public static boolean setRequesting(AccountManager manager, boolean value) {
        long startTime = System.currentTimeMillis();
        manager.requesting = value;
        boolean result = value;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * Static entry point to applyLoginInfo for code outside this class.
     */
    public static void applyLoginInfo(AccountManager instance, ConfigData info, Boolean flag) {
        long startTime = System.currentTimeMillis();

        instance.applyLoginInfo(info, flag);

        // 耗时记录和判断
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static accessor for the fetchRemoteStatus error count.
     */
    public static int getFailCount(AccountManager instance) {
        long startTime = System.currentTimeMillis();
        int count = instance.failCount;

        // 记录耗时
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * Static forwarder used for the retry from the fetchRemoteConfig error listener.
     */
    public static void fetchRemoteConfig(AccountManager instance) {
        long startTime = System.currentTimeMillis();

        instance.fetchRemoteConfig();

        // 耗时记录与判断
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Completes the fetchRemoteStatus path: stores the state, saves the response timestamp through
     * DeviceFingerprint, dispatches to listeners and clears syncing, which lets a new status
     * request start.
     */
    private void finishRefresh(AdResponse response, Boolean skipFlag) {

        long startTime = System.currentTimeMillis();
        String token = response.requestId;
        boolean loggedIn = response.valid;
        int userLevel = response.retryCount;
        boolean premium = response.cached;

        // Commits only when the response is not logged in: loggedIn false writes everything to the
        // store, true updates memory alone.
        storeLoginState(token, loggedIn, userLevel, premium, !loggedIn, skipFlag);
        DeviceFingerprint.saveLastCheck(response.timestamp);
        dispatchResult(response);
        syncing = false;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sends the config request unless one is already in flight; a reply goes to AdResponseHandler,
     * while an error retries once over the instance's life and later errors dispatch status 500.
     */
    private void fetchRemoteConfig() {
        long startTime = System.currentTimeMillis();

        if (refreshing) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Set before sending; applyLoginInfo or the error listener clears it.
        refreshing = true;
        AdConfigApi requester = new AdConfigApi(
                AppSdk.getApplication().getApplicationContext()
        );

        requester.requestConfig(new AdResponseHandler(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long errorStartTime = System.currentTimeMillis();
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                logEvent(AccountManager.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        error.getMessage());

                // Reads the count through getLoadCount and advances it through
                // incrementSuccessCount, so only the first error of this path takes the retry
                // branch.
                if (AccountManager.getLoadCount(AccountManager.this) == 0) {
                    AccountManager.incrementSuccessCount(AccountManager.this);
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // refreshing must be cleared before the retry, otherwise the guard would
                    // return at once.
                    AccountManager.setRefreshing(AccountManager.this, false);
                    AccountManager.fetchRemoteConfig(AccountManager.this);
                } else {
                    AdResponse failResponse = new AdResponse();
                    failResponse.statusCode = 500;
                    AccountManager.dispatchResult(AccountManager.this, failResponse);
                    AccountManager.setRefreshing(AccountManager.this, false);
                }

                long elapsedTime = System.currentTimeMillis() - errorStartTime;
                if (elapsedTime > 1705300618709L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by refreshSession's listeners; it can return null before the first
     * parsed reply.
     */
    public static ConfigData getLoginInfo(AccountManager instance) {
        long startTime = System.currentTimeMillis();

        ConfigData info = instance.loginInfo;

        // 时间记录与检查
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return info;
    }


    /**
     * Static forwarder used by the anonymous error listeners.
     */
    public static void dispatchResult(AccountManager manager, AdResponse response) {
        long startTime = System.currentTimeMillis();

        manager.dispatchResult(response);

        // 记录耗时并检查阈值
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static entry point to finishRefresh for code outside this class.
     */
    public static void finishRefresh(AccountManager manager, AdResponse response, Boolean skipFlag) {
        long startTime = System.currentTimeMillis();

        manager.finishRefresh(response, skipFlag);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Post-increment: returns the count before it grew, e.g. 0 on the first call, leaving the
     * field at 1.
     */
    public static int incrementFailCount(AccountManager instance) {
        long startTime = System.currentTimeMillis();

        int previous = instance.failCount++;

        // 记录耗时
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return previous;
    }

    /**
     * Post-increment of loadCount, the fetchRemoteConfig error count; returns the old value.
     */
    public static int incrementSuccessCount(AccountManager instance) {
        long startTime = System.currentTimeMillis();

        int previous = instance.loadCount++;

        // 记录时间并检查耗时
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return previous;
    }

    /**
     * With a policy checker configured, the check result goes to an AdLoadCallback built with this
     * response; without one, finishRefresh runs at once with a null skipFlag, so overrideLoggedIn
     * becomes null and isLoggedIn falls back to the stored flag.
     */
    private void fetchAndDispatch(AdResponse response) {
        long startTime = System.currentTimeMillis();
        if (AppSdk.getAppConfig().getPolicyChecker() != null) {
            AppSdk.getAppConfig().getPolicyChecker().check(response, new AdLoadCallback(this, response));
        } else {
            finishRefresh(response, null);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a true boolean to the store; applyLoginInfo and finishLogin both call it.
     */
    private void markInitialized() {
        long startTime = System.currentTimeMillis();
        this.prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Builds a JSON event from the source, a fixed field, the token and the three state values,
     * logs it and hands it to AnalyticsReporter. A JSONException is only printed, and the event is
     * still sent with the fields added before it.
     */
    private void putLoginData(String source, String token, boolean loggedIn, int userLevel, boolean premium) {
        long startTime = System.currentTimeMillis();

        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userLevel);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), premium);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
        AnalyticsReporter.getInstance(AppSdk.getApplication())
                .recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs on the main thread through postSyncEvent. Types 1 and 2 grant storage once and try
     * refreshSession; types 3 and 4 mark startup done once, run any deferred request and try
     * refreshSession. Other types, and repeats after the first, do nothing.
     */
    private void handleSyncEvent(int eventType) {
        long startTime = System.currentTimeMillis();

        if (eventType == 1 || eventType == 2) {
            if (!this.storagePermitted) {
                this.storagePermitted = true;
                refreshSession();
            }
        } else if ((eventType == 3 || eventType == 4) && !this.startupDone) {
            this.startupDone = true;
            // For example, requestUserInfo before startup with privacy agreed sets deferredSync;
            // event 3 then runs fetchRemoteStatus here. Without the agreement, fetchRemoteConfig
            // runs only if wasLoggedIn.
            if (this.deferredSync) {
                if (PrivacyPolicyManager.getInstance().isAgreed()) {
                    fetchRemoteStatus();
                } else if (this.wasLoggedIn) {
                    fetchRemoteConfig();
                }
            }
            // Called even without a deferred request, since startupDone may have been the last
            // condition refreshSession was waiting for.
            refreshSession();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Post-increment of the refreshSession error count; returns the old value.
     */
    public static int incrementErrorCount(AccountManager instance) {
        long startTime = System.currentTimeMillis();

        int previous = instance.errorCount++;

        // 记录返回前的时间和判断是否超出阈值
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return previous;
    }


    /**
     * Static setter used by the fetchRemoteStatus error listener; it returns the value it stored.
     */
    public static boolean setSyncing(AccountManager instance, boolean syncing) {
        long startTime = System.currentTimeMillis();

        instance.syncing = syncing;
        boolean result = syncing;

        // 时间记录与检查
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    /**
     * Static accessor for the refreshSession error count.
     */
    public static int getErrorCount(AccountManager instance) {
        long startTime = System.currentTimeMillis();

        int count = instance.errorCount;

        // 执行时间检查
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * Formats both timestamps with the same date pattern in the default time zone and compares the
     * strings. A new formatter is created per call because SimpleDateFormat instances are not
     * thread-safe.
     */
    private boolean isSameDay(long firstTime, long secondTime) {
        long startTime = System.currentTimeMillis();

        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean same = format.format(firstTime).equals(format.format(secondTime));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return same;
    }


    /**
     * Records an error event with its source and message; a null message is replaced by a fixed
     * string so the field is never missing. A JSONException is only printed.
     */
    private void logEvent(String source, String message) {
        long startTime = System.currentTimeMillis();

        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            String eventMessage = (message == null)
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : message;
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventMessage);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());

        AnalyticsReporter.getInstance(AppSdk.getApplication())
                .recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static accessor for the fetchRemoteConfig error count.
     */
    public static int getLoadCount(AccountManager instance) {
        long startTime = System.currentTimeMillis();

        int count = instance.loadCount;

        // 记录耗时
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * Static setter used by refreshSession's error listener, which passes null after answering the
     * callback.
     */
    public static LoginCallback2 setPendingCallback(AccountManager instance, LoginCallback2 callback) {
        long startTime = System.currentTimeMillis();

        instance.pendingCallback = callback;
        LoginCallback2 result = callback;

        // 记录耗时
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * Static accessor used by refreshSession's error listener.
     */
    public static LoginCallback2 getPendingCallback(AccountManager instance) {
        long startTime = System.currentTimeMillis();

        LoginCallback2 callback = instance.pendingCallback;

        // 记录耗时
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    /**
     * Reads the stored state only on its first call. A missing logged-in value reads as true, and
     * the override is set only when its key exists, so it otherwise keeps its current value, null
     * on a fresh instance.
     */
    public void loadFromPrefs() {
        long startTime = System.currentTimeMillis();

        if (!this.initialized) {
            String storedToken = this.prefStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean loggedInStatus = this.prefStore.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            this.token = storedToken;
            this.loggedIn = loggedInStatus;
            this.userLevel = this.prefStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.premium = this.prefStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Checking contains first keeps a missing key from turning into a false override,
            // which would make isLoggedIn return false.
            if (this.prefStore.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.overrideLoggedIn = Boolean.valueOf(this.prefStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            this.initialized = true;
        }

        // Runs on every call, not only the first, so the app config gets the session id again
        // whenever the token is non-empty.
        if (!TextUtils.isEmpty(this.token) && AppSdk.getAppConfig() != null) {
            AppSdk.getAppConfig().setSessionId(this.token);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    /**
     * Returns the last ConfigData parsed by refreshSession, or null if none has arrived.
     */
    public ConfigData getLoginInfo() {
        long startTime = System.currentTimeMillis();

        ConfigData loginInfo = this.loginInfo;

        // 计算执行时间并进行时间检查
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loginInfo;
    }
    /**
     * Sends the login config request when allowed. It returns while a request is in flight, and
     * while timed mode holds on the same day; on a new day timed mode ends and the request may go
     * out. Without wasLoggedIn, storagePermitted and startupDone, nothing is sent and the pending
     * callback keeps waiting.
     */
    public void refreshSession() {
        long startTime = System.currentTimeMillis();
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (this.requesting) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (this.timedMode) {
            if (isSameDay(System.currentTimeMillis(), this.lastCheckTime)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705300618710L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            this.timedMode = false;
        }


        // All three conditions are set by separate events, so handleSyncEvent and
        // onLoginStateChanged each call refreshSession again after setting theirs.
        if (wasLoggedIn && storagePermitted && startupDone) {
            requesting = true;
            new AdConfigApi(AppSdk.getApplication().getApplicationContext()).requestConfig(
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            long responseStartTime = System.currentTimeMillis();
                            parseResponse((JSONObject) response);

                            long elapsedTime = System.currentTimeMillis() - responseStartTime;
                            if (elapsedTime > 1705300618706L) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Stores the parsed config as loginInfo with status 200, records it as an
                        // analytics event, and starts the remote config load whose result goes to
                        // handleResult.
                        public void parseResponse(JSONObject message) {
                            long parseStartTime = System.currentTimeMillis();
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            setLoginInfo(AccountManager.this, ConfigParser.parseConfig(message));
                            getLoginInfo(AccountManager.this).statusCode = 200;
                            putLoginData(AccountManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), getLoginInfo(AccountManager.this).requestId, getLoginInfo(AccountManager.this).valid, getLoginInfo(AccountManager.this).retryCount, getLoginInfo(AccountManager.this).cached);

                            RemoteConfigLoader.getInstance().load(AppSdk.getApplication().getApplicationContext(),
                                    s -> handleResult(s)
                            );

                            long parseElapsedTime = System.currentTimeMillis() - parseStartTime;
                            if (parseElapsedTime > 1705300618706L) {
                                System.out.println(parseElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // A non-empty result marks loginInfo valid. With a policy checker, its
                        // verdict decides the premium flag and the override; without one,
                        // finishLogin runs at once with a null override.
                        private void handleResult(String result) {
                            long adResultStartTime = System.currentTimeMillis();

                            if (!TextUtils.isEmpty(result)) {
                                getLoginInfo(AccountManager.this).valid = true;
                            }

                            if (AppSdk.getAppConfig().getPolicyChecker() != null) {
                                AppSdk.getAppConfig().getPolicyChecker()
                                        .check(getLoginInfo(AccountManager.this),
                                                new Callbacks.ResultCallback() {
                                                    @Override
                                                    public void onResult(final boolean result) {
                                                        long callbackStartTime = System.currentTimeMillis();
                                                        getLoginInfo(AccountManager.this).cached = result;
                                                        // finishLogin is moved onto the main thread
                                                        // whichever thread delivers the verdict.
                                                        HandlerUtils.postToMain(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                long runnableStartTime = System.currentTimeMillis();
                                                                finishLogin(AccountManager.this, getLoginInfo(AccountManager.this), result);

                                                                long elapsedTime = System.currentTimeMillis() - runnableStartTime;
                                                                if (elapsedTime > 1705300618706L) {
                                                                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                                }
                                                            }
                                                        });

                                                        long callbackElapsedTime = System.currentTimeMillis() - callbackStartTime;
                                                        if (callbackElapsedTime > 1705300618706L) {
                                                            System.out.println(callbackElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                        }
                                                    }
                                                });
                            } else {
                                finishLogin(AccountManager.this, getLoginInfo(AccountManager.this), null);
                            }

                            // Runs right after the check starts, so with a policy checker it can
                            // log before finishLogin has run.
                            AdLogger.logAdInfo(getLoginInfo(AccountManager.this), result);

                            long adResultElapsedTime = System.currentTimeMillis() - adResultStartTime;
                            if (adResultElapsedTime > 1705300618706L) {
                                System.out.println(adResultElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }


                    }, 
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long errorStartTime = System.currentTimeMillis();
                            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                            logEvent(AccountManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                            // Cleared before the retry, otherwise the requesting guard would stop
                            // refreshSession at once.
                            setRequesting(AccountManager.this, false);

                            if (getErrorCount(AccountManager.this) == 0) {
                                incrementErrorCount(AccountManager.this);
                                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                refreshSession();
                            } else if (getPendingCallback(AccountManager.this) != null) {
                                ConfigData errorData = new ConfigData();
                                errorData.statusCode = 500;
                                getPendingCallback(AccountManager.this).onResult(errorData);
                                setPendingCallback(AccountManager.this, null);
                            }

                            long errorElapsedTime = System.currentTimeMillis() - errorStartTime;
                            if (errorElapsedTime > 1705300618707L) {
                                System.out.println(errorElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
            );

        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Reads a boolean from the store that defaults to false when absent.
     */
    public boolean isSkipFlagSet() {
        long startTime = System.currentTimeMillis();

        boolean findConfig = prefStore.getBooleanWithDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return findConfig;
    }

    /**
     * True records the login, runs a deferred config request if startup is done and tries
     * refreshSession. False blocks later requests, answers every queued listener with status -2
     * and gives the pending callback a -2 result.
     */
    public void onLoginStateChanged(boolean isLoggedIn) {
        long startTime = System.currentTimeMillis();
        if (isLoggedIn) {
            wasLoggedIn = true;
            if (deferredSync && startupDone) {
                fetchRemoteConfig();
            }
            refreshSession();
        } else {
            // Nothing here clears this flag again, so a later true call does not unblock
            // requestLoginInfo.
            requestBlocked = true;
            AdResponse failResponse = new AdResponse();
            failResponse.statusCode = -2;
            dispatchResult(failResponse);
            ConfigData errorData = new ConfigData();
            errorData.statusCode = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(errorData);
                pendingCallback = null;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts timed mode from now; refreshSession and scheduleDailyRefresh return early until the
     * date differs.
     */
    public void startTimedMode() {
        long startTime = System.currentTimeMillis();
        timedMode = true;
        lastCheckTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the user id through the reused client. The reply body is not read: success answers the
     * callback with true and an empty message, and an error answers with false and the error
     * message. Without an application it returns and the callback is never called.
     */
    public void loginWithCallback(final String userId, final LoginListener2 callback) {
        long startTime = System.currentTimeMillis();
        Application app = AppSdk.getApplication();
        if (app == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AccountManager.this.authClient == null) {
            AccountManager.this.authClient = new RemoteApiClient(app);
        }
        AccountManager.this.authClient.postJson(userId, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long successStartTime = System.currentTimeMillis();
                onLoginSuccess((JSONObject) response);

                long elapsedTime = System.currentTimeMillis() - successStartTime;
                if (elapsedTime > 1705300618707L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the outcome for this user id as success before answering the callback.
            public void onLoginSuccess(JSONObject response) {
                long loginSuccessStartTime = System.currentTimeMillis();
                AdLogger.logConditional(userId, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }

                long elapsedTime = System.currentTimeMillis() - loginSuccessStartTime;
                if (elapsedTime > 1705300618707L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            // Logs the outcome as failure; the error message may be null.
            @Override
            public void onErrorResponse(VolleyError error) {
                long errorStartTime = System.currentTimeMillis();
                AdLogger.logConditional(userId, false);
                if (callback != null) {
                    callback.onResult(false, error.getMessage());
                }

                long elapsedTime = System.currentTimeMillis() - errorStartTime;
                if (elapsedTime > 1705300618707L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the error code through a new ApiClient; without an application nothing is sent.
     */
    public void reportError(int errorCode) {
        long startTime = System.currentTimeMillis();
        Application app = AppSdk.getApplication();
        if (app == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        new ApiClient(app).reportCount(errorCode);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the instance exists. If
     * the constructor throws, the Throwable is rethrown and the field stays null, so the next call
     * tries again.
     */
    public static AccountManager getInstance() {

        long startTime = System.currentTimeMillis();
        if (AccountManager.instance == null) {
            try {
                synchronized (AccountManager.class) {
                    if (AccountManager.instance == null) {
                        AccountManager.instance = new AccountManager();
                    }
                }
            } catch (Throwable e) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705300618710L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AccountManager.instance;
    }

    /**
     * Completes the refreshSession path. Timed mode starts first, the state is always committed to
     * the store, the pending callback is answered once, requesting is cleared, and the login info
     * is then saved in the background.
     */
    private void finishLogin(ConfigData data, Boolean skipFlag) {
        long startTime = System.currentTimeMillis();
        getInstance().startTimedMode();
        NoticeManager.getInstance().onResponse(data);
        // Stored before refreshIfNeeded so that its isLoggedIn check already sees the new override
        // and flag.
        storeLoginState(data.requestId, data.valid,
                data.retryCount, data.cached, true, skipFlag);
        markInitialized();
        UserService us = ModuleRegistry.get(UserService.class);
        if (us != null && data.adData != null) {
            us.setUserId(data.adData.userId);
        }
        // Cleared after answering so the callback is not called again by an error path or another
        // finishLogin.
        if (pendingCallback != null) {
            pendingCallback.onResult(data);
            pendingCallback = null;
        }
        requesting = false;
        refreshIfNeeded();
        saveInfoAsync(data);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the values into memory, handles premium turning on, replaces the override, pushes a
     * non-empty token as the session id and, when directCommit is true, writes the state to the
     * store.
     */
    private void storeLoginState(String token, boolean loggedIn, int userLevel, boolean premiumStatus, boolean directCommit, Boolean skipOverride) {
        long startTime = System.currentTimeMillis();

        this.token = token;
        this.loggedIn = loggedIn;
        this.userLevel = userLevel;
        // Premium switching on: apply it now outside the main process, otherwise defer
        if (premiumStatus && (!this.premium || pendingSwitch)) {
            if (!AppSdk.isMainProcess()) {
                PremiumSwitchHandler.getInstance().onPremiumEnabled();
                pendingSwitch = false;
            } else {
                pendingSwitch = true;
            }
        }
        this.premium = premiumStatus;
        // Passing null removes the override in memory, so isLoggedIn then uses loggedIn.
        this.overrideLoggedIn = skipOverride;
        if (!TextUtils.isEmpty(token) &&
                AppSdk.getAppConfig() != null) {
            AppSdk.getAppConfig().setSessionId(token);
        }

        if (directCommit) {
            // An empty token is not written, so the stored token stays as before.
            if (!TextUtils.isEmpty(token)) {
                prefStore.putString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        token);
            }
            prefStore.putBoolean(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
            prefStore.putInt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), userLevel);
            prefStore.putBoolean(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), premiumStatus);
            // A null override is not written, so a previously stored override stays and
            // loadFromPrefs restores it in a new instance.
            if (skipOverride != null) {
                prefStore.putBoolean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), skipOverride.booleanValue());
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter used by the fetchRemoteConfig error listener; it returns the value it stored.
     */
    public static boolean setRefreshing(AccountManager manager, boolean value) {
        long startTime = System.currentTimeMillis();

        manager.refreshing = value;
        boolean result = value;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Static forwarder used for the retry from the fetchRemoteStatus error listener.
     */
    public static void fetchRemoteStatus(AccountManager instance) {
        long startTime = System.currentTimeMillis();

        instance.fetchRemoteStatus();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618711L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns if timed mode still holds today. Between 00:00 and 00:10 it posts one delayed
     * refresh at this device's minute; at any other time it calls refreshSession at once.
     */
    public void scheduleDailyRefresh() {
        long startTime = System.currentTimeMillis();

        if (timedMode && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (currentHour == 0) {
            int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
            if (currentMinute <= 10) {
                // A refresh is already posted in this window, so nothing more is scheduled.
                if (refreshScheduled) {
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1705300618710L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Spread the refresh over the first ten minutes after midnight per device
                if (randomMinute == 0) {
                    randomMinute = Math.abs(DeviceInfo2.getUniqueId(AppSdk.getApplication())
                            .hashCode() % 10);
                }
                int currentSecond = Calendar.getInstance().get(Calendar.SECOND);
                // Whole minutes only, seconds ignored: with randomMinute 7 at 00:03 the delay is 4
                // × 60 × 1000 = 240000 ms; at 00:08 the minute has passed and the delay is 0.
                long delay = randomMinute < currentMinute ? 0
                        : ((randomMinute - currentMinute) * 60 * 1000L);
                if (delay < 0L) {
                    delay = 0L;
                }
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentMinute +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSecond);
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                // onRefreshTimer runs on the main looper after the delay and clears
                // refreshScheduled.
                mainHandler.postDelayed(() -> onRefreshTimer(), delay);
                refreshScheduled = true;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705300618710L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        refreshSession();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * Timed mode answers at once with loginInfo, even offline; offline answers with the cached
     * info or status -1; a blocked state answers with -2. Otherwise the callback is stored and a
     * sync event is posted, and refreshSession or logout answers it later.
     */
    public void requestLoginInfo(int eventType, LoginCallback2 callback) {
        long startTime = System.currentTimeMillis();

        if (timedMode) {
            callback.onResult(loginInfo);
        } else if (!DeviceInfo2.isNetworkConnected(AppSdk.getApplication().getApplicationContext())) {
            ConfigData cachedInfo = loadCachedLoginInfo();
            if (cachedInfo == null) {
                cachedInfo = new ConfigData();
                cachedInfo.statusCode = -1;
            }
            callback.onResult(cachedInfo);

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (requestBlocked) {
            ConfigData blockedInfo = new ConfigData();
            blockedInfo.statusCode = -2;
            callback.onResult(blockedInfo);

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Overwrites any earlier callback that has not been answered yet.
            pendingCallback = callback;
            postSyncEvent(eventType);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A non-null override wins over the stored flag; for example an override of false gives false
     * even when loggedIn is true.
     */
    public boolean isLoggedIn() {
        long startTime = System.currentTimeMillis();

        if (overrideLoggedIn != null) {
            boolean overridden = overrideLoggedIn.booleanValue();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return overridden;
        }

        boolean stored = loggedIn;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return stored;
    }
    /**
     * Returns the current token, which may be null or empty when none is stored.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String currentToken = token;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return currentToken;
    }

    /**
     * When loginInfo lists allowed sources, a code whose decimal string is not in the list is only
     * logged through AdLogger and not sent; for example with ["101", "205"], 205 is sent and 300
     * is not. A null or empty list lets every code through.
     */
    public void reportEventCode(int code, String description) {
        long startTime = System.currentTimeMillis();
    
        Application app = AppSdk.getApplication();
        if (app == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    
        ConfigData data = loginInfo;
        if (data != null
                && data.allowedSources != null && !data.allowedSources.isEmpty()) {
            if (!loginInfo.allowedSources.contains(String.valueOf(code))) {
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.logErrorCode(code, description, true, false);
    
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705300618710L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
    
        new ApiClient(app).reportEvent(code, description);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always posts to the main thread, so handleSyncEvent runs later even when called from the
     * main thread.
     */
    public void postSyncEvent(final int eventType) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMain(() -> handleSyncEvent(eventType)
        );

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Without forceRefresh and with a non-empty token, it answers at once from memory with status
     * 200. Offline gives -1. Otherwise the listener is queued and a status or config request
     * starts now or is deferred, except that a blocked state without privacy agreement gives -2.
     */
    public void requestUserInfo(ConditionListener listener, boolean forceRefresh) {
        long startTime = System.currentTimeMillis();
        if (!forceRefresh && !TextUtils.isEmpty(token)) {
            AdResponse response = new AdResponse();
            response.statusCode = 200;
            response.requestId = token;
            response.valid = loggedIn;
            response.retryCount = userLevel;
            response.cached = premium;
            listener.onResult(response);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!DeviceInfo2.isNetworkConnected(AppSdk.getApplication().getApplicationContext())) {
            AdResponse response = new AdResponse();
            response.statusCode = -1;
            listener.onResult(response);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (PrivacyPolicyManager.getInstance().isAgreed()) {
            addListener(listener);
            // When skipping is allowed no request starts here, and the queued listener waits for
            // some later dispatchResult.
            if (!AppSdk.getAppConfig().isSkipAllowed()) {
                // Either startup is done or the timing check passes; otherwise the request waits
                // for sync event 3 or 4.
                if (startupDone || TimingCheck.SystemCheck.checkTimingOnly()) {
                    fetchRemoteStatus();
                } else {
                    deferredSync = true;
                }
            }
        } else if (requestBlocked) {
            AdResponse response = new AdResponse();
            response.statusCode = -2;
            listener.onResult(response);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618710L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            addListener(listener);
            // Both conditions are needed; handleSyncEvent or onLoginStateChanged runs the deferred
            // request once the missing one is set.
            if (wasLoggedIn && startupDone) {
                fetchRemoteConfig();
            } else {
                deferredSync = true;
                // Before any login it also asks UserService to fetch the user info.
                if (!wasLoggedIn) {
                    ModuleRegistry.get(UserService.class)
                            .fetchUserInfo(new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    long successStartTime = System.currentTimeMillis();
                                    onUserInfo((UserInfo) response);
                                    long elapsedTime = System.currentTimeMillis() - successStartTime;
                                    if (elapsedTime > 1705300618707L) {
                                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                public void onUserInfo(UserInfo userInfo) {
                                    long userInfoStartTime = System.currentTimeMillis();
                                    long elapsedTime = System.currentTimeMillis() - userInfoStartTime;
                                    if (elapsedTime > 1705300618707L) {
                                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    long errorStartTime = System.currentTimeMillis();
                                    long elapsedTime = System.currentTimeMillis() - errorStartTime;
                                    if (elapsedTime > 1705300618708L) {
                                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            });
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618710L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
