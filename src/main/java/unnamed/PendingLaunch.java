/*
 * Holds at most one pending action callback and one pending launch target in a lazily created
 * singleton, so one part of the app can park them and another can collect them later. The target
 * is a URL paired with a WebViewHolder subclass. Setters overwrite whatever is pending, and the
 * take methods return the current value and clear it, so each stored value is handed out once and
 * a second take returns null. The callback and the target are independent: setting or taking one
 * leaves the other untouched.
 */
package unnamed;

import android.util.Pair;

public class PendingLaunch {
    /**
     * volatile so that the double-checked creation in getInstance publishes the constructed object
     * to other threads.
     */
    private static volatile PendingLaunch instance;
    private ActionCallback pendingCallback;
    private Pair<String, Class<? extends WebViewHolder>> pendingTarget;

    /**
     * The outer null test keeps repeat calls lock-free, and the test inside the lock guarantees a
     * single instance even when threads race on the first call.
     */
    public static PendingLaunch getInstance() {
        long enter = System.currentTimeMillis();

        if (instance == null) {
            synchronized (PendingLaunch.class) {
                try {
                    if (instance == null) {
                        instance = new PendingLaunch();
                    }
                } catch (Throwable e) {

                    long exit = System.currentTimeMillis();
                    if (exit - enter > 1705300618691L) {

                        System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        PendingLaunch r = instance;

        long exit = System.currentTimeMillis();
        if (exit - enter > 1705300618691L) {

            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r;

    }

    /**
     * Returns the pending callback, or null if none was set or it was already taken, and leaves
     * nothing pending.
     */
    public ActionCallback takeCallback() {
        long enter = System.currentTimeMillis();
        final ActionCallback result = pendingCallback;
        pendingCallback = null;

        long exit = System.currentTimeMillis();
        if (exit - enter > 1705300618691L) {

            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    /**
     * Returns the pending target and clears it. Callers get null when setTarget has not run since
     * the last take.
     */
    public Pair<String, Class<? extends WebViewHolder>> takeTarget() {

        long enter = System.currentTimeMillis();
        final Pair<String, Class<? extends WebViewHolder>> result = pendingTarget;
        pendingTarget = null;

        long exit = System.currentTimeMillis();
        if (exit - enter > 1705300618691L) {

            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;


    }

    /**
     * Replaces any target not yet taken, dropping the previous pair.
     */
    public void setTarget(String url, Class<? extends WebViewHolder> webviewCls) {
        long enter = System.currentTimeMillis();
        pendingTarget = new Pair<String, Class<? extends WebViewHolder>>(url, webviewCls);

        long exit = System.currentTimeMillis();
        if (exit - enter > 1705300618691L) {

            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Overwrites any callback not yet taken, and passing null clears it.
     */
    public void setCallback(ActionCallback cb) {
        long enter = System.currentTimeMillis();
        pendingCallback = cb;

        long exit = System.currentTimeMillis();
        if (exit - enter > 1705300618691L) {

            System.out.println(exit - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }


}
