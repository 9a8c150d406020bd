/*
 * Fetches a device identifier through the cn.shuzilm.core Main SDK within a 3000 ms budget. init
 * starts a main-looper timeout, then initializes and configures the SDK. After a 200 ms delay, a
 * worker task requests the open ID, plus a second ID into cachedId when
 * DeviceInfo2.isManufacturerOne() is true. Each listener stores its answer and calls notifyResult,
 * which waits until every requested ID has arrived, prefers cachedId, cancels the timeout and
 * reports success or ERROR_CODE. If the timeout fires first, it reports STATE_TIMEOUT and nulls
 * the callback, so later results go nowhere.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class DeviceIdLoader {

    /**
     * Compared against openId and cachedId to tell whether a listener has answered yet.
     */
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The timeout is measured from the start of init, so the 200 ms start delay and SDK init both
     * count against it.
     */
    private static final long TIMEOUT_MS = 3000L;

    /**
     * Sent to onError when the chosen ID is empty or equals one of the rejected values checked in
     * notifyResult.
     */
    public static final int ERROR_CODE = -1;
    /**
     * An error code passed to onError by handleTimeout; it is not a duration.
     */
    public static final int STATE_TIMEOUT = 500;

    /**
     * 初始化延迟（ms）
     */
    public static final int START_DELAY_MS = 200;

    /**
     * Set on the worker thread before the requests go out; it tells notifyResult whether to wait
     * for cachedId as well.
     */
    private boolean hmsAvailable = false;
    private String openId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String cachedId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * handleTimeout nulls this; notifyResult checks it for null but never clears it.
     */
    private IdCallback callback;

    /**
     * notifyResult nulls this and timeoutRunnable after removing the pending timeout.
     */
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;

    /**
     * onSuccess gets the chosen ID; onError gets ERROR_CODE or STATE_TIMEOUT.
     */
    public interface IdCallback {
        void onSuccess(@NonNull String deviceId);
        void onError(int errCode);
    }

    public DeviceIdLoader(IdCallback callback) {
        this.callback = callback;
    }

    /**
     * 初始化设备 ID 拉取流程
     */
    public void init(final Context context, String appId) {
        // A second call on the same instance replaces timeoutHandler and timeoutRunnable, so
        // notifyResult could cancel only the newer timeout.
        long startTime = System.currentTimeMillis();
        // 启动超时检测
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = this::handleTimeout;
        timeoutHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);

        // 初始化 SDK
        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 延迟加载设备 ID
        HandlerUtils.postToWorkerDelayed(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                // Both IDs are reset with the same decode call that builds PLACEHOLDER_ID, so the
                // placeholder checks in notifyResult can spot a request that has not been
                // answered.
                openId = StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedId = StringDecoder.decode(new byte[]{}, new byte[]{});

                // On a matching manufacturer, two requests are made and notifyResult waits for
                // both. Otherwise cachedId keeps its placeholder and only the open ID is awaited.
                if (DeviceInfo2.isManufacturerOne()) {
                    hmsAvailable = true;
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String res) {
                            long handlerStartTime = System.currentTimeMillis();
                            cachedId = res;
                            notifyResult();
                            long elapsed = System.currentTimeMillis() - handlerStartTime;
                            if (elapsed > 1705300618690L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    hmsAvailable = false;
                }

                // Requested in both branches; its answer is the fallback when cachedId is
                // unusable.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String res) {
                        long handlerStartTime = System.currentTimeMillis();
                        openId = res;
                        notifyResult();
                        long elapsed = System.currentTimeMillis() - handlerStartTime;
                        if (elapsed > 1705300618690L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > 1705300618691L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, START_DELAY_MS);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main looper after TIMEOUT_MS unless notifyResult removed it first. The null
     * check makes it do nothing once the callback is gone.
     */
    private void handleTimeout() {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618691L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        callback.onError(STATE_TIMEOUT);
        Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        callback = null; // 销毁避免重复
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called once per listener answer, and returns early until all requested IDs are present.
     * Example: with hmsAvailable true, an open ID arriving first finds cachedId still at its
     * placeholder, so it returns, and the second answer completes the result.
     */
    private void notifyResult() {
        long startTime = System.currentTimeMillis();
        if (PLACEHOLDER_ID.equals(openId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618691L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hmsAvailable && PLACEHOLDER_ID.equals(cachedId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618691L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 华为设备但未获取到 ID，等待下一次回调
        }

        // cachedId wins unless it is still the placeholder or empty. Example: with hmsAvailable
        // false, cachedId stays the placeholder, so openId is used.
        String finalId = PLACEHOLDER_ID.equals(cachedId) || TextUtils.isEmpty(cachedId)
                ? openId
                : cachedId;

        // 停止超时检测
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            timeoutHandler = null;
        }

        // 成功条件判断
        if (TextUtils.isEmpty(finalId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalId)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalId)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalId)) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
            // callback is null here if the timeout already fired, so a late result is dropped.
            if (callback != null) {
                callback.onError(ERROR_CODE);
            }
        } else {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
            if (callback != null) {
                callback.onSuccess(finalId);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618691L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
