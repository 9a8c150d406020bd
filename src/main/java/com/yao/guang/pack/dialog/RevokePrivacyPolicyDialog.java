/*
 * Reuses the privacy-policy layout, swaps in the withdraw text, and relabels its agree and decline
 * buttons as keep and withdraw.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.yao.guang.R;

/** Asks the user to confirm withdrawing consent to the privacy policy: onCancel on "keep", onConfirm on "withdraw". */
public class RevokePrivacyPolicyDialog {

    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        // Nothing here turns off cancelling, so a back press closes the dialog without running
        // either callback.
        Dialog dialog = new Dialog(activity, R.style.SSdkCustomDialog);
        dialog.setContentView(R.layout.yg_privacy_policy_dialog);
        ((TextView) dialog.findViewById(R.id.yg_privacy_content)).setText(R.string.yg_privacy_revoke);
        // The button's id says agree, but here it means keep and runs onCancel after dismissing.
        TextView keep = dialog.findViewById(R.id.yg_privacy_agree);
        keep.setText(R.string.yg_privacy_keep);
        keep.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.run();
        });
        // Likewise, the decline button now withdraws and runs onConfirm after dismissing.
        TextView withdraw = dialog.findViewById(R.id.yg_privacy_decline);
        withdraw.setText(R.string.yg_privacy_withdraw);
        withdraw.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.run();
        });
        dialog.show();
    }
}
