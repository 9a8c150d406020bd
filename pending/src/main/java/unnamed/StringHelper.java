/*
 * Passes the input string to StringConverter.convert and returns that result unchanged, timing the
 * call around it.
 */
package unnamed;

public class StringHelper {
    public static String convert(String input) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = StringConverter.convert(input);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618907L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
