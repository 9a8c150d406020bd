/*
 * An ad layout view built on BaseBannerView that exposes the views of one fixed layout through the
 * base class's accessor methods. The constructor caches the bottom button and starts an endless
 * pulse animation on it. Most accessors look up a child of rootView by id on each call, and none
 * of them caches the result. The CTA accessor and the advertiser accessor both return the same
 * cached bottom button. The media view accessor returns null, and the image style accessor returns
 * a fixed value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class AdInteractionView extends BaseBannerView {
    /**
     * Set once in the constructor. Both getAdvertiserView and getCtaView return this same view, so
     * the pulsing button serves as both the CTA and the advertiser view.
     */
    private final TextView bottomButton;

    public AdInteractionView(Context context, ViewGroup root) {
        super(context, root);

        // This runs after super(), so rootView must already be set by the base constructor. If
        // bottom_btn is missing, the lookup returns null and the animation setup below throws. If
        // bottom_btn is not a TextView, the cast throws.
        bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);

        // endless scale pulse on the bottom button
        ScaleAnimation mScaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // With REVERSE and INFINITE together, each cycle grows from 0.9 to 1.05 and then shrinks
        // back, so the size never jumps. Each leg lasts 200 ms, so one full pulse takes 400 ms.
        // The 0.5 RELATIVE_TO_SELF pivots keep the scaling centred on the button.
        mScaleAnimation.setRepeatMode(Animation.REVERSE);
        mScaleAnimation.setRepeatCount(Animation.INFINITE);
        mScaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mScaleAnimation.setDuration(200);
        // The animation is attached to the view and then started explicitly, so the pulse begins
        // as soon as the view is constructed.
        bottomButton.setAnimation(mScaleAnimation);
        mScaleAnimation.start();

    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView bottomButton = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomButton;
    }

    /**
     * This layout has no media view, so callers of this accessor must handle the null it always
     * returns.
     */
    @Override
    public ImageView getMediaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView textView = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always returns style 1, whatever ad is shown.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_interction_style_8 = R.layout.yg_sdk_interction_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618767L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_8;
    }
}
