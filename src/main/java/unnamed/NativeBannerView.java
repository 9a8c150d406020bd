/*
 * Binds one native ad object to an inflated banner layout. The constructor inflates the subclass
 * layout into rootView and installs an image callback. setNativeDate later fills the title, button
 * text, tag icon, advertiser, body and main image, adds an optional shake layer, and hands the
 * banner container and its clickable views to the ad. The title, description, advertiser, body and
 * image steps are skipped when the matching getter returns null. Text falls back to strings
 * captured by applyMapData, so that call, like setShakeEnabled and setAdStyle, must come before
 * setNativeDate to take effect.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Returns null by default for the optional views, so a subclass overrides only the getters its
 * layout has, plus getLayoutId.
 */
public abstract class NativeBannerView implements AdView2 {

    /**
     * Called with the whole ad in setNativeDate after the text views are set. initView sets it to
     * an ImageViewLoadCallback when the layout has an ad image view, and setImageLoader can
     * replace it.
     */
    public AspectRatioSetter listener;

    /**
     * Read in setNativeDate: with shake enabled and no shake container, only the value 51 adds the
     * overlay layer.
     */
    private int adStyle;
    /**
     * Checked only in setNativeDate, so it has to be set before that call.
     */
    private boolean shakeEnabled;
    public boolean clickEnabled, visible, closeEnabled;
    /**
     * Filled by applyMapData. The primary wins unless it is empty, then the fallback is used, and
     * either may be null when its key is absent from the map.
     */
    private String primaryTitle, fallbackTitle;

    public ViewGroup rootView;

    public static final boolean DEBUG_FLAG = false;
    public static final boolean ENABLED_FLAG = true;
    /**
     * Holds the application context, not the one passed in, and getContext returns it. Inflation
     * in the constructor still uses the passed context and its theme.
     */
    private Context appContext;

    public NativeBannerView(Context context, ViewGroup container) {
        this.appContext = context.getApplicationContext();
        // getLayoutId is called during construction, before subclass field initializers run, so it
        // must not rely on subclass state. The inflated view takes container's layout params but
        // is not attached to it.
        this.rootView = (ViewGroup) LayoutInflater.from(context)
                .inflate(getLayoutId(), container, false);
        // Runs after rootView is set, so an overridden getAdImageView can look its view up in
        // rootView.
        initView();
    }

    /**
     * Prefers the ad's own title; a null or empty one falls back to resolveTitleText. For example,
     * title "" with primaryTitle "A" yields "A".
     */
    private String resolveTitle(AdBase<?> ad) {
        long start = System.currentTimeMillis();
        String title = ad.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = resolveTitleText();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Same fallback as resolveTitle but for the body: an empty getBody yields the same
     * map-supplied text that the title would use.
     */
    private String resolveDescription(AdBase<?> ad) {
        long start = System.currentTimeMillis();
        String description = ad.getBody();
        if (TextUtils.isEmpty(description)) {
            description = resolveTitleText();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Example: primaryTitle null and fallbackTitle "B" gives "B". With both null the result is
     * null, which TextView.setText shows as empty text.
     */
    private String resolveTitleText() {
        long start = System.currentTimeMillis();
        String text = TextUtils.isEmpty(primaryTitle) ? fallbackTitle : primaryTitle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * The layer is added as a sibling of the banner container in its parent rather than inside it,
     * so it can cover the banner without changing its children.
     */
    private void showShakeLayer() {
        long start = System.currentTimeMillis();
        Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ViewGroup bannerContainer = getBannerContainer();
        // Overlay the shake layer on the banner once it has been laid out
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(

                new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStart = System.currentTimeMillis();
                // Removed first so the layer is added once, although global layout fires again on
                // every later layout pass.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup parent = (ViewGroup) bannerContainer.getParent();

                View shakeLayer = LayoutInflater.from(bannerContainer.getContext())
                        .inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);

                // Measured sizes are valid only after layout, which is why this runs inside the
                // listener. The layer takes the banner's exact width and height.
                parent.addView(shakeLayer, new ViewGroup.LayoutParams(
                        bannerContainer.getMeasuredWidth(),
                        bannerContainer.getMeasuredHeight()));

                // setX and setY copy the banner's position, including any translation, so the
                // layer sits exactly over it instead of where the parent would place a new child.
                shakeLayer.setX(bannerContainer.getX());
                shakeLayer.setY(bannerContainer.getY());
                long layoutElapsed = System.currentTimeMillis() - layoutStart;
                if (layoutElapsed > 1705300618761L) {
                    System.out.println(layoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        long start = System.currentTimeMillis();
        this.shakeEnabled = shakeEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the list later passed to bindViews, in the order advertiser, banner container, image,
     * title, body, CTA. Null views are skipped, so the list may be empty. The base getImageView
     * and getCtaView return null, so those views join only when a subclass overrides them.
     */
    public List<View> collectClickViews() {
        long start = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        addIfNotNull(views, getAdvertiserView());
        addIfNotNull(views, getBannerContainer());
        addIfNotNull(views, getImageView());
        addIfNotNull(views, getTitleView());
        addIfNotNull(views, getBodyView());
        addIfNotNull(views, getCtaView());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return views;
    }

    /**
     * A null or empty map leaves the previous titles as they were. Otherwise both are overwritten,
     * so a key missing from a non-empty map clears that title to null.
     */
    public void applyMapData(Map<String, String> params) {
        long start = System.currentTimeMillis();
        if (params != null && params.size() > 0) {

            primaryTitle = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackTitle = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryTitle
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackTitle);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setClickEnabled(boolean clickEnabled) {
        long start = System.currentTimeMillis();
        this.clickEnabled = clickEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context context = appContext;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setVisible(boolean isVisible) {
        long start = System.currentTimeMillis();
        visible = isVisible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setImageLoader(AspectRatioSetter imageCall) {
        long start = System.currentTimeMillis();
        this.listener = imageCall;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCloseEnabled(boolean closeEnabled) {
        long start = System.currentTimeMillis();
        this.closeEnabled = closeEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns rootView cast to whatever type the caller asks for; a mismatched type fails with
     * ClassCastException at the caller's assignment.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) group;
    }

    /**
     * Public and overridable, and the constructor calls it once. It installs the callback only
     * when getAdImageView finds a view, leaving listener null otherwise.
     */
    public void initView() {
        long start = System.currentTimeMillis();
        ImageView adImageView = getAdImageView();
        if (adImageView != null) {
            setImageLoader(new ImageViewLoadCallback(adImageView));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addIfNotNull(List<View> list, View view) {
        long start = System.currentTimeMillis();
        if (view != null) {
            list.add(view);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The default null sends shake handling in setNativeDate toward showShakeLayer. An override
     * that returns a group gets the shake layout inflated directly into it.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AspectRatioSetter getListener() {
        long start = System.currentTimeMillis();
        AspectRatioSetter current = this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setAdStyle(int adStyle) {
        long start = System.currentTimeMillis();
        this.adStyle = adStyle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the ad's button text in setNativeDate, not its body, and is hidden with GONE when
     * that text is empty.
     */
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Target for the main image in setNativeDate and one of the click views. It is separate from
     * getAdImageView, which only feeds the listener.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns at once on null input. Otherwise it binds the views in a fixed order and ends by
     * registering this view as the ad's load callback and showing and binding the ad.
     */
    @Override
    public void setNativeDate(AdBase<?> adBase) {
        long start = System.currentTimeMillis();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (adBase == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618761L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TextView titleView = getTitleView();

        if (titleView != null) {
            titleView.setText(resolveTitle(adBase));
        }

        final TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            String buttonText = adBase.getButtonText();
            if (TextUtils.isEmpty(buttonText)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(buttonText);
            }
        }

        // A nonzero icon resource wins. Otherwise a non-empty call-to-action string is loaded as
        // an image into the tag view, and with neither the tag view is hidden.
        if (adBase.getIconRes() != 0) {
            ImageView iconView = getTagView();
            if (iconView != null) {
                iconView.setImageResource(adBase.getIconRes());
            }
            ViewVisibility.show(iconView);
        } else {
            if (!TextUtils.isEmpty(adBase.getCallToAction())) {
                ImageView iconView = getTagView();
                if (iconView != null) {
                    ImageLoader.getInstance().displayImage(adBase.getCallToAction(), iconView,
                            ImageLoaderHelper.getOptions());
                }
                ViewVisibility.show(iconView);
            } else {
                ViewVisibility.hide(getTagView());
            }
        }

        TextView advertiserView = getAdvertiserView();
        if (advertiserView != null) {
            advertiserView.setText(adBase.getAdvertiser());
        }

        TextView bodyView = getBodyView();
        if (bodyView != null) {
            String body = resolveDescription(adBase);
            bodyView.setText(body);
        }

        if (listener != null) {
            listener.display(adBase);
        }

        // An existing shake container gets the layer attached inside it. Without one, the overlay
        // path runs only for style 51, so other styles show no shake layer.
        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext())
                        .inflate(R.layout.yg_sdk_layout_shake_layer,
                                shakeContainer, true);
            } else {
                if (adStyle == 51) {
                    showShakeLayer();
                }
            }
        }

        ImageView imageView = getImageView();
        if (imageView != null) {
            // The headline is tried first as the image address. If it is null or empty, the first
            // entry of getImageUrls is used; for example, headline null and urls [u1, u2] loads
            // u1.
            String image = adBase.getHeadline();
            if (TextUtils.isEmpty(image)) {
                List<String> urls = adBase.getImageUrls();
                if (urls != null && urls.size() > 0) {
                    image = urls.get(0);
                }
            }

            if (image != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(image, imageView,
                        ImageLoaderHelper.getOptions());
            } else {
                // INVISIBLE keeps the image's space in the layout, unlike the GONE used for the
                // description view.
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        ViewGroup contentView = getBannerContainer();
        // Tags store the layout id and this renderer on the banner container, so anything holding
        // only that container can reach them.
        contentView.setTag(R.id.tag_layout_id, getLayoutId());
        contentView.setTag(R.id.tag_native_render, this);
        List<View> clickViews = collectClickViews();

        ViewGroup rootGroup = getAdContainer();

        // The callback is set before showAd and bindViews, so this view is registered before the
        // ad is shown. bindViews receives the clickable views collected above.
        adBase.setLoadCallback(this);
        adBase.showAd(contentView, rootGroup);
        adBase.bindViews(contentView, clickViews);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618761L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read from the constructor before subclass fields are initialized, so it must return a value
     * that needs no subclass state.
     */
    public abstract int getLayoutId();

    @Override
    public TextView getTitleView() {
        return null;
    }

    public TextView getBodyView() {
        return null;
    }

    public TextView getAdvertiserView() {
        return null;
    }

    /**
     * Target for the ad's icon resource or call-to-action image in setNativeDate.
     */
    public ImageView getTagView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    /**
     * Read only by initView during construction; a view returned here gets an
     * ImageViewLoadCallback as listener.
     */
    public ImageView getAdImageView() {
        return null;
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public View getCtaView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    /**
     * Returns what setAdStyle stored, which is zero until it is set.
     */
    @Override
    public int getAdStyle() {
        return adStyle;
    }

    /**
     * Accepts and ignores the setting in this class.
     */
    @Override
    public void setVideoMuted(boolean muted) {
    }

    @Override
    public void setVideoAutoPlay(boolean autoPlay) {
    }

    // Views that some styles have and the binding above leaves alone
    public View getActionButton() {
        return null;
    }

    public View getAdButtonView() {
        return null;
    }

    public View getAdChoicesView() {
        return null;
    }

    public TextView getAdLabelView() {
        return null;
    }

    public ImageView getAdLogo() {
        return null;
    }

    public ImageView getAdLogoView() {
        return null;
    }

    public TextView getAdTitleFallback() {
        return null;
    }

    public TextView getAdTitleView() {
        return null;
    }

    public ImageView getBadgeView() {
        return null;
    }

    public View getBannerView() {
        return null;
    }

    public View getBottomContainer() {
        return null;
    }

    public ImageView getBrandView() {
        return null;
    }

    public View getButton() {
        return null;
    }

    public View getButtonView() {
        return null;
    }

    public View getContainer() {
        return null;
    }

    public View getContainerView() {
        return null;
    }

    public View getContentView() {
        return null;
    }

    public TextView getCountDownClose() {
        return null;
    }

    public View getCoverView() {
        return null;
    }

    public TextView getDescView() {
        return null;
    }

    public TextView getDescriptionView4() {
        return null;
    }

    public TextView getDescriptionView5() {
        return null;
    }

    public TextView getDescriptionView7() {
        return null;
    }

    public TextView getDescriptionView8() {
        return null;
    }

    public TextView getDescriptionView9() {
        return null;
    }

    public TextView getDescriptionView11() {
        return null;
    }

    public ImageView getExtraImageView() {
        return null;
    }

    public ImageView getHeadImageView() {
        return null;
    }

    public TextView getHeadlineView() {
        return null;
    }

    public TextView getIconNameView() {
        return null;
    }

    public ImageView getImageIconView() {
        return null;
    }

    public ImageView getImageView2() {
        return null;
    }

    public ImageView getImageView5() {
        return null;
    }

    public TextView getInfoView() {
        return null;
    }

    public ImageView getLogoImage() {
        return null;
    }

    public ImageView getMainImageView() {
        return null;
    }

    public ImageView getModelView() {
        return null;
    }

    public View getNativeView() {
        return null;
    }

    public View getRatingView() {
        return null;
    }

    /**
     * Returns null, not rootView; getAdContainer is the accessor for the inflated root.
     */
    public View getRootView() {
        return null;
    }

    public View getSplashLayout() {
        return null;
    }

    public TextView getSubtitleView() {
        return null;
    }

    public View getTitleImageView() {
        return null;
    }

    public TextView getTitleTextView() {
        return null;
    }
}
