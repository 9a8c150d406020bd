/*
 * Orders AdCacheEntry objects by their loader's score, highest first.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {

    @Override
    public int compare(Object o, Object o1) {
        // The raw Comparator casts blindly, so any other element type throws ClassCastException.
        return compareByScore((AdCacheEntry) o, (AdCacheEntry) o1);
    }

    // Sorts entries by descending score
    public int compareByScore(AdCacheEntry a, AdCacheEntry b) {
        double scoreA = a.loader.getScore();
        // Passing b first reverses the order. For scores 2.0 and 5.0 the result is positive, so
        // the 5.0 entry sorts ahead.
        int compareResult = Double.compare(b.loader.getScore(), scoreA);
        return compareResult;
    }
}
