/*
 * Binds a native ad's parts to the child views of a layout held in `rootView`, which comes from
 * the `NativeAdBinder` base. Most view getters look their view up by id on each call; the
 * extra-image and close getters return null. `initView` puts a `BannerImageLoader` on the banner
 * container and sets image style 2 on it before handing it to the base. The `ad_btn` view is
 * restyled each time `getAdvertiserView` runs, using the gradient and text color held in fields.
 * Calls to `setGradientColors` and `setButtonTextColor` only show on screen once
 * `getAdvertiserView` is called again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.banner_render.ImageStyle;

public class AdBannerRender extends NativeAdBinder {

    /**
     * Default two-stop gradient for the `ad_btn` background. `getAdvertiserView` only draws a
     * gradient while this array holds at least two colors.
     */
    private int[] gradientColors = {0xFFF5454D, 0xFFC835F4};
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{},new byte[]{}));

    public AdBannerRender(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Fixed image style 2. `initView` passes it to the loader through `setImageStyle`.
     */
    @ImageStyle
    public int getStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    /**
     * Null here means this layout offers no extra image view.
     */
    @Override
    public ImageView getExtraImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * An array of two or more colors is stored by reference and not copied, so later writes to the
     * caller's array change the drawn gradient. One color is doubled into a flat fill:
     * {0xFF000000} becomes {0xFF000000, 0xFF000000}. A null or empty array leaves the previous
     * colors in place.
     */
    public void setGradientColors(int[] gradientColors) {
        long startTime = System.currentTimeMillis();
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            // a single color is used as both ends of the gradient
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView button = rootView.findViewById(R.id.ad_btn);
        if (null != gradientColors && gradientColors.length > 1) {
            // The gradient runs from the bottom-left to the top-right corner. The radius of 22 is
            // in dp, and `DensityUtils` converts it to pixels for `setCornerRadius`.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            gradientDrawable.setCornerRadius(DensityUtils.dpToPx(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            button.setBackground(gradientDrawable);
        }
        // A color value of 0, fully transparent, counts as unset and keeps the text color from the
        // layout.
        if (0 != textColor) {
            button.setTextColor(textColor);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return button;
    }

    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        BannerImageLoader loader = new BannerImageLoader(getBannerContainer());
        loader.setImageStyle(getStyle());
        setImageLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * Passing 0 turns off the text color override in `getAdvertiserView`.
     */
    public void setButtonTextColor(int textColor) {
        long startTime = System.currentTimeMillis();
        this.textColor = textColor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return i;
    }
}
