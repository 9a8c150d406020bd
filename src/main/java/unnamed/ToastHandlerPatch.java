/*
 * Uses reflection to reach a field of a Toast and, through it, a Handler held in that field's
 * object, then replaces the handler with a TimedMessageHandler wrapping the original. The two
 * Field objects are looked up once in the static block and stay null if that lookup fails.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHandlerPatch extends Toast {
    private static Field tnField;
    private static Field handlerField;
    static{
        // Lookup errors are swallowed, which leaves tnField and handlerField null.
        try {
            tnField = Toast.class
                    .getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignore) {
        }
    }

    public ToastHandlerPatch(Context context) {
        super(context);
    }

    public static void replaceHandler(Toast toast) {
        long timeCost=System.currentTimeMillis();
        try {
            // If the static lookup failed, the null field throws here; the exception is caught and
            // printed, and the toast is left unchanged.
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            // The original handler is passed into the wrapper, which is stored in its place.
            handlerField.set(tn, new TimedMessageHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618975L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
