/*
 * A process-wide singleton whose methods share one lock; it keeps weak references, so finished
 * activities can still be collected.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The app's own activities in the order they were opened (ActivityLifecycleTracker2 fills it). */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> resumed;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void remove(Activity activity) {
        // Walks backwards so removals don't shift indexes not yet visited; it drops every entry
        // for this activity and every cleared reference.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity item = activities.get(i).get();
            if (item == null || item == activity) {
                activities.remove(i);
            }
        }
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }

    public synchronized void onResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    /** The activity last resumed, else the last one opened. */
    public synchronized Activity getTopActivity() {
        Activity top = resumed == null ? null : resumed.get();
        // Example: the resumed reference was cleared and the list holds A, then a cleared entry;
        // the walk skips the cleared one and returns A. It returns null when no activity is alive.
        for (int i = activities.size() - 1; top == null && i >= 0; i--) {
            top = activities.get(i).get();
        }
        return top;
    }
}
