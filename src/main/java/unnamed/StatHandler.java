/*
 * Stores statistics records in a Room table and uploads them in batches, doing all database work
 * in a handler callback. postStat and enqueueJson queue one Stat or a JSON batch for insertion,
 * postCheckLimit compares the stored row count with a threshold, and postFlush empties the table.
 * handleMessage wraps Room's invalidation runnable once, then dispatches on the message code. A
 * message that hits a locked database is re-sent with a growing delay. When the count reaches the
 * threshold, call runs flushStats in a transaction and StatUploader gets the removed rows.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.yao.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

@SuppressWarnings("all")
public final class StatHandler implements Handler.Callback, Callable {
    private final Handler handler;
    private final BatchFlusher listener;
    private final StatUploader statWriter;
    /**
     * Set only after the invalidation runnable has been wrapped, so a failed or skipped hook is
     * attempted again on the next message.
     */
    private volatile boolean trackerHooked = false;
    /**
     * Going by the dispatch code, 104 carries a single Stat, 102 a JSONObject batch, 103 an
     * Integer threshold and 101 no payload.
     */
    private static final int MSG_PARSE_JSON = 104;
    private static final int MSG_SAVE_STAT = 102;
    private static final int MSG_CHECK_LIMIT = 103;
    private static final int MSG_FLUSH = 101;

    public StatHandler(AdDataLoader plugin, BatchFlusher listener) {
        this.statWriter = new StatUploader(plugin);
        this.listener = listener;
        this.handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Runs on the handler's callback; database exceptions other than those caught here propagate
     * to handleMessage, which decides between retry and drop.
     */
    private void dispatchMessage(Message msg) {
        long start = System.currentTimeMillis();
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_PARSE_JSON: {
                // retryMessage replaces msg.obj with a PendingMessage, so every case unwraps it
                // before casting the real payload.
                Stat stat = payload instanceof PendingMessage
                        ? (Stat) ((PendingMessage) payload).payload
                        : (Stat) payload;
                try {
                    // A full disk drops this row here, but the log line below still runs; a locked
                    // database is not caught and reaches handleMessage for a retry.
                    StatDatabaseManager.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
            case MSG_SAVE_STAT: {
                JSONObject wrapped = payload instanceof PendingMessage
                        ? (JSONObject) ((PendingMessage) payload).payload
                        : (JSONObject) payload;
                List<Stat> stats = StatUtils.parseStats(wrapped);
                // A null or empty parse result inserts nothing and skips the log.
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseManager.getStatDao().insertAll(stats);
                    StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;
            }
            case MSG_CHECK_LIMIT: {
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The payload is an Integer boxed by postCheckLimit and unboxed by this cast.
                int threshold = payload instanceof PendingMessage
                        ? (int) ((PendingMessage) payload).payload
                        : (int) payload;
                // If count() throws, count stays 0, so neither the flush scheduling nor the upload
                // below happens.
                int count = 0;
                try {
                    count = StatDatabaseManager.getStatDao().count();
                } catch (Exception e) {
                    Logger.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // Any stored row schedules a flush, whether or not the threshold is reached.
                if (listener != null && count != 0) {
                    listener.scheduleFlush(2);
                }
                // With threshold 50, a count of 49 only schedules the flush; 50 uploads. A
                // threshold of 0 uploads whenever the table is non-empty.
                if (count != 0 && count >= threshold) {
                    AppConfig appConfig = ModuleRegistry.get(AppConfig.class);
                    if (appConfig.shouldSkipUpload()) {
                        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        try {
                            // runInTransaction calls call(), so reading and deleting the rows
                            // commit together; by the time upload receives them they are no longer
                            // in the table.
                            List<Stat> stats = (List<Stat>) StatDatabaseManager.getDatabase().runInTransaction(this);
                            statWriter.upload(stats);
                            StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case MSG_FLUSH: {
                // Removes all stored rows in addition to the clearAll step that flushStats also
                // runs.
                StatDatabaseManager.getStatDao().deleteAll();
                StatDatabaseManager.getStatDao().clearAll();
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Wraps Room's invalidation runnable so exceptions thrown by it are logged instead of crashing.
    private void hookInvalidationTracker() {
        long start = System.currentTimeMillis();
        if (trackerHooked) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseManager.getDatabase().getInvalidationTracker();
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Runnable runnable = (Runnable) field.get(tracker);
            // Without a runnable there is nothing to wrap, and trackerHooked stays false so the
            // next message tries again.
            if (runnable == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618899L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long childStart = System.currentTimeMillis();
                    try {
                        // Only Exception is caught; an Error thrown by Room's runnable still
                        // propagates.
                        runnable.run();
                    } catch (Exception e) {
                        Logger.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long childElapsed = System.currentTimeMillis() - childStart;
                    if (childElapsed > 1705300618898L) {
                        System.out.println(childElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            trackerHooked = true;
        } catch (Exception e) {
            // Reflection failures leave trackerHooked false, so the lookup repeats on each later
            // message.
            Logger.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Re-queues a message that failed because the database was locked.
    private void retryMessage(Message original, SQLiteDatabaseLockedException e) {
        long start = System.currentTimeMillis();
        Object payload = original.obj;
        // First failure: payload is raw, so it is wrapped with retryCount 1 and re-sent after 3000
        // ms. Second failure: count is 1, becomes 2, re-sent after 5000 ms. Third failure: count
        // is 2, so the exception is rethrown.
        if (payload instanceof PendingMessage) {
            PendingMessage pending = (PendingMessage) payload;
            if (pending.retryCount != 1) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618899L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrown from handleMessage's catch block, so it escapes handleMessage and is
                // not handled by its other catches.
                throw e;
            }
            pending.retryCount++;
            // An open transaction left by the failed attempt is ended before the message is queued
            // again.
            if (StatDatabaseManager.getDatabase().inTransaction()) {
                StatDatabaseManager.getDatabase().endTransaction();
            }
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(original, 0x1388);
        } else {
            PendingMessage pending = new PendingMessage();
            pending.retryCount = 1;
            pending.payload = payload;
            original.obj = pending;
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(original, 0xbb8L);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues code 102 with the object from getOptionalObject; parsing and insertion happen later
     * on the handler callback.
     */
    public void enqueueJson(JSONObject data) {
        long start = System.currentTimeMillis();
        JSONObject body = ParamsBuilder.getOptionalObject(data);
        Message message = handler.obtainMessage(MSG_SAVE_STAT, body);
        handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs as the Callable passed to runInTransaction, giving flushStats's read and delete one
     * transaction.
     */
    @Override
    public Object call() throws Exception {
        long start = System.currentTimeMillis();
        List<Stat> stats = flushStats();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Returns false in every case, which lets the Handler's own handleMessage run as well; a null
     * message does no work.
     */
    @Override
    public boolean handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        if (msg == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618898L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is sent because the message being handled is recycled by the looper once
            // dispatch returns.
            retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Calls clearAll, reads every stored Stat, then deletes those rows by sessionId. If getAll
     * throws, the empty list is returned without deleting anything.
     */
    public List<Stat> flushStats() throws Exception {
        long start = System.currentTimeMillis();
        StatDatabaseManager.getStatDao().clearAll();
        List<Stat> stats;
        try {
            stats = StatDatabaseManager.getStatDao().getAll();
        } catch (Exception e) {
            stats = new ArrayList<>();
            Logger.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> sessionIds = new ArrayList<>();
        if (stats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618899L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        // Rows with sessionIds a, b and c give deleteByIds the list [a, b, c] in the order getAll
        // returned them.
        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }
        StatDatabaseManager.getStatDao().deleteByIds(sessionIds);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * createStat runs on the caller's thread; only the insertion is deferred to the handler as
     * code 104.
     */
    public void postStat(String url, JSONObject body) {
        long start = System.currentTimeMillis();
        Stat stat = StatUtils.createStat(url, body);
        Message message = handler.obtainMessage(MSG_PARSE_JSON, stat);
        handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues code 101, which empties the table without uploading.
     */
    public void postFlush() {
        long start = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_FLUSH);
        handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boxes the limit as an Integer, read back by the cast in case 103.
     */
    public void postCheckLimit(int limit) {
        long start = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_CHECK_LIMIT, Integer.valueOf(limit));
        handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A limit of 0 makes any non-empty table upload, as traced in case 103.
     */
    public void requestCheckAll() {
        long start = System.currentTimeMillis();
        postCheckLimit(0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps a retried payload; the private constructor keeps creation inside StatHandler, where
     * retryMessage sets retryCount to 1.
     */
    public static class PendingMessage {
        private PendingMessage() {}
        public int retryCount;
        public Object payload;
    }
}
