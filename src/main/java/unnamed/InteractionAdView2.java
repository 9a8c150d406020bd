/*
 * Fills an interactive ad layout for BaseBannerView by finding its child views in rootView by
 * resource ID. The constructor starts a never-ending spin on a light background and a fast,
 * repeating pulse on the action button. Each getter returns the view the base class should fill,
 * or null where this layout has no such slot. initTextView links the countdown TextView to a
 * CountdownTextUpdater so that countdown ticks rewrite its text. Each override times its own body
 * and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 按钮有呼吸效果
 */
public class InteractionAdView2 extends BaseBannerView {

    /**
     * Found once in the constructor so the pulse animation and getAdvertiserView share the same
     * button; null if the layout has no ad_btn.
     */
    private TextView adButton;

    /**
     * The layout is inflated by the superclass, so rootView must be ready before this constructor
     * looks up views.
     */
    public InteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
        View sdk_light_bg = rootView.findViewById(R.id.light_bg);
        if (sdk_light_bg != null) {
            // A full turn around the view's centre every 3000 ms at constant speed, repeated
            // without end.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3 * 1000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            sdk_light_bg.startAnimation(rotateAnimation);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales the button from 70% to 105% of its size around its centre.
            ScaleAnimation breatheAnimation = new ScaleAnimation(
                    0.7f, 1.05f,
                    0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );
            // With REVERSE the scale goes up and back down, so at 200 ms per pass one full pulse
            // takes 400 ms.
            breatheAnimation.setRepeatMode(Animation.REVERSE);
            breatheAnimation.setRepeatCount(Animation.INFINITE);
            breatheAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            breatheAnimation.setDuration(200);
            adButton.setAnimation(breatheAnimation);
            breatheAnimation.start();
        }

    }

    /**
     * Returns null because this layout has no title slot.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The check runs after the body, so the timing never changes what the method returns.
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Uses the ad_des view for the body text.
     */
    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Marked NonNull but returns the adButton field, so the advertiser text lands on the pulsing
     * button.
     */
    @NonNull
    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null because this layout has no logo slot.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Holds the countdown TextView through WeakTextViewHolder, so a view that has been collected
     * is skipped instead of updated.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {
        public CountdownTextUpdater(TextView view) {
            super(view);
        }

        /**
         * Formats the count into a format string and renders it as HTML. A negative count still
         * sets the text and then hides the view, for example -1 after the timer ends.
         */
        @Override
        public void setCountdown(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView view = this.getView();
            if (view != null)
                view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), i)));
            if (i < 0) {
                ViewVisibility.hide(view);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618767L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Needs the layout's countdown_tv view; the holder registered through setListener receives the
     * countdown ticks.
     */
    @Override
    public void initTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        WeakTextViewHolder holder = new CountdownTextUpdater(
                getTextView());
        this.setListener(holder);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getSubtitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns a fixed style value of 1 for the base class.
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * The layout resource the superclass inflates into rootView; every ID looked up above must
     * exist in it.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
