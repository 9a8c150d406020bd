/*
 * The constructor builds the dialog from the SDK's layout and theme; show(onAgree, onDecline) then
 * wires the two buttons and displays it.
 */
package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.yao.guang.R;

/** The privacy-policy dialog: the user agrees or declines; it can't be dismissed otherwise. */
public class PrivacyPolicyDialog extends Dialog {

    public PrivacyPolicyDialog(Activity activity) {
        super(activity, R.style.SSdkCustomDialog);
        setContentView(R.layout.yg_privacy_policy_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void show(Runnable onAgree, Runnable onDecline) {
        findViewById(R.id.yg_privacy_agree).setOnClickListener(v -> {
            // Each button dismisses before running its callback, so the callback can open another
            // dialog; both callbacks must be non-null.
            dismiss();
            onAgree.run();
        });
        findViewById(R.id.yg_privacy_decline).setOnClickListener(v -> {
            dismiss();
            onDecline.run();
        });
        show();
    }
}
