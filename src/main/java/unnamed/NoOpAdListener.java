/*
 * Answers each AdEventCallback callback it overrides with no action of its own, for callers that
 * must supply a callback but have nothing to do on ad events. Each method only measures its own
 * elapsed milliseconds and prints that value with a decoded suffix when it exceeds a fixed
 * threshold. No fields are kept, so arguments are ignored and one instance can serve any number of
 * ads.
 */
package unnamed;

public class NoOpAdListener implements AdEventCallback {
    public NoOpAdListener() {
    }

    /**
     * The body does no work besides timing, so the measured interval is just the gap between two
     * clock reads.
     */
    @Override
    public void onAdPresent() {
        long l = System.currentTimeMillis();
        long j = System.currentTimeMillis() - l;
        if (j > 1705300618576L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPaused() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618576L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * obj0 is never read, so null or any object type is accepted.
     */
    @Override
    public void onAdDataReady(Object obj0) {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618576L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExpired() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618576L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618576L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStopped() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618576L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A click produces no navigation or reporting here; any such handling would need its own
     * callback.
     */
    @Override
    public void onAdClicked() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618576L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618576L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The failure message is never read or logged, so errors reported through this listener leave
     * no trace.
     */
    @Override
    public void onAdFailed(String message) {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1705300618576L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618576L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other callbacks, a skip changes no state; calling it repeatedly or in any order is
     * harmless.
     */
    @Override
    public void onSkippedVideo() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618576L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
