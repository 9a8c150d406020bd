/*
 * Binds a native ad to the style-19 layout. It supplies the layout id, the root view as content,
 * the title text, the tag image and the banner container found under the root. The image, body,
 * media, call-to-action and ad-choices views come back as null. initView attaches a
 * BannerImageLoader to the banner container, rounded with the style-15 corner radius.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAd19View extends NativeAdBinder {

    public NativeAd19View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public View getAdChoicesView() {
        return null;
    }

    @Override
    public void initView() {
        // getDimensionPixelSize converts the style-15 corner dimension to whole pixels. The
        // container is looked up again here, so rootView must already hold the inflated layout.
        setImageLoader(new BannerImageLoader(getBannerContainer(),getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_19;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getBodyView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @NonNull
    @Override
    public View getContentView() {
        return rootView;
    }

    @Override
    public ImageView getMediaView() {
        return null;
    }

    @Override
    public TextView getCtaView() {
        return null;
    }
}
