/*
 * Sets up the Baidu mobile ads SDK and the MSA device-identifier SDK for the host app, and answers
 * BaseLoader's queries about which ad types it handles. onLoad does the setup: it stops early when
 * the config has no feed app id, initializes Baidu only in processes whose name starts with the
 * package name, and then starts the MSA SDK, whose callback stores the OAID in two shared places.
 * onActivity later sets Baidu's permission flags from what the activity has been granted, once per
 * initialized state. checkSupport accepts types 6 and 5, and isAvailable always answers true.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.List;

// 广告 SDK 初始化
public class AdSdkInitializer2 extends BaseLoader {
    /**
     * 权限请求标记缓存键
     */
    private static final String permissionFlagKey = StringDecoder.decode(new byte[]{},
            new byte[]{});


    /**
     * Constant handed back by fetchValue.
     */
    private static final String channelTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 6.0 以上才会有动态权限请求
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long startTimeInjected = System.currentTimeMillis();
        // Each Baidu permission flag is set to true only when the matching permission is not yet
        // granted; a granted permission leaves that flag untouched.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // Either of the two location permissions being missing is enough to set the location flag.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        // The flag lives in SharedPreferences, so it persists across launches rather than
        // resetting per process.
        SharedPrefsHelper sp = new SharedPrefsHelper(activity, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 应用列表权限只在首次设置
        if (!sp.getBooleanWithDefault(permissionFlagKey, false)) {
            sp.putBoolean(permissionFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long elapsed = System.currentTimeMillis() - startTimeInjected;
        if (elapsed > 1705300618296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前进程名称
     *
     * @param context 上下文
     * @return 进程名称
     */
    private String getProcessName(Context context) {
        // Finds the current process by matching its pid in the running-process list; returns null
        // for a null context or when no entry matches.
        long startTimeInjected = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTimeInjected;
            if (elapsed > 1705300618296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.pid == android.os.Process.myPid()) {
                String string = appProcess.processName;
                long elapsed = System.currentTimeMillis() - startTimeInjected;
                if (elapsed > 1705300618296L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return string;
            }
        }
        long elapsed = System.currentTimeMillis() - startTimeInjected;
        if (elapsed > 1705300618296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private static void onOaidReceived(boolean supported, IdSupplier idSupplier) {
        long startTimeInjected = System.currentTimeMillis();
        String oaid = null;
        // With a null supplier nothing is stored, and earlier OAID values are left as they are.
        if (idSupplier != null) {
            oaid = idSupplier.getOAID();
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            // kept where the GDT bidding request (the SDK's store) and DeviceInfo.getOaid2 (the MSA info) read it
            AppSdk.getStore().oaid = oaid;
            // Also handed to the component provider's MDID info, so code reading it there sees the
            // same OAID.
            ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo().setOaid(oaid);
        }
        long elapsed = System.currentTimeMillis() - startTimeInjected;
        if (elapsed > 1705300618296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initBaiduAds(Context context, AdConfig5 config) {
        long startTimeInjected = System.currentTimeMillis();
        // The Baidu app name comes from config.getImageUrl() and the appsid from
        // config.getFeedAppId(), the same id onLoad checks for emptiness.
        new BDAdConfig
                .Builder()
                .setAppName(config.getImageUrl())
                .setAppsid(config.getFeedAppId())
                .build(context.getApplicationContext())
                .init();
        // Device-ID reading is enabled here unconditionally, whatever requestPermissions later
        // finds.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - startTimeInjected;
        if (elapsed > 1705300618296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoad(Context context, AdConfig5 config) {
        long startTimeInjected = System.currentTimeMillis();
        // An empty feed app id ends setup early, skipping both Baidu and the MSA OAID SDK.
        if (TextUtils.isEmpty(config.getFeedAppId())) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTimeInjected;
            if (elapsed > 1705300618296L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String processName = AppUtils2.getProcessName(context);
        // From API 28, WebView needs a distinct data directory per process, so other processes get
        // their process name as the suffix; the main process, whose name equals the package name,
        // keeps the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (processName != null && !context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Example: for package com.example, the processes com.example and com.example:remote both
        // initialize, while a null name or an unrelated name does not.
        if (null == processName || !processName.startsWith(context.getPackageName())) {
            // 非宿主应用进程时跳过初始化
        } else {
            initBaiduAds(context, config);
            // enable() runs only after Baidu init returns normally; a throw from initBaiduAds
            // propagates out of onLoad.
            enable();
        }

        try {
            // The MSA SDK is started in every process that passes the app-id check, including
            // those skipped above. Its return code is only logged, and any throw is printed and
            // swallowed so onLoad still completes.
            int code = MdidSdkHelper.InitSdk(AppSdk.getApplication(), true, (tested, idSupplier) -> {
                onOaidReceived(tested, idSupplier);
            });
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTimeInjected;
        if (elapsed > 1705300618296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivity(Activity activity) {
        long startTimeInjected = System.currentTimeMillis();
        super.onActivity(activity);
        // initialized comes from BaseLoader and is cleared right after, so permissions are set
        // only on the first activity after it becomes true, and never below API 23, where
        // permissions are granted at install.
        if (initialized) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(activity);
            }
        }
        initialized = false;
        long elapsed = System.currentTimeMillis() - startTimeInjected;
        if (elapsed > 1705300618296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String fetchValue() {
        long startTimeInjected = System.currentTimeMillis();
        String channelTagFinal = channelTag;
        long elapsed = System.currentTimeMillis() - startTimeInjected;
        if (elapsed > 1705300618296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelTagFinal;
    }

    @Override
    public boolean checkSupport(int adType) {
        long startTimeInjected = System.currentTimeMillis();
        boolean booleanFinal;
        // Only types 6 and 5 are supported; every other type returns false.
        booleanFinal = adType == 6 || adType == 5;
        long elapsed = System.currentTimeMillis() - startTimeInjected;
        if (elapsed > 1705300618296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanFinal;
    }

    @Override
    public boolean isAvailable(int adType) {
        long startTimeInjected = System.currentTimeMillis();
        boolean booleanFinal;
        booleanFinal = true;
        long elapsed = System.currentTimeMillis() - startTimeInjected;
        if (elapsed > 1705300618296L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanFinal;
    }
}
