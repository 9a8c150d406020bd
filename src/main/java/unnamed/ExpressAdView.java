/*
 * Lays out one ad style on top of BaseBannerView. getLayoutId names the layout resource, and the
 * getters hand the base class each child view, looked up by id in rootView. The constructor starts
 * two endless animations: a slow spin on a background view and a quick pulse on the bottom button.
 * That one button serves as the advertiser view and the call-to-action. setNativeDate writes the
 * cleaned ad body into it after the base class has bound the data. initTextView registers a
 * CountdownHolder around the countdown text view, and its setCountdown writes each given value
 * into that view.
 */
package unnamed;

import android.content.Context;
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

public class ExpressAdView extends BaseBannerView {
    /**
     * Writes a countdown value into the text view kept by WeakTextViewHolder; when getView gives
     * null, nothing is written.
     */
    public static class CountdownHolder extends WeakTextViewHolder {
        public CountdownHolder(TextView textView) {
            super(textView);
        }

        @Override
        public void setCountdown(int i) {
            // Every method here brackets its work with two clock reads and prints the elapsed
            // milliseconds plus a decoded suffix only when the gap exceeds the fixed bound; the
            // result never depends on this check.
            long startTime = System.currentTimeMillis();
            TextView view = getView();
            if (view != null) {
                // Positive values fill a format pattern, so 5 is formatted into the pattern; zero
                // and negatives show one fixed string instead.
                if (i > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(i)));
                } else {
                    view.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1705300618767L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Field initializers run after the superclass constructor returns, so rootView must already be
     * set there; this lookup happens once per instance.
     */
    private final TextView bottomButton = (TextView) this.rootView.findViewById(R.id.bottom_btn);

    public ExpressAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        View findViewById = this.rootView.findViewById(R.id.fo_light);
        // Turns the view one full circle about its own centre (pivot type 1 is relative to self,
        // at 0.5 and 0.5) every 6000 ms, at constant speed, with repeat count -1 meaning forever.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        findViewById.startAnimation(rotateAnimation);
        TextView textView = bottomButton;
        // Scales the button between 90% and 105% about its centre; repeat mode 2 reverses each
        // pass, so one grow-and-shrink takes 2 × 200 ms = 400 ms and repeats without end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view; start() then sets it to begin on
        // the next frame drawn.
        textView.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView textView = bottomButton;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no title view, so null is returned for it.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.sub_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // This is the view that initTextView wraps in a CountdownHolder.
        TextView textView = (TextView) this.rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView textView = bottomButton;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getHeadImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No head image in this layout, so null is returned.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initTextView() {
        long startTime = System.currentTimeMillis();
        // getTextView looks the countdown view up again here, and the new holder is handed to the
        // base class through setListener.
        setListener(new CountdownHolder(getTextView()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = this.rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed at 1 for this class, whatever the ad data.
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up in this class is expected to exist in this layout.
        int i = R.layout.yg_sdk_interction_style_9;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void setNativeDate(AdBase<?> adBase) {
        long startTime = System.currentTimeMillis();
        // The base binding runs first, so the button text set below is the last write in this
        // method.
        super.setNativeDate(adBase);
        String body = adBase.getBody();
        // When the button is missing, or the body is null or has two or fewer characters, the
        // button keeps its current text.
        if (!(bottomButton == null || body == null || body.length() <= 2)) {
            // replaceAll reads the first decoded string as a regular expression and puts the
            // second in place of every match.
            String replaceAll = adBase.getBody().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // drop a single trailing line break
            if (replaceAll.lastIndexOf("\n") == replaceAll.length() - 1) {
                // For example, "Get it\n" has length 7 and its newline at index 6, so it becomes
                // "Get it"; only one trailing newline is removed.
                replaceAll = replaceAll.substring(0, replaceAll.length() - 1);
            }
            bottomButton.setText(replaceAll);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618768L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
