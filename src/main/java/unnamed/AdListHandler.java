/*
 * Contract for turning a position configuration into candidate ads. The config and log tags are
 * given through setters, and loadAds delivers the list through the callback. The building,
 * sorting, filtering and ranking steps are exposed as separate list-to-list calls.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * 由广告位配置得出候选广告列表：建、排序、过滤、定名次，结果交给回调
 */
public interface AdListHandler {
    void loadAds(ResultCallback4<List<AdCandidate>> callback);

    List<AdCandidate> buildItems();

    List<AdCandidate> sortItems(List<AdCandidate> items, Comparator<AdCandidate> comparator);

    List<AdCandidate> filterItems(List<AdCandidate> items);

    List<AdCandidate> assignRanks(List<AdCandidate> items);

    void setPositionConfig(PositionConfigBean config);

    void setLogInfo(String logTag, String logPrefix);
}
