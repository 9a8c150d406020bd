/*
 * Schedules alarms through AlarmManager and delivers each one to an AlarmCallback by its integer
 * id. Each scheduling call builds a broadcast PendingIntent whose action is this scheduler's
 * action and whose extras carry the id. It stores an AlarmEntry under that id in a SparseArray.
 * The AlarmReceiver, registered by the constructor, matches that action, looks the id up and
 * either drops a one-shot entry or re-arms a repeating one before calling back. cancel, cancelAll
 * and isScheduled read and change that same map.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Obtained once in the constructor and used for every set and cancel call, including the
     * re-arming done by the receiver.
     */
    private AlarmManager alarmManager;
    private AlarmReceiver receiver;
    private Context context;
    private String action;

    /**
     * Holds the live alarms by id; an id is present from a successful schedule call until its
     * one-shot alarm fires or it is cancelled.
     */
    private SparseArray<AlarmEntry> entries;

    public static final int INVALID_ID = -1;

    /**
     * Extra key under which both scheduling methods put the alarm id into the broadcast intent.
     */
    private static final String EXTRA_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public interface AlarmCallback {
        void onAlarm(int id);
    }

    /**
     * The action string should be unique to this scheduler, because the receiver handles every
     * broadcast carrying it and PendingIntents are matched by action plus request code.
     */
    public AlarmScheduler(Context context, String uniqueString) {
        alarmManager = null;
        receiver = null;
        entries = new SparseArray<>();

        this.context = context;
        this.alarmManager = (AlarmManager) context
                .getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        receiver = new AlarmReceiver();
        this.action = uniqueString;

        // Registration happens here, so alarms scheduled right after construction can already be
        // received.
        registerReceiver();
    }

    /**
     * Static accessor that returns the field; the inner receiver reads scheduler state through
     * these.
     */
    public static AlarmManager getAlarmManager(AlarmScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        AlarmManager manager = scheduler.alarmManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public static SparseArray getEntries(AlarmScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        SparseArray<AlarmEntry> array = scheduler.entries;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return array;
    }

    public static String getAction(AlarmScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        String schedulerAction = scheduler.action;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return schedulerAction;
    }

    /**
     * Non-static inner class, so each receiver is bound to the scheduler that registered it and
     * reads that scheduler's entries.
     */
    public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long startTime = System.currentTimeMillis();
            // Hands the broadcast to the push tracking helper before any handling.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Broadcasts with any other action are ignored, so several schedulers with distinct
            // actions can coexist.
            if (getAction(AlarmScheduler.this).equals(action)) {
                // A missing id extra yields INVALID_ID, which matches no entry unless an alarm was
                // scheduled with id -1.
                int alarmId = intent.getIntExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), INVALID_ID);
                AlarmEntry entry = (AlarmEntry) getEntries(AlarmScheduler.this).get(alarmId);
                if (entry != null) {
                    // One-shot entries are removed before the callback runs, so isScheduled(id) is
                    // already false inside onAlarm.
                    if (entry.repeating == false) {
                        getEntries(AlarmScheduler.this).remove(alarmId);
                    } else {
                        // Repeating alarms are scheduled as single shots on API 19 and up, so each
                        // delivery arms the next one. For example, an interval of 60000 fires next
                        // at the receive time plus 60000 ms.
                        try {
                            if (Build.VERSION.SDK_INT >= 23) {
                                getAlarmManager(AlarmScheduler.this)
                                        .setExactAndAllowWhileIdle(
                                                AlarmManager.RTC_WAKEUP,
                                                System.currentTimeMillis()
                                                        + entry.interval,
                                                entry.pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= 19) {
                                // On API 19 to 22 the window length equals the interval, so the
                                // next delivery lands anywhere in the span from receipt plus
                                // interval to receipt plus twice the interval. Below API 19 no
                                // re-arm happens here, because setRepeating already repeats.
                                getAlarmManager(AlarmScheduler.this)
                                        .setWindow(
                                                AlarmManager.RTC_WAKEUP,
                                                System.currentTimeMillis()
                                                        + entry.interval,
                                                entry.interval,
                                                entry.pendingIntent);
                            }
                        } catch (Throwable e) {
                        }
                    }

                    // Runs after removal or re-arming, so a callback that calls cancel(id) also
                    // cancels the alarm just armed.
                    entry.callback.onAlarm(alarmId);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618719L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Registered with RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach the receiver;
     * the filter holds the single action string.
     */
    private void registerReceiver() {
        long startTime = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(this.action);
        ContextCompat.registerReceiver(this.context, this.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618719L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * type records the alarm type that was requested and interval the delay used for re-arming;
     * repeating decides whether the receiver keeps or removes the entry.
     */
    public class AlarmEntry {
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        public int type;
        public long interval;

        public AlarmEntry(PendingIntent pendingIntent,
                          AlarmCallback callback,
                          boolean repeating,
                          int type,
                          long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

    /**
     * Throws IllegalArgumentException for a null callback before anything is scheduled. Reusing an
     * id replaces the earlier alarm and entry, because the PendingIntent shares the same action
     * and request code.
     */
    public void scheduleRepeating(int id,
                                  long initialDelayInMillis,
                                  long interval,
                                  boolean wakeup,
                                  AlarmCallback callback) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618720L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        try {
            // The scheduler's action makes the broadcast match the receiver's filter.
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);
            Context pushAutoTrackHelperContext = context;
            Intent pushAutoTrackHelperIntent = intent;
            PushAutoTrackHelper.hookIntentGetBroadcast(pushAutoTrackHelperContext, id, pushAutoTrackHelperIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The id is both the request code and an extra, so each id gets its own PendingIntent,
            // and FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(pushAutoTrackHelperContext, id, pushAutoTrackHelperIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, pushAutoTrackHelperContext, id, pushAutoTrackHelperIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // With initialDelayInMillis 1000 the first delivery is one second from now; later ones
            // follow interval as the receiver or setRepeating arranges.
            long triggerTime = System.currentTimeMillis() + initialDelayInMillis;
            // The alarm itself always wakes the device; the requested type is only recorded in the entry
            int alarmType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // On API 23 and up this single exact alarm also fires in idle mode, and the receiver
            // re-arms it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime,
                        pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, interval,
                        pendingIntent);
            } else {
                // Only below API 19 does AlarmManager repeat the alarm itself.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, interval,
                        pendingIntent);
            }
            // Stored only after the alarm call returns; if anything above throws, no entry is kept
            // and isScheduled stays false.
            entries.put(id, new AlarmEntry(pendingIntent, callback, true,
                    alarmType, interval));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An id without an entry is ignored.
     */
    public void cancel(int id) {
        long startTime = System.currentTimeMillis();
        AlarmEntry entry = entries.get(id);
        if (entry != null) {
            alarmManager.cancel(entry.pendingIntent);
            entries.remove(id);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelAll() {
        long startTime = System.currentTimeMillis();
        // Cancels each stored PendingIntent by position, then clears the map in one step after the
        // loop.
        for (int i = 0; i < entries.size(); i++) {
            AlarmEntry entry = entries.valueAt(i);
            alarmManager.cancel(entry.pendingIntent);
        }
        entries.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618719L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only while an entry exists, i.e. after a successful schedule and before a one-shot
     * firing or a cancel.
     */
    public boolean isScheduled(int id) {
        long startTime = System.currentTimeMillis();
        boolean scheduled = entries.get(id) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618720L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scheduled;
    }

    /**
     * Throws IllegalArgumentException for a null callback before anything is scheduled.
     */
    public void scheduleExact(int id,
                              long initialDelayInMillis,
                              boolean wakeup,
                              AlarmCallback callback) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException exception = new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618719L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, id);
            Context pushAutoTrackHelperContext = context;
            Intent pushAutoTrackHelperIntent = intent;
            PushAutoTrackHelper.hookIntentGetBroadcast(pushAutoTrackHelperContext, id, pushAutoTrackHelperIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(pushAutoTrackHelperContext, id, pushAutoTrackHelperIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, pushAutoTrackHelperContext, id, pushAutoTrackHelperIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            long triggerTime = System.currentTimeMillis() + initialDelayInMillis;
            int alarmType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            // Unlike scheduleRepeating, the requested type is passed straight to AlarmManager, so
            // with wakeup false the alarm does not wake the device.
            alarmManager.set(alarmType, triggerTime, pendingIntent);

            // Stored as non-repeating with type 0 and interval 0, so the receiver removes it after
            // the first delivery.
            entries.put(id, new AlarmEntry(pendingIntent, callback, false,
                    0, 0L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618719L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
