/*
 * Plain data holder for a payment result, delivered as an event.
 */
package unnamed;

/**
 * EventBus event with the WeChat Pay result (code 0 = paid).
 */
public class WxPayEvent {
    public int code;
    public String message;
}
