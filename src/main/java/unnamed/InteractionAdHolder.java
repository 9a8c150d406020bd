/*
 * Supplies the views of an interstitial-style native ad to the BaseBannerView base class. Each
 * getter looks up one child of rootView by resource id, and getLayoutId returns the
 * yg_sdk_interction_style_1 layout those ids come from. initView builds a BannerImageBinder from
 * the big-image container and the little-image strip and passes it to setImageLoader. When the
 * binder's display gets an ad, it picks an image layout from the URL count: two or more URLs fill
 * the strip with up to three thumbnails, and anything else goes to the single big container.
 * getAdLogoView and getImageView return null, so callers must handle a missing view there.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

import java.util.List;

public class InteractionAdHolder extends BaseBannerView {
    /**
     * Limits the thumbnail strip: with five image URLs only the first three are looked at, and
     * empty ones among them are skipped, so fewer than three thumbnails may appear.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public InteractionAdHolder(Context context, ViewGroup adRootView) {
        super(context, adRootView);
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        // findViewById returns null if rootView has no view with this id, and the cast passes that
        // null straight through to the caller.
        TextView naive_interction_title_tv = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return naive_interction_title_tv;
    }

    @Override
    public TextView getBodyView() {
        long startMillis = System.currentTimeMillis();
        TextView naive_interction_subTitle_tv = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return naive_interction_subTitle_tv;
    }

    @Override
    public TextView getTextView() {
        long startMillis = System.currentTimeMillis();
        TextView native_interction_countdown_text = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return native_interction_countdown_text;
    }

    @Override
    public ImageView getTagView() {
        long startMillis = System.currentTimeMillis();
        ImageView native_interction_ad_tag = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return native_interction_ad_tag;
    }


    @NonNull
    @Override
    public View getTitleImageView() {
        long startMillis = System.currentTimeMillis();
        View interction_title_img = rootView.findViewById(R.id.interction_title_img);
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interction_title_img;
    }

    @Override
    public ImageView getAdLogoView() {
        long startMillis = System.currentTimeMillis();

        // 插屏暂时没有AD LOGO
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returning null means callers get no logo view to bind for this layout.
        return null;
    }

    @Override
    public View getCloseView() {
        long startMillis = System.currentTimeMillis();
        View naive_interction_ad_close_btn = rootView.findViewById(R.id.naive_interction_ad_close_btn);
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return naive_interction_ad_close_btn;
    }

    @Override
    public TextView getAdvertiserView() {
        long startMillis = System.currentTimeMillis();
        // The advertiser view is whichever view carries the click-button id, cast to TextView.
        TextView naive_interction_ad_click_btn = (TextView) rootView.findViewById(R.id.naive_interction_ad_click_btn);
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return naive_interction_ad_click_btn;
    }

    @Override
    public ImageView getImageView() {
        long startMillis = System.currentTimeMillis();

                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // No single image view is exposed; ad images are placed by the BannerImageBinder that
        // initView installs.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        // The big-image id is cast to ViewGroup, so that view must be a ViewGroup in the layout or
        // a ClassCastException is thrown.
        ViewGroup naive_interction_bigimg_iv = (ViewGroup) rootView.findViewById(R.id.naive_interction_bigimg_iv);
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return naive_interction_bigimg_iv;
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        int yg_sdk_interction_style_1 = R.layout.yg_sdk_interction_style_1;
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return yg_sdk_interction_style_1;
    }

    @Override
    public void initView() {
        long startMillis = System.currentTimeMillis();
        // getBannerContainer is called here, so rootView must already hold the layout before
        // initView runs. The strip is cast to LinearLayout because renderLittleImages later casts
        // each child's layout params to LinearLayout.LayoutParams.
        setImageLoader(new InteractionAdHolder.BannerImageBinder(getBannerContainer(), (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container)));
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Image binder that keeps the two containers given at construction and, for each ad, decides
     * which one to fill.
     */
    static public class BannerImageBinder extends AspectRatioHolder {
        /**
         * The display options are fetched once per binder and reused for every thumbnail it loads.
         */
        private DisplayImageOptions imageOptions = ImageLoaderHelper.getOptions();
        private ViewGroup bannerContainer;
        private LinearLayout littleImageContainer;

        public BannerImageBinder(ViewGroup bannerContainer, LinearLayout littleImageContainer) {
            this.bannerContainer = bannerContainer;
            this.littleImageContainer = littleImageContainer;
        }

        private void renderBigImage(AdBase<?> adBase) {
            long startMillis = System.currentTimeMillis();
            // A new BannerImageLoader wraps the big container on every call. Style 1 is set before
            // display so that it applies to this ad.
            BannerImageLoader bannerImageLoader = new BannerImageLoader(bannerContainer);
            bannerImageLoader.setImageStyle(1);
            bannerImageLoader.display(adBase);
            // set image container visible
            ViewVisibility.show(bannerContainer);
                        long elapsed;
            elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1705300618763L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * 多图样式显示
         */
        private void renderLittleImages(AdBase<?> adBase) {
            long startMillis = System.currentTimeMillis();



            // Without a strip container the multi-image case renders nothing, and the big
            // container is not used instead.
            if (littleImageContainer == null) {
                                long elapsed;
                elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1705300618763L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
            // Clearing first stops thumbnails from an earlier ad piling up when the same binder is
            // reused.
            littleImageContainer.removeAllViews();
            //获取图片列表
            List<String> images = adBase.getImageUrls();
            // Math.min bounds the loop: 2 URLs give 2 passes and 7 give 3. The list must not be
            // null here, and display only calls this method after checking that.
            int size = Math.min(images.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < size; i++) {
                String imageUrl = images.get(i);
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageView littleIv = new ImageView(littleImageContainer.getContext());
                    littleIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    littleIv.setBackgroundColor(littleImageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // The view is added before its layout params are read, because addView assigns
                    // the LinearLayout.LayoutParams that the cast on the next line relies on.
                    littleImageContainer.addView(littleIv);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) littleIv.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Each thumbnail is 104dp wide and fills the strip's height, with a 2.5dp left
                    // and 2dp right margin, so three thumbnails take about 325.5dp in all.
                    params.width = DensityUtils.dpToPx(104.0f);
                    params.setMargins(DensityUtils.dpToPx(2.5f), 0, DensityUtils.dpToPx(2.0f), 0);
                    littleIv.setLayoutParams(params);
                    // Universal Image Loader loads the URL into the ImageView with the shared
                    // options.
                    ImageLoader.getInstance().displayImage(imageUrl, littleIv, imageOptions);
                }


            }

            // The strip is shown even when every URL was empty and no thumbnail was added.
            ViewVisibility.show(littleImageContainer);
            long elapsed;
            elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1705300618763L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        @Override
        public void display(AdBase<?> adBase) {
            long startMillis = System.currentTimeMillis();
            // A null ad does nothing. Otherwise the URL count decides: a null list, an empty list
            // or a single URL goes to renderBigImage, and two or more go to renderLittleImages.
            if (adBase != null) {
                List<String> imageUrls = adBase.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 1) {
                    // 有多个图片
                    renderLittleImages(adBase);
                } else {
                    // 一个图片
                    renderBigImage(adBase);
                }
            }
                        long elapsed;
            elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1705300618763L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


    }


}
