/*
 * Wraps Volley's JSON object request so that each response body is decompressed, parsed and
 * checked for an application-level status before it reaches the caller's listeners.
 * parseNetworkResponse turns the raw bytes into a JSONObject. deliverResponse then reads a nested
 * result object and sends it either to the success listener or, through buildServerError, to the
 * error listener as a CommonServerError. Both constructors install the same retry policy, and the
 * shouldCache flag set by createCached only picks the cache-key prefix.
 */
package unnamed;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class  CacheableJsonRequest extends JsonObjectRequest {

    public static final int DEFAULT_TIMEOUT = 1;

    private String url;
    private String requestBody;
    //是否缓存
    private boolean shouldCache = false;

    public CacheableJsonRequest(String url, JSONObject parameter, Response.Listener<JSONObject> success, Response.ErrorListener errorListener) {
        super(url, parameter, success, errorListener);
        this.url = url;
        // The superclass has already received the original argument, so replacing null here only
        // changes the stored requestBody used for logging, which becomes "{}".
        if (parameter == null) {
            parameter = new JSONObject();
        }

        this.requestBody = parameter.toString();
        Logger.warn(null, parameter.toString());
        // Ten-second timeout, zero retries and no backoff multiplier, so a slow request fails once
        // instead of being resent.
        setRetryPolicy();

    }

    public CacheableJsonRequest(int method, String url, JSONObject parameter, Response.Listener<JSONObject> success, Response.ErrorListener errorListener) {
        super(method, url, parameter, success, errorListener);
        this.url = url;
        requestBody = parameter.toString();
        setRetryPolicy();
    }

    public static CacheableJsonRequest createCached(String url, JSONObject parameter, Response.Listener<JSONObject> success, Response.ErrorListener errorListener) {
        CacheableJsonRequest jsonRequest = new CacheableJsonRequest(url, parameter, success, errorListener);
        jsonRequest.setCacheKeyEnabled(true);
        return jsonRequest;
    }

    public static CommonServerError buildServerError(
            String url,
            String requestBody,
            JSONObject responseBody,
            JSONObject result,
            int status) {
        // optInt and optString fall back to 0 and an empty string when the key is missing, so a
        // result without these fields gives error code 0.
        int errorCode = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only code 4 shows the server message to the user; every other code is only recorded on
        // the returned error.
        if (errorCode == 4) {
            ToastHelper.showToast(AppUtils3.getApplication(), message);
        }

        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);

        // 在测试包（Debug版），需要记录json错误
        if (DebugConfig.isEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + message + "   " + url);
        }

        // Runs in every build, unlike the debug-only log above.
        LogWriter.getInstance().logJson(url, requestBody, responseBody);
        return error;
    }

    private void setRetryPolicy() {
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
    }

    @Override
    public String getCacheKey() {
        // The URL suffix is the same in both branches, so only the decoded prefix separates cached
        // keys from uncached ones.
        if (shouldCache) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            Logger.warn(null, response.toString());
            if (DebugConfig.isEnabled()) {
                String responseResult = String
                        .format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String content = "\n" + responseResult;
            }

            // A missing result object throws JSONException and is delivered as a ParseError below.
            JSONObject result = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorCode = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int banCode = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            // banCode defaults to 0 when absent, so success needs error code 1 and a zero ban
            // code. For example, errorCode 1 with banCode 2 takes the error path, and so does a
            // missing errorCode, which reads as 0.
            if (errorCode == 1 && banCode == 0) {
                super.deliverResponse(response);
            } else {
                // The error code is also passed as the status. Calling super.deliverError skips
                // this class's own deliverError override and its debug logging.
                super.deliverError(buildServerError(url, requestBody, response, result, errorCode));
            }
            if (DebugConfig.isEnabled()) {
                // Only durations above 500 are logged.
                int duration = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (duration > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + "   " + getUrl());
                }
            }

            // Runs after delivery for both outcomes.
            LogWriter.getInstance().logIfSevere(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Reached for errors Volley reports itself, such as timeouts or the ParseError from
        // parseNetworkResponse. Server errors raised in deliverResponse bypass this method.
        super.deliverError(error);

        // 在测试包（Debug版），需要记录json错误
        if (DebugConfig.isEnabled()) {
            String errorText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logBody = "\n" + errorText;

            LogWriter.getInstance().logText(url, errorText);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String data = FileUtils2.decompressToString(response.data);
            JSONObject respData = new JSONObject(data);

            // The parsed cache headers let Volley's cache apply the server's expiry directives to
            // this entry.
            return Response.success(respData, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, in decompression or in JSON parsing, becomes a ParseError for the error
            // listener.
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Only changes which prefix getCacheKey uses; Volley's own setShouldCache is left untouched.
     */
    public void setCacheKeyEnabled(boolean b) {
        this.shouldCache = b;
    }
}
