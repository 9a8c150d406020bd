/*
 * Creates and shows toasts, mostly by reusing one shared Toast. showToast and
 * showToastWithDuration post to the main thread through HandlerUtils.runOnMain. There they create
 * the shared toast with empty text on first use, under a class lock, then set the message and show
 * it, so later calls replace the text of that same toast. On API 25 (N_MR1) every newly made toast
 * goes through ToastHandlerPatch.replaceHandler. createToastFromResource and makeToast build fresh
 * toasts that are neither stored nor shown.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastHelper {

    /**
     * Shared toast reused by both show methods. It is created on first use or assigned through
     * setCurrentToast, and once non-null it is reused for every later message.
     */
    private static Toast currentToast;

    /**
     * Resolves the resource with getText, so styled text survives, and delegates to makeToast. The
     * caller must call show on the result.
     */
    public static Toast createToastFromResource(final Context context, @StringRes int resId, final int duration) {
        long startTime = System.currentTimeMillis();
        Toast toast = makeToast(context,context.getResources().getText(resId), duration);
        long i = 1705300618976L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return toast;
    }

    /**
     * Returns its argument so the assignment can be used inline.
     */
    public static Toast setCurrentToast(Toast toast) {
        long startTime = System.currentTimeMillis();
        currentToast = toast;
        long i = 1705300618976L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return toast;
    }

    public static Toast getCurrentToast() {
        long startTime = System.currentTimeMillis();
        Toast toast = currentToast;
        long i = 1705300618976L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return toast;
    }

    /**
     * The toast's duration is fixed when it is first created, here LENGTH_LONG. If
     * showToastWithDuration created it first, this call keeps whatever duration that call chose.
     */
    public static void showToast(final Context context, final String msg) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                if (ToastHelper.getCurrentToast() == null) {
                    try {
                        // The outer null check skips the lock once the toast exists; the inner
                        // check stops two callers that both passed the outer check from creating
                        // two toasts.
                        synchronized (ToastHelper.class) {
                            if (ToastHelper.getCurrentToast() == null) {
                                // It is built from the application context, so the long-lived
                                // shared toast holds no reference to the caller's activity.
                                ToastHelper.setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastHandlerPatch.replaceHandler(ToastHelper.getCurrentToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long i = 1705300618976L;
                        long elapsed = System.currentTimeMillis() - runStartTime;
                        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        throw e;
                    }
                }
                // Setting the text on the shared toast and showing it again replaces any message
                // still on screen instead of queuing a second toast.
                ToastHelper.getCurrentToast().setText(msg);
                ToastHelper.getCurrentToast().show();
                long i = 1705300618976L;
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, false);
        long i = 1705300618976L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The boolean picks LENGTH_LONG when true and LENGTH_SHORT when false, but only if this call
     * creates the shared toast. If showToast ran first, a later call with false still shows a long
     * toast.
     */
    public static void showToastWithDuration(final Context context, final String msg, final boolean duration) {
        long startTime = System.currentTimeMillis();
        //弹toast提示
        HandlerUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                if (ToastHelper.getCurrentToast() == null) {
                    try {
                        synchronized (ToastHelper.class) {
                            if (ToastHelper.getCurrentToast() == null) {
                                ToastHelper.setCurrentToast(Toast.makeText(context.getApplicationContext(), "", (duration) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastHandlerPatch.replaceHandler(ToastHelper.getCurrentToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long i = 1705300618976L;
                        long elapsed = System.currentTimeMillis() - runStartTime;
                        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        throw e;
                    }
                }
                ToastHelper.getCurrentToast().setText(msg);
                ToastHelper.getCurrentToast().show();
                long i = 1705300618976L;
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, false);
        long i = 1705300618976L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a new toast on every call, applying the API 25 handler patch, without storing it in
     * currentToast or showing it.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long startTime = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHandlerPatch.replaceHandler(toast);
        }
        long i = 1705300618976L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return toast;
    }
}
