/*
 * The authorization outcome: a wrapped user id, or an error message.
 */
package unnamed;

/**
 * Result of an Alipay authorization: the Alipay user id, or the reason it failed.
 */
public interface AuthCallback {
    void onSuccess(StringHolder aliUserId);

    void onError(String message);
}
