/*
 * Fetches the DebugModelStore for the context and returns the result of calling clear on it, so
 * callers receive the store after it has been cleared.
 */
package unnamed;

import android.content.Context;

public class InstanceProvider {

    public static DebugModelStore obtainAdManager(Context context) {
        long start = System.currentTimeMillis();
        DebugModelStore store = DebugModelStore.getInstance(context).clear();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

}
