/*
 * Common state for request clients: the constructor converts the given context to its application
 * context, stores it under two names and fetches the shared cache queue once. The key and id
 * getters delegate to ParamsBuilder.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Base of the base module's request clients: the application context, the shared queue and the keys the URLs are built with.
 */
public abstract class BaseRequestClient {

    protected final Context context;
    protected final Context mContext;
    protected final RequestQueue requestQueue;

    public BaseRequestClient(Context context) {
        this.context = context.getApplicationContext();
        this.mContext = this.context;
        this.requestQueue = RequestQueues.getCacheQueue(this.context);
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * The default chain runs from getBaseUrl to getPath to getTag and ends at the subclass's
     * simple class name, so a subclass named Foo gets Foo unless it overrides one of them.
     */
    public String getPath() {
        return getTag();
    }

    public String getBaseUrl() {
        return getPath();
    }

    public String getSecretKey() {
        return ParamsBuilder.getSecretKey();
    }

    public String getApiSecret() {
        return ParamsBuilder.getSignKey();
    }

    public String getDeviceId() {
        return ParamsBuilder.getUniqueId(context);
    }

    public String getUniqueId() {
        return getDeviceId();
    }
}
