/*
 * Maps NativeAdBinder's view slots onto views inside rootView for the layout
 * yg_sdk_native_ad_style_18. The title, icon name, tag and banner container are found by id, and
 * the headline reuses the title view. The body, image and main image slots return null. initView
 * gives a BannerImageLoader the banner container, so rootView must be set before initView or any
 * lookup getter runs. Each method times its own body in wall-clock milliseconds and prints only
 * when that time exceeds a fixed constant; the returned value never depends on the timing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class TimerAdView extends NativeAdBinder {

    /**
     * Hands both arguments unchanged to NativeAdBinder.
     */
    public TimerAdView(Context context, ViewGroup viewContainer) {
        super(context, viewContainer);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Every id looked up by the getters below must exist in this layout resource; otherwise
        // findViewById returns null for that slot.
        int result = R.layout.yg_sdk_native_ad_style_18;
        long use = System.currentTimeMillis() - start;
        // The elapsed time is compared with a fixed constant, and output happens only when it is
        // larger. The result is returned either way.
        if(use > 1705300618771L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not a ViewGroup.
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long use = System.currentTimeMillis() - start;
        if(use > 1705300618771L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        // This binder supplies no body view, so callers get null and must handle it.
        TextView result = null;
        long use = System.currentTimeMillis() - start;
        if(use > 1705300618771L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getIconNameView() {
        long start = System.currentTimeMillis();
        // Returns null if the layout has no view with this id.
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long use = System.currentTimeMillis() - start;
        if(use > 1705300618771L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getHeadlineView() {
        long start = System.currentTimeMillis();
        // Headline and title resolve to the same TextView, so text set through one replaces text
        // set through the other.
        TextView result = getTitleView();
        long use = System.currentTimeMillis() - start;
        if(use > 1705300618771L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long use = System.currentTimeMillis() - start;
        if(use > 1705300618771L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public View getContainerView() {
        long start = System.currentTimeMillis();
        // The whole inflated root serves as the container. Because of the NonNull contract,
        // rootView must already be set.
        View result = rootView;
        long use = System.currentTimeMillis() - start;
        if(use > 1705300618771L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // This binder supplies no generic image view.
        ImageView result = null;
        long use = System.currentTimeMillis() - start;
        if(use > 1705300618771L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        // The cast requires the view with this id to be an ImageView.
        ImageView result = (ImageView) rootView.findViewById(R.id.iv_tag);
        long use = System.currentTimeMillis() - start;
        if(use > 1705300618771L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        // There is no separate main image. Images go through the banner container set up in
        // initView.
        ImageView result = null;
        long use = System.currentTimeMillis() - start;
        if(use > 1705300618771L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initView() {
        long start = System.currentTimeMillis();
        // Reusing getBannerContainer makes the loader target the same fl_ad_img view that callers
        // receive. A null rootView here throws NullPointerException.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long use = System.currentTimeMillis() - start;
        if(use > 1705300618771L) {
            System.out.println(use + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
