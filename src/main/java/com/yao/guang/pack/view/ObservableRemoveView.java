/*
 * Calls the listener from onDetachedFromWindow, which runs each time the view leaves a window, so
 * a view attached again and detached again calls it again.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * A zero-size view that tells its listener when it is taken off the window (its parent was removed).
 */
public class ObservableRemoveView extends View {

    public interface OnRemoveListener {
        void onRemove();
    }

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With no listener set, detaching does nothing extra.
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }
}
