// Stand-in for Umeng UMCrash (com.umeng.umcrash, not served): keeps the version and callback it is given.
package com.umeng.umcrash;

public final class UMCrash {
    private static String appVersion;
    private static UMCrashCallback callback;

    private UMCrash() {
    }

    public static void setAppVersion(String version, String subVersion, String build) {
        appVersion = version + "/" + subVersion + "/" + build;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
