/*
 * Static-only utility that cannot be instantiated; execute hands the task unchanged to
 * HandlerUtils.postToMain.
 */
package unnamed;

/** Runs a task on the main thread (through HandlerUtils). */
public final class MainThreadExecutor {
    private MainThreadExecutor() {
    }

    public static void execute(Runnable task) {
        HandlerUtils.postToMain(task);
    }
}
