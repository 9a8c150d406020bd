/*
 * Turns a configured ad request into a Volley GET string request, then logs its outcome and passes
 * it to listeners held by the base class. create makes a Builder bound to the cache queue from
 * RequestQueues. buildOrThrow checks that a URL is set before constructing the request from the
 * builder. createRequest then makes the StringRequest, and its callbacks route through onSuccess
 * or onError with the caller's request id. Each method also times itself and prints the elapsed
 * milliseconds only above a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * The second type argument is String because StringRequest delivers the raw response body, which
 * reaches successListener unchanged.
 */
public final class JsonApiRequest2 extends AdRequest2<JsonApiRequest2, String> {

    /**
     * All request state such as url, params and listeners comes from the builder; buildOrThrow
     * calls this only after confirming url is non-null.
     */
    public JsonApiRequest2(AdRequest2.AdRequestBuilder<JsonApiRequest2, String> builder) {
        super(builder);
    }

    // Logs the failed request when logging is enabled, then hands the error to the error listener.
    private void onError(final String requestId, final VolleyError volleyError) {

        // Start of the timing used throughout this class: elapsed milliseconds are compared with a
        // fixed constant at the end and printed only when larger.
        long startTime = System.currentTimeMillis();

        // The guard means no decoding or string concatenation happens when logging is off, so this
        // cost only appears with verbose logging.
        if (Logger.isEnabled()) {
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // Null params log as an empty string instead of calling toString on null.
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ((this.params != null) ? this.params.toString() : ""));
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            // A null error logs an empty message rather than throwing from getMessage.
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ((volleyError != null) ? volleyError.getMessage() : ""));
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The error listener is optional; without one, the error is only logged and then dropped.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(volleyError);
        }

        long executionTime = System.currentTimeMillis() - startTime;
        // The threshold is a fixed long, so the print runs only when the elapsed time exceeds it.
        if (executionTime > 1705300618948L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Logs the response when logging is enabled, then hands it to the response listener.
    private void onSuccess(final String requestId, final String response) {

        long startTime = System.currentTimeMillis();

        if (Logger.isEnabled()) {
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ((this.params != null) ? this.params.toString() : ""));
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            // A null body logs as an empty string, but the listener below still receives the
            // original value, null included.
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ((response != null) ? response : ""));
            Logger.verbose(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Without a success listener the body is logged and then discarded.
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1705300618948L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Request<?> createRequest(final String requestId, final JSONObject jsonObject) {

        long startTime = System.currentTimeMillis();

        // Each lambda captures requestId, so callbacks from concurrent requests report the id of
        // the call that created them.
        Response.Listener<String> listener = response -> onSuccess(requestId, response);
        Response.ErrorListener errorListener = volleyError -> onError(requestId, volleyError);

        // Volley calls listener with the body as a String, or errorListener with the VolleyError.
        // The request is returned without being added to any queue, so the caller must enqueue it.
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(
                Request.Method.GET,
                url,
                listener,
                errorListener
        );

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1705300618948L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /**
     * Returns the base builder type so callers can chain the base setters. The queue is the cache
     * queue that RequestQueues provides for this context.
     */
    public static AdRequest2.AdRequestBuilder<JsonApiRequest2, String> create(Context context) {

        long startTime = System.currentTimeMillis();

        JsonApiRequest2.Builder builder = new JsonApiRequest2.Builder(context, RequestQueues.getCacheQueue(context));

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1705300618948L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * Extends the raw AdRequestBuilder, so build is declared to return the raw AdRequest2 type.
     */
    public static class Builder extends AdRequest2.AdRequestBuilder {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Fails fast when no URL was set. The timing check runs before the throw, so slow failed
         * builds are still reported.
         */
        public JsonApiRequest2 buildOrThrow() {

            long startTime = System.currentTimeMillis();

            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1705300618948L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw exception;
            }

            // The builder passes itself, so the new request reads the state configured on it.
            JsonApiRequest2 request = new JsonApiRequest2(this);

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1705300618948L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return request;
        }

        /**
         * Delegates to buildOrThrow, so a missing URL throws IllegalArgumentException here too
         * instead of returning null.
         */
        @Override
        public AdRequest2 build() {

            long startTime = System.currentTimeMillis();

            JsonApiRequest2 request = buildOrThrow();

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1705300618948L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return request;
        }
    }
}
