/*
 * Loads splash ads on top of NativeAdLoader. When the ad view state supplies a container, it wraps
 * that container in a new SplashAdLayout instead of using the parent's wrapped view, and keeps it
 * in splashLayout. The layout's animator is cancelled whenever the layout is replaced or the
 * loader is released, so only the newest layout is left animating.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SplashAdLoader2 extends NativeAdLoader {

    /**
     * Set only when wrapLoadListener finds a container, and cleared by release.
     */
    private SplashAdLayout splashLayout;

    public SplashAdLoader2(Context configParam, BaseLoader loaderParam, PositionConfigBean.PositionConfigItem param1, AdCallback adCallbackParam, AdViewState param2, String text) {
        super(configParam, loaderParam, param1, adCallbackParam, param2, text);
    }

    @Override
    public void release() {
        long startTimestamp = System.currentTimeMillis();

        // The parent releases first, then the layout's animator is stopped and the reference
        // dropped so a later wrap starts fresh.
        super.release();
        if (splashLayout != null) {
            splashLayout.cancelAnimator();
            splashLayout = null;
        }

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1705300618379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public AdView2 wrapLoadListener(AdView2 adViewParam) {
        long startTimestamp = System.currentTimeMillis();

        // With no state or no container, the parent's behaviour is used and splashLayout is left
        // as it was.
        AdViewState state = this.adViewState;
        ViewGroup parentViewGroup = state == null ? null : state.getContainer();
        if (parentViewGroup == null) {
            AdView2 result = super.wrapLoadListener(adViewParam);

            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1705300618379L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;
        }

        // On this path adViewParam is not used; the new layout built around the container is
        // returned in its place.
        SplashAdLayout layout = new SplashAdLayout(context, parentViewGroup);
        SplashAdLayout previous = splashLayout;
        // The previous layout's animator is stopped before the reference is replaced, since
        // nothing else would cancel it afterwards.
        if (previous != null) {
            previous.cancelAnimator();
        }
        splashLayout = layout;

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1705300618379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return layout;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTimestamp = System.currentTimeMillis();

        AdSourceType splash = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1705300618379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return splash;
    }

}
