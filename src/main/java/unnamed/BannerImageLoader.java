/*
 * Shows one ad inside a container ViewGroup and sizes the container or media to fit. display
 * either adds the ad's own view and resizes on the first real layout pass according to videoMode,
 * or builds a circular, rounded or plain ImageView and downloads the ad's first image URL through
 * the Universal Image Loader singleton. A failed download is retried once with the same listener,
 * and a loaded bitmap is posted to the container, where displayBitmap sets the container height
 * from the bitmap's aspect ratio. imageUrl, retryCount, layoutListenerAdded and layoutCounter are
 * per-instance state that no method resets.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.yao.guang.pack.view.RoundImageView;
import com.yao.guang.pack.view.banner_render.ImageStyle;
import com.yao.guang.pack.view.banner_render.VideoMode;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the shape settings, image style and video mode for one container. Because retryCount and
 * layoutListenerAdded are never reset, a second ad shown through the same instance gets no retry
 * and no deferred resize.
 */
public class BannerImageLoader extends AspectRatioHolder {
    /**
     * Style 1 is the only value that matchRatioToView and displayBitmap test for; every other
     * style takes their alternate branches.
     */
    public static final int DEFAULT_IMAGE_STYLE = 1;
    @ImageStyle
    private int imageStyle = DEFAULT_IMAGE_STYLE;
    /**
     * 0 makes display resize through matchRatioToView, 1 through matchRatioToMedia; any other
     * value adds the ad view with no resizing.
     */
    @VideoMode
    private int videoMode = 0;
    /**
     * Takes precedence over both corner settings in createImageView.
     */
    private boolean autoCircle;
    /**
     * Only a positive value selects uniform rounding; the default -1 and any value <= 0 fall
     * through to the next check.
     */
    private int cornerRadius;
    /**
     * Set only by the four-corner constructor and consulted after autoCircle and cornerRadius.
     */
    private boolean hasCustomCorners;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;

    /**
     * Keeps displayBitmap from registering more than one deferred layout listener, however often
     * it runs while the container width is still 0.
     */
    private boolean layoutListenerAdded = false;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The deferred re-run of displayBitmap happens only for the callback whose getAndIncrement
     * returns 0.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * Every view is added here, and its width is the base for every computed height.
     */
    public ViewGroup container;
    /**
     * Counts retry requests; only the first one refetches.
     */
    private int retryCount;
    /**
     * Kept after display so that a retry fetches the same image; when null or empty, fetchImage
     * does nothing.
     */
    private String imageUrl;

    /**
     * Plain rectangular image, because cornerRadius becomes -1.
     */
    public BannerImageLoader(ViewGroup container) {
        this(container, false);
    }

    public BannerImageLoader(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    public BannerImageLoader(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }
    /**
     * Shared by the first three constructors; a positive cornerRadius is ignored when autoCircle
     * is true.
     */
    public BannerImageLoader(ViewGroup container, boolean autoCircle,int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.retryCount = 0;
    }

    /**
     * Parameters arrive as top-left, bottom-right, bottom-left, top-right, which differs from
     * field order, so callers must follow this order. cornerRadius -1 makes createImageView skip
     * the uniform branch.
     */
    public BannerImageLoader(ViewGroup container,int topLeftRadius,int bottomRightRadius,int bottomLeftRadius,int topRightRadius) {
        this.container = container;
        this.autoCircle = false;
        this.hasCustomCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft=topLeftRadius;
        this.cornerTopRight = topRightRadius;
        this.cornerBottomRight = bottomRightRadius;
        this.cornerBottomLeft = bottomLeftRadius;
        this.retryCount = 0;
    }

    /**
     * Static route from the anonymous listener to the private requestLoad; the listener passes
     * itself so the retry reports to the same callbacks.
     */
    public static void retryLoad(BannerImageLoader self, SimpleImageLoadingListener retryImageListener) {
        long a = System.currentTimeMillis();
        self.requestLoad(retryImageListener);
        long b = System.currentTimeMillis();
        long cost = b - a;
        if(cost > 1705300618758L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the instance's own counter, so increments made through it change the shared state.
     */
    public static AtomicInteger getLayoutCounter(BannerImageLoader self) {
        long a = System.currentTimeMillis();
        AtomicInteger b = self.layoutCounter;
        long c = System.currentTimeMillis();
        long cost = c - a;
        if(cost > 1705300618758L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * With one failure retryCount becomes 1 and the image is refetched; a second failure makes it
     * 2, and only an error is logged. At most two attempts are made per instance.
     */
    private void requestLoad(SimpleImageLoadingListener retryImageListener) {
        long a = System.currentTimeMillis();
        // Incremented before the check, so the first failure already counts as 1.
        retryCount++;
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        // 只重试一次
        if (retryCount <= 1) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            fetchImage(retryImageListener);
        } else {
            Logger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long b = System.currentTimeMillis();
        long cost = b - a;
        if(cost > 1705300618758L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asynchronous: results arrive only through the listener. With an empty URL, no callback fires
     * and the ImageView stays blank.
     */
    private void fetchImage(ImageLoadingListener imageLoadListener) {
        long a = System.currentTimeMillis();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, ImageLoaderHelper.getOptions(), imageLoadListener);
        }
        long b = System.currentTimeMillis();
        long cost = b - a;
        if(cost > 1705300618758L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor read inside the layout listener, so the style in effect at callback time is
     * used, not the one at registration.
     */
    public static int getImageStyle(BannerImageLoader self) {
        long a = System.currentTimeMillis();
        int b = self.imageStyle;
        long c = System.currentTimeMillis();
        long cost = c - a;
        if(cost > 1705300618758L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 适配图片控件大小
     */
    public void matchRatioToView(final View view) {
        long a = System.currentTimeMillis();
        // Waits for the view's first real size, then sets the container height from the view's
        // ratio, optionally replaced by a fixed 16:9 or 9:16 ratio.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long a = System.currentTimeMillis();
                int width = view.getWidth();
                int height = view.getHeight();
                // While either side is 0 the listener stays registered, so it checks again on the
                // next layout pass.
                if(width == 0 || height == 0) {
                    long b = System.currentTimeMillis();
                    long cost = b - a;
                    if(cost > 1705300618757L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Removed before resizing, because changing the container height triggers another
                // layout pass that would otherwise re-enter here.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a 640x360 view with style 1 keeps 1.7778; with a container width of
                // 1080 the height becomes 607. With any other style, a landscape view is forced to
                // 0.5625, giving 1920. A portrait 360x640 view with style 1 is forced to 16:9,
                // giving 607.
                double oRatio = (width * 1.0) / height;
                boolean matchWidth = getImageStyle(BannerImageLoader.this) == 1;
                if (height < width) {
                    if (!matchWidth) {
                        oRatio = 0.5625;
                    }
                } else if (matchWidth) {
                    oRatio = 1.7777777910232544;
                }
                int viewWidth = BannerImageLoader.this.container.getWidth();
                int viewHeight = BannerImageLoader.this.container.getHeight();
                int computedHeight = (int) (viewWidth / oRatio);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
                // The layout params are changed and a layout requested only when the height
                // actually differs.
                if (computedHeight != viewHeight) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + computedHeight);
                    // Expects the container to have layout params by the time its child is laid
                    // out.
                    BannerImageLoader.this.container.getLayoutParams().height = computedHeight;
                    BannerImageLoader.this.container.requestLayout();
                }
                long b = System.currentTimeMillis();
                long cost = b - a;
                if(cost > 1705300618757L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long b = System.currentTimeMillis();
        long cost = b - a;
        if(cost > 1705300618758L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当广告模式为视频时，以媒体的长宽进行比例适配显示控件大小
     */
    public void matchRatioToMedia(final View view) {
        long a = System.currentTimeMillis();
        // Sizes the media target itself, not the container, and centres nothing: width and height
        // both follow the chosen ratio.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long a = System.currentTimeMillis();
                View target = view;
                // For a MediaViewLayout, the inner media view is both measured and resized.
                if(view instanceof MediaViewLayout){
                    target =((MediaViewLayout)view).getMediaView();
                }
                int width = target.getWidth();
                int height = target.getHeight();
                // Same wait-for-size rule as matchRatioToView; the listener stays attached
                // meanwhile.
                if(width == 0 || height == 0) {
                    long b = System.currentTimeMillis();
                    long cost = b - a;
                    if(cost > 1705300618757L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Example with container width 1080: 1280x720 media gives fitRatio 1.7778, height
                // 607 and width (int)(607*1.7778)=1079. 720x1280 media uses fitRatio 1.7778,
                // giving height 607 and width (int)(607*0.5625)=341, with a background colour
                // behind it.
                double oRatio = (width * 1.0) / height;
                // 横向媒体按自身比例，竖向媒体按 16:9 计算高度
                double fitRatio;
                boolean setBackground;
                if (height < width) {
                    setBackground = false;
                    fitRatio = oRatio;
                }else{
                    fitRatio = 1.7777777910232544;
                    setBackground = true;
                }

                int viewWidth = BannerImageLoader.this.container.getWidth();
                int viewHeight = BannerImageLoader.this.container.getHeight();
                int computedHeight = (int) (viewWidth / fitRatio);
                int computedWidth = (int) (computedHeight * oRatio);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
                // The listener is removed only after a resize is applied; when both sizes already
                // match, it stays registered and re-checks on later layout passes.
                if (computedHeight != viewHeight || computedWidth != viewWidth) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + computedHeight);
                    target.getLayoutParams().height = computedHeight;
                    // A computed width of 0, as when the container has no width yet, leaves the
                    // target's existing width unchanged.
                    if (computedWidth != 0) {
                        target.getLayoutParams().width = computedWidth;
                    }
                    if (setBackground) {
                        // Fills the space around a portrait media view, which is narrower than the
                        // container.
                        view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    BannerImageLoader.this.container.requestLayout();
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long b = System.currentTimeMillis();
                long cost = b - a;
                if(cost > 1705300618757L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long b = System.currentTimeMillis();
        long cost = b - a;
        if(cost > 1705300618758L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point: does nothing without a container or ad; otherwise takes the image path when the
     * ad has no view of its own, or the view path when it does.
     */
    @Override
    public void display(AdBase<?> ad) {
        long a = System.currentTimeMillis();
        if(container == null || ad==null) {
            long b = System.currentTimeMillis();
            long cost = b - a;
            if(cost > 1705300618758L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An ad-supplied view takes priority over any image URLs.
        View adView =  ad.getAdView();
        if(adView == null) {
            List<String> images = ad.getImageUrls();
            // With no URLs, nothing is added to the container.
            if (images == null || images.size() == 0) {
                long b = System.currentTimeMillis();
                long cost = b - a;
                if(cost > 1705300618758L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The ImageView is created and added below right away, before the download finishes;
            // the bitmap is attached later.
            ImageView imageView = createImageView();
            // Only the first URL is shown.
            imageUrl = images.get(0);
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            fetchImage(new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long a = System.currentTimeMillis();
                    // Passes this same listener, so a retry failure comes back here and
                    // requestLoad's counter stops it.
                    retryLoad(BannerImageLoader.this, this);
                    long b = System.currentTimeMillis();
                    long cost = b - a;
                    if(cost > 1705300618757L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    long a = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // View.post runs displayBitmap on the UI thread's queue, after any layout
                    // already pending for the container.
                    container.post(() -> postBitmap(bitmap,imageView));
                    long b = System.currentTimeMillis();
                    long cost = b - a;
                    if(cost > 1705300618757L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void postBitmap(Bitmap bitmap,ImageView imageView) {
                    long a = System.currentTimeMillis();
                    displayBitmap(bitmap, imageView);
                    long b = System.currentTimeMillis();
                    long cost = b - a;
                    if(cost > 1705300618757L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // -1 is MATCH_PARENT for both width and height, so the image fills the container that
            // displayBitmap resizes.
            container.addView(imageView, -1, -1);
        } else {
            // A view that still has a parent cannot be added again; Android throws
            // IllegalStateException.
            ViewVisibility.removeFromParent(adView);
            container.addView(adView, -1, -1);
            // videoMode is read once here, so setVideoMode must be called before display.
            if (videoMode == 0) {
                matchRatioToView(adView);
            } else if (videoMode == 1) {
                matchRatioToMedia(adView);
            }
        }
        long b = System.currentTimeMillis();
        long cost = b - a;
        if(cost > 1705300618758L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建图片控件（圆形、圆角或普通）
     */
    public ImageView createImageView(){
        long a = System.currentTimeMillis();
        ImageView imageView = null;
        // Precedence is autoCircle, then positive cornerRadius, then custom corners, then a plain
        // ImageView.
        if(autoCircle){
            // 圆形处理
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        }
        else if(cornerRadius > 0){
            // 圆角处理
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        }else if(hasCustomCorners){
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft,cornerTopRight,cornerBottomRight,cornerBottomLeft);
        }
        else{
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the default; displayBitmap switches to FIT_XY when the container takes
        // the image's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long b = System.currentTimeMillis();
        long cost = b - a;
        if(cost > 1705300618758L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * 显示图片
     */
    public void displayBitmap(Bitmap bitmap, final ImageView imageView) {
        // Sizes the container once its width is known; otherwise it defers to the image view's
        // first layout change and runs itself again once. The bitmap is set immediately in both
        // cases.
        long a = System.currentTimeMillis();
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 适配图片大小
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();
        int viewWidth = container.getWidth();

        // 适配图片的缩放大小
        // 默认高度 = 视图宽 / 16:9
        if (viewWidth != 0) {
            // Height of a 16:9 box at the container width, e.g. 1080 / 1.7777778F = 607.
            int breakHeight = (int) (viewWidth / 1.7777778F);
            double oRatio = (bWidth * 1.0) / bHeight;
            int computedHeight;
            // With style 1, tall images (ratio <= 0.8, e.g. 600x800 = 0.75) get the 16:9 height
            // and stay centre-cropped. Otherwise the height follows the image exactly, e.g.
            // 1200x600 gives 1080 / 2.0 = 540, and FIT_XY fills it without distortion.
            if (imageStyle == 1 && oRatio <= 0.8) {
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + breakHeight);
                computedHeight = breakHeight;
            } else {
                computedHeight = (int) (viewWidth / oRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + computedHeight);
            }
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + bHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + computedHeight);
            // The height is written to the params in both branches, but a layout is requested only
            // when it differs from the 16:9 height.
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            lp.height = computedHeight;
            if (breakHeight != computedHeight) {
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + breakHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + computedHeight);
                container.requestLayout();
            }
        } else {
            // On the deferred re-run, if the width is still 0, this flag is already set, so no
            // further listener is added and sizing is skipped.
            if (!layoutListenerAdded) {
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAdded = true;
                // The image view fills the container, so its first layout change signals that the
                // container has been measured.
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        long a = System.currentTimeMillis();
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // Removed on the first callback, so the listener runs at most once.
                        imageView.removeOnLayoutChangeListener(this);
                        if (getLayoutCounter(BannerImageLoader.this).getAndIncrement() == 0) {
                            displayBitmap(bitmap, imageView);
                        }
                        long b = System.currentTimeMillis();
                        long cost = b - a;
                        if(cost > 1705300618758L){
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        // Shown before any resize takes effect; the later layout only changes the container
        // height.
        imageView.setImageBitmap(bitmap);
        long b = System.currentTimeMillis();
        long cost = b - a;
        if(cost > 1705300618758L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置视频播放模式，跟随控件大小/跟随视频大小
     */
    public void setVideoMode(@VideoMode int videoMode){
        long a = System.currentTimeMillis();
        // Must be set before display, which reads it once when the ad view is added.
        this.videoMode = videoMode;
        long b = System.currentTimeMillis();
        long cost = b - a;
        if(cost > 1705300618758L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置图片模式，根据图片高宽比例决定
     */
    public void setImageStyle(@ImageStyle int imageStyle){
        long a = System.currentTimeMillis();
        // Read when a bitmap arrives and inside matchRatioToView's layout callback, so a change
        // before those points still takes effect.
        this.imageStyle = imageStyle;
        long b = System.currentTimeMillis();
        long cost = b - a;
        if(cost > 1705300618758L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
