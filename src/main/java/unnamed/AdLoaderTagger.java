/*
 * Stamps each loader of one position with that position's id and a running sort index, numbered in
 * the order the loaders are tagged.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 给一个广告位的加载器记上广告位，并按创建顺序编号
 */
public class AdLoaderTagger {
    private final String positionId;
    /**
     * Shared by every chain this instance tags, so the index keeps climbing: tagging a chain of 2
     * loaders and then one of 3 gives indexes 0 to 4.
     */
    private int index;

    public AdLoaderTagger(String positionId) {
        this.positionId = positionId;
    }

    /** 给一条链上的所有加载器打标签 */
    public void tagChain(AdChainNode chain, String positionId) {
        if (chain == null) {
            return;
        }
        // Follows getNext from the head until null, so loaders are tagged in link order.
        for (AdLoader loader = chain.head; loader != null; loader = loader.getNext()) {
            tagLoader(loader);
        }
    }

    public void tagLoader(AdLoader loader) {
        // A null loader is skipped before the increment, so it uses up no index.
        if (loader == null) {
            return;
        }
        loader.getStatistics().setPlacementId(positionId);
        loader.sortIndex = index++;
    }
}
