/*
 * Two calls: track queues one named event with its JSON data, and flush pushes out whatever has
 * been queued.
 */
package unnamed;

import org.json.JSONObject;

/** Takes app events for batched upload. */
public interface AdEventSink {
    void track(String eventName, JSONObject data);

    void flush();
}
