/*
 * Read-only interface the app implements to describe itself. It covers identity and credentials
 * (channel, id, key, secret, token) and build details (version, build type, flavor, SDK and OS
 * versions, package). It also covers layout and icon resource ids, networking (server host, user
 * agent, timeout, retry limit), a long run of numbered text getters and one Float. Every member is
 * abstract, so an implementation must supply all of them.
 */
package unnamed;

import android.app.Application;

/** What the app tells its base modules about itself (AppInfoProvider gives it). */
public interface AppConfig5 {
    String getAppChannel();

    String getAppId();

    String getAppKey();

    String getAppSecret();

    String getAppToken();

    String getAppVersion();

    String getBuildType();

    String getFlavor();

    Application getApplication();

    String getDeviceId();

    String getOsVersion();

    String getSdkVersion();

    String getDefaultChannel();

    /**
     * Int and long getters such as the request code and resource ids cannot signal absence; only
     * the String and Float getters can return null.
     */
    int getRequestCode();

    int getLayoutRes();

    int getIconRes();

    String getPackageName();

    String getMetaDataValue();

    String getUserAgent();

    String getServerHost();

    String getCountryCode();

    String getEmptyText1();

    String getEmptyText2();

    String getEmptyText3();

    String getEmptyText4();

    String getEmptyText5();

    long getTimeoutMillis();

    String getFallbackText();

    String getEmptyText6();

    String getEmptyText7();

    String getEmptyText8();

    String getEmptyText9();

    String getEmptyText10();

    String getEmptyText11();

    String getEmptyText12();

    String getEmptyText13();

    String getEmptyText14();

    String getEmptyText15();

    String getEmptyText16();

    String getEmptyText17();

    String getEmptyText18();

    String getNullText1();

    String getEmptyText19();

    String getEmptyText20();

    int getMaxRetry();

    String getEmptyText21();

    String getEmptyText22();

    String getEmptyText23();

    String getEmptyText24();

    String getEmptyText25();

    String getEmptyText26();

    String getEmptyText27();

    String getEmptyText28();

    String getEmptyText29();

    String getEmptyText30();

    /**
     * Returns the boxed Float, so null is a possible value.
     */
    Float getNullFloat();

    String getEmptyText31();

    String getEmptyText32();

    String getEmptyText33();

    String getEmptyText34();

    String getEmptyText35();

    String getEmptyText36();

    String getEmptyText37();

    String getEmptyText38();

    String getEmptyText39();

    String getEmptyText40();
}
