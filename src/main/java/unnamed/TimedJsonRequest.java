/*
 * Builds and sends Volley JSON requests on top of ApiRequestSender, adding a success listener and
 * a cache listener that the nested builder collects. The builder passes URL, method, bodies, error
 * listener, cache mode and retry policy to a wrapped base builder and keeps the two listeners
 * itself. build() hands the builder to the constructor, which reads it through static accessors.
 * The constructor replaces the inherited successListener with a dispatcher, so each response first
 * gives the cache listener the value buildBody last stored, then goes to the caller's success
 * listener. buildRequest wraps this in a CustomJsonRequest whose callbacks log the exchange before
 * calling the listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Declared final, so no subclass can override the dispatch wiring that the constructor sets up.
 */
public final class TimedJsonRequest extends ApiRequestSender
{
    /**
     * The caller's own success listener, kept in a separate field because the constructor
     * overwrites the inherited successListener with the dispatcher. It may be null, and dispatch
     * then skips it.
     */
    private final Response.Listener<JSONObject> successListener2;
    /**
     * Called on every successful response, before the success listener; a null value turns that
     * call off.
     */
    private final Response.Listener<JSONObject> cacheListener;
    /**
     * Assigned only in buildBody, to whatever super.buildBody returned. It stays null until
     * buildBody runs, so the cache listener receives null if a response arrives first.
     */
    private JSONObject lastResponse;

    /**
     * Reads the builder through its static accessors. The two listeners are copied into final
     * fields here, so setter calls made on the same builder afterwards do not change them.
     */
    public TimedJsonRequest(TimedRequestBuilder builder)
    {
        // Java requires the super call to run before the fields below are assigned.
        super(TimedRequestBuilder.getBaseBuilder(builder));
        this.successListener2 = TimedRequestBuilder.getSuccessListener(builder);
        this.cacheListener = TimedRequestBuilder.getCacheListener(builder);
        // Overwrites the inherited listener that handleSuccess calls. Every successful response
        // therefore goes through dispatch below rather than straight to the caller.
        this.successListener = new Response.Listener() {
            @Override
            public void onResponse(Object resp) {
                // Times the work and prints the elapsed milliseconds, with a decoded suffix, only
                // when they exceed the fixed threshold; the same timing block repeats in the other
                // methods.
                long startTime = System.currentTimeMillis();
                // The listener is raw, so the response arrives as Object. The cast holds for calls
                // from handleSuccess, which always passes a JSONObject.
                final JSONObject jSONObject = (JSONObject) resp;
                // Inside the anonymous class, this is the listener itself, so the call resolves to
                // the dispatch method declared just below.
                this.dispatch(jSONObject);
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618900L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Hands the last built body to the cache listener, then the response to the success listener.
            public void dispatch(final JSONObject response) {
                final long startTime = System.currentTimeMillis();
                // The cache listener gets lastResponse, not the incoming response. For example, if
                // buildBody last returned {"a":1} and the server replies {"ok":true}, the cache
                // listener receives {"a":1} and the success listener then receives {"ok":true}.
                if (TimedJsonRequest.getCacheListener(TimedJsonRequest.this) != null) {
                    TimedJsonRequest.getCacheListener(TimedJsonRequest.this).onResponse(TimedJsonRequest.getLastResponse(TimedJsonRequest.this));
                }
                // getSuccessListener returns the caller's successListener2, not the inherited
                // field that holds this dispatcher, so the call does not loop back into dispatch.
                if (TimedJsonRequest.getSuccessListener(TimedJsonRequest.this) != null) {
                    TimedJsonRequest.getSuccessListener(TimedJsonRequest.this).onResponse(response);
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618900L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Returns the stored reference itself, so the caller and this request share one JSONObject. A
     * null request throws NullPointerException.
     */
    public static JSONObject getLastResponse(final TimedJsonRequest request) {
        final long startTime = System.currentTimeMillis();
        final JSONObject lastResponse = request.lastResponse;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastResponse;
    }

    /**
     * Returns the listener copied from the builder, which may be null; it is a different object
     * from the inherited successListener.
     */
    public static Response.Listener getSuccessListener(final TimedJsonRequest request) {
        final long startTime = System.currentTimeMillis();
        final Response.Listener successListener2 = request.successListener2;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return successListener2;
    }

    /**
     * Called through the success lambda in buildRequest. The url parameter actually carries the
     * request key and shadows the field, so the log shows both this.url and the key.
     */
    private void handleSuccess(final String url, final JSONObject response) {
        final long startTime = System.currentTimeMillis();
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // A null body or null response is logged as an empty string instead of throwing.
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((this.jsonBody != null) ? this.jsonBody.toString() : ""));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((response != null) ? response.toString() : ""));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Here the field holds the dispatcher from the constructor, so this single call reaches
        // both the cache listener and the caller's listener.
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern as getSuccessListener; a null result makes dispatch skip the cache call.
     */
    public static Response.Listener getCacheListener(final TimedJsonRequest request) {
        final long startTime = System.currentTimeMillis();
        final Response.Listener cacheListener = request.cacheListener;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheListener;
    }

    /**
     * Error counterpart of handleSuccess. It logs the same request fields and the error message,
     * then passes the error unchanged to the inherited errorListener, with no dispatch step and no
     * cache-listener call.
     */
    private void handleError(final String url, final VolleyError error) {
        final long startTime = System.currentTimeMillis();
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((this.jsonBody != null) ? this.jsonBody.toString() : ""));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // A null error is logged as empty, while an error whose getMessage() is null is logged as
        // the text null through string concatenation.
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((error != null) ? error.getMessage() : ""));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Request<?> buildRequest(final String key, final JSONObject jsonBody) {
        final long startTime = System.currentTimeMillis();
        final Request<JSONObject> request = new CustomJsonRequest(this.method, this.url, jsonBody, key, response -> this.handleSuccess(key, response), error -> this.handleError(key, error), this.cacheMode);
        // A policy set through the builder takes precedence. Otherwise the default below allows a
        // single attempt, and its backoff multiplier of 1.0 has no effect with zero retries.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        }
        else {
            // Default: 30 s timeout, no retries
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        }
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // The array body, when present, is logged in place of the object body. Only the log
        // changes here, because the request itself was already built from the jsonBody argument.
        if (this.jsonArrayBody != null) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.jsonArrayBody.toString());
        }
        else {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((this.jsonBody != null) ? this.jsonBody.toString() : ""));
        }
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The request comes back without being queued; its callbacks fire only after it is added
        // to a Volley RequestQueue.
        return request;
    }

    @Override
    public JSONObject buildBody() {
        final long startTime = System.currentTimeMillis();
        final JSONObject lastResponse = super.buildBody();
        this.lastResponse = lastResponse;
        final JSONObject jsonObject = lastResponse;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Request fields are written straight through to the wrapped base builder, while the success
     * and cache listeners are held here until the constructor reads them.
     */
    public static class TimedRequestBuilder
    {
        private final ApiRequestSender.Builder baseBuilder;
        private Response.Listener<JSONObject> successListener;
        private Response.Listener<JSONObject> cacheListener;

        /**
         * The context is used only to create the base builder and is not stored in this class.
         */
        public TimedRequestBuilder(final Context context) {
            this.baseBuilder = ApiRequestSender.newBuilder(context);
        }

        public static Response.Listener getSuccessListener(final TimedRequestBuilder builder) {
            final long startTime = System.currentTimeMillis();
            final Response.Listener successListener = builder.successListener;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successListener;
        }

        /**
         * Returns the wrapped base builder itself, not a copy, so every request built from this
         * builder is constructed from the same object.
         */
        public static ApiRequestSender.Builder getBaseBuilder(final TimedRequestBuilder builder) {
            final long startTime = System.currentTimeMillis();
            final ApiRequestSender.Builder baseBuilder = builder.baseBuilder;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseBuilder;
        }

        public static Response.Listener getCacheListener(final TimedRequestBuilder builder) {
            final long startTime = System.currentTimeMillis();
            final Response.Listener cacheListener = builder.cacheListener;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheListener;
        }

        /**
         * Like the other request-field setters, this writes through to the base builder
         * immediately and returns this for chaining.
         */
        public TimedRequestBuilder setUrl(final String url) {
            final long startTime = System.currentTimeMillis();
            this.baseBuilder.url(url);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public TimedRequestBuilder setMethod(final int method) {
            final long startTime = System.currentTimeMillis();
            this.baseBuilder.method(method);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored here rather than in the base builder, and copied into a request only when build
         * runs.
         */
        public TimedRequestBuilder setCacheListener(final Response.Listener<JSONObject> cacheListener) {
            final long startTime = System.currentTimeMillis();
            this.cacheListener = cacheListener;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Unlike the success and cache listeners, the error listener goes to the base builder.
         */
        public TimedRequestBuilder setErrorListener(final Response.ErrorListener errorListener) {
            final long startTime = System.currentTimeMillis();
            this.baseBuilder.errorListener(errorListener);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a new request from the current settings. Listeners set afterwards do
         * not reach requests that were already built.
         */
        public TimedJsonRequest build() {
            final long startTime = System.currentTimeMillis();
            final TimedJsonRequest timedJsonRequest = new TimedJsonRequest(this);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timedJsonRequest;
        }

        /**
         * An array body set here is what buildRequest logs in place of the object body.
         */
        public TimedRequestBuilder setJsonArray(final JSONArray array) {
            final long startTime = System.currentTimeMillis();
            this.baseBuilder.jsonArrayBody(array);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * buildRequest passes the inherited cacheMode field straight to CustomJsonRequest without
         * checking it.
         */
        public TimedRequestBuilder setCacheMode(final int cacheMode) {
            final long startTime = System.currentTimeMillis();
            this.baseBuilder.cacheMode(cacheMode);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public TimedRequestBuilder setJsonBody(final JSONObject body) {
            final long startTime = System.currentTimeMillis();
            this.baseBuilder.body(body);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * buildRequest uses the inherited retryPolicy when it is non-null, and otherwise installs
         * the 30 s, no-retry default.
         */
        public TimedRequestBuilder setRetryPolicy(final RetryPolicy policy) {
            final long startTime = System.currentTimeMillis();
            this.baseBuilder.retryPolicy(policy);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Null is accepted; dispatch then calls only the cache listener, if one is set.
         */
        public TimedRequestBuilder setSuccessListener(final Response.Listener<JSONObject> successListener) {
            final long startTime = System.currentTimeMillis();
            this.successListener = successListener;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618900L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
