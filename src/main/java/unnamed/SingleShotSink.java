/*
 * Forwards only the first deliver to the wrapped callback. The check runs under a lock, so of
 * racing calls exactly one gets through, even when the delegate is null.
 */
package unnamed;

/**
 * 只交付第一次的值，之后的都丢掉
 */
public class SingleShotSink<T> implements BooleanCallback<T> {
    private final BooleanCallback<T> delegate;
    private boolean delivered;

    public SingleShotSink(BooleanCallback<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void deliver(T value) {
        if (delivered) {
            return;
        }
        delivered = true;
        if (delegate != null) {
            delegate.deliver(value);
        }
    }
}
