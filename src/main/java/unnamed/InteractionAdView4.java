/*
 * Supplies one interaction-ad layout to BaseBannerView: getLayoutId names the layout resource, and
 * the view getters look their views up by id in rootView, the tree built from that layout. Two
 * slots, getImageView5 and getDescView, return null, so this layout has no view for them. initView
 * runs the base setup first and then sizes a status-bar placeholder to the device status bar.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * Each getter looks its view up again on every call rather than caching it, so the result follows
 * whatever rootView holds at that moment.
 */
public class InteractionAdView4 extends BaseBannerView {
    /**
     * Both arguments go straight to BaseBannerView; this class keeps no state of its own.
     */
    public InteractionAdView4(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * Fixed at 1 for this layout, whatever the ad content.
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_interction_style_13;
    }

    @Override
    @NonNull
    public View getCtaView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView.findViewById(R.id.naive_interction_ad_close_btn);

    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    /**
     * Returns null: this layout offers no second image view, so nothing is bound to this slot.
     */
    @Override
    public ImageView getImageView5() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The container comes from the inflated layout, not from the bannerContainer given to the
     * constructor.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView.findViewById(R.id.naive_interction_title_tv);
    }

    /**
     * The body text goes to the subtitle view of this layout.
     */
    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView.findViewById(R.id.naive_interction_subTitle_tv);
    }

    /**
     * Returns null, so this layout shows no description text.
     */
    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    /**
     * The advertiser slot maps to the action-text view by id.
     */
    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView.findViewById(R.id.tv_action_text);
    }

    /**
     * The base setup runs before the placeholder is resized, and the height is written straight
     * into the placeholder's existing layout params, so that view must already have params when
     * this runs.
     */
    @Override
    public void initView() {
        long start = System.currentTimeMillis();

        super.initView();
        //设置状态栏的高度
        rootView.findViewById(R.id.tv_status_bar).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getContext().getResources());
        long end = System.currentTimeMillis();
        if (end - start > 1705300618765L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
