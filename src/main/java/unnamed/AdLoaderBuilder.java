/*
 * Maps a position item's ad type to an adapter and passes every constructor argument through
 * unchanged. A null item or an unknown type yields null, so callers must check the result.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 快手广告加载器工厂（AdLoaderFactory6 调用）
 * 按广告类型创建快手的加载器，类型编号与穿山甲工厂一致
 */
public class AdLoaderBuilder {

    public static AdLoader build(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem item, AdCallback callback, AdViewState viewState, String tag) {
        // A missing item becomes -1, which falls to the default branch and returns null.
        int adType = item != null ? item.getAdType() : -1;
        // Types 2, 4, 5 and 6 map to the reward video, native, full-screen video and interaction
        // adapters; type 3, for example, returns null.
        switch (adType) {
            case 2:
                return new KsRewardVideoAdAdapter(context, baseLoader, item, callback, viewState, tag);
            case 4:
                return new KsNativeAdAdapter2(context, baseLoader, item, callback, viewState, tag);
            case 5:
                return new FullScreenVideoAdapter2(context, baseLoader, item, callback, viewState, tag);
            case 6:
                return new InteractionAdSource(context, baseLoader, item, callback, viewState, tag);
            default:
                return null;
        }
    }
}
