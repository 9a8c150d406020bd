/*
 * Keeps a clock based on server time. setServerTime stores a server timestamp together with the
 * device's elapsedRealtime at that moment, and getServerTimeMillis projects forward from that
 * pair. Until a sync has happened it falls back to the device wall clock. isSameTimeSlot, which is
 * independent of that state, tells whether two epoch timestamps fall in the same day when each day
 * is taken to roll over at 16:00 UTC.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerTimeClock {

    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Both fields start at Integer.MIN_VALUE, which getServerTimeMillis reads as "not yet synced".
     */
    private static long serverTimeMillis = Integer.MIN_VALUE;
    private static long elapsedRealtimeAtSync = Integer.MIN_VALUE;
    public static void setServerTime(long serverTimeMillis_) {
        long startMillis = System.currentTimeMillis();
        // 记录服务器时间以及同步时设备的本地时间
        serverTimeMillis = serverTimeMillis_;
        // elapsedRealtime keeps counting through deep sleep and ignores changes to the wall clock,
        // so the time elapsed since the sync stays correct even if the user changes the device
        // time.
        elapsedRealtimeAtSync = SystemClock.elapsedRealtime();
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static boolean isSameTimeSlot(long localTimeMillis, long serverTimeMillis) {
        long startMillis = System.currentTimeMillis();

        // 计算本地时间和服务器时间的“同一天”
        long localDayStart = localTimeMillis / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long serverDayStart = serverTimeMillis / ONE_DAY_MILLIS * ONE_DAY_MILLIS;

        // 计算本地时间和服务器时间是否在同一“4PM”时间槽内
        long localTimeOfDay = localTimeMillis % ONE_DAY_MILLIS;
        long serverTimeOfDay = serverTimeMillis % ONE_DAY_MILLIS;
        // Hours from 16:00 on count toward the next day. For example, 15:00 and 17:00 UTC on the
        // same date fall in different slots, while 17:00 on one day and 10:00 the next share a
        // slot.
        if (localTimeOfDay / ONE_HOUR_MILLIS >= 16) {
            localDayStart += ONE_DAY_MILLIS;
        }
        if (serverTimeOfDay / ONE_HOUR_MILLIS >= 16) {
            serverDayStart += ONE_DAY_MILLIS;
        }

        // 比较本地时间和服务器时间是否在同一“4PM”时间槽内
        boolean b = localDayStart == serverDayStart;
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    public static long getServerTimeMillis() {
        long startMillis = System.currentTimeMillis();
                long elapsed;
        if (serverTimeMillis == Integer.MIN_VALUE || elapsedRealtimeAtSync ==
                Integer.MIN_VALUE) {
             //如果服务器时间未同步或无法确保时间一致性，使用设备本地时间
            long currentTimeMillis = System.currentTimeMillis();
            elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1705300618969L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return currentTimeMillis;
        }

        // 计算从同步时刻到现在的设备时间偏移
        long elapsedDeviceTime = SystemClock.elapsedRealtime() - elapsedRealtimeAtSync;

        elapsedDeviceTime += serverTimeMillis;
                elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return elapsedDeviceTime;
    }

}
