/*
 * Subclasses supply a layout id and an init step. onCreate sets the content view before calling
 * init, so init can already find the layout's views. The theme id is passed straight to Dialog.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/** A dialog in the given (animated) theme whose view is getLayoutResource(); init() sets it up once the view is there. */
public abstract class AnimationDialog extends Dialog {

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }
}
