/*
 * Collects device, app, network and identifier details into a JSON object signed with a hex
 * digest, and builds the keyed parameter strings sent alongside it. Most values come from system
 * properties or from providers obtained through ComponentManager. In test or debug mode, some
 * values can be overridden from SettingsManager2, SettingsStore or MediaStoreStorage.
 * buildDeviceInfo either builds a fresh object on each call or, after setCacheEnabled(true), goes
 * through buildCachedInfo. buildCachedInfo keeps one shared static object, fills its stable fields
 * once and refreshes the rest on every call. The wrap methods put a result inside an envelope with
 * a status code.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * The shared object built by buildCachedInfo. It is created and filled on the first call that
     * has a non-null context, and is only changed while the class lock is held. clearCache does
     * not reset it.
     */
    private static JSONObject cachedInfo;
    /**
     * The transformed device ID, computed at most once while it is empty. clearCache sets it back
     * to "" so the next cached build computes it again.
     */
    private static String cachedDeviceId;
    /**
     * False by default, so buildDeviceInfo builds a fresh object on each call until
     * setCacheEnabled(true) is called.
     */
    private static boolean cacheEnabled = false;

    /**
     * Compares the source tag for the current debug state with a decoded constant. equals is
     * called on the tag, so the tag must not be null.
     */
    public static boolean isMainChannel() {
        return getSourceTag(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isAltChannel() {
        return getSourceTag(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isThirdChannel() {
        return getSourceTag(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * In test mode, a non-empty value from SettingsManager2 takes priority and an empty one falls
     * back to a decoded default. Outside test mode the result is always ConfigKeys.setting39.
     */
    public static String getSourceTag(boolean testMode) {
        if (testMode) {
            String testSource = SettingsManager2.getInstance().getValue();
            if (!testSource.isEmpty()) {
                return testSource;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return ConfigKeys.setting39;
    }

    /**
     * A null key, or a key that already contains the decoded marker, is returned unchanged, so a
     * second call does not add a second timestamp. Otherwise the key, a separator and the epoch
     * millis are joined, e.g. "abc" at 12345 ms gives "abc" + separator + "12345".
     */
    public static String appendTimestamp(String appKey) {
        if (appKey == null || appKey.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return appKey;
        }
        return appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Uses the source tag for the same testMode as the first segment of buildKeyedString.
     */
    public static String buildKeyedParam(int checksum, String appKey, boolean testMode) {
        return buildKeyedString(checksum, appKey, getSourceTag(testMode), testMode);
    }

    /**
     * Segments in order: sourceTag, appKey, two decoded pieces, checksum, a piece, 0 in test mode
     * or 1 otherwise, a piece, the literal "0", a piece, and the current millis. For example,
     * checksum 7 with testMode false gives tag+key+…7…1…0…millis. The trailing millis make two
     * calls give different strings.
     */
    public static String buildKeyedString(int checksum, String appKey, String sourceTag, boolean testMode) {
        return sourceTag + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + checksum +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + (testMode ? 0 : 1) +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Note the argument order: the legacy tag goes before appKey in the result, although it is
     * passed after it here.
     */
    public static String buildSignedParam(String appKey, String sourceTagLegacy, boolean testMode) {
        return buildFormattedString(getSourceTag(testMode), appKey, sourceTagLegacy, testMode);
    }

    /**
     * Same layout as buildKeyedString, but with no checksum segment and with legacyTag placed
     * between sourceTag and appKey.
     */
    public static String buildFormattedString(String sourceTag, String appKey, String legacyTag, boolean testMode) {
        return sourceTag + legacyTag + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
               (testMode ? 0 : 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String prependSource(String baseString, boolean testMode) {
        return getSourceTag(testMode) + baseString;
    }

    /**
     * Reads the mode from DebugConfig instead of taking a parameter. It has no mode-flag or
     * literal "0" segment; the checksum is followed by two decoded pieces and then the millis.
     */
    public static String buildTagString(int checksum, String appKey) {
        return getSourceTag(DebugConfig.isDebug()) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + checksum + StringDecoder.decode(new byte[]{}, new byte[]{}) +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Only in test mode with a non-empty settings value are the three decoded substrings checked,
     * in order, and the first match decides the result. An empty value, no match, or non-test mode
     * all give ConfigKeys.setting40.
     */
    public static String getSimType(boolean testMode) {
        if (testMode) {
            String simInfo = SettingsManager2.getInstance().getValue();
            if (!simInfo.isEmpty()) {
                if (simInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (simInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (simInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    return ConfigKeys.setting40;
                }
            }
        }
        return ConfigKeys.setting40;
    }

    /**
     * A settings value equal to a decoded constant is replaced by another decoded constant before
     * the emptiness check. A non-empty result is returned; anything else falls back to
     * ConfigKeys.setting39.
     */
    public static String getCarrier(boolean testMode) {
        if (testMode) {
            String carrier = SettingsManager2.getInstance().getValue();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(carrier)) {
                carrier = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!carrier.isEmpty()) {
                return carrier;
            }
        }
        return ConfigKeys.setting39;
    }

    /**
     * Debug builds report the int saved in SettingsStore; other builds use the fixed
     * ConfigKeys.setting01.
     */
    public static int getStatusCode() {
        return DebugConfig.isDebug() ? SettingsStore.getInstance().getSavedInt() : ConfigKeys.setting01;
    }

    /**
     * Only affects later calls of buildDeviceInfo; data already cached stays as it is.
     */
    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * Returns "" unless SettingsStore's optional flag is set. In debug, a non-empty value stored
     * in MediaStoreStorage wins over the DeviceUtils component value.
     */
    public static String getDeviceId(Context context) {
        if (!SettingsStore.getInstance().isOptionalFlagSet()) {
            return "";
        }
        if (DebugConfig.isDebug()) {
            String value = MediaStoreStorage.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return DeviceUtils.getComponentValue(context);
    }

    /**
     * Synchronized on the class, so concurrent callers never mutate the shared static object at
     * the same time. Each call refreshes the per-call fields and returns a copy of the result.
     */
    public static synchronized JSONObject buildCachedInfo(Context context, boolean deviceIdFlag, boolean calledFromPlugin) {
        long start = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // Only the first call with a context fills these fields. Later calls reuse them,
                // so values such as status code, model, version and channel stay as first read for
                // the life of the process.
                if (cachedInfo == null) {
                    cachedInfo = new JSONObject();
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatusCode());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionName(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelHelper.getChannel(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    // Four entries are fixed at -1 and never change afterwards.
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.setting35);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneName());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneId());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenResolution(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // The entry is removed before the conditional put, so a call without both flags
                // does not keep a value left by an earlier call.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (deviceIdFlag && calledFromPlugin) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                }
                // The entry is removed first, so a call with calledFromPlugin false returns no
                // device ID left from an earlier plugin call.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (calledFromPlugin) {
                    String deviceId = getDeviceId(context);
                    // The transformation runs only while the cached value is empty and a non-empty
                    // raw ID is available. After that, the cached value is reused even if the raw
                    // ID changes.
                    if (TextUtils.isEmpty(cachedDeviceId) && !TextUtils.isEmpty(deviceId)) {
                        cachedDeviceId = ComponentManager.Companion.getInstance().getMdidProvider().transformDeviceId(deviceId);
                    }
                    // If this put throws, the raw ID is stored under the same key instead.
                    try {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedDeviceId);
                    } catch (Exception newId) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    }
                }
                // Filled only while the entry is missing or empty. Once the device provider
                // returns a non-empty identifier, it is kept and not fetched again.
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")))
                {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceProvider().getDeviceIdentifier());
                }
                // Same fill-once rule, using the device provider's unique ID.
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")))
                {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUniqueId());
                }
                // The network type is removed and then put again on every call, so the cache
                // always holds the current value.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getNetworkType(context));
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getWebUserAgent());
                // The OAID entry comes from getOaid2, which applies its own flag and debug
                // override, rather than from the bean directly. The CDID is taken from the bean.
                // When the bean or a field is null, nothing is removed, so a value from an earlier
                // call stays.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                    }
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The resolution comes from the application's resources, not from the context
                // passed in.
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getInstance().getResolution(AppUtils3.getApplication().getResources()));
                // The same timestamp is stored in the object and used in the signature input, so
                // the two always agree.
                long timestamp = System.currentTimeMillis();
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                // Signature input: decoded prefix, ConfigKeys.setting35, a decoded separator, the
                // device ID (only when calledFromPlugin), a separator, the timestamp and a decoded
                // suffix.
                StringBuilder payload = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigKeys.setting35 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (calledFromPlugin) {
                    payload.append(getDeviceId(context));
                }
                payload.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(timestamp)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String signatureBase = payload.toString();
                String md5Hash = HashUtil.digestHex(signatureBase);
                // Lowercasing makes the signature lowercase whatever case digestHex produces.
                String finalSign = md5Hash.toLowerCase();
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), finalSign);
            }
            catch (JSONException exception) {
                // Only JSONException is caught here. Entries put before the failure remain in the
                // shared object.
                exception.printStackTrace();
            }
        }
        long end = SystemClock.elapsedRealtime();
        JSONObject local;
        try {
            // callers get a copy, not the shared cache
            local = new JSONObject(cachedInfo.toString());
        } catch (JSONException e) {
            // If re-parsing fails, the shared instance itself is returned, so changes the caller
            // makes would reach the cache.
            return cachedInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + (end - start);
        return local;
    }

    /**
     * When caching is off, a new object is built on each call and every value is read again,
     * including identifiers. getDeviceId may be called up to four times in one build.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean deviceIdFlag, boolean calledFromPlugin) {
        if (cacheEnabled)
            return buildCachedInfo(context, deviceIdFlag, calledFromPlugin);

        JSONObject temp = new JSONObject();

        long start = SystemClock.elapsedRealtime();
        // A null context gives an empty object, not null.
        if (context != null) {
            try {
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatusCode());
                if (deviceIdFlag && calledFromPlugin)
                    temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                if (calledFromPlugin) {
                    try {
                        // Unlike the cached path, the transformation is inside the try. If it
                        // throws, the raw device ID is stored instead.
                        temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getMdidProvider().transformDeviceId(getDeviceId(context)));
                    } catch (Exception exception) {
                        temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                    }
                }
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionCode(context, context.getPackageName()));
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionName(context, context.getPackageName()));
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelHelper.getChannel(context));
                // Always fetched on this path, whereas the cached path fills it only while it is
                // empty.
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceProvider().getDeviceIdentifier());
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.setting35);
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneName());
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneId());
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenResolution(context));
                // The unique ID is always put here as well, not only when missing.
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUniqueId());
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getNetworkType(context));
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getWebUserAgent());

                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfoBean != null) {
                    // Same OAID and CDID rules as the cached path: an entry is added only when the
                    // bean and the matching field are non-null.
                    if (mdidInfoBean.getOaid() != null)
                        temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    if (mdidInfoBean.getCdid() != null)
                        temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                }
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getInstance().getResolution(AppUtils3.getApplication().getResources()));

                // Sign
                long timestamp = System.currentTimeMillis();
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                StringBuilder signature = new StringBuilder();
                signature.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signature.append(ConfigKeys.setting35);
                signature.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (calledFromPlugin)
                    signature.append(getDeviceId(context));
                // The layout matches the cached path up to the timestamp, but one extra decoded
                // piece is appended at the end, so the two paths hash different inputs.
                signature.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(timestamp)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String md5Hash = HashUtil.digestHex(signature.toString());
                String finalSign = md5Hash.toLowerCase();
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), finalSign);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long end = SystemClock.elapsedRealtime();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + (end - start);

        // If a JSONException occurred, the object holds only the entries put before it.
        return temp;
    }

    public static JSONObject getDeviceInfo(Context context, boolean deviceIdFlag) {
        // calledFromPlugin is always true here, so the transformed device ID and the device-ID
        // part of the signature are always included.
        return buildDeviceInfo(context, deviceIdFlag, true);
    }

    public static JSONObject getBasicDeviceInfo(Context context) {
        // With deviceIdFlag false, the raw device-ID entry is left out, but the transformed ID is
        // still included.
        return getDeviceInfo(context, false);
    }

    public static JSONObject getFullDeviceInfo(Context context) {
        // Goes through wrapDeviceInfo, where the true ends up as calledFromPlugin, not as
        // deviceIdFlag.
        return wrapDeviceInfo(context, true);
    }

    // On failure the unwrapped input is returned
    public static JsonObject wrapObject(JsonObject jsonObject, boolean isSuccess){
        // The envelope holds three entries: the first is always 0, the second is 0 on success and
        // 1 otherwise, and the third holds the input. This uses the project's JsonObject type, not
        // org.json.
        JsonObject object = new JsonObject();
        try {
            object.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            object.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess ? 0 : 1);
            object.putObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject;
        }

        return object;
    }

    // On failure the unwrapped input is returned
    public static JSONObject wrapResponse(JSONObject obj, boolean success){
        // Same envelope as wrapObject, built with org.json: 0, then 0 or 1 for success, then obj.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success ? 0 : 1);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        } catch (Exception e) {
            e.printStackTrace();
            return obj;
        }

        return object;
    }

    /**
     * deviceIdFlag is passed on as calledFromPlugin, and buildDeviceInfo's own deviceIdFlag is
     * always false here. On a JSONException, the result is an empty object.
     */
    public static JSONObject wrapDeviceInfo(Context context, boolean deviceIdFlag) {
        JSONObject temp = new JSONObject();
        try {
            temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, deviceIdFlag));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return temp;
    }

    public static String getUniqueId() {
        // Delegates to the device provider on every call; the value is not stored here.
        return ComponentManager.Companion.getInstance().getDeviceProvider().getUniqueId();
    }

    /**
     * Follows the same gate as getDeviceId: "" unless the optional flag is set, then a non-empty
     * debug value from MediaStoreStorage, otherwise the OAID from the mdid provider.
     */
    public static String getOaid2(Context context) {
        if (SettingsStore.getInstance().isOptionalFlagSet()) {
            String value = null;
            if (DebugConfig.isDebug()) {
                value = MediaStoreStorage.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            }
            if (TextUtils.isEmpty(value)) {
                return ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo().getOaid();
            } else {
                return value;
            }
        } else {
            return "";
        }
    }

    public static String buildIndexedParam(int checksum, String appKey, boolean testMode) {
        // The SIM type from getSimType takes the place of the source tag as the first segment.
        return buildKeyedString(checksum, appKey, getSimType(testMode), testMode);
    }

    public static String buildLabelledParam(int checksum, String appKey, boolean testMode) {
        // The tag from getDefaultTag becomes the first segment.
        return buildKeyedString(checksum, appKey, getDefaultTag(testMode), testMode);
    }

    public static String getDefaultTag(boolean testMode) {
        // Returns the same decoded constant whatever testMode is.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void clearCache() {
        // Only the transformed device ID is reset, which makes the next cached plugin build
        // compute it again. All other cached fields are kept.
        cachedDeviceId = "";
    }
}
