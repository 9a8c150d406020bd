// Stand-in for the primitive iterator types of a small stream library (Lightweight-Stream-API style), under the names the files use.
package unnamed;

import java.util.Iterator;

public class BaseIterators {

    /** An iterator of primitive doubles. */
    public abstract static class DoubleSource implements Iterator<Double> {
        public abstract double nextDouble();

        @Override
        public Double next() {
            return nextDouble();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }
}
