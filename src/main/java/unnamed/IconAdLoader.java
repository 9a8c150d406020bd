/*
 * Adds no behaviour of its own: the constructor forwards all six arguments unchanged to
 * PangleFeedAdLoader, which does the loading and showing.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲图标广告（AdLoaderFactory3 类型 23）：自渲染信息流广告的图标素材，与 PangleFeedAdLoader 同样加载、展示
 */
public class IconAdLoader extends PangleFeedAdLoader {
    public IconAdLoader(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem item, AdCallback callback, AdViewState viewState, String tag) {
        super(context, baseLoader, item, callback, viewState, tag);
    }
}
