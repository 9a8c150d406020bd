/*
 * Static entry points that only forward to HandlerUtils: the background variants go to
 * runInBackground, and the main-thread variants go to runOnMain, postToMain, postToMainDelayed and
 * cancelMain. Several names share one target, so any alias has the same effect as its twin.
 */
package unnamed;

/** Static thread helpers of the SDK: main-thread work through HandlerUtils' main handler, background work on its worker. */
public class BackgroundExecutor3 {

    /**
     * The one-argument execute runs on the background worker, unlike the two-argument overload,
     * which targets the main thread.
     */
    public static void execute(Runnable runnable) {
        HandlerUtils.runInBackground(runnable);
    }

    /** Runs on the main thread: at once when already there, unless forcePost. */
    public static void execute(Runnable runnable, boolean forcePost) {
        HandlerUtils.runOnMain(runnable, forcePost);
    }

    public static void runTask(Runnable runnable, boolean forcePost) {
        HandlerUtils.runOnMain(runnable, forcePost);
    }

    /**
     * Passes forcePost as false, so on the main thread the runnable runs inline rather than being
     * queued.
     */
    public static void runOnMain(Runnable runnable) {
        HandlerUtils.runOnMain(runnable, false);
    }

    public static void post(Runnable runnable) {
        HandlerUtils.postToMain(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        HandlerUtils.postToMainDelayed(runnable, delayMs);
    }

    public static void runDelayed(Runnable runnable, long delayMs) {
        HandlerUtils.postToMainDelayed(runnable, delayMs);
    }

    /**
     * Cancels through HandlerUtils.cancelMain, the main-handler counterpart of post and
     * postDelayed.
     */
    public static void removeCallbacks(Runnable runnable) {
        HandlerUtils.cancelMain(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        HandlerUtils.runInBackground(runnable);
    }

    public static void runOnIo(Runnable runnable) {
        HandlerUtils.runInBackground(runnable);
    }
}
