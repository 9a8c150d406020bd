/*
 * Reports user profile attributes: each method puts one value into a fresh JSONObject under a key
 * produced by StringDecoder.decode and passes it to SensorsUtil.pushProfile with false. Errors are
 * swallowed, so callers never learn whether a report was sent.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {
    /**
     * 上报boolean类型的用户属性
     * @param value           属性值
     */
    public static void reportBoolean(boolean value) {
        // Only JSONException is caught here and in reportText, so a runtime exception from decode
        // or pushProfile reaches the caller; the String variants catch Exception instead.
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsUtil.pushProfile(object, false);
        } catch (JSONException e) {}
    }

    /**
     * 上报String类型的用户属性
     * @param value           属性值
     */
    public static void reportString(String value) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsUtil.pushProfile(object, false);
        } catch (Exception e) {}
    }

    /**
     * 上报非空的String类型的用户属性
     * @param value           属性值
     */
    public static void reportNonEmpty(String value) {
        // TextUtils.isEmpty is true for both null and "", so neither value reaches pushProfile.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsUtil.pushProfile(object, false);
        } catch (Exception e) {}
    }

    /**
     * 按当前状态上报三种取值之一
     */
    public static void reportState() {
        try {
            // The checks run in order: the device-trust result wins, the settings flag is asked
            // only when the device is not trusted, and the third value is the fallback when both
            // are false.
            String state = ChannelChecker.isDeviceTrusted(AppUtils3.getApplication()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    SettingsStore.getInstance().isFlagOnAndNotOverridden() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{});
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            SensorsUtil.pushProfile(object, false);
        } catch (Exception e) {}
    }


    public static void reportText(String value) {
        try {
            JSONObject object = new JSONObject();
            // Unlike reportNonEmpty, null or empty values are sent through without any check.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsUtil.pushProfile(object, false);
        } catch (JSONException e) {}
    }
}
