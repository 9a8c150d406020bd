/*
 * Banner ad loader that never produces an ad of its own. loadAd reports a load failure with code
 * -100 and then hands control to the next loader through loadNext. showAd only makes the
 * view-state container visible. release defers entirely to the base class, and isAdExpired reports
 * false, so the state this class adds plays no part in its visible behaviour.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度横幅广告加载器
 *
 */
@Deprecated
public class BaiduBannerAdLoader extends AdLoader {

    private AdView adView;
    private final AtomicBoolean adShown = new AtomicBoolean(false);

    public BaiduBannerAdLoader(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem adBean, AdCallback callback, AdViewState adViewState, String appId) {
        super(context, baseLoader, adBean, callback, adViewState, appId);
    }

    @Override
    public void loadAd() {
long startTime = System.currentTimeMillis();
// The failure is reported before loadNext runs, so the -100 code and its decoded message are
// recorded for this loader before the next loader is started.
onLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
loadNext();
long currentTimeMillis = System.currentTimeMillis() - startTime;
if (currentTimeMillis > 1705300618304L) {
    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void showAd(Activity activity) {
long startTime = System.currentTimeMillis();
// Only the container's visibility changes here; showAd itself attaches no view to the container,
// so what appears depends on what the container already holds.
viewState.getContainer().setVisibility(View.VISIBLE);
long currentTimeMillis = System.currentTimeMillis() - startTime;
if (currentTimeMillis > 1705300618304L) {
    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void release() {
long startTime = System.currentTimeMillis();
super.release();
long currentTimeMillis = System.currentTimeMillis() - startTime;
if (currentTimeMillis > 1705300618304L) {
    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    @Override
    public boolean isAdExpired() {
long startTime = System.currentTimeMillis();
long currentTimeMillis = System.currentTimeMillis() - startTime;
if (currentTimeMillis > 1705300618304L) {
    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
// This is a constant false with no time check, so under this method's own logic the loader never
// counts as expired.
return false;
    }


    private void showAdView() {
long startTime = System.currentTimeMillis();
viewState.getContainer().setVisibility(View.GONE);
viewState.getContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
long currentTimeMillis = System.currentTimeMillis() - startTime;
if (currentTimeMillis > 1705300618304L) {
    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

}
