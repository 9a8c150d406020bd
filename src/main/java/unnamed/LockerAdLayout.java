/*
 * Binds a native ad to the views of one fixed locker-style layout by handing the NativeAdBinder
 * base class each slot it asks for, found by id under the inherited rootView. Most getters do a
 * single lookup. The call-to-action slot reuses the advertiser button, there is no logo slot, and
 * initView attaches a banner image loader to the banner container. Every lookup depends on
 * rootView already holding the layout named by getLayoutId.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class LockerAdLayout extends NativeAdBinder {


    /**
     * Passes both arguments to the base class unchanged; this subclass keeps no state of its own.
     */
    public LockerAdLayout(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long start=System.currentTimeMillis();
        // findViewById yields null when the id is absent from rootView, and the cast throws
        // ClassCastException if the view under that id is not a TextView; the other getters behave
        // the same way for their own types.
        TextView view = (TextView) rootView.findViewById(R.id.title);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618776l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return view;

    }

    @Override
    public TextView getBodyView() {
        long start=System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.des);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618776l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return view;

    }

    @Override
    public ImageView getTagView() {
        long start=System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618776l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return view;

    }

    @NonNull
    @Override
    public View getCtaView() {
        long start=System.currentTimeMillis();
        // Returns the same view as getAdvertiserView, the one with id btn, so the call-to-action
        // and advertiser slots resolve to one TextView.
        TextView view = getAdvertiserView();
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618776l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return view;

    }

    @Override
    public ImageView getLogoView() {
        long start=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618776l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        // Always null: this layout offers no logo view, so any caller of getLogoView receives
        // null.
        return null;

    }

    @Override
    public ViewGroup getBannerContainer() {
        long start=System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618776l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return group;

    }

    @Override
    public TextView getAdvertiserView() {
        long start=System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.btn);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618776l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return view;

    }

    @Override
    public void initView() {
        long start=System.currentTimeMillis();
        // Builds the image loader around the banner container, so the banner lookup has to succeed
        // at this point; if R.id.banner_container is missing from rootView, the loader receives
        // null.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618776l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}

    }

    @Override
    public View getCloseView() {
        long start=System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618776l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return view;

    }

    @Override
    public ImageView getImageView() {
        long start=System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.icon);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618776l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return view;

    }

    @Override
    public int getLayoutId() {
        long start=System.currentTimeMillis();
        // Every view id looked up above must exist in this layout resource.
        int layoutId = R.layout.yg_sdk_native_ad_style_locker2;
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1705300618776l){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        return layoutId;

    }
}
