/*
 * Extends Volley's string request only to change how response bytes become text; both constructors
 * pass straight through to the base class.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class StringRequest extends com.android.volley.toolbox.StringRequest {
    public StringRequest(int method, String url, Response.Listener<String> successlistener, Response.ErrorListener errorlistener) {
        super(method, url, successlistener, errorlistener);
    }

    public StringRequest(String url, Response.Listener<String> successlistener, Response.ErrorListener errorlistener) {
        super(url, successlistener, errorlistener);
    }


    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        String parseString;
        try {
            // Decodes the body with a named charset. If the runtime does not support that name,
            // the catch falls back to the platform default charset, so an unknown charset name
            // does not fail the request.
            parseString = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parseString = new String(response.data);
        }
        // Cache headers parsed from the response still drive Volley's caching of the decoded
        // string.
        Response<String> result = Response.success(parseString, HttpHeaderParser.parseCacheHeaders(response));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618953L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
