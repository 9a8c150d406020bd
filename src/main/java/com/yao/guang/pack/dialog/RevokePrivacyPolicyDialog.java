package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.yao.guang.R;

/** Asks the user to confirm withdrawing consent to the privacy policy; onConfirm runs on yes. */
public class RevokePrivacyPolicyDialog {

    public static void show(Activity activity, Runnable onConfirm) {
        Dialog dialog = new Dialog(activity, R.style.SSdkCustomDialog);
        dialog.setContentView(R.layout.yg_privacy_notice_dialog);
        ((TextView) dialog.findViewById(R.id.yg_privacy_notice_text)).setText(R.string.yg_privacy_revoke);
        dialog.findViewById(R.id.yg_privacy_notice_ok).setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.run();
        });
        dialog.show();
    }
}
