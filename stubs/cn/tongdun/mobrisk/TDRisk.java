// Stand-in for the TongDun risk SDK (cn.tongdun.mobrisk): a device service, not rebuilt; hands out a per-install black box.
package cn.tongdun.mobrisk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class TDRisk {
    public static final int COUNTRY_CN = 1;

    private static volatile String blackBox;

    private TDRisk() {
    }

    /**
     * Ignores all options, including the disable switches, and keeps a random 32-hex-digit id per
     * install as the black box, rather than one built from collected device data.
     */
    public static void initWithOptions(Context context, Builder options) {
        SharedPreferences prefs = context.getSharedPreferences("td_risk_stand_in", Context.MODE_PRIVATE);
        String box = prefs.getString("black_box", null);
        if (box == null) {
            box = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("black_box", box).apply();
        }
        blackBox = box;
    }

    public static String getBlackBox() {
        return blackBox == null ? "" : blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent(getBlackBox());
        }
    }

    public static final class Builder {
        String partnerCode;
        String appKey;
        int country;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(int country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
