package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerUtils {

    private static HandlerThread workerThread;
    private static Handler workerHandler;
    private static Handler mainHandler;

    /**
     * Execute the task in a thread pool.
     *
     * @param runnable Executable task.
     */
    public static void runInBackground(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        TaskExecutor.executeAsync(runnable);
    }

    /**
     * 将 Runnable 放到 worker 线程中延时运行.
     *
     * @param runnable The Runnable that will be executed.
     * @param delayMs  The delay (in milliseconds) until the Runnable will be executed.
     */
    public static void postToWorkerDelayed(Runnable runnable, long delayMs) {
        if (runnable == null) {
            return;
        }
        initWorker();
        workerHandler.postDelayed(runnable, delayMs);
    }

    /**
     * 取消指定任务执行.
     */
    public static void cancelWorker(Runnable runnable) {
        if (runnable != null && workerHandler != null) {
            workerHandler.removeCallbacks(runnable);
        }
    }

    /**
     * 将 Runnable 放到主线程中运行.
     */
    public static void postToMain(Runnable runnable) {
        runOnMain(runnable, true);
    }

    /**
     * 将 Runnable 放到主线程中延时运行.
     *
     * @param runnable The Runnable that will be executed.
     * @param delayMs  The delay (in milliseconds) until the Runnable will be executed.
     */
    public static void postToMainDelayed(Runnable runnable, long delayMs) {
        if (runnable == null) {
            return;
        }
        initMain();
        mainHandler.postDelayed(runnable, delayMs);
    }

    /**
     * 取消指定任务执行.
     */
    public static void cancelMain(Runnable runnable) {
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Execute a task on main thread
     *
     * @param forcePost True  - Always call post(Runnable).
     *                  False - Run the runnable directly if current thread is the main thread.
     */
    public static void runOnMain(final Runnable runnable, boolean forcePost) {
        if (runnable == null) {
            return;
        }
        initMain();
        if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }

    }

    private static void initWorker() {
        if (workerHandler == null) {
            synchronized (HandlerUtils.class) {
                if (workerHandler == null) {
                    workerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    workerThread.start();
                    workerHandler = new Handler(workerThread.getLooper());
                }
            }
        }
    }

    private static synchronized void initMain() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }
}
