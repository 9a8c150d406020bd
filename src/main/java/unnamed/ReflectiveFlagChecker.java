/*
 * Reads a platform flag by reflection: a static accessor on a class loaded by name yields a
 * holder, and a second method called on that holder yields the Boolean that is returned.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectiveFlagChecker {
    /**
     * 通过反射读取系统标志位
     * @return true/false
     */
    public static boolean isPlatformFlagEnabled() {
        try {
            // Below API 21 the answer is false and no reflection is attempted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            final Class<?> containerClass = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            final Method holderAccessor = containerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (holderAccessor == null) {
                return false;
            }
            final Object holder = holderAccessor.invoke(null);
            if (holder == null) {
                return false;
            }
            final Method modeAccessor = containerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (modeAccessor == null) {
                return false;
            }
            final Object mode = modeAccessor.invoke(holder);
            // A null or non-Boolean result falls through to the final false.
            if (mode instanceof Boolean) {
                return (Boolean) mode;
            }
        } catch (Throwable e) {
            // Any Throwable, including a missing class or method, yields false; the stack trace is
            // printed only when debug mode is on.
            if (DebugConfig.isDebugEnabled()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
