/*
 * Assembles request parameters: strings that depend on the AppConfig environment code, a signature
 * string built from caller ids plus the current time, and a JSON block of device, app and user
 * fields. All configuration is read from ModuleRegistry at call time and nothing is kept between
 * calls, so an AppConfig must be registered before these methods run. addDeviceInfo ties the
 * pieces together: it stores buildDeviceInfo's result inside the caller's payload, then passes
 * that payload to wrapInJson. getAppSignature and getUniqueId stand alone, reading the package
 * signature and the device id for callers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.convert.Convert;

import java.net.URLEncoder;
import java.security.MessageDigest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParamsBuilder {

    /**
     * STATUS_DEFAULT and LEGACY_STATUS_UNKNOWN share the value 0, so a status compared against
     * either constant matches both, and code cannot tell them apart by value.
     */
    public static final int STATUS_DEFAULT = 0;

    @Deprecated
    public static final int LEGACY_STATUS_UNKNOWN = 0;

    /**
     * Looks up the AppConfig from ModuleRegistry on every call instead of caching it, so a config
     * replaced in the registry is seen at once. The key and URL getters use the result without a
     * null check, so AppConfig must be registered before any of them is called.
     */
    private static AppConfig getConfigState() {
        AppConfig config;
        long startTime = System.currentTimeMillis();
        config = ModuleRegistry.get(AppConfig.class);
        long executionTime = System.currentTimeMillis() - startTime;
        // Timing check with a threshold that is never reached in practice
        if (executionTime > 1705300618950L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
 
    /**
     * Returns one of four strings chosen by the environment code. Codes 0, 2 and 3 each have their
     * own branch, and every other value, including 1 and negatives, falls to the last branch.
     * getEnvironment is called again for each test. With a stable value, environment 5 is compared
     * against 0, 2 and 3 and then gets the default string.
     */
    public static String getAppKey() {
        long startTime = System.currentTimeMillis();
        String result = null;
        AppConfig config = ParamsBuilder.getConfigState();
        if (config.getEnvironment() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Uses the same environment switch as getAppKey with its own set of four strings. Keeping the
     * 0, 2, 3 and default branches aligned across all getters keeps the keys and URL for one
     * environment together.
     */
    public static String getSignKey() {
        long startTime = System.currentTimeMillis();
        String result = null;
        AppConfig config = ParamsBuilder.getConfigState();
        if (config.getEnvironment() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Follows the same four-way environment switch. A new environment code must be added here as
     * well as in the other getters, or it silently receives the default branch's value.
     */
    public static String getAccessKey() {
        long startTime = System.currentTimeMillis();
        String result = null;
        AppConfig config = ParamsBuilder.getConfigState();
        if (config.getEnvironment() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Uses the same environment switch as the key getters, so the returned string comes from the
     * same branch number as the keys. For example, environment 2 pairs this value with the
     * environment-2 keys.
     */
    public static String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String result = null;
        AppConfig config = ParamsBuilder.getConfigState();
        if (config.getEnvironment() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Builds a plain string, not a hash. appId, token and accessKey are joined in that order, then
     * one of two suffixes is appended depending on whether the text so far contains a marker, then
     * another fixed piece and the current time in milliseconds. Because the time is appended, two
     * calls with the same inputs differ. StringBuilder writes a null argument as the text "null",
     * so null ids still yield a string.
     */
    public static String buildSignature(String appId, String token, String accessKey) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(appId).append(token).append(accessKey);
        // The marker search covers all three inputs joined together, so a match may span the
        // boundary between two arguments, such as the end of appId and the start of token.
        if (builder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The timestamp is read after the other parts are appended, so it reflects the moment the
        // string is finished rather than when the method started.
        String signatureString = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis()).toString();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1705300618950L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signatureString;
    }

    /**
     * This is another environment switch. The initial null in result is always overwritten before
     * return, because every branch assigns it from StringDecoder.decode.
     */
    public static String getAuthKey() {
        long startTime = System.currentTimeMillis();
        String result = null;
        AppConfig config = ParamsBuilder.getConfigState();
        if (config.getEnvironment() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Uses the same switch as getAuthKey; its branch codes and order must stay in step with the
     * other getters.
     */
    public static String getPublicKey() {
        long startTime = System.currentTimeMillis();
        String result = null;
        AppConfig config = ParamsBuilder.getConfigState();
        if (config.getEnvironment() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns the object stored under a fixed key. It returns null when container is null, when
     * the key is absent, or when the value is not a JSON object, since optJSONObject yields null
     * in the last two cases. Callers must handle null.
     */
    @Nullable
    public static JSONObject getOptionalObject(JSONObject container) {
        long startTime = System.currentTimeMillis();
        JSONObject result = null;
        if (container != null) {
            result = container.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1705300618950L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Changes the caller's payload in place by adding the device block under a fixed key, then
     * returns wrapInJson's result, so payload ends up nested one level down. Only JSONException is
     * caught, so a null payload throws NullPointerException out of this method. If the put fails,
     * the payload is still wrapped, just without device info.
     */
    public static JSONObject addDeviceInfo(JSONObject payload, Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject result = null;
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        result = wrapInJson(payload);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1705300618950L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * On success, returns a new object holding content under a fixed key. If the put throws,
     * content itself is returned unwrapped, so callers can get either shape with no signal of
     * which one.
     */
    public static JSONObject wrapInJson(JSONObject content) {
        long startTime = System.currentTimeMillis();
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            // Reassigning content only after a successful put is what makes the failure path
            // return the input unchanged.
            content = wrapped;
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1705300618950L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    /**
     * Unlike wrapInJson, this returns the new object even when the put fails; in that case the
     * result is an empty JSONObject rather than one holding the array.
     */
    public static JSONObject wrapArrayInJson(JSONArray content) {
        long startTime = System.currentTimeMillis();
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (Exception ignored) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1705300618950L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    /**
     * Collects identifiers, app and SDK versions, build fields, package name and user id into one
     * flat object. A null context returns an empty object. Nested try blocks contain failures:
     * each inner block skips only its own remaining fields, while an exception in the unguarded
     * puts between them jumps to the outer catch and drops every later field. Either way, the
     * partly filled object is returned and never null. A null value from AppConfig leaves its key
     * absent, since JSONObject.put with a null value removes the mapping.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();

        JSONObject deviceInfo = new JSONObject();
        // Unlike the getConfigState callers, a missing AppConfig does not escape here. The
        // NullPointerException from its first use inside the try lands in the outer catch, and an
        // empty object is returned. userService is null-checked before use.
        AppConfig appConfig = ModuleRegistry.get(AppConfig.class);
        UserService userService = ModuleRegistry.get(UserService.class);
        try {
            if (context != null) {
                String deviceUniqueId;
                // When the device id is hidden, a fixed string replaces it and neither the
                // configured id nor DeviceInfo2 is consulted. Otherwise the configured id wins,
                // and DeviceInfo2.getUniqueId is only the fallback for an empty one, the same
                // order getUniqueId uses.
                if (appConfig.isDeviceIdHidden()) {
                    deviceUniqueId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    deviceUniqueId = appConfig.getDeviceId();
                    if (TextUtils.isEmpty(deviceUniqueId)) {
                        deviceUniqueId = DeviceInfo2.getUniqueId(context);
                    }
                }
                
                // Both id fields are written even when the id is empty, holding "", so their keys
                // are present whenever this block succeeds. The first uses StringConverter2.encode
                // and the second uses Convert.encodeId on the same id.
                String encodedUserId = "";
                try {
                    if (!TextUtils.isEmpty(deviceUniqueId)) {
                        encodedUserId = StringConverter2.encode(deviceUniqueId);
                    }
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedUserId);
                    
                    String androidId = (!TextUtils.isEmpty(deviceUniqueId)) ? Convert.encodeId(deviceUniqueId) : "";
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty or null IMEI yields "" rather than an absent key. Any failure while
                // reading or encoding it skips only this one field.
                try {
                    String deviceImei = DeviceInfo2.getImei(context);
                    String encodedImei = (!TextUtils.isEmpty(deviceImei)) 
                        ? StringConverter2.encode(deviceImei) : "";
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedImei);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                // These puts sit outside any inner try. A JSONException from one of them jumps to
                // the outer catch and skips the MAC, serial, build, advertising id, user id and
                // source tag fields that follow.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getProductId());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getChannel());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getAppVersion());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getAppVersionCode());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getSDKVersionCode());
                // This version name is read through AppUtils2 for this context's own package,
                // separately from the version reported by appConfig.getAppVersion above.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getActivityChannel());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getSdkVersionName());
                
                try {
                    // The MAC key is omitted entirely when the address is empty, unlike the IMEI
                    // and serial keys, which are written as "".
                    String macAddress = appConfig.getMacAddress();
                    if (!TextUtils.isEmpty(macAddress)) {
                        String encodedMac = StringConverter2.encode(macAddress);
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedMac);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                try {
                    String serialNumber = appConfig.getSerialNumber();
                    // The serial is URL-encoded with a charset named by a fixed string. If that
                    // charset is unsupported, the exception ends this block, so brand,
                    // manufacturer, model, release, package name, advertising id, user id and
                    // source tag are all skipped too.
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                            TextUtils.isEmpty(serialNumber) ? "" : URLEncoder.encode(serialNumber, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                    // getAdvertisingId is called twice, once for the emptiness test and once for
                    // the value. It must return the same result on repeated calls, or an empty
                    // value could be stored.
                    if (!TextUtils.isEmpty(appConfig.getAdvertisingId())) {
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                                appConfig.getAdvertisingId());
                    }
                    // The user id is added only when a UserService is registered and it currently
                    // returns a UserInfo; otherwise the key is absent.
                    if (userService != null) {
                        UserInfo userInfo = userService.getUserInfo();
                        if (userInfo != null) {
                            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                        }
                    }
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getSourceTag());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            // Both catches only print the trace, so the returned object is the same whichever one
            // handles the failure.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1705300618950L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceInfo;
    }

    /** MD5 (hex) of the app's signing certificate, "" when it has none. */
    public static String getAppSignature(Context context) {
        try {
            // Only signatures[0] is hashed, so for a package with several signers the result
            // reflects the first one PackageManager returns. Any failure, including a missing
            // package or an unavailable MD5 digest, returns "".
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing with 0x100 forces three hex digits, so substring(1) keeps exactly two,
                // with a leading zero where needed. Byte 0x0A gives 0x10A, then "10a", then "0a".
                // Byte -1 masks to 0xFF, giving "1ff" and then "ff". The 16-byte digest thus
                // becomes 32 lowercase characters.
                sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Uses the same lookup order as the non-hidden path in buildDeviceInfo: the configured device
     * id first, then DeviceInfo2.getUniqueId when that is empty or null. There is no hidden-id
     * check here, so this can return the real id even when buildDeviceInfo would send the fixed
     * replacement. config is not null-checked, so a missing AppConfig throws.
     */
    public static String getUniqueId(Context context) {

        long startTime = System.currentTimeMillis();
        String deviceId = "";

        AppConfig config = ModuleRegistry.get(AppConfig.class);
        deviceId = config.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo2.getUniqueId(context);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1705300618950L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Uses the same 0, 2, 3 and default switch as the other key getters. For a given environment
     * code, this value therefore comes from the same branch as the app key.
     */
    public static String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String result = null;
        AppConfig config = ParamsBuilder.getConfigState();
        if (config.getEnvironment() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (config.getEnvironment() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1705300618950L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
