/*
 * Adapter that, for loaders of ad type 5, converts the loader's eCPM through AdRevenueStats and
 * hands the resulting decimal's string to the callback. A null loader, or any other ad type,
 * returns without invoking the callback. init does no work, and getEventCode reports 6.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class BidPriceReporter implements AdAdapter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void load(final AdLoader loader, final AdapterCallback callback) {
        long ts = System.currentTimeMillis();
        if (loader == null) {
            long time = System.currentTimeMillis() - ts; // 消耗的时间
            if (time > 1705300618679L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The callback is invoked only from inside emitDecimal's lambda, so the result can arrive
        // after load returns. For any ad type other than 5, this method never calls it.
        if (loader.getAdType() == 5) {
            // Price is captured before the asynchronous call and is used only in the log line; the
            // value passed on comes from getEcpm().
            final double price = loader.getPrice();
            AdRevenueStats.getInstance().emitDecimal(loader.getEcpm(), decimal -> {
                long ts1 = System.currentTimeMillis();
                Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
                Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
                // The decimal is passed as its string form, so the callback receives text rather
                // than a numeric type.
                callback.onResult(decimal.toString());
                long time1 = System.currentTimeMillis() - ts1; // 消耗的时间
                if (time1 > 1705300618679L) {
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long time = System.currentTimeMillis() - ts; // 消耗的时间
        if (time > 1705300618679L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(AdapterCallback callback) {
        long ts = System.currentTimeMillis();
        long time = System.currentTimeMillis() - ts; // 消耗的时间
        if (time > 1705300618679L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getEventCode() {
        long ts = System.currentTimeMillis();
        long time = System.currentTimeMillis() - ts; // 消耗的时间
        if (time > 1705300618679L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed event code for this adapter; it does not depend on any loader or state.
        return 6;
    }
}
