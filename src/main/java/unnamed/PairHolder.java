/*
 * Mutable holder pairing an int value with a String name, with getters, setters and a toString. It
 * uses no synchronization, so sharing one across threads needs outside locking.
 */
package unnamed;

public class PairHolder {
    private int value;
    private String name;

    /**
     * Leaves value at 0 and name null until the setters run, so toString then shows 0 and the text
     * null.
     */
    public PairHolder() {
    }

    public void setValue(int value) {
        long _sid_start = System.currentTimeMillis();
        this.value = value;
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618675L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public String getName() {
        long _sid_start = System.currentTimeMillis();
        String _sid_ret = name;
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618675L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return _sid_ret;
    }

    public int getValue() {
        long _sid_start = System.currentTimeMillis();
        int _sid_ret = value;
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618675L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return _sid_ret;
    }

    public void setName(String name) {
        long _sid_start = System.currentTimeMillis();
        this.name = name;
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618675L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String toString() {
        long _sid_start = System.currentTimeMillis();
        // Joins a decoded label, value, a second decoded label, name and a closing "'}"; a null
        // name appears as the text null.
        String _sid_ret = StringDecoder.decode(new byte[0], new byte[0]) + value + StringDecoder.decode(new byte[0], new byte[0]) + name + "'}";
        long _sid_elapsed = System.currentTimeMillis() - _sid_start;
        if (_sid_elapsed > 1705300618675L) {
            System.out.println(_sid_elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return _sid_ret;
    }

    /**
     * Sets both fields directly without going through the setters.
     */
    public PairHolder(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
