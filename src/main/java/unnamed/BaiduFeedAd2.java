/*
 * Adds no behaviour of its own: the constructor hands every argument unchanged to BaiduFeedAd, so
 * loading and display are exactly the parent's.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 百度信息流广告（AdLoaderFactory 类型 12）：与 BaiduFeedAd 同样加载、展示
 */
public class BaiduFeedAd2 extends BaiduFeedAd {
    public BaiduFeedAd2(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem item, AdCallback callback, AdViewState viewState, String tag) {
        super(context, baseLoader, item, callback, viewState, tag);
    }
}
