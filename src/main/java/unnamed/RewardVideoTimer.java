/*
 * Runs a single reward-video ad attempt: a value arrives through onValueReceived, and
 * handlePendingValue then waits for it, refuses, or requests an ad with it. If handlePendingValue
 * runs before any value has arrived, it sets loading and starts a 5-second timer. A value that
 * arrives while loading cancels the timer and is acted on at once; otherwise it is stored in
 * pendingValue for the next handlePendingValue. An ad request creates a loader from the ad
 * service, and a loaded ad's info is sent by submitRecord. Each outcome ends in dispatchResult, or
 * in onRewardClosed on timeout, and both post a sticky RewardEvent and notify the reward provider.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardVideoTimer {
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully constructed
     * instance.
     */
    private static volatile RewardVideoTimer instance;
    /**
     * Holds a value received while no timer was waiting; 0 means nothing has arrived yet and NONE
     * means no ad should be requested.
     */
    private final AtomicLong pendingValue = new AtomicLong(0L);
    public static final long NONE = -1L;
    private Disposable timerDisposable;
    /**
     * True only while the 5-second timer waits for a value; onValueReceived reads it to choose
     * between acting now and storing the value.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * The loader made by the latest requestReward; cancelRequest releases it and nulls it before a
     * new one is created.
     */
    public AdHolder currentLoader;
    /**
     * 缓存本次是否允许广告
     */
    private Boolean adAllowed;

    /**
     * Timeout outcome: posts the event with no ad triggered and tells the reward provider that the
     * wait timed out.
     */
    private void onRewardClosed() {
        postRewardEvent(false);
        ComponentManager.Companion.getInstance().getRewardProvider().onTimeout();
    }

    /**
     * Common exit for every outcome except timeout. A failed load gives (true, false), a refusal
     * gives (false, false), and a recorded ad gives (true, true).
     */
    private void dispatchResult(boolean isRewardSuccess, boolean isAdTriggered) {
        postRewardEvent(isAdTriggered);
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardResult(isRewardSuccess, isAdTriggered);
    }

    /**
     * Debug-only shortcut used when the edited value is non-empty and differs from a fixed string.
     * It builds a reward-video AdInfo3 whose ecpm is the parsed edit, submits it, and returns true
     * so that requestReward skips the real ad. For example, "12.5" becomes an ecpm of 12.5. A
     * non-numeric edit returns false, so a real ad is requested instead.
     */
    private boolean reportLocalReward() {
        if (DebugConfig.isEnabled()) {
            String localValue = InformationEdit.getEditedValue();
            boolean changed = !TextUtils.isEmpty(localValue) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(localValue);
            if (changed) {
                AdInfo3 info = new AdInfo3();
                info.setAdId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                info.setAdMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                info.setAdSourceType(AInfoAdSourceType.REWARD_VIDEO);
                info.setPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    double diffValue = Double.parseDouble(localValue);
                    info.setEcpm(diffValue);
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                submitRecord(info);
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes the status provider before posting; because the event is sticky, subscribers that
     * register later still receive the latest outcome.
     */
    private void postRewardEvent(boolean adTriggered) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adTriggered;
        ComponentManager.Companion.getInstance().getStatusProvider().refresh();
        EventBus.getDefault().postSticky(new RewardEvent(adTriggered));
    }

    private RewardVideoTimer() {
    }

    /**
     * Runs on an io thread once 5 seconds pass without a value. Clearing loading first means a
     * late onValueReceived stores its value instead of requesting an ad.
     */
    private void onTimerTick(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loading.set(false);
        onRewardClosed();
    }

    /**
     * Sends id, ecpm, priority and platform as JSON; the response goes to onRecordSubmitted and a
     * network error goes to onRecordError.
     */
    private void submitRecord(AdInfo3 info) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getEcpm());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getPlatform());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString();
            AdRequestClient.getInstance().sendRequest(jsonObject, response -> onRecordSubmitted(info, response),
                error -> onRecordError(error));
        } catch (Exception e) {
            e.printStackTrace();
            // If building or sending the request throws, the result is dispatched at once as
            // success with no ad triggered.
            dispatchResult(true, false);
        }
    }

    /**
     * A failed record request still reports isRewardSuccess as true, only with no ad triggered.
     */
    private void onRecordError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        dispatchResult(true, false);
    }

    public static RewardVideoTimer getInstance() {
        if (instance == null) {
            synchronized (RewardVideoTimer.class) {
                if (instance == null) {
                    instance = new RewardVideoTimer();
                }
            }
        }
        return instance;
    }

    /**
     * Saves a true flag and the ecpm as text before reporting the ad as triggered; for example, an
     * ecpm of 12.5 is saved as "12.5".
     */
    private void onRecordSubmitted(AdInfo3 infoItem, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        SettingsStore.getInstance().saveBoolean(true);
        SettingsStore.getInstance().saveString(String.valueOf(infoItem.getEcpm()));
        dispatchResult(true, true);
    }

    /**
     * 等待 5 秒，若仍未收到 value 则按超时处理
     */
    private void startTimer() {
        // Keeps the subscription so that disposeTimer can cancel it when a value arrives in time;
        // onTimerTick ignores the emitted tick.
        timerDisposable = Observable.timer(5_000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(aLong -> onTimerTick(aLong));
    }

    /**
     * Tries the debug shortcut first; otherwise it releases any earlier loader before creating a
     * new one, so at most one loader is held.
     */
    private void requestReward(long adValue) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean reported = reportLocalReward();
        if (reported) {
            return;
        }
        cancelRequest();
        AdRequest request = new AdRequest();
        request.setContext(AppUtils3.getApplication());
        // The value becomes the ad id as decimal text, so 1001 becomes "1001".
        request.setAdId(String.valueOf(adValue));
        currentLoader = ComponentManager.Companion.getInstance().getAdService()
            .createAd(request, null);
        currentLoader.setListener(new AdEventListener() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Reads the field rather than a captured loader; a null field, like missing ad
                // info, reports success with no ad triggered.
                if (currentLoader == null) {
                    dispatchResult(true, false);
                    return;
                }
                AdInfo3 adInfo3 = currentLoader.getAdInfo();
                if (adInfo3 == null) {
                    dispatchResult(true, false);
                } else {
                    submitRecord(adInfo3);
                }
            }

            @Override
            public void onLoadFailed(String error) {
                super.onLoadFailed(error);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A load failure reports the same (true, false) result as a record error.
                dispatchResult(true, false);
            }
        });
        currentLoader.load();
    }

    private void cancelRequest() {
        if (currentLoader != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            currentLoader.release();
            currentLoader = null;
        }
    }

    /**
     * 0 表示尚未收到 value，启动计时器等待；NONE 表示不请求广告
     */
    public void handlePendingValue() {
        // When ads are not allowed, any pending value is ignored and the result is (false, false).
        if (canShowReward()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingValue.get();
            long value = pendingValue.get();
            // With no value yet, loading becomes true and the timer starts; onValueReceived or
            // onTimerTick then completes the flow.
            if (value == 0L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loading.set(true);
                startTimer();
            } else if (value == NONE) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loading.set(false);
                dispatchResult(false, false);
            } else {
                // Clears loading because the stored value is used directly, so a later
                // onValueReceived stores its value rather than requesting again.
                loading.set(false);
                requestReward(value);
            }
        } else {
            loading.set(false);
            dispatchResult(false, false);
        }
    }

    /**
     * 是否可以展示广告
     */
    public boolean canShowReward() {
        // Checks run in order and the first match wins. If isFlagOnAndNotOverridden is false, the
        // result is false. If needsRefresh is true, the result is true regardless of share id. A
        // non-empty share id or isFlagOff gives false, and otherwise the result is true. Each
        // result is cached.
        if (adAllowed == null) {
            if (!SettingsStore.getInstance().isFlagOnAndNotOverridden()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAllowed = false;
                return false;
            }
            if (SettingsStore.getInstance().needsRefresh()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAllowed = true;
                return true;
            }
            String shareId = ComponentManager.Companion.getInstance().getAccountProvider().getShareId();
            if (!TextUtils.isEmpty(shareId) || SettingsStore.getInstance().isFlagOff()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAllowed = false;
                return false;
            }
            adAllowed = true;
        }
        return adAllowed;
    }

    /**
     * While a timer waits, it cancels the timer and acts now: NONE reports (false, false) and any
     * other value requests an ad. Without a timer, the value replaces any earlier stored one.
     */
    public void onValueReceived(long value) { //  请求广告
        if (loading.get()) { //  打开了计时器，马上执行
            loading.set(false);
            disposeTimer();
            if (value != NONE) {
                requestReward(value);
            } else {
                dispatchResult(false, false);
            }
        } else { //  保存一下value
            pendingValue.set(value);
        }
    }

    /**
     * Disposing an already-disposed timer has no further effect; the field keeps its old
     * reference.
     */
    public void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }
}
