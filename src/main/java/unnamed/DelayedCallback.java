/*
 * Wraps a BooleanCallback so that a preset value reaches the delegate on the main thread after
 * delayMillis, unless deliver is called first. deliver cancels the pending task and forwards its
 * own value, and only the timed path then runs onComplete. Nothing stops deliver from being called
 * more than once, and each call forwards again.
 */
package unnamed;

public class DelayedCallback<T> implements BooleanCallback<T> {

    private final BooleanCallback<T> delegate;
    private final Runnable postedTask;
    private Runnable onComplete;

    public DelayedCallback(BooleanCallback<T> delegate, int delayMillis, T value) {
        this.delegate = delegate;
        // The lambda is kept in a field so that the very same Runnable instance can later be
        // passed to cancelMain.
        this.postedTask = () -> dispatchResult(value);
        // The timer starts in the constructor, so setOnComplete must be called before it fires for
        // onComplete to run.
        HandlerUtils.postToMainDelayed(postedTask, delayMillis);
    }

    private void dispatchResult(Object value) {
        long startTimeMillis = System.currentTimeMillis();
        // Goes through deliver, which cancels the task that is already running (a no-op) and
        // forwards the value.
        deliver((T) value);
        if (onComplete != null) {
            onComplete.run();
        }
        long currentTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (currentTimeMillis > 1705300618683L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliver(T value) {
        long startTimeMillis = System.currentTimeMillis();
        HandlerUtils.cancelMain(postedTask);
        if (delegate != null) {
            delegate.deliver(value);
        }
        long currentTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (currentTimeMillis > 1705300618683L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Setter for onComplete
    public void setOnComplete(Runnable onComplete) {
        long startTimeMillis = System.currentTimeMillis();
        this.onComplete = onComplete;
        long currentTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (currentTimeMillis > 1705300618683L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
