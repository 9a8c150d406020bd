package unnamed;

/**
 * 广告事件回调：AdCallback 的事件，加上带错误码的事件。
 */
public interface AdEventListener3 extends AdCallback {
    /** 带错误码/事件码的事件（加载链、广告源的错误） */
    void onAdEvent(PairHolder event);

    /** 错误详情 */
    void onAdErrorDetail(PairHolder error);

    /** 广告数据变化 */
    void onAdDataChanged(PairHolder data);
}
