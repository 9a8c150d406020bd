/*
 * Loads an ad through PangleFeedAdLoader. When the ad view state supplies a container, the ad is
 * shown in a SplashAdLayout built over that container instead of the view the parent would wrap.
 * The newest layout is kept in bannerView so its animator can be cancelled when a later load
 * replaces it or when the loader is destroyed. getAdSourceType reports SPLASH.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SplashAdLoader extends PangleFeedAdLoader {

    /**
     * Latest SplashAdLayout from wrapLoadListener. It is null before the first load that has a
     * container, and again after destroy.
     */
    public SplashAdLayout bannerView;

    public SplashAdLoader(Context context,
                          BaseLoader tt,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdCallback i,
                          AdViewState adViewState,
                          String pangleAdId) {
        super(context, tt, positionConfigItem, i, adViewState, pangleAdId);
    }

    /**
     * With no state or no container, the parent's wrapper is returned. Otherwise the passed
     * adViewNew is not returned, and a fresh SplashAdLayout over the container takes its place.
     */
    @Override
    public AdView2 wrapLoadListener(AdView2 adViewNew) {
        long currentTimeMillis = System.currentTimeMillis();
        AdViewState adViewState = this.adViewState;
        ViewGroup container = adViewState == null ? null : adViewState.getContainer();
        if (container == null) {
            AdView2 adView = super.wrapLoadListener(adViewNew);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300619001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adView;
        } else {
            SplashAdLayout splashAdViewNew = new SplashAdLayout(context, container);
            // Cancels the previous layout's animator before the field is overwritten, so repeated
            // loads leave no earlier animation running.
            if (bannerView != null) {
                bannerView.cancelAnimator();
            }
            this.bannerView = splashAdViewNew;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300619001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return splashAdViewNew;
        }
    }

    /**
     * Runs the parent's destroy first, then cancels and clears bannerView. A second call finds the
     * field null and skips that step.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (bannerView != null) {
            bannerView.cancelAnimator();
            bannerView = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
