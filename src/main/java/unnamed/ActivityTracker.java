/*
 * Tracks Android activity lifecycle callbacks to keep a weak reference to the activity most
 * recently created, started or resumed, and counts started activities to tell when the app moves
 * between foreground and background. When the started count rises from zero to one, it schedules
 * an account refresh, posts an AppStateEvent with code 1 on the default EventBus and refreshes the
 * registered UserService. When the count falls back to zero, it posts an AppStateEvent with code
 * 2. An optional SessionTracker is built only when the supplied config names a non-empty theme.
 * The activity reference is static, so every tracker instance and every caller of
 * getCurrentActivity shares it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static so callers can reach the current activity without holding a tracker, and weak so a
     * finished activity can still be garbage collected.
     */
    private static WeakReference<Activity> currentActivity;
    /**
     * Null when no theme name was configured; each use checks for null before calling it.
     */
    private final SessionTracker reporter;
    /**
     * Counts activities between onActivityStarted and onActivityStopped and relies on the platform
     * pairing each start with a stop; for example, two starts and one stop leave 1 and post no
     * background event.
     */
    private int startedCount;
    private boolean firstCreate = true;


    /**
     * A null config, or a theme name that is null or empty, leaves reporter null, which turns off
     * session reporting for this tracker.
     */
    public ActivityTracker(AdConfig5 adConfig) {
        String themeName = adConfig == null ? null : adConfig.getThemeName();
        if(TextUtils.isEmpty(themeName)) {
            reporter = null;
        } else {
            reporter = new SessionTracker(themeName);
        }
    }

    /**
     * Drops the old reference when it points to another activity, then stores the new one only if
     * the slot is empty or its referent is gone; calling it twice with the same activity keeps the
     * existing reference untouched.
     */
    private void updateCurrentActivity(Activity activity) {
        long within=99999;
        within=System.currentTimeMillis();
        // Clearing rather than reassigning empties the referent, so the check below sees null and
        // stores the new activity.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }

        if (currentActivity == null || currentActivity.get()==null) {
            currentActivity = new WeakReference<>(activity);
        }
        within=System.currentTimeMillis()- within;
        if(within>1705300618657L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no activity was ever recorded, when the tracked one was destroyed, or when
     * it has been garbage collected.
     */
    public static Activity getCurrentActivity() {
        long within=99999;
        within=System.currentTimeMillis();
        Activity retValue=currentActivity == null ? null : currentActivity.get();
        within=System.currentTimeMillis()-within;
        if(within>1705300618657L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long within=99999;
        within=System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        // Records the activity as soon as it is created, so getCurrentActivity can return it
        // before it starts or resumes.
        updateCurrentActivity(activity);

        if (reporter != null) {
            reporter.onActivityStopped(activity);
        }

        if (firstCreate) {
            firstCreate = false;
        }
        within=System.currentTimeMillis()-within;
        if(within>1705300618657L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long within=99999;
        within=System.currentTimeMillis();
        // Clears only when the destroyed activity is the tracked one, so destroying a background
        // activity does not lose the reference to the one in front.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        within=System.currentTimeMillis()-within;
        if(within>1705300618657L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long within=99999;
        within=System.currentTimeMillis();
        within=System.currentTimeMillis()-within;
        if(within>1705300618657L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long within=99999;
        within=System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        // Resuming records the activity again, which covers returning to an activity after a newer
        // one had replaced it in the reference.
        updateCurrentActivity(activity);
        // The compliance check runs on every resume, with the resumed activity passed in as its
        // host.
        ComplianceManager.showIfNeeded(activity);
        within=System.currentTimeMillis()-within;
        if(within>1705300618657L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long within=99999;
        within=System.currentTimeMillis();
        within=System.currentTimeMillis()-within;
        if(within>1705300618657L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long within=99999;
        within=System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        // The pre-increment makes this true only on the change from 0 to 1, meaning at launch or
        // on the first visible activity after the app was fully in the background.
        if (++startedCount == 1) {
            AccountManager.getInstance().scheduleDailyRefresh();
            EventBus.getDefault().post(new AppStateEvent(1));
            // The registry result is used without a null check, so a UserService must be
            // registered before the first activity starts.
            UserService userService = ModuleRegistry.get(UserService.class);
            userService.refresh();
        }

        if (reporter != null) {
            reporter.onActivityResumed(activity, startedCount);
        }
        within=System.currentTimeMillis()-within;
        if(within>1705300618657L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long within=99999;
        within=System.currentTimeMillis();
        // The pre-decrement posts code 2 only when the last started activity stops, for example
        // when the count goes from 1 to 0.
        if (--startedCount == 0) {
            EventBus.getDefault().post(new AppStateEvent(2));
        }

        if (reporter != null) {
            reporter.onActivityStarted(activity, startedCount);
        }
        within=System.currentTimeMillis()-within;
        if(within>1705300618657L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
