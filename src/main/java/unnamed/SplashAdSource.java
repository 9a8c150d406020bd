/*
 * Reuses the parent adapter's behaviour unchanged, passing each constructor argument straight
 * through, and only reports its ad source type as SPLASH, so callers classify ads from this source
 * as splash.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SplashAdSource extends BaiduInterstitialAdapter {

  public SplashAdSource(Context context, BaseLoader requestLoader,
      PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback callback,
      AdViewState adViewState, String queueName) {
    // All six arguments reach the parent constructor untouched.
    super(context, requestLoader, positionConfigItem, callback, adViewState, queueName);
  }

  @Override public AdSourceType getAdSourceType() {
    long currentTimeMillis = System.currentTimeMillis();
    AdSourceType type = AdSourceType.SPLASH;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618302L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return type;
  }
}
