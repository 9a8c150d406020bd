/*
 * Tests BiddingAdLoader's price arithmetic through Bidder, a minimal subclass whose request and
 * win/loss hooks do nothing, so only toCents and calculateFloorPrice do any work. Each Bidder
 * takes its price from a config item's third-party eCPM. A rival bidder is attached through
 * upstreamLoader before the floor price is computed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BiddingPriceTest {

    /**
     * Bidder passes only the application and the config item; every other constructor argument is
     * null.
     */
    private static class Bidder extends BiddingAdLoader {
        Bidder(double ecpm) {
            super(RuntimeEnvironment.getApplication(), null, item(ecpm), null, null, "test");
        }

        @Override
        public void prepareRequest() {
        }

        @Override
        public void onWinnerSelected() {
        }

        @Override
        public void onLoserSelected() {
        }
    }

    /**
     * The ad id is built from the price, so a bidder at 20 gets "a20.0" and bidders with different
     * prices get different ids.
     */
    private static PositionConfigBean.PositionConfigItem item(double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("a" + ecpm);
        item.setThirdEcpm(ecpm);
        return item;
    }

    @Test
    public void pricesBecomeCentsWithoutLosingTheCents() {
        // the price coefficient is 1 until the global config sets another
        assertEquals(1234, new Bidder(0).toCents(12.345));
        // 12.345 must give 1234, so the third decimal is dropped, and 0.05 must give exactly 5
        // rather than 4.
        assertEquals(5, new Bidder(0).toCents(0.05));
    }

    @Test
    public void floorPriceIsTheLowerOfOwnPriceAndTheRivalsPlusTheMargin() {
        Bidder bidder = new Bidder(20);
        bidder.upstreamLoader = new Bidder(10);
        // rival 10 plus the default margin 1 is below our own 20 minus at most 5 cents
        assertEquals(1100, bidder.calculateFloorPrice());

        // The own price of 10.03 is lower than the rival's 20 plus the margin, so the floor comes
        // from the own price. The check accepts a band just under 1003 cents, 997 to 1002, instead
        // of a single value.
        Bidder cheap = new Bidder(10.03);
        cheap.upstreamLoader = new Bidder(20);
        int floor = cheap.calculateFloorPrice();
        assertTrue(floor >= 997 && floor <= 1002);
    }
}
