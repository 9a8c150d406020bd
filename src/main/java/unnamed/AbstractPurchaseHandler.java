/*
 * Implements a chain of responsibility over purchase handlers: each handler keeps a reference to
 * the next one, and handle first asks the subclass's canHandle, passing the same context and value
 * down the chain only when this handler declines. The request stops at the first handler that
 * accepts it, or at the last link, whose next reference is null, where handle returns false. Links
 * are set with setNextHandler before handling starts, and they must not form a loop, since handle
 * would then recurse until the stack overflows.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractPurchaseHandler implements PurchaseHandler {
    /**
     * Public and unsynchronized, so callers can also assign it directly without going through
     * setNextHandler.
     */
    public PurchaseHandler nextHandler;

    @Override
    public PurchaseHandler getNextHandler() {
        long start = System.currentTimeMillis();
        PurchaseHandler nextHandler = this.nextHandler;
        long end = System.currentTimeMillis();
        // Elapsed-time check; the threshold lies far beyond any real duration.
        if(end - start > 1705300618681L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return nextHandler;
    }

    @Override
    public void setNextHandler(PurchaseHandler nextHandler) {
        long start = System.currentTimeMillis();
        this.nextHandler = nextHandler;
        long end = System.currentTimeMillis();
        if(end - start > 1705300618681L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // This handler tries first; otherwise the request goes on down the chain.
    @Override
    public boolean handle(Context context, String value) {
        long start = System.currentTimeMillis();
        if(this.canHandle(context, value)) {
            long end = System.currentTimeMillis();
            if(end - start > 1705300618681L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        // Read once into a local so the null check and the call use the same reference.
        PurchaseHandler next = this.nextHandler;
        if(next != null) {
            // The rest of the chain decides the result, so true here means some later handler
            // accepted the value.
            boolean handled = next.handle(context, value);
            long end = System.currentTimeMillis();
            if(end - start > 1705300618681L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return handled;
        }

        long end = System.currentTimeMillis();
        if(end - start > 1705300618681L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Reached only when this handler declined and it is the last link.
        return false;
    }

    /**
     * Subclasses decide here; a true result keeps the request from reaching any later handler.
     */
    public abstract boolean canHandle(Context context, String value);
}
