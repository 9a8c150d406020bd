package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.yao.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

/**
 * SessionManager stores and fetches the user's session flags and may launch LogoutTipActivity.
 */
public class SessionManager {


    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile SessionManager instance;

    /**
     * Singleton method to get SessionManager instance.
     * <p>Ensures a single instance of SessionManager across the app.
     *
     * @param context   The context to initialize the instance
     * @return          The SessionManager instance
     */
    public static SessionManager getInstance(Context context) {
        long _vmStackStart = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionManager.class) {
                try {
                    if (instance == null) {
                        instance = new SessionManager(context);
                    }
                } catch (Throwable e) {
                    long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
                    if (_vmStackEnd > 1705300618449L) {
                        System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        SessionManager sessionManager = instance;
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618449L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionManager;
    }
    private final FetchClient api;

    /**
     * Private constructor to initialize the FetchClient API.
     *
     * @param context   The context to initialize the API
     */
    private SessionManager(Context context) {
        this.api = new FetchClient(context.getApplicationContext());
    }

    /**
     * Reads the stored login flag.
     * <p>Returns the stored value, or false if none is stored.
     */
    public boolean isLoggedIn() {

        long _vmStackStart = System.currentTimeMillis();
        String confKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String loggedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        SharedPrefsHelper prefs = new SharedPrefsHelper(AppSdk.getApplication(), confKey);
        boolean flag = prefs.getBooleanWithDefault(loggedKey, false);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618449L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Checks the stored login flag; if it is not set, fetches it from the API and saves it.
     * <p>Calls back with true if the stored flag is set, otherwise with the fetched login value.
     *
     * @param callback      Callback for login result
     */
    public void checkLogin(final ResultCallback callback) {

        long _vmStackStart = System.currentTimeMillis();
        String confKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String loggedKey = StringDecoder.decode(new byte[]{}, new byte[]{});


        SharedPrefsHelper prefs = new SharedPrefsHelper(AppSdk.getApplication(), confKey);
        boolean loggedIn = prefs.getBooleanWithDefault(loggedKey, false);

        if (loggedIn) {
            callback.onResult(true);
        } else {
            api.fetchPrimary(resp -> applyResponse(callback, resp), null);
        }
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618449L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches user info from the API.
     * <p>Passes the result to the success listener or error listener based on the API response.
     *
     * @param successListener Listener for success response.
     * @param errorListener Listener for error response.
     */
    public void fetchUserInfo(Response.Listener<JSONObject> successListener,
                              Response.ErrorListener errorListener) {

        long _vmStackStart = System.currentTimeMillis();
        api.fetchSecondary(successListener, errorListener);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618450L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers a listener with NoticeManager that may launch LogoutTipActivity.
     * <p>When the reported state is false, the login check runs and LogoutTipActivity is started if it reports true.
     *
     * @param activity The activity to launch the tip activity from
     */
    public void showLogoutTip(final Activity activity) {
        long _vmStackStart = System.currentTimeMillis();
        NoticeManager.getInstance().runWhenReady(new LoginStateListener() {

            @Override
            public void onResult(boolean loggedIn) {

                long _vmStackStart = System.currentTimeMillis();
                if (loggedIn) {
                    long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
                    if (_vmStackEnd > 1705300618449L) {
                        System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                checkLogin(loginResult -> {

                    long _vmLambdaStart = System.currentTimeMillis();
                    if (loginResult) {
                        LogoutTipActivity.start(activity);
                    }
                    long _vmLambdaEnd = System.currentTimeMillis() - _vmLambdaStart;
                    if (_vmLambdaEnd > 1705300618449L) {
                        System.out.println(_vmLambdaEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

                long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
                if (_vmStackEnd > 1705300618449L) {
                    System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {

                long _vmStackStart = System.currentTimeMillis();
                long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
                if (_vmStackEnd > 1705300618449L) {
                    System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618449L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Parses API response, saves login state and expire time, and calls back with login result.
     * <p>The expire time is only read when login is true; otherwise 0 is saved.
     *
     * @param callback      Callback for login result
     * @param resp          API response JSONObject
     */
    private void applyResponse(ResultCallback callback, JSONObject resp) {

        long _vmStackStart = System.currentTimeMillis();
        boolean login = resp.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean rank = resp.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long expire = login ? resp.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0;

        saveState(login, rank, expire);

        callback.onResult(login);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618450L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves login state, rank, and expire time to SharedPreferences.
     * <p>Updates the shared preferences with the current login state, rank, and expire time.
     *
     * @param isLoggedIn    User's login status
     * @param rank          User's rank
     * @param expireTime    Expire time for login session
     */
    public void saveState(boolean isLoggedIn, boolean rank, long expireTime) {

        long _vmStackStart = System.currentTimeMillis();
        String confKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String loggedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String rankKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String expireKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        SharedPrefsHelper prefs = new SharedPrefsHelper(AppSdk.getApplication(), confKey);
        prefs.putBoolean(loggedKey, isLoggedIn);
        prefs.putBoolean(rankKey, rank);
        prefs.putLong(expireKey, expireTime);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618449L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback interface for login result.
     * <p>This interface defines a method to be called with the result of the login check.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }
}
