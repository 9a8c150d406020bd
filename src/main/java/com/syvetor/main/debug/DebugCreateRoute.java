/*
 * The typed path is handed to ARouter and navigated from this activity, so a screen at that path
 * opens on top of it.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.yao.guang.debugtools.model.DebugModel;

/** Debug page opening an ARouter path typed by the tester. */
public class DebugCreateRoute {
    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplicationContext(), "Route")
                .appendItem(DebugLine.edit("Path", "", path -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation(activity)));
    }
}
