/*
 * Reopens the launcher activity on a fresh task; the running process is not ended here.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;

/** Brings the app back after a crash: opens its launcher activity again in a fresh task. */
public class ProcessPhoenix {

    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        // CLEAR_TASK, which needs NEW_TASK, empties the app's task so the launcher screen starts
        // alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
