/*
 * Binds a native ad into a splash-screen layout: it finds the ad's title, body, tag, icon and
 * banner views by id in rootView and uses a blurred copy of the banner image as a full-screen
 * background. setNativeDate is the entry point. It caches the progress ring, close button and
 * background image, sizes the ring and the close button's margins from one dimension, and builds a
 * three-second 0-to-1 animator. It then passes the ad data to the superclass, makes the layout
 * visible and posts startAnimation. The animator fills the ring and, when it ends, clicks the
 * close view, so the countdown ends the splash through that view's click listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yao.guang.R;
import com.yao.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdLayout extends NativeAdBinder {

    /**
     * Set by setNativeDate and null before it runs. The banner loader in initView and
     * startAnimation both read it, so they expect setNativeDate to have run first.
     */
    private ImageView backgroundImage;
    private CircleProgressView2 progressView;
    private View closeButton;
    /**
     * Created in setNativeDate, started by startAnimation and set back to null by cancelAnimator.
     * A null value makes startAnimation leave the ring alone.
     */
    private ValueAnimator progressAnimator;

    public SplashAdLayout(Context context, ViewGroup target) {
        super(context, target);
    }

    /**
     * Static field readers called from the anonymous listeners below with SplashAdLayout.this.
     * They return the cached field as it is, so they give null before setNativeDate.
     */
    public static ImageView getBackgroundImage(SplashAdLayout splashAdLayout) {
        long startTime = System.currentTimeMillis();
        ImageView imageView = splashAdLayout.backgroundImage;
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    public static CircleProgressView2 getProgressView(SplashAdLayout splashAdLayout) {
        long startTime = System.currentTimeMillis();
        CircleProgressView2 circleProgressView2 = splashAdLayout.progressView;
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return circleProgressView2;
    }

    /**
     * Returns the same closeButton field as the instance getCloseView further down; the animator's
     * end listener calls this static form.
     */
    public static View getCloseView(SplashAdLayout splashAdLayout) {
        long startTime = System.currentTimeMillis();
        View view = splashAdLayout.closeButton;
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Each getter looks its view up again by id in the inherited rootView on every call,
        // without caching. It returns null if the layout has no view with that id.
        TextView o = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return o;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView o1 = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return o1;
    }

    /**
     * Runs a RenderScript intrinsic Gaussian blur from image into a new ARGB_8888 bitmap of the
     * same size, then paints one color over the whole result. Any exception, from the RenderScript
     * calls or from parseColor, makes it return null; the finally block still destroys the
     * RenderScript context on both paths. initView's loader hides the background image when it
     * gets null.
     */
    public Bitmap blurBitmap(Context context, Bitmap image) {
        long startTime = System.currentTimeMillis();
        Bitmap outputBitmap = null;
        RenderScript rs = null;
        try {
            outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            // 创建一个RenderScript的上下文
            rs = RenderScript.create(context.getApplicationContext());
            Allocation intputAlloc = Allocation.createFromBitmap(rs, image);
            // 设置渲染将要输出的内存
            Allocation outputAlloc = Allocation.createFromBitmap(rs, outputBitmap);
            // 创建高斯模糊对象
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // 设置渲染的模糊程度, 25f是最大模糊度
            theIntrinsic.setRadius(5f);
            // 设置输入脚本中的内存分配对象
            theIntrinsic.setInput(intputAlloc);
            // 将脚本内核的结果分配给指定的分配。对其边界之外的单元格无效。
            theIntrinsic.forEach(outputAlloc);
            // Copy script result into bitmap
            outputAlloc.copyTo(outputBitmap);
            Canvas canvas = new Canvas(outputBitmap);
            // drawColor uses the default source-over mode, so a translucent color tints the
            // blurred image and an opaque one covers it completely.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            return null;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            long i = 1705300618778L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outputBitmap;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView o = (ImageView) rootView.findViewById(R.id.ad_tag);
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return o;
    }

    @NonNull
    @Override
    public View getSplashLayout() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * This layout offers no logo view, so callers always get null here.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup o = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return o;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView o = (TextView) rootView.findViewById(R.id.default_btn);
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return o;
    }

    /**
     * Installs an image loader for the banner container that, besides the normal display, feeds
     * each delivered bitmap through blurBitmap into the background image.
     */
    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        BannerImageLoader bannerImageLoader = new BannerImageLoader(getBannerContainer()) {
            @Override
            public void displayBitmap(Bitmap bitmap, ImageView imageView) {
                long callStartTime = System.currentTimeMillis();
                super.displayBitmap(bitmap, imageView);
                // The blur runs synchronously on whichever thread delivers the bitmap. It reads
                // backgroundImage, so it expects setNativeDate to have set that field before a
                // bitmap arrives.
                Bitmap blurbitmap = blurBitmap(imageView.getContext(), bitmap);
                if (blurbitmap != null) {
                    // CENTER_CROP scales the blurred copy until it covers the whole background
                    // image view, cropping the excess, so it fills the screen at any aspect ratio.
                    SplashAdLayout.this.getBackgroundImage(SplashAdLayout.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdLayout.this.getBackgroundImage(SplashAdLayout.this).setImageBitmap(blurbitmap);
                } else {
                    // If the blur failed, the background image is hidden instead of being left
                    // with stale or empty content.
                    ViewVisibility.hide(SplashAdLayout.this.getBackgroundImage(SplashAdLayout.this));
                }
                long i = 1705300618777L;
                long elapsed = System.currentTimeMillis() - callStartTime;
                if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        bannerImageLoader.setImageStyle(1);
        setImageLoader(bannerImageLoader);
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = closeButton;
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel also reports
     * onAnimationEnd, which would otherwise fire the close click set up in setNativeDate. Nulling
     * the field makes repeated calls harmless and stops a later startAnimation from restarting the
     * ring.
     */
    public void cancelAnimator() {
        long startTime = System.currentTimeMillis();
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Makes the splash container visible, then posts startAnimation to the banner container's
     * message queue. The posted call runs on a later turn, after the newly visible layout has had
     * a chance to be measured, because startAnimation reads measured sizes.
     */
    public void showAndPostAnimation() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = getBannerContainer();
        rootView.findViewById(com.yao.guang.R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        container.post(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                startAnimation();
                long i = 1705300618777L;
                long elapsed = System.currentTimeMillis() - runStartTime;
                if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shows the blurred background only on screens taller than 16:9 and hides it otherwise, then
     * starts the countdown unless cancelAnimator has already cleared the animator.
     */
    public void startAnimation() {
        long startTime = System.currentTimeMillis();
        if (rootView != null) {
            // Despite its name, height holds the height-to-width ratio. For 1080x2340 it is about
            // 2.17, which exceeds 16/9 and shows the background. For 1080x1920, 1920f/1080f equals
            // 16f/9f, so the ratio is not greater and the background is hidden. With width still 0
            // the ratio is Infinity (shown), or NaN when both are 0 (the comparison is false, so
            // hidden).
            float height = rootView.getMeasuredHeight() * 1.0f / rootView.getMeasuredWidth();
            boolean isA = height > (16f / 9f);
            if (isA) {
                ViewVisibility.show(backgroundImage);
            } else {
                ViewVisibility.hide(backgroundImage);
            }
        }
        if (progressAnimator != null) {
            progressAnimator.start();
        }
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView o = (ImageView) rootView.findViewById(R.id.ad_icon);
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return o;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int yg_sdk_splash_style_layout_1 = R.layout.yg_sdk_splash_style_layout_1;
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yg_sdk_splash_style_layout_1;
    }

    @Override
    public void setNativeDate(AdBase<?> adbases) {
        long startTime = System.currentTimeMillis();
        progressView = (CircleProgressView2) rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage = (ImageView) rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = progressView.getContext();
        // The dimension is converted to whole pixels and used both as the ring's stroke width and,
        // halved, as the close button's margin on every side.
        int defaultSize = context.getResources().getDimensionPixelOffset(com.yao.guang.R.dimen.yg_sdk_splash_style_close_progress_width);

        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(defaultSize);

        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // A defaultSize of 10 px gives a 5 px margin; 7 px gives 3.5, which the int cast
            // truncates to 3.
            int margin = (int) (defaultSize / 2f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            // The margins are applied only when the close button's parent uses margin-capable
            // layout params; with other params the button keeps its layout as it is.
            closeButton.setLayoutParams(layoutParams);
        }
        // The animated value runs from 0 to 1 over the duration set below, with ValueAnimator's
        // default accelerate-decelerate interpolation, and each frame passes that fraction to the
        // ring's updateProcess.
        progressAnimator = ValueAnimator.ofFloat(0.f, 1.0f);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long callStartTime = System.currentTimeMillis();
                float value = (float) animation.getAnimatedValue();
                SplashAdLayout.getProgressView(SplashAdLayout.this).updateProcess(value);
                long i = 1705300618777L;
                long elapsed = System.currentTimeMillis() - callStartTime;
                if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long callStartTime = System.currentTimeMillis();
                long i = 1705300618777L;
                long elapsed = System.currentTimeMillis() - callStartTime;
                if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long callStartTime = System.currentTimeMillis();
                // Reaching the end of the countdown simulates a tap on the close view, so whatever
                // click handler it has closes the splash exactly as a user tap would.
                getCloseView(SplashAdLayout.this).performClick();
                long i = 1705300618777L;
                long elapsed = System.currentTimeMillis() - callStartTime;
                if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long callStartTime = System.currentTimeMillis();
                long i = 1705300618777L;
                long elapsed = System.currentTimeMillis() - callStartTime;
                if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long callStartTime = System.currentTimeMillis();
                long i = 1705300618777L;
                long elapsed = System.currentTimeMillis() - callStartTime;
                if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // A three-second countdown: TimeUnit turns 3 seconds into 3000 ms.
        progressAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The superclass binds the ad data first; only after that is the animator handed to the
        // ring and the layout made visible, with the countdown started.
        super.setNativeDate(adbases);
        progressView.setAnimator(progressAnimator);
        showAndPostAnimation();
        long i = 1705300618778L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > i)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
