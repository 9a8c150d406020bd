/*
 * Supplies the views of native ad layout style 28 to the NativeAdBinder base. The constructor
 * finds the marquee view in the root layout and styles it once. Each getter looks up its child of
 * rootView by id on every call and returns null when the layout lacks that id. The CTA and
 * advertiser getters share the tv_ad_btn view, and no logo view is provided. setClickEnabled adds
 * showing the marquee to the base behaviour.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

public class NativeAdStyle28Binder extends NativeAdBinder {

    /**
     * 跑马灯视图
     */
    private final View marqueeView;

    /**
     * 初始化跑马灯视图样式与颜色
     *
     * @param rootView 广告布局Root View
     */
    public NativeAdStyle28Binder(Context context, ViewGroup rootView) {
        // super must run first so that this.rootView is set before the marquee lookup below.
        super(context, rootView);
        marqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        // A layout without adMarqueeView skips styling and leaves marqueeView null; otherwise the
        // view is cast to AdMarqueeView, given style 3 and two colour arrays.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    /**
     * Has no setup of its own, since the marquee is already styled in the constructor.
     */
    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618774L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618774L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_desc);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618774L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618774L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    /**
     * The CTA is the tv_ad_btn view, the same view that getAdvertiserView returns.
     */
    @Override
    @NonNull
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618774L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618774L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    /**
     * Always returns null, so callers get no logo view for this style.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618774L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns the same view as getCtaView, so advertiser text set on it goes into the button view.
     */
    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618774L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    /**
     * Supplies the style 28 layout, in which the ids used by these getters are looked up.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_native_ad_style_28 = R.layout.yg_sdk_native_ad_style_28;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618774L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yg_sdk_native_ad_style_28;
    }

    /**
     * The main image is the tv_ad_icon view, not the fl_ad_img container that getBannerContainer
     * returns.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.tv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618774L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    /**
     * Runs the base behaviour first, then shows the marquee whether clicks are being enabled or
     * disabled.
     */
    @Override
    public void setClickEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        super.setClickEnabled(enabled);
        ViewVisibility.show(marqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618773L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 返回关闭按钮View
     *
     * @return 关闭按钮View
     */
    @Override
    public View getCloseView() {
        // Returns null when the layout has no close_btn view.
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618774L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }
}
