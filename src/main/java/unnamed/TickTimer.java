/*
 * Counts elapsed time toward a fixed duration, calling onTick on interval boundaries and onFinish
 * once the total reaches duration. Time accumulates in elapsedMillis as
 * SystemClock.elapsedRealtime() deltas from startRealtime, which each step that adds time moves to
 * now. resume() starts counting, pause() banks time and cancels the pending tick, flushElapsed()
 * reports the total early, and reset() zeroes the count. Public mutators and the tick handler all
 * lock the timer instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class TickTimer {
    private static final int MSG_TICK = 1;

    private final long duration;
    private final long interval;
    private long startRealtime;
    private long elapsedMillis = 0;

    private boolean paused = false;

    public TickTimer(long duration, long interval) {
        this.duration = duration;
        this.interval = interval;
    }

    public abstract void onTick(long elapsedMillis);

    public abstract void onFinish(long elapsedMillis);

    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so ticks and callbacks
     * run there.
     */
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (TickTimer.this) {
                if (!paused) {
                    long lastStartRealtime = startRealtime;
                    startRealtime = SystemClock.elapsedRealtime();
                    elapsedMillis += (startRealtime - lastStartRealtime);

                    if (duration <= elapsedMillis) {
                        onFinish(elapsedMillis);
                    } else {
                        onTick(elapsedMillis);
                        // 计算下一次延迟
                        long delay = duration - elapsedMillis;
                        // 对齐到下一个间隔点
                        if (delay > interval) {
                            // Aims at the next multiple of interval: with interval 1000, elapsed
                            // 2300 and 5 ms spent in onTick, 1000 - 5 - 300 gives 695, landing
                            // near elapsed 3000.
                            delay = startRealtime + interval - SystemClock.elapsedRealtime() - elapsedMillis % interval;
                        }
                        // delay为负的情况 纠正之
                        while (delay < 0) {
                            // A negative delay means onTick overran the boundary; adding whole
                            // intervals moves to the next boundary ahead, e.g. -150 becomes 850
                            // for interval 1000.
                            delay += interval;
                        }
                        sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                    }
                }
            }
        }
    };

    /**
     * Pending ticks and startRealtime are left as they are, so a running timer keeps ticking and
     * adds time since the last update onto zero.
     */
    public synchronized void reset() {
        elapsedMillis = 0;
        paused = false;
    }

    public synchronized TickTimer flushElapsed() {
        boolean running = tickHandler.hasMessages(MSG_TICK);
        tickHandler.removeMessages(MSG_TICK);
        long lastStartRealtime = startRealtime;
        startRealtime = SystemClock.elapsedRealtime();
        elapsedMillis += (startRealtime - lastStartRealtime);
        onTick(elapsedMillis);
        // With duration 5000, elapsed 2300 and interval 1000, the next tick comes after min(2700,
        // 700) = 700 ms.
        if (running) {
            // 重新安排下一次: 下一个间隔点或结束时
            tickHandler.sendMessageDelayed(tickHandler.obtainMessage(MSG_TICK),
                    Math.min(duration - elapsedMillis, interval - elapsedMillis % interval));
        }
        return this;
    }

    /**
     * Resetting startRealtime to now keeps paused time out of the count; the message is sent
     * without delay, so onTick fires at once with the current total.
     */
    public synchronized TickTimer resume() {
        paused = false;
        if (duration <= elapsedMillis) {
            // 说明时间已经用完 直接 finish
            onFinish(elapsedMillis);
        } else {
            startRealtime = SystemClock.elapsedRealtime();
            tickHandler.sendMessage(tickHandler.obtainMessage(MSG_TICK));
        }
        return this;
    }

    public final synchronized long getCurrentElapsed() {
        long currentElapsedMills = paused ? elapsedMillis : elapsedMillis + (SystemClock.elapsedRealtime() - startRealtime);
        return currentElapsedMills;
    }

    public synchronized void pause() {
        // Only a timer with a tick queued has unbanked time, so pausing while already paused adds
        // nothing.
        if (tickHandler.hasMessages(MSG_TICK)) {
            // 计入上次 tick 到暂停之间的时间
            long lastStartRealtime = startRealtime;
            startRealtime = SystemClock.elapsedRealtime();
            elapsedMillis += (startRealtime - lastStartRealtime);
        }
        paused = true;
        tickHandler.removeMessages(MSG_TICK);
    }
}
