/*
 * Holds a label and a timestamp set once in the constructor and read through getters. Each getter
 * also times its own field read and prints the elapsed milliseconds with a decoded message only
 * when that interval exceeds the fixed threshold.
 */
package unnamed;

public class TimedValue {
    private String label;
    private long timestamp;

    public TimedValue(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618650L + 5) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long result = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618650L + 5) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
