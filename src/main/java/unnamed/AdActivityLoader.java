/*
 * Extends the Pangle feed loader so that a show request takes down the ad view rather than
 * displaying anything. The constructor passes all of its arguments to the parent unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class AdActivityLoader extends PangleFeedAdLoader {

    public AdActivityLoader(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdCallback adLoadListener, AdViewState splashAdListenerWeakReference, String positionId) {
        super(context, baseLoader, positionConfigItem, adLoadListener, splashAdListenerWeakReference, positionId);
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // showAd ignores the activity argument, and its only effect is calling the inherited
        // dismissView.
        dismissView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618999L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
