/*
 * Gives static entry points that forward their arguments unchanged to the EventDispatcher
 * singleton. It keeps no state of its own, so call order and threading follow EventDispatcher.
 */
package unnamed;

import java.util.List;

public class StatsFacade {

    /**
     * Passes the three ints and the list to dispatchConfig.
     */
    public static void reportMetrics(int first, int second, int third, List<String> values) {
        long time = System.currentTimeMillis();
        EventDispatcher.getInstance().dispatchConfig(first, second, third, values);
        time = System.currentTimeMillis() - time;
        if (time > 1705300618572L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns whatever queryFirst returns for these strings and flags.
     */
    public static int queryStatus(String first, String second, String third, boolean firstFlag, boolean secondFlag) {
        long time = System.currentTimeMillis();
        int status = EventDispatcher.getInstance().queryFirst(first, second, third, firstFlag, secondFlag);
        time = System.currentTimeMillis() - time;
        if (time > 1705300618572L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return status;
    }

    /**
     * Hands the strings, the int and the extra text to broadcastEvent.
     */
    public static void logEvent(String first, String second, String third, int value, String extra) {
        long time = System.currentTimeMillis();
        EventDispatcher.getInstance().broadcastEvent(first, second, third, value, extra);
        time = System.currentTimeMillis() - time;
        if (time > 1705300618572L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Forwards to dispatchUpdate, the only dispatcher call made here.
     */
    public static void removeEntry(String first, String second, String third) {
        long time = System.currentTimeMillis();
        EventDispatcher.getInstance().dispatchUpdate(first, second, third);

        time = System.currentTimeMillis() - time;
        if (time > 1705300618572L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
