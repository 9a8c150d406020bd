/*
 * Runs a repeating report task, first after 5 minutes and then every 25 minutes. scheduleReport
 * chooses the mechanism by API level. It uses a java.util.Timer when both the app's target SDK and
 * the device are at S or above, and otherwise an AlarmScheduler obtained from PrefsManager under
 * request code 4. In both cases it first cancels an earlier schedule of that kind. Each tick calls
 * sendReport, which initializes AdDispatcher, sends an event with an empty JSON body and logs a
 * timestamp. The timer and scheduler are static, shared by every call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class StatsReporter3 {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void scheduleReport() {
        long start = System.currentTimeMillis();
        String nowString = formatNow();
        logDebug(nowString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both checks must hold. An app targeting below S on an S device, or one targeting S on an
        // older device, takes the alarm path.
        if (AppSdk.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Cancelling the previous Timer stops repeated calls from stacking several report
            // loops.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // Timer runs the task on its own background thread, so on this path sendReport
            // executes off the main thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    sendReport();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705300618720L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            }, INTERVAL_SHORT_MS, INTERVAL_LONG_MS);

        } else {
            // The alarm scheduler is created on the first call and reused afterwards. Later calls
            // only cancel request code 4 before registering it again.
            if (scheduler != null) {
                scheduler.cancel(4);
            } else {
                scheduler = PrefsManager.getInstance(AppSdk.getApplication())
                        .getPrefs(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Request code 4 links this registration to the cancel above, so the new schedule
            // replaces the old one.
            scheduler.scheduleRepeating(4, INTERVAL_SHORT_MS, INTERVAL_LONG_MS, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int requestCode) {
                    long start = System.currentTimeMillis();
                    sendReport();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705300618720L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618720L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void sendReport() {
        long start = System.currentTimeMillis();
        Application application = AppSdk.getApplication();
        // Without an application, nothing is initialized or sent, but the timestamp is still
        // logged.
        if (application != null) {
            AdDispatcher.getInstance().initAll();
            JSONObject logParams = new JSONObject();
            // The event body is an empty JSONObject, so only the decoded event name distinguishes
            // it.
            EventReporter2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), logParams);
            initContext(application);
        }
        String nowString = formatNow();
        logDebug(nowString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618721L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void initContext(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618721L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logDebug(String msg) {
        long start = System.currentTimeMillis();
        // Logcat output happens only in debug mode. Separately, the line is appended to the
        // LOG_TAG logger when the app config enables stats, and a null config counts as disabled.
        if (AppSdk.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        }
        boolean loggable = AppSdk.getAppConfig() != null ? AppSdk.getAppConfig().isStatsEnabled() : false;
        if (loggable) {
            Logger.forTag(LOG_TAG).appendLine(msg);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618721L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String formatNow() {
        long start = System.currentTimeMillis();
        Date now = new Date();
        // A new SimpleDateFormat is created per call, so the Timer thread and other callers never
        // share one instance of that non-thread-safe class.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formatted = dateFormat.format(now);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618721L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    /**
     * Because these are static, at most one schedule of each kind is tracked per process.
     */
    private static Timer timer;//仅用于 api31以后
    private static AlarmScheduler scheduler;//仅用于 api31以前
    //25分钟
    private static final int INTERVAL_LONG_MS = 25 * 60 * 1000;
    //5分钟，第一次短一些
    private static final int INTERVAL_SHORT_MS = 5 * 60 * 1000;

}
