package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class FetchClient extends BaseNetworkClient {
    private final String path = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FetchClient(Context context) {
        super(context);
    }

    public void fetchPrimary(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createHttpConfig().setUrl(url).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(0).build().execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void fetchSecondary(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = encryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createHttpConfig().setUrl(url).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618450L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
