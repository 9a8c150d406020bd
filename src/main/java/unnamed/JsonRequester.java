/*
 * Builds every request through the same post helper on the inherited HTTP config builder, always
 * as a Volley POST with a JSON body. request sends to the event path after encryptWithApiKey and
 * reports back through the given listeners. send goes to a url the caller gives and passes no
 * listeners, so its outcome is never observed.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/** Posts EventReporter5's JSON: an event to the event path, or a payload to a given address. */
public class JsonRequester extends BaseNetworkClient {
    private static final String EVENT_PATH = "event";

    public JsonRequester(Context context) {
        super(context);
    }

    @Override
    public String getApiSecret() {
        return "";
    }

    public void request(JSONObject body, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        post(encryptWithApiKey(EVENT_PATH), body, success, error);
    }

    public void send(String url, JSONObject body) {
        post(url, body, null, null);
    }

    private void post(String url, JSONObject body, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        createHttpConfig().url(url).body(body).method(Request.Method.POST).successListener(success).errorListener(error).build().send();
    }
}
