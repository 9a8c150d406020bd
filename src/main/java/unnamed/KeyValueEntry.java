/*
 * Holds a mutable name/value pair of strings. Each accessor takes a System.currentTimeMillis
 * reading before and after touching its field and prints the difference with a decoded suffix only
 * when it exceeds a fixed threshold.
 */
package unnamed;

public class KeyValueEntry {

    /**
     * Both fields start as "", but the constructor overwrites them with whatever it is given,
     * including null.
     */
    private String name = "";
    private String value = "";

    public KeyValueEntry(String key, String val) {
        this.name = key;
        this.value = val;
    }

    public void setValue(String value) {
        long startTime = System.currentTimeMillis();
        this.value = value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        // Both readings bracket a single field assignment, and the print runs only when their
        // difference exceeds the constant.
        if (elapsedTime > 1705300618701L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String str = this.name;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1705300618701L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String str = this.value;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1705300618701L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1705300618701L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
