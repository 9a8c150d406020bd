/*
 * A provider interface that ARouter resolves to the main-business implementation.
 * ComponentManager's DebugComponent reaches it by its route and calls createDebugModel. It gathers
 * the main screen's fragment creation, activity and app lifecycle hooks, config input, and
 * permission and mode queries. init(Context) is ARouter's IProvider hook, which ARouter calls when
 * it first creates the provider.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.yao.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.MainBusinessListener;
import unnamed.MainExtraConfig;
import unnamed.MainTabConfig;
import unnamed.MainTabParams;
import unnamed.PermissionRequestCallback;
import unnamed.ValueSource;

/** The app's main business (ARouter provider): what the main screen shows and how it behaves. */
public interface IMainBusinessService extends IProvider {

    /** Receives the main fragment once the service has made it. */
    interface FragmentResultCallback {
        /**
         * Receives the main fragment from createMainFragment, which delivers it through this
         * callback rather than returning it.
         */
        void onFragmentCreated(LayoutBaseFragment fragment);
    }

    @Override
    void init(Context context);

    void reset();

    boolean isSpecialChannel();

    void hideStatusBar(Activity activity);

    void showStatusBar(Activity activity);

    void refreshDailyCounter(Activity activity);

    /**
     * The fragment arrives through callback, so it may come after this call returns.
     */
    void createMainFragment(Activity activity, MainTabParams params, FragmentResultCallback callback);

    /**
     * Unlike createMainFragment, this returns the tab fragment directly.
     */
    LayoutBaseFragment createTabFragment(MainTabParams params);

    void onUserGroupConfig(JSONObject json);

    /**
     * The result is reported through consumer. PermissionRequestCallback is also the type that
     * AnswerMainBusinessServicePermissionCallback forwards the permission screen's answer to.
     */
    void checkPermission(PermissionRequestCallback consumer);

    DebugModel createDebugModel();

    void markRefresh();

    void runChecked(Activity activity, Runnable runnable);

    boolean isAuditMode();

    void onActivityCreated(Activity activity, Bundle bundle);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);

    void onAppStart();

    void onAppBackground();

    void onAppExit();

    void showCheckDialog(Activity activity, Runnable onConfirm, Runnable onCancel);

    /**
     * Returns a boxed Boolean, so an implementation may return null as well as true or false.
     */
    Boolean isPushEnabled();

    boolean isPureMode();

    MainExtraConfig getExtraConfig();

    void setTabVisible(boolean visible);

    ValueSource<Boolean> getSwitchSource();

    void setListener(MainBusinessListener listener);

    void onConfigReceived(JSONObject json);

    void onExtraConfigReceived(JSONObject json);

    boolean needGuide();

    void onPermissionResult(int requestCode, int resultCode, Intent data);

    boolean isTabBarHidden();

    MainTabConfig getTabConfig();

    /**
     * Also a boxed Boolean, so callers must allow for null.
     */
    Boolean isAdEnabled();

    String getExtraInfo();

    boolean isOverseas();

    boolean isMainTabEnabled();

    boolean handleDeepLink(String link);
}
