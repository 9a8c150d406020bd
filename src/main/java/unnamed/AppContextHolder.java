/*
 * Abstract base for Module implementations that stores the Application passed to setApplication
 * and returns that same object from both getApplication and getAppContext. Until setApplication
 * has run, both getters return null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class AppContextHolder implements Module {
    /**
     * The field is public and non-final, so code in the package can also assign it directly. Both
     * getters read it as it stands, with no synchronization.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        long currentTimeMillis = System.currentTimeMillis();
        Application application2 = this.application;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618962L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application2;
    }

    @Override
    @CallSuper
    public void setApplication(Application application2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.application = application2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618962L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored Application as its Context, so callers always get the application-wide
     * context and never an Activity.
     */
    @Override
    public final Context getAppContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Application application2 = this.application;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618962L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application2;
    }
}
