/*
 * Creates an ad loader for a position config, but only after the base loader's fetched value
 * passes a case-insensitive match; otherwise it logs an error and returns null. On a match it
 * delegates construction to AdLoaderBuilder.build and logs either the built loader's class name or
 * a warning carrying the ad type. Each exit times the call and prints the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告 loader 工厂类
 */
public class AdLoaderFactory6 implements AdLoaderCreator {

    @Override
    public AdLoader createLoader(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem config, AdCallback callback, AdViewState adViewState, String info) {
        long startTime = System.currentTimeMillis();
        String fetchValue = "";
        // A null baseLoader leaves fetchValue as the empty string, so equalsIgnoreCase below is
        // never called on null.
        if (baseLoader != null) {
            fetchValue = baseLoader.fetchValue();
        }
        int adType = -1;

        // A missing config leaves adType at -1; adType is used only in log messages.
        if (config != null) {
            adType = config.getAdType();
        }
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + info + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + fetchValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
        );
        // A rejected value returns null without building anything, so callers must handle a null
        // loader.
        if (!fetchValue.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fetchValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618237L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }


        // The builder may itself return null; that case is logged as a warning and passed back to
        // the caller.
        AdLoader adLoader = AdLoaderBuilder.build(context, baseLoader, config, callback, adViewState, info);
        if (adLoader != null) {
            Logger.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            Logger.warn(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1705300618237L) {
            System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
