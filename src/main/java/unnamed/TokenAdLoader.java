/*
 * Adapter that provides a bidding token in place of a slot ID and never loads or shows an ad
 * itself. prepareRequest marks this loader as failed with a StringDecoder message and then calls
 * loadNext at once. getSlotId asks the TTAdSdk ad manager for a bidding token built from
 * buildAdSlot(). showAd only times itself. Each method prints its duration only when it passes a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 只提供竞价 token 的广告加载器
 */
public class TokenAdLoader extends BaseCsjBiddingAdapter {

    public TokenAdLoader(Context context, BaseLoader adData, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdViewState adViewState, String slotId) {
        // All six arguments are forwarded to the parent unchanged.
        super(context, adData, positionConfigItem, adCallback, adViewState, slotId);
    }

    @Override
    public void prepareRequest() {
        long startTime = System.currentTimeMillis();

        // The failure is recorded before loadNext runs, and no ad load request is made from here.
        markLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300619015l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSlotId() {
        long startTime = System.currentTimeMillis();

        // Callers of getSlotId get this token, built from buildAdSlot() with the arguments true
        // and 2, rather than a configured slot ID.
        String slotId = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300619015l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Showing is a no-op, and the activity is ignored.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300619015l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
