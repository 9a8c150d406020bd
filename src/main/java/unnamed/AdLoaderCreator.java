/*
 * Factory contract that builds one platform's AdLoader from a position item, forwarding the
 * callback, view state and tag to the loader.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 为一个广告平台创建加载器（广告源配置的 creatorClass）
 */
public interface AdLoaderCreator {
    AdLoader createLoader(Context context, BaseLoader source, PositionConfigBean.PositionConfigItem item,
                          AdCallback callback, AdViewState viewState, String tag);
}
