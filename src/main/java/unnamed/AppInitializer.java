/*
 * Forwards three SDK lifecycle calls to a CachedFlagChecker and times each one, printing the
 * elapsed milliseconds plus a decoded suffix only when that time exceeds a fixed threshold.
 * setApplication creates the delegate, so it must run before prepare or bindContext, which would
 * otherwise dereference a null field.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppInitializer extends AppContextHolder implements SdkContract {
    /**
     * Null until setApplication runs; every other override relies on it being set.
     */
    private CachedFlagChecker delegate;

    @Override
    public void prepare(ResultCallback2<Boolean> resultCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        // The callback goes to the delegate unchanged, so any result comes from CachedFlagChecker.
        this.delegate.prepare(resultCallback2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619111L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass receives the application first, before the delegate is built.
        super.setApplication(application);
        // A fresh instance replaces any earlier delegate on every call, dropping whatever state it
        // held.
        this.delegate = new CachedFlagChecker();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619111L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.bindContext(context);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619111L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
