/*
 * Subclasses must implement onSuccess. onFailure does nothing unless overridden, and onError only
 * forwards to it, so overriding onFailure covers both failure paths.
 */
package unnamed;

/**
 * 异步请求的结果。失败有两种叫法：onError 转到 onFailure。
 */
public abstract class ResultCallback<T> {
    public abstract void onSuccess(T data);

    public void onFailure(String message) {
    }

    public void onError(String message) {
        onFailure(message);
    }
}
