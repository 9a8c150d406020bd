/*
 * Sends two fixed requests, a GET and a POST, each to a decoded URL signed with the inherited
 * encryptWithSecret. Both pass the caller's listeners straight to the request, so responses and
 * errors reach the caller unaltered. getApiSecret supplies this client's own secret value.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class FetchClient extends BaseNetworkClient {
    private final String path = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context is handed to the base client, which builds the requests.
     */
    public FetchClient(Context context) {
        super(context);
    }

    /**
     * Sends a GET; nothing is returned here, and results arrive only through the given listeners.
     */
    public void fetchPrimary(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createHttpConfig().url(url).successListener(successListener).errorListener(errorListener).method(Request.Method.GET).build().send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns this client's secret, decoded on each call.
     */
    @Override
    public String getApiSecret() {
        long start = System.currentTimeMillis();
        String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    /**
     * Same as fetchPrimary but sent as POST, with no request body set here.
     */
    public void fetchSecondary(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createHttpConfig().url(url).successListener(successListener).errorListener(errorListener).method(Request.Method.POST).build().send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
