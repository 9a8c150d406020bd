/*
 * Runs Alipay login authorization and payment for the app. setApplication must run first, since it
 * builds the JsonPostService client that the login and pay-result paths use. A login that a
 * logged-in user doesn't already satisfy fetches a Base64 auth string from the server and runs the
 * Alipay AuthTask on a background thread. Back on the main thread it posts the returned auth code
 * and user id to the server, then tells the AuthCallback. Payments run PayTask.payV2 in the
 * background and report to a LaunchCallback, and certain failed results are also sent to the
 * server. Along the way, status and result events go to EventTracker through reportStatus and
 * reportAuthResult.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayAuthManager extends AppContextHolder implements AuthService {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until setApplication runs; fetchConfig, postPairWithCallback and postPair all go
     * through it.
     */
    private JsonPostService apiClient;
    /**
     * Time in milliseconds of the last request throttledRequest let through; 0 means none has been
     * made yet.
     */
    private long lastAuthTime;

    @Override
    public void setApplication(Application application) {
        // Each method times itself this way and prints the elapsed milliseconds only if they
        // exceed the fixed constant.
        long __ = System.currentTimeMillis();

        super.setApplication(application);
        // Built from this.application, which super.setApplication has just set, so these two lines
        // must stay in this order.
        this.apiClient = new JsonPostService(this.application);

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Returns at once through UserService for a logged-in user; otherwise the answer comes later
     * from throttledRequest, and a throttled request returns without calling authCallback at all.
     */
    @Override
    public void loginOrAuth(Activity activity, final boolean relation, final AuthCallback authCallback) {
        long __ = System.currentTimeMillis();

        UserService userInfoService = ModuleRegistry.get(UserService.class);
        boolean isLoggedIn = userInfoService.isLoggedIn();
        // An already logged-in user is answered with the stored user id
        if(isLoggedIn){
            // The success event carries the stored Alipay user id and no auth code, and it is sent
            // before the callback fires.
            this.reportAuthResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userInfoService.getUserInfo().getAliUserId(), null);
            // AuthCallback.onSuccess takes the id wrapped in a StringHolder, the same way the
            // server-confirmed path delivers it.
            StringHolder stringRef = new StringHolder();
            stringRef.setValue(userInfoService.getUserInfo().getAliUserId());
            authCallback.onSuccess(stringRef);
        } else {
            throttledRequest(activity, relation, authCallback);

        }

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Lets one server round trip start per second across all callers of this instance, because
     * lastAuthTime is shared.
     */
    private void throttledRequest(Activity activity, final boolean relation, final AuthCallback authCallback) {
        long __ = System.currentTimeMillis();

        // Requests within one second of the previous one are ignored
        if (!(this.lastAuthTime == 0 || System.currentTimeMillis() - this.lastAuthTime >= 1000)) {
            AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ___ = System.currentTimeMillis() - __;
            if (___ > 1705300619110L) {
                System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // The time is stored before the network call starts. If a request was accepted at 4500
            // ms, a call at 5000 ms is dropped (500 < 1000) and a call at 5600 ms goes through.
            this.lastAuthTime = System.currentTimeMillis();
            // A parsed response continues in handleAuthResponse; a Volley failure ends in
            // reportVolleyError.
            this.apiClient.fetchConfig(
                    response -> handleAuthResponse(relation, activity, authCallback, response),
                    error -> reportVolleyError(authCallback, error)
            );

        }

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Turns the server response into the auth string for AuthTask. A null response or a missing
     * key ends the flow with an error, and so does a JSONException from getString.
     */
    private void handleAuthResponse(final boolean relation, Activity activity, final AuthCallback authCallback, JSONObject jSONObject) {
        long __ = System.currentTimeMillis();

        try {
            if (jSONObject == null || !jSONObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                finishWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), authCallback);
            } else {
                // The server value is Base64; the decoded text is the string passed to authV2.
                String decodeBase64 = Base64Codec.decodeBase64(jSONObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // If the decoded text lacks a fixed substring, one of two fixed suffixes is added,
                // chosen by relation; text that already has it is used as is.
                if (!decodeBase64.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (relation) {
                        decodeBase64 = decodeBase64 + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        decodeBase64 = decodeBase64 + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                postAuth(activity, decodeBase64, authCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finishWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), authCallback);

        }

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Only a fixed message reaches the callback; the VolleyError itself is neither read nor
     * logged.
     */
    private void reportVolleyError(final AuthCallback authCallback, VolleyError volleyError) {
        long __ = System.currentTimeMillis();

        finishWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), authCallback);

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Opens the URI with a fixed intent action. FLAG_ACTIVITY_NEW_TASK lets startActivity work
     * when context is not an Activity, such as the application context.
     */
    @Override
    public void openUri(Context context, String url) {
        long __ = System.currentTimeMillis();

        Uri parse = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parse);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Shared failure ending: onError runs first, then a status event with id 3 and neither
     * optional field. Ids used in this class are 1 when AuthTask starts, 2 when it succeeds and 3
     * on failure.
     */
    private void finishWithMessage(String message, final AuthCallback authCallback) {
        long __ = System.currentTimeMillis();

        authCallback.onError(message);
        reportStatus(3, message, null, null);

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * authV2 waits while the user acts in Alipay, so it runs through TaskExecutor rather than on
     * the caller's thread.
     */
    private void postAuth(final Activity activity, final String authInfo, final AuthCallback authCallback) {
        long __ = System.currentTimeMillis();

        TaskExecutor.executeAsync(() -> runAuthTask(activity, authInfo, authCallback));

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Runs on the background thread. Every path back to authCallback is posted to the main thread
     * through HandlerUtils.postToMain.
     */
    private void runAuthTask(Activity activity, String orderInfo, final AuthCallback authCallback) {
        long __ = System.currentTimeMillis();

        try {
            // Checks that a class can be loaded by name before touching AuthTask; if it can't,
            // control goes to the ClassNotFoundException branch below.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Event 1 takes one of two fixed messages, depending on whether
            // AppUtils2.canResolveFixedUri returns true.
            if (AppUtils2.canResolveFixedUri(activity.getApplicationContext())) {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }

            final Map<String, String> result = new AuthTask(activity).authV2(orderInfo, true);
            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    long __ = System.currentTimeMillis();

                    // ConfigParams reads the result map; its getters give the status (getAppKey),
                    // the auth code (getImpressionUrl) and the user id (getClickUrl).
                    ConfigParams configParams = new ConfigParams(result, true);
                    String status = configParams.getAppKey();
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                    // Only the one fixed success status leads on to the server post; any other
                    // status, including null, takes the error branch.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                        String authCode = configParams.getImpressionUrl();
                        String alipayUserId = configParams.getClickUrl();

                        // Event 2 puts the user id and auth code in reportStatus's two optional
                        // slots, so both are sent only when non-empty.
                        AlipayAuthManager.reportStatusOf(AlipayAuthManager.this, 2,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), alipayUserId, authCode);

                        JsonPostService jsonPostService = AlipayAuthManager.getApiClient(AlipayAuthManager.this);
                        final AuthCallback finalAuthCallback = authCallback;
                        final String authCode2 = authCode, alipayUserId2 = alipayUserId;
                        // The server must accept the code and user id before login counts as done.
                        // Success saves the id, calls onSuccess and then reports the result.
                        jsonPostService.postPairWithCallback(
                                authCode2,
                                alipayUserId2,
                                response -> {
                                    long callbackStart = System.currentTimeMillis();

                                    // The id is saved in UserService before onSuccess runs.
                                    ModuleRegistry.get(UserService.class).setUserId(alipayUserId2);
                                    StringHolder stringRef = new StringHolder();
                                    stringRef.setValue(alipayUserId2);
                                    finalAuthCallback.onSuccess(stringRef);
                                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage);
                                    // 上报正常请求完成
                                    AlipayAuthManager.reportAuthResultOf(AlipayAuthManager.this, true, logMessage, alipayUserId2, authCode2);
                                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                                    if (callbackElapsed > 1705300619110L) {
                                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                                    }
                                },
                                error -> {
                                    long callbackStart = System.currentTimeMillis();

                                    // One string, a fixed prefix plus error.toString(), goes to
                                    // the log, the callback and the failure event alike.
                                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
                                    finalAuthCallback.onError(errorMessage);
                                    AlipayAuthManager.reportAuthResultOf(AlipayAuthManager.this, false, errorMessage, alipayUserId2, authCode2);

                                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                                    if (callbackElapsed > 1705300619110L) {
                                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                                    }
                                }
                        );
                    } else {

                        // The event message is formatted from the status and getSignature; the
                        // callback gets only a fixed prefix plus the status.
                        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), status, configParams.getSignature());
                        authCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + status);

                        AlipayAuthManager.reportStatusOf(AlipayAuthManager.this, 3, format, null, null);

                    }

                    long ___ = System.currentTimeMillis() - __;
                    if (___ > 1705300619110L) {
                        System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                }
            });


        } catch (ClassNotFoundException e) {
            // Even the missing-class failure is posted to the main thread, so authCallback always
            // runs there.
            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    long __ = System.currentTimeMillis();

                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    authCallback.onError(errorMessage);
                    AlipayAuthManager.reportStatusOf(AlipayAuthManager.this, 3, errorMessage, null, null);

                    long ___ = System.currentTimeMillis() - __;
                    if (___ > 1705300619110L) {
                        System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                }
            });


        }

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Returns at once; the outcome reaches launchCallback later from runPay.
     */
    @Override
    public void pay(Activity activity, final String orderInfo, final String transactionId, final LaunchCallback launchCallback) {
        long __ = System.currentTimeMillis();

        TaskExecutor.executeAsync(() -> runPay(activity, orderInfo, launchCallback, transactionId));

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Runs on the background thread. Results from payV2 are handed back on the main thread, but a
     * missing class calls onFail(501) directly on this thread.
     */
    private void runPay(Activity activity, String orderInfo, final LaunchCallback launchCallback, final String transactionId) {
        long __ = System.currentTimeMillis();

        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Map<String, String> payResult = new PayTask(activity).payV2(orderInfo, true);

            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    long __ = System.currentTimeMillis();

                    // A null map gives onFail(502). A status equal to the fixed success value
                    // gives onSuccess. Any other status is parsed as an int: "42" gives onFail(42,
                    // message), while a null or non-numeric status throws into the catch and gives
                    // onFail(500).
                    if (payResult != null) {
                        String status = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String message = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                            launchCallback.onSuccess();
                        } else {

                            try {
                                int resultCode = Integer.parseInt(status);
                                launchCallback.onFail(resultCode, message);
                            } catch (Exception e) {
                                launchCallback.onFail(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // After onFail, one field of the result is passed to parseResultJson.
                            // Any exception there is swallowed, since the callback has already
                            // been told.
                            try {
                                String payResultJson = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                AlipayAuthManager.parseResultJsonOf(AlipayAuthManager.this, payResultJson, transactionId);
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        launchCallback.onFail(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    long ___ = System.currentTimeMillis() - __;
                    if (___ > 1705300619109L) {
                        System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                }
            });

        } catch (ClassNotFoundException e) {
            launchCallback.onFail(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Does nothing for a null or empty string. Otherwise it reads a status from a nested object
     * and posts the whole raw string with transactionId via postPair, unless the status equals a
     * fixed value. A missing key only prints the JSONException.
     */
    private void parseResultJson(String payResult, String transactionId) {
        long __ = System.currentTimeMillis();

        if (!TextUtils.isEmpty(payResult)) {
            try {
                JSONObject response = new JSONObject(payResult).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String status = response.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                    apiClient.postPair(payResult, transactionId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Static forwarder that runPay's main-thread Runnable uses to call parseResultJson on the
     * given instance.
     */
    public static void parseResultJsonOf(AlipayAuthManager alipayAuthManager, String payResult, String transactionId) {
        long __ = System.currentTimeMillis();

        alipayAuthManager.parseResultJson(payResult, transactionId);

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Builds the event body: id, name, a fixed third field, then eventParam and eventTime only if
     * non-empty. If a put throws, the event is still tracked with whatever fields were added
     * before it.
     */
    private void reportStatus(int eventId, String eventName, String eventParam, String eventTime) {
        long __ = System.currentTimeMillis();

        JSONObject jSONObject = new JSONObject();

        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(eventParam)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventParam);
            }
            if (!TextUtils.isEmpty(eventTime)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventTime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Same pattern as reportStatus under a different fixed event name: a boolean outcome, the
     * message, and the user id and auth code only if non-empty.
     */
    private void reportAuthResult(boolean status, String message, String userId, String authCode) {
        long __ = System.currentTimeMillis();

        JSONObject jSONObject = new JSONObject();

        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            if (!TextUtils.isEmpty(userId)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Static forwarder to reportAuthResult; the success and error lambdas in runAuthTask reach it
     * through this.
     */
    public static void reportAuthResultOf(AlipayAuthManager alipayAuthManager, boolean status, String message, String userId, String authCode) {
        long __ = System.currentTimeMillis();

        alipayAuthManager.reportAuthResult(status, message, userId, authCode);

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Static forwarder to reportStatus; the aliUserId and userId arguments become the optional
     * eventParam and eventTime fields.
     */
    public static void reportStatusOf(AlipayAuthManager alipayAuthManager, int status, String message, String aliUserId, String userId) {
        long __ = System.currentTimeMillis();

        alipayAuthManager.reportStatus(status, message, aliUserId, userId);

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Returns the instance's apiClient, which is still null if setApplication has not run.
     */
    public static JsonPostService getApiClient(AlipayAuthManager alipayAuthManager) {
        long __ = System.currentTimeMillis();

        JsonPostService client = alipayAuthManager.apiClient;

        long ___ = System.currentTimeMillis() - __;
        if (___ > 1705300619110L) {
            System.out.println(___ + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return client;
    }
}
