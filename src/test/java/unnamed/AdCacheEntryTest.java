/*
 * Checks how ad cache entries order and expire, and how the shared pool from AdCache3 keeps and
 * drops loaders. Entries in a ConcurrentSkipListSet come out by higher price first, then earlier
 * load time. An entry expires once its loader's 30-minute lifetime has passed. Loaders of equal
 * price stay distinct in the pool, and each shown loader leaves it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdCacheEntryTest {

    /** A priced ad; without a global config its position type may stay cached 30 minutes (PositionAdConfig.defaultConfig). */
    private static AdLoader pricedAd(String id, double ecpm) {
        // Only the ad id and third-party eCPM are set; the empty braces below make an anonymous
        // subclass of AdLoader.
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(id);
        item.setThirdEcpm(ecpm);
        return new AdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "test") {
        };
    }

    @Test
    public void cacheOrderIsHigherPriceFirstThenEarlierLoad() {
        AdLoader cheap = pricedAd("cheap", 5);
        AdLoader lateRich = pricedAd("late", 9);
        AdLoader earlyRich = pricedAd("early", 9);
        ConcurrentSkipListSet<AdCacheEntry> entries = new ConcurrentSkipListSet<>();
        // Worked order: early (9, at 50) before late (9, at 200) before cheap (5, at 100), so time
        // breaks only the tie at 9.
        entries.add(AdCacheEntry.create(cheap, 100));
        entries.add(AdCacheEntry.create(lateRich, 200));
        entries.add(AdCacheEntry.create(earlyRich, 50));

        Iterator<AdCacheEntry> it = entries.iterator();
        assertSame(earlyRich, it.next().loader);
        assertSame(lateRich, it.next().loader);
        assertSame(cheap, it.next().loader);
        // Size 3 shows no pair compared as equal, since the skip-list set drops an element that
        // compares equal to one it holds.
        assertEquals(3, entries.size());
    }

    @Test
    public void entryExpiresAfterItsLoadersLifetime() {
        long now = SystemClock.elapsedRealtime();
        // Loads 29 and 31 minutes old fall on either side of the 30-minute lifetime.
        assertFalse(AdCacheEntry.create(pricedAd("fresh", 3), now - TimeUnit.MINUTES.toMillis(29)).isExpired());
        assertTrue(AdCacheEntry.create(pricedAd("old", 3), now - TimeUnit.MINUTES.toMillis(31)).isExpired());
    }

    @Test
    public void adsOfOnePriceAreKeptApartAndEachShownOneLeavesThePool() {
        // a bidding ad and two priced ones at the same price, pooled in the same moment
        AdLoader bidding = pricedAd("bid", 6);
        bidding.loadState = 5;
        AdLoader priced = pricedAd("priced", 6);
        AdLoader pricedToo = pricedAd("priced-too", 6);
        AdLoaderRegistry pool = AdCache3.getReporter();
        for (AdLoader ad : new AdLoader[]{bidding, priced, pricedToo}) {
            pool.putLoader("pos-one-price", ad);
        }
        // All three loaders of one price remain as separate entries under the same position.
        assertEquals(3, pool.getLoaders("pos-one-price", false).size());

        bidding.show(null, 0);
        priced.show(null, 0);
        // After two of the three are shown, only the one never shown is left.
        Set<AdCacheEntry> left = pool.getLoaders("pos-one-price", true);
        assertEquals(1, left.size());
        assertSame(pricedToo, left.iterator().next().loader);
    }
}
