/*
 * Supplies the views of one native ad layout to BaseBannerView: getLayoutId names the layout, and
 * each getter looks up a child of rootView by its resource id. getAdLogo and getLogoImage return
 * null and initView does nothing, so this layout offers no logo views and needs no extra setup.
 * setNativeDate lets the base class bind the ad first, then fills a second icon, title and
 * subtitle from the same ad data. Each overridden method times itself and prints only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

public class NativeAdView extends BaseBannerView {
    /**
     * rootView, read by every getter, comes from the base class and must be set before any getter
     * runs, or findViewById throws NullPointerException.
     */
    public NativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // R.id.title is the primary title view; setNativeDate fills the separate title_2 view
        // itself.
        TextView textView = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        // sub_title is returned for the body, while setNativeDate writes the body text into
        // sub_title_2.
        TextView textView = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountDownClose() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the close control with a countdown from this layout, looked up on each call
        // rather than cached.
        TextView findViewById = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getAdLogo() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the timing check runs; no view is looked up.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout provides no ad logo view, so callers must accept null.
        return null;
    }

    @Override
    @NonNull
    public View getBottomContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoImage() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Like getAdLogo, no logo image exists in this layout and null is returned.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The fl_empty_ad_container view must be a ViewGroup, or this cast throws
        // ClassCastException.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up tv_view on each call, so repeated calls return the same view without caching.
        TextView textView = rootView.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initView() {
        // No setup beyond the base class is needed; the body only holds the timing check.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up iv_close as the close view, separate from the countdown close control above.
        View view = rootView.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // R.id.icon is the main image, distinct from the small iv_app_icon_small filled in
        // setNativeDate.
        ImageView imageView = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Names the layout that must contain every id looked up by the getters and by
        // setNativeDate.
        int i = R.layout.yg_sdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void setNativeDate(AdBase<?> aDBase) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class binds the ad first, so the extra fields below are set after its own
        // binding.
        super.setNativeDate(aDBase);
        // With a null ad the base class is still called, but the second icon, title and subtitle
        // are left unchanged.
        if (aDBase != null) {
            // The headline string is passed as the image URI for the small app icon, which
            // Universal Image Loader loads asynchronously with the shared options.
            ImageLoader.getInstance().displayImage(aDBase.getHeadline(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), ImageLoaderHelper.getOptions());
            ((TextView) rootView.findViewById(R.id.title_2)).setText(aDBase.getTitle());
            ((TextView) rootView.findViewById(R.id.sub_title_2)).setText(aDBase.getBody());
        }
        // Measures only the binding calls; the image load finishes later, outside this timing.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
