/*
 * Binds a native interstitial ad into the yg_sdk_interction_style_4 layout by mapping each slot
 * that BaseBannerView asks for to a view id under rootView. Each getter runs a fresh findViewById,
 * so rootView must already be inflated from getLayoutId. setNativeDate lets the base class fill
 * the shared fields, then loads the ad image into the banner view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * <pre>
 *     desc   : 原生插屏广告视图，布局为 yg_sdk_interction_style_4
 * </pre>
 */
public class InteractionAdViewHolder2 extends BaseBannerView {
    public InteractionAdViewHolder2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        // Each cast assumes the layout's view type at that id, and a mismatch throws
        // ClassCastException when called.
        return (TextView) rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getBodyView() {
        return (TextView) rootView.findViewById(R.id.des);
    }

    @Override
    public TextView getTextView() {
        return (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getTagView() {
        return (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @NonNull
    @Override
    public View getCtaView() {
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public ImageView getBannerView() {
        return (ImageView) rootView.findViewById(R.id.banner_2);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getAdvertiserView() {
        return (TextView) rootView.findViewById(R.id.btn);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public int getImageStyle() {
        // Always reports style 1 for this layout; the base view decides what that value selects.
        return 1;
    }

    @Override
    public ImageView getImageView() {
        return (ImageView) rootView.findViewById(R.id.little_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_4;
    }

    @Override
    public void setNativeDate(AdBase<?> nativeAdWrapper) {
        // The base binding runs first, so the banner image load is added on top of the common
        // fields.
        super.setNativeDate(nativeAdWrapper);
        ImageView imageView = getBannerView();
        // If the layout has no banner_2 view, the image load is skipped.
        if (imageView != null) {
            new ImageViewLoadCallback(imageView).display(nativeAdWrapper);
        }
    }
}
