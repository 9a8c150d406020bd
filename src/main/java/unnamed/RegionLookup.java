/*
 * Finds an ad position section in the cached Inventory, by numeric index for type 5 or by title
 * otherwise, and picks a batch rule whose region labels and bounds fit a given value. lookup and
 * isAllowed share the same first steps: findEntry locates the section, persistIfEmpty asks
 * AdStrategyManager to reload when the section has no batches, and hasRules decides whether
 * matching can proceed. lookup tries batches labelled with the caller's region before those with
 * the default label. lookupOrDefault wraps it so a result always exists, and findRange then
 * matches a sample inside the chosen rule, offset by the result's score.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

/**
 * 按类型索引或名称查找广告位配置，并按区域标签与数值区间匹配批次规则。
 */
public class RegionLookup {
    /**
     * 未知分类标识
     */
    private static final int UNKNOWN_TYPE = -1;
    private final static String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 验证分类有效性
     */
    private static int validateType(int type) {
        final long startTime = System.currentTimeMillis();
        // Only 1 to 6 and 8 pass; 7, 0 and anything else become UNKNOWN_TYPE (-1).
        if (type != 1 && type != 2 && type != 3 && type != 4 && type != 5 && type != 6 && type != 8) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618638L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return UNKNOWN_TYPE;
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    private static AdStrategyManager sharedStore;

    /**
     * 懒加载获取策略管理器实例
     */
    private synchronized static AdStrategyManager getStore() {
        final long startTime = System.currentTimeMillis();
        // The method is synchronized on the class, so concurrent first calls fetch
        // AdStrategyManager.getInstance() only once, and later calls reuse the cached reference.
        if (sharedStore == null) {
            sharedStore = AdStrategyManager.getInstance();
        }
        AdStrategyManager store = sharedStore;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * Returns null when no section is found, when the section has no batches, or when no batch
     * under the region label (or, failing that, the default label) holds the value in its bounds.
     * personalStep is the title searched for and key is the index, depending on type.
     */
    @Nullable
    public static LookupResult lookup(int type, @Nullable String personalStep, int key, double totalTranslation, String region) {
        final long startTime = System.currentTimeMillis();
        Inventory.Section binPosCfg1 = findEntry(type, PositionConfigCache.getAdConfig(), personalStep, key);
        if (binPosCfg1 != null) {
            persistIfEmpty(binPosCfg1);
        }
        // A region equal to the decoded marker string is replaced by defaultKey before matching.
        String useKey = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(region) ? defaultKey : region;
        LookupResult result = null;
        if (hasRules(binPosCfg1)) {
            // matched records that some batch carries the label at all, even one whose range
            // misses, so the default-label pass runs only when no batch has the region label.
            // Example: region batches [0,10) and [10,20) with value 25 set matched, skip the
            // fallback and return null.
            boolean matched = false;
            for (Inventory.Batch batch : binPosCfg1.getBatches()) {
                if (batch.getLabels() != null && batch.getLabels().size() > 0 && batch.getLabels().contains(useKey)) {
                    if (inRange(totalTranslation, batch.getTotal(), batch.getVersion())) {
                        result = buildResult(binPosCfg1.getTitle(), region, batch, totalTranslation);
                        matched = true; // 找到匹配的 key
                        break;
                    }
                    matched = true; // 找到匹配的 key
                }
            }
            // 没有任何批次带有该区域标签时，回退到默认标签
            if (!matched) {
                // In the fallback pass, the first default-labelled batch whose range holds the
                // value wins, and the caller's region is still written into the result.
                for (Inventory.Batch batch : binPosCfg1.getBatches()) {
                    if (batch.getLabels() != null && batch.getLabels().size() > 0 && batch.getLabels().contains(defaultKey)) {
                        if (inRange(totalTranslation, batch.getTotal(), batch.getVersion())) {
                            result = buildResult(binPosCfg1.getTitle(), region, batch, totalTranslation);
                            break;
                        }
                    }
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Never returns null. When lookup finds nothing, a result with no rule is built from the
     * passed name and region, with the value kept as score, so callers must check rule before
     * using it.
     */
    @NonNull
    public static LookupResult lookupOrDefault(int adPersonStep, @Nullable String appUseList, int awayCount, double totalTranslationLocalDate, String outbound) {
        final long startTime = System.currentTimeMillis();
        LookupResult resInfo = lookup(adPersonStep, appUseList, awayCount, totalTranslationLocalDate, outbound);
        if (resInfo == null) {
            resInfo = buildResult(appUseList, outbound, null, totalTranslationLocalDate);
            // 使用默认
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resInfo;
    }

    private static void persistIfEmpty(Inventory.Section posCfg) {
        final long startTime = System.currentTimeMillis();
        // A null or empty batch list triggers a reload by title and note. The warning and reload
        // repeat on every lookup or isAllowed call that meets such a section.
        if (posCfg != null && (posCfg.getBatches() == null || posCfg.getBatches().size() == 0)) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posCfg.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getStore().loadStrategyFile(posCfg.getTitle(), posCfg.getNote());
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断配置是否含有批次规则
     * @param adStartParent 广告位配置
     * @return 配置非空且批次列表非空时返回 true
     */
    private static boolean hasRules(Inventory.Section adStartParent) {
        final long startTime = System.currentTimeMillis();
        boolean hasBatches = adStartParent != null && adStartParent.getBatches() != null && adStartParent.getBatches().size() > 0;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasBatches;
    }

    /**
     * 判断某一值是否位于两个边界之间（包含较小边界，不包含较大边界）。
     * @param value  要判断的值
     * @param min    一个边界
     * @param max    另一个边界
     * @return 返回区间内true 或者区间外false
     */
    private static boolean inRange(double value, double min, double max) {
        final long startTime = System.currentTimeMillis();
        // Bounds may come in either order: value 5 with bounds 10 and 0 checks 0 <= 5 < 10 and is
        // inside, while value 10 is outside.
        double minOf = Math.min(min, max);
        double maxOf = Math.max(min, max);

        boolean inside = value >= minOf && value < maxOf;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inside;
    }

    /**
     * 在以 score 为偏移的各样本区间中，查找包含给定值的第一个样本
     */
    @Nullable
    public static Inventory.Sample findRange(double totalTranslationLocalDate, LookupResult resInfo) {

        final long startTime = System.currentTimeMillis();
        Inventory.Sample result = null;
        // A negative value, a missing rule or a null sample list skips matching and returns null.
        if (resInfo != null && resInfo.rule != null && resInfo.rule.getSamples() != null && totalTranslationLocalDate >= 0) {
            double shownCount = resInfo.score;
            for (Inventory.Sample subRule : resInfo.rule.getSamples()) {
                // Each sample's count and offset are shifted by score. With score 100, a sample
                // with count 0 and offset 50 covers [100, 150), so 120 matches, and the first such
                // sample wins.
                if (inRange(totalTranslationLocalDate, subRule.getCount() + shownCount, subRule.getOffset() + shownCount)) {
                    result = subRule;
                    break;
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param type 类型，为 5 时按索引查找，否则按名称查找
     * @param cfg  广告配置
     * @param key  按名称查找时使用的名称
     * @param def  按索引查找时使用的索引
     * @return 返回 posCfg
     */
    @Nullable
    private static Inventory.Section findEntry(int type, Inventory cfg, @Nullable String key, int def) {
        final long startTime = System.currentTimeMillis();

        // def is validated but only used on the index path; for other types matching goes by title
        // and def plays no part.
        int region = validateType(def);
        Inventory.Section found = null;
        // A null config or an empty item list yields null.
        if (type == 5) {
            if (cfg != null && cfg.getSecondaryItems() != null && cfg.getSecondaryItems().size() > 0) {
                // 读取配置
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Inventory.Section localPosCfg : cfg.getSecondaryItems()) {
                    if (region == localPosCfg.getIndex()) {
                        found = localPosCfg;
                        break;
                    }
                }
            }
        } else {
            // A null or empty key, or no section whose title equals it, yields null.
            if (!TextUtils.isEmpty(key) && cfg != null && cfg.getSecondaryItems() != null) {
                // 读取配置
                for (Inventory.Section localPosCfg : cfg.getSecondaryItems()) {
                    if (key.equals(localPosCfg.getTitle())) {
                        found = localPosCfg;
                        break;
                    }
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    private static LookupResult buildResult(String type, String region, Inventory.Batch rule, double totalTranslationLocalDate) {
        final long startTime = System.currentTimeMillis();

        LookupResult result = new LookupResult();
        result.key = type;
        // The label keeps the caller's region unless the region equals the decoded marker, in
        // which case it is swapped for another decoded string. region and title stay unset here.
        result.label = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(region) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : region;
        result.rule = rule;
        result.score = totalTranslationLocalDate;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 查找对应的广告位配置；配置存在但批次为空时触发重新加载策略。
     * 返回配置是否含有批次规则。
     */
    public static boolean isAllowed(int type, String name, int region) {
        final long startTime = System.currentTimeMillis();
        // Labels and value ranges are not checked here, so true does not mean lookup will find a
        // batch.
        Inventory.Section binPosCfg1 = findEntry(type, PositionConfigCache.getAdConfig(), name, region);
        if (binPosCfg1 != null) {
            persistIfEmpty(binPosCfg1);
        }
        boolean allowed = hasRules(binPosCfg1);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * Filled in two ways: buildResult sets key, label, rule and score, while create sets key,
     * region, label, title, minValue, maxValue and score. Fields that neither sets keep Java
     * defaults (null or 0).
     */
    public final static class LookupResult {

        public String key;

        public String region;

        public String label;

        public String title;
        /**
         * 匹配到的批次规则，可能为 null
         */
        public Inventory.Batch rule;
        /**
         * 查找时传入的数值
         */
        public double score;

        public double maxValue;
        /** 各广告源价格的均值、最高价的广告源、无价时借用的广告源 */
        public double averageValue;
        public String maxKey;
        public String fallbackKey;

        public double minValue;


        /**
         * score mirrors minValue, and region and label both repeat key, so results from create
         * carry no rule.
         */
        public static LookupResult create(String title, double minValue, double maxValue, String key) {
            final long startTime = System.currentTimeMillis();
            LookupResult result = new LookupResult();
            result.key = key;
            result.minValue = minValue;
            result.maxValue = maxValue;
            result.title = title;
            result.region = key;
            result.label = key;

            result.score = minValue;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618638L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public String describe() {
            final long startTime = System.currentTimeMillis();
            // The bounds part appears only for a non-null rule; the trailing rule concatenates as
            // "null" when it is absent.
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.score + (this.rule == null ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) + this.rule.getTotal() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.rule.getVersion()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.rule;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618638L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }
}
