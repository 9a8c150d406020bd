/*
 * Sends JSON POST requests asynchronously through one lazily built OkHttp client and hands the
 * outcome to Volley-style listeners. postJson builds a device-info header object, adds a timestamp
 * and a signature from Convert.encodeSigned, wraps the parameters under one key and encodes the
 * body with Convert.encode before enqueueing. The callback decodes the response with
 * Convert.decode and reads an integer code from it. A code of 0 goes to the success listener, any
 * other code becomes a YGServerError, and a missing body or any exception becomes a ParseError.
 * Each of these paths logs through logRequest or logFailure before calling its listener, and those
 * loggers print only when Logger is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts JSON requests through a shared OkHttp client and logs requests and results when logging is enabled.
 */
public class HttpRequestHelper {
    /**
     * Tag passed to every Logger.verbose call in logRequestDetails and logFailureDetails.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Created on the first getHttpClient call and reused for every postJson request after that.
     */
    private static OkHttpClient httpClient;

    /**
     * Builds the client on first use with a 30-second connect timeout, a TimingEventListener
     * factory and retry on connection failure; every later call returns that same instance.
     */
    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient client = httpClient;

        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return client;
    }

    /**
     * Used for calls that produced a parsed response body, whether its code was 0 or not; the work
     * is done in logRequestDetails.
     */
    public static void logRequest(Call call, String headerInfo, JSONObject requestParams, JSONObject responseJson) {
        long startTime = System.currentTimeMillis();

        logRequestDetails(call, headerInfo, requestParams, responseJson);

        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Used for transport failures, a missing response body and exceptions raised while reading or
     * parsing the response; the work is done in logFailureDetails.
     */
    public static void logFailure(Call call, String headerInfo, JSONObject requestParams, Exception e) {
        long startTime = System.currentTimeMillis();

        logFailureDetails(call, headerInfo, requestParams, e);

        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Does nothing unless Logger.isEnabled() is true. Otherwise it writes a fixed run of verbose
     * lines: method, URL, parameters, header JSON and the full response object. A null
     * requestParams is logged as an empty string, but responseJson is concatenated as it is, so a
     * null prints as "null".
     */
    private static void logRequestDetails(@NonNull Call call, String headerInfo, JSONObject requestParams, JSONObject responseJson) {
        long startTime = System.currentTimeMillis();

        if (Logger.isEnabled()) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Method and URL are read from the request the call was built with, so they match what
            // postJson actually sent.
            Request request = call.request();
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + request.method());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + request.url());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + (requestParams == null ? "" : requestParams.toString()));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + headerInfo);
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + responseJson);
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns as soon as the call is enqueued, and the result arrives later through the listeners.
     * Either listener may be null. When the listener for an outcome is null, that outcome is
     * dropped and is not logged either.
     */
    public static void postJson(Context context, String url, JSONObject requestParams,
                                com.android.volley.Response.Listener<JSONObject> successListener,
                                com.android.volley.Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        JSONObject headerInfo = ParamsBuilder.buildDeviceInfo(context);
        // If either put throws JSONException, the exception is swallowed and the request still
        // goes out with whatever fields were added before the failure.
        try {
            // The timestamp is added before encodeSigned runs, so the signature is computed over
            // an object that already contains it.
            headerInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), java.lang.System.currentTimeMillis());
            // value computed from the header info, added to it as well
            String signature = Convert.encodeSigned(headerInfo);
            // The signature is stored in the same object after it has been computed, so it is not
            // part of its own input.
            headerInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        } catch (JSONException e) {
            // ignore
        }

        // Serialized once, and the same string is used for the header and for every log call in
        // the callbacks, so the logs show exactly the header that was sent.
        String headerInfoJson = headerInfo.toString();

        Headers.Builder headersBuilder = new Headers.Builder();
        // addUnsafeNonAscii skips OkHttp's header-value character check, so device info with
        // non-ASCII text does not make header building throw.
        headersBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerInfoJson);

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(headersBuilder.build());

        // Without parameters no body is set, and Request.Builder keeps its default method, which
        // is GET rather than POST.
        if (requestParams != null) {
            JSONObject paramsObj = new JSONObject();
            try {
                // The caller's parameters are nested under one key in a new wrapper object. If the
                // put fails, the wrapper stays empty and "{}" is encoded and sent.
                paramsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // the body is transformed by Convert before sending
            requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    Convert.encode(paramsObj.toString())));
        }

        Request request = requestBuilder.build();

        // OkHttp runs the callback on its own dispatcher threads. Each result is therefore passed
        // to the listeners through HandlerUtils.postToMain instead of being called directly.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                long callbackStart = System.currentTimeMillis();

                // The VolleyError carries only the IOException's message; the exception object
                // itself is passed to logFailure.
                if (errorListener != null) {

                    HandlerUtils.postToMain(() -> {
                        long taskStart = System.currentTimeMillis();

                        logFailure(call, headerInfoJson, requestParams, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));

                        long taskElapsed = java.lang.System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1705300618956L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    });
                }

                long callbackElapsed = java.lang.System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618956L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();

                try {
                    // The response body is read here and never elsewhere.
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // the response text is transformed back by Convert before parsing
                        final JSONObject jsonData = new JSONObject(Convert.decode(responseBody.string()));
                        // optInt returns 0 when the field is missing or not numeric, so a response
                        // with no code field is treated as a success.
                        final int errorCode = jsonData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (errorCode == 0) {
                            if (successListener != null) {

                                HandlerUtils.postToMain(() -> {
                                    long taskStart = System.currentTimeMillis();

                                    logRequest(call, headerInfoJson, requestParams, jsonData);
                                    // The log gets the full response, but the listener gets only
                                    // one nested object. optJSONObject returns null when that
                                    // field is absent or is not an object, so the listener can
                                    // receive null.
                                    successListener.onResponse(jsonData.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));

                                    long taskElapsed = java.lang.System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1705300618956L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // For a non-zero code, the message is read from another field of the
                            // same response and carried with the code in a YGServerError.
                            String errorMsg = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final YGServerError ygServerError = new YGServerError();
                            ygServerError.setErrorCode(errorCode);
                            ygServerError.setMessage(errorMsg);
                            if (errorListener != null) {

                                HandlerUtils.postToMain(() -> {
                                    long taskStart = System.currentTimeMillis();

                                    logRequest(call, headerInfoJson, requestParams, jsonData);
                                    errorListener.onErrorResponse(ygServerError);

                                    long taskElapsed = java.lang.System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1705300618956L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError that wraps a
                        // NullPointerException created here.
                        final NullPointerException exception = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final ParseError parseError = new ParseError(exception);
                        // Copying the stack trace makes the ParseError point at this spot rather
                        // than at wherever the error object is later handled.
                        parseError.setStackTrace(exception.getStackTrace());
                        if (errorListener != null) {

                            HandlerUtils.postToMain(() -> {
                                long taskStart = System.currentTimeMillis();

                                logFailure(call, headerInfoJson, requestParams, exception);
                                errorListener.onErrorResponse(parseError);

                                long taskElapsed = java.lang.System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1705300618956L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    // The stack trace is printed only when logging is enabled. Exceptions thrown
                    // by the listeners themselves never reach this catch, because the listeners
                    // run later in posted tasks.
                    if (Logger.isEnabled()) {
                        e.printStackTrace();
                    }
                    final ParseError parseError = new ParseError(e);
                    parseError.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {

                        HandlerUtils.postToMain(() -> {
                            long taskStart = System.currentTimeMillis();

                            logFailure(call, headerInfoJson, requestParams, e);
                            errorListener.onErrorResponse(parseError);

                            long taskElapsed = java.lang.System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1705300618956L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        });
                    }
                }

                long callbackElapsed = java.lang.System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618956L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Mirrors logRequestDetails, except that its last data line is the exception message, which
     * prints as "null" when the exception has none.
     */
    private static void logFailureDetails(@NonNull Call call, String headerInfo, JSONObject requestParams, Exception e) {
        long startTime = System.currentTimeMillis();

        if (Logger.isEnabled()) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Request request = call.request();
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + request.method());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + request.url());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + (requestParams == null ? "" : requestParams.toString()));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + headerInfo);
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + e.getMessage());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
