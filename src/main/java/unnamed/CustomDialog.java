/*
 * A Dialog whose content view is inflated from a layout resource in the constructor. Callers can
 * find and prepare child views through contentView before the dialog is shown, and onCreate then
 * installs that same view. The shorter constructor uses the customDialog style. show and dismiss
 * catch exceptions instead of letting them propagate.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

/**
 * 由布局资源加载内容视图的弹窗, 显示和关闭时的异常会被捕获
 */
public class CustomDialog extends Dialog {
    public View contentView;
    private int layoutResId;
    private boolean stopped;

    public CustomDialog(Activity activity, int layoutResId) {
        this(activity, R.style.customDialog, layoutResId);
    }

    public CustomDialog(Activity activity, int themeResId, int layoutResId) {
        super(activity, themeResId);
        this.layoutResId = layoutResId;
        // The layout is inflated with no parent, so its root's layout_ attributes are dropped and
        // the dialog window decides sizing.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutResId, null);
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {}
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // This flag is never cleared. After the first stop, isStopped stays true even if the
        // dialog is shown again.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // A failed show is logged only in debug builds; otherwise it is silently ignored.
            if (DebugConfig.isDebug()) {
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

}
