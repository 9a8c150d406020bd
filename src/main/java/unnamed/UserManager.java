/*
 * Keeps the signed-in user's profile for an Android SDK: it fetches the profile through
 * ApiRequester2, falls back to a copy cached in MMKV, and passes the result to waiting listeners.
 * requestUser is the main entry point. The first caller while nothing is queued either reuses a
 * cached user saved under 30 minutes ago or starts a profile request. Later callers are queued
 * until updateUser or handleLoginError notifies and clears the success and error lists. userInfo,
 * the two bind flags, ctime and refreshTime are shared state: the response handlers write them and
 * the getters read them. login and fetchUserInfo submit a form and parse the reply into the same
 * state, and retryPendingRefresh asks the server once more after a cached login.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Both listener lists are CopyOnWriteArrayList, so a listener that registers another one while
 * being notified does not break the loop that is notifying it; the loop keeps iterating its own
 * snapshot.
 */
public class UserManager {
    private final ApiRequester2 api;
    /**
     * Callers queued by requestUser while a profile lookup is pending. updateUser and
     * handleLoginError clear both lists after every dispatch, and requestUser treats two empty
     * lists as meaning no lookup is running.
     */
    private final List<Response.Listener<UserInfo>> successListeners;
    private final List<Response.ErrorListener> errorListeners;
    private UserInfo userInfo;
    private boolean bindWeixin, bindAli;
    /**
     * Set only when a profile request failed and no usable cached user existed. addUserCallback
     * then reports failure at once, and requestUser resets it before it starts a new request.
     */
    private boolean loadFailed = false;
    private static final String lastLoginKey =  StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String userInfoKey =  StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String refreshTimeKey =  StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String ctimeKey =  StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * A value of zero means unset. getRefreshOrCtime returns refreshTime when it is positive and
     * falls back to ctime otherwise.
     */
    private long refreshTime;
    private long  ctime;

    /**
     * True after requestUser served a cached user. retryPendingRefresh consumes it to fetch fresh
     * data once.
     */
    private boolean usingCachedLogin = false;
    private static final String storeName =  StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Unlike the two Volley listener lists, this list is never cleared, so every AdListener added
     * here is notified again on each later updateUser or handleLoginError.
     */
    private List<AdListener> pendingCallbacks;

    /**
     * Restores ctime and refreshTime from MMKV so the getters have values before any network call.
     * A key that is not stored decodes to 0, which the getters treat as unset.
     */
    public UserManager(Context context) {
        this.api = new ApiRequester2(context);
        this.successListeners = new CopyOnWriteArrayList<>();
        this.errorListeners = new CopyOnWriteArrayList<>();
        MMKV mmkv = MmkvFactory.getMmkv( StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.ctime = mmkv.decodeLong( StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.refreshTime = mmkv.decodeLong( StringDecoder.decode(new byte[] {}, new byte[] {}));
        pendingCallbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * Handles the reply to fetchUserInfo: it parses the JSON, persists the user and stores ctime.
     * It can only turn bindWeixin on, never off, and it leaves bindAli unchanged. Unlike
     * updateUser, it notifies no listener.
     */
    private void applyUserJson(JSONObject obj) {
        long start = System.currentTimeMillis();
        AdLogger.info( StringDecoder.decode(new byte[] {}, new byte[] {}), ( StringDecoder.decode(new byte[] {}, new byte[] {}) + obj));
        userInfo = JSON.parseObject(obj.toString(), UserInfo.class);
        persistUser(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Success path of the profile request made by requestUser. It goes through updateUser with
     * isFromCache false, so the server clock, ctime and the MMKV copy are all refreshed.
     */
    private void applyUserResponse(JSONObject obj) {
        long start = System.currentTimeMillis();
        updateUser(JSON.parseObject(obj.toString(), UserInfo.class), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Runs the same steps as applyUserJson, then hands the parsed user to the caller of login.
     * Queued Volley listeners and AdListeners are not notified on this path.
     */
    private void handleLoginSuccess(Response.Listener<UserInfo> callback, JSONObject obj) {
        long start = System.currentTimeMillis();
        AdLogger.info( StringDecoder.decode(new byte[] {}, new byte[] {}), ( StringDecoder.decode(new byte[] {}, new byte[] {}) + obj));
        userInfo = JSON.parseObject(obj.toString(), UserInfo.class);
        persistUser(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }

        if (callback != null) {
            callback.onResponse(userInfo);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * A ctime of zero counts as no value and is ignored, so a reply without ctime keeps the
     * previous value both in memory and in MMKV.
     */
    private void saveCtime(long ctime) {
        long start = System.currentTimeMillis();
        if (ctime == 0L) {long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return; }
        this.ctime = ctime;
        MmkvFactory.getMmkv(storeName).encode(ctimeKey, this.ctime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Central success dispatch. For a non-null user it reports the logged-in state and copies both
     * bind flags. Only for server data does it also sync ServerTimeClock, save ctime and persist
     * the user. A cached user skips those writes, so the stored copy is not rewritten with itself.
     * A null user skips the success listeners but still clears both lists and passes null to every
     * AdListener.
     */
    private void updateUser(UserInfo userInfo, boolean isFromCache) {
        long start = System.currentTimeMillis();
        this.userInfo = userInfo;
        if (userInfo != null) {
            AccountManager.getInstance().onLoginStateChanged(true);
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            if (!isFromCache) {
                ServerTimeClock.setServerTime(this.userInfo.getCurrentTimeStamp());
                saveCtime(userInfo.getCtime());
                persistUser(this.userInfo);
            }
            // Called only when a user is present, and before any listener is notified.
            DeviceIdManager.getInstance().flushPending();
            for (Response.Listener<UserInfo> lister : successListeners) {
                if (lister != null) {
                    lister.onResponse(this.userInfo);
                }
            }

        }
        // The lists are cleared outside the null check, which ends the pending state that
        // requestUser detects through empty lists. If userInfo is still null afterwards, the next
        // requestUser call starts a fresh cache check or request.
        successListeners.clear();
        errorListeners.clear();
        if (pendingCallbacks != null) {
            for (AdListener adListener : pendingCallbacks) {
                adListener.onUserLoaded(this.userInfo);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Failure path of the profile request. It accepts any cached user for the current device
     * whatever its age, unlike the 30-minute rule in requestUser. Only when no such user exists
     * does it set loadFailed, report the logged-out state and forward the Volley error.
     */
    private void handleLoginError(VolleyError error) {
        long start = System.currentTimeMillis();
        UserInfo cachedUser = loadCachedUser();
        if (cachedUser != null) {
            updateUser(cachedUser, true);
        } else {
            loadFailed = true;
            AccountManager.getInstance().onLoginStateChanged(false);
            for (Response.ErrorListener errorListener : errorListeners) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
            }
            if (pendingCallbacks != null) {
                for (AdListener adListener : pendingCallbacks) {
                    // The message of a VolleyError built without one is null, and AdListeners
                    // receive it as it is.
                    adListener.onLoadFailed(error.getMessage());
                }
            }
        }
        // On the cache branch, updateUser has already cleared both lists, so this clearing matters
        // only on the failure branch.
        successListeners.clear();
        errorListeners.clear();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Returns null when nothing is stored, when the stored device id differs from the current
     * device token, or on any exception. A parse that yields null makes getDeviceId throw, so that
     * case also ends in the catch and returns null. An empty stored device id is accepted on any
     * device.
     */
    private UserInfo loadCachedUser() {
        long start = System.currentTimeMillis();
        try {
            MMKV preferences = MmkvFactory.getMmkv(storeName);
            String jsonStr = preferences.decodeString(userInfoKey);
            if (TextUtils.isEmpty(jsonStr)) {long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return null; }
            UserInfo cachedUser = JSON.parseObject(jsonStr, UserInfo.class);
            // The cached user is only valid for the device that stored it
            if (TextUtils.isEmpty(cachedUser.getDeviceId()) || cachedUser.getDeviceId().equals(AppSdk.getDeviceToken(AppSdk.getContext()))) {
                // Stamps the cached copy with the local clock, so readers of getCurrentTimeStamp
                // see the present time rather than the time it was saved.
                cachedUser.setCurrentTimeStamp(System.currentTimeMillis());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return cachedUser;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return null;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return null;
        }
    }

    /**
     * Sets the device token on the user on the calling thread, because loadCachedUser later
     * compares against it. The JSON and the current time are then written to MMKV on a background
     * thread. The Runnable holds the same UserInfo reference, so it serializes whatever state that
     * object has when the write runs.
     */
    private void persistUser(UserInfo userInfo) {
        long start = System.currentTimeMillis();
        userInfo.setDeviceId(AppSdk.getDeviceToken(AppSdk.getContext()));
        HandlerUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                MMKV preferences = MmkvFactory.getMmkv( StringDecoder.decode(new byte[] {}, new byte[] {}));
                preferences.encode( StringDecoder.decode(new byte[] {}, new byte[] {}), JSON.toJSONString(userInfo));
                preferences.encode( StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618792L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Used only by retryPendingRefresh. It replaces the in-memory user and bind flags and syncs
     * the server clock, but it neither persists nor notifies listeners. A null parse leaves the
     * current user in place.
     */
    private void refreshUser(JSONObject obj) {
        long start = System.currentTimeMillis();
        UserInfo info = JSON.parseObject(obj.toString(), UserInfo.class);
        if (info != null) {
            userInfo = info;
            bindWeixin = info.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            ServerTimeClock.setServerTime(userInfo.getCurrentTimeStamp());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Zero is ignored, as in saveCtime. Any positive value takes precedence over ctime in
     * getRefreshOrCtime.
     */
    public void setRefreshTime(long time) {
        long start = System.currentTimeMillis();
        if (time == 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return;
        }
        this.refreshTime = time;
        MmkvFactory.getMmkv(storeName).encode(refreshTimeKey, this.refreshTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * A null document fails at once through the error listener, with no network call. Otherwise
     * the phone and email from its details are submitted, or empty strings when details are null,
     * together with its summary and owner. Success flows into handleLoginSuccess.
     */
    public void login(Document document, Response.Listener<UserInfo> callback, Response.ErrorListener error) {
        long start = System.currentTimeMillis();
        if (document == null) {
            if (error != null) {
                error.onErrorResponse(new VolleyError( StringDecoder.decode(new byte[] {}, new byte[] {})));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return;
        }

        String email = "";
        String phone = "";
        Document.Details details = document.getDetails();
        if (details != null) {
            email = details.getEmail();
            phone = details.getPhone();
        }
        api.submitForm(phone, email, document.getSummary(), document.getOwner(),
                (obj) -> handleLoginSuccess(callback, obj), (e) -> {
                    // The login error path only logs the failure and forwards it. It neither sets
                    // loadFailed nor consults the cache, unlike handleLoginError.
                    long start2 = System.currentTimeMillis();
                    AdLogger.error( StringDecoder.decode(new byte[] {}, new byte[] {}), ( StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage()));
                    if (error != null) {
                        error.onErrorResponse(e);
                    }
                    long elapsed2 = System.currentTimeMillis() - start2;
                    if (elapsed2 > 1705300618793L){System.out.println(elapsed2 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Ignored when the id is empty or no user is loaded. The change stays in memory: nothing is
     * written to MMKV here, so a user restored later from the cache has the flag only if a persist
     * ran after this call.
     */
    public void bindAliAccount(String aliUserId) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(aliUserId) || userInfo == null) {long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return; }
        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        bindAli = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Sends no request at all once bindWeixin is true. Failures are only logged, so the caller
     * gets no signal and the state stays unchanged.
     */
    public void fetchUserInfo(String username, String email, String phone, String ownerId) {
        long start = System.currentTimeMillis();
        if (bindWeixin) {
            AdLogger.info( StringDecoder.decode(new byte[] {}, new byte[] {}), ( StringDecoder.decode(new byte[] {}, new byte[] {})));long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return; }

        api.submitForm(username, email, phone, ownerId, (user) -> applyUserJson(user)
                , (e) -> {
                    long start2 = System.currentTimeMillis();
                    AdLogger.error( StringDecoder.decode(new byte[] {}, new byte[] {}), ( StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage()));
                    
                    long elapsed2 = System.currentTimeMillis() - start2;
                    if (elapsed2 > 1705300618793L){System.out.println(elapsed2 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Delivers at once when a user is loaded or loading has failed. Otherwise it only queues the
     * listener: no request starts, so the listener fires when a requestUser lookup completes.
     */
    public void addUserCallback(AdListener callback) {
        long start = System.currentTimeMillis();
        if (userInfo != null) {
            callback.onUserLoaded(userInfo);long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return;
        }
        if (loadFailed) {
            callback.onLoadFailed( StringDecoder.decode(new byte[] {}, new byte[] {}));long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return;
        }
        if (pendingCallbacks != null) {
            pendingCallbacks.add(callback);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    public UserInfo getUserInfo() {
        long start = System.currentTimeMillis();
        UserInfo info = this.userInfo;long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return info;
    }

    public boolean isBindWeixin() {
        long start = System.currentTimeMillis();
        boolean bindWeixin = this.bindWeixin;long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return bindWeixin;
    }

    /**
     * A loaded user is required, but only its presence is checked; none of its data goes into the
     * request. error must not be null here, because it is called without a check.
     */
    public void postKeyValue(String obj, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long start = System.currentTimeMillis();
        if (userInfo == null) {
            error.onErrorResponse(new VolleyError( StringDecoder.decode(new byte[] {}, new byte[] {})));long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return;
        }
        // The request body is a single-entry map holding the caller's string.
        Map<String, String> postCb = new HashMap<>();
        postCb.put( StringDecoder.decode(new byte[] {}, new byte[] {}), obj);
        api.submitList(postCb, success, error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Parses the status reply into a UserInfo for this caller only. The result is not stored in
     * userInfo or persisted, and no queued listener is notified. The warning is logged only when
     * an error listener was supplied.
     */
    public void reloadUser(Response.Listener<UserInfo> callback, Response.ErrorListener error) {
        long start = System.currentTimeMillis();
        api.requestStatus((obj) -> {
            long start2 = System.currentTimeMillis();
            if (callback != null) {
                callback.onResponse(JSON.parseObject(obj.toString(), UserInfo.class));
            }
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1705300618793L){System.out.println(elapsed2 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        }, (e) -> {
            long start2 = System.currentTimeMillis();
            if (error != null) {
                AdLogger.warn( StringDecoder.decode(new byte[] {}, new byte[] {}),  StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
                error.onErrorResponse(e);
            }
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1705300618793L){System.out.println(elapsed2 + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Same shape as postKeyValue, with its own decoded key. error is likewise used without a null
     * check.
     */
    public void submitKeyValue(String value, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long start = System.currentTimeMillis();
        if (userInfo == null) {
            error.onErrorResponse(new VolleyError( StringDecoder.decode(new byte[] {}, new byte[] {})));long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return;
        }
        Map<String, String> params = new HashMap<>();
        params.put( StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        api.submitList(params, success, error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * Example: with refreshTime 0 and ctime 1234 this returns 1234; with refreshTime 5000 it
     * returns 5000 whatever ctime holds. A negative refreshTime also falls back to ctime.
     */
    public long getRefreshOrCtime() {
        long start = System.currentTimeMillis();
        long refreshTime = this.refreshTime;
        if (refreshTime > 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return refreshTime;
        }
        long ctime = this.ctime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ctime;
    }

    public long getCtime() {
        long start = System.currentTimeMillis();
        long ctime = this.ctime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ctime;
    }

    /**
     * Has three outcomes. A loaded user is returned synchronously. When both lists are empty, the
     * caller becomes the first waiter and starts a cache check or a profile request. Otherwise a
     * lookup is taken to be pending, and the caller is only queued.
     */
    public void requestUser(Response.Listener<UserInfo> callback, Response.ErrorListener error) {
        long start = System.currentTimeMillis();
        if (userInfo != null) {
            if (callback != null) {
                callback.onResponse(userInfo);
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return;
        }

        // If the first caller passes both listeners as null, the lists stay empty, so the next
        // call also starts its own lookup.
        if (successListeners.isEmpty() && errorListeners.isEmpty()) {
            if (callback != null) {
                successListeners.add(callback);
            }

            if (error != null) {
                errorListeners.add(error);
            }

            if (!AppSdk.shouldSkipCache()) {
                UserInfo cached = loadCachedUser();
                long lastLoginTime = MmkvFactory.getMmkv(storeName).decodeLong(lastLoginKey);
                // The window is 30 × 60 × 1000 = 1,800,000 ms. A user saved at time t and
                // requested at t + 1,799,999 ms is reused; at t + 1,800,000 ms the network is
                // used. A missing timestamp decodes to 0, so the check fails and a request is
                // made.
                long thirtyMinutes = 30 * 60 * 1000L;
                // Reuse the cached user if it was saved recently enough
                if (cached != null && (System.currentTimeMillis() - lastLoginTime < thirtyMinutes)) {
                    AdLogger.info(null,  StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // Tells retryPendingRefresh that the data came from the cache and should be
                    // fetched from the server later.
                    usingCachedLogin = true;
                    updateUser(cached, true);
                    long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return;
                }
            }

            // Cleared before the request goes out, so addUserCallback queues listeners instead of
            // failing them while the request is pending.
            loadFailed = false;
            api.requestProfile((obj) -> applyUserResponse(obj), (e) -> handleLoginError(e));
            long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return;
        }

        // Reached only while a lookup is pending; this caller is notified when that lookup's
        // dispatch runs.
        if (callback != null) {
            successListeners.add(callback);
        }

        if (error != null) {
            errorListeners.add(error);
        }

        AdLogger.info(null,  StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    public boolean isBindAli() {
        long start = System.currentTimeMillis();
        boolean bindAli = this.bindAli;long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}return bindAli;
    }

    /**
     * Does nothing unless the last served user came from the cache. The flag is cleared before the
     * request, so a second call before the reply sends nothing. Errors are dropped silently, and
     * success goes to refreshUser, which neither persists the user nor notifies anyone.
     */
    public void retryPendingRefresh() {
        long start = System.currentTimeMillis();
        if (usingCachedLogin) {
            usingCachedLogin = false;
            api.requestProfile((obj) -> refreshUser(obj), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618792L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618793L){System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }
}
