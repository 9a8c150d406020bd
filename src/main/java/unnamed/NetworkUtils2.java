/*
 * Two static network probes: one scans the device's network interfaces for either of two decoded
 * names, and the other asks ConnectivityManager whether the active network is available. Each
 * probe measures its own run time and prints it only when it exceeds a fixed threshold, and each
 * exit path returns false on missing input or lookup failure.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils2 {
    // True if an interface with one of two specific names is present.
    public static boolean hasNetworkInterface() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Any Throwable raised while listing or scanning interfaces is caught and logged, and
            // the method then falls through to return false.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1705300618973L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The scan stops at the first interface whose name matches.
                    return true;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1705300618973L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null context returns false at once, without any system lookup.
        if (context == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705300618973L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The decoded service name is passed to getSystemService, and the result is cast to
        // ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1705300618973L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, the method reports false.
        if (activeNetworkInfo == null) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1705300618973L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The result is the active network's isAvailable flag, not a separate connection check.
        boolean isAvailable = activeNetworkInfo.isAvailable();
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1705300618973L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }
}
