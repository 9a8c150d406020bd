/*
 * Static values read by other classes. The String and int literals are compile-time constants,
 * which Java copies into every class that reads them, so changing one needs those classes rebuilt.
 */
package unnamed;

import com.syvetor.main.view.SplashScreen;

import java.util.Collections;
import java.util.List;

/**
 * Build values of the ad SDK module that AdSdkConfig hands the SDK at start (what the build script fills in). The
 * product's own values are not known here: the app's own names are given, the rest hold neutral values (as ConfigKeys).
 */
public class SdkBuildConfig {
    public static final String PACKAGE_NAME = "com.nordenia.ddxlw";
    /**
     * Taken from the class object, so it follows renames of SplashScreen and is set when this
     * class initializes rather than copied into readers.
     */
    public static final String SPLASH_CLASS = SplashScreen.class.getName();
    /** Account tokens that may not use the app (PrivacyPolicyManager.isAccessAllowed). */
    public static final List<String> TAGS = Collections.emptyList();
    public static final int RETRY_LIMIT = 0;
    public static final String INTERSTITIAL_KEY = "";
    public static final String SLOT_ID = "";
    public static final String EXTRA_KEY = "";
    public static final String ICON_NAME = "";
    public static final String ACTIVITY_KEY = "";
    public static final String DESCRIPTION = "";
    public static final String FALLBACK_LABEL = "";
    public static final String FULLSCREEN_KEY = "";
    public static final String REWARD_VERIFY_KEY = "";
    public static final String CODE_NAME = "";
    public static final String KEYWORDS = "";
    public static final String LOGO_NAME = "";
}
