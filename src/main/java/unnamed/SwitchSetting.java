/*
 * Stores one on/off switch in a SharedPrefsHelper store opened on the application context.
 * isEnabled reads the stored boolean, setEnabled writes it, and each call goes straight to the
 * preferences with no cached copy.
 */
package unnamed;

public class SwitchSetting {
    private final SharedPrefsHelper prefs;

    public SwitchSetting() {
        prefs = new SharedPrefsHelper(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // A missing key reads as true, so the switch is on until false has been written.
        boolean result = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618787L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618787L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
