/*
 * Spreads Runnables across two background HandlerThreads. Each task goes to whichever handler has
 * the fewest messages queued and not yet dispatched. startThreads must run before post,
 * postDelayed, execute or removeTask, because those read the handler slots it fills.
 * PendingMessageHandler counts its load itself: the count goes up when a message is sent and down
 * after the message is dispatched. pickLeastBusy reads that count on each submission.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerThreadPool {

    private static final int POOL_SIZE = 2;
    private static final String threadTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * The slots stay null until startThreads fills them.
     */
    private final PendingMessageHandler[] handlers = new PendingMessageHandler[2];

    // Handler that tracks how many messages are queued but not yet dispatched.
    public static class PendingMessageHandler extends Handler {

        private int pendingCount = 0;

        public static int getPendingCount(PendingMessageHandler pendingMessageHandler) {
            return pendingMessageHandler.pendingCount;
        }

        public PendingMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public boolean sendMessageAtTime(Message message, long uptimeMillis) {
            // Android routes post, postDelayed and sendMessage variants through sendMessageAtTime,
            // so every queued task is counted here.
            this.pendingCount++;
            return super.sendMessageAtTime(message, uptimeMillis);
        }

        @Override
        public void dispatchMessage(Message message) {
            super.dispatchMessage(message);
            // The count drops only after the message has run, so a task that is still running
            // still counts as load.
            this.pendingCount--;
        }
    }

    /**
     * Only a strictly smaller count replaces the current pick, so ties go to the earlier slot. For
     * example, counts [3, 1] pick slot 1, and counts [2, 2] pick slot 0.
     */
    private PendingMessageHandler pickLeastBusy() {
        PendingMessageHandler pendingMessageHandler = null;
        PendingMessageHandler[] pendingMessageHandlerArr = this.handlers;
        if (pendingMessageHandlerArr.length > 0) {
            PendingMessageHandler leastBusy = pendingMessageHandlerArr[0];
            for (PendingMessageHandler candidate : pendingMessageHandlerArr) {
                if (PendingMessageHandler.getPendingCount(candidate) < PendingMessageHandler.getPendingCount(
                    leastBusy)) {
                    leastBusy = candidate;
                }
            }
            pendingMessageHandler = leastBusy;
        }
        return pendingMessageHandler;
    }

    public void post(Runnable runnable) {
        execute(runnable, false);
    }

    /**
     * The runnable is removed from both handlers, because it may have been queued on either one.
     */
    public void removeTask(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        for (PendingMessageHandler pendingMessageHandler : this.handlers) {
            pendingMessageHandler.removeCallbacks(runnable);
        }
    }

    /**
     * The delayed task counts as pending from the moment it is posted. A long delay therefore
     * makes its handler look busy until the task runs.
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        PendingMessageHandler pendingMessageHandlerPickLeastBusy = pickLeastBusy();
        if (pendingMessageHandlerPickLeastBusy != null) {
            pendingMessageHandlerPickLeastBusy.postDelayed(runnable, delayMillis);
        }
    }

    public void startThreads() {
        for (int i = 0; i < 2; i++) {
            // Each thread name ends with its slot index, 0 or 1.
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[] {}, new byte[] {}) + i);
            handlerThread.start();
            // getLooper waits until the started thread has its Looper prepared, so the handler is
            // bound to a live looper.
            this.handlers[i] = new PendingMessageHandler(handlerThread.getLooper());
        }
    }

    // Runs inline when already on the chosen handler's thread, unless alwaysPost is set.
    public void execute(Runnable runnable, boolean alwaysPost) {
        if (runnable == null) {
            return;
        }
        PendingMessageHandler pendingMessageHandlerPickLeastBusy = pickLeastBusy();
        if (pendingMessageHandlerPickLeastBusy != null) {
            // Running inline on the handler's own thread avoids queuing behind the caller. Passing
            // alwaysPost true forces a queued run even then.
            if (Looper.myLooper() == pendingMessageHandlerPickLeastBusy.getLooper() && !alwaysPost) {
                runnable.run();
            } else {
                pendingMessageHandlerPickLeastBusy.post(runnable);
            }
        }
    }
}
