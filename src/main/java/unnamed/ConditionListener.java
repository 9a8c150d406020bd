/*
 * Callback that receives the parsed AdResponse of one request.
 */
package unnamed;

/** Answer of an account-info request. */
public interface ConditionListener {
    void onResult(AdResponse response);
}
