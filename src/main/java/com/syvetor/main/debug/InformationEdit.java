package com.syvetor.main.debug;

import android.app.Activity;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import unnamed.SettingsManager2;

/** Debug page editing the test server address (SettingsManager2) that test builds use. */
public final class InformationEdit {
    private InformationEdit() {
    }

    public static DebugModel createModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplicationContext(), "Edit").appendItem(createEditItem(activity));
    }

    public static DebugModelItem createEditItem(Activity activity) {
        return DebugLine.edit("Server", SettingsManager2.getInstance().getValue(), value -> SettingsManager2.getInstance().saveValue(value));
    }

    public static DebugModelItem newItem(Activity activity) {
        return createEditItem(activity);
    }
}
