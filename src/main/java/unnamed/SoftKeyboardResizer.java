/*
 * Resizes the first child of an activity's content frame when the window's visible area changes,
 * for example when a soft keyboard covers part of the screen. The constructor registers a
 * global-layout listener on that child. Each layout pass calls the static handleGlobalLayout,
 * which calls adjustContentHeight. That method measures the visible frame and, only when it
 * differs from the last height seen, sets the child's layout height and requests a new layout. The
 * content view must already have a child when the constructor runs, and detach removes the
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {
    private View childView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private final FrameLayout contentView;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always goes through a
     * resize.
     */
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams childLayoutParams;

    public SoftKeyboardResizer(Activity activity) {
        // The cast requires the activity's content view to be a FrameLayout; if no content has
        // been set yet, getChildAt(0) returns null and registering the listener below throws.
        this.contentView = (FrameLayout) activity.findViewById(android.R.id.content);
        this.childView = this.contentView.getChildAt(0);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long currentTimeMillis = System.currentTimeMillis();
                SoftKeyboardResizer.handleGlobalLayout(SoftKeyboardResizer.this);
                long step = System.currentTimeMillis() - currentTimeMillis;
                if(step > 1705300618693L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        this.childView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        // The same params object is kept and changed in place; the later requestLayout call is
        // what applies a new height.
        this.childLayoutParams = (FrameLayout.LayoutParams) this.childView.getLayoutParams();
    }

    private int computeVisibleHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        Rect r = new Rect();
        // The height is the bottom minus the top of the visible window frame; for example, top 63
        // and bottom 1200 give 1137.
        this.childView.getWindowVisibleDisplayFrame(r);
        int height = r.bottom - r.top;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618693L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return height;
    }

    public static void handleGlobalLayout(SoftKeyboardResizer obj) {
        long currentTimeMillis = System.currentTimeMillis();
        obj.adjustContentHeight();
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618693L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Shrinks the child to the visible area when the hidden part exceeds a quarter of the content height.
    private void adjustContentHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        int oldvisibleheight = this.lastVisibleHeight;
        int visibleHeight = this.computeVisibleHeight();
        if (visibleHeight != oldvisibleheight) {
            int heightDifference = this.contentView.getMeasuredHeight() - visibleHeight;
            // Example: a measured content height of 1920 with a visible height of 1000 gives a
            // difference of 920, above 1920 / 4 = 480, so the child gets 1000 (plus the status bar
            // height on API 19 and above). A difference of 100 falls through, and the child goes
            // back to the full 1920.
            if (heightDifference > this.contentView.getMeasuredHeight() / 4) {
                if (Build.VERSION.SDK_INT >= 19) {
                    this.childLayoutParams.height = this.contentView.getMeasuredHeight() - heightDifference + StatusBarUtil.getStatusBarHeight(this.contentView.getResources());
                } else {
                    this.childLayoutParams.height = this.contentView.getMeasuredHeight() - heightDifference;
                }
            } else {
                this.childLayoutParams.height = this.contentView.getMeasuredHeight();
            }

            this.childView.requestLayout();
            // This is recorded only after a change, so later passes with an unchanged visible
            // height skip the resize and request no further layout.
            this.lastVisibleHeight = visibleHeight;
        }
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618693L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void detach() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.layoutListener != null && this.childView != null) {
            this.childView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            // Clearing the listener makes a second detach call do nothing; the resizer cannot be
            // reattached afterwards, since only the constructor registers the listener.
            this.layoutListener = null;
        }
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618693L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
