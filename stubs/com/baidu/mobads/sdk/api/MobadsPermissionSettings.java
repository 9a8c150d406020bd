// Stand-in for the Baidu mobads SDK's MobadsPermissionSettings: privacy switches.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    /**
     * These are only stored here; the SDK uses them to limit what it collects.
     */
    private static boolean readDeviceId;
    private static boolean storage;
    private static boolean location;
    private static boolean appList;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allow) {
        readDeviceId = allow;
    }

    public static void setPermissionStorage(boolean allow) {
        storage = allow;
    }

    public static void setPermissionLocation(boolean allow) {
        location = allow;
    }

    public static void setPermissionAppList(boolean allow) {
        appList = allow;
    }

    public static boolean getPermissionReadDeviceID() {
        return readDeviceId;
    }
}
