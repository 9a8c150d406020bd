/*
 * Finds the device's IPv4 address as text by asking ConnectivityManager for the active network. On
 * mobile data it scans the network interfaces, and on WiFi it converts the integer address that
 * WifiManager reports. Any other state yields null. getIpAddress2 chooses between the two paths,
 * and both read system services through AppSdk.getApplication().
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 获取当前设备的ip地址
 **/
public class IpAddressUtils {

    /**
     * WIFI将获取到的int类型的ip转换成String类型（例如：192.168.1.1）
     */
    public static String intToIp(int ip) {
        // Takes the low byte first: for ip 0x0101A8C0 the parts come out as 192, 168, 1 and 1,
        // joined by decoded separators. The last mask also drops the sign bits that >> copies in
        // for negative values.
        return (ip & 0xFF) + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + ((ip >> 8) & 0xFF) + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + ((ip >> 16) & 0xFF) + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + (ip >> 24 & 0xFF);
    }

    /**
     * 获取移动网络下的ip地址。
     *
     */
    public static String getLocalIpv4Address() {
        @SuppressLint("MissingPermission")
        NetworkInfo networkInfo = ((ConnectivityManager) AppSdk.getApplication().getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}))).getActiveNetworkInfo();
        // Only a connected mobile network is scanned; otherwise, or when no address qualifies or a
        // SocketException occurs, the method returns null.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements(); ) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    for (Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses(); inetAddresses.hasMoreElements(); ) {
                        InetAddress inetAddress = inetAddresses.nextElement();
                        // The first non-loopback IPv4 address in interface enumeration order wins,
                        // and IPv6 addresses are skipped.
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取当前设备ip（需要网络权限）
     *
     * @return ip
     */

    public static String getIpAddress2() {
        @SuppressLint("MissingPermission") NetworkInfo activeNetInfo = ((ConnectivityManager) AppSdk.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}))).getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The mobile path queries the active network again inside getLocalIpv4Address.
                return getLocalIpv4Address();
            }
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) AppSdk.getApplication().getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return intToIp(wifiManager.getConnectionInfo().getIpAddress());
            }
            return null;
        }
        return null;
    }


}
