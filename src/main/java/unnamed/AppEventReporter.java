/*
 * Sends analytics events through a tracker, either on the calling thread or scheduled on a task
 * executor, and issues a simple GET request to a given endpoint. It builds on a network client
 * base class whose configuration builder and key hook it uses. The asynchronous path reaches the
 * same tracker call as the synchronous one by way of an internal forwarding method. The request
 * path logs a fixed message on success and does not read the response body.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

public class AppEventReporter extends BaseNetworkClient {

    public AppEventReporter(Context context) {
        super(context);
    }

    /**
     * Runs on the executor's thread and only forwards to reportEvent, so both paths end in the
     * same tracker call.
     */
    private void reportEventInternal(String eventName, JSONObject payload) {
        long __MethodEnterTime = System.currentTimeMillis();

        reportEvent(eventName, payload);
        long __MethodExitTime = System.currentTimeMillis();
        long __MethodExecuteTime = __MethodExitTime - __MethodEnterTime;
        if (__MethodExecuteTime > 1705300618896L) {
            System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void reportEventAsync(String eventName, JSONObject payload) {
        long __MethodEnterTime = System.currentTimeMillis();

        // Returns as soon as the task is scheduled, so the caller never waits for tracking. The
        // same payload object is read when the task runs, so later changes to it may appear in the
        // tracked event.
        TaskExecutor.executeAsync(() -> reportEventInternal(eventName, payload));
        long __MethodExitTime = System.currentTimeMillis();
        long __MethodExecuteTime = __MethodExitTime - __MethodEnterTime;
        if (__MethodExecuteTime > 1705300618896L) {
            System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void reportEvent(String eventName, JSONObject payload) {
        long __MethodEnterTime = System.currentTimeMillis();

        // Runs on the calling thread and fetches the tracker by context on every call.
        AnalyticsTracker.getInstance(context).track(eventName, payload);
        long __MethodExitTime = System.currentTimeMillis();
        long __MethodExecuteTime = __MethodExitTime - __MethodEnterTime;
        if (__MethodExecuteTime > 1705300618896L) {
            System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getApiSecret() {
        long __MethodEnterTime = System.currentTimeMillis();

        String decode = StringDecoder.decode(new byte[] {}, new byte[] {});
        long __MethodExitTime = System.currentTimeMillis();
        long __MethodExecuteTime = __MethodExitTime - __MethodEnterTime;
        if (__MethodExecuteTime > 1705300618896L) {
            System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return decode;
    }

    public void requestInstallDialog(String endpoint) {
        long __MethodEnterTime = System.currentTimeMillis();

        // Builds and sends a GET with no body. Only a success listener is attached, so a failed
        // request produces nothing from this method.
        createHttpConfig()
            .url(endpoint)
            .method(Request.Method.GET)
            .body(null)
            .successListener((response) -> {
                long __CallbackEnterTime = System.currentTimeMillis();

                Logger.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long __MethodExitTime = System.currentTimeMillis();
                long __MethodExecuteTime = __MethodExitTime - __CallbackEnterTime;
                if (__MethodExecuteTime > 1705300618896L) {
                    System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            })
            .build()
            .send();
        long __MethodExitTime = System.currentTimeMillis();
        long __MethodExecuteTime = __MethodExitTime - __MethodEnterTime;
        if (__MethodExecuteTime > 1705300618896L) {
            System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
