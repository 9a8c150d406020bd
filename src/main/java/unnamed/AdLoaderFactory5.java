/*
 * Turns an ad source name into working objects by looking up its AdSourceConfig in AdSourceManager
 * and creating the classes that config names through reflection. createStrategy builds a
 * BaseLoader from strategyClass. loadAd takes such a BaseLoader, reads its platform string through
 * fetchValue, looks the config up again and builds an AdLoaderCreator from creatorClass, which
 * then makes the AdLoader. A caller therefore normally passes the result of createStrategy into
 * loadAd. A missing config or a failed instantiation gives null rather than an exception.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

    // Each method prints its elapsed time only past a threshold that is never reached in practice.

    private static AdLoaderCreator newLoaderInstance(Class<?> aClass) {
        // Uses the no-argument constructor. Any exception, including a NullPointerException for a
        // null class or a ClassCastException for a class of the wrong type, is caught and turned
        // into a null result.
        long start = System.currentTimeMillis();
        AdLoaderCreator result;
        try {
            result = (AdLoaderCreator) aClass.newInstance();
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618587L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null class is skipped. Any failure to instantiate or cast leaves the result null. The info
     * log with fetchValue and the instance itself is written only when an instance was built.
     */
    private static BaseLoader newStrategyInstance(Class<?> aClass) {
        long start = System.currentTimeMillis();
        BaseLoader result = null;
        if (aClass != null) {
            try {
                result = (BaseLoader) aClass.newInstance();
            } catch (Exception e) {
                // instantiation failure leaves result null
            }
        }
        if (result != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + result.fetchValue()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdLoader loadAd(Context context, BaseLoader adLoader, PositionConfigBean.PositionConfigItem configItem, AdCallback callback, AdViewState viewState, String from) {
        long start = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + from
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        // A null adLoader is not rejected. The config lookup still runs with an empty platform,
        // and if nothing matches, the method warns and returns null.
        String platform = "";
        if (adLoader != null) {
            platform = adLoader.fetchValue();
        }
        AdSourceConfig config = AdSourceManager.getConfig(platform);
        AdLoaderCreator loaderFactory = null;
        if (config != null) {
            loaderFactory = newLoaderInstance(config.creatorClass);
        }
        if (loaderFactory != null) {
            // The creator receives every argument unchanged, including the BaseLoader whose
            // platform selected it.
            AdLoader loader = loaderFactory.createLoader(context, adLoader, configItem, callback, viewState, from);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618587L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }

        // Reached either when no config matches the platform or when creatorClass could not be
        // instantiated. The warning includes the platform string, which helps tell which source
        // failed.
        Logger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static BaseLoader createStrategy(String source) {
        long start = System.currentTimeMillis();
        // Gives null both when the source has no config and when its strategyClass cannot be
        // built, so callers cannot tell the two cases apart.
        AdSourceConfig config = AdSourceManager.getConfig(source);
        if (config != null) {
            BaseLoader strategy = newStrategyInstance(config.strategyClass);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618587L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
