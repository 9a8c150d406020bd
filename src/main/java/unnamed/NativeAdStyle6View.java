/*
 * Maps the views of one native ad layout, found by their resource ids, onto the roles that
 * NativeAdBinder asks for. Each getter searches the inherited rootView with findViewById on every
 * call and caches nothing, so a getter's result depends on which views rootView holds at that
 * moment. initView attaches a BannerImageLoader to the banner container. The logo role is left
 * empty, and the call-to-action and advertiser roles resolve to the same view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle6View extends NativeAdBinder {

    /**
     * Passes context and rootView straight to NativeAdBinder; this class keeps no state of its own
     * beyond the inherited rootView.
     */
    public NativeAdStyle6View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public ImageView getImageView() {
        long nanoTime = System.currentTimeMillis();
        ImageView var = rootView.findViewById(R.id.icon_img);
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618775L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public TextView getTitleView() {
        long nanoTime = System.currentTimeMillis();
        TextView var = rootView.findViewById(R.id.ad_title);
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618775L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public TextView getBodyView() {
        long nanoTime = System.currentTimeMillis();
        TextView var = rootView.findViewById(R.id.des_tv);
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618775L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public ImageView getTagView() {
        long nanoTime = System.currentTimeMillis();
        ImageView var = rootView.findViewById(R.id.ad_tag);
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618775L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long nanoTime = System.currentTimeMillis();
        TextView var = getAdvertiserView();
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618775L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * This style offers no logo view, so the method returns null on every call; code using the
     * binder must accept a null logo.
     */
    @Override
    public ImageView getLogoView() {
        long nanoTime = System.currentTimeMillis();
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618775L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nanoTime = System.currentTimeMillis();
        // fl_ad_img is the same container that initView hands to BannerImageLoader.
        ViewGroup var = rootView.findViewById(R.id.fl_ad_img);
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618775L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public TextView getAdvertiserView() {
        long nanoTime = System.currentTimeMillis();
        TextView var = rootView.findViewById(R.id.btn);
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618775L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * Looks up the banner container at this moment and passes it to a new BannerImageLoader
     * registered through setImageLoader. rootView must therefore already hold fl_ad_img when this
     * runs; if it does not, the loader receives null.
     */
    @Override
    public void initView() {
        long nanoTime = System.currentTimeMillis();
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618775L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long nanoTime = System.currentTimeMillis();
        View var = rootView.findViewById(R.id.close_btn);
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618775L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * Names the layout whose ids the getters above look up. Another layout would need to define
     * icon_img, ad_title, des_tv, ad_tag, fl_ad_img, btn and close_btn for those lookups to find
     * anything.
     */
    @Override
    public int getLayoutId() {
        long nanoTime = System.currentTimeMillis();
        int var = R.layout.yg_sdk_native_ad_style_6;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618775L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }
}
