/*
 * Binds the style-21 native ad layout to its views. getLayoutId names the layout, and the getters
 * look views up by id in rootView from the superclass. Title, call-to-action and banner container
 * are the views found there; description, icon, media, close and image getters return null. The
 * call-to-action and advertiser getters resolve to the same button view. initView attaches a
 * banner image loader to the container, so rootView must already hold that layout when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle21View extends NativeAdBinder{

    public NativeAdStyle21View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Found by id in rootView each time it is called; findViewById yields null if the layout lacks
     * this id.
     */
    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618772L)
            System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return textView;
    }

    /**
     * This style has no description view, so callers must handle null here.
     */
    @Override
    public TextView getDescriptionView8() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618772L)
            System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return null;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618772L)
            System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return null;
    }

    /**
     * Delegates to getAdvertiserView, so both roles return one and the same default_btn view; the
     * NonNull promise only holds if the layout contains that id.
     */
    @NonNull
    @Override
    public View getCtaView() {
        long l = System.currentTimeMillis();
        TextView ret = getAdvertiserView();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618772L)
            System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return ret;
    }

    @Override
    public ImageView getMediaView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618772L)
            System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return null;
    }

    /**
     * The banner container is looked up as a ViewGroup, and initView hands it to the image loader.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        ViewGroup ret = rootView.findViewById(R.id.news_single_img);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618772L)
            System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return ret;
    }

   /**
    * Serves as the advertiser view and, through getCtaView, as the call-to-action view.
    */
   @Override
    public TextView getAdvertiserView() {
        long l = System.currentTimeMillis();
        //noinspection ConstantConditions
        TextView ret = rootView.findViewById(R.id.default_btn);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618772L)
            System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return ret;
    }

    @Override
    public void initView() {
        long l = System.currentTimeMillis();
        // Looks the container up at this moment, so a null lookup here would give the loader a
        // null container.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618772L)
            System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public View getCloseView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618772L)
            System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return null;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618772L)
            System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return null;
    }

    /**
     * The layout this binder's view lookups expect to find in rootView.
     */
    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_native_ad_style_21;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1705300618772L)
            System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return ret;
    }
}
