/*
 * Process-wide singleton that records in a volatile flag, visible to every thread at once, that
 * premium was switched on, and logs the switch.
 */
package unnamed;

/** Applies the account's premium switch: AccountManager calls it when premium turns on outside the main process. */
public class PremiumSwitchHandler {

    private static final PremiumSwitchHandler INSTANCE = new PremiumSwitchHandler();

    private volatile boolean premiumEnabled;

    public static PremiumSwitchHandler getInstance() {
        return INSTANCE;
    }

    public void onPremiumEnabled() {
        premiumEnabled = true;
        Logger.info("PremiumSwitchHandler", "premium switched on");
    }
}
