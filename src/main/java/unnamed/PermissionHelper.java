/*
 * Requests a runtime permission through PermissionUtils and acts on the outcome, and separately
 * maps a device source tag to a string. On grant, it adds a DebugModel item built around the
 * stored activity to the manager from InstanceProvider and flushes it. On denial, it shows a
 * toast, preceded by a dialog when some permissions are denied forever. The static getActivity
 * accessor lets the anonymous callback reach the helper's activity.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionHelper {

    // 声明Activity类型的变量
    private Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static Activity getActivity(PermissionHelper helper) {
        return helper.activity;
    }

    public void requestPermissions() {
        PermissionUtils.permission(StringDecoder.decode(new byte[] {}, new byte[] {}))
            .rationale((activity, request) -> {

                // Repeats the request after the rationale step; the lambda's activity parameter
                // shadows the field.
                request.again(true);

            })
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    InstanceProvider.obtainAdManager(AppUtils3.getApplication())
                        .add(
                            DebugModel.newDebugModel(
                                AppUtils3.getApplication(),
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                            ).appendItem(
                                InformationEdit.newItem(getActivity(PermissionHelper.this))
                            )
                        ).flush();
                }

                @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Permissions denied forever can no longer be prompted for, so a dialog
                        // comes first; the toast is shown in both cases.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils3.showDialog(getActivity(PermissionHelper.this),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}), false);
                        }
                        ToastHelper.showToast(getActivity(PermissionHelper.this),
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                })
            .theme(activity -> ScreenUtils.setFullScreen(activity))
            .request();
    }


    /**
     * 根据来源标识返回对应的字符串，均不匹配时返回空串
     */
    public static String getDeviceType() {

        // The tag is compared against four candidates in order; the first equal one selects its
        // paired string, and when none match the result is the empty string.
        String sourceCode = DeviceInfo.getSourceTag(true);

        String deviceType = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sourceCode) ?
                StringDecoder.decode(new byte[] {}, new byte[] {}) :
                ConfigKeys.setting39.equals(sourceCode) ?
                        StringDecoder.decode(new byte[] {}, new byte[] {}) :
                        StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sourceCode) ?
                                StringDecoder.decode(new byte[] {}, new byte[] {}) :
                                StringDecoder.decode(new byte[] {}, new byte[] {}).equals(
                                        sourceCode) ?
                                        StringDecoder.decode(new byte[] {}, new byte[] {}) : "";
        return deviceType;
    }


}
