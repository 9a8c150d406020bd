/*
 * Static helpers that either return a configured view animation for the caller to start, or start
 * an animation on the given view right away. The slide, fade-scale and zoom sets use the older
 * android.view.animation framework and move only the drawn image. playTextViewAnimation and
 * animateHeight use property animators, which change real view properties or layout params. The
 * two interpolators used by playTextViewAnimation are shared static instances reused on every
 * call. makeSceneTransitionBundle builds the options Bundle for an activity shared-element
 * transition. The class holds no per-instance state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具类在此,把各种动画封装成工具类进行调用
 */
public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 is twice the platform default of 2, so the two scale animators in
     * playTextViewAnimation shoot further past 1.0 before settling.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);
    /**
     * 工具类,防止实例化;
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 滑动下降
     *
     * @param context
     * @return
     */
    public static AnimationSet slideDownSet(Context context) {
        long l = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        // Offsets are fractions of the view's own size: Y goes from 0 to 1.0. A 200px tall view
        // therefore ends 200px below its laid-out position after 250ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618933L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 滑动上升
     *
     * @param context
     * @return
     */
    public static AnimationSet slideUpSet(Context context) {
        long l = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        // This mirrors slideDownSet: the view starts one full height below its position and ends
        // at its laid-out place.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618933L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 抖动动画
     *
     * @param view
     */
    public static void shakeView(View view) {
        long l = System.currentTimeMillis();
        // These are absolute pixel offsets. X moves from 0 to -5px and Y stays 0, so the view
        // nudges 5px left.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        // Three repeats with REVERSE give four 100ms passes (left, back, left, back), about 400ms
        // in all. The last pass ends at the start position.
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618933L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 先执行第一段属性动画, 之后同时执行后两段属性动画;
     * listenerAdapter 监听最后一段动画
     *
     * @param view
     * @param listenerAdapter
     */

    public static void playTextViewAnimation(TextView view, AnimatorListenerAdapter listenerAdapter) {
        long l = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();
        // Each animated property name comes from StringDecoder.decode rather than a literal. The
        // first animator sweeps 0 to 360 and the other two go from 0.2 to 1.
        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator followAnimator = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        followAnimator.setDuration(250);
        followAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator pairedFollowAnimator = ObjectAnimator.ofFloat(view,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        pairedFollowAnimator.setDuration(250);
        pairedFollowAnimator.setInterpolator(overshootInterpolator);
        // Only this animator gets the listener. It runs for the same 250ms as followAnimator and
        // starts with it, so its end callback matches the end of the whole set.
        pairedFollowAnimator.addListener(listenerAdapter);

        // leadAnimator runs first for 250ms. Then both follow animators start together, so the
        // sequence takes about 500ms before interpolator effects.
        animatorSet.play(followAnimator).with(pairedFollowAnimator).after(leadAnimator);
        animatorSet.start();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618933L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AnimationSet fadeInScaleSet(Context context) {
        long l = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The pivot at 0.5 of the view's own width and height is its center. A 100x100 view starts
        // drawn at 80x80 around the same center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Alpha finishes after 100ms and scale after 150ms, both starting at once. The view is
        // fully opaque for the last 50ms while it is still growing.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator());
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618933L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    public static AnimationSet fadeOutScaleSet(Context context) {
        long l = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        // This reverses fadeInScaleSet around the center. The alpha reaches 0 at 100ms, so the
        // last 50ms of shrinking to 0.8 is invisible.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // The set has no fill-after setting, so once it ends the view draws at full alpha and size
        // again unless the caller hides it.
        animationSet.setInterpolator(new OvershootInterpolator());
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618933L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }



    //改变view的高度
    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener l) {
        long l1 = System.currentTimeMillis();
        // The start height is read once, at call time. A view that has not been laid out yet
        // reports 0, and then it grows from 0.
        final int startHeight = view.getHeight();
        // The integer range 1..100 serves only as progress and each frame divides it by 100. The
        // first value is 1, so for start 0 and target 400 the first frame sets height 4, not 0.
        ValueAnimator va = ValueAnimator.ofInt(1, 100);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long l = System.currentTimeMillis();
                float mRatio = ((Integer) animation.getAnimatedValue()) / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                // IntEvaluator returns start + fraction * (end - start), truncated to int. At
                // fraction 0.5 between 100 and 301 this gives 200.
                int evaluate = intEvaluator.evaluate(mRatio, startHeight, targetHeight);
                // This writes into the view's existing layout params, so the view must already
                // have them. requestLayout makes the new height take effect on each frame.
                view.getLayoutParams().height = evaluate;
                view.requestLayout();
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1705300618933L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The listener is optional; passing null just animates without callbacks.
        if (l != null) {
            va.addListener(l);
        }
        // The duration is in milliseconds and covers the whole 1..100 progress range.
        va.setDuration(duration).start();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1705300618933L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String name) {
        long l = System.currentTimeMillis();
        List<Pair<View, String>> list = new ArrayList<>();
        // A null view leaves the list empty. The bundle still requests a scene transition, just
        // with no shared element.
        if (view != null) {
            // The target activity needs a view with this same transition name for the shared
            // element to be matched.
            list.add(Pair.create(view, name));
        }
        Bundle bundle = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, list.toArray(new Pair[list.size()]))
                .toBundle();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618933L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    /**
     * @param context
     * @return
     */
    public static AnimationSet zoomInPersistentSet(Context context) {
        long l = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The scale grows from half to full size about the view's center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Its 3000ms duration, bounce interpolator and fill flags are all set on the scale
        // animation itself, not on the enclosing set.
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618933L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

}
