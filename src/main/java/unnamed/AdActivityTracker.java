/*
 * Tracks activities for an ad layer by registering as an application lifecycle callback, shared
 * through a lazily created singleton. Callers register keyword lists under a key with putKeywords;
 * onActivityCreated marks a key as matched when the new activity's local class name contains one
 * of its keywords, and releaseActivity consumes that match. Alongside this it records per-key
 * values to detect duplicates, and it compares consecutive touch coordinates to raise a
 * repeated-touch flag that is cleared when any activity is destroyed. Every method times itself
 * and prints only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdActivityTracker implements Application.ActivityLifecycleCallbacks{
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile AdActivityTracker instance;
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Entries are keyed by local class name, and forgetActivity removes them when the activity is
     * destroyed.
     */
    public HashSet<String> wrappedActivities = new HashSet<>();//记录已经预wrapper的activity
    /**
     * Holds keys of activityKeywords, not activity names; a key is added on a keyword hit and
     * removed by putKeywords or releaseActivity.
     */
    private HashSet<String> matchedActivities = new HashSet<>();
    /**
     * ConcurrentHashMap rejects null keys and values, so the null checks on the lists in the loops
     * below never fire for stored entries.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityKeywords = new ConcurrentHashMap<>();//表记录目标activity以及匹配关键字
    /**
     * Each inner HashSet is created by recordValue on the first value seen for a key.
     */
    private ConcurrentHashMap<String, HashSet<String>> seenValues = new ConcurrentHashMap<>();//记录已经出现过的值，检测是否重复

    /**
     * Both start at 0; recordTouch ignores repeats at zero coordinates, so the initial state can
     * never count as a repeat.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Set by recordTouch and cleared only by forgetActivity.
     */
    private boolean touchRepeated;

    /**
     * Same keyword scan as matchActivity, but it stops at the first hit and then, once per class
     * name, moves the decor view's children into a ProxyAdFrameLayout that becomes the decor
     * view's only child.
     */
    private void wrapDecorView(Activity activity) {//没用了
        long st = System.currentTimeMillis();
        String activityName = activity.getLocalClassName();

        boolean isTargetActivity = false;
        for(ArrayList<String> keywords : activityKeywords.values()) {
            if(keywords != null) {
                for(String keyword : keywords) {
                    if(activity.getLocalClassName().contains(keyword)) {
                        isTargetActivity = true;
                        break;
                    }
                }
            }

            if(isTargetActivity) break;
        }

        if(!isTargetActivity) {
            long et = System.currentTimeMillis();
            long cost = et-st;
            if(cost > 1705300618637L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if(!wrappedActivities.contains(activityName)) {
            Window window = activity.getWindow();
            if(window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if(decorView != null) {
                    FrameLayout proxyContainer = new ProxyAdFrameLayout(activity);
                    // Walks from the last index down, so removing a child does not shift the
                    // indices still to be visited.
                    for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                        View child = decorView.getChildAt(i);
                        if(child != null) {
                            decorView.removeView(child);
                            proxyContainer.addView(child);
                        }
                    }

                    decorView.addView(proxyContainer);
                }
            }

            // Recorded even when the window or decor view is null, so a later call for the same
            // class skips wrapping.
            wrappedActivities.add(activityName);
        }

        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void forgetActivity(Activity activity) {
        long st = System.currentTimeMillis();
        String activityName = activity.getLocalClassName();

        // Any destroyed activity clears the flag, not only the one that produced the repeat.
        touchRepeated = false;
        wrappedActivities.remove(activityName);

        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * One activity can match several keys; for example, the class name "ui.SplashAd" matches both
     * a key with ["Splash"] and a key with ["Ad"].
     */
    private void matchActivity(Activity activity) {
        long st = System.currentTimeMillis();
        for(Map.Entry<String, ArrayList<String>> entry : activityKeywords.entrySet()) {
            ArrayList<String> keywords = entry.getValue();
            if(keywords != null) {
                for(String keyword : keywords) {
                    if(activity.getLocalClassName().contains(keyword)) {
                        matchedActivities.add(entry.getKey());
                    }
                }
            }
        }

        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdActivityTracker getInstance() {
        long st = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdActivityTracker.class) {
                if (instance == null) {
                    instance = new AdActivityTracker();
                }
            }
        }

        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private AdActivityTracker() {
    }

    /**
     * Re-registering a key drops its previous match, so releaseActivity returns false until
     * another created activity matches the new keywords. A null key or list makes the put throw,
     * and because the exception is swallowed, nothing is stored.
     */
    public void putKeywords(String activityName, ArrayList<String> keywords) {
        long st = System.currentTimeMillis();
        try {
            matchedActivities.remove(activityName);
            activityKeywords.put(activityName, keywords);
        }catch (Exception e) {
        }

        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public boolean isTouchRepeated() {
        long st = System.currentTimeMillis();
        boolean repeat = touchRepeated;
        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return repeat;
    }
    /**
     * Returns true only when the value was already recorded under this key. For example, ("A","x")
     * returns false, a second ("A","x") returns true, and ("B","x") returns false. A null or empty
     * value returns false and is not recorded, and a null key ends in the catch, which also
     * returns false.
     */
    public boolean recordValue(String activityName, String value) {
        long st = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long et = System.currentTimeMillis();
            long cost = et-st;
            if(cost > 1705300618637L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean repeat = false;
        try {
            HashSet<String> values = seenValues.get(activityName);
            if (values == null) {
                values = new HashSet<>();
                values.add(value);
                seenValues.put(activityName, values);
            } else {
                // HashSet.add returns false for an existing element, which becomes repeat = true.
                repeat = !values.add(value);//如果出现过就记录repeat
            }
        } catch (Throwable throwable) {
            repeat = false;
        }

        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return repeat;
    }

    /**
     * Compares each touch with the previous one. (10,20) followed by (10,20) sets the flag, while
     * (0,5) followed by (0,5) does not, because both coordinates must be non-zero. The previous
     * coordinates are updated either way.
     */
    public void recordTouch(float x, float y) {
        long st = System.currentTimeMillis();
        if(lastTouchX == x && lastTouchY == y) {
            if(x!=0 && y!=0) {
                touchRepeated = true;
            }
        }

        lastTouchX = x;
        lastTouchY = y;

        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true once per match and removes the key's keywords, so the key will never match
     * again until putKeywords is called for it. An exception also yields true.
     */
    public boolean releaseActivity(String className) {
        long st = System.currentTimeMillis();
        try {
            if (matchedActivities.contains(className)) {
                matchedActivities.remove(className);
                activityKeywords.remove(className);

                long et = System.currentTimeMillis();
                long cost = et-st;
                if(cost > 1705300618637L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }catch (Exception e) {
            long et = System.currentTimeMillis();
            long cost = et-st;
            if(cost > 1705300618637L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long st = System.currentTimeMillis();
        try {
            // Exceptions are swallowed so that a failed keyword scan never breaks the activity's
            // creation.
            matchActivity(activity);
        } catch (Exception e) {
        }

        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long st = System.currentTimeMillis();
        try {
            forgetActivity(activity);
        } catch (Exception e) {
        }

        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Paused, resumed, save-state, started and stopped do nothing beyond the timing check.
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618637L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
