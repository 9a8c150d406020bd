/*
 * Builds a new dialog on each call from the notice layout, puts the message in its text view, and
 * closes it on the OK button.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.yao.guang.R;

/** Tells the user that the privacy policy has changed. */
public class PrivacyPolicyVChangeDialog {

    public static void show(Activity activity, String message) {
        // A null or finishing activity gets no dialog and no error.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.SSdkCustomDialog);
        dialog.setContentView(R.layout.yg_privacy_notice_dialog);
        ((TextView) dialog.findViewById(R.id.yg_privacy_notice_text)).setText(message);
        dialog.findViewById(R.id.yg_privacy_notice_ok).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
