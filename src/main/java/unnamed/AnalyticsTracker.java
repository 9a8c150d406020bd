/*
 * Forwards analytics events to a StatsReporter built from the given context, first dropping any
 * event the installed ClickFilter matches. One shared instance is created lazily through
 * getInstance. initialize must then set the filter before track is used, and it also registers
 * lifecycle callbacks that flush the delegate once no activity remains started.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class AnalyticsTracker implements AdEventSink {

    private final AdEventSink delegate;
    private ClickFilter filter;

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile AnalyticsTracker instance;

    private AnalyticsTracker(Context context) {
        delegate = new StatsReporter(context);
    }

    /**
     * The context is used only by the call that creates the instance; later calls return the
     * existing one and ignore their argument.
     */
    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker(context);
                }
            }
        }
        return instance;
    }

    public void initialize(ClickFilter filter) {
        this.filter = filter;

        // Отправлять события при переходе приложения в бэкграунд
        ModuleRegistry.get(AppConfig.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Started minus stopped activities: two starts give 2, the first stop gives 1 and no
            // flush, the second gives 0 and flushes.
            private int activityCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override
            public void onActivityDestroyed(Activity activity) {}
            @Override
            public void onActivityPaused(Activity activity) {}
            @Override
            public void onActivityResumed(Activity activity) {}
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }
            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                flushIfBackgrounded();
            }

            private void flushIfBackgrounded() {
                if (activityCount > 0) return; // App is still in the foreground.
                AnalyticsTracker.this.flush();
            }
        });
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public void track(String eventName, JSONObject data) {
        // A matching event is suppressed: it is only logged at debug level and never reaches the
        // delegate.
        if (!filter.matches(eventName, data)) {
            delegate.track(eventName, data);
        } else {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
