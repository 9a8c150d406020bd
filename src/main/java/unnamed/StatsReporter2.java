/*
 * Sends statistics to a server as signed POST requests and mirrors them as tracked events.
 * reportAction posts a single action string. reportWithCallback gathers install time, user agents,
 * optional location, device-state flags and config keys, then waits for a device fingerprint. Once
 * it arrives, buildAndSendReport adds the keys and fingerprint and posts the report. After
 * posting, saveAndReportTime saves the install time to preferences and tracks an event only when
 * that time differs from the cached one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter2 extends BaseNetworkClient {
    private SharedPrefsHelper preferences;
    /**
     * Holds the last value passed to saveAndReportTime. The constructor loads it from preferences,
     * so the change check survives restarts.
     */
    private long lastReportTime;

    public StatsReporter2(Context context) {
        super(context);
        this.preferences = new SharedPrefsHelper(AppSdk.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lastReportTime = this.preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void saveAndReportTime(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is against the cached value, so the preferences write and the event
        // happen only when the value changes. For example, two reports with the same install time
        // produce one event.
        if (j != this.lastReportTime) {
            this.lastReportTime = j;
            this.preferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
            JSONObject jSONObject = new JSONObject();
            // A JSONException here only skips the event, because the new time has already been
            // cached and saved above.
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getUserKey());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtil.formatMillis(this.lastReportTime, null));
                EventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618716L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from the fingerprint callback. j is the install time that gets passed on to
     * saveAndReportTime. str2 is the fingerprint and is added only when it is non-empty.
     */
    private void buildAndSendReport(JSONObject jSONObject, Set<String> set, String str, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener, long j, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            }
            // Copies the key set into an array at explicit indices. The set holds whatever keys
            // the config loader callback has added by the time this runs.
            JSONArray jSONArray = new JSONArray();
            Iterator<String> it = set.iterator();
            int i = 0;
            while (it.hasNext()) {
                jSONArray.put(i, it.next());
                i++;
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppSdk.isDebug()) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.toString());
        }
        // The time is saved right after sending, without waiting for the response. Success and
        // failure reach only the caller's listeners.
        JsonApiRequest.newBuilder(this.context).url(str).body(jSONObject).successListener(successListener).errorListener(errorListener).method(Request.Method.POST).build().send();
        saveAndReportTime(j);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618716L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encryptWithApiKey(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the signed value from the sign key, this class's API secret and the given string.
        // Both report methods use the result as the request URL.
        String buildSignature = ParamsBuilder.buildSignature(ParamsBuilder.getSignKey(), getApiSecret(), str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618716L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignature;
    }

    @Override
    public String getApiSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618716L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    /**
     * Posts a body holding a true flag and the action string, then tracks the same action together
     * with the user key. Failures are printed, not rethrown. If building or sending the request
     * throws, the tracking event is skipped.
     */
    public void reportAction(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String encryptWithApiKey = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            // No listeners are set here, so the response and any error are ignored.
            JsonApiRequest.newBuilder(this.context).url(encryptWithApiKey).body(jSONObject).method(Request.Method.POST).build().send();
            JSONObject jSONObject2 = new JSONObject();
            try {
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getUserKey());
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                EventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618716L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is sent before this method returns. The request goes out inside the fingerprint
     * callback, so the listeners fire only after that callback and the network call complete.
     */
    public void reportWithCallback(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String encryptWithApiKey = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jSONObject = new JSONObject();
            long firstInstallTime = DeviceInfo2.getFirstInstallTime(this.context);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTime);
            String webUserAgent = DeviceInfo2.getWebUserAgent();
            String javaUserAgent = DeviceInfo2.getJavaUserAgent();
            if (!TextUtils.isEmpty(webUserAgent)) {
                // Both user agents are URL-encoded with the platform default charset before being
                // stored as JSON strings.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(webUserAgent));
            }
            if (!TextUtils.isEmpty(javaUserAgent)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(javaUserAgent));
            }
            // Location is added only when the app config enables it and a last location exists.
            // Elements 0 and 1 go into two separate fields.
            if (AppSdk.getAppConfig().isLocationEnabled()) {
                double[] lastLocation = DeviceInfo2.getLastLocation(this.context);
                if (lastLocation != null) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastLocation[0]);
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastLocation[1]);
                }
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isDeveloperModeEnabled(this.context));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isAdbEnabled(this.context));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasNetworkInterface());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isSimCardReady());
            String activeKey = RemoteConfigLoader.getInstance().getActiveKey();
            // When an active key exists, it is sent as a one-element array.
            if (!TextUtils.isEmpty(activeKey)) {
                JSONArray jSONArray = new JSONArray();
                jSONArray.put(activeKey);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Shared by the two callbacks: the config loader callback fills it and
            // buildAndSendReport reads it.
            Set set = new HashSet<>();
            RemoteConfigLoader.getInstance().load(this.context, result -> {
                long callbackStart = System.currentTimeMillis();
                set.addAll(RemoteConfigLoader.getInstance().getAvailableKeys());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618716L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // The same jSONObject is captured here and completed later inside buildAndSendReport,
            // so it must not be reused after this call.
            DeviceFingerprint.requestFingerprint(fingerprint -> buildAndSendReport(jSONObject, set, encryptWithApiKey, successListener, errorListener, firstInstallTime, fingerprint));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618716L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
