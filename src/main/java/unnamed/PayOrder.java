/*
 * Plain holder of a WeChat Pay request's fields, all public Strings left null until the caller
 * fills them.
 */
package unnamed;

/**
 * A WeChat Pay order as WxPayHelper sends it to WeChat.
 */
public class PayOrder {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
