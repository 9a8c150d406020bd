/*
 * Binds a native ad to the style-11 layout, which has a title, a tag image, a button, a shake area
 * and an image banner. An optional marquee view is styled from the constructor's style argument
 * and kept hidden until setClickEnabled runs. Getters returning null tell the base binder that
 * this layout lacks that element.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

public class StyledNativeAdView extends NativeAdBinder {

    private final View marqueeView;

    public StyledNativeAdView(Context context, ViewGroup container, int style) {
        super(context, container);
        // The marquee is optional, so every later use is guarded or tolerates null.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Only styles 2 and 3 get extra colours. Style 2 gets one two-entry colour array;
            // style 3 gets two three-entry arrays. Other styles keep the view's defaults.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{-13312, -13312});
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(
                        new int[]{-40033, -569857, -7048707},
                        new int[]{-5966677, -786638, -22433});
            }
            // The marquee starts hidden and is shown only in setClickEnabled.
            ViewVisibility.hide(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getAdTitleView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getTagView() {
        return (ImageView) rootView.findViewById(R.id.iv_tag);
    }

    @NonNull
    @Override
    public View getActionButton() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void initView() {
        // Images are loaded into the fl_ad_img container, because getImageView returns null.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getAdvertiserView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_btn);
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
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_11;
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void setClickEnabled(boolean clickEnabled) {
        super.setClickEnabled(clickEnabled);
        // The marquee is shown whatever flag was passed, after the base class handles it.
        ViewVisibility.show(marqueeView);
    }
}
