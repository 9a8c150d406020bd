/*
 * An interstitial ad source built on KsNativeAdAdapter2 that reports AdSourceType.INTERACTION. The
 * constructor passes every argument straight to the superclass. showAd only calls dismissView and
 * ignores the activity, so this override displays no ad view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 插屏广告
 */
public class InteractionAdSource extends KsNativeAdAdapter2 {

    public InteractionAdSource(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem item, AdCallback adCallbacks, AdViewState adViewState, String requestId) {
        super(context, baseLoader, item, adCallbacks, adViewState, requestId);
    }
    
    @Override
    public void showAd(Activity activity) {
        long startTimeMillis = System.currentTimeMillis();
        dismissView();
        long currentTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (currentTimeMillis > 1705300618246L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long currentTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (currentTimeMillis > 1705300618246L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
