/*
 * Keeps a context, a container and a factory from construction, and builds a new view on every
 * render call by handing the first two to the factory.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 用调用方的 AdViewFactory 为广告容器生成广告视图
 */
public class AdViewRenderer {
    private final Context context;
    private final ViewGroup container;
    private final AdViewFactory factory;

    public AdViewRenderer(Context context, ViewGroup container, AdViewFactory factory) {
        this.context = context;
        this.container = container;
        this.factory = factory;
    }

    public AdView2 render() {
        return factory.createAdView(context, container);
    }
}
