/*
 * Reads the app's versionName from PackageManager once and caches it and its numeric parts in
 * static fields. Major, minor and patch come from parts 0, 1 and 2 of the split name, and
 * getFullVersion joins major and minor. A value of -1 means a part has not been computed yet. A
 * missing part stays -1 and is tried again on each call. A non-numeric part throws
 * NumberFormatException to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    private static int majorVersion = -1, minorVersion = -1, patchVersion = -1;
    private static String versionName = null;

    private static String fullVersion = null;

    public static String getFullVersion(Context context) {
        // The first result is cached, and a -1 from a missing part becomes part of that cached
        // text.
        if (fullVersion == null || fullVersion.equals("")) fullVersion = getMajorVersion(context) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        return fullVersion;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String videoVersion = getVersionName(context);
            String[] strArr = videoVersion.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // A name with only two parts leaves patchVersion at -1.
            if (strArr.length >= 3) {
                String i = strArr[2];
                patchVersion = Integer.parseInt(i);
            }
        }
        return patchVersion;
    }

    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String videoVersion = getVersionName(context);
            String[] strArr = videoVersion.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (strArr.length >= 2) {
                String minor = strArr[1];
                minorVersion = Integer.parseInt(minor);
            }
        }
        return minorVersion;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String videoVersion = getVersionName(context);
            String[] strArr = videoVersion.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Splitting an empty name still gives one empty part, so Integer.parseInt throws when
            // the version lookup failed.
            if (strArr.length != 0) {
                String i = strArr[0];
                majorVersion = Integer.parseInt(i);
            }
        }
        return majorVersion;
    }

    /**
     * When the lookup fails, versionName stays null and this returns an empty string, so the next
     * call tries PackageManager again.
     */
    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager pkg = context.getPackageManager();
            try {
                PackageInfo packageInfo = pkg.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;
    }
}
