/*
 * Holds one click record as Gson reads it: a click id, the app package stored under
 * adAppPackageName, and the click time. It can tell whether the click is at least 72 hours old.
 * Every accessor times its own body and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickRecord {
    /**
     * Has no SerializedName, so Gson maps it by its own field name.
     */
    private String clickId;

    @SerializedName("adAppPackageName")
    private String appPackageName;

    /**
     * Compared with System.currentTimeMillis, so it must hold epoch milliseconds; if the value is
     * missing it stays 0 and the record reads as expired.
     */
    @SerializedName("clickTime")
    private long clickTime;

    public String getClickId() {
        long time = System.currentTimeMillis();

        String id = clickId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705300618570L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    public long getClickTime() {
        long time = System.currentTimeMillis();

        long t = clickTime;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705300618570L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return t;
    }

    public void setClickId(String clickId) {
        long time = System.currentTimeMillis();

        this.clickId = clickId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705300618570L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAppPackageName() {
        long time = System.currentTimeMillis();

        String pkg = appPackageName;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705300618570L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pkg;
    }

    public void setAppPackageName(String appPackageName) {
        long time = System.currentTimeMillis();

        this.appPackageName = appPackageName;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705300618570L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setClickTime(long clickTime) {
        long time = System.currentTimeMillis();

        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705300618570L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The limit 1000*60*60*72 is 259,200,000 ms, computed in int but well under the int maximum. A
     * click at 10:00 counts as expired from 10:00 three days later. A clickTime in the future
     * gives a negative age, so it is not expired.
     */
    public boolean isExpired() {
        long time = System.currentTimeMillis();

        // A click expires 72 hours after it happened
        boolean b = System.currentTimeMillis() - clickTime >= 1000 * 60 * 60 * 72;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705300618570L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    @Override
    public String toString() {
        long time = System.currentTimeMillis();

        // clickId is left out; only the package name and the click time appear, each after its own
        // decoded label.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + appPackageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                '}';

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705300618570L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }
}
