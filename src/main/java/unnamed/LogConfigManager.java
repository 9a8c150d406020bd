/*
 * Decides whether a log tag should be printed by checking it against the values of an active set
 * of LogConfigE categories. A static default set is filled once at class load. The single
 * instance, created through a holder class, starts with a copy of those defaults. resetExcluding
 * rebuilds the active set from the defaults minus the given categories, and isLoggable scans that
 * set.
 */
package unnamed;

import com.yao.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogConfigManager {
     /**
      * Never changed after the static block fills it, so every reset starts again from the same
      * sixteen categories.
      */
     private static final Set<LogConfigE> defaultConfigs;
     /**
      * The categories currently allowed to log. This set is owned by the instance and refilled by
      * resetExcluding.
      */
     private final Set<LogConfigE> activeConfigs;

    static {
        HashSet hashSet = new HashSet();
        defaultConfigs = hashSet;
        hashSet.add(LogConfigE.USER_TAG);
        defaultConfigs.add(LogConfigE.AD_LOAD);
        defaultConfigs.add(LogConfigE.AUTO_AD_LOAD);
        defaultConfigs.add(LogConfigE.HIGH_ECPM);
        defaultConfigs.add(LogConfigE.AD_SOURCE);
        defaultConfigs.add(LogConfigE.AD_STATIST_LOG);
        defaultConfigs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultConfigs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultConfigs.add(LogConfigE.NET_REQUEST);
        defaultConfigs.add(LogConfigE.INNER_SENSORS_DATA);
        defaultConfigs.add(LogConfigE.WIND_CONTROL);
        defaultConfigs.add(LogConfigE.BEHAVIOR);
        defaultConfigs.add(LogConfigE.PUSH);
        defaultConfigs.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultConfigs.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultConfigs.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * The JVM initializes this class only on first access, so the shared LogConfigManager is built
     * on the first getInstance call and built just once.
     */
    public static class InstanceHolder {
         private static final LogConfigManager INSTANCE;

        static {
            LogConfigManager instance = new LogConfigManager();
            INSTANCE = instance;
        }

        private InstanceHolder() {}

        public static LogConfigManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            LogConfigManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618946L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Passes straight through to the holder and always returns the same instance.
     */
    public static LogConfigManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns true as soon as any active category's value appears anywhere inside the given
     * string. For example, a category value "abc" matches the tag "pre_abc_post".
     */
    public boolean isLoggable(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null tag is never loggable, and checking first avoids calling contains on null.
        if (str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618946L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (LogConfigE logConfigE : activeConfigs) {
            if (str.contains(logConfigE.getValue())) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed <= 1705300618946L) {
                    return true;
                }
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        // Reached when the active set is empty or no category value occurs in the string.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Replaces the active set instead of adding to it, so exclusions do not pile up.
     * resetExcluding([PUSH]) followed by resetExcluding([BEHAVIOR]) leaves PUSH active again.
     */
    public void resetExcluding(LogConfigE[] logConfigEArr) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clearing and then copying the defaults puts back any category removed by an earlier call
        // before the new exclusions apply.
        this.activeConfigs.clear();
        this.activeConfigs.addAll(defaultConfigs);
        // A null array means no exclusions, so the active set equals the defaults.
        if (logConfigEArr == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618946L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Removing a category that is not in the set, or the same one twice, does nothing.
        for (LogConfigE logConfigE : logConfigEArr) {
            this.activeConfigs.remove(logConfigE);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static defaults are already filled when the constructor runs, so a new instance starts
     * with every default category active.
     */
    private LogConfigManager() {
        this.activeConfigs = new HashSet();
        this.activeConfigs.addAll(defaultConfigs);
    }
}
