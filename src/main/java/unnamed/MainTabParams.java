/*
 * Plain holder with public fields; the getters return them as they were set, or null when never
 * assigned.
 */
package unnamed;

/** Routes of the pages the main tab can show: the usual page and the one for the special request switch. */
public class MainTabParams {
    public String defaultRoute;
    public String specialRoute;

    public String getDefaultRoute() {
        return defaultRoute;
    }

    public String getSpecialRoute() {
        return specialRoute;
    }
}
