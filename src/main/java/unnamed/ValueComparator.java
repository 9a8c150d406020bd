/*
 * Orders AdInfo2 entries by price by passing both prices to the inherited compare2.
 */
package unnamed;

import java.util.Comparator;

/**
 * 缓存广告按价格从高到低
 */
public class ValueComparator extends DoubleComparator implements Comparator<AdInfo2> {
    @Override
    public int compare(AdInfo2 lhs, AdInfo2 rhs) {
        return compare2(lhs.price, rhs.price);
    }
}
