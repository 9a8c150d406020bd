package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * Interaction-style banner ad view whose layout has a pulsing bottom button, a countdown title and
 * a scene title image.
 */
public class InteractionAdView extends BaseBannerView {
    private TextView bottomButton;

    private LinearLayout countdownTitleLayout;

    private ImageView sceneTitleImage;
    /**
     * Looks up the three views and starts the button pulse; rootView is used right after super
     * returns, so the base constructor must have set it.
     */
    public InteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        ScaleAnimation scaleAnim = new ScaleAnimation(
                0.9f, 1f,  // X轴缩放：起始0.9，结束1.0（回弹到原值）
                0.9f, 1f,  // Y轴缩放：起始0.9，结束1.0
                Animation.RELATIVE_TO_SELF, 0.5f,  // 枢轴点X：按钮中心
                Animation.RELATIVE_TO_SELF, 0.5f   // 枢轴点Y：按钮中心
        );
        // With REVERSE and INFINITE each 200 ms pass alternates between 0.9 and 1.0 scale, so one
        // full shrink-and-grow pulse takes 400 ms and repeats until the animation is cleared.
        scaleAnim.setRepeatMode(Animation.REVERSE); // 缩小后回弹，形成循环
        scaleAnim.setRepeatCount(Animation.INFINITE); // 无限循环
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        // 设置动画时长
        scaleAnim.setDuration(200);

        // 给按钮添加动画
        bottomButton.setAnimation(scaleAnim);
        // setAnimation only attaches the animation to the button; start begins it.
        scaleAnim.start();
    }

    /**
     * Static accessor used by CountdownTick to reach the countdown title; it returns whatever the
     * constructor found, including null if the layout lacks the id.
     */
    public static LinearLayout getCountdownTitleLayout(InteractionAdView adView) {
        long start = System.currentTimeMillis();
        LinearLayout layout = adView.countdownTitleLayout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    /**
     * Static accessor for the scene title image, used when the countdown reaches zero.
     */
    public static ImageView getSceneTitleImage(InteractionAdView adView) {
        long start = System.currentTimeMillis();
        ImageView imageView = adView.sceneTitleImage;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Returns the button found in the constructor; the NonNull promise holds only if the layout
     * contains bottom_btn.
     */
    @Override
    @NonNull
    public View getActionButton() {
        long start = System.currentTimeMillis();
        TextView button = bottomButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout resource the base view inflates; every id looked up in this class must exist in
        // it.
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no main image view, so null is returned.
        return null;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Wraps a fresh lookup of the countdown text view in a CountdownTick and registers it with
     * setListener, so countdown updates reach this view.
     */
    @Override
    public void initTextView() {
        long start = System.currentTimeMillis();
        TextView countdownTv = getTextView();
        WeakTextViewHolder mWeakHolder = new CountdownTick(countdownTv);
        setListener(mWeakHolder);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        // Looks up the same bottom_btn as bottomButton, so the advertiser view and the action
        // button are one widget; setNativeDate also writes the advertiser name there.
        TextView buttonView = rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    /**
     * No title view exists in this layout, so null is returned.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        // The body text is shown in the sub-title view.
        TextView subTitleView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Container the base view uses for the ad content.
        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        // Countdown text view; initTextView hands it to CountdownTick, which writes the remaining
        // seconds into it.
        TextView countdownView = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        // Ad tag image view looked up on each call rather than cached.
        ImageView adTagView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }


    /**
     * The base class handles the data first; with null data the base is still called and the
     * button keeps its previous text.
     */
    @Override
    public void setNativeDate(AdBase<?> tryDate) {
        long start = System.currentTimeMillis();
        super.setNativeDate(tryDate);
        if (tryDate != null) {
            bottomButton.setText(tryDate.getAdvertiser());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618765L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inner, non-static class, so each tick holds a reference to its InteractionAdView and can
     * switch its title views when the countdown ends.
     */
    public class CountdownTick extends WeakTextViewHolder {

        public CountdownTick(TextView textView) {
            super(textView);

        }

        @Override
        public void setCountdown(int seconds) {
            long start = System.currentTimeMillis();
            final TextView textView = getView();
            if (textView != null) {
                if (seconds > 0) {
                    textView.setText(String.format(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            seconds
                    ));
                } else {
                    // 倒计时结束，更新UI
                    getCountdownTitleLayout(InteractionAdView.this).setVisibility(View.GONE);
                    getSceneTitleImage(InteractionAdView.this).setVisibility(View.VISIBLE);
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618764L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
