/*
 * Three read-only lines, each value read once when the page is built; the version is looked up for
 * this app's own package, whose name comes from the activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.yao.guang.debugtools.model.DebugModel;

import unnamed.AppUtils4;
import unnamed.ChannelHelper;
import unnamed.DeviceInfo;

/** Debug page showing the device id, channel and version the app reports. */
public final class InformationDisplay {
    private InformationDisplay() {
    }

    public static DebugModel createDisplayModel(Activity activity) {
        String pkg = activity.getPackageName();
        return DebugModel.newDebugModel(activity.getApplicationContext(), "Information")
                .appendItem(DebugLine.show("Device id", DeviceInfo.getDeviceId(activity)))
                .appendItem(DebugLine.show("Channel", ChannelHelper.getChannel(activity)))
                .appendItem(DebugLine.show("Version", AppUtils4.getVersionName(activity, pkg)));
    }
}
