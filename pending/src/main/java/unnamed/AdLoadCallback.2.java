package unnamed;

public interface  AdLoadCallback {
    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 加载广告成功时会调用此方法
     */
    void onSuccess(AdResult ad);

    /**
     * 加载广告失败时会调用此方法
     *
     * @param msg 失败消息
     */
    void onError(String msg);



    void onCancel();

}
