/*
 * Turns an ad cache monitor on or off in response to configuration events delivered through the
 * default EventBus. register2 must run before events reach onGlobalConfig2Event, and unregister2
 * stops further delivery. Each event either creates, initializes and starts a single monitor, or
 * stops, releases and drops it, depending on the request-frequency config's recycle status.
 */
package unnamed;

import com.yao.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheController {
    /**
     * Null until a config event enables recycling; it is only created when null, so repeated
     * enabling events never build a second monitor.
     */
    private AdCacheMonitor cacheMonitor;

    public void unregister2() {
        long start = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void register2() {
        long start = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MAIN thread mode makes EventBus deliver this on the main thread, so the monitor field is
     * only read and written there by this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(StateHolder stateHolder) {
        long start = System.currentTimeMillis();
        AdConfig8 adConfig = stateHolder.getState();
        // A null config or null frequency config leaves the monitor as it is, whether running or
        // not.
        if (adConfig != null && adConfig.adReqFreqConfig != null) {
            // Only status 1 enables the monitor; 0 or any other value takes the teardown branch.
            if (adConfig.adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                if (cacheMonitor == null) {
                    cacheMonitor = new AdCacheMonitor();
                    cacheMonitor.init();
                    cacheMonitor.start();
                }
            } else {
                // Stop comes before release; the field is then nulled so a later status of 1
                // builds a fresh monitor.
                if (cacheMonitor != null) {
                    cacheMonitor.stop();
                    cacheMonitor.release();
                }
                cacheMonitor = null;
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
