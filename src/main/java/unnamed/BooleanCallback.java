/*
 * Generic one-method callback that receives a single value of type T.
 */
package unnamed;

/**
 * 交付一个值（多为是否就绪）
 */
public interface BooleanCallback<T> {
    void deliver(T value);
}
