/*
 * Ad view built on BaseBannerView that supplies this layout's id and hands back each child view
 * found in rootView. The constructor caches the bottom button and starts an endless pulsing scale
 * animation on it. setNativeDate lets the base class render the ad, then writes the advertiser
 * into that button. Every getter times its own work and prints the elapsed time only when it
 * passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView3 extends BaseBannerView {

    private final TextView bottomButton;

    public InteractionAdView3(Context context, ViewGroup adParent) {
        super(context, adParent);
        // rootView is inherited and already holds the layout's views once super returns, since the
        // lookup happens right after it.
        bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);

        // Scales between 90% and 105% around the view's centre (pivot 0.5 of its own size on both
        // axes).
        Animation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // With REVERSE, each 200 ms repeat alternates growing and shrinking, so one full pulse
        // takes 400 ms and never stops.
        scaleAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());//动画流畅
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button, and start() begins it immediately.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }
    /**
     * 获取信息流标题控件
     */
    @Override
    public TextView getTitleView() {
        // The same timing pattern recurs in every getter: it measures only the work between the
        // two clock reads and prints only above the fixed threshold.
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return textView;
    }

    /**
     * 获取副标题控件
     */
    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return textView;
    }

    /**
     * 获取倒计时控件
     */
    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView =(TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return textView;
    }

    /**
     * 获取广告标识
     */
    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return imageView;
    }

    /**
     * 获取按钮控件
     */
    @NonNull
    @Override
    public View getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the instance cached in the constructor rather than looking it up again, so the
        // caller gets the same animated button.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    /**
     * 获取标识图片控件，此布局没有
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return imageView;
    }

    /**
     * 获取广告容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return viewGroup;
    }

    /**
     * 获取默认点击按钮
     */
    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The default_btn view is returned here as the advertiser view, while the advertiser text
        // is also written to bottomButton in setNativeDate.
        TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return textView;
    }

    /**
     * 获取关闭按钮
     */
    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    /**
     * 广告的样式
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Always reports style 1 for this layout.
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return imageView;
    }

    /**
     * 控件布局文件
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout resource this view renders with.
        int yg_sdk_interction_style_10 = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return yg_sdk_interction_style_10;
    }

    /**
     * 数据渲染
     */
    @Override
    public void setNativeDate(AdBase<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // super runs first, so the advertiser text written below is what remains on bottomButton
        // even if the base rendering also touched that view. A null ad skips the text update.
        super.setNativeDate(ad);
        if (ad != null) {
            bottomButton.setText(ad.getAdvertiser());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618764L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
