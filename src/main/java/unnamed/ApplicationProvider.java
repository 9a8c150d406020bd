/*
 * A singleton that builds a fresh Params on each getParams call. It takes the product id from the
 * registered AppConfig, which by default is getPlatform.
 */
package unnamed;

/** Gives the running app's parameters to code that has no Context at hand (the crash log folder). */
public final class ApplicationProvider {
    private static final ApplicationProvider INSTANCE = new ApplicationProvider();

    private ApplicationProvider() {
    }

    public static ApplicationProvider getInstance() {
        return INSTANCE;
    }

    public Params getParams() {
        return new Params(ModuleRegistry.get(AppConfig.class).getProductId());
    }

    public static final class Params {
        private final String inApkId;

        /**
         * The constructor is package-private, so only code in this package builds Params.
         */
        Params(String inApkId) {
            this.inApkId = inApkId;
        }

        public String getInApkId() {
            return inApkId;
        }
    }
}
