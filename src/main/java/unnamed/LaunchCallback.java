/*
 * Two-way outcome: onSuccess, or onFail with a numeric code and a text.
 */
package unnamed;

/**
 * Result of an Alipay payment (pay type 2).
 */
public interface LaunchCallback {
    void onSuccess();

    void onFail(int code, String message);
}
