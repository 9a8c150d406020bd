/*
 * Builds and sends POST requests with JSON bodies to addresses that are decoded and then passed
 * through encryptWithApiKey, which combines them with the sign key from ParamsBuilder and the
 * value from getApiSecret. postRequest gathers device and app details into one body and hands the
 * caller's listeners to a JsonApiRequest. reportEvent and reportCount send small bodies through
 * the inherited createHttpConfig builder and handle the responses themselves by logging. Each
 * sender catches any exception from building or sending and only prints its stack trace. The
 * context used for app and device lookups is the one given to the constructor and read through
 * BaseNetworkClient.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiClient extends BaseNetworkClient {

    /**
     * The context goes to BaseNetworkClient, and the methods below read it back as the inherited
     * context field for package, channel and device lookups.
     */
    public ApiClient(Context context) {
        super(context);
    }

    /**
     * Returns a value decoded from fixed byte arrays; encryptWithApiKey calls this for every
     * signature, so the decode runs again on each request.
     */
    @Override
    public String getApiSecret() {
        long startTime = System.currentTimeMillis();
        final String apiSecret = StringDecoder.decode(new byte[]{}, new byte[]{});

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618716L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiSecret;
    }

    /**
     * The result comes from ParamsBuilder.buildSignature with the sign key, the secret and the
     * input, and every sender here uses the returned string directly as its request URL.
     */
    @Override
    public String encryptWithApiKey(String clearText) {
        long startTime = System.currentTimeMillis();
        String encrypted = ParamsBuilder.buildSignature(ParamsBuilder.getSignKey(), this.getApiSecret(), clearText);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618716L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encrypted;
    }

    /**
     * Sends one POST with device and app fields and passes success and errors straight to the
     * caller's listeners; unlike the report methods it builds a JsonApiRequest itself instead of
     * using createHttpConfig.
     */
    public void postRequest(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The address is replaced by its signed form before any body field exists, so only the URL
        // goes into buildSignature and the JSON body plays no part in it.
        url = encryptWithApiKey(url);
        try {
            JSONObject jsonObject = new JSONObject();
            String userAgent = DeviceInfo2.getWebUserAgent();
            String secUa = DeviceInfo2.getJavaUserAgent();
            // Each user-agent string is URL-encoded and left out when null or empty, since
            // TextUtils.isEmpty treats null as empty; the one-argument URLEncoder.encode uses the
            // platform default charset.
            if (!TextUtils.isEmpty(userAgent)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(secUa)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(secUa));
            }
            // Install time, version name, channel and the network-interface flag are added on
            // every call, whatever their values.
            long installTime = AppUtils2.getInstallTime(context);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelHelper.getChannel(context));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasNetworkInterface());
            // The device id is added only when isSupportedVersion returns false.
            if (!TimingCheck.SystemCheck.isSupportedVersion()) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getDeviceId(context));
            }
            // When matchesKnownValue is false, a non-empty active key from RemoteConfigLoader is
            // sent as a one-element JSON array; a null or empty key leaves the field out.
            if (!TimingCheck.SystemCheck.matchesKnownValue()) {
                String localEId = RemoteConfigLoader.getInstance().getActiveKey();
                if (!TextUtils.isEmpty(localEId)) {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(localEId);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
                }
            }
            Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            JsonApiRequest request = JsonApiRequest.newBuilder(context)
                    .url(url)
                    .body(jsonObject)
                    .successListener(successListener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .build();
            request.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618716L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报event事件
     */
    public void reportEvent(int eventType, String token) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        url = encryptWithApiKey(url);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            // A null token makes JSONObject.put remove the key, so the body then carries only the
            // event type.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            // The inherited createHttpConfig returns a builder taking the same url, body, listener
            // and method calls used with JsonApiRequest in postRequest.
            createHttpConfig()
                    .url(url)
                    .body(jsonObject)
                    .successListener(response -> {
                        long startTime1 = System.currentTimeMillis();
                        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + token
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLogger.logErrorCode(eventType, token, false, true);
                        long endTime1 = System.currentTimeMillis();
                        if (endTime1 - startTime1 > 1705300618717L) {
                            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .errorListener(error -> {
                        long startTime12 = System.currentTimeMillis();
                        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        AdLogger.logErrorCode(eventType, token, false, false);
                        long endTime12 = System.currentTimeMillis();
                        if (endTime12 - startTime12 > 1705300618717L) {
                            System.out.println(endTime12 - startTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .method(Request.Method.POST)
                    .build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618716L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the given count as it is, negative or zero included, since no check is made; success
     * and failure are only logged and nothing goes back to the caller.
     */
    public void reportCount(int effectiveAdCount) {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        url = encryptWithApiKey(url);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), effectiveAdCount);

            createHttpConfig()
                    .url(url)
                    .body(jsonObject)
                    .successListener(response -> {
                        long startTime1 = System.currentTimeMillis();
                        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime1 = System.currentTimeMillis();
                        if (endTime1 - startTime1 > 1705300618716L) {
                            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .errorListener(error -> {
                        long startTime12 = System.currentTimeMillis();
                        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long endTime12 = System.currentTimeMillis();
                        if (endTime12 - startTime12 > 1705300618716L) {
                            System.out.println(endTime12 - startTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .method(Request.Method.POST)
                    .build()
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618716L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
