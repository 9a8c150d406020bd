/*
 * Builds and shows the app's debug menu after a runtime permission request made through
 * PermissionUtils. When the permission is granted, it collects debug models for information
 * display and editing, routes, jumps, ad jumps and function switches, plus a new model holding one
 * edit item. It adds them to the store obtained from InstanceProvider, appends the home
 * component's model when one exists, and flushes the store. On denial it always shows a toast and,
 * if any permission was denied permanently, also a dialog.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {


    /**
     * 展示调试菜单
     */
    public static void showDebugMenu(final Activity activity) {
        // Requests the single permission named by the decoded string; the callbacks below run once
        // the user has answered.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Continues the request at once without showing an explanation screen
                        // first.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel information = InformationDisplay.createDisplayModel(activity);
                        DebugModel router = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel jump = new DebugCreateJump().createModel(activity);
                        DebugModel ad = new DebugCreateJumpAd().createModel(activity);
                        DebugModel edit = InformationEdit.createModel(activity);
                        // Each add hands back a DebugModelStore, and the chain's final result is
                        // the store used below. The first model added is a newly created one that
                        // holds only the edit item from InformationEdit.
                        DebugModelStore store = InstanceProvider
                                .obtainAdManager(AppUtils3.getApplication())
                                .add(DebugModel.newDebugModel(AppUtils3.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createEditItem(activity)))
                                .add(ad)
                                .add(information)
                                .add(router)
                                .add(jump)
                                .add(edit)
                                .add(FunctionSwitch.createSwitch());
                        // The home component may supply no model, so it is added only when
                        // non-null.
                        DebugModel home = ComponentManager.Companion.getInstance().getProvider().getDebugComponent().getDebugModel();
                        if (home != null) {
                            store.add(home);
                        }
                        // Flush comes after every add, including the optional home model, so it
                        // covers the full set.
                        store.flush();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The dialog appears only when at least one permission was denied
                        // permanently; the toast below shows on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils3.showDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the transient permission activity full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }
}
