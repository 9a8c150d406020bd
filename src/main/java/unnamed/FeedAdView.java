/*
 * Builds a second ad style on BaseBannerView in the same way: the layout id plus id lookups in
 * rootView supply each view the base class asks for. The constructor spins a background view and
 * pulses the action button, but each only if the layout contains it. The button doubles as
 * advertiser view and call-to-action, and setNativeDate puts the cleaned ad body on it after the
 * base class binds the data. initTextView hands the base class a CountdownHolder whose
 * setCountdown renders every value as HTML text and hides the view once the value drops below
 * zero.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class FeedAdView extends BaseBannerView {
    /**
     * Every value, including zero and negatives, is formatted into the pattern and parsed with
     * Html.fromHtml, so markup in the pattern shows as styled text.
     */
    public static class CountdownHolder extends WeakTextViewHolder {
        public CountdownHolder(TextView textView) {
            super(textView);
        }

        @Override
        public void setCountdown(int i) {
            long startTime = System.currentTimeMillis();
            TextView view = getView();
            if (view != null) {
                view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(i))));
            }
            // The hide comes after the write, so -1 still sets its text but then stops showing,
            // while 0 stays visible.
            if (i < 0) {
                ViewVisibility.hide(view);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618766L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Set in the constructor and null when the layout has no such button; the animation setup and
     * setNativeDate both check for that.
     */
    private TextView bottomButton;

    public FeedAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Optional in this layout: the spin starts only when the view is found.
        View findViewById = this.rootView.findViewById(R.id.light_bg);
        if (findViewById != null) {
            // One full turn about the view's own centre every 3000 ms at constant speed, repeating
            // forever.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            findViewById.startAnimation(rotateAnimation);
        }
        // Looked up after the superclass constructor has run, so rootView is already available.
        this.bottomButton = (TextView) this.rootView.findViewById(R.id.ad_btn);
        TextView textView = this.bottomButton;
        if (textView != null) {
            // Pulses between 70% and 105% of full size about the centre; reversing passes of 200
            // ms give a 400 ms grow-and-shrink cycle, repeated without end.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setRepeatMode(2);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            textView.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView textView = this.bottomButton;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no title view, so null is returned.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.ad_des);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Wrapped by initTextView in a CountdownHolder.
        TextView textView = (TextView) this.rootView.findViewById(R.id.countdown_tv);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView textView = this.bottomButton;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No main image view here, so null is returned.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Looked up on each call rather than kept in a field.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initTextView() {
        long startTime = System.currentTimeMillis();
        // A fresh lookup of the countdown view goes into a new holder, which is passed to
        // setListener.
        setListener(new CountdownHolder(getTextView()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = this.rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed at 1 regardless of the ad.
        return 1;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // All ids used in this class are looked up inside this layout.
        int i = R.layout.yg_sdk_interction_style_5;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void setNativeDate(AdBase<?> adBase) {
        long startTime = System.currentTimeMillis();
        // Runs before the button text is set, so that text is written last here.
        super.setNativeDate(adBase);
        String body = adBase.getBody();
        // The button text is left unchanged when the button is absent, or the body is null or at
        // most two characters long.
        if (!(this.bottomButton == null || body == null || body.length() <= 2)) {
            // The first decoded string acts as a regular expression; each match becomes the
            // second.
            String replaceAll = adBase.getBody().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // drop a single trailing line break
            if (replaceAll.lastIndexOf("\n") == replaceAll.length() - 1) {
                // For example, "Install\n" (length 8, newline at index 7) becomes "Install"; only
                // one trailing newline is dropped.
                replaceAll = replaceAll.substring(0, replaceAll.length() - 1);
            }
            this.bottomButton.setText(replaceAll);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
