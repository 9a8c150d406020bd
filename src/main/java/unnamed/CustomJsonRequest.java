/*
 * A Volley JSON request built on CachedJsonRequest that gzip-compresses the body the parent class
 * produces. It also adds one fixed key/value pair to the parent's parameter map. Both constructors
 * pass their arguments through unchanged, and one also forwards a delay.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

/**
 * 自定义JsonRequest，请求体gzip压缩
 */
public class CustomJsonRequest extends CachedJsonRequest {

    /**
     * Adds one fixed entry to the map returned by the parent class. If the parent already holds
     * that key, put replaces its value.
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long startTime;
        startTime = System.currentTimeMillis();
        Map<String, String> params = super.getParams();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1705300618954L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Each call compresses whatever super.getBody() returns at that moment, so the result is built
     * again on every call rather than cached.
     */
    @Override
    public byte[] getBody() {
        long startTime;
        startTime = System.currentTimeMillis();
        byte[] compressed = FileUtils3.gzipCompress(super.getBody());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1705300618954L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compressed;
    }

    public CustomJsonRequest(int method, String url, JSONObject body, String tag, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener, int delay) {
        super(method, url, body, tag, successListener, errorListener, delay);
    }

    public CustomJsonRequest(int method, String url, JSONObject body, String tag, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        super(method, url, body, tag, successListener, errorListener);
    }
}
