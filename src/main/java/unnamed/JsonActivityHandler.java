/*
 * Tries to read the payload as JSON whose "activity" value is a class name, then starts that class
 * with the JSON attached; any failure means the payload is not handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/** The last link of the jump chain: a JSON payload naming an activity class opens that activity with the payload. */
public class JsonActivityHandler extends AbstractPurchaseHandler {

    @Override
    public boolean canHandle(Context context, String payload) {
        // Every failure (bad JSON, a missing or unknown class, a refused start) lands in the catch
        // and returns false, so the chain sees the payload as unhandled.
        try {
            JSONObject json = new JSONObject(payload);
            Class<?> activity = Class.forName(json.optString("activity"));
            Intent intent = new Intent(context, activity);
            // NEW_TASK is set because the context may not be an Activity, for example the
            // application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            IntentRouter.putPayloadExtra(intent, json);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.debug("JsonActivityHandler", "not an activity payload: " + e.getMessage());
            return false;
        }
    }
}
