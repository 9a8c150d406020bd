/*
 * Replaces the Handler inside a Toast's inner object with a TimedMessageHandler that wraps the
 * original. The static block uses reflection to look up a decoded field on Toast and a decoded
 * field on that field's type, making both accessible. hookHandler reads the toast's inner object,
 * wraps its current handler and writes the wrapper back.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerHook extends Toast {

    private static Field tnField;
    private static Field handlerField;

    static {
        // If either lookup fails, the exception is ignored and the remaining fields stay null.
        // hookHandler then throws inside its own try, prints the stack trace and leaves the toast
        // unchanged.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);
            Class<?> tnClass = tnField.getType();
            handlerField = tnClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
            // Ignore
        }
    }

    public ToastHandlerHook(Context context) {
        super(context);
    }

    public static void hookHandler(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            // The wrapper receives the previous handler, so the new handler can pass work on to
            // the original instead of dropping it.
            Handler handler = new TimedMessageHandler(preHandler);
            handlerField.set(tn, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
