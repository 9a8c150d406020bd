/*
 * A mutable holder passed along the load queue; its fields are public and null until set, except
 * the claim flag, which starts false.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 待加载的广告：配置项、按价格排的名次、为它创建的加载器，自动策略给的价格规则和区间
 */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem item;
    /** 名次：价格相同的共用一个名次，1 最高 */
    public int priority;
    public AdLoader loader;
    public RegionLookup.LookupResult rule;
    public Inventory.Sample sample;
    /** 已被某个加载通道领走 */
    public final AtomicBoolean claimed = new AtomicBoolean(false);
}
