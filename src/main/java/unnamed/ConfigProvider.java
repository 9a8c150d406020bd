/*
 * getConfig builds a fresh ClickFilterChain, constructed with null, on every call; nothing is
 * cached.
 */
package unnamed;

/** The stat-event filter AnalyticsTracker applies: the configured events held back by ClickFilterChain. */
public class ConfigProvider {
    public ClickFilter getConfig() {
        return new ClickFilterChain(null);
    }
}
