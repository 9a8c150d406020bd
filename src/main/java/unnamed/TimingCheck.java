/*
 * Boolean checks that compare AppSdk.getResolvedAppId() against app config values or decoded
 * constants. Each method reads System.currentTimeMillis() before and after its work and prints the
 * elapsed span only when it exceeds TIMING_THRESHOLD; printing never changes the returned value.
 * SystemCheck adds a numeric range test that defers to isTestBuild, plus combined matches.
 */
package unnamed;

/**
 * TimingCheck - compares the resolved app id against configured values.
 * The elapsed time is only printed above a very large threshold.
 */
public class TimingCheck {

    /**
     * A span must exceed this value before anything is printed.
     */
    private static final long TIMING_THRESHOLD = 1705300618780L;

    public static boolean isTrustedBuild() {
        long t = System.currentTimeMillis();
        // Calls equals on the resolved id, so a null id throws NullPointerException, while a null
        // config value just gives false.
        boolean result = AppSdk.getResolvedAppId().equals(AppSdk.getAppConfig().getKeywordsSource());
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    public static boolean isTestBuild() {
        long t = System.currentTimeMillis();
        // When this is true, SystemCheck.isSupportedVersion returns true without consulting the
        // version range.
        boolean result = AppSdk.getResolvedAppId().equals(AppSdk.getAppConfig().getSdkKeyValue());
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    public static boolean isDefaultBuild() {
        long t = System.currentTimeMillis();
        boolean result = AppSdk.getResolvedAppId().equals(
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /** Further checks on the resolved app id. */
    public static class SystemCheck {
        /**
         * These bound an inclusive range: ids 61 through 72 make isSupportedVersion false unless
         * isTestBuild holds.
         */
        private static final int VERSION_LOW = 61;
        private static final int VERSION_HIGH = 72;

        public static boolean isSupportedVersion() {
            long t = System.currentTimeMillis();
            String resolvedId = AppSdk.getResolvedAppId();
            int version;
            try {
                version = Integer.parseInt(resolvedId);
            } catch (Exception e) {
                // A non-numeric id becomes 0, which is below VERSION_LOW and so yields true.
                version = 0;
            }
            boolean result;
            // isTestBuild does its own timing check, and its time counts toward this method's
            // span.
            if (isTestBuild()) {
                result = true;
            } else if (version < VERSION_LOW || version > VERSION_HIGH) {
                result = true;
            } else {
                result = false;
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > TIMING_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
            return result;
        }

        public static boolean matchesKnownValue() {
            long t = System.currentTimeMillis();
            String resolvedId = AppSdk.getResolvedAppId();
            AdConfig5 instances = AppSdk.getAppConfig();
            // The second equals runs only when the first fails.
            boolean result = resolvedId.equals(instances.getKeywordsSource()) || resolvedId.equals(instances.getSdkKeyValue());
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > TIMING_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
            return result;
        }

        public static boolean checkTimingOnly() {
            long t = System.currentTimeMillis();
            // No comparison happens, so every call returns true.
            boolean res = true;
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > TIMING_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
            return res;

        }


        public static boolean matchesAnyKnown() {
            long t = System.currentTimeMillis();
            String resolvedId = AppSdk.getResolvedAppId();
            // Pairs getSdkKeyValue() with a decoded constant instead of getKeywordsSource().
            boolean result = resolvedId.equals(AppSdk.getAppConfig().getSdkKeyValue())
                    || resolvedId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > TIMING_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
            return result;
        }
    }
}
