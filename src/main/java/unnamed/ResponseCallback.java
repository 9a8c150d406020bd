/*
 * A single-method consumer of a value of type T, usable as a lambda.
 */
package unnamed;

/**
 * Receives one value: fills a request's parameters, or takes a model request's result.
 */
public interface ResponseCallback<T> {
    void accept(T value);
}
