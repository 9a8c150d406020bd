package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 正在加载的一组广告的状态
 */
public class LoaderState {
    /** 最近一次开始加载的链头 */
    public static AdLoader head;
}
