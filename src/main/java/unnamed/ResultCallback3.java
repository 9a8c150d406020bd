/*
 * A single-method callback taking one result of type T, usable as a lambda.
 */
package unnamed;

/**
 * 单个结果的回调
 */
public interface ResultCallback3<T> {
    void onResult(T result);
}
