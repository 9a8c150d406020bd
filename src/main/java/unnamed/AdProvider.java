/*
 * Single callback that hands the host an event name and its JSON properties, together with the
 * Android context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Receives ad events for the host app's own event channel. */
public interface AdProvider {
    void dispatch(Context context, String eventName, JSONObject properties);
}
