package unnamed;

import android.content.Context;

/** A link of a chain of handlers for a jump/purchase value: handles it or passes it to the next one. */
public interface PurchaseHandler {
    PurchaseHandler getNextHandler();

    void setNextHandler(PurchaseHandler nextHandler);

    boolean handle(Context context, String value);
}
