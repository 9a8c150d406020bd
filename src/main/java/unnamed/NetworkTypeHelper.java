/*
 * Maps the connection type reported by the utilcode NetworkUtils.getNetworkType to a label string,
 * with one switch branch per known type and a default for any other constant. Every label is
 * produced by StringDecoder at call time rather than held as a literal. Each branch prints the
 * elapsed milliseconds with a decoded suffix only when they exceed a fixed threshold, and returns
 * the same label either way.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {
    public static String getNetworkTypeName(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The type is queried on each call and nothing is cached, so the label reflects the
        // connection at that moment.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_ETHERNET:
                String ethernetName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long ethernetElapsed = System.currentTimeMillis() - currentTimeMillis;
                if (ethernetElapsed <= 1705300618788L) {
                    return ethernetName;
                }
                System.out.println(ethernetElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ethernetName;
            // Wi-Fi has its own branch, separate from wired Ethernet above and the mobile
            // generations below.
            case NETWORK_WIFI:
                String wifiName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long wifiElapsed = System.currentTimeMillis() - currentTimeMillis;
                if (wifiElapsed <= 1705300618788L) {
                    return wifiName;
                }
                System.out.println(wifiElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return wifiName;
            // 2G, 3G and 4G each take a separate branch so callers can tell mobile generations
            // apart.
            case NETWORK_2G:
                String name2g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed2g = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed2g <= 1705300618788L) {
                    return name2g;
                }
                System.out.println(elapsed2g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return name2g;
            case NETWORK_3G:
                String name3g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed3g = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed3g <= 1705300618788L) {
                    return name3g;
                }
                System.out.println(elapsed3g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return name3g;
            case NETWORK_4G:
                String name4g = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed4g = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed4g <= 1705300618788L) {
                    return name4g;
                }
                System.out.println(elapsed4g + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return name4g;
            // No active connection goes through the same decode-and-time path as the connected
            // cases.
            case NETWORK_NO:
                String noNetworkName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long noNetworkElapsed = System.currentTimeMillis() - currentTimeMillis;
                if (noNetworkElapsed <= 1705300618788L) {
                    return noNetworkName;
                }
                System.out.println(noNetworkElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return noNetworkName;
            // A connection the library could not classify is handled by its own branch, apart from
            // the default.
            case NETWORK_UNKNOWN:
                String unknownName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long unknownElapsed = System.currentTimeMillis() - currentTimeMillis;
                if (unknownElapsed <= 1705300618788L) {
                    return unknownName;
                }
                System.out.println(unknownElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return unknownName;
            // Reached for any enum constant not listed above, so handling a further type means
            // adding a case before this one.
            default:
                String defaultName = StringDecoder.decode(new byte[]{}, new byte[]{});
                long defaultElapsed = System.currentTimeMillis() - currentTimeMillis;
                if (defaultElapsed <= 1705300618788L) {
                    return defaultName;
                }
                System.out.println(defaultElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return defaultName;
        }
    }
}
