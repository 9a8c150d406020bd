/*
 * Watches activity lifecycle callbacks to detect a return to the app after a gap and report it as
 * a tracked event. onActivityPaused stores the current time in sessionTimer, and onActivityStarted
 * later compares the time since then with the timer's interval. When the gap is longer than the
 * interval, the start handler makes sure a token is stored, turns off the switch in flagStore, and
 * sends an event. The event carries the activity's class name and whether an earlier start event
 * was sent by this instance. The remaining callbacks only measure their own elapsed time.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays false until onActivityStarted sends its first event, then stays true for the life of
     * this instance, so only the first event ever carries false.
     */
    private boolean reportedStart = false;
    private TimedCacheStore tokenStore = new TimedCacheStore();
    private SwitchSetting flagStore = new SwitchSetting();
    private RefreshIntervalCache sessionTimer = new RefreshIntervalCache();

    private boolean isSessionExpired() {
        long lastLogTime = System.currentTimeMillis();
        // The current time is raised to at least a fixed floor, then the cached pause time is
        // subtracted. Taking the absolute value means a cached time ahead of the clock also counts
        // as a gap. Example: cached 1,000,000, now 1,600,000, interval 300,000 gives a gap of
        // 600,000, which is more than 300,000, so the session is expired.
        boolean invalid = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - this.sessionTimer.getCachedValue()) > this.sessionTimer.getInterval();
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + invalid);
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invalid;
    }

    private void refreshToken() {
        long lastLogTime = System.currentTimeMillis();
        String now = this.tokenStore.load();
        // TextUtils.isEmpty is true for null or "", so a formatted timestamp is written only when
        // nothing is stored yet and is never overwritten by later calls.
        if (TextUtils.isEmpty(now)) {
            this.tokenStore.save(DateUtil.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long lastLogTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long lastLogTime = System.currentTimeMillis();
        try {
            // A JSONException from building the event jumps to the outer catch before
            // reportedStart is updated, so the next expired start reports false again.
            if (isSessionExpired()) {
                refreshToken();
                if (this.flagStore.isEnabled()) {
                    this.flagStore.setEnabled(false);
                }
                JSONObject data = new JSONObject();
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The value is read before the assignment below, so the event tells whether an
                // earlier start had already been reported.
                data.put(str, this.reportedStart);
                try {
                    // A failure while adding the class name is ignored, so the event is still sent
                    // without that field.
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                }
                EventTracker.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                this.reportedStart = true;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long lastLogTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long lastLogTime = System.currentTimeMillis();
        // Every pause overwrites the stored time, so the gap checked on the next start runs from
        // the most recent pause of any activity.
        this.sessionTimer.setCachedValue(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long lastLogTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long lastLogTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long lastLogTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
