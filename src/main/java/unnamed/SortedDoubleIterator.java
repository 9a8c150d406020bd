/*
 * Yields every value of a double source in ascending order, reading and sorting the whole source
 * once and then handing out one element per advance call.
 */
package unnamed;

import java.util.Arrays;

public class SortedDoubleIterator extends LazyIterators.AbstractDoubleIterator {

    private final BaseIterators.DoubleSource source;
    private double[] sortedValues;
    private int index;

    public SortedDoubleIterator(BaseIterators.DoubleSource source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public void advance() {
        // The source is read and sorted only while initialized is false; for example, values 3, 1,
        // 2 come out as 1, 2, 3, and an empty source sets hasNext to false on the first call.
        if (!initialized) {
            this.sortedValues = DoubleArrayReader.read(source);
            Arrays.sort(sortedValues);
        }
        hasNext = index < sortedValues.length;
        if (hasNext) {
            next = sortedValues[index++];
        }
    }
}
