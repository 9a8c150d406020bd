/*
 * A caller sends a code first, then passes the same phone and the code the user received to
 * requestAuth; both calls report through one AccountCallback.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The SMS-login service (TimedStore over SmsCodeManager): send a code, verify it, and the resend cooldown.
 */
public interface AccountService extends Module {

    /** Result of an SMS call: success, server code and message, and the data the server returned. */
    interface AccountCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }

    void sendCode(String phone, AccountCallback callback);

    void requestAuth(String phone, String code, AccountCallback callback);

    long getCooldownSeconds();

    boolean hasStoredValue();
}
