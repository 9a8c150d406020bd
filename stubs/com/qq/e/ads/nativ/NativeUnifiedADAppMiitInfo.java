// Stand-in for the GDT (Tencent Ads) SDK's NativeUnifiedADAppMiitInfo: compliance info of a download ad.
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    private final String appName;

    public NativeUnifiedADAppMiitInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Fixed in this stub; the SDK returns the download app's real details.
     */
    public String getAuthorName() {
        return "stand-in";
    }

    public String getVersionName() {
        return "1.0";
    }

    public String getPrivacyAgreement() {
        return "";
    }

    public String getPermissionsUrl() {
        return "";
    }

    public long getPackageSizeBytes() {
        return 0;
    }
}
