/*
 * Keeps one process-wide gate that defers Runnables while any blocking key is registered and runs
 * them once the last key is removed, plus an enabled flag whose changes are pushed to registered
 * listeners. Key changes and gated runs reach the private methods only through tasks submitted to
 * BackgroundExecutor3 by the public Async methods. All three lists are CopyOnWriteArrayList, so
 * iterating them does not conflict with other threads adding entries.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DependencyGate {
    private boolean enabled;
    private final List<Runnable> pendingActions = new CopyOnWriteArrayList();
    private final List<String> blockingKeys = new CopyOnWriteArrayList();
    private final List<ResultCallback3<Boolean>> stateListeners = new CopyOnWriteArrayList();

    /**
     * The JVM initializes this holder once, on first access, so the single instance is created
     * lazily without explicit locking.
     */
    public static class InstanceHolder {
        private static final DependencyGate instance = new DependencyGate();

        private InstanceHolder() {
        }

        public static DependencyGate getInstance() {
            return instance;
        }
    }

    /**
     * Pending actions are flushed whenever the list is empty after the removal, even if the key
     * was never present; they run on the calling thread in queue order and are then cleared.
     */
    private void removeBlockingKey(String str) {
        this.blockingKeys.remove(str);
        if (this.blockingKeys.isEmpty()) {
            for (Runnable runnable : this.pendingActions) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                runnable.run();
            }
            this.pendingActions.clear();
        }
    }

    public static DependencyGate getInstance() {
        return InstanceHolder.getInstance();
    }

    private void addBlockingKey(String str) {
        if (str != null) {
            if (this.blockingKeys.contains(str)) {
                return;
            }
            this.blockingKeys.add(str);
        }
    }

    /**
     * An action runs at once when nothing blocks or when its own key is among the blockers; only
     * actions under other keys wait. Example: with blockers [a], runWhenUnblocked(a, r) runs r
     * now, while runWhenUnblocked(b, r) queues r until a is removed.
     */
    private void runWhenUnblocked(String str, Runnable runnable) {
        if (!this.blockingKeys.isEmpty() && !this.blockingKeys.contains(str)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
            this.pendingActions.add(runnable);
            return;
        }
        runnable.run();
    }

    public void addBlockingKeyAsync(String str) {
        BackgroundExecutor3.runTask(() -> addBlockingKey(str), false);
    }

    /**
     * Every listener is notified on each call, even when the value is unchanged.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (ResultCallback3<Boolean> listener : this.stateListeners) {
            listener.onResult(Boolean.valueOf(this.enabled));
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void removeStateListener(ResultCallback3<Boolean> listener) {
        if (listener != null) {
            this.stateListeners.remove(listener);
        }
    }

    public void removeBlockingKeyAsync(String str) {
        BackgroundExecutor3.runTask(() -> {
            removeBlockingKey(str);
        }, false);
    }

    public void addStateListener(ResultCallback3<Boolean> listener) {
        if (listener != null) {
            this.stateListeners.add(listener);
        }
    }

    public void runWhenUnblockedAsync(String str, Runnable runnable) {
        BackgroundExecutor3.runTask(() -> {
            runWhenUnblocked(str, runnable);
        }, false);
    }

    private DependencyGate() {
    }
}
