/*
 * An AdListProcessor that builds ad candidates from the position config. It matches each config
 * item's platform to a price rule in the manager's priceMap, finds the ECPM range for the item's
 * price, and drops items priced below the rule's floor. bindLoader then applies the rule and range
 * that admitted each candidate to its loader. The sort, filter and rank steps, and the loading
 * itself, are left to the superclass. logAdList also reports how many candidates there are.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 基于 ECPM 价格规则构建广告候选列表的加载器
 */
public class PriceSortedAdLoader extends AdListProcessor {
    /**
     * Kept alongside the reference passed to super because findPlatform reads manager.priceMap.
     */
    public AdChainLoader manager;

    public PriceSortedAdLoader(AdChainLoader manager, PositionConfigBean positionConfigBean, Snapshot sessionParams,
                               boolean isMicroSdk) {
        super(manager, positionConfigBean, sessionParams, isMicroSdk);
        this.manager = manager;
    }

    @Override
    public void logAdList(List<AdCandidate> adList) {
        long startTime = System.currentTimeMillis();
        super.logAdList(adList);
        // Reported after the superclass logs the list. An empty list reports 0.
        AdStatsReporter.getInstance().reportCount(AdStatsReporter.CANDIDATE_COUNT, adList.size());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread ResultCallback4 callback) {
        long startTime = System.currentTimeMillis();
        super.loadAds(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.bindLoader(candidate, loader);
        // Runs after the base binding, so the loader receives the same rule and range that
        // buildItems stored in the candidate.
        loader.applyPrice(candidate.rule, candidate.sample);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按广告位配置生成候选列表：
     * 查找每个平台的价格规则及 ECPM 所在区间，低于规则底价的配置会被跳过
     */
    @Override
    public List<AdCandidate> buildItems() {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> result = new ArrayList<>();
        // 每个平台广告对应列表
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // A null or empty ad config yields an empty candidate list, not an error.
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem adItem : adConfig) {
                double ecpmPrice = adItem.getEcpmPrice();
                // The rule may come from the fallback key in findPlatform, not from the item's own
                // platform.
                RegionLookup.LookupResult rule = findPlatform(adItem.getAdPlatform());
                Inventory.Sample sample;
                // A range is looked up only when a rule exists. Otherwise sample stays null, and
                // the item falls into the warning branches below.
                if (rule != null) {
                    sample = RegionLookup.findRange(ecpmPrice, rule);
                } else {
                    sample = null;
                }
                if (sample != null) {
                    double minValue = rule.minValue;
                    // A floor applies only when minValue is positive. With a floor of 2.0, a price
                    // of 1.5 is skipped and a price of exactly 2.0 is kept, because the test is
                    // strict. A minValue of 0 or less admits every price that has a range.
                    if (minValue > 0 && ecpmPrice < minValue) {
                        Logger.warn(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.score
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + minValue
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    // The candidate keeps both rule and sample, and bindLoader later passes them
                    // to the loader.
                    AdCandidate item = new AdCandidate();
                    item.rule = rule;
                    item.item = adItem;
                    item.sample = sample;
                    result.add(item);
                    // The message is built only when logging is on. The floor warning above is
                    // built every time.
                    if (Logger.isEnabled()) {
                        Logger.info(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.getAdPlatform()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.score
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sample.getCount()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sample.getOffset()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // A null rule means that neither the item's platform nor the fallback key gave
                    // a rule. A non-null rule here means that the price fell in none of its
                    // ranges. Either way the item is left out.
                    if (rule == null) {
                        if (Logger.isEnabled()) {
                            Logger.warn(logTag,
                                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.getAdId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.getAdPlatform()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + adItem.getAdPlatform()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (Logger.isEnabled()) {
                            Logger.warn(logTag,
                                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.getAdId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.getAdPlatform()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.score
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * If priceMap has no entry for the platform, the lookup falls back to a single default key.
     * The result is null when that key is absent too, or when the key maps to null.
     */
    public RegionLookup.LookupResult findPlatform(String platform) {
        long startTime = System.currentTimeMillis();
        if (!manager.priceMap.containsKey(platform)) {
            platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        RegionLookup.LookupResult o = manager.priceMap.get(platform);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    @Override
    public List sortItems(List adQueue, Comparator sorter) {
        long startTime = System.currentTimeMillis();
        List sortItems = super.sortItems(adQueue, sorter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortItems;
    }

    @Override
    public List filterItems(List sorted) {
        long startTime = System.currentTimeMillis();
        List filterItems = super.filterItems(sorted);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filterItems;
    }

    @Override
    public List assignRanks(List adList) {
        long startTime = System.currentTimeMillis();
        List assignRanks = super.assignRanks(adList);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return assignRanks;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String logTag, String logPrefix) {
        long startTime = System.currentTimeMillis();
        super.setLogInfo(logTag, logPrefix);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
