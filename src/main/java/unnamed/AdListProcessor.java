/*
 * Turns the ad entries of a position config into a ranked list of candidates, each with its own
 * loader. loadAds moves the work to a background thread. There, loadAndNotify builds one candidate
 * per config item, sorts them by eCPM from high to low, and gives adjacent equal prices the same
 * rank. filterItems then creates a loader per candidate, drops candidates without one, and
 * registers the rest on the shared AdChainNode. The callback receives the resulting unmodifiable
 * list on the main thread, and positionConfig must be non-null before loading starts.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListProcessor implements AdListHandler {

    public String logPrefix;

    public Snapshot listener;

    public String logTag;

    /**
     * Chain node that receives every loader created in filterItems and supplies the placement id,
     * context, source and price item for the load parameters.
     */
    public AdChainNode config;

    public boolean bidEnabled;

    public PositionConfigBean positionConfig;

    public AdListProcessor(AdChainNode config, PositionConfigBean positionConfig, Snapshot listener, boolean bidEnabled) {
        this.bidEnabled = bidEnabled;
        this.positionConfig = positionConfig;
        this.config = config;
        this.listener = listener;
    }

    /**
     * Ranks are assigned only after sorting, because assignRanks compares each item with its
     * neighbour alone. The filtered list is kept in a separate local so the main-thread lambda can
     * capture it.
     */
    private void loadAndNotify(ResultCallback4<List<AdCandidate>> callback) {
        AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdCandidate> items = buildItems();
        sortItems(items, new EcpmComparator());
        items = assignRanks(items);
        AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + items.size());

        List<AdCandidate> items1 = filterItems(items);
        HandlerUtils.postToMain(() -> {
            callback.onSuccess(items1);
        });
    }

    public void logAdList(List<AdCandidate> items) {
        AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void loadAds(@MainThread ResultCallback4<List<AdCandidate>> callback) {
        HandlerUtils.runInBackground(() -> {
            loadAndNotify(callback);
        });
    }

    /**
     * Copies the candidate's rank onto its loader and links the two, which the logging in
     * filterItems relies on through item.loader.
     */
    public void bindLoader(AdCandidate item, AdLoader loader) {
        loader.rank = item.priority;
        item.loader = loader;
    }

    @Override
    public List<AdCandidate> buildItems() {
        // Yields an empty list when the config has no items or a null list; otherwise one
        // candidate per item, in config order.
        List<AdCandidate> allItems = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = positionConfig.getAdConfig();
        if (adConfigs != null && adConfigs.size() > 0) {
            for (PositionConfigBean.PositionConfigItem adConfig : adConfigs) {
                AdCandidate item = new AdCandidate();
                item.item = adConfig;
                allItems.add(item);
            }
        }
        return allItems;
    };

    @Override
    public List<AdCandidate> sortItems(List<AdCandidate> items, Comparator<AdCandidate> comparator) {
        // Collections.sort is stable, so candidates with equal eCPM keep their config order.
        Collections.sort(items, new EcpmComparator());
        return items;
    };

    @Override
    public List<AdCandidate> filterItems(List<AdCandidate> items) {
        AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdCandidate> list = new ArrayList<>();
        // Set once any item reports skipped, even if others loaded, so the loop shows one toast at
        // most instead of one per item.
        boolean errorState = false;

        AdConfig8.PositionAdConfig ruleConfig = AdConfigManager2.getInstance().getPositionConfig(config.getSourceFlags());

        // 仅在调试状态下检查广告平台
        AdPlatformFilter checker = AppSdk.isDebug() ? new AdPlatformFilter() : null;

        AdLoaderTagger tagger = new AdLoaderTagger(config.getAdType());

        // One parameter object is shared by every prepareLoader call in the loop.
        AdLoadHelper.LoadParams context = createContext();

        for (AdCandidate item : items) {
            AdLoadHelper.LoadResult loaderResult = prepareLoader(item.item, ruleConfig, context, checker);
            errorState |= loaderResult.skipped;
            AdLoader loader = loaderResult.loader;
            // Candidates without a loader are dropped, so the result can be shorter than the
            // input.
            if (loader == null) {
                continue;
            }
            bindLoader(item, loader);
            list.add(item);
            tagger.tagLoader(loader);
            config.addLoader(loader);
        }

        if (errorState) {
            Toast.makeText(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        if (AdLogger.isEnabled() && list.size() > 0) {

            for (AdCandidate item : list) {
                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.item.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.rank
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Callers get a read-only view and cannot change the list of registered loaders through
        // it.
        List<AdCandidate> adEntries = Collections.unmodifiableList(list);
        logAdList(adEntries);
        return adEntries;
    };

    @Override
    public List<AdCandidate> assignRanks(List<AdCandidate> items) {
        // ecpm 相同的相邻广告共用同一排名
        int rank = 0;
        // Prices 50, 50, 30, 30, 10 give ranks 1, 1, 2, 2, 3. The start value differs from typical
        // prices, so the first item gets rank 1. Equality is exact double comparison, so 30.0 and
        // 30.0000001 get different ranks.
        double lastEcpm = -999;
        for (AdCandidate item : items) {
            double ecpm = item.item.getEcpmPrice();
            if (lastEcpm != ecpm) {
                rank++;
            }
            item.priority = rank;
            if (AdLogger.isEnabled()) {
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.item.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
            }
            lastEcpm = ecpm;
        }
        return items;
    }

    @Override
    public void setPositionConfig(PositionConfigBean config) {
        this.positionConfig = config;
    }


    // 按 ecpm 从高到低排序
    public static final class EcpmComparator implements Comparator<AdCandidate> {

        @Override
        public int compare(AdCandidate lhs, AdCandidate rhs) {
            return compareByEcpm(lhs, rhs);
        }

        /**
         * Arguments are swapped in Double.compare, so a higher left price returns a negative value
         * and sorts first; the same object compares as 0.
         */
        public int compareByEcpm(AdCandidate left, AdCandidate right) {
            double leftPrice = left.item.getEcpmPrice();
            double rightPrice = right.item.getEcpmPrice();
            if (left == right) {
                return 0;
            }
            return Double.compare(rightPrice, leftPrice);
        }
    }


    public AdLoadHelper.LoadResult prepareLoader(
            PositionConfigBean.PositionConfigItem item,
            AdConfig8.PositionAdConfig ruleConfig,
            AdLoadHelper.LoadParams params,
            @Nullable AdPlatformChecker checker) {

        // When no loader is produced, a non-empty message is logged; the result is returned either
        // way so the caller can read its skipped flag.
        AdLoadHelper.LoadResult result = AdLoadHelper.loadItem(params, item, ruleConfig, checker);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                AdLogger.debug(logTag, logPrefix + result.message);
            }
            return result;
        }


        return result;
    }

    /**
     * Reads placementId, context, adSource and priceItem from the chain node, so priceItem must be
     * non-null here.
     */
    public AdLoadHelper.LoadParams createContext() {
        AdLoadHelper.LoadParams params = new AdLoadHelper.LoadParams();
        params.adSourceId = config.placementId;
        params.bidEnabled = bidEnabled;
        params.context = config.context;
        params.positionConfig = positionConfig;
        params.request = config.adSource;
        params.listener = config.priceItem.getListener();
        params.loadTimeout = config.priceItem.getTimeout();
        return params;
    }

    @Override
    public void setLogInfo(String logTag, String logPrefix) {
        // Should be called before loading so log lines carry the tag and prefix instead of null.
        this.logPrefix = logPrefix;
        this.logTag = logTag;
    }


}
