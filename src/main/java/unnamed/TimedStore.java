/*
 * Implements AccountService by forwarding every call unchanged to the SmsCodeManager singleton,
 * fetched once per instance, so all instances share that manager's state, including its cooldown.
 */
package unnamed;

/**
 * The AccountService registered for the app: hands the SMS-login calls to SmsCodeManager, which keeps the cooldown.
 */
public class TimedStore extends AppContextHolder implements AccountService {

    private final SmsCodeManager delegate = SmsCodeManager.getInstance();

    @Override
    public void sendCode(String phone, AccountCallback callback) {
        delegate.sendCode(phone, callback);
    }

    @Override
    public void requestAuth(String phone, String code, AccountCallback callback) {
        delegate.requestAuth(phone, code, callback);
    }

    @Override
    public long getCooldownSeconds() {
        return delegate.getCooldownSeconds();
    }

    @Override
    public boolean hasStoredValue() {
        return delegate.hasStoredValue();
    }
}
