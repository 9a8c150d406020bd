/*
 * Detects whether a chain of AdLoader objects linked by getNextLoader loops, returning an adjacent
 * pair of loaders met inside the loop, or null when the chain ends. The timing check only adds a
 * log line above a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class LoaderCycleFinder {
    // Walks the loader chain with a slow and a fast pointer to find where it loops back.
    public static AdLoader[] findLoopPair(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null || adLoader.getNextLoader() == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed <= 1705300618791L) {
                return null;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // previous starts one link behind slow and advances with it, so previous.getNextLoader()
        // is slow at every check.
        AdLoader first = adLoader.getNextLoader();
        AdLoader fast = adLoader.getNextLoader().getNextLoader();
        AdLoader previous = adLoader;
        AdLoader slow = first;
        while (fast != null && fast.getNextLoader() != null) {
            // Either meeting condition yields a pair whose first loader's next is the second.
            // Trace: A→B→C→B gives slow=B, fast=C, and C's next is B, so {C, B}. For A→B→C→D→C,
            // one step gives slow=C, fast=C, so {B, C}.
            if (fast.getNextLoader() == slow || fast == slow) {
                if (fast.getNextLoader() != slow) {
                    AdLoader[] result = {previous, slow};
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed <= 1705300618791L) {
                        return result;
                    }
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return result;
                }
                AdLoader[] result = {fast, slow};
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed <= 1705300618791L) {
                    return result;
                }
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            previous = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed <= 1705300618791L) {
            return null;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
