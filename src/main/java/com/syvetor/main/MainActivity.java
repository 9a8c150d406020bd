/*
 * The main-business service is looked up by route and does the real work: it sets up the screen,
 * shows the status bar, refreshes the daily counter and runs the permission check. Either answer
 * to that check ends in the main fragment. Lifecycle events, new intents and activity results are
 * passed on to the service. When no service is found, only the layout stays and every pass-on is
 * skipped.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.Logger;
import unnamed.MainTabParams;
import unnamed.PermissionRequestCallback;
import unnamed.RewardVideoTimer;

/**
 * The main screen: the main-business service (route of AnswerMainBusinessService) gives the status bar, the
 * permission check and the main fragment.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    public static final String MAIN_BUSINESS_ROUTE = "/main_business/service/main";

    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The pending reward value is handled before the service lookup, so it runs even when no
        // service is found.
        RewardVideoTimer.getInstance().handlePendingValue();
        // ARouter returns the provider registered for this path, or null when none is registered.
        mainService = (IMainBusinessService) ARouter.getInstance().build(MAIN_BUSINESS_ROUTE).navigation();
        if (mainService == null) {
            Logger.warn(TAG, "no main-business service at " + MAIN_BUSINESS_ROUTE);
            return;
        }
        mainService.onActivityCreated(this, savedInstanceState);
        mainService.showStatusBar(this);
        mainService.refreshDailyCounter(this);
        try {
            mainService.checkPermission(permissionCallback);
        } catch (RuntimeException e) {
            // The permission screen's stored values share one hidden (empty) key with other settings, so reading
            // them can fail; the main page is shown without the check.
            Logger.warn(TAG, "permission check stopped: " + e);
            showMainFragment();
        }
    }

    /**
     * Granted or denied, the user reaches the same main fragment; the permission answer only
     * decides when it appears.
     */
    private final PermissionRequestCallback permissionCallback = new PermissionRequestCallback() {
        @Override
        public void onRequestStart() {
        }

        @Override
        public void onGranted() {
            showMainFragment();
        }

        @Override
        public void onDenied() {
            showMainFragment();
        }
    };

    private void showMainFragment() {
        // The answer can arrive after the screen has begun closing, and a fragment transaction
        // would then fail, so it is dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            // The fragment comes back through a callback, possibly after state was saved, when
            // commit() would throw; commitAllowingStateLoss() accepts that case.
            mainService.createMainFragment(this, new MainTabParams(), fragment -> getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.main_container, fragment)
                    .commitAllowingStateLoss());
        } catch (RuntimeException e) {
            // The main fragment's route is a hidden (empty) string: ARouter refuses it and the page stays empty.
            Logger.warn(TAG, "main fragment not created: " + e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mainService != null) {
            mainService.onActivityResumed(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainService != null) {
            mainService.onActivityPaused(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mainService != null) {
            mainService.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mainService != null) {
            mainService.onActivityResult(requestCode, resultCode, data);
        }
    }
}
