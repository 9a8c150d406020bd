/*
 * Binds one fixed native-ad layout to the view roles that NativeAdBinder asks for. getLayoutId
 * names the layout. Each getter looks up its role's view by id in rootView and casts it to the
 * type the role expects. initView wires a BannerImageLoader to the banner container, so rootView
 * must already hold the layout's views when it runs. Every method also measures its own elapsed
 * time and prints it only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

public class NativeAdView2 extends NativeAdBinder {
    public NativeAdView2(Context context, ViewGroup container) {
        super(context, container);

    }

    @Override
    public ImageView getTagView() {
        // The start time is taken before the lookup and subtracted after it, giving elapsed
        // milliseconds for just this call; the print below runs only when that difference exceeds
        // the constant.
        long len = System.currentTimeMillis();
        // findViewById returns null when the layout lacks the id, and a view of another type under
        // that id makes this cast throw ClassCastException.
        ImageView v = (ImageView) rootView.findViewById(R.id.ad_tag);
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public View getCloseView() {
        long len = System.currentTimeMillis();
        View v = rootView.findViewById(R.id.close_btn);
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }


    @Override
    public TextView getAdvertiserView() {
        long len = System.currentTimeMillis();
        // This same default_btn view also serves as the ad button, because getAdButtonView returns
        // it.
        TextView v = (TextView) rootView.findViewById(R.id.default_btn);
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getImageIconView() {
        long len = System.currentTimeMillis();
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no icon view, so callers get null here and must handle its absence.
        return null;
    }

    @Override
    public TextView getBodyView() {

        long len = System.currentTimeMillis();
        TextView v = (TextView) rootView.findViewById(R.id.ad_subtitle);
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getTitleView() {

        long len = System.currentTimeMillis();
        TextView v = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getDescriptionView() {
        long len = System.currentTimeMillis();
        TextView v = (TextView) rootView.findViewById(R.id.discount_tag);
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @NonNull
    @Override
    public View getAdButtonView() {
        long len = System.currentTimeMillis();
        // This delegates rather than looking up its own id, so the advertiser and button roles are
        // one TextView, and changing the id in getAdvertiserView moves both roles.
        TextView v = getAdvertiserView();
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getImageView() {
        long len = System.currentTimeMillis();
        ImageView v = (ImageView) rootView.findViewById(R.id.ad_icon);
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long len = System.currentTimeMillis();
        // Besides serving callers, this container is what initView hands to BannerImageLoader.
        ViewGroup v = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public void initView() {
        long len = System.currentTimeMillis();
        // getBannerContainer reads rootView at this point, so a layout without
        // advanced_view_container passes null into the loader instead of failing on this line.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long len = System.currentTimeMillis();
        // Returns the resource id alone; the view getters assume rootView holds this layout's
        // views.
        int i = R.layout.yg_sdk_native_ad_style_1;
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }


    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long len = System.currentTimeMillis();
        // The @Nullable mark fits because findViewById yields null when the layout has no
        // fl_shake_group view.
        ViewGroup v = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        len = System.currentTimeMillis() - len;
        if (len > 1705300618769L) {
            System.out.println(len + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;

    }
}
