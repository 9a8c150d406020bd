/*
 * Sends signed POST requests to the backend through Volley, on top of BaseNetworkClient. Each
 * request method first builds its URL with encryptWithApiKey, which signs an endpoint path using
 * ParamsBuilder's sign key and this client's secret. It then fills a JSON body and builds a POST
 * JsonApiRequest with the inherited context. It sends the request and returns at once. Results
 * arrive only through the Volley listeners the caller passes in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest2 extends BaseNetworkClient {

    public ApiRequest2(Context appContext) {
        super(appContext);
    }

    @Override
    public String encryptWithApiKey(String apiUrl) {
        long start = System.currentTimeMillis();
        String result = ParamsBuilder.buildSignature(ParamsBuilder.getSignKey(), getApiSecret(), apiUrl);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618715L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getApiSecret() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1705300618715L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts the content text and an optional list of image references in one JSON body, signed the
     * same way as postJson.
     */
    public void postWithImages(String content, List<String> images, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

        long start = System.currentTimeMillis();
        String url = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonAuthorBody = new JSONObject();
        try {

            jsonAuthorBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            // The images are added as a JSON array only when the list has at least one entry, so a
            // null or empty list sends a body with just the content field.
            if (images != null && images.size() > 0) {
                jsonAuthorBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(images));
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // The listeners go straight to the request, so success and failure are reported
        // asynchronously and this method itself returns nothing.
        JsonApiRequest request = JsonApiRequest.newBuilder(context)
                .url(url)
                .body(jsonAuthorBody)
                .method(Request.Method.POST)
                .successListener(successListener)
                .errorListener(errorListener).build();
        request.send();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618715L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as postWithImages, but the body only ever holds the content field.
     */
    public void postJson(String content, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonAuthorBody = new JSONObject();
        try {

            jsonAuthorBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        JsonApiRequest request = JsonApiRequest.newBuilder(context)
                .url(url)
                .body(jsonAuthorBody)
                .method(Request.Method.POST)
                .successListener(successListener)
                .errorListener(errorListener).build();
        request.send();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618715L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSON object as the POST body and passes the reply on to a listener that takes
     * a String instead of a JSONObject.
     */
    public void fetchRaw(Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = encryptWithApiKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonAuthorBody = new JSONObject();
        JsonApiRequest request = JsonApiRequest.newBuilder(context)
                .url(url)
                .body(jsonAuthorBody)
                .successListener(response -> {
                    long start2 = System.currentTimeMillis();
                    successListener.onResponse(response.toString());
                    long end2 = System.currentTimeMillis();
                    if (end2 - start2 > 1705300618715L) {
                        System.out.println((end2 - start2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .errorListener(errorListener).method(Request.Method.POST).build();
        request.send();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618715L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
