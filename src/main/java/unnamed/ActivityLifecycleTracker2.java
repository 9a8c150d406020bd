/*
 * Detects when the app moves between foreground and background by counting started activities, and
 * reacts to each transition. Going to background pauses the usage timer, records the stop time,
 * may schedule the idle task and the repeating check, and notifies the ad service. Coming back
 * resumes timing and, after a long enough absence, may open a routed screen before notifying the
 * ad service. The same callbacks keep ActivityStack in step with created, resumed and destroyed
 * activities. register must be called with the Application for any of this to run.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleTracker2 {
    /**
     * Local class names that isExcluded treats as excluded; filled by the static block below.
     */
    private final static List<String> whitelist = new ArrayList<>();
    /**
     * Running total for checkTask, grown by 10 per run.
     */
    private int ticks = 0;

    /**
     * 检查是否在白名单内
     */
    private boolean isExcluded(Activity activity) {
        if (whitelist.contains(activity.getLocalClassName())){
            return true;
        }
        if (activity.getClass().getName().contains(ConfigKeys.setting61)) {
            try {
                Class<?> clazz = Class.forName(ConfigKeys.setting57);
                return (Boolean) clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class).invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    /**
     * Time the app last went to background, or -1 when no such transition is pending, as after a
     * fresh start or MainActivity creation.
     */
    private long stopTime = -1;
    private long startTime = System.currentTimeMillis();
    /**
     * Taken from SingletonHolder, so both getInstance methods return the same object.
     */
    private static final ActivityLifecycleTracker2 instance = SingletonHolder.getInstance();
    private  Runnable idleTask = () -> {
    };
    private Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // One run per 10000 ms delay, so each run adds 10 to the total.
            ticks = ticks + 10;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + ticks;
            // Reposts itself, so once started the check repeats until removed.
            scheduleCheck();
        }
    };
    private void scheduleCheck() {
        BackgroundExecutor3.postDelayed(checkTask
                , 10000);
    }
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String activityName = activity.getLocalClassName();
                // Only activities whose local name contains one of two decoded substrings are
                // pushed, and the ad activity is left out.
                if (activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getAdService().getAdActivityName(), activityName)) {
                        return;
                    }

                    ActivityStack.getInstance().push(activity);
                }

                if (activity instanceof MainActivity) {
                    stopTime = -1;
                    // While the optional flag is unset, creating MainActivity triggers
                    // onPrivacyAgreed.
                    if(!SettingsStore.getInstance().isOptionalFlagSet()){
                        AppInitializer2.getInstance().onPrivacyAgreed();
                    }

                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                activityCount++;
                // A count going from 0 to 1 means the app has just come to the foreground.
                if (activityCount == 1) {
                    UsageTimer.getInstance().resumeTiming();
                    startTime = System.currentTimeMillis();
                    if (stopTime != -1) {
                        String excludedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isExcluded(activity);
                        if (!isExcluded(activity)) {
                            // The setting is in seconds; a negative value falls back to
                            // ConfigKeys.setting28. Example: 5 gives 5000 ms, so a stop at 1000
                            // and a start at 7000 differ by 6000 and pass the check.
                            long segment = SettingsStore.getInstance().getCachedInt() * 1000L;
                            if(segment < 0){
                                segment = ConfigKeys.setting28;
                            }
                            // 后台停留超过阈值后回到前台
                            if (startTime - stopTime > segment) {
                                if(SettingsStore.getInstance().isDefaultFlagTrue() && SettingsStore.getInstance().isOptionalFlagSet()){
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // The route opens only when no ad is already on screen, with
                                    // no transition animation.
                                    if (!ComponentManager.Companion.getInstance().getAdService().isAdShowing()) {
                                        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                    }
                                }
                            }
                        }

                        // Cleared so a later start without a new background stop is not measured
                        // again.
                        stopTime = -1;
                    }

                    // Cancels an idle task still waiting from the last stop, so returning within
                    // the interval prevents it.
                    BackgroundExecutor3.removeCallbacks(idleTask);
                    BackgroundExecutor3.post(checkTask);

                    if (!isExcluded(activity)) {
                        ComponentManager.Companion.getInstance().getAdService().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityStack.getInstance().onResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                activityCount--;
                // A count reaching 0 means no started activities remain, so the app is in
                // background.
                if (activityCount == 0) {
                    UsageTimer.getInstance().pauseTiming();
                    stopTime = System.currentTimeMillis();
                    SharedPrefStore preferences = SharedPrefStore.openSecondaryStore(AppUtils3.getApplication());
                    boolean longIdleFlag = preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int interval = preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String idleMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + longIdleFlag + interval;
                    if (!longIdleFlag && !SettingsStore.getInstance().isEnabledByConfig()) {
                        // The interval is in seconds; idle handling is scheduled only when the
                        // stored flag is false, the config switch is off and the interval is
                        // positive.
                        if (interval > 0) {
                            BackgroundExecutor3.runDelayed(idleTask, interval * 1000);
                            scheduleCheck();
                        }
                    }

                    ComponentManager.Companion.getInstance().getAdService().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().remove(activity);
            }
        });
    }
    private ActivityLifecycleTracker2() {
    }

    public static ActivityLifecycleTracker2 getInstance() {
        return instance;
    }

    /**
     * Number of activities started but not yet stopped.
     */
    private int activityCount;

    static {
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Creates the single instance when this holder class is first loaded.
     */
    public static class SingletonHolder {
        private static final ActivityLifecycleTracker2 instance = new ActivityLifecycleTracker2();
        private SingletonHolder() {
        }
        public static ActivityLifecycleTracker2 getInstance() {
            return instance;
        }
    }
}
