/*
 * Builds protobuf answers with their builders and checks the objects GlobalConfigConverter makes
 * from them. The global answer becomes an AdConfig8, and the position answer becomes a
 * PositionConfigBean with its ad and bid sources. The asserts follow each checked field to its new
 * name and type, and also check which defaults apply when the answer leaves a field unset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalConfigConverterTest {

    @Test
    public void globalConfigAnswerBecomesTheRuleSet() {
        // The position type config sets only ad type and expiry, leaving over-time unset so the
        // converter's default can be checked.
        GlobalConfigBeanPb.Resp resp = GlobalConfigBeanPb.Resp.newBuilder()
                .setProjectId("p1").setWiPrice(0.5).setFaPrice(1.2).setUploadRate(30)
                .addUploadMissPosition("100").setBidCacheLimit(4).setBidCacheTime(20)
                .setWaterfallDropNum(3)
                .setWaterfallParallelNum(GlobalConfigBeanPb.WaterfallParallel.newBuilder().setCsjParallelNum(2).setKsParallelNum(5))
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder().setAdType("2").setExpireTime(45))
                .setAdReqFreqConfigDto(GlobalConfigBeanPb.AdReqFreqConfigDto.newBuilder().setShareStatus(true).setShareEcpm(8.5)
                        .addHighPriceUnShowRecycleFields(GlobalConfigBeanPb.HighPriceUnShowRecycleField.newBuilder().setEcpm(30).setPositionType(2)))
                .addBasePoolConfigList(GlobalConfigBeanPb.PoolConfig.newBuilder().setAdType(2).setPoolId("pool").addPositionId("a1"))
                .build();

        AdConfig8 config = GlobalConfigConverter.convertResp(resp);

        assertEquals("p1", config.projectId);
        // The double prices come out as text, so 0.5 becomes "0.5" and 1.2 becomes "1.2".
        assertEquals("0.5", config.wiPrice);
        assertEquals("1.2", config.faPrice);
        // uploadRate is a boxed Integer, so it is compared with Integer.valueOf(30) and not an
        // int.
        assertEquals(Integer.valueOf(30), config.uploadRate);
        assertEquals("100", config.uploadMissPosition.get(0));
        assertEquals(4, config.bidCacheLimit);
        // the waterfall numbers land where AdLoadManager2 and AdCacheSelector read them
        assertEquals(3, config.batchSize);
        // The CSJ parallel number 2 goes to thresholdC, and the Kuaishou number 5 goes to
        // thresholdE.
        assertEquals(2, config.thresholds.thresholdC);
        assertEquals(5, config.thresholds.thresholdE);
        // a position type config keeps the default over-time when the answer has none
        AdConfig8.PositionAdConfig positionConfig = config.positionAdTypeConfigs.get(0);
        assertEquals(2, positionConfig.adType);
        assertEquals(45, positionConfig.expireTime);
        // Comparing with defaultConfig() rather than a literal keeps this check true if the
        // default changes.
        assertEquals(AdConfig8.PositionAdConfig.defaultConfig().overTime, positionConfig.overTime);
        assertTrue(config.adReqFreqConfig.shareStatus);
        // A delta of 0 requires the converted eCPM to be exactly 30.0.
        assertEquals(30.0, config.adReqFreqConfig.highPriceUnShowRecycleFields.get(0).ecpm, 0);
        assertEquals("a1", config.basePoolConfigList.get(0).positionIds.get(0));
        // A null answer converts to null, not to an empty config.
        assertNull(GlobalConfigConverter.convertResp(null));
    }

    @Test
    public void positionConfigAnswerBecomesTheBeanWithItsSources() {
        // The answer sets a fill target of 0 and a real-time bid type of 1, with one ad source in
        // configs and one in bidConfigs.
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(2).setAdPosName("reward").setStgId("s1").setModuleId(7)
                .setVrAdPosId("v1").setRealTimeBidType(1).setFillAdTargetNum(0)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("a1").setAdPlatform("CSJ").setAdType(2).setEcpm(12.5).setOutSort(1))
                .addBidConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("b1").setAdPlatform("GDT"))
                .build();

        PositionConfigBean bean = GlobalConfigConverter.convertPositionConfig(resp);

        assertEquals(2, bean.getAdPositionType());
        // The numeric module id 7 becomes the string "7".
        assertEquals("7", bean.getModuleId());
        assertEquals("v1", bean.getVAdPosId());
        // A real-time bid type of 1 makes isBidStrategy true.
        assertTrue(bean.isBidStrategy());
        // at least one ad is filled per request
        assertEquals(1, bean.getFillAdTargetNum());
        PositionConfigBean.PositionConfigItem item = bean.getAdConfig().get(0);
        assertEquals("a1", item.getAdId());
        // The ecpm of 12.5 is read back through getEcpmPrice, and outSort 1 becomes priorityS 1.
        assertEquals(12.5, item.getEcpmPrice(), 0);
        assertEquals(1, item.getPriorityS());
        // Bid sources go into their own list, separate from the ordinary ad configs.
        assertEquals("b1", bean.getBidConfigs().get(0).getAdId());
    }
}
