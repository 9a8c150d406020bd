/*
 * Supplies NativeAdBinder with the pieces for native ad style 24: the layout resource id, an icon
 * ImageView found in rootView, and rootView itself as both the banner container and the ad
 * container. initView does nothing, and the getters for title, description, rating, advertiser,
 * media and second image all return null. This style therefore only gives the binder an icon and
 * the root container, and rootView is not assigned anywhere in this class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAd24View extends NativeAdBinder {

    /**
     * Context and parent group go straight to NativeAdBinder; the getters below read rootView,
     * which they expect the base class to have set.
     */
    public NativeAd24View(Context context, ViewGroup group) {
        super(context, group);
    }

    @Override
    public int getLayoutId() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The iv_ad_icon view looked up in getImageView has to exist in this layout, or that
        // lookup returns null.
        int yg_sdk_native_ad_style_24 = R.layout.yg_sdk_native_ad_style_24;
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618773L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_24;
    }

    @Override
    public ImageView getImageView() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The lookup runs again on every call with no cached result, and findViewById returns null
        // if rootView has no iv_ad_icon child.
        ImageView iv = rootView.findViewById(R.id.iv_ad_icon);
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618773L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    @Override
    public void initView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618773L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618773L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null return means this style provides no title view; the description, rating,
        // advertiser, media and second image getters below do the same.
        return null;
    }

    @Override
    public TextView getDescriptionView4() {
        long startTime;
        startTime = System.currentTimeMillis();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618773L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getRatingView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618773L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618773L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getMediaView() {
        long startTime;
        startTime = System.currentTimeMillis();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618773L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView2() {
        long startTime;
        startTime = System.currentTimeMillis();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618773L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime;
        startTime = System.currentTimeMillis();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618773L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The banner container is the root view itself, not a child inside it, and is the same
        // object getAdContainer returns.
        return rootView;
    }

    @NonNull
    @Override
    public ViewGroup getAdContainer() {
        long startTime;
        startTime = System.currentTimeMillis();
        ViewGroup out = rootView;
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618773L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }
}
