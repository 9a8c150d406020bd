/*
 * Static helpers only: dispatching delegates entirely to ChainValidator, and the extra helpers
 * write into an Intent the caller owns.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/** Hands a jump payload (a URL or JSON the SDK's server sends) to the jump chain, and puts payloads into intents. */
public class IntentRouter {

    /** Runs the payload through ChainValidator's handlers (web page, JSON activity...). */
    public static boolean dispatchPayload(Context context, String payload) {
        // Returns ChainValidator.canHandle's answer unchanged.
        return ChainValidator.canHandle(context, payload);
    }

    public static void putPayloadExtra(Intent intent, JSONObject payload) {
        // A null payload leaves the intent untouched; otherwise the whole JSON is stored as text
        // under Intent.EXTRA_TEXT.
        if (payload != null) {
            intent.putExtra(Intent.EXTRA_TEXT, payload.toString());
        }
    }

    public static void addExtras(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
