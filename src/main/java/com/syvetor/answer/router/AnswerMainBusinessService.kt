/*
 * Routed service that gives the host this module's main-screen behaviour: it builds the main
 * fragment through ARouter, stores user-group experiment IDs, checks permissions, toggles the
 * status bar and counts daily visits. Route paths and JSON keys come from StringDecoder. Most
 * other overrides do nothing or return fixed values. The only state is mIsRefresh, which
 * markRefresh sets and reset clears.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.yao.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AppUtils3
import unnamed.ChannelHelper
import unnamed.ConfigKeys
import unnamed.DailyCounterStore
import unnamed.DebugConfig
import unnamed.MainBusinessListener
import unnamed.MainExtraConfig
import unnamed.MainTabConfig
import unnamed.MainTabParams
import unnamed.NotchUtils
import unnamed.PendingBooleanHolder
import unnamed.PermissionRequestCallback
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.ValueSource

@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {
    /**
     * Set to true by markRefresh and set back to false by reset after the base reset has run.
     */
    private var mIsRefresh = false

    override fun reset() {
        super.reset()
        mIsRefresh = false
    }

    /**
     * True only when all three checks hold: the store's isFlagEnabled, BUILD_TAG starting with one
     * decoded prefix, and the app channel matching another decoded value. Because &&
     * short-circuits, the channel is read only if the first two checks pass.
     */
    override fun isSpecialChannel(): Boolean {
        return SettingsStore.getInstance().isFlagEnabled && (ConfigKeys.BUILD_TAG.startsWith(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        ) && StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) == ChannelHelper.getChannel(
            AppUtils3.getApplication()))
    }

    override fun hideStatusBar(activity: Activity) {
        NotchUtils.applyNotchSupport(activity)
        BarUtils.setStatusBarVisibility(activity, false)
    }

    /**
     * A stored record with a positive totalCount sets PendingBooleanHolder.value to false. A
     * missing record or a count of 0 leaves it as it is. The visit is recorded afterwards in
     * either case, so the check sees the state from before this call.
     */
    override fun refreshDailyCounter(activity: Activity?) {
        val dayModel = DailyCounterStore.loadRecord()
        if (dayModel != null && dayModel.totalCount > 0) {
            PendingBooleanHolder.value = false
        }
        DailyCounterStore.recordVisit()
    }

    override fun createMainFragment(
        activity: Activity?,
        params: MainTabParams?,
        callback: IMainBusinessService.FragmentResultCallback?
    ) {
        // Both branches build the same decoded route with one string extra and one boolean extra
        // set to true, and differ only in the route string. When isFlagStored is set, specialRoute
        // is used, and in debug builds a non-empty AnswerDebug URL replaces it. Otherwise
        // defaultRoute is used. A null params gives an empty route.
        if (SettingsStore.getInstance().isFlagStored) {
            var pageRoute: String = params?.specialRoute ?: ""
            if (DebugConfig.isDebug()) {
                val url: String = com.syvetor.answer.debug.AnswerDebug.getAnswerWebUrl()
                if (url.isNotEmpty()) {
                    pageRoute = url
                }
            }

            val headerFragment = ARouter.getInstance().build(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    pageRoute
                )
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()

            // navigation() can return any object or null, so the callback runs only for a
            // LayoutBaseFragment and is otherwise never called.
            if (headerFragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(headerFragment)
            }

        } else {
            //通用情况.
            val pageRoute: String = params?.defaultRoute ?: ""

            val headerFragment = ARouter.getInstance().build(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    pageRoute
                )
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()

            if (headerFragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(headerFragment)
            }
        }
    }

    // 读取用户分组实验配置
    override fun onUserGroupConfig(json: JSONObject?) {
        if (json != null) {
            // Copies three strings from a nested object into UserGroupTestManager, and a missing
            // field becomes an empty string. A null json or a missing nested object leaves the
            // earlier IDs unchanged.
            val groupJson = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (groupJson != null) {
                UserGroupTestManager.instance
                    .primaryGroupId = groupJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.instance
                    .firstGroupId = groupJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.instance
                    .secondGroupId = groupJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            }
        }
    }

    override fun checkPermission(consumer: PermissionRequestCallback?) {
        val app = AppUtils3.getApplication()
        // When a request is needed, onRequestStart fires first and the outcome arrives through
        // AnswerMainBusinessServicePermissionCallback. Otherwise hasPermission decides at once
        // between onGranted and onDenied. A null consumer gets no calls, but the request still
        // runs.
        if (AnswerCheckPermissionActivity.needRequestPermission(app)) {
            if (null != consumer) {
                consumer.onRequestStart()
            }
            AnswerCheckPermissionActivity.requestPermission(AnswerMainBusinessServicePermissionCallback(consumer))
        } else {
            if (null != consumer) {
                if (AnswerCheckPermissionActivity.hasPermission(app)) consumer.onGranted() else consumer.onDenied()
            }
        }
    }

    /**
     * Unlike hideStatusBar, this method also makes the bar transparent and does no notch handling.
     */
    override fun showStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun createDebugModel(): DebugModel? {
        return AnswerDebug.createDebugModel()
    }

    override fun markRefresh() {
        mIsRefresh = true
    }

    /**
     * Runs the runnable at once on the calling thread, with no check of the activity.
     */
    override fun runChecked(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    /**
     * From here on each override is empty or returns a fixed value. Nullable results are null,
     * getExtraInfo returns an empty string, and each Boolean check returns false except
     * isMainTabEnabled.
     */
    override fun isAuditMode(): Boolean {
        return false
    }

    override fun onActivityResumed(activity: Activity?) {}

    override fun onAppStart() {}

    override fun onAppExit() {}

    override fun showCheckDialog(
        activity: Activity?,
        onConfirm: Runnable?,
        onCancel: Runnable?
    ) {
    }

    override fun onActivityCreated(
        activity: Activity?,
        bundle: Bundle?
    ) {
    }

    override fun isPushEnabled(): Boolean? {
        return null
    }

    override fun isPureMode(): Boolean {
        return false
    }

    override fun getExtraConfig(): MainExtraConfig? {
        return null
    }

    override fun setTabVisible(visible: Boolean) {}

    override fun getSwitchSource(): ValueSource<Boolean>? {
        return null
    }

    override fun createTabFragment(params: MainTabParams?): LayoutBaseFragment? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun setListener(listener: MainBusinessListener?) {}

    override fun onConfigReceived(json: JSONObject?) {}

    override fun onNewIntent(activity: Activity?, intent: Intent?) {}

    override fun needGuide(): Boolean {
        return false
    }

    override fun onPermissionResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onExtraConfigReceived(json: JSONObject?) {}

    override fun isTabBarHidden(): Boolean {
        return false
    }

    override fun getTabConfig(): MainTabConfig? {
        return null
    }

    override fun isAdEnabled(): Boolean? {
        return null
    }

    override fun init(context: Context?) {}

    override fun onAppBackground() {}

    override fun getExtraInfo(): String {
        return ""
    }

    override fun isOverseas(): Boolean {
        return false
    }

    /**
     * This is the only check here that returns true, so the main tab is always reported as
     * enabled.
     */
    override fun isMainTabEnabled(): Boolean {
        return true
    }

    /**
     * Returning false reports every link as not handled.
     */
    override fun handleDeepLink(link: String?): Boolean {
        return false
    }

    override fun onActivityPaused(activity: Activity?) {}

}
