/*
 * Binds a native banner layout to the NativeAdBinder base by resolving each ad slot on rootView
 * with findViewById. initView installs a BannerImageLoader over the banner container, so fl_ad_img
 * must already be present in rootView when initView runs. getLayoutId returns
 * yg_sdk_native_ad_style_7, and the IDs looked up here must exist in rootView with matching widget
 * types. The call-to-action and advertiser slots resolve to the same tv_ad_btn view. The logo slot
 * always returns null.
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

/**
 * NativeAd的banner子类
 */
public class NativeAdBannerView extends NativeAdBinder {

    public NativeAdBannerView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getIconNameView() {
        long startTime = System.currentTimeMillis();
        // When the ID is absent, findViewById returns null and the cast passes null through, so
        // the caller gets null. A view of another type here would throw ClassCastException
        // instead.
        View view = rootView.findViewById(R.id.tv_ad_icon_name);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705300618776L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_title);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705300618776L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.iv_tag);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705300618776L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ImageView) view;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // Returned without a cast, although the method is marked @NonNull; the same tv_ad_btn view
        // is also handed out by getAdvertiserView.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705300618776L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705300618776L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo slot, so null is returned every time.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.fl_ad_img);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705300618776L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ViewGroup) view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // Reuses the call-to-action view tv_ad_btn. Here it is cast to TextView, so tv_ad_btn must
        // be a TextView subtype or this call throws.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705300618776L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (TextView) view;
    }

    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        // The banner container is looked up at the moment this line runs. If fl_ad_img is missing,
        // the image loader is built with a null container.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705300618776L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked @Nullable because this returns null whenever rootView lacks fl_shake_group.
        View view = rootView.findViewById(R.id.fl_shake_group);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705300618776L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (ViewGroup) view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Returned without a cast, so any kind of view can serve as the close button.
        View findViewById = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705300618776L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.iv_ad_icon);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705300618776L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // iv_ad_icon must be an ImageView subtype for this cast; a missing ID yields null.
        return (ImageView) view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_7;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1705300618776L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
