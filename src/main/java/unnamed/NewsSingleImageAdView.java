/*
 * Binds a native ad into a layout whose only filled part is a single banner image. The root view
 * serves as the ad container, and the banner container is looked up inside it. initView wraps that
 * container in a BannerImageLoader and hands the loader to the base binder. The other view getters
 * return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageAdView extends NativeAdBinder {

    public NewsSingleImageAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public ViewGroup getAdContainer() {
        return rootView;
    }

    @Override
    public ImageView getMediaView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // The lookup runs on every call and yields null until a layout containing this id is
        // inside rootView.
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getDescriptionView7() {
        return null;
    }

    @Override
    public void initView() {
        // The corner radius comes from a dimension resource and is converted to whole pixels.
        BannerImageLoader imageLoader = new BannerImageLoader(getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setImageLoader(imageLoader);
    }

    @Override
    public View getAdChoicesView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_26;
    }
}
