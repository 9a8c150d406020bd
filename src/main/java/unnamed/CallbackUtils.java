/*
 * Delivers a result or an error message to a ResultCallback on the main thread through
 * HandlerUtils.postToMain. Each method returns once the task is queued, so the callback runs later
 * and never inside the caller's stack. A null callback means nothing is posted.
 */
package unnamed;

/**
 * 回调工具类，统一处理主线程回调
 */
public class CallbackUtils {

    /**
     * 在主线程中回调成功
     *
     * @param callback 回调接口
     * @param result 结果数据
     * @param <T> 数据类型
     */
    public static <T> void postSuccess(final ResultCallback<T> callback, final T result) {
        long t = System.currentTimeMillis();

        // A null callback is silently skipped, and the result is dropped.
        if (callback != null) {
            HandlerUtils.postToMain(new Runnable() {

                @Override
                public void run() {
                    long t = System.currentTimeMillis();
                    // Runs later on the main thread with the result captured at the time of
                    // posting.
                    callback.onSuccess(result);
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1705300618950L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });
        }

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1705300618950L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 在主线程中回调失败
     *
     * @param callback 回调接口
     * @param error 错误信息
     */
    public static void postFailure(final ResultCallback callback, final String error) {
        long t = System.currentTimeMillis();

        // Same null rule as postSuccess; the callback's raw type means no result type is checked.
        if (callback != null) {
            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    long t = System.currentTimeMillis();
                    // The error string is delivered unchanged on the main thread, null included.
                    callback.onFailure(error);
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1705300618950L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1705300618950L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
