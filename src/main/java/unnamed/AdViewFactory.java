/*
 * One-method hook that the renderer calls to build the native ad view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 调用方自己的广告视图：给定容器，返回要展示的原生广告视图
 */
public interface AdViewFactory {
    AdView2 createAdView(Context context, ViewGroup container);
}
