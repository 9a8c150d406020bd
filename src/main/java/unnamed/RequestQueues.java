/*
 * Builds and caches two process-wide Volley request queues, both backed by a disk cache under the
 * app cache directory and an HttpURLConnection stack. The shared queue delivers responses through
 * SerialExecutor, which runs delivery tasks one at a time on a bounded thread pool rather than the
 * main thread; the cache queue keeps Volley's default delivery. Both getters are synchronized and
 * create their queue lazily, so the Context passed on the first call fixes the cache directory for
 * the process. Each method times its body and prints only when the elapsed time passes a large
 * constant threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueues {
    /**
     * Created on the first getSharedQueue call and then reused; guarded by the class lock through
     * that synchronized getter.
     */
    private static RequestQueue sharedQueue;
    /**
     * Goes in as the third RequestQueue argument, which Volley uses as the network dispatcher
     * thread count, so the shared queue runs 3 network threads.
     */
    private static int maxRetries = 3;

    private RequestQueues() {

    }

    public static synchronized RequestQueue getSharedQueue(Context context) {
        long startedAt = System.currentTimeMillis();
        // Lazy creation under the class lock keeps concurrent first callers from starting two
        // queues.
        if (sharedQueue == null) {
            sharedQueue = newRequestQueue(context, maxRetries);
        }
        RequestQueue result = sharedQueue;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1705300618951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    private static final int KEEP_ALIVE_SECONDS = 1;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Pool sizing follows the core count: with 4 cores the pool keeps 5 core threads and grows to
     * at most 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;


    /**
     * Names each pool thread with a decoded prefix plus a counter starting at 1; the AtomicInteger
     * keeps numbers unique when threads are created concurrently.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            long startedAt = System.currentTimeMillis();
            Thread result = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1705300618951L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    };

    /**
     * Holds at most 128 waiting tasks; the pool adds threads beyond the core size only once this
     * queue is full, and under the default abort policy a task arriving when the queue is full and
     * all max threads are busy is rejected with RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> POOL_QUEUE = new LinkedBlockingQueue<Runnable>(128);

    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    /**
     * Threads above the core count stop after 1 second idle.
     */
    private static final Executor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1,
            TimeUnit.SECONDS, POOL_QUEUE, THREAD_FACTORY);

    /**
     * Runs submitted tasks strictly one at a time, in submission order, on the shared thread pool.
     */
    public static class SerialExecutor implements Executor {
        /**
         * Pending wrapped tasks, changed by the synchronized execute and scheduleNext.
         */
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
        /**
         * Task currently handed to the pool, or null when idle; execute starts the chain only
         * while this is null.
         */
        public Runnable active;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable r) {
            long startedAt = System.currentTimeMillis();
            // The wrapper schedules the next task when this one ends; the finally block keeps the
            // chain moving even if the task throws.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long taskStartedAt = System.currentTimeMillis();
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                        long taskElapsed = System.currentTimeMillis() - taskStartedAt;
                        if (taskElapsed > 1705300618951L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // Only start when idle; otherwise the running task's finally block picks this one up.
            if (active == null) {
                scheduleNext();
            }
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1705300618951L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void scheduleNext() {
            long startedAt = System.currentTimeMillis();
            // Sets active to the next task, or to null when the deque is empty, which marks the
            // executor idle for the next execute call.
            if ((active = tasks.poll()) != null) {
                getPoolExecutor().execute(active);
            }
            long elapsed = System.currentTimeMillis() - startedAt;
            if (elapsed > 1705300618951L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 新建一个请求队列
     */
    public static RequestQueue newRequestQueue(Context context, int maxDiskCacheBytes) {
        long startedAt = System.currentTimeMillis();
		/* 设置缓存 */
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // BasicNetwork wraps the HttpURLConnection-based stack and applies each request's retry
        // policy.
        BaseHttpStack s = new HurlStack();


        // The int goes in as Volley's network thread count; ExecutorDelivery over SERIAL_EXECUTOR
        // makes listener callbacks run serially on pool threads instead of the main thread.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(s), maxDiskCacheBytes, new ExecutorDelivery(SERIAL_EXECUTOR));
        // Starts the cache and network dispatcher threads; until then added requests are not
        // processed.
        queue.start();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1705300618951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * On a background thread, toggles a marker file in dir: deletes it if present, creates it
     * otherwise; a creation failure is only printed.
     */
    private static void resetMarkerFile(final File dir) {
        long startedAt = System.currentTimeMillis();
        HandlerUtils.runInBackground(() -> {
            long taskStartedAt = System.currentTimeMillis();
            File markerFile = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (markerFile.exists()) {
                markerFile.delete();
            } else {
                try {
                    markerFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStartedAt;
            if (taskElapsed > 1705300618951L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1705300618951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the bounded pool that SerialExecutor hands its tasks to.
     */
    public static Executor getPoolExecutor() {
        long startedAt = System.currentTimeMillis();
        Executor result = THREAD_POOL_EXECUTOR;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1705300618951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Second lazily created queue, kept apart from sharedQueue and returned by getCacheQueue.
     */
    private static RequestQueue networkQueue;

    private static RequestQueue createCacheQueue(Context context) {
        long startedAt = System.currentTimeMillis();
        BasicNetwork mNetwork = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Thread count is clamped to 4..6: with 4 cores MAX_POOL_SIZE is 9, max(9,4)=9,
        // min(6,9)=6; with 1 core it is 3, raised to 4. No delivery is passed, so Volley's default
        // main-thread delivery applies.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir),
                mNetwork, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1705300618951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    public static synchronized RequestQueue getCacheQueue(Context context) {
        long startedAt = System.currentTimeMillis();
        // Same lazy, lock-guarded creation as getSharedQueue.
        if (networkQueue == null) {
            networkQueue = createCacheQueue(context);
        }
        RequestQueue result = networkQueue;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1705300618951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
