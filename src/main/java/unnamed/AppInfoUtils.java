/*
 * Builds JSON objects of app and device details (user key, resolved app id, app name or version
 * code, SDK level) and passes them to the EventTracker singleton, either through updateData or
 * through track. It also offers static helpers for copying or merging JSON objects, for
 * normalizing the manufacturer name, and for picking one of two ints by a mode value. The class
 * holds no state of its own, so the methods can be called in any order.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoUtils {
    /**
     * Returns first when mode is 0 or 2, and second for any other mode. For example, mode 1 with
     * first 5 and second 9 returns 9.
     */
    public static int selectIfNotMode(int mode, int first, int second) {
        long startTime = System.currentTimeMillis();
        if (mode != 0 && mode != 2) {
            first = second;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * Mirror of selectIfNotMode: mode 0 or 2 gives second, and any other mode keeps first. For
     * example, mode 2 with 5 and 9 returns 9.
     */
    public static int selectIfMode(int mode, int first, int second) {
        long startTime = System.currentTimeMillis();
        if (mode == 0 || mode == 2) {
            first = second;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject info = new JSONObject();
        // A JSONException stops the remaining puts, but the object is still sent on the next step
        // with only the fields written before the failure.
        try {
            info.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppSdk.getUserKey());
            info.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppSdk.getUserKey());
            info.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppSdk.getResolvedAppId());
            info.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppSdk.getResolvedAppId());
            info.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils.getAppVersionCode());
            info.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // updateData runs whether or not the puts succeeded, unlike reportAppSummary, which skips
        // track on failure.
        EventTracker.getInstance().updateData(info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getManufacturerName() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String name;
        // A null Build.MANUFACTURER falls back to a fixed decoded string. Any other value is
        // trimmed first, so padded values still match in the comparisons below.
        if (manufacturer == null) {
            name = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            name = manufacturer.trim();
        }
        try {
            // An empty name skips the mapping and is returned as is. A name that matches none of
            // the three decoded names keeps its trimmed form.
            if (!TextUtils.isEmpty(name)) {
                // Map known manufacturer names to their normalized form
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(name)) {
                    name = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(name)) {
                    name = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(name)) {
                    name = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        } catch (Exception e) {}
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static void copyJson(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();
        // A null source leaves target untouched.
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618785L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Keys in source overwrite the same keys in target, while target keys that are absent from
        // source remain. If a put fails partway, the keys already copied stay in target.
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        } catch (Exception e) {}
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike copyJson, this has no separate null check. A null source or target throws inside the
     * try and is swallowed, so nothing changes.
     */
    public static void mergeJsonIgnoreCase(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> sourceKeys = source.keys();
            while (sourceKeys.hasNext()) {
                String key = sourceKeys.next();
                // Drop a target key that differs from the source key only in case
                Iterator<String> targetKeys = target.keys();
                while (targetKeys.hasNext()) {
                    String targetKey = targetKeys.next();
                    // Case is compared through toLowerCase, so the target {"Name":1} merged with
                    // the source {"name":2} becomes {"name":2}. An empty source key never removes
                    // anything, but it is still put.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(targetKey.toLowerCase())) {
                        target.remove(targetKey);
                        // The scan stops right after a removal, so at most one case variant is
                        // dropped per source key. With the target keys "NAME" and "Name", only the
                        // first one found is removed.
                        break;
                    }
                }
                target.put(key, source.get(key));
            }
        } catch (Exception e) {}
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportJson(JSONObject data) {
        long startTime = System.currentTimeMillis();
        // The object is handed over as given, with no null check or merge done here.
        EventTracker.getInstance().updateData(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppSummary() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject summary = new JSONObject();
            summary.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppSdk.getUserKey());
            summary.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppSdk.getResolvedAppId());
            summary.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils.getAppName());
            // track runs only if all three puts succeed, because a JSONException skips this call.
            EventTracker.getInstance().track(summary);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
