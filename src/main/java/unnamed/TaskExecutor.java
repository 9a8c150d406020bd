/*
 * Runs Runnables on one cached thread pool shared by the whole process, created when
 * InstanceHolder is first loaded. executeAsync and getInstance both go through InstanceHolder.get,
 * so every caller uses the same pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务执行器类，使用单例模式实现。
 */
public class TaskExecutor {
    // 使用静态内部类InstanceHolder持有Singleton的唯一实例
    // 这样在多线程环境下也能保证单例的唯一性
    public static class InstanceHolder {
        // 使用私有的构造函数TaskExecutor创建一个实例
        private static final TaskExecutor instance = new TaskExecutor();

        private InstanceHolder() {
        }

        // 提供一个静态方法get()，用于获取Singleton的实例
        public static TaskExecutor get() {
            return instance;
        }
    }

    // 静态方法，用于异步执行Runnable对象中的代码
    public static void executeAsync(Runnable runnable) {
        // 获取Singleton的实例，并调用其execute()方法来异步执行Runnable对象中的代码
        getInstance().execute(runnable);
    }

    // 公共静态方法，用于获取Singleton的实例
    public static TaskExecutor getInstance() {
        // 通过InstanceHolder持有Singleton的实例，实现了线程安全的单例模式
        return InstanceHolder.get();
    }

    // 私有的成员变量executor，用于执行异步任务
    private final ExecutorService executor;

    // 私有的构造函数，初始化executor为缓存线程池
    private TaskExecutor() {
        // A cached pool reuses idle threads, starts new ones without an upper bound when none are
        // free, and ends threads idle for sixty seconds.
        executor = Executors.newCachedThreadPool();
    }

    // 公共方法，用于执行异步任务
    public void execute(Runnable runnable) {
        // A null runnable makes execute throw NullPointerException.
        executor.execute(runnable);
    }
}
