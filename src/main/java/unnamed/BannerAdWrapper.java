/*
 * Decorates another AdView2 so that its ad layout sits inside the ad SDK's NativeAdContainer. The
 * constructor moves the wrapped view's container out of its parent, puts a new NativeAdContainer
 * in the same slot with the same layout params, and nests the original container inside it. Every
 * other method forwards to the wrapped view, brackets the call with System.currentTimeMillis, and
 * prints the elapsed milliseconds followed by a decoded suffix only when the time exceeds a fixed
 * threshold. getAdContainer is the exception: it returns the outer NativeAdContainer, so anything
 * registered against the ad container sees the wrapper rather than the original layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class BannerAdWrapper implements AdView2 {
    /**
     * The decorated view; all view and playback calls except getAdContainer reach it unchanged.
     */
    public final AdView2 wrapped;
    /**
     * Created once in the constructor and never replaced; it becomes the parent of the wrapped
     * view's container.
     */
    public final NativeAdContainer container;

    public BannerAdWrapper(AdView2 wrapped) {
        this.wrapped = wrapped;
        // The wrapped view must already have a container; if this is null, the next line throws
        // NullPointerException.
        ViewGroup adContainer = wrapped.getAdContainer();
        // Built with the inner container's Context so both views belong to the same Activity or
        // window.
        container = new NativeAdContainer(adContainer.getContext());
        // The native container takes the wrapped view's place in its parent
        if (adContainer.getParent() != null){
            ViewGroup p = (ViewGroup) adContainer.getParent();
            // The index is read before removal so the wrapper can go into exactly the same
            // position. For example, if the container was child 2 of three, the wrapper becomes
            // child 2.
            int index = p.indexOfChild(adContainer);
            // Removal has to come first: a View can have only one parent, and adding it to the
            // wrapper while still attached would throw IllegalStateException.
            p.removeView(adContainer);
            // Reusing the original layout params keeps the wrapper's size and placement identical
            // to what the inner container had.
            p.addView(container, index, adContainer.getLayoutParams());
        }

        // Runs whether or not there was a parent; when the container was detached, the wrapper is
        // returned detached as well, and the caller must attach it.
        container.addView(adContainer);
    }

    @Override
    public TextView getTitleView() {
        // Each forwarding method follows this pattern: take the time, call the wrapped view, and
        // subtract to get the elapsed milliseconds of that single call.
        long pt = System.currentTimeMillis();
        TextView titleView = wrapped.getTitleView();
        long pt2 = System.currentTimeMillis() - pt;
        // Output goes to standard output only when the elapsed time is greater than this fixed
        // threshold; otherwise the call is silent.
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescriptionView() {
        long pt11 = System.currentTimeMillis();
        // Forwarded unchanged; the wrapper adds no caching, so each call asks the wrapped view
        // again.
        TextView descriptionView = wrapped.getDescriptionView();
        long pt2 = System.currentTimeMillis() - pt11;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public ImageView getIconView() {
        long pt5 = System.currentTimeMillis();
        ImageView iconView = wrapped.getIconView();
        long pt2 = System.currentTimeMillis() - pt5;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @NonNull
    @Override
    public View getMediaView() {
        long pt5 = System.currentTimeMillis();
        View iconView = wrapped.getMediaView();
        long pt2 = System.currentTimeMillis() - pt5;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public void setVideoMuted(boolean muted) {
        long pt11 = System.currentTimeMillis();
        // Setters are timed in the same way but return nothing; the muted flag is passed through
        // untouched.
        wrapped.setVideoMuted(muted);
        long pt2 = System.currentTimeMillis() - pt11;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long pt5 = System.currentTimeMillis();
        ImageView iconView = wrapped.getImageView();
        long pt2 = System.currentTimeMillis() - pt5;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long pt6666 = System.currentTimeMillis();
        ViewGroup bannerContainer = wrapped.getBannerContainer();
        long pt2 = System.currentTimeMillis() - pt6666;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long pt = System.currentTimeMillis();
        Context context = wrapped.getContext();
        long pt2 = System.currentTimeMillis() - pt;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }


    @Override
    public void setVideoAutoPlay(boolean autoPlay) {
        long pt11 = System.currentTimeMillis();
        wrapped.setVideoAutoPlay(autoPlay);
        long pt2 = System.currentTimeMillis() - pt11;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCloseEnabled(boolean closeable) {
        long pt11 = System.currentTimeMillis();
        wrapped.setCloseEnabled(closeable);
        long pt2 = System.currentTimeMillis() - pt11;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCtaView() {
        long pt = System.currentTimeMillis();
        View ctaView = wrapped.getCtaView();
        long pt2 = System.currentTimeMillis() - pt;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long pt = System.currentTimeMillis();
        // Only a field read is timed here, because this method returns the wrapper's own container
        // and does not delegate.
        NativeAdContainer container = this.container;
        long pt2 = System.currentTimeMillis() - pt;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An unchecked cast: if the caller's inferred T is not compatible with NativeAdContainer,
        // ClassCastException is raised at the call site rather than here.
        return (T) container;
    }

    @Override
    public View getCloseView() {
        long pt6666 = System.currentTimeMillis();
        View ctaView = wrapped.getCloseView();
        long pt2 = System.currentTimeMillis() - pt6666;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    @Override
    public ImageView getLogoView() {
        long pt = System.currentTimeMillis();
        ImageView container = wrapped.getLogoView();
        long pt2 = System.currentTimeMillis() - pt;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public int getAdStyle() {
        long pt6666 = System.currentTimeMillis();
        // The style value comes entirely from the wrapped view, and the wrapper never changes it.
        int adStyle = wrapped.getAdStyle();
        long pt2 = System.currentTimeMillis() - pt6666;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStyle;
    }

    @Override
    public void setNativeDate(AdBase<?> data) {
        long pt11 = System.currentTimeMillis();
        // The ad data goes to the wrapped view only; the NativeAdContainer receives nothing from
        // this call.
        wrapped.setNativeDate(data);
        long pt2 = System.currentTimeMillis() - pt11;
        if (pt2 > 1705300618368L){
            System.out.println(pt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
