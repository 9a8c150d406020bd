/*
 * Connects the GDTAdSdk ad library to the BaseLoader framework. onLoad resolves an app id from the
 * config, taking the region app id first and otherwise the first source value. When an id is
 * found, it applies GlobalSetting and MultiProcessFlag settings around GDTAdSdk.init and calls
 * enable(). Without an id it logs an error and returns without enabling. onActivity, on API 23 and
 * above, asks for whichever of three runtime permissions are not yet granted. The appId field is
 * the shared state: onLoad writes it and getStoredAppId reads it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkInitializer extends BaseLoader {
    /**
     * Null until onLoad runs; it stays null or empty when neither config source yields an id.
     */
    private String appId;

    /**
     * checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission, so a nonzero
     * result adds that name to the list. A request goes out only when at least one name is
     * missing: two missing gives a two-element array sent with request code 1024. The result comes
     * back through the activity's onRequestPermissionsResult.
     */
    @TargetApi(23)
    private void requestMissingPermissions(Activity activity) {
        long time = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (list.size() > 0) {
            String[] strArr = new String[list.size()];
            list.toArray(strArr);
            activity.requestPermissions(strArr, 1024);
        }
        long l = System.currentTimeMillis() - time;
        if (l > 1705300618372L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the privacy-consent flag straight to GlobalSetting.setAgreePrivacyStrategy, then logs
     * a warning that joins the fetchValue string, a decoded text and the flag.
     */
    @Override // unnamed.BaseLoader
    public void logValue(boolean z) {
        long time = System.currentTimeMillis();
        GlobalSetting.setAgreePrivacyStrategy(z);
        Logger.warn(null, fetchValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
        long j4 = System.currentTimeMillis() - time;
        if (j4 > 1705300618372L) {
            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseLoader
    public String fetchValue() {
        long l2 = System.currentTimeMillis();
        String vb = StringDecoder.decode(new byte[]{}, new byte[]{});
        long x = System.currentTimeMillis() - l2;
        if (x > 1705300618372L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vb;
    }

    @Override // unnamed.BaseLoader
    public boolean checkSupport(int type) {
        long time = System.currentTimeMillis();
        boolean hasFlag = type == 6 || type == 12;
        long current = System.currentTimeMillis() - time;
        if (current > 1705300618372L) {
            System.out.println(current + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    @Override // unnamed.BaseLoader
    public boolean isAvailable(int flag) {
        long l = System.currentTimeMillis();
        // Narrower than checkSupport: type 12 is supported, but only 6 counts as available.
        boolean b = flag == 6;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1705300618372L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override // unnamed.BaseLoader
    public String getKey() {
        long l = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long nanoTime = System.currentTimeMillis() - l;
        if (nanoTime > 1705300618372L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override // unnamed.BaseLoader
    public void onLoad(Context context, AdConfig5 config) {
        long s = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The region app id wins. The source-value list is consulted only when it is null or
        // empty.
        this.appId = config.getRegionAppId();
        if (TextUtils.isEmpty(this.appId)) {
            List<String> valueList = config.getSourceValues(key);
            // Guards against a null or empty list; only the first entry is used and any others are
            // ignored.
            if (valueList != null && valueList.size() > 0) {
                this.appId = valueList.get(0);
            }
        }
        // Initialization is skipped entirely on this path, so enable() is never called and the
        // loader does not become enabled.
        if (TextUtils.isEmpty(this.appId)) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j5 = System.currentTimeMillis() - s;
            if (j5 > 1705300618372L) {
                System.out.println(j5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // These three SDK calls and enable() run only once a non-empty app id is known.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, this.appId);
        MultiProcessFlag.setMultiProcess(true);
        enable();
        long nanoTime = System.currentTimeMillis() - s;
        if (nanoTime > 1705300618372L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs and returns the id resolved by onLoad; before onLoad, or after it failed to find an id,
     * the result is null or empty.
     */
    public String getStoredAppId() {
        long l = System.currentTimeMillis();
        Logger.info(null, fetchValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId);
        String string = this.appId;
        long i = System.currentTimeMillis() - l;
        if (i > 1705300618372L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override // unnamed.BaseLoader
    public void onActivity(Activity activity) {
        long s = System.currentTimeMillis();
        super.onActivity(activity);
        // checkSelfPermission and requestPermissions exist on Activity only from API 23, so older
        // devices skip the request entirely.
        if (Build.VERSION.SDK_INT >= 23) {
            requestMissingPermissions(activity);
        }
        long time = System.currentTimeMillis() - s;
        if (time > 1705300618372L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseLoader
    public int getPriority() {
        long i = System.currentTimeMillis();
        long s = System.currentTimeMillis() - i;
        if (s > 1705300618372L) {
            System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30002;
    }
}
