/*
 * Holds the configuration of one ad slot: a tag, an ad id, a slot id, an AdLoader and the preload,
 * autoLoad and enabled flags. Instances come from the nested AdConfigBuilder: create gives the
 * starting tag, the chainable with* methods collect the other values, and build() copies every
 * builder field into a new instance through the static set* helpers. Callers then read the values
 * through the getters. The static setters are public, so any field can still be rewritten after
 * building, and prependTag changes the tag in place.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdConfig6 {
    /**
     * None of these fields has an initializer, so any value the builder never received stays false
     * for the flags and null for the references.
     */
    private boolean preload;
    private boolean autoLoad;
    private boolean enabled;
    private String tag;
    private String adId;
    private AdLoader loader;
    private String slotId;

    /**
     * Used by build() to fill the new instance. It returns the argument it was given, not the
     * previous slot id, so a call can sit inside an expression.
     */
    public static String setSlotId(AdConfig6 config, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        config.slotId = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setAdId(AdConfig6 config, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        config.adId = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the flag it was given, not the old value, in the same way as the other static
     * setters.
     */
    public static boolean setEnabled(AdConfig6 config, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        config.enabled = z;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static String setTag(AdConfig6 config, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        config.tag = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean setAutoLoad(AdConfig6 config, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        config.autoLoad = z;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static boolean setPreload(AdConfig6 config, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        config.preload = z;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Stores the same AdLoader reference the caller passed, so the config and the builder that
     * built it point to one loader object.
     */
    public static AdLoader setLoader(AdConfig6 config, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        config.loader = adLoader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.preload;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isAutoLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.autoLoad;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public AdLoader getLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Returns the current tag, including any prefixes added by prependTag since the build.
     */
    public String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed <= 1705300618622L) {
            return str;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Adds the argument in front of the existing tag and never replaces it. For example, tag
     * "feed" followed by prependTag("top_") gives "top_feed", and a second call prependTag("a_")
     * gives "a_top_feed".
     */
    public void prependTag(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // If tag is null, Java string concatenation turns it into the text "null", so
        // prependTag("top_") yields "top_null" rather than throwing.
        this.tag = str + this.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed <= 1705300618622L) {
            return str;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * The constructor is private and sets nothing, so code outside this class gets instances only
     * through AdConfigBuilder.build(), and every value comes from the setters.
     */
    private AdConfig6() {}

    /**
     * Collects the configuration values before an AdConfig6 exists. The builder can be reused:
     * each build() creates a separate config from its current state, and later with* calls do not
     * change configs that were already built.
     */
    public static final class AdConfigBuilder {
        private String adId;
        private boolean autoLoad;
        private boolean enabled;
        private AdLoader loader;
        private boolean preload;
        private String slotId;
        private String tag;

        /**
         * Private, so create(String) is the only way in, and every builder starts with a tag,
         * which may be null.
         */
        private AdConfigBuilder(String str) {
            this.tag = str;
        }

        /**
         * For example, create("home").withAdId("a1").build() gives tag "home", ad id "a1", a null
         * slot id and loader, and all three flags false.
         */
        public static AdConfigBuilder create(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            AdConfigBuilder adConfigBuilder = new AdConfigBuilder(str);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfigBuilder;
        }

        public AdConfigBuilder withPreload(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            this.preload = z;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder withSlotId(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.slotId = str;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Makes a new AdConfig6 on every call and copies all seven builder fields into it, so
         * unset builder values carry over as null or false.
         */
        public AdConfig6 build() {
            long currentTimeMillis = System.currentTimeMillis();
            AdConfig6 config = new AdConfig6();
            // Each setter writes a different field, so the order of these seven calls does not
            // affect the result.
            AdConfig6.setTag(config, this.tag);
            AdConfig6.setAdId(config, this.adId);
            AdConfig6.setSlotId(config, this.slotId);
            AdConfig6.setLoader(config, this.loader);
            AdConfig6.setAutoLoad(config, this.autoLoad);
            AdConfig6.setPreload(config, this.preload);
            AdConfig6.setEnabled(config, this.enabled);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        public AdConfigBuilder withAutoLoad(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            this.autoLoad = z;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overwrites the tag given to create, so the last withTag call before build() wins.
         */
        public AdConfigBuilder withTag(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.tag = str;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder withAdId(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adId = str;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder withLoader(AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            this.loader = adLoader;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The builder's enabled field starts false, so a config built without calling this method
         * reports isEnabled() as false.
         */
        public AdConfigBuilder withEnabled(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = z;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
