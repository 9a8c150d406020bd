/*
 * Wraps one boolean that is fixed at construction, so getFlag returns the same value for the whole
 * life of each instance.
 */
package unnamed;

public class FlagHolder {
    private final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        long startTime = System.currentTimeMillis();
        boolean value = flag;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1705300618444L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }
}
