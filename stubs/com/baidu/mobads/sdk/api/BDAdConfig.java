// Stand-in for the Baidu mobads SDK's BDAdConfig: init settings and init().
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static String initializedAppsid;
    private String appName;
    private String appsid;

    public static String getInitializedAppsid() {
        return initializedAppsid;
    }

    /**
     * Only records appsid for getInitializedAppsid, whereas the SDK's init starts the ad SDK.
     */
    public void init() {
        initializedAppsid = appsid;
    }

    public String getAppName() {
        return appName;
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            config.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return config;
        }
    }
}
