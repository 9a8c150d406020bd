/*
 * onCreate brings the process up in a fixed order. The utility and key-value stores start first.
 * Then the ad SDK is pre-initialised with a params object built once, and ActivityTracker and the
 * final start step reuse that same object. After that come module and route registration, the
 * default EventBus, the lifecycle trackers and reporting. Every lifecycle callback registered with
 * this Application is wrapped so that it runs through startStep, which logs a RuntimeException or
 * LinkageError instead of letting it escape. The last two steps run the same way, so start is
 * still tried when init fails.
 */
package com.nordenia.ddxlw;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import unnamed.ActivityLifecycleTracker;
import unnamed.ActivityLifecycleTracker2;
import unnamed.ActivityTracker;
import unnamed.AdConfig5;
import unnamed.AdRequest;
import unnamed.AdSdkConfig;
import unnamed.AnalyticsReporter;
import unnamed.AppInitializer2;
import unnamed.AppSdk;
import unnamed.ClassMappingRegistry;
import unnamed.ClassNameRegistrar;
import unnamed.CrashReportSetup;
import unnamed.DebugConfig;
import unnamed.DeviceFingerprint;
import unnamed.ImageLoaderHelper;
import unnamed.Logger;
import unnamed.ModuleRegistry;
import unnamed.StatsReporter3;
import unnamed.SubscriberIndex;

/** The app: sets up the base modules, the ad SDK, routing, events and the activity trackers, then starts the app's work. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MMKV.initialize(this);

        // the SDK's start params as the app builds them (app name, build values, policy check, log categories)
        AdConfig5 params = AdSdkConfig.getInstance().buildConfig(new AdRequest());
        // debugMode is set after buildConfig and before preInit, so the SDK sees this value from
        // pre-init on.
        params.debugMode = DebugConfig.isDebug();
        AppSdk.preInit(this, params);
        // the image loader that the ad views show their images with
        ImageLoaderHelper.init(this);

        // The class and module registries are filled before routing and the trackers start.
        ClassMappingRegistry.registerAll();
        ClassNameRegistrar.registerAll();
        ModuleRegistry.initAll(this);

        // ARouter's log and debug switches take effect only when they are turned on before
        // ARouter.init.
        if (DebugConfig.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        // This runs after ARouter.init because it adds route groups to the router that init has
        // set up.
        RouteRegistry.registerAll(this);

        try {
            EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // a host that creates the Application again in the same process (tests) keeps the first default bus
        }

        // These calls go through the override below, so each tracker's callbacks run wrapped.
        // ActivityTracker gets the same params object that preInit received.
        registerActivityLifecycleCallbacks(new ActivityTracker(params));
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        ActivityLifecycleTracker2.getInstance().register(this);

        AnalyticsReporter.getInstance(this).refreshConfig();
        new CrashReportSetup().initialize(this);
        DeviceFingerprint.initFingerprint(this);
        StatsReporter3.scheduleReport();

        // init and start are separate steps, so an exception in init is logged and start still
        // runs with the same params.
        startStep("init", () -> AppInitializer2.getInstance().init());
        startStep("start", () -> AppInitializer2.getInstance().start(params));
    }

    /** The trackers' callbacks run guarded: one that a hidden (empty) key stops is logged, and the activity goes on. */
    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        // Each platform callback is forwarded through startStep under its own name, so a log line
        // names the event that failed. The platform calls the Pre and Post variants only on
        // Android 10 (API 29) and later.
        super.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                startStep("onActivityCreated", () -> callback.onActivityCreated(activity, savedInstanceState));
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startStep("onActivityStarted", () -> callback.onActivityStarted(activity));
            }

            @Override
            public void onActivityResumed(Activity activity) {
                startStep("onActivityResumed", () -> callback.onActivityResumed(activity));
            }

            @Override
            public void onActivityPaused(Activity activity) {
                startStep("onActivityPaused", () -> callback.onActivityPaused(activity));
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startStep("onActivityStopped", () -> callback.onActivityStopped(activity));
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                startStep("onActivitySaveInstanceState", () -> callback.onActivitySaveInstanceState(activity, outState));
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                startStep("onActivityDestroyed", () -> callback.onActivityDestroyed(activity));
            }

            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                startStep("onActivityPreCreated", () -> callback.onActivityPreCreated(activity, savedInstanceState));
            }

            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                startStep("onActivityPostCreated", () -> callback.onActivityPostCreated(activity, savedInstanceState));
            }

            @Override
            public void onActivityPreStarted(Activity activity) {
                startStep("onActivityPreStarted", () -> callback.onActivityPreStarted(activity));
            }

            @Override
            public void onActivityPostStarted(Activity activity) {
                startStep("onActivityPostStarted", () -> callback.onActivityPostStarted(activity));
            }

            @Override
            public void onActivityPreResumed(Activity activity) {
                startStep("onActivityPreResumed", () -> callback.onActivityPreResumed(activity));
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                startStep("onActivityPostResumed", () -> callback.onActivityPostResumed(activity));
            }

            @Override
            public void onActivityPrePaused(Activity activity) {
                startStep("onActivityPrePaused", () -> callback.onActivityPrePaused(activity));
            }

            @Override
            public void onActivityPostPaused(Activity activity) {
                startStep("onActivityPostPaused", () -> callback.onActivityPostPaused(activity));
            }

            @Override
            public void onActivityPreStopped(Activity activity) {
                startStep("onActivityPreStopped", () -> callback.onActivityPreStopped(activity));
            }

            @Override
            public void onActivityPostStopped(Activity activity) {
                startStep("onActivityPostStopped", () -> callback.onActivityPostStopped(activity));
            }

            @Override
            public void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {
                startStep("onActivityPreSaveInstanceState", () -> callback.onActivityPreSaveInstanceState(activity, outState));
            }

            @Override
            public void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
                startStep("onActivityPostSaveInstanceState", () -> callback.onActivityPostSaveInstanceState(activity, outState));
            }

            @Override
            public void onActivityPreDestroyed(Activity activity) {
                startStep("onActivityPreDestroyed", () -> callback.onActivityPreDestroyed(activity));
            }

            @Override
            public void onActivityPostDestroyed(Activity activity) {
                startStep("onActivityPostDestroyed", () -> callback.onActivityPostDestroyed(activity));
            }
        });
    }

    /** A start step that a hidden (empty) name stops is logged, and the app comes up without it. */
    private static void startStep(String name, Runnable step) {
        // Only RuntimeException and LinkageError are caught, so other Errors, such as
        // OutOfMemoryError, still propagate. LinkageError covers a class that is missing or
        // incompatible at run time.
        try {
            step.run();
        } catch (RuntimeException | LinkageError e) {
            // The log message is the step's name followed by the exception's toString().
            Logger.error("MainApplication", name + " stopped: " + e);
        }
    }
}
