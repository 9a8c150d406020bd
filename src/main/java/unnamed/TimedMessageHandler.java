/*
 * Wraps another Handler: each message is forwarded to it, any exception it throws is printed
 * rather than propagated, and handling time above a fixed threshold is printed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TimedMessageHandler extends Handler {
    private Handler delegate;

    public TimedMessageHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
        long s = System.currentTimeMillis();

        try {
            // handleMessage is called directly, so the delegate's dispatch callbacks are skipped.
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Print the handling time when it exceeds the threshold
        long delta = System.currentTimeMillis() - s;
        if (delta > 1705300618975L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
