/*
 * Builds small JSON payloads of integer fields and hands each one to EventReporter2.sendJson under
 * an event name from StringDecoder, timing the whole call. The nested interfaces hold int
 * constants and decoded string keys. Each report method builds a fresh JSONObject, so calls share
 * no state and can run in any order. A JSONException during the puts is printed, and the object,
 * possibly only partly filled, is still sent.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {

    public interface EventType {
        public static final int ACTION_A = 1;
        public static final int ACTION_B = 2;
        public static final int ACTION_C = 3;
        public static final int ACTION_D = 4;
    }

    public interface Mode {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
    }

    public interface ProtocolKeys {
        /**
         * Interface fields are implicitly static final, so each decode runs once, when the
         * interface is first initialized, not on every read.
         */
        public static final String apiKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String apiKeyValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String tagName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface ReportKeys {
        public static final int ACTION_A = 1;
        public static final int ACTION_B = 2;
        public static final int ACTION_C = 3;
        public static final int ACTION_D = 4;
        public static final int ACTION_E = 5;
        public static final int ACTION_F = 6;
    }

    public interface SourceKeys {
        public static final String urlBase = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String urlPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public EventTracker2() {
    }

    /**
     * Sends one event whose payload holds i, plus the configured placeholder URL when there is
     * one.
     */
    public static void reportWithDeviceId(int i) {
        long first = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            // TextUtils.isEmpty is true for both null and "", so in either case the URL field is
            // left out and the payload holds i alone.
            if (!TextUtils.isEmpty(AppSdk.getAppConfig().getPlaceholderUrl())) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getAppConfig().getPlaceholderUrl());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        // Elapsed wall-clock milliseconds for the build and send; it is printed with a decoded
        // suffix only when it exceeds the fixed threshold.
        long second = System.currentTimeMillis() - first;
        if (second > 1705300618780L) {
            System.out.println(second + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportWithDeviceId, but both fields are always put: i2 first, then i, each
     * under its own decoded key.
     */
    public static void reportIntPair(int i, int i2) {
        long first = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long second = System.currentTimeMillis() - first;
        if (second > 1705300618780L) {
            System.out.println(second + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as reportIntPair: j is put before i, then the object is sent and the call is
     * timed. It differs from reportIntPair only in the decoded strings it passes.
     */
    public static void reportIntPairAlt(int i, int j) {
        long l5 = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        long l = System.currentTimeMillis() - l5;
        if (l > 1705300618780L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
