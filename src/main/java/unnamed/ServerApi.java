/*
 * Sends JSON to a server over OkHttp and reports the outcome to Volley-style listeners. postJson
 * (or postEncryptedJson, which turns encryption on) builds the request, optionally encodes the
 * body with GZEncodeUtils, and enqueues it on one lazily created shared client. The asynchronous
 * callback decodes the reply, reads a nested status object, and calls either the success listener
 * or the error listener with a CommonServerError. Every outcome also passes through the logging
 * helpers, which return at once outside debug builds.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Value of the nested status field that, together with an error code of 0, marks a call as
     * successful.
     */
    public static final int SUCCESS_CODE = 1;
    /**
     * Shared by every request and created by getClient on first use.
     */
    private static OkHttpClient client;

    /**
     * Called from the response callback with the nested status object rather than the whole reply.
     */
    public static CommonServerError buildServerError(JSONObject resObj, String response, int code) {
        return parseServerError(resObj, response, code);
    }

    public static void logSuccess(Call call, JSONObject dataObj, JSONObject resObj) {
        writeSuccessLog(call, dataObj, resObj);
    }

    /**
     * The first call builds the client with a 10-second connect timeout and retry on connection
     * failure; later calls return that same instance.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * Assembles a debug description of a successful exchange: request method, URL, request JSON
     * (empty text when dataObj is null) and the reply, joined by decoded separators.
     */
    private static void writeSuccessLog(@NonNull Call call, JSONObject dataObj, JSONObject resObj) {
        if (!DebugConfig.isDebug()) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder data = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));


        Request request = call.request();

        data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        data.append(request.method());
        data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        data.append(request.url());
        data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        data.append(dataObj == null ? "" : dataObj.toString());

        data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // append(Object) writes "null" when resObj is null.
        data.append(resObj);

        data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Failure counterpart of writeSuccessLog; it ends with the exception's message, which
     * StringBuilder writes as "null" when the exception has none.
     */
    private static void writeFailureLog(@NonNull Call call, JSONObject requestJson, Exception e) {
        if (!DebugConfig.isDebug()) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});

        StringBuilder data = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Request request = call.request();

        data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        data.append(request.method());

        data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        data.append(request.url());

        data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        data.append(requestJson == null ? "" : requestJson.toString());

        data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        data.append(e.getMessage());

        data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logFailure(Call call, JSONObject dataObj, Exception e) {
        writeFailureLog(call, dataObj, e);
    }

    /**
     * optInt and optString turn missing keys into 0 and an empty string; status is the caller's
     * value, which is the ret field at the call site, and response keeps the full reply text.
     */
    private static CommonServerError parseServerError(JSONObject resObj, String response, int status) {
        int errorCode = resObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String errMsg = resObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + resObj);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(errMsg);
        error.setResponse(response);
        return error;
    }

    public static Call postEncryptedJson(String url, JSONObject dataObj,
                                         final com.android.volley.Response.Listener<JSONObject> listener,
                                         final com.android.volley.Response.ErrorListener errorListener) {
        return postJson(true, url, dataObj, listener, errorListener);
    }

    /**
     * Returns the enqueued Call so the caller can cancel it; listeners run later on OkHttp's
     * callback thread, not the caller's thread.
     */
    public static Call postJson(boolean isEncrypt, String url, JSONObject dataObj,
                                final com.android.volley.Response.Listener<JSONObject> listener, final com.android.volley.Response.ErrorListener errorListener) {

        Request.Builder builder = new Request.Builder().url(url);
        // Without dataObj no method is set, so OkHttp sends a GET; with it, the body is POSTed.
        if (dataObj != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String jsonParam = dataObj.toString();

            RequestBody body;
            if (isEncrypt) {
                // In encrypted mode the bytes from aEn3 replace the JSON text, under the same
                // media type.
                byte[] encStr = GZEncodeUtils.aEn3(dataObj.toString());
                body = RequestBody.create(mediaType, encStr);
            } else {
                body = RequestBody.create(mediaType, jsonParam);
            }
            builder.post(body);
        }
        Request request = builder.build();
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                logFailure(call, dataObj, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    int ret = 0;
                    int errorCode = 0;
                    JSONObject resObj = null;
                    JSONObject rootObj = null;
                    Exception e = null;
                    CommonServerError error = null;
                    try {
                        // body.string() consumes the body, so it is read once and the same text is
                        // reused by every parse attempt below.
                        String responseStr = body.string();
                        if (isEncrypt) {
                            // A reply that already has the decoded prefix and suffix is parsed as
                            // plain JSON; otherwise it is decoded with aDe3, and if that text is
                            // not valid JSON the raw text is parsed instead. Exceptions from aDe3
                            // other than JSONException reach the outer catch.
                            if (responseStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    && responseStr.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            ) {
                                resObj = new JSONObject(responseStr);
                            } else {
                                try {
                                    String decStr = GZEncodeUtils.aDe3(responseStr);
                                    resObj = new JSONObject(decStr);
                                } catch (JSONException e2) {
                                    resObj = new JSONObject(responseStr);
                                }
                            }
                        } else {
                            resObj = new JSONObject(responseStr);
                        }

                        try {
                            // getJSONObject throws when the nested object is missing, which turns
                            // into an error; optInt gives 0 for absent keys, so a missing ret
                            // fails the success test while a missing error code counts as 0.
                            rootObj = resObj.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ret = rootObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            errorCode = rootObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                        } catch (Exception ex) {
                            e = ex;
                        }

                    } catch (Exception ex) {
                        e = ex;
                    }

                    // The message prefers the parsed reply text and falls back to the exception
                    // message only when nothing parsed.
                    if (e != null) {
                        error = new CommonServerError();
                        String str = "";
                        if (resObj != null) {
                            str = resObj.toString();
                        } else {
                            str = e.getMessage();
                        }
                        error.setMessage(str);
                    }

                    if (error != null) {
                        // CommonServerError is accepted here as an Exception and by
                        // onErrorResponse, so it is a VolleyError subtype.
                        ServerApi.logFailure(call, dataObj, error);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(error);
                        }
                    } else {
                        // 1,errCode=0成功
                        // 业务逻辑使用自定义的code判断是否成功
                        if (ret == ServerApi.SUCCESS_CODE && errorCode == 0) {
                            // The success listener receives the whole reply, not just the nested
                            // status object.
                            ServerApi.logSuccess(call, dataObj, resObj);
                            if (listener != null) {
                                listener.onResponse(resObj);
                            }
                        } else {
                            // A well-formed reply that fails the check is still logged as a
                            // success, then reported as an error: ret 1 with error code 7 gives
                            // status 1 and errorCode 7, while ret 0 gives status 0.
                            ServerApi.logSuccess(call, dataObj, resObj);
                            if (errorListener != null) {
                                error = ServerApi.buildServerError(rootObj, resObj.toString(), ret);
                                errorListener.onErrorResponse(error);
                            }
                        }

                    }
                } else {
                    // A reply without a body gets a fixed decoded message.
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ServerApi.logFailure(call, dataObj, error);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }

            }
        });

        return call;
    }

}
