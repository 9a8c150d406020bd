/*
 * A Volley JSON request that decompresses the response bytes through FileUtils3 before it parses
 * them as JSON, then unwraps a status envelope before anything reaches the listener. Volley calls
 * parseNetworkResponse first and then deliverResponse, which is routed through handleResponse.
 * handleResponse compares the envelope's code with successCode: a match sends an object on to the
 * listener, and any other code goes to the error listener as a YGServerError. An optional cached
 * parameter string, with one key stripped out, is exposed through getParams.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.yao.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CachedJsonRequest extends JsonObjectRequest {

    /**
     * Holds the caller's parameter string unchanged, unless it parses as a JSON object that has
     * the key removed in the constructor.
     */
    private String cachedParams;
    /**
     * The envelope code that counts as success; the shorter constructor passes STATUS_OK, which is
     * 0.
     */
    private int successCode;

    public static final int ERROR_SERVER = -3;
    public static final int ERROR_PARSE = -2;
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_AUTH = -4;
    public static final int STATUS_OK = 0;

    public CachedJsonRequest(int method, String url,
                             JSONObject requestBody, String cachedParams,
                             Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener, int successCode) {
        super(method, url, requestBody, listener, errorListener);
        JSONObject oldParams = null;
        this.cachedParams = cachedParams;
        try {
            // The string is rewritten only when it parses and has the key. If the parse throws a
            // JSONException, the original string is kept.
            oldParams = new JSONObject(cachedParams);
            if (oldParams.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                oldParams.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.cachedParams = oldParams.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.successCode = successCode;
    }

    public CachedJsonRequest(int method, String url,
                             JSONObject requestBody, String cachedParams,
                             Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        this(method, url, requestBody, cachedParams, listener, errorListener, STATUS_OK);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long startTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // inherited parameters.
        if (!TextUtils.isEmpty(cachedParams)) {
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedParams);
            long currentTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (currentTimeMillis > 1705300618954L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
        Map<String, String> params = super.getParams();
        long currentTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (currentTimeMillis > 1705300618954L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    @Override
    public String getBodyContentType() {
        long startTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (currentTimeMillis > 1705300618954L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void handleResponse(JSONObject response) {
        long startTimeMillis = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

        try {
            // optInt returns 0 when the field is missing or not numeric. With the default
            // successCode of 0, a response that has no code field still takes the success branch.
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When the message equals the decoded sentinel or is empty, the listener gets a
                // new empty JSONObject instead of the payload. Otherwise it gets the nested
                // object, and optJSONObject yields null if that field is missing or not an object.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message) || "".equals(message)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                // The failure path copies the server's code and message into a YGServerError and
                // hands it to the error listener.
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                deliverError(error);
            }
        } catch (Exception exception) {
            if (Logger.isEnabled()) {
                exception.printStackTrace();
            }
            ParseError parseError = new ParseError(exception);
            parseError.setStackTrace(exception.getStackTrace());
            deliverError(parseError);
        }
        long timeUsed = System.currentTimeMillis() - startTimeMillis;
        if (timeUsed > 1705300618954L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long startTimeMillis = System.currentTimeMillis();
        // handleResponse calls super.deliverResponse. Calling this override from there would
        // recurse without end.
        handleResponse(response);
        long timeUsed = System.currentTimeMillis() - startTimeMillis;
        if (timeUsed > 1705300618954L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTimeMillis = System.currentTimeMillis();
        Response<JSONObject> parsed;
        try {
            // Any failure, whether in decompression or in invalid JSON, becomes Response.error, so
            // handleResponse only ever receives parsed objects. Cache headers come from the HTTP
            // response.
            String jsonString = FileUtils3.decompressToString(response.data);
            parsed = Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            parsed = Response.error(new ParseError(e));
            long timeUsed = System.currentTimeMillis() - startTimeMillis;
            if (timeUsed > 1705300618954L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parsed;
        }
        long timeUsed = System.currentTimeMillis() - startTimeMillis;
        if (timeUsed > 1705300618954L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parsed;
    }

    @Override
    public byte[] getBody() {
        long startTimeMillis = System.currentTimeMillis();
        byte[] body = super.getBody();
        long timeUsed = System.currentTimeMillis() - startTimeMillis;
        if (timeUsed > 1705300618954L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }
}
