/*
 * Builds a ProgressDialog that the user cannot cancel, returned typed as AlertDialog, and prints
 * the time taken only when it passes a fixed threshold.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.yao.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {
    public static AlertDialog createProgressDialog(Context context) {
        long startTime = System.currentTimeMillis();
        AlertDialog dialog = new ProgressDialog(context);
        // With cancelable set to false, the back button cannot dismiss the dialog, so the caller
        // must dismiss it in code.
        dialog.setCancelable(false);
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1705300618869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }
}
