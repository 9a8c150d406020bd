/*
 * Sends a JSON POST through the HTTP builder inherited from BaseNetworkClient, and supplies the
 * secret and static key that the base class reads through overrides.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class RemoteApiClient extends BaseNetworkClient {

    @Override
    public String getApiSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RemoteApiClient(Context context) {
        super(context);
    }

    public void postJson(String rawPayload, final Response.Listener<JSONObject> successListener,
                         final Response.ErrorListener errorListener) {
        // The target URL is the result of encryptWithApiKey applied to a fixed string.
        String encodedToken = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The raw payload is wrapped as one string field, not parsed; any exception while
            // building or sending is printed and neither listener is called.
            JSONObject request = new JSONObject();
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rawPayload);
            createHttpConfig()
                    .url(encodedToken)
                    .body(request)
                    .successListener(successListener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .build().send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getStaticKey() {
        // An ad status of 0 selects the first key; any other value selects the second.
        return AppSdk.getAdStatus() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
