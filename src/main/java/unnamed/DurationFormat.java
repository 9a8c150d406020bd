/*
 * Splits a millisecond span into days, hours, minutes and seconds and joins them with decoded
 * separator strings.
 */
package unnamed;

import java.util.Date;

public class DurationFormat {

    private DurationFormat() {
    }

    public static String between(Date start, Date end) {
        return formatMillis(end.getTime() - start.getTime());
    }

    public static String formatMillis(long millis) {
        // Example: 90061000 ms gives 1, 1, 1, 1. A negative span, such as end before start, yields
        // negative or zero parts, because Java division truncates toward zero.
        long days = millis / (1000 * 60 * 60 * 24);
        long hours = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;

        return days + StringDecoder.decode(new byte[0], new byte[0]) + hours + StringDecoder.decode(new byte[0], new byte[0])
               + minutes + StringDecoder.decode(new byte[0], new byte[0]) + seconds + StringDecoder.decode(new byte[0], new byte[0]);
    }
}
