/*
 * Holds one activity and, on each call to show, opens a standard AlertDialog with a title, the
 * given text and an OK button.
 */
package com.yao.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** Debug builds: tells the tester which compliance checks are still open. */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String items) {
        // A finishing activity gets no dialog; the activity itself must not be null.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Compliance check")
                .setMessage(items)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
