/*
 * Reward-video adapter that passes all of its construction arguments to the parent and reports its
 * source type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAd2 extends RewardVideoAdapter {
    public RewardVideoAd2(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdViewState adViewState, String adUnitId) {
        super(context, baseLoader, positionConfigItem, adCallback, adViewState, adUnitId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The timing covers only the assignment between the two clock reads, and the message
        // prints only if that span exceeds the fixed threshold.
        long startMillis = System.currentTimeMillis();
        AdSourceType result = AdSourceType.REWARD_VIDEO;

        long endMillis = System.currentTimeMillis();
        long duration = endMillis - startMillis;
        if (duration > 1705300618378L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
