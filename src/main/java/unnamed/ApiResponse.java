/*
 * An immutable result built only through its two factories: success carries the data and failure
 * carries null.
 */
package unnamed;

/**
 * Result of a model request: the parsed model, or a failure.
 */
public class ApiResponse<T> {

    private final boolean success;
    private final T data;

    private ApiResponse(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(true, data);
    }

    public static <T> ApiResponse<T> failure() {
        return new ApiResponse<>(false, null);
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Null after failure, and also null on success if null was passed in.
     */
    public T getData() {
        return data;
    }
}
