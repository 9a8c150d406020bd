package com.nordenia.ddxlw;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.syvetor.main.MainActivity;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import unnamed.ActivityLifecycleTracker;
import unnamed.ActivityLifecycleTracker2;
import unnamed.ActivityTracker;
import unnamed.AdConfig5;
import unnamed.AppInitializer2;
import unnamed.AppSdk;
import unnamed.ClassMappingRegistry;
import unnamed.ClassNameRegistrar;
import unnamed.CrashReportSetup;
import unnamed.DebugConfig;
import unnamed.DeviceFingerprint;
import unnamed.ModuleRegistry;
import unnamed.StartupChecker;
import unnamed.StatsReporter3;
import unnamed.SubscriberIndex;

/** The app: sets up the base modules, the ad SDK, routing, events and the activity trackers, then starts the app's work. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MMKV.initialize(this);

        AdConfig5 params = new AdConfig5();
        params.appName = getString(R.string.app_name);
        params.debugMode = DebugConfig.isDebug();
        params.enabled = true;
        params.mainActivityClass = MainActivity.class;
        params.policyChecker = new StartupChecker();
        AppSdk.preInit(this, params);

        ClassMappingRegistry.registerAll();
        ClassNameRegistrar.registerAll();
        ModuleRegistry.initAll(this);

        if (DebugConfig.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        RouteRegistry.registerAll(this);

        try {
            EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // a host that creates the Application again in the same process (tests) keeps the first default bus
        }

        registerActivityLifecycleCallbacks(new ActivityTracker(params));
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        ActivityLifecycleTracker2.getInstance().register(this);

        new CrashReportSetup().initialize(this);
        DeviceFingerprint.initFingerprint(this);
        StatsReporter3.scheduleReport();

        AppInitializer2.getInstance().init();
        AppInitializer2.getInstance().start(params);
    }
}
