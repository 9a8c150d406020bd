/*
 * The typed text is parsed as a Uri and opened with ACTION_VIEW from the current screen, so any
 * app that takes such links may answer.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yao.guang.debugtools.model.DebugModel;

/** Debug page opening a link typed by the tester. */
public class DebugCreateJump {
    public DebugModel createModel(Activity activity) {
        return DebugModel.newDebugModel(activity.getApplicationContext(), "Jump")
                .appendItem(DebugLine.edit("Link", "", url -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)))));
    }
}
