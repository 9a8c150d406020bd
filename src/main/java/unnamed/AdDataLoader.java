/*
 * One-method callback through which the caller hands over a whole batch as a single JSON object.
 */
package unnamed;

import org.json.JSONObject;

/** Receives a batch of stored stats ready for upload. */
public interface AdDataLoader {
    void loadAd(JSONObject payload);
}
