/*
 * Gathers memory statistics for the current process through reflection, and separately clears an
 * input-method reference held for an Activity. The constructor resolves a system service, this
 * process id and a reflected method once. describeMemory calls that method through readMemoryInfo,
 * then appends Java-heap and native-heap figures into one string. Reflection failures are
 * swallowed, so describeMemory returns null rather than throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryReporter {

    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int pids[] = null;

    /**
     * Calls a reflected InputMethodManager method with the activity's window token, then sets a
     * reflected field of the manager to null. Every exception is swallowed and the attempt is
     * repeated.
     */
    public static void fixInputMethodLeak(Activity activity) {

        if (activity == null) {
            return;
        }

        int i = 0;
        do {
            try {
                i++;
                // The counter is incremented before this check, so at most four attempts run. For
                // example, a call that throws every time exits once i reaches 5, and so does a
                // null manager.
                if (i == 5) {
                    return;
                }
                InputMethodManager inputmethodmanager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (inputmethodmanager != null) {
                    Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (method != null) {
                        method.invoke(inputmethodmanager, activity.getWindow().getDecorView().getWindowToken());
                    }
                    Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (field != null) {
                        field.setAccessible(true);
                        field.set(inputmethodmanager, null);
                        // Reaching this point ends the loop at once; only an exception or a null
                        // manager leads to another pass.
                        return;
                    }
                }
            } catch (Exception e) {
            }
        } while (true);
    }

    /**
     * A failing step skips the assignments after it. Because memoryInfoMethod is assigned last, a
     * non-null value means both earlier assignments ran.
     */
    public MemoryReporter(Context context) {
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pids = new int[]{android.os.Process.myPid()};
            memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);

        } catch (Exception e) {
        }
    }

    private Debug.MemoryInfo readMemoryInfo() {

        if (memoryInfoMethod != null) {
            try {
                // Only this process id is passed and only element 0 of the result is read. A null
                // or empty result throws here, and the method then returns null.
                return ((Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, new Object[]{pids}))[0];
            } catch (Exception e) {
            }
        }

        return null;
    }

    public String describeMemory() {
        Debug.MemoryInfo mi = readMemoryInfo();
        if (mi != null) {
            String updateValue = StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});

            final long heapsize = Runtime.getRuntime().totalMemory();
            final long heapremain = Runtime.getRuntime().freeMemory();

            // Heap total and used are converted from bytes to megabytes; for example, 8388608
            // bytes gives 8.0. The free figure below is divided only by 1024, so it is in
            // kilobytes.
            updateValue += StringDecoder.decode(new byte[]{}, new byte[]{}) + (float) heapsize / (1024.0f * 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{});
            updateValue += StringDecoder.decode(new byte[]{}, new byte[]{}) + (float) (heapsize - heapremain) / (1024.0f * 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{});
            updateValue += StringDecoder.decode(new byte[]{}, new byte[]{}) + (float) heapremain / 1024.0f + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Shifting right by 10 divides by 1024 and drops the remainder, so 5000 bytes becomes
            // 4 kilobytes.
            final long nativeheapsize = Debug.getNativeHeapSize() >> 10;
            final long nativeheapAlloc = Debug.getNativeHeapAllocatedSize() >> 10;
            final long nativeheapFree = Debug.getNativeHeapFreeSize() >> 10;
            updateValue += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeheapsize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeheapAlloc + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeheapFree + StringDecoder.decode(new byte[]{}, new byte[]{});

            return updateValue;
        }

        return null;
    }
}
