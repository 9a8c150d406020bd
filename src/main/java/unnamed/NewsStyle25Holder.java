/*
 * Binds a native ad to layout yg_sdk_native_ad_style_25, which has a title, a tag, a single image
 * and a close button, each found by id in the inherited rootView. The icon name, logo and
 * advertiser slots return null. The whole rootView is returned as the call-to-action view.
 * initView builds a BannerImageLoader over the image container with a size read from resources.
 * Every method runs the same timing check, which prints only when the elapsed gap exceeds a fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsStyle25Holder extends NativeAdBinder {
    public NewsStyle25Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * This style has no icon label, so the method always returns null after the timing check.
     */
    @Override
    public TextView getIconNameView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * news_single_img is assigned to a ViewGroup, so it must be a container. initView passes it to
     * the image loader.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * No advertiser text in this style, so the method always returns null.
     */
    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * getDimensionPixelSize converts yg_sdk_ad_style_15_corner to whole pixels, and a non-zero
     * size never rounds below one pixel. The result is passed as the loader's second argument.
     * This style reuses the style 15 dimension.
     */
    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        setImageLoader(new BannerImageLoader(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The close button here is iv_btn, unlike close_btn in the style 5 holder.
     */
    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The layout resource that every id lookup in this class refers to.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
