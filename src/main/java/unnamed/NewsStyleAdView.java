/*
 * Binds a native ad into a fixed news-style layout by telling the NativeAdBinder base class which
 * views inside rootView hold each ad element. The title, ad tag, close button and banner container
 * are found by resource id, while the body, main image and call-to-action lookups return null for
 * this style. initView installs a BannerImageLoader on the banner container, with a corner radius
 * read from resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsStyleAdView extends NativeAdBinder {

    public NewsStyleAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getBodyView() {
        long within=99999;
        within=System.currentTimeMillis();
        within=System.currentTimeMillis()-within;
        if(within>1705300618770L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long within=99999;
        within=System.currentTimeMillis();
        // Looked up on every call rather than cached; findViewById returns null if the current
        // layout has no view with this id.
        TextView retValue=(TextView) rootView.findViewById(R.id.news_title);
        within=System.currentTimeMillis()-within;
        if(within>1705300618770L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    @Override
    public ImageView getTagView() {
        long within=99999;
        within=System.currentTimeMillis();
        // The ad tag view is cast to ImageView, so the layout must declare this id on an ImageView
        // or a subclass of it.
        ImageView retValue=(ImageView) rootView.findViewById(R.id.ad_tag);
        within=System.currentTimeMillis()-within;
        if(within>1705300618770L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    @NonNull
    @Override
    public View getRootView() {
        long within=99999;
        within=System.currentTimeMillis();
        ViewGroup retValue=rootView;
        within=System.currentTimeMillis()-within;
        if(within>1705300618770L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    @Override
    public ImageView getImageView() {
        long within=99999;
        within=System.currentTimeMillis();
        within=System.currentTimeMillis()-within;
        if(within>1705300618770L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long within=99999;
        within=System.currentTimeMillis();
        // The single-image area serves as the banner container, and initView hands it to the image
        // loader.
        ViewGroup retValue=(ViewGroup) rootView.findViewById(R.id.news_single_img);
        within=System.currentTimeMillis()-within;
        if(within>1705300618771L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    @Override
    public TextView getCtaView() {
        long within=99999;
        within=System.currentTimeMillis();
        within=System.currentTimeMillis()-within;
        if(within>1705300618770L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initView() {
        long within=99999;
        within=System.currentTimeMillis();
        // getBannerContainer must find its view at this point, so initView only works once
        // rootView holds the layout from getLayoutId; getDimensionPixelSize turns the corner
        // dimension into whole pixels.
        setImageLoader(new BannerImageLoader(getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        within=System.currentTimeMillis()-within;
        if(within>1705300618770L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long within=99999;
        within=System.currentTimeMillis();
        // Returned as a plain View, so the close control can be any view type in the layout.
        View retValue=rootView.findViewById(R.id.iv_btn);
        within=System.currentTimeMillis()-within;
        if(within>1705300618771L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    @Override
    public int getLayoutId() {
        long within=99999;
        within=System.currentTimeMillis();
        // Layout that rootView is built from; every id looked up above must exist in it, or those
        // lookups return null.
        int retValue=R.layout.yg_sdk_native_ad_style_16;
        within=System.currentTimeMillis()-within;
        if(within>1705300618771L){
            System.out.println(within +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }
}
