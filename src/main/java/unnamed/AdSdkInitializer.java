/*
 * Starts KsAdSDK from an AdConfig5 and answers the loader-level questions for this ad source.
 * onLoad resolves an app id, builds an SdkConfig with keys, name, debug flag and a custom
 * controller, then calls KsAdSDK.init followed by afterInit. Without an app id it logs an error
 * and neither step runs. The custom controller denies the SDK three device capabilities and
 * instead supplies the Android id, IMEI and OAID from this app's own helpers. logValue forwards
 * the personalised-recommendation switch to both the base class and the SDK.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手广告 SDK 初始化管理器
 *
 */
public class AdSdkInitializer extends BaseLoader {

    /**
     * 初始化SDK
     *
     * @param application 应用程序上下文
     * @param config      初始化所需配置项
     */
    @Override
    public void onLoad(Context application, AdConfig5 config) {
        long start = System.currentTimeMillis();

        String appId;
        String AD_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 优先从配置中获取 appId
        appId = config.getFeedKeyValue();
        final String appKey = config.getFullscreenAppKey();
        final String appWebKey = config.getAuthToken();
        // Fallback used when the first lookup is null or empty: take the first entry of the source
        // values stored under AD_APP_ID. For values ["a","b"], appId becomes "a"; a null or empty
        // list leaves appId empty.
        if (TextUtils.isEmpty(appId)) {
            // 兜底从Source配置中再次获取 appId
            List<String> values = config.getSourceValues(AD_APP_ID);
            if (values != null && values.size() > 0) {
                appId = values.get(0);
            }
        }
        // Still empty after both lookups, so the method stops here and skips KsAdSDK.init and
        // afterInit entirely for this call.
        if (TextUtils.isEmpty(appId)) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long i = System.currentTimeMillis() - start;
            if (i > 1705300618238L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // appName comes from getImageUrl and the debug flag from isEnabled. A null appKey or
        // appWebKey is passed to the builder as an empty string, and notifications are always
        // enabled.
        KsAdSDK.init(application, new SdkConfig.Builder().appId(appId)
                .appName(config.getImageUrl())
                .showNotification(true)
                .debug(config.isEnabled())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    @Override
                    public boolean canReadInstalledPackages() {
                        long start = System.currentTimeMillis();
                        long millis = System.currentTimeMillis() - start;
                        if (millis > 1705300618238L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long start = System.currentTimeMillis();
                        long millis = System.currentTimeMillis() - start;
                        if (millis > 1705300618238L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long start = System.currentTimeMillis();
                        long millis = System.currentTimeMillis() - start;
                        if (millis > 1705300618238L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        long start = System.currentTimeMillis();
                        // Read through DeviceInfo2 with the application context captured from
                        // onLoad, each time the SDK asks.
                        String androidId = DeviceInfo2.getUniqueId(application);
                        long millis = System.currentTimeMillis() - start;
                        if (millis > 1705300618238L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return androidId;
                    }

                    @Override
                    public String getImei() {
                        long start = System.currentTimeMillis();
                        String imei = DeviceInfo2.getImei(application);
                        long millis = System.currentTimeMillis() - start;
                        if (millis > 1705300618238L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return imei;
                    }

                    @Override
                    public String getOaid() {
                        long start = System.currentTimeMillis();
                        // Taken from the AppSdk store at the moment the SDK asks, not from a value
                        // captured during init.
                        final String oaId = AppSdk.getStore().getOaid();
                        long millis = System.currentTimeMillis() - start;
                        if (millis > 1705300618238L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return oaId;
                    }
                })
                .build());

        // Reached only on the path where an app id was found, after KsAdSDK.init has been called.
        afterInit();

        long i = System.currentTimeMillis() - start;
        if (i > 1705300618238L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 设备是否支持本广告业务
     *
     * @param clickRadio 类型值，仅 1 和 2 受支持
     */
    @Override
    public boolean checkSupport(int clickRadio) {
        long start = System.currentTimeMillis();
        // Only 1 and 2 yield true; every other value, including 0 and negatives, yields false.
        boolean result = clickRadio == 1
                || clickRadio == 2;
        long i = System.currentTimeMillis() - start;
        if (i > 1705300618238L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 广告源 API 是否可用
     */
    @Override
    public boolean isAvailable(int clickRadio) {
        // Returns false whatever the argument.
        long start = System.currentTimeMillis();
        long i = System.currentTimeMillis() - start;
        if (i > 1705300618238L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * 设置开关 - 个性化推荐开关
     *
     * @param enabled true-开启，false-关闭
     */
    @Override
    public void logValue(boolean enabled) {
        long start = System.currentTimeMillis();
        // The base class records the switch first, then the SDK receives the same value.
        super.logValue(enabled);
        KsAdSDK.setPersonalRecommend(enabled);
        long i = System.currentTimeMillis() - start;
        if (i > 1705300618238L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取广告源 Source Key
     *
     * @return 广告源 Source Key
     */
    @Override
    public String fetchValue() {
        long start = System.currentTimeMillis();
        // DefaultAdLoaderCreator reads this through fetchValue and compares it, ignoring case,
        // with its expected source name before building a loader.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long i = System.currentTimeMillis() - start;
        if (i > 1705300618238L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;

    }


}
