/*
 * Keeps a persistent running total of usage time as a process-wide singleton. startTiming stamps
 * the uptime clock and schedules run on a private handler thread after 60 s. Each run credits a
 * full 60 s, persists it and restarts the timer, so a long session is saved in one-minute chunks.
 * pauseTiming, which stopTiming also uses, credits the leftover part and cancels the pending run.
 * totalTime adds the unsaved in-progress time to the stored total.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements TimingListener, Runnable {
    private static final String USAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int IDLE_TIMEOUT_MS = 60_000;

    private long startedAt;
    /**
     * Loaded once at construction. saveDuration adds to this in-memory sum and writes it back,
     * while totalTime reads the stored value instead.
     */
    private long totalUsage = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication())
            .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    private TimerHandler handler;

    public static class Holder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private Holder() { }

        public static UsageTimer get() {
            return INSTANCE;
        }
    }

    private UsageTimer() {
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }

    private void saveDuration(long elapsed) {
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        totalUsage += elapsed;
        prefs.putLong(USAGE_KEY, totalUsage);
        prefs.commit2();
    }

    public static UsageTimer getInstance() {
        return Holder.get();
    }

    @Override
    public void pauseTiming() {
        if (startedAt != 0) {
            long current = SystemClock.uptimeMillis();
            long elapsed = current - startedAt;
            startedAt = 0;
            // Elapsed is normally under 60 s because run resets the start every minute; for
            // example, starting at uptime 1000 and pausing at 31000 saves 30000.
            if (elapsed < IDLE_TIMEOUT_MS) {
                saveDuration(elapsed);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void startTiming() {
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(this, IDLE_TIMEOUT_MS);
    }

    @Override
    public void run() {
        startedAt = 0;
        saveDuration(IDLE_TIMEOUT_MS);
        startTiming();
    }

    @Override
    public void resumeTiming() {
        startTiming();
    }

    public long totalTime() {
        long elapsed = startedAt != 0 ? SystemClock.uptimeMillis() - startedAt : 0;
        SharedPrefStore prefs = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
        return prefs.getLong(USAGE_KEY, 0L) + elapsed;
    }

    @Override
    public void stopTiming() {
        pauseTiming();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }
}
