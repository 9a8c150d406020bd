/*
 * Supplies the view bindings that NativeAdBinder asks for when showing one native ad style. The
 * container, banner, close button and image are taken from the inherited rootView, and the layout
 * id is fixed. The title, description, logo, icon and CTA getters return null, so no views are
 * bound to those slots. initView builds the banner image loader from getBannerContainer, so
 * rootView must already hold the layout's views when it runs. Every method takes the same timing
 * pattern: it measures its own elapsed time and prints it only if that exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdLayout extends NativeAdBinder{
    public NativeAdLayout(Context context, ViewGroup adView) {
        super(context, adView);
    }

    /**
     * No title view exists in this layout, so null is returned and the binder gets nothing to
     * fill.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = null;
        startTime = System.currentTimeMillis() - startTime;
        // The difference between two currentTimeMillis readings is printed only when it exceeds
        // the constant; otherwise the block has no effect.
        if (startTime > 1705300618772L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView5() {
        long startTime = System.currentTimeMillis();
        TextView result = null;
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1705300618772L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView result = null;
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1705300618772L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public ViewGroup getAdContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootView;
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1705300618772L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = null;
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1705300618772L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * findViewById returns null when the id is absent from the inflated views, and initView passes
     * this result straight into BannerImageLoader.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1705300618772L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView result = null;
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1705300618772L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the corner dimension into whole pixels, so the loader
        // gets a pixel radius and not dp.
        setImageLoader(new BannerImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1705300618772L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The close button is looked up by id on every call rather than cached, so each call repeats
     * the view search.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.close_btn);
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1705300618772L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The image slot is bound to the view with id iv_ad_icon, while getIconView returns null.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_ad_icon);
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1705300618772L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a fixed layout resource id; the id lookups in the other getters run against
     * rootView.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_20;
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1705300618772L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
