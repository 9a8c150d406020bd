/*
 * Measures how long the app stays in the foreground and counts, per calendar day, how often one
 * named activity is stopped, keeping that count and the day-of-year in SharedPrefsHelper. The
 * first resume of the target activity creates a RepeatingTimer that runs PeriodicTask. Later
 * resumes open a session by stamping startTime, or extend a running one. Each PeriodicTask run
 * reports the session length and daily count asynchronously, then posts tickTask, whose
 * resetSession either ends the session or restarts its clock. startTime, sessionMillis and
 * sessionActive are shared by the lifecycle callbacks, the timer task and the posted tick.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker {
    /**
     * Initial delay handed to timer.schedule before PeriodicTask first runs.
     */
    private static final int SHORT_DELAY_MS = 60000; // 60 seconds
    /**
     * Repeat interval handed to timer.schedule for every later PeriodicTask run.
     */
    private static final int PERIOD_MS = 180000; // 3 minutes

    /**
     * Tag passed to every Logger call in this class.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_KEY_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Simple-name substrings for isIgnored; with the array empty as declared, no activity is
     * ignored.
     */
    public static final String[] IGNORED_ACTIVITIES = {};

    /**
     * Compared with the activity's canonical (fully qualified) class name, so a same-named class
     * in another package does not match.
     */
    private final String targetActivity;
    /**
     * Created once, so getTickTask hands out the same Runnable instance on every call.
     */
    private final Runnable tickTask;
    private SharedPrefsHelper store;
    /**
     * Wall-clock start of the current session; 0 means no session is running, which computeElapsed
     * and onActivityResumed both test for.
     */
    private long startTime;
    /**
     * Last session length computed by computeElapsed; getSessionSeconds reads it and resetSession
     * zeroes it.
     */
    private long sessionMillis;
    private RepeatingTimer timer;
    private int openCount;
    /**
     * Day-of-year that openCount belongs to; a different value on a later call means the day
     * rolled over.
     */
    private int currentDay;
    /**
     * Set by onActivityStarted and consumed by resetSession, which decides from it whether the
     * next tick ends the session or restarts its clock.
     */
    private boolean sessionActive;

    /**
     * Loads persisted state immediately through initStore, so AppSdk.getApplication must already
     * return the application when a tracker is constructed.
     */
    public SessionTracker(String targetActivity) {

        this.targetActivity = targetActivity;
        this.tickTask = () -> onTick();
        this.startTime = 0;
        this.sessionMillis = 0;
        this.sessionActive = false;
        initStore();
    }

    /**
     * On a new day the count restarts at 1 even when shouldIncrement is false. For example, stored
     * day 40 and today 41 gives openCount 1; a second stop on day 41 gives 2.
     */
    private void updateDailyCount(boolean shouldIncrement) {
        long startMillis = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);

        if (currentDay != today) {
            openCount = 1;
            currentDay = today;
        } else if (shouldIncrement) {
            openCount += 1;
        }

        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618438L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the live session length, rolls the count over if the day changed without counting a
     * new stop, persists it, and queues StrategyReportTask. With startTime 0 the reported length
     * is 0.
     */
    private void reportSession() {
        long startMillis = System.currentTimeMillis();
        sessionMillis = computeElapsed();
        updateDailyCount(false);
        saveState();
        TaskExecutor.executeAsync(new StrategyReportTask(sessionMillis, openCount));
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618439L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor used by PeriodicTask to fetch the outer tracker's tick runnable.
     */
    public static Runnable getTickTask(SessionTracker tracker) {
        long startMillis = System.currentTimeMillis();
        Runnable task = tracker.tickTask;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618439L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return task;
    }

    /**
     * Restores the count and day from storage. A stale stored day resets the count to 0 here,
     * whereas updateDailyCount starts a new day at 1.
     */
    private void initStore() {
        long startMillis = System.currentTimeMillis();
        store = new SharedPrefsHelper(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        openCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        currentDay = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        if (currentDay != today) {
            openCount = 0;
            currentDay = today;
        }

        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618438L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the count and the day as two separate ints, so they stay paired only if both calls
     * complete.
     */
    private void saveState() {
        long startMillis = System.currentTimeMillis();

        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), openCount);
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), currentDay);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618438L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the class's canonical name, not its simple name, unlike the isIgnored checks.
     */
    private boolean isTargetActivity(Activity activity) {
        long startMillis = System.currentTimeMillis();
        String canonicalName = activity.getClass().getCanonicalName();
        boolean matches = canonicalName.equals(targetActivity);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618439L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return matches;
    }

    /**
     * Body of tickTask, which PeriodicTask posts after each report.
     */
    private void onTick() {
        long startMillis = System.currentTimeMillis();

        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetSession();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618439L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns 0 when no session is running. Example: startTime 10000 and now 70000 gives 60000.
     */
    private long computeElapsed() {
        long startMillis = System.currentTimeMillis();
        long sinceStart = startTime == 0 ? 0 : System.currentTimeMillis() - startTime;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618439L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sinceStart;
    }

    /**
     * Integer division truncates; 59999 ms becomes 59 seconds.
     */
    private int getSessionSeconds() {
        long startMillis = System.currentTimeMillis();

        int seconds = (int) (sessionMillis / 1000);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618439L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return seconds;
    }

    private boolean hasTimer() {
        long startMillis = System.currentTimeMillis();
        boolean present = timer != null;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618438L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return present;
    }

    /**
     * Toggles on sessionActive. After onActivityStarted set it, the tick clears startTime and the
     * flag, ending the session. Otherwise the tick restarts the clock at now. Either way the
     * cached length drops to 0.
     */
    private void resetSession() {
        long startMillis = System.currentTimeMillis();

        if (sessionActive) {
            startTime = 0;
            sessionActive = false;
        } else {
            startTime = System.currentTimeMillis();
        }
        sessionMillis = 0;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618439L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Substring match against each entry in order; the first hit returns true, and an empty list
     * returns false.
     */
    private boolean isIgnored(String activityName) {
        long startMillis = System.currentTimeMillis();
        for (String ignored : IGNORED_ACTIVITIES) {
            if (activityName.contains(ignored)) {
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1705300618439L)
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618439L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Static entry point so PeriodicTask can trigger the private reportSession.
     */
    public static void runReport(SessionTracker tracker) {
        long startMillis = System.currentTimeMillis();

        tracker.reportSession();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618439L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only the target activity counts. Each of its stops increments today's count, or restarts it
     * at 1 on a new day, and persists it at once.
     */
    public void onActivityStopped(Activity activity) {
        long startMillis = System.currentTimeMillis();

        if (!isTargetActivity(activity)) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1705300618438L)
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        updateDailyCount(true);
        saveState();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618438L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void onActivityStarted(Activity activity, int changingConfigurations) {
        long startMillis = System.currentTimeMillis();

        // Nothing is tracked until onActivityResumed has created the timer for the target
        // activity.
        if (!hasTimer()) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1705300618438L)
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Refreshes the cached length before the log line at the end of this method uses it.
        sessionMillis = computeElapsed();

        // The session is marked active and the timer nudged only for a zero changingConfigurations
        // value; other values just log the current length.
        if (changingConfigurations == 0) {
            String activityName = activity.getClass().getSimpleName();
            if (isIgnored(activityName)) {
                Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1705300618438L)
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sessionActive = true;
            timer.runTask();
        }

        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618439L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Creates the timer once, on the first resume of the target activity, then continues a running
     * session or opens a new one.
     */
    public void onActivityResumed(Activity activity, int changingConfigurations) {
        long startMillis = System.currentTimeMillis();

        // The timer == null guard ensures schedule is called only once per tracker, however many
        // resumes follow.
        if (timer == null && isTargetActivity(activity)) {
            timer = new RepeatingTimer();
            timer.schedule(new PeriodicTask(), SHORT_DELAY_MS, PERIOD_MS);
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (!hasTimer()) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1705300618438L)
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A nonzero startTime means a session is already open, so only its length is refreshed and
        // logged.
        if (startTime != 0L) {
            // ─── CONTINUE SESSION ────────────────────────────────────────────────────
            sessionMillis = computeElapsed();
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1705300618438L)
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        String activityName = activity.getClass().getSimpleName();
        boolean ignored = isIgnored(activityName);

        // An ignored activity leaves startTime at 0, so the next resume tries again to open a
        // session.
        if (ignored) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName);
        } else {
            // ─── NEW SESSION ─────────────────────────────────────────────────────────
            startTime = System.currentTimeMillis();
            if (timer != null)
                timer.scheduleNext();
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1705300618438L)
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Reports the session and posts the tick task to the main thread
    public class PeriodicTask implements Runnable {
        /**
         * Private constructor, so only SessionTracker creates instances, as it does in
         * onActivityResumed.
         */
        private PeriodicTask() {}

        /**
         * The report runs first, so it reads the session length before the posted tick can reset
         * startTime and sessionMillis.
         */
        @Override
        public void run() {
            long startMillis = System.currentTimeMillis();
            SessionTracker.runReport(SessionTracker.this);
            HandlerUtils.postToMain(getTickTask(SessionTracker.this));
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1705300618438L)
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
