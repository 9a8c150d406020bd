/*
 * A chain node uses this contract to decide on and drive its own loading. loadAds and destroy do
 * nothing by default, so an implementation overrides them only when it needs them.
 */
package unnamed;

/**
 * 链节点的加载策略（瀑布流、自动策略、实时竞价各一种）
 */
public interface AdLoadPolicy {
    /** 开始加载（只一次） */
    void start();

    /** 重新取策略并加载 */
    default void loadAds() {
    }

    /** 节点开始加载前：是否由本节点加载 */
    boolean canLoad();

    /** 节点超时后执行的任务 */
    Runnable getTimeoutRunnable();

    /** 本节点所有加载器都已返回 */
    void reset();

    /** 本节点没有可用的加载器，交给下一节点或重试 */
    void scheduleRetry();

    default void destroy() {
    }
}
