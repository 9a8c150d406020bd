/*
 * Extends AdLoader for one configured ad source. The constructor records a source ID and platform
 * name, and substitutes a DefaultPlatform when no BaseLoader is given. startRequest logs the ad
 * unit, source and platform, then calls dispatchRequest. showAd does nothing beyond its timing
 * check, and getAdSourceType always reports ERROR.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    public String sourceId;
    public String adPlatform;

    public BaseLoader adSource;

    /**
     * item must be non-null because its platform is read directly. The superclass receives the raw
     * adPlatform, which may be null, while adSource receives the fallback.
     */
    public PlatformAdLoader(Context context, BaseLoader adPlatform, PositionConfigBean.PositionConfigItem item, AdCallback adCallback, AdViewState adViewState, String showType) {
        super(context, adPlatform, item, adCallback, adViewState, showType);
        // Becomes "" when no BaseLoader is passed.
        this.sourceId = adPlatform != null ? adPlatform.fetchValue() : "";
        this.adPlatform = item.getAdPlatform();
        // Because of this fallback, getAdSource always returns a non-null BaseLoader.
        this.adSource = adPlatform == null ? new DefaultPlatform() : adPlatform;
    }

    @Override
    public BaseLoader getAdSource() {
        long startTime = System.currentTimeMillis();
        BaseLoader source = adSource;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618617l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public void startRequest() {
        long startTime = System.currentTimeMillis();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);

        logRequest(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Called only after both log calls, so the request details are logged before the request
        // is dispatched.
        dispatchRequest();

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618617l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618617l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Fixed at ERROR whatever the platform or source.
        AdSourceType type = AdSourceType.ERROR;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618617l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
