/*
 * Builds a two-line, read-only page; both values are read once, when the page is built, so later
 * changes show only after it is built again.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.yao.guang.debugtools.model.DebugModel;

import unnamed.ChannelHelper;
import unnamed.DeviceInfo;

/** Debug page with what the ad requests carry: the source tag and the channel. */
public class DebugCreateJumpAd {
    public DebugModel createModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplicationContext(), "Ad")
                .appendItem(DebugLine.show("Source", DeviceInfo.getSourceTag(true)))
                .appendItem(DebugLine.show("Channel", ChannelHelper.getChannel(activity)));
    }
}
