/*
 * Answers a yes/no flag check, caching the answer until the UTC day changes. prepare either
 * returns the cached value or posts a JSON request; a successful response goes through
 * handleResponse, which stores the value and load time. A failed request reports false without
 * caching. bindContext clears the cache, so the next prepare always fetches.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CachedFlagChecker implements FlagChecker {

    private boolean loaded = false;
    private long loadedAt = 0;
    private Boolean cachedResult;

    /**
     * The result is true only when the response has the key and its value is boolean true; a
     * missing key or a non-boolean value gives false.
     */
    private void handleResponse(ResultCallback2<Boolean> callback, JSONObject json) {
        boolean result = json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        loaded = true;
        loadedAt = System.currentTimeMillis();
        cachedResult = result;
        if (callback != null) callback.onSuccess(result);
    }

    private boolean isSameDay(long timestamp) {
        // Integer division floors to whole days since the epoch, so days are UTC, not local. With
        // a timestamp of 90000000, targetStart is 86400000.
        long todayStart = System.currentTimeMillis() / 86400000L * 86400000L;
        long targetStart = timestamp / 86400000L * 86400000L;
        return todayStart == targetStart;
    }

    @Override
    public void prepare(ResultCallback2<Boolean> callback) {
        // Only a result loaded today is answered from the cache; otherwise it is fetched again
        if (!loaded || cachedResult == null || loadedAt <= 0 || !isSameDay(loadedAt) || callback == null) {
            JsonAdRequest request = new JsonAdRequest(AppSdk.getApplication());
            request.postJson(
                    json -> handleResponse(callback, json),
                    error -> {
                        // Errors leave loaded and cachedResult untouched, so the next prepare
                        // tries the network again.
                        if (callback != null) callback.onSuccess(false);
                    }
            );
        } else {
            callback.onSuccess(cachedResult);
        }
    }

    @Override
    public void bindContext(Context context) {
        // Resetting all three fields makes the first condition in prepare true on its next call.
        loaded = false;
        loadedAt = 0;
        cachedResult = null;
        AppReporter.reportWithHashedDeviceId(context);
    }
}
