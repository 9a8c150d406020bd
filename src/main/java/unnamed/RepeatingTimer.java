/*
 * Posts a tick to the main looper that runs the task and then re-posts itself one period later, so
 * runs repeat without end. Every public method first removes any pending tick, so at most one is
 * queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs a task after a first delay and then once every period, on the main thread. */
public class RepeatingTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
            // The next run is posted only after the task returns, so with a 1000 ms period and a
            // 200 ms task, runs start about 1200 ms apart.
            handler.postDelayed(this, period);
        }
    };
    private Runnable task;
    private long period;

    public void schedule(Runnable task, long delay, long period) {
        this.task = task;
        this.period = period;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
    }

    /** Runs the task now; the next run comes a period later. */
    public void runTask() {
        handler.removeCallbacks(tick);
        // Runs on the calling thread and needs schedule to have set the task first.
        tick.run();
    }

    /** Starts a new period from now. */
    public void scheduleNext() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, period);
    }
}
