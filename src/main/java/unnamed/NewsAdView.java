/*
 * Binds a native ad to a single-image news layout by naming the layout and finding its title,
 * body, button and banner container in the inflated rootView. The call-to-action view and the
 * advertiser view are the same button TextView, so any click or text set on one affects the other.
 * The ad image, model and logo getters return null, so this layout has no separate views for those
 * slots. initView attaches a BannerImageLoader to the banner container, so rootView must already
 * hold the inflated layout when initView or any getter runs. Each method also times itself in
 * milliseconds and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdView extends NativeAdBinder {
    public NewsAdView(Context context, ViewGroup nativeView) {
        super(context, nativeView);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The ids looked up by the getters below must exist in this layout, or findViewById
        // returns null.
        int layoutId = R.layout.yg_sdk_native_ad_style_12;
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1705300618770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container is the single-image area, which initView passes to the image
        // loader.
        ViewGroup container = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1705300618770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1705300618770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1705300618770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // The same button view doubles as the advertiser view and, through getCtaView, the
        // call-to-action view.
        TextView view = rootView.findViewById(R.id.tv_btn);
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1705300618770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // This reuses getAdvertiserView instead of running a second lookup, so both getters always
        // return the same instance.
        TextView view = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1705300618770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1705300618770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null here means the layout gives the ad image no view of its own; banner images go
        // through the loader set in initView.
        return null;
    }

    @Override
    public ImageView getModelView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1705300618770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1705300618770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs here, so it depends on rootView being populated first. The true
        // flag is passed through to BannerImageLoader unchanged.
        setImageLoader(new BannerImageLoader(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - startTime ;
        if (elapsed > 1705300618770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
