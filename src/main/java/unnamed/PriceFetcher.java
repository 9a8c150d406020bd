/*
 * Price adapter. load passes the price info of loaders with media type 6 or 4 to AdRevenueStats
 * and hands the resulting ecpm to the callback as text. A null loader, or any other media type,
 * produces no callback at all. init does no work, and getEventCode returns the constant 7.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class PriceFetcher implements AdAdapter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void load(AdLoader loader, AdapterCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns without calling back, so a caller waiting on the callback for a null loader is
        // never answered.
        if (loader == null) {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1705300618679L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int mediaType = loader.getMediaType();
        // Only these two media types are priced. For any other value, callback.onResult is never
        // called.
        if (mediaType == 6 || mediaType == 4) {
            // The lambda runs whenever AdRevenueStats emits the value, which may be after load has
            // returned. adCodeId is read from the captured loader at that moment.
            AdRevenueStats.getInstance().emitDecimal(loader.getPriceInfo(), ecpm -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                String adCodeId = loader.getAdCodeId();
                Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCodeId);
                Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());
                // The callback receives ecpm.toString(), the same text logged just above.
                callback.onResult(ecpm.toString());
                long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis22 > 1705300618679L) {
                    System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1705300618679L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(AdapterCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1705300618679L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed code identifying this adapter; it does not depend on any loader.
     */
    @Override
    public int getEventCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1705300618679L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 7;
    }
}
