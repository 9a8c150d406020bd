/*
 * Provides one process-wide task executor that is built lazily at two levels. getInstance returns
 * the singleton manager, and getExecutor builds one TaskExecutor sized from the CPU count.
 * TaskExecutor creates its ThreadPoolExecutor only on the first execute. Every pool thread comes
 * from one shared factory that names threads with a prefix and a rising counter. Each public
 * method also times itself and prints when the elapsed time passes a constant.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理
 */
public class ThreadPoolManager {
    // 线程工厂
    private static final ThreadFactory threadFactory = new ThreadFactory() {

        // Starts at 1 and is shared by every pool using this factory, so thread numbers are never
        // reused in the process.
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            long startTime = System.currentTimeMillis();

            // getAndIncrement numbers threads 1, 2, 3 and so on, with no gaps or repeats, even
            // when threads are created concurrently.
            Thread result = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618975L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    };

    /**
     * 同步锁
     */
    private final Byte[] lock = new Byte[0];

    // 单例
    private static volatile ThreadPoolManager instance;

    // 单个 executor
    private volatile TaskExecutor executor;

    /**
     * Private, so getInstance is the only place a manager is made.
     */
    private ThreadPoolManager() {
        // 无需操作
    }

    /**
     * 获取 ThreadPoolManager 单例
     *
     * @return ThreadPoolManager
     */
    public static ThreadPoolManager getInstance() {
        long startTime = System.currentTimeMillis();

        // Double-checked locking on the volatile instance field: there is no lock after the first
        // creation, and racing first calls still create only one manager.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }

        ThreadPoolManager result = instance;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ThreadFactory getThreadFactory() {
        long startTime = System.currentTimeMillis();

        ThreadFactory result = threadFactory;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sizes the pool from the CPU count: 4 CPUs give 5 core threads, 9 maximum threads and a
     * 30-second keep-alive for the extra threads.
     */
    public TaskExecutor getExecutor() {
        long startTime = System.currentTimeMillis();

        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    int cpuCount = DeviceInfo2.getCpuCount();

                    executor = new TaskExecutor(
                            cpuCount + 1,  // 核心线程数（CPU核心数 + 1）
                            cpuCount * 2 + 1, // 最大线程数（CPU核心数 * 2 + 1）
                            30000L  // 非核心线程存活时间（30 秒）
                    );
                }
            }
        }

        TaskExecutor result = executor;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 线程池任务执行器
     */
    public static class TaskExecutor {

        // 核心线程数
        private int corePoolSize;
        // 最大线程数
        private int maxPoolSize;
        // 线程存活时间
        private long keepAliveTime;

        /**
         * Built on the first execute; every read and write happens inside the synchronized
         * methods.
         */
        private volatile ThreadPoolExecutor threadPool;

        /**
         * Only stores the settings; no threads or queue exist until execute runs.
         */
        public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * synchronized, so the pool is created only once. The pool fills its core threads first,
         * then the 128-slot queue, then adds threads up to the maximum. After that,
         * DiscardOldestPolicy drops the oldest queued task to make room. With 4 CPUs, that happens
         * after 5 busy threads, 128 queued tasks and 4 more threads.
         */
        public synchronized void execute(Runnable runnable) {
            long startTime = System.currentTimeMillis();

            if (threadPool == null) {

                threadPool = new ThreadPoolExecutor(
                        corePoolSize,
                        maxPoolSize,
                        keepAliveTime,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(128),
                        getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }

            threadPool.execute(runnable);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618975L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Removes a task only while it is still queued; running tasks are unaffected. A null task,
         * or a pool that hasn't been created, is a no-op.
         */
        public synchronized void remove(Runnable runnable) {
            long startTime = System.currentTimeMillis();

            if (null != runnable && null != threadPool) {
                if (!threadPool.isShutdown() && !threadPool.isTerminated()) {
                    threadPool.remove(runnable);
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618975L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
