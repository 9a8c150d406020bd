/*
 * Holds an int code and a value of any type in public fields; the getters and setters read and
 * write those fields directly, and the constructors fill them as given.
 */
package unnamed;

public class ValueHolder<T> {
    public int code;
    public T value;

    /**
     * Leaves code at 0 and value at null, Java's field defaults.
     */
    public ValueHolder() {
    }

    public void setValue(T t) {
        // Times the assignment and prints only when the elapsed milliseconds exceed the fixed
        // bound.
        long startTime = System.currentTimeMillis();
        this.value = t;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618936L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int i = this.code;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618936L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public T getValue() {
        long startTime = System.currentTimeMillis();
        T t = this.value;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618936L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public void setCode(int i) {
        long startTime = System.currentTimeMillis();
        this.code = i;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618936L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ValueHolder(int i) {
        // Delegates with a null value, so only the code is set.
        this(i, null);
    }

    public ValueHolder(int i, T t) {
        this.code = i;
        this.value = t;
    }
}
