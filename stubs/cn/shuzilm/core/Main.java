// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core): a device service, not rebuilt; answers with a per-install id.
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();

    private Main() {
    }

    public static void init(Context context, String appId) {
        id(context);
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler(id(context));
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler(id(context));
    }

    public static void getQueryID(Context context, String appKey, String extra, int type, Listener listener) {
        listener.handler(id(context));
    }

    /**
     * Every getter answers at once with one random UUID kept per install, rather than a device id
     * worked out by the SDK.
     */
    private static String id(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("shuzilm_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
