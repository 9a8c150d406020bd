// Stand-in for Umeng share SDK's com.umeng.socialize.utils.DeviceConfig (device id queries).
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Apps can no longer read the MAC address (Android 6+), so none is known. */
    public static String getMac(Context context) {
        return "";
    }
}
