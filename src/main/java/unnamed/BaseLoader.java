/*
 * Base for ad sources: subclasses name the platform through fetchValue, state which ad types they
 * support, and start their SDK in onLoad. Readiness is held in two volatile flags that enable (or
 * afterInit) sets together, so other threads see them through isEnabled, isReady and
 * isInitialized. Most naming getters simply return fetchValue.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告源（一个广告平台）：平台名、支持的广告类型、SDK 初始化。也叫 AdItem。
 */
public abstract class BaseLoader {
    /** SDK 初始化已开始 */
    public volatile boolean initialized;
    /** SDK 初始化成功，可以请求广告 */
    private volatile boolean enabled;

    /** 平台名（广告源 key） */
    public abstract String fetchValue();

    /** 是否支持该广告类型 */
    public abstract boolean checkSupport(int adType);

    public abstract boolean isAvailable(int adType);

    /** 初始化 SDK */
    public abstract void onLoad(Context context, AdConfig5 config);

    /** 初始化 SDK，结果交给回调 */
    public void loadData(Context context, AdConfig5 config, Callback2 callback) {
        // onLoad runs first and synchronously, so the callback reports whatever isEnabled holds at
        // the moment onLoad returns; an SDK that enables the source later yields false here. The
        // message is always empty, and a null callback is skipped.
        onLoad(context, config);
        if (callback != null) {
            callback.onResult(isEnabled(), "");
        }
    }

    public void enable() {
        enabled = true;
        // Nothing here clears either flag, so both stay true once enable has run.
        initialized = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isReady() {
        return enabled;
    }

    public void logValue(boolean enabled) {
        // Logs the argument, not the enabled field, tagged with the platform name.
        Logger.debug("YG.AdSource", fetchValue() + " personal ads " + enabled);
    }

    /** SDK 初始化完成（快手源的叫法，同 enable） */
    public void afterInit() {
        enable();
    }

    public void onActivity(Activity activity) {
    }

    public int getPriority() {
        return 0;
    }

    public String getKey() {
        return fetchValue();
    }

    public String getValue() {
        return fetchValue();
    }

    public String getName() {
        return fetchValue();
    }

    public String getSourceName() {
        return fetchValue();
    }

    public String getSourceType() {
        return fetchValue();
    }

    public String getLabel() {
        return fetchValue();
    }

    public String getDescription() {
        // For example, a source whose fetchValue is abc and that has not been enabled gives "abc
        // not enabled".
        return fetchValue() + (isEnabled() ? " enabled" : " not enabled");
    }

    public String getAppId() {
        return fetchValue();
    }

    /** SDK 初始化结果 */
    public interface Callback2 {
        void onResult(boolean success, String message);
    }
}
