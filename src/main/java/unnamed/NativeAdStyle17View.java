/*
 * Binds NativeAdBinder's view slots to the layout yg_sdk_native_ad_style_17. Each getter looks up
 * a child of rootView by id, or returns null where this style supplies no such view: the logo, the
 * description, the close control and the plain image. getContainer returns rootView itself. Images
 * are not bound to an image view; instead, initView installs a BannerImageLoader on the banner
 * container.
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

public class NativeAdStyle17View extends NativeAdBinder {

    public NativeAdStyle17View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long a=System.currentTimeMillis();
        // findViewById returns null if the inflated layout lacks this id, and the cast only
        // succeeds if the view really is a TextView.
        TextView view=((TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title));
        long b=System.currentTimeMillis();
        long res=(b-a);
        if(res>1705300618771L){
            System.out.println(res+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBodyView() {
        long a=System.currentTimeMillis();
        // The ad body text comes from the subtitle view of this layout.
        TextView view=((TextView) rootView.findViewById(R.id.ad_subtitle));
        long b=System.currentTimeMillis();
        long res=(b-a);
        if(res>1705300618771L){
            System.out.println(res+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long a=System.currentTimeMillis();
        // The ad tag is shown as an image, so it is cast to ImageView.
        ImageView view=((ImageView) rootView.findViewById(R.id.ad_tag));
        long b=System.currentTimeMillis();
        long res=(b-a);
        if(res>1705300618771L){
            System.out.println(res+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getContainer() {
        long a=System.currentTimeMillis();
        // Returns the whole root as the container rather than a child, so the entire layout acts
        // as the ad's container.
        ViewGroup group=rootView;
        long b=System.currentTimeMillis();
        long res=(b-a);
        if(res>1705300618771L){
            System.out.println(res+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getLogoView() {
        long a=System.currentTimeMillis();
        // This style has no logo view, so the getter always returns null.
        ImageView view=null;
        long b=System.currentTimeMillis();
        long res=(b-a);
        if(res>1705300618771L){
            System.out.println(res+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a=System.currentTimeMillis();
        // Gives the banner container that initView passes to the image loader.
        ViewGroup group=((ViewGroup) rootView.findViewById(R.id.advanced_view_container));
        long b=System.currentTimeMillis();
        long res=(b-a);
        if(res>1705300618771L){
            System.out.println(res+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView11() {
        long a=System.currentTimeMillis();
        // This style has no description view, so the getter always returns null.
        TextView view=null;
        long b=System.currentTimeMillis();
        long res=(b-a);
        if(res>1705300618771L){
            System.out.println(res+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public void initView() {
        long a=System.currentTimeMillis();
        // Calls getBannerContainer, so rootView must already hold the inflated layout. If it does
        // not, the loader receives null.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long b=System.currentTimeMillis();
        long res=(b-a);
        if(res>1705300618771L){
            System.out.println(res+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long a=System.currentTimeMillis();
        // Marked nullable: the getter returns null whenever the layout has no fl_shake_group.
        ViewGroup group=(ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long b=System.currentTimeMillis();
        long res=(b-a);
        if(res>1705300618771L){
            System.out.println(res+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return group;
    }

    @Override
    public View getCloseView() {
        long a=System.currentTimeMillis();
        // This style offers no close view, so the getter always returns null.
        View view=null;
        long b=System.currentTimeMillis();
        long res=(b-a);
        if(res>1705300618771L){
            System.out.println(res+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long a=System.currentTimeMillis();
        // Returns null because images are drawn through the BannerImageLoader set in initView, not
        // through an ImageView.
        ImageView view=null;
        long b=System.currentTimeMillis();
        long res=(b-a);
        if(res>1705300618771L){
            System.out.println(res+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long a=System.currentTimeMillis();
        // Names the layout whose ids every getter above looks up.
        int layoutId= R.layout.yg_sdk_native_ad_style_17;
        long b=System.currentTimeMillis();
        long res=(b-a);
        if(res>1705300618771L){
            System.out.println(res+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutId;
    }
}
