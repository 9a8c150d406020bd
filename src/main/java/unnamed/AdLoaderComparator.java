/*
 * Orders ad loaders by their eCPM, handing the two prices to the inherited compare2, so the
 * direction of the order is whatever compare2 gives for two doubles. The untyped compare casts
 * both arguments and delegates to compareLoaders, so collections sorted with this comparator must
 * hold only AdLoader elements.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {
    public int compareLoaders(AdLoader loaderA, AdLoader loaderB) {
        long methodStartTime = System.currentTimeMillis();
        double priceB = -1.0d;
        // A null loader is given the price -1.0 so it can still be compared without a
        // NullPointerException.
        double priceA = loaderA != null ? loaderA.getEcpm() : -1.0d;
        if (loaderB != null) {
            priceB = loaderB.getEcpm();
        }
        // The same reference on both sides, including two nulls, returns 0 before any price is
        // read.
        if (loaderA == loaderB) {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1705300618441L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

                }));
            }
            return 0;
        }
        int result = compare2(priceA, priceB);
        long methodEndTime2 = System.currentTimeMillis();
        if (methodEndTime2 - methodStartTime > 1705300618441L) {
            System.out.println((methodEndTime2 - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

            }));
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        long methodStartTime = System.currentTimeMillis();
        // A ClassCastException is thrown here if either element is not an AdLoader.
        int result = compareLoaders((AdLoader) o1, (AdLoader) o2);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1705300618441L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

            }));
        }
        return result;
    }
}
