/*
 * Wraps one AdConfig8 fixed at construction and answers whether its request-frequency config has
 * high-price unshown recycling switched on.
 */
package unnamed;

public class StateHolder {

    private final AdConfig8 state;

    public StateHolder(AdConfig8 state) {
        this.state = state;
    }

    public boolean isReady() {

        long startTime = System.currentTimeMillis();
        // True only when the state and its adReqFreqConfig are non-null and the status is exactly
        // 1; 0 or 2 give false.
        final boolean b = getState() != null && getState().adReqFreqConfig != null && getState().adReqFreqConfig.highPriceUnshowRecycleStatus == 1;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705300618679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public AdConfig8 getState() {

        long startTime = System.currentTimeMillis();
        // Returns the constructor's reference unchanged, which may be null.
        AdConfig8 state3 = this.state;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705300618679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state3;
    }
}
