/*
 * A Dialog subclass that also owns a second, inner progress dialog built from the host activity by
 * ProgressDialogFactory. The outer dialog's own lifecycle drives a stopped flag: onStart clears
 * it, onStop sets it, and showDialog does nothing while it is set. showDialog builds the inner
 * dialog once and shows it only when it is not already showing. dismissDialog hides it but keeps
 * the reference, so the same instance is shown again next time. An optional layout is inflated in
 * onCreate, and the outer show and dismiss log exceptions instead of passing them on.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class LoadingDialog extends Dialog {
    /**
     * Set through the setContentView override, including the layout inflated in onCreate, and null
     * before that.
     */
    public View contentView;
    /**
     * Inner progress dialog, created lazily by showDialog and never reset to null.
     */
    public Dialog dialog;
    public Activity activity;
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Starts false, so showDialog works even before this outer dialog has been started.
     */
    private boolean stopped;
    /**
     * A value of zero or less means onCreate inflates nothing.
     */
    private int layoutId;

    public LoadingDialog(Context context) {
        // Passing layoutId 0 leaves the content to be set by the caller.
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    public LoadingDialog(Context context, int themeRes, int layoutId) {
        super(context, themeRes);
        // The cast requires an Activity; an application or service context throws
        // ClassCastException here.
        this.activity = (Activity) context;
        this.layoutId = layoutId;
    }

    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        // Nothing happens when showDialog has never built the inner dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618702L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View retVal = contentView;
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618702L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        // Any exception from the platform dismiss is caught and logged through Logger.exception,
        // so callers never see it.
        try {
            super.dismiss();
        } catch (Exception e) {
            Logger.exception(TAG, e);
        }
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618702L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        // Each call builds a new dialog from the stored activity; showDialog calls it only while
        // the field is null.
        AlertDialog retVal = ProgressDialogFactory.createProgressDialog(activity);
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618702L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        boolean retVal = (dialog != null && dialog.isShowing());
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618702L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    public void showDialog() {
        long startTime = System.currentTimeMillis();
        // An early return once onStop has run keeps the progress dialog from appearing for a
        // stopped outer dialog.
        if (stopped) {
            long endTime = System.currentTimeMillis();
            long runningTime = endTime - startTime;
            if (runningTime > 1705300618702L)
                System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (dialog == null) {
            // Built only once, so later calls reuse the same instance even after dismissDialog.
            dialog = createDialog();
        }
        // The showing check prevents calling show twice on an already visible dialog.
        if (!isDialogShowing()) {
            dialog.show();
        }
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618702L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean retVal = stopped;
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618702L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        if (layoutId > 0) {
            // The layout is inflated with no parent, and the result is stored by the overridden
            // setContentView below.
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            setContentView(contentView);
        }
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618702L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before the platform onStart runs, so showDialog works again from
        // this point.
        stopped = false;
        super.onStart();
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618702L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        // Set before the platform onStop, so any showDialog call from then on is ignored until the
        // next onStart.
        stopped = true;
        super.onStop();
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618702L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        super.setContentView(view);
        // Stored after the platform call, so getContentView returns exactly the view passed in.
        this.contentView = view;
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618702L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void show() {
        long startTime = System.currentTimeMillis();
        try {
            super.show();
        } catch (Exception e) {
            // Only the message is logged, at debug level, unlike dismiss, which passes the whole
            // exception to Logger.exception.
            Logger.debug(TAG, e.getMessage());
        }
        long endTime = System.currentTimeMillis();
        long runningTime = endTime - startTime;
        if (runningTime > 1705300618702L)
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
