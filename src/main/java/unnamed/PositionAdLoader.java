/*
 * Turns the result of a position config load into one ad request on the wrapped AdListenerBase,
 * posted through HandlerUtils.postToMain. A loaded config yields the first item's ad id, while a
 * failure or empty config falls back to a preset positionId when one is set and otherwise reports
 * onConfigFailed. Failures are also logged and reported to AnalyticsReporter, while empty configs
 * are only logged.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位加载器实现类
 *
 */

public final class PositionAdLoader implements AdLoadListener {
    private final String logPrefix;
    private final AdListenerBase listener;
    private String logTag;
    private String positionId;

    @Override
    public void onConfigFailed(int code, String message) {
        AdLogger.error(logTag, logPrefix+message);
        AnalyticsReporter.getInstance(AppSdk.getApplication()).reportAdResult(3,  this.logPrefix, "", "", message);
        notifyListener(code, message);
    }

    private void notifyListener(final int code, final String message) {
        if (listener == null){
            return;
        }
        /* 以下区分对待request的处理逻辑。 */
        HandlerUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                // positionId is read when the posted task runs, so a value set after the failure
                // but before the task runs still takes effect.
                if (TextUtils.isEmpty(positionId)) {
                    // 未设置positionId时回调错误
                    listener.onConfigFailed(code, message);
                } else {
                    // 已设置positionId时改用该positionId发起请求
                    listener.handleRequest(positionId);
                }
            }
        });
    }

    @Override
    public void onConfigLoaded(PositionConfigBean positionConfigBean) {
        // A null bean, null list or empty list is treated as a failure with code -1 and goes
        // through the same positionId fallback.
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().isEmpty()) {
            AdLogger.error(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyListener(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first config item is used and later items are ignored.
        PositionConfigBean.PositionConfigItem positionConfigItem = positionConfigBean.getAdConfig().get(0);
        String adId = positionConfigItem.getAdId();
        if (listener == null){
            return;
        }
        HandlerUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                listener.handleRequest(adId);
            }
        });
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public PositionAdLoader(String logPrefix, AdListenerBase listener) {
        this.logPrefix = logPrefix;
        this.listener = listener;
    }

    /**
     * onConfigLoaded is final and empty, so subclasses never see the raw config and only receive
     * the chosen ad id through handleRequest.
     */
    public abstract static class AdListenerBase implements AdLoadListener {
        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean config) {
            return;
        }

        @Override
        public void onConfigFailed(int code, String message) {
        }

        public abstract void handleRequest(String adId);

    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

}
