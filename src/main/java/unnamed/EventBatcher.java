/*
 * Buffers analytics events in a StatHandler and has them checked either when enough accumulate or
 * after a fixed delay. track hands each event to the queue, asks the queue to check it against the
 * batch limit, then arms a delayed run on an Android Handler. run clears the armed flag and asks
 * the queue to check everything. The flushScheduled flag is the state these methods share:
 * repeated calls post one delayed run rather than one each, and cancelScheduledFlush withdraws
 * that run.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventBatcher implements AdEventSink, Runnable, BatchFlusher {
    private static final int batchSize = 20;

    /**
     * 15 seconds, or 15000 ms, between arming the timer and run executing.
     */
    private static final long flushDelayMillis = TimeUnit.SECONDS.toMillis(15);
    /**
     * True from the moment a delayed run is posted until run starts. It is volatile so that the
     * reset made when the handler executes run is seen by threads calling scheduleFlush.
     */
    private volatile boolean flushScheduled;
    private final StatHandler queue;
    private Handler handler;


    /**
     * The queue receives this batcher as its second argument. The handler must exist before
     * scheduleFlush, which posts to it. Startup checks against a limit of 1, rather than the
     * batchSize that track uses, and then arms the first timer.
     */
    public EventBatcher(AdDataLoader adDataLoader) {
        this.queue = new StatHandler(adDataLoader, this);
        this.handler = StatUtils.createSimpleHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.queue.postFlush();
        this.queue.postCheckLimit(1);
        scheduleFlush(1);
    }


    /**
     * Removes the pending run and drops the handler only if a run is armed. flushScheduled is left
     * true, so later scheduleFlush calls return early and never touch the now null handler. If
     * nothing was armed, the handler is kept.
     */
    public void cancelScheduledFlush() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.flushScheduled) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(this);
                this.handler = null;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618898L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        if (this.flushScheduled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705300618898L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.flushScheduled = true;
        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        this.handler.postDelayed(this, flushDelayMillis);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1705300618898L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        this.queue.requestCheckAll();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618898L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void track(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        this.queue.postStat(str, jSONObject);
        this.queue.postCheckLimit(batchSize);
        scheduleFlush(3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618898L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds no limit check and arms no timer; it relies on a later track, flush or run for any
     * check.
     */
    public void addPayload(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        this.queue.enqueueJson(jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618898L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        this.flushScheduled = false;
        this.queue.requestCheckAll();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618898L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
