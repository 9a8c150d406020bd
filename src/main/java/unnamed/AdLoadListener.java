/*
 * Receives a position's loaded config bean, or a failure code and message.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的加载结果
 */
public interface AdLoadListener {
    void onConfigLoaded(PositionConfigBean config);

    void onConfigFailed(int code, String message);
}
