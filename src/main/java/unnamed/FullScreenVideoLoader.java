/*
 * Adds no behaviour of its own: the constructor passes every argument unchanged to
 * FullScreenVideoAdapter3, so loading and showing are entirely the parent's.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲全屏视频广告（AdLoaderFactory3 类型 5）：与 FullScreenVideoAdapter3 同样加载、展示
 */
public class FullScreenVideoLoader extends FullScreenVideoAdapter3 {
    public FullScreenVideoLoader(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem item, AdCallback callback, AdViewState viewState, String tag) {
        super(context, baseLoader, item, callback, viewState, tag);
    }
}
