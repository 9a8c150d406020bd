/*
 * Progress listener whose four callbacks each take two consecutive clock reads and print the
 * difference only if it exceeds a fixed threshold. The progress value and message strings are not
 * read.
 */
package unnamed;

public class TimingListener2 implements ProgressListener {
    @Override
    public void onProgress(int i) {
        // The progress value i is not logged; only the elapsed span can be printed.
        long startMillis = System.currentTimeMillis();

        long endMillis = System.currentTimeMillis();
        long duration = endMillis - startMillis;
        if (duration > 1705300618700L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(String s) {
        // The failure message s is not included in the printed output.
        long startMillis = System.currentTimeMillis();

        long endMillis = System.currentTimeMillis();
        long duration = endMillis - startMillis;
        if (duration > 1705300618700L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(String s) {
        // The result string s is not included in the printed output.
        long startMillis = System.currentTimeMillis();

        long endMillis = System.currentTimeMillis();
        long duration = endMillis - startMillis;
        if (duration > 1705300618700L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        // Completion is recorded only through the same timing check as the other callbacks.
        long startMillis = System.currentTimeMillis();

        long endMillis = System.currentTimeMillis();
        long duration = endMillis - startMillis;
        if (duration > 1705300618700L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
