/*
 * Base for banner views that connects a text-based style listener and an image loader to the
 * native banner view it extends. During construction it looks up the text view and, when one
 * exists, wraps it in a TextCounterView stored as the style listener. Later setLevel calls pass
 * their number to that listener's setCountdown. initView creates a BannerImageLoader over the
 * banner container, applies the subclass's image style when it is non-zero, and hands the loader
 * to setImageLoader.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yao.guang.pack.view.banner_render.ImageStyle;

/**
 * Banner基类
 */
public abstract class BaseBannerView extends NativeBannerView implements AdListener2 {

    /**
     * Receives every setLevel value; stays null when no text view existed at construction, which
     * makes setLevel a no-op.
     */
    private BannerStyleListener listener2;
    public BaseBannerView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Runs inside the constructor, so a subclass override of getTextView executes before that
        // subclass's own field initializers have run.
        initTextView();
    }

    /**
     * Replaces any listener set earlier, including the TextCounterView installed by the
     * constructor.
     */
    public void setListener(BannerStyleListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener2 = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618761L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void initTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = getTextView();
        if (textView != null) {
            // Wraps the text view so countdown values passed through setLevel reach it.
            BannerStyleListener textStyleListener = new TextCounterView(textView);
            setListener(textStyleListener);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618761L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCloseEnabled(boolean enabled) {
        // Accepts the flag and does nothing with it.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618761L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLevel(int imageStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the field once into a local so the null check and the call use the same listener.
        BannerStyleListener styleListener = this.listener2;
        if (styleListener != null) {
            styleListener.setCountdown(imageStyle);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618761L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        BannerImageLoader listener = new BannerImageLoader(getBannerContainer());
        // Zero, the base value from getImageStyle, means no style is applied and the loader keeps
        // its own default.
        int style = getImageStyle();
        if (style != 0) {
            listener.setImageStyle(style);
        }
        setImageLoader(listener);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618761L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses override this to choose an ImageStyle for initView; the base value 0 is treated
     * as unset there.
     */
    @ImageStyle
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618761L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void setNativeDate(AdBase<?> adData) {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds nothing to the parent's handling of the ad data.
        super.setNativeDate(adData);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618761L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
