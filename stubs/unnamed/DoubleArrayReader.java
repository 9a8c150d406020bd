// Stand-in for a small stream library's "iterator to array" operator, under the name the files use.
package unnamed;

import java.util.Arrays;

public class DoubleArrayReader {

    /** Reads the rest of the source into an array. */
    public static double[] read(BaseIterators.DoubleSource source) {
        double[] values = new double[16];
        int size = 0;
        while (source.hasNext()) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = source.nextDouble();
        }
        return Arrays.copyOf(values, size);
    }
}
