/*
 * Exercises PositionConfigCache and RecordCache. A saved position config comes back flagged as
 * read from cache with its fields intact. A config held only in memory comes back as the same
 * object. A stored config missing one of its two source lists still reaches the loader.
 * RecordCache keeps a section's updated batches and writes each section to MMKV under its title.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PositionConfigCacheTest {

    /**
     * Builds a config with one ad source item and an empty bid list, so each test can vary which
     * list is present.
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
        // The strategy id can also be read by position key alone, without fetching the whole
        // config.
        assertEquals("s1", PositionConfigCache.getPositionStgId("pos-1"));
        assertTrue(cached.getMuted());
        assertEquals("a1", cached.getAdConfig().get(0).getAdId());
        // The item's thirdEcpm is read back through getEcpmPrice, so 9.5 must survive the round
        // trip unchanged.
        assertEquals(9.5, cached.getAdConfig().get(0).getEcpmPrice(), 0);
        assertTrue(cached.getBidConfigs().isEmpty());
    }

    @Test
    public void storedConfigWithOneListLoadsItsSources() {
        AppSdk.preInit(RuntimeEnvironment.getApplication(), AdConfig5.newBuilder());
        PositionConfigBean noBidList = config();
        noBidList.setBidConfigs(null);
        PositionConfigBean onlyBidList = config();
        // The bid list takes over the ad items and the ad list is set to null, the mirror image of
        // noBidList.
        onlyBidList.setBidConfigs(onlyBidList.getAdConfig());
        onlyBidList.setAdConfig(null);
        onlyBidList.setBidStrategyType(1);

        // no network answers "CSJ" here, so each position ends with its no-source failure
        String noSource = "failed " + AdLoadController4.ERROR_NO_LOADER + "-no ad source for ";
        // The recorded events are joined with commas, so a match against a single entry means the
        // load reported this one failure and nothing else.
        assertEquals(noSource + "pos-3", loadStored("pos-3", noBidList));
        assertEquals(noSource + "pos-4", loadStored("pos-4", onlyBidList));
    }

    private static String loadStored(String position, PositionConfigBean bean) {
        // The config is stored first and the load then uses what the cache hands back, so the load
        // runs on the stored copy rather than on the bean passed in.
        PositionConfigCache.savePositionConfigWithKey(position, bean);
        AdLoaderChainTest.Events events = new AdLoaderChainTest.Events();
        new AdLoadController4(RuntimeEnvironment.getApplication(), new TokenHolder(position), null, events)
                .load(PositionConfigCache.getPositionConfig(position));
        return String.join(",", events.got);
    }

    @Test
    public void positionWithoutStoredConfigFallsBackToTheMemoryCopy() {
        PositionConfigBean bean = config();
        // With nothing saved under pos-2, the lookup should fall back to this in-memory bean
        // itself rather than to a copy.
        PositionConfigCache.cachePositionConfig("pos-2", bean);

        assertSame(bean, PositionConfigCache.getPositionConfig("pos-2"));
        assertFalse(bean.isConfigFromCache());
    }

    @Test
    public void updatedStrategyRecordKeepsTheNewBatches() {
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
        // updateRecord gets a section with the same title and one batch, and the cached record
        // must end up with that single batch.
        RecordCache.updateRecord(update);

        assertEquals(1, RecordCache.getCache().getSecondaryItems().get(0).getBatches().size());
    }

    @Test
    public void savedStrategyConfigKeepsEachSectionsContent() throws Exception {
        Inventory inventory = new Inventory();
        Inventory.Section section = new Inventory.Section();
        section.setTitle("stg-2");
        ArrayList<Inventory.Batch> batches = new ArrayList<>();
        batches.add(new Inventory.Batch());
        section.setBatches(batches);
        ArrayList<Inventory.Section> sections = new ArrayList<>();
        sections.add(section);
        inventory.setSecondaryItems(sections);
        RecordCache.putCache(inventory);

        MMKV store = MmkvFactory2.openStore(RecordCache.mmkvName);
        // The write to MMKV may land after putCache returns, so the loop polls up to 200 times at
        // 10 ms each, about 2 s, until the section's title key has a value.
        for (int i = 0; i < 200 && store.decodeString("stg-2") == null; i++) {
            Thread.sleep(10);
        }
        // The stored value is fastjson text of the section, so it is parsed back to count its
        // batches.
        Inventory.Section saved = JSON.parseObject(store.decodeString("stg-2"), Inventory.Section.class);
        assertEquals(1, saved.getBatches().size());
    }
}
