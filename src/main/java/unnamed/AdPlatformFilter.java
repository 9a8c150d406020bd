/*
 * Decides whether an ad position should be skipped because its ad platform has been switched off
 * in a key-value store opened through MmkvFactory2. shouldBlock reads the platform name from the
 * position config item and passes it to isPlatformBlocked. When the result is true, it logs a
 * block of warning lines that includes the platform and the ad id. Nothing is cached, so each call
 * reads the store again.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements AdPlatformChecker {

    public static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    // A platform counts as blocked when its upper-cased key is stored as false.
    private boolean isPlatformBlocked(String str) {
        long start = System.currentTimeMillis();
        // An empty or null platform name is never blocked, so positions that have no platform pass
        // through.
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618615L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        boolean blocked = !MmkvFactory2.openStore(StringDecoder.decode(new byte[] {}, new byte[] {}))
            .getBoolean(str.toUpperCase(), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return blocked;
    }

    @Override
    public boolean shouldBlock(PositionConfigBean.PositionConfigItem positionConfigItem) {
        long start = System.currentTimeMillis();
        // A null item throws here when it is dereferenced. An empty platform name reaches
        // isPlatformBlocked and comes back as not blocked.
        String adPlatform = positionConfigItem.getAdPlatform();
        boolean isBlocked = isPlatformBlocked(adPlatform);
        if (isBlocked) {
            Logger.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            Logger.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            Logger.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPlatform
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionConfigItem.getAdId());
            Logger.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            Logger.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isBlocked;
    }
}
