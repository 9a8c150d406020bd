/*
 * Checks the position-config cache and the record cache from outside. A config saved under a key
 * comes back flagged as read from cache, while a config only cached in memory comes back as the
 * very same instance. An update to a record section leaves that section holding the update's
 * batches. The caches are static and shared, so each test uses its own key ('pos-1', 'pos-2') to
 * stay independent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PositionConfigCacheTest {

    /**
     * Builds a config where every field the read-back test checks has a known non-default value:
     * type 2, ids v1 and s1, muted, and one item with ecpm 9.5. The empty bid list gives the
     * read-back a case where an empty list must survive.
     */
    private static PositionConfigBean config() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdPositionType(2);
        bean.setVAdPosId("v1");
        bean.setStgId("s1");
        bean.setMuted(true);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("a1");
        item.setAdPlatform("CSJ");
        item.setThirdEcpm(9.5);
        bean.setAdConfig(Collections.singletonList(item));
        bean.setBidConfigs(new ArrayList<>());
        return bean;
    }

    @Test
    public void storedPositionConfigIsReadBackAsFromCache() {
        PositionConfigCache.savePositionConfigWithKey("pos-1", config());

        PositionConfigBean cached = PositionConfigCache.getPositionConfig("pos-1");

        assertTrue(cached.isConfigFromCache());
        assertEquals(2, cached.getAdPositionType());
        assertEquals("v1", cached.getVAdPosId());
        // The strategy id is checked through the cache's own lookup by key, not through the bean.
        assertEquals("s1", PositionConfigCache.getPositionStgId("pos-1"));
        assertTrue(cached.getMuted());
        assertEquals("a1", cached.getAdConfig().get(0).getAdId());
        // The item's third-party ecpm (9.5) is read back through getEcpmPrice, so the stored price
        // comes out under that getter; the delta 0 demands an exact match.
        assertEquals(9.5, cached.getAdConfig().get(0).getEcpmPrice(), 0);
        assertTrue(cached.getBidConfigs().isEmpty());
    }

    @Test
    public void positionWithoutStoredConfigFallsBackToTheMemoryCopy() {
        PositionConfigBean bean = config();
        PositionConfigCache.cachePositionConfig("pos-2", bean);

        // Nothing was saved under pos-2, so the lookup hands back the memory object itself, and
        // that object is not marked as coming from cache.
        assertSame(bean, PositionConfigCache.getPositionConfig("pos-2"));
        assertFalse(bean.isConfigFromCache());
    }

    @Test
    public void updatedStrategyRecordKeepsTheNewBatches() {
        // Seeds the record cache with one section titled stg-1 and no batches; the update below
        // carries the same title and one batch.
        Inventory inventory = new Inventory();
        Inventory.Section section = new Inventory.Section();
        section.setTitle("stg-1");
        section.setBatches(new ArrayList<>());
        ArrayList<Inventory.Section> sections = new ArrayList<>();
        sections.add(section);
        inventory.setSecondaryItems(sections);
        RecordCache.putCache(inventory);

        Inventory.Section update = new Inventory.Section();
        update.setTitle("stg-1");
        ArrayList<Inventory.Batch> batches = new ArrayList<>();
        batches.add(new Inventory.Batch());
        update.setBatches(batches);
        RecordCache.updateRecord(update);

        // One batch means the section now holds the update's batches in place of the empty list it
        // started with.
        assertEquals(1, RecordCache.getCache().getSecondaryItems().get(0).getBatches().size());
    }
}
