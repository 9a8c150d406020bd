/*
 * A Volley request that sends a JSON object encoded with GZEncodeUtils.aEn3. parseNetworkResponse
 * decompresses the reply bytes with FileUtils2 and decodes them with aDe3. deliverResponse parses
 * that text and reads a code and a status from a nested object. It hands the text on to the JSON
 * listener only when the code is 1 and the status is 0, and otherwise builds a CommonServerError.
 * Network failures and null content go through the overridden deliverError, which wraps them in a
 * CommonServerError carrying a small JSON envelope. Server-code failures and parse errors go
 * straight to the superclass. Requests time out after 10 seconds with no retries.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class GzipJsonRequest extends TextRequest<String> {

    /**
     * The value deliverResponse compares the nested code against to decide success.
     */
    public static final int CODE_SUCCESS = 1;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Chooses which prefix getUrl puts in front of the base URL. It is changed only through
     * setPrefixEnabled and starts as true.
     */
    private boolean prefixEnabled = true;
    /**
     * Both url and requestBody are kept only for building errors and writing logs. requestBody
     * holds the plain JSON text, not the encoded body that is actually sent.
     */
    private String url;
    private String requestBody;

	public GzipJsonRequest(int method, String url, JSONObject jsonRequest,
						   final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()),
				response -> {
                    // The superclass delivers text, which is parsed into a JSONObject here. A
                    // parse failure is reported to errorListener instead. A null listener silently
                    // drops the response.
                    if (null != listener) {
                        try {
                            listener.onResponse(new JSONObject(response));
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    }
                }
                , errorListener);
        this.url = url;
        requestBody = jsonRequest.toString();
        addRetryPolicy();
    }

	public GzipJsonRequest(String url, JSONObject jsonRequest,
						   final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Passes -1 as the HTTP method to the main constructor.
        this(-1, url, jsonRequest, listener, errorListener);
    }

	/**
	 * Missing keys fall back to optInt's 0 and optString's empty default. The status argument is
	 * recorded separately from the error code read from the JSON, and the error JSON is logged
	 * before the error is returned.
	 */
	public static CommonServerError buildServerError(String mUrl, String requestBody, JSONObject errorJson, String response, int status) {
        int errorCode = errorJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = errorJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

		CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorJson);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(response);


        LogWriter.getInstance().logJson(mUrl, requestBody, errorJson);
        return error;
    }

    private void addRetryPolicy() {
        // Uses a 10000 ms timeout, 0 retries and a backoff multiplier of 0, so the first timeout
        // fails the request.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10 * 1000, 0, 0);
        this.setRetryPolicy(retryPolicy);
    }

    @Override
    public String getUrl() {
        if (prefixEnabled) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseUrl();
        }
    }

    @Override
    public void deliverResponse(String content) {
        try {
            if (null != content) {
                JSONObject result = new JSONObject(content);
                if (DebugConfig.isEnabled()) {
                    String logs = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            url, requestBody, result.toString());
                }

                // getJSONObject throws JSONException when the nested object is absent, which ends
                // in the ParseError branch. For example, code 1 with status 0 succeeds. Code 1
                // with status 2 fails. With both keys absent, code defaults to 0 and the request
                // fails.
                JSONObject body = result.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int code = body.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int status = body.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                if (code == 1 && status == 0) {
                    // Passes the original string, so the listener lambda parses it a second time.
                    super.deliverResponse(content);
                } else {
                    // The code is passed in the status slot of buildServerError.
                    VolleyError error = buildServerError(url, requestBody, body, content, code);
                    super.deliverError(error);
                }
                // Runs after delivery on both the success and the error path.
                LogWriter.getInstance().logIfSevere(url, requestBody, body);
            } else {
                // Unlike the other failures here, this one goes through this class's deliverError
                // override and is wrapped in the envelope.
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The envelope always holds a flag key set to 1. It gains the server's error body only
        // when that body parses as JSON; an unparsable body is dropped without notice.
        JSONObject outJson = new JSONObject();
        try {
            outJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception e) {
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                JSONObject dataJson = new JSONObject(new String(error.networkResponse.data));
                outJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataJson);
            } catch (Exception aError) {
            }
        }
        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(outJson.toString());
        // Only the wrapped error reaches the superclass. The original VolleyError appears only in
        // the debug log.
        super.deliverError(serverError);

        if (DebugConfig.isEnabled()) {
            String logs = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            String wrapped = "\n" + logs;
            LogWriter.getInstance().logText(url, logs);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decompression runs first and decoding second. Any exception from either step becomes
            // a ParseError, and cache headers are taken from the raw response.
            return Response.success(
                    GZEncodeUtils.aDe3(FileUtils2.decompressToString(response.data)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

	public void setPrefixEnabled(boolean enabled) {
        this.prefixEnabled = enabled;
    }
}
