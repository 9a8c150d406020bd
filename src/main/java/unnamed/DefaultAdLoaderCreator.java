/*
 * Builds an ad loader for one expected ad source only. It reads the source name from the given
 * BaseLoader and rejects any other source with an error log and a null result. For the expected
 * source it delegates to AdLoaderFactory, then logs which loader class came back or warns when
 * none did.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器创建器默认实现类
 *
 */
public class DefaultAdLoaderCreator implements AdLoaderCreator {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * 构建广告加载器
     */
    @Override
    public AdLoader createLoader(Context context, BaseLoader adLoaderFactory, PositionConfigBean.PositionConfigItem clickRadio,
                AdCallback currentScreenId, AdViewState positionId, String name) {
        long start = System.currentTimeMillis();
        // A null factory gives an empty name instead of throwing a NullPointerException, and that
        // name then goes through the same source check.
        final String apiName = adLoaderFactory != null ? adLoaderFactory.fetchValue() : "";
        // The value -1 marks a missing position item and appears only in log text.
        final int adType = clickRadio != null ? clickRadio.getAdType() : -1;
        final String fullLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(fullLog, StringDecoder.decode(new byte[]{}, new byte[]{}) + apiName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // 第一步：校验广告源
        if (!apiName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(fullLog, StringDecoder.decode(new byte[]{}, new byte[]{}) + apiName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long i = System.currentTimeMillis() - start;
            if (i > 1705300618290L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Because of this return, callers must handle null both for a wrong source and for a
            // factory that built nothing.
            return null;
        }
        // 第二步：创建广告加载器
        AdLoader adLoader = AdLoaderFactory.createLoader(context, adLoaderFactory, clickRadio, currentScreenId, positionId, name);
        if (adLoader != null) {
            Logger.info(fullLog, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            Logger.warn(fullLog, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long i = System.currentTimeMillis() - start;
        if (i > 1705300618290L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return adLoader;
    }

}
