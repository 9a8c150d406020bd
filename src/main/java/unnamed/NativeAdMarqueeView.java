/*
 * Binds a native ad to a fixed layout and hands the base binder views found in rootView by id. The
 * constructor sets the marquee's style and colours, then hides it until setClickEnabled shows it.
 * initView attaches a BannerImageLoader to the banner container. The title fallback, logo and
 * image getters return null. The call-to-action and advertiser getters return the same button
 * view.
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

public class NativeAdMarqueeView extends NativeAdBinder {

    /**
     * Stays null when the layout has no view with this id, and is cast to AdMarqueeView wherever
     * it is used.
     */
    private final View adMarqueeView;

    /**
     * The style value sets the marquee's look. Only 2 and 3 also get colour arrays; any other
     * value gets just the style call.
     */
    public NativeAdMarqueeView(Context context, ViewGroup container, int style) {
        super(context, container);
        // The lookup runs right after super returns, so rootView must already hold the inflated
        // layout by then.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);

        // When the id is missing, the style, colour and hide calls are all skipped.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(style);

            // Style 2 passes one two-entry array to setColors, and both entries are the same
            // value. Style 3 passes two three-entry arrays to setMultiColors.
            if (style == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{-25423, -25423});
            } else if (style == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }

            // The marquee stays hidden from construction until setClickEnabled runs.
            ViewVisibility.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getAdTitleFallback() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the same tv_ad_btn view that getAdvertiserView returns, so one view fills both
        // roles.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setClickEnabled(boolean clickEnabled) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass handles the flag first. The marquee is then shown whether clickEnabled is
        // true or false.
        super.setClickEnabled(clickEnabled);
        ViewVisibility.show(adMarqueeView);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The fl_ad_img group also receives the image loader that initView installs.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reuses the call-to-action button's id, so advertiser text and the CTA share one
        // TextView.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Needs rootView to be populated already. If fl_ad_img is absent, the loader is built with
        // a null container.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Marked nullable because the layout may lack fl_shake_group.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the close_btn view, or null if the layout has no such id.
        View view = rootView.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id the getters look up is expected inside this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_10;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618769L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

}
