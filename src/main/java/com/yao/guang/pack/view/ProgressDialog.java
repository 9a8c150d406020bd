/*
 * Sets a plain ProgressBar built in code as the dialog's only view; showing and dismissing are
 * left to AlertDialog.
 */
package com.yao.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.yao.guang.R;

/** The SDK's waiting dialog: a spinner on the SDK's clear dialog window. */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context, R.style.SSdkCustomDialog);
        setView(new ProgressBar(context));
    }
}
