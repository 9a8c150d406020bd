/*
 * A Volley Request holding a body and a listener. The String constructor encodes the text as
 * UTF-8, getBody sends those bytes, and deliverResponse passes the parsed answer on unless cancel
 * has cleared the listener.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

/**
 * A Volley request that sends a ready-made text (or encoded bytes) as its body; subclasses parse the answer.
 */
public abstract class TextRequest<T> extends Request<T> {

    /**
     * Guards listener, which cancel and deliverResponse may touch from different threads.
     */
    private final Object lock = new Object();
    private Response.Listener<T> listener;
    private final byte[] body;
    private final String baseUrl;

    public TextRequest(int method, String url, byte[] body, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.baseUrl = url;
        this.body = body;
        this.listener = listener;
    }

    public TextRequest(int method, String url, String body, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, body != null ? body.getBytes(StandardCharsets.UTF_8) : null, listener, errorListener);
    }

    /** The URL the request was created with. */
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A null body falls back to Volley's default, which encodes getParams.
        return body != null ? body : super.getBody();
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public void deliverResponse(T response) {
        Response.Listener<T> l;
        synchronized (lock) {
            // The listener is copied under the lock and called outside it, so the callback never
            // runs while holding the lock.
            l = listener;
        }
        if (l != null) {
            l.onResponse(response);
        }
    }
}
