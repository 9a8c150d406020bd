/*
 * Turns a null string into an empty one.
 */
package unnamed;

public class StringUtils2 {

    /**
     * Returns the argument itself when it is non-null.
     */
    public static String nullToEmpty(String value) {
        long time = System.currentTimeMillis();
        if (value == null) {
            value = "";
        }

        time = System.currentTimeMillis() - time;
        if (time > 1705300618968L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }
}
