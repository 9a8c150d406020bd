/*
 * Mutable per-request flags plus a static head shared by every instance, so setting head from one
 * request replaces it for all of them.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 正在加载的一组广告的状态
 */
public class LoaderState {
    /** 最近一次开始加载的链头 */
    public static AdLoader head;

    /** 一次请求（按请求 id）：是否还在进行、是否允许再请求、交回的广告 */
    private boolean active;
    private boolean enabled;
    /**
     * owner stays null until a HandlerRecord is set, and both Booleans start out false.
     */
    private HandlerRecord owner;

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public HandlerRecord getOwner() {
        return owner;
    }

    public void setOwner(HandlerRecord owner) {
        this.owner = owner;
    }
}
