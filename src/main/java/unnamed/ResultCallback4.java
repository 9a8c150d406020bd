/*
 * Functional interface whose one method, onSuccess, takes the finished result.
 */
package unnamed;

/**
 * 处理完成后交回结果
 */
public interface ResultCallback4<T> {
    void onSuccess(T result);
}
