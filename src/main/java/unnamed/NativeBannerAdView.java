/*
 * Binds one native banner ad layout to the view slots that NativeAdBinder asks for. Each getter
 * looks up a view by id in the inherited rootView, while getTitleView, getLogoView and
 * getImageView return null for slots this layout leaves out. initView hands the banner container
 * to a BannerImageLoader. A marquee view is hidden on construction and afterwards shown or hidden
 * along with click enabling. Each method also times itself and prints only past a fixed threshold,
 * which does not change its result.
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

public class NativeBannerAdView extends NativeAdBinder {
    /**
     * Initialized after the NativeAdBinder constructor returns, so it reads whatever rootView that
     * constructor left. findViewById gives null if the layout has no adMarqueeView.
     */
    private final View marqueeView = rootView.findViewById(R.id.adMarqueeView);

    public NativeBannerAdView(Context context, ViewGroup parent) {
        super(context, parent);
        // Guarded because the lookup above can return null.
        if (marqueeView != null) {
            ViewVisibility.hide(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The title text view is exposed only through getTitleTextView; this slot returns null.
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // Declared @NonNull, so the layout must contain tv_ad_btn, since findViewById returns null
        // when the id is missing.
        View result = rootView.findViewById(R.id.tv_ad_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setClickEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        // The base behavior runs first. Then the marquee follows the flag: shown when clicks are
        // enabled, hidden otherwise.
        super.setClickEnabled(enabled);
        if (enabled) {
            ViewVisibility.show(marqueeView);
        } else {
            ViewVisibility.hide(marqueeView);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null for the logo slot; this layout supplies no logo view through this getter.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The image loader set in initView draws into this container.
        ViewGroup result = rootView.findViewById(R.id.fl_ad_img);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // Uses the same tv_ad_btn id as getCtaView, so the advertiser text and the call-to-action
        // resolve to one view.
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        // Passes the fl_ad_img container from getBannerContainer to the image loader; if that id
        // is missing, the loader receives null.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked @Nullable: a layout without fl_shake_group yields null here, and callers must
        // allow for that.
        ViewGroup result = rootView.findViewById(R.id.fl_shake_group);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // In this layout the description slot is the discount_tag view.
        TextView result = (TextView) rootView.findViewById(R.id.discount_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout id handed to NativeAdBinder; the getters above look up ids expected in this
        // layout.
        int result = R.layout.yg_sdk_native_ad_style_8;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618776L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
