package unnamed;

/**
 * Result of a WeChat payment (pay type 1).
 */
public interface QueryCallback {
    void onSuccess();

    void onFail(int code, String message);
}
