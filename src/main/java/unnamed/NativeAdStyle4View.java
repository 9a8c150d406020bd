/*
 * Binds a native ad to the yg_sdk_native_ad_style_4 layout, a style with a title, an info line, a
 * close button and a row of several images. The view getters look up children of rootView by id
 * each time they are called. The image, logo and description getters return null, and the banner
 * container and native view are rootView itself. setNativeDate lets the base binder fill its views
 * first. It then loads the ad's image URLs into the ImageView children of multiple_img_container,
 * and hides that container when the ad has no images.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

import java.util.List;

public class NativeAdStyle4View extends NativeAdBinder {

    public NativeAdStyle4View(Context context, ViewGroup adRoot) {
        super(context, adRoot);
    }

    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        TextView infoView = rootView.findViewById(R.id.news_info);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618775L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618775L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getAdImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618775L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getNativeView() {
        // Hands back the root itself, which is the same view getBannerContainer returns.
        long start = System.currentTimeMillis();
        ViewGroup view = rootView;
        long end = System.currentTimeMillis();
        if (end - start > 1705300618775L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618775L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618775L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618775L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618775L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int id = R.layout.yg_sdk_native_ad_style_4;
        long end = System.currentTimeMillis();
        if (end - start > 1705300618775L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public void setNativeDate(AdBase<?> nativeAd) {
        long start = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        LinearLayout container = rootView.findViewById(R.id.multiple_img_container);
        if (container != null) {
            loadImages(container, nativeAd.getImageUrls());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1705300618775L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each child of container must be an ImageView, or the cast below throws a ClassCastException.
     */
    private void loadImages(LinearLayout container, List<String> imageUrls) {
        long start = System.currentTimeMillis();
        // With no URLs the whole container is hidden and its children are left untouched.
        if (imageUrls == null || imageUrls.isEmpty()) {
            ViewVisibility.hide(container);
            long end = System.currentTimeMillis();
            if (end - start > 1705300618775L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loads as many images as there are both URLs and slots. With 5 URLs and 3 child views,
        // the first 3 URLs are loaded and the other 2 are dropped. With 1 URL and 3 child views,
        // only child 0 is shown and loaded, and children 1 and 2 keep whatever visibility they
        // already had.
        int imagesToShow = Math.min(imageUrls.size(), container.getChildCount());
        for (int i = 0; i < imagesToShow; i++) {
            ImageView imageView = (ImageView) container.getChildAt(i);
            if (i < container.getChildCount()) {
                ViewVisibility.show(imageView);
                // ImageLoader loads the picture asynchronously into the view, using the options
                // shared through ImageLoaderHelper.
                ImageLoader.getInstance().displayImage(imageUrls.get(i), imageView, ImageLoaderHelper.getOptions());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // The container is made visible only after its children are set, which undoes an earlier
        // hide from a previous ad that had no images.
        ViewVisibility.show(container);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618775L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
