/*
 * Returns its first child as the media view, or the frame itself when it has no children, so
 * callers always get a non-null view.
 */
package com.yao.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame holding an ad's media (video) view.
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getMediaView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
