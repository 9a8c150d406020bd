// Stand-in for the lazy primitive iterators of a small stream library (Lightweight-Stream-API style), under the names the files use.
package unnamed;

import java.util.NoSuchElementException;

public class LazyIterators {

    /** A double iterator whose subclass computes the next value in advance(), setting hasNext and next. */
    public abstract static class AbstractDoubleIterator extends BaseIterators.DoubleSource {
        protected double next;
        protected boolean hasNext;
        protected boolean initialized;

        public abstract void advance();

        @Override
        public boolean hasNext() {
            if (!initialized) {
                advance();
                initialized = true;
            }
            return hasNext;
        }

        @Override
        public double nextDouble() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            double value = next;
            advance();
            return value;
        }
    }
}
