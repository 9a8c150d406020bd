/*
 * Animates a full-size view shrinking into a small box near a bottom corner of a container, then
 * re-parents it into a fixed-size FrameLayout at that spot. Callers set targetWidth and
 * targetHeight, and the container fallbacks, on the shared instance before calling
 * shrinkIntoContainer. The method first moves the view into the container at its original pixel
 * size. It then scales and moves it around its top-left corner. When the animation ends, it clears
 * the view's transforms and wraps it in a new frame of the target size. The callback receives
 * onStart with the duration and onEnd after re-parenting, and reset clears the held ad and anchor
 * references.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdHelper {
    public static volatile SplashAdHelper instance;
    /**
     * A value of 0 puts the box at the left margin, and any other value puts it at the right
     * margin.
     */
    public int alignment;
    public int animationDuration;
    public View anchorView;
    public int bottomMargin;
    /**
     * These are only used when the container reports a width or height of 0, which happens before
     * it has been laid out.
     */
    public int containerHeight;
    public int containerWidth;
    public int horizontalMargin;
    public SoftReference<CSJSplashAd> splashAd;
    /**
     * This is the box size in pixels and also the new frame's layout size. Left at 0, it makes the
     * scale factor 0.
     */
    public int targetHeight;
    public int targetWidth;
    public boolean animating = false;
    public int[] screenLocation = new int[2];

    public interface Callback2 {
        void onEnd();

        void onStart(int i);
    }

    public SplashAdHelper() {
        Application application = AppSdk.getApplication();
        // Margins are converted from dp once, using the application's display density at
        // construction.
        this.horizontalMargin = ViewUtils.dpToPx(application, 16.0f);
        this.bottomMargin = ViewUtils.dpToPx(application, 100.0f);
        this.alignment = 1;
        this.animationDuration = 300;
    }

    public static SplashAdHelper getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SplashAdHelper.class) {
                if (instance == null) {
                    instance = new SplashAdHelper();
                }
            }
        }
        SplashAdHelper splashAdHelper = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619041L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdHelper;
    }

    public void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        this.splashAd = null;
        this.anchorView = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300619041L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup shrinkIntoContainer(View view, ViewGroup viewGroup, final Callback2 callback2) {
        long currentTimeMillis = System.currentTimeMillis();
        // With a missing view or container, the method returns null without animating or calling
        // the callback.
        if (view == null || viewGroup == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705300619041L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        Context context = viewGroup.getContext();
        final int width = view.getWidth();
        final int height = view.getHeight();
        int width2 = viewGroup.getWidth();
        int height2 = viewGroup.getHeight();
        if (width2 == 0) {
            width2 = this.containerWidth;
        }
        if (height2 == 0) {
            height2 = this.containerHeight;
        }
        // This is float division, so with targetWidth 300 and a 1080 px wide view the scale is
        // 300/1080 ≈ 0.278. A view width of 0 gives Infinity or NaN rather than throwing.
        final float f = (float) this.targetWidth / width;
        final float f2 = (float) this.targetHeight / height;
        // For example, a 1080 container, a 48 px margin and a 300 target with right alignment put
        // the left edge at 1080 − 48 − 300 = 732.
        final float f3 = this.alignment == 0 ? this.horizontalMargin : (width2 - this.horizontalMargin) - this.targetWidth;
        // For example, a 1920 container, a 300 px bottom margin and a 500 target put the top edge
        // at 1920 − 300 − 500 = 1120.
        final float f4 = (height2 - this.bottomMargin) - this.targetHeight;
        // A view can have only one parent, so it is detached first. It is then re-added at its
        // original size so the animation starts from how it looked.
        ViewUtils.removeFromParent(view);
        viewGroup.addView(view, new FrameLayout.LayoutParams(width, height));
        final FrameLayout frameLayout = new FrameLayout(context);
        // Pivoting at the top-left corner means x and y place the scaled box's corner exactly at
        // f3 and f4.
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        // With zero tension the interpolator eases into the end value without passing it.
        view.animate().scaleX(f).scaleY(f2).x(f3).y(f4).setInterpolator(new OvershootInterpolator(0.0f)).setDuration(this.animationDuration).setListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1705300619000L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1705300619000L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                long currentTimeMillis3 = System.currentTimeMillis();
                Callback2 callback22 = callback2;
                if (callback22 != null) {
                    callback22.onStart(SplashAdHelper.this.animationDuration);
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1705300619000L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                long currentTimeMillis3 = System.currentTimeMillis();
                ViewUtils.removeFromParent(view);
                // Scale and position are reset so the transforms are not carried into the new
                // parent, where the frame's size and translation do that work instead.
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setX(0.0f);
                view.setY(0.0f);
                int[] iArr = new int[2];
                viewGroup.getLocationOnScreen(iArr);
                // If the container and the original view both sat at screen (0,0), the frame's
                // translation equals (f3, f4), which is where the animation ended.
                float f5 = (f3 - iArr[0]) + viewLocation[0];
                float f6 = (f4 - iArr[1]) + viewLocation[1];
                // Both sizes are MATCH_PARENT, so the unscaled view fills the target-sized frame.
                frameLayout.addView(view, -1, -1);
                viewGroup.addView(frameLayout, new FrameLayout.LayoutParams(SplashAdHelper.this.targetWidth, SplashAdHelper.this.targetHeight));
                frameLayout.setTranslationX(f5);
                frameLayout.setTranslationY(f6);
                Callback2 callback22 = callback2;
                if (callback22 != null) {
                    callback22.onEnd();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1705300619000L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1705300619041L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The frame is returned at once but stays empty and detached until the animation ends.
        return frameLayout;
    }
}
