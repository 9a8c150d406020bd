/*
 * canHandle always returns false, so the head never takes a payload itself and serves only as the
 * chain's entry point.
 */
package unnamed;

import android.content.Context;

/** The head of the jump chain: takes no payload itself and hands each one down the chain. */
public class ChainHead extends AbstractPurchaseHandler {

    @Override
    public boolean canHandle(Context context, String payload) {
        return false;
    }
}
