/*
 * Single-method callback through which a countdown value is pushed to a listener.
 */
package unnamed;

/**
 * Receives the seconds left of an ad view's countdown.
 */
public interface BannerStyleListener {

    void setCountdown(int count);
}
