/*
 * One-method callback that receives a ServerErrorInfo when a call fails.
 */
package unnamed;

/**
 * Receives the server error of a failed purchase-service call.
 */
public interface ErrorCallback {
    void onError(ServerErrorInfo error);
}
