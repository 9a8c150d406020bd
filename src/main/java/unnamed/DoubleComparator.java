/*
 * Compares two doubles for a descending sort order, returning 0 when equal, -1 when the first is
 * larger and 1 otherwise, and prints its own elapsed time only when that time exceeds a fixed
 * threshold.
 */
package unnamed;

public class DoubleComparator {
    public int compare2(double lhs, double rhs) {
        long startTime = System.currentTimeMillis();
        if (lhs == rhs) {
            long elapsed = System.currentTimeMillis() - startTime ;
            if (elapsed > 1705300618441L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The larger value sorts first: compare2(3.0, 1.0) gives -1 and compare2(1.0, 3.0) gives
        // 1. If either value is NaN, both the equality test and the greater-than test are false,
        // so the result is 1.
        int result = lhs > rhs ? -1 : 1;
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1705300618441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
