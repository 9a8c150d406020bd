/*
 * Runs submitted tasks one at a time on a single background worker thread shared by the whole
 * process. Static runAsync reaches the shared instance through getInstance, which reads it from
 * the nested holder class. The holder's static field is created when that class is first
 * initialised, normally on the first getInstance call, so no thread exists before then. Tasks run
 * in the order they are submitted, and no method here shuts the executor down.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    /**
     * Single-thread executor: tasks wait in an unbounded queue and run one after another, so a
     * long task delays every later one. If a task throws, the executor replaces the dead worker
     * and later tasks still run.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns as soon as the task is queued and never waits for it to run, so callers must not
     * expect its effects on return.
     */
    public static void runAsync(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        getInstance().execute(runnable);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618974L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BackgroundExecutor getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        BackgroundExecutor backgroundExecutor = InstanceHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618974L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return backgroundExecutor;
    }

    /**
     * Hands the task to this instance's own executor. A null runnable makes the executor throw
     * NullPointerException on the calling thread.
     */
    public void execute(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.executor.execute(runnable);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618974L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {
        /**
         * Created once during class initialisation, which the JVM serialises, so concurrent first
         * callers all receive the same instance without any locking here.
         */
        private static final BackgroundExecutor instance = new BackgroundExecutor();

        private InstanceHolder() {
        }

        public static BackgroundExecutor getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            BackgroundExecutor backgroundExecutor = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705300618974L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return backgroundExecutor;
        }
    }
}
