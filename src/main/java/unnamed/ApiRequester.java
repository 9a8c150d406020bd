/*
 * A singleton Volley client that builds signed POST requests and returns them to the caller. Every
 * public method follows the same steps. It passes a decoded path, getApiSecret() and the debug
 * flag to DeviceInfo.buildSignedParam to get the target URL. All but postRequest then build a JSON
 * body of device data and wrap it with DeviceInfo.wrapResponse. Each method wraps the result in a
 * GzipJsonRequest with the prefix enabled, adds it to the inherited requestQueue and returns it.
 * Callers get replies only through the listeners they pass in.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class ApiRequester extends BaseRequestClient {
  /**
   * volatile is needed for the double-checked locking in getInstance, so that no thread sees the
   * field set before construction has finished.
   */
  private static volatile ApiRequester instance;

  @Override
  public String getBaseUrl() {
    // The base URL is decoded again on every call and is not cached.
    return StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  /**
   * Private so that getInstance is the only way to create the client; the application from
   * AppUtils3 must already be available when the first call comes.
   */
  private ApiRequester() {
    super(AppUtils3.getApplication());
  }

  /**
   * The first null check skips the lock once the instance exists; the second, inside the lock,
   * stops two threads that both saw null from each building a client.
   */
  public static ApiRequester getInstance() {
    if (instance == null) {
      synchronized (ApiRequester.class) {
        if (instance == null) {
          instance = new ApiRequester();
        }
      }
    }
    return instance;
  }

  /**
   * Sends no body (null is passed); the device ID from DeviceInfo.getDeviceId sits between two
   * decoded fragments inside the string that gets signed.
   */
  public Request<?> postRequest(
      final Response.Listener<JSONObject> responseLis,
      Response.ErrorListener errorLis)
      throws Exception {
    String targetUrl =
        DeviceInfo.buildSignedParam(
            StringDecoder.decode(new byte[] {}, new byte[] {}) + DeviceInfo.getDeviceId(AppUtils3.getApplication()) + StringDecoder.decode(new byte[] {}, new byte[] {}),getApiSecret(),
            DebugConfig.isDebug());

    GzipJsonRequest req = new GzipJsonRequest(targetUrl, null, responseLis, errorLis);
    req.setPrefixEnabled(true);

    // Enqueuing starts the request; the returned Request lets the caller cancel or tag it.
    requestQueue.add(req);
    return req;
  }

  /**
   * Body is the basic device info (wrapDeviceInfo with false) plus two extra fields: the unique
   * device ID from AppUtils3 and the caller's type value.
   */
  public Request<?> postRequestWithType(
      int type,
      final Response.Listener<JSONObject> responseLis,
      Response.ErrorListener errorLis)
      throws Exception {
    String token = AppUtils3.getDeviceUniqueId();
    String targetUrl =
        DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[] {}, new byte[] {}),getApiSecret(),
            DebugConfig.isDebug());

    JSONObject deviceInfo = DeviceInfo.wrapDeviceInfo(context, false);
    deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), token);
    deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);

    var requestBody = DeviceInfo.wrapResponse(deviceInfo, DebugConfig.isDebug());
    GzipJsonRequest req = new GzipJsonRequest(targetUrl, requestBody, responseLis, errorLis);
    req.setPrefixEnabled(true);

    requestQueue.add(req);
    return req;
  }

  /**
   * Builds the largest body: full device info plus an encoded device ID, start parameters, a
   * settings flag and three stored SettingsStore values.
   */
  public Request<?> postRequestWithDeviceInfo(
      final Response.Listener<JSONObject> responseLis,
      Response.ErrorListener errorLis)
      throws Exception {
    String targetUrl =
        DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[] {}, new byte[] {}),getApiSecret(),
            DebugConfig.isDebug());

    JSONObject deviceInfo = DeviceInfo.getFullDeviceInfo(context);
    // All extra fields share one try block. If any step throws, the fields after it are skipped
    // and the stack trace is printed, but the request is still sent with whatever was added before
    // the failure.
    try {
      String deviceId = DeviceUtils.getDeviceId(context);
      // A null or empty device ID leaves out the encoded-ID field but still lets the later fields
      // be added.
      if (!TextUtils.isEmpty(deviceId)) {
        byte[] source = deviceId.getBytes();
        // The ID bytes go through ByteDecoder with argument 3. They are then Base64-encoded with
        // flag 2, which is Base64.NO_WRAP, so the string has no line breaks.
        byte[] deviceIdBytes = ByteDecoder.decode(source, 3);
        deviceInfo.put(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            new String(Base64.encode(deviceIdBytes, 2), StringDecoder.decode(new byte[] {}, new byte[] {})));
      }
      String startParamsVal = ComponentManager.Companion.getInstance().getStartConfig().getStartParams();
      deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), startParamsVal);
      deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
          SettingsStore.getInstance().isFlagEnabled());
      // prepare() runs after the flag is recorded and before the three stored values are read, so
      // those reads see the device component already prepared.
      ComponentManager.Companion.getInstance().getDeviceComponent().prepare();
      deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
          SettingsStore.getInstance().getMmkvRaw());
      deviceInfo.put(
          StringDecoder.decode(new byte[] {}, new byte[] {}),
          SettingsStore.getInstance().getMmkvValue());
      deviceInfo.put(
          StringDecoder.decode(new byte[] {}, new byte[] {}),
          SettingsStore.getInstance().getMmkvString());
    } catch (Exception e) {
      e.printStackTrace();
    }

    var requestBody = DeviceInfo.wrapResponse(deviceInfo, DebugConfig.isDebug());
    GzipJsonRequest req = new GzipJsonRequest(targetUrl, requestBody, responseLis, errorLis);
    req.setPrefixEnabled(true);
    requestQueue.add(req);
    return req;
  }

  /**
   * Same as postRequestWithType but without the two extra fields: only the basic device info is
   * sent.
   */
  public Request<?> postRequestPlain(
      final Response.Listener<JSONObject> responseLis,
      Response.ErrorListener errorLis)
      throws Exception {
    String targetUrl =
        DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[] {}, new byte[] {}),getApiSecret(),
            DebugConfig.isDebug());

    JSONObject deviceInfo = DeviceInfo.wrapDeviceInfo(context, false);

    var requestBody = DeviceInfo.wrapResponse(deviceInfo, DebugConfig.isDebug());
    GzipJsonRequest req = new GzipJsonRequest(targetUrl, requestBody, responseLis, errorLis);
    req.setPrefixEnabled(true);
    requestQueue.add(req);
    return req;
  }

  /**
   * Full device info plus the caller's token. There is no try block here, so any exception while
   * building the body propagates and nothing is queued.
   */
  public Request<?> postRequestWithToken(
      String token,
      final Response.Listener<JSONObject> responseLis,
      Response.ErrorListener errorLis)
      throws Exception {
    String targetUrl =
        DeviceInfo.buildSignedParam(StringDecoder.decode(new byte[] {}, new byte[] {}),getApiSecret(),
            DebugConfig.isDebug());

    JSONObject deviceInfo = DeviceInfo.getFullDeviceInfo(context);
    deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), token);
    var requestBody = DeviceInfo.wrapResponse(deviceInfo, DebugConfig.isDebug());
    GzipJsonRequest req = new GzipJsonRequest(targetUrl, requestBody, responseLis, errorLis);
    req.setPrefixEnabled(true);
    requestQueue.add(req);
    return req;
  }
}
