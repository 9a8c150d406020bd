/*
 * Posts a code request and an auth request as JSON, and keeps two values in one MMKV store: the
 * elapsed-realtime moment a code was sent, and the server URL saved after a successful auth.
 * getCooldownSeconds reads the send moment to count down a 60-second resend window. getStoredValue
 * and hasStoredValue read the saved URL. Both request paths report failures through dispatchError,
 * which takes the code and message from a YGServerError when there is one.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

public class SmsCodeManager {
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final class SmsCodeManagerHolder {
        private static final SmsCodeManager instance = new SmsCodeManager();

        private SmsCodeManagerHolder() {
        }

        public static SmsCodeManager getInstance() {
            return instance;
        }
    }

    public static SmsCodeManager getInstance() {
        return SmsCodeManagerHolder.getInstance();
    }

    private SmsCodeManager() {
    }

    public String getStoredValue() {
        // Defaults to "" when nothing has been saved, which hasStoredValue treats as absent.
        return MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(storageKey, "");
    }

    public boolean hasStoredValue() {
        return !TextUtils.isEmpty(getStoredValue());
    }

    public void sendCode(String serverUrl, AccountService.AccountCallback callback) {
        new JsonPoster(AppSdk.getApplication()).postJson(serverUrl, s -> {
            // Written only on success, so a failed send starts no cooldown. elapsedRealtime counts
            // from boot, so changing the wall clock does not shift the countdown.
            MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timeKey, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), s);
            }
        }, e -> failWithoutTiming(callback, e));
    }

    public void requestAuth(String serverUrl, String code, AccountService.AccountCallback callback) {
        // The code travels in the same post as the URL. On success the URL is saved, and on
        // failure the error is passed to the callback.
        new JsonPoster(AppSdk.getApplication()).postJsonPair(serverUrl, code,
                s -> handleSendSuccess(serverUrl, callback, s),
                e -> failWithTiming(callback, e));
    }


    /**
     * 默认 60 秒，result=[0-60]
     */
    public long getCooldownSeconds() {
        return getRemainingCooldown(60L);
    }

    private long getRemainingCooldown(long cooldownSeconds) {
        if (cooldownSeconds <= 0L) {
            // A non-positive window falls back to 60 seconds.
            cooldownSeconds = 60L;
        }
        long timestamp = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timeKey, 0L);
        if (timestamp == 0L) {
            // A zero stamp means no code was ever sent, so no wait is needed.
            return 0L;
        } else {
            long now = SystemClock.elapsedRealtime();
            long diff = now - timestamp;
            if (diff <= 0L) {
                // After a reboot the boot clock restarts below the stored stamp, which gives diff
                // <= 0 and ends the wait.
                return 0L;
            } else {
                // Rounds up the remaining milliseconds. With diff 12,300 ms, (60,000 − 12,300) /
                // 1000 = 47.7, which becomes 48. With diff 61,000 ms the result is −1, which is
                // clamped to 0, so results stay in 0 to 60.
                long remaining = (long) Math.ceil(((double) cooldownSeconds * 1000.0D - (double) diff) / 1000.0D);
                return remaining < 0L ? 0L : remaining;
            }
        }
    }

    /**
     * 处理请求成功响应（通用逻辑）
     */
    private void handleSendSuccess(String serverUrl,
                                   AccountService.AccountCallback callback,
                                   JSONObject data) {
        // The lines below do not depend on verifyToken's callbacks. Saving the URL and the success
        // callback go ahead without waiting for its outcome.
        AppSdk.getInnerBuyFunction().verifyToken(serverUrl, new ResultCallback2() {
            @Override
            public void onSuccess(Object object) {
                String url = (String) object;
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ServerErrorInfo errorMessage) {
            }
        });

        // Stores the URL that getStoredValue later returns.
        MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(storageKey, serverUrl);
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        }
    }

    /**
     * 处理网络错误（通用逻辑）
     */
    private void failWithoutTiming(AccountService.AccountCallback callback, VolleyError volleyError) {
        dispatchError(volleyError, callback);
    }

    private void failWithTiming(AccountService.AccountCallback callback, VolleyError volleyError) {
        dispatchError(volleyError, callback);
    }

    /**
     * 解析错误信息并回调
     */
    private void dispatchError(VolleyError volleyError, AccountService.AccountCallback callback) {
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        // These defaults stay in place for errors that are not YGServerError, such as a timeout or
        // a connection failure.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (volleyError instanceof YGServerError) {
            YGServerError err = (YGServerError) volleyError;
            code = String.valueOf(err.getErrorCode());
            message = err.getMessage();
        }
        if (callback != null) {
            // Failures pass an empty JSONObject rather than null, so callbacks can read data
            // without a null check.
            callback.onResult(false, code, message, new JSONObject());
        }
    }
}
