/*
 * Shows DebugConfig.isDebug() as "true" or "false" on a read-only line, read once when the page is
 * built.
 */
package com.syvetor.main.debug;

import com.yao.guang.debugtools.model.DebugModel;

import unnamed.AppUtils3;
import unnamed.DebugConfig;

/** Debug page with the app's debug switch. */
public final class FunctionSwitch {
    private FunctionSwitch() {
    }

    public static DebugModel createSwitch() {
        return DebugModel.newDebugModel(AppUtils3.getApplication(), "Switches")
                .appendItem(DebugLine.show("Debug", String.valueOf(DebugConfig.isDebug())));
    }
}
