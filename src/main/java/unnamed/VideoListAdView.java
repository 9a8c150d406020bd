/*
 * Binds a native ad to the video home-list item layout. It exposes only a title, an image
 * container and a close button, and makes the whole item the click target. Getters returning null
 * mark elements this layout does not have.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class VideoListAdView extends NativeAdBinder {

    public VideoListAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getAdTitleView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionButton() {
        // Returning the root view makes a tap anywhere on the item count as the action click.
        return rootView;
    }

    @Override
    public TextView getAdvertiserView() {
        return null;
    }

    @Override
    public void initView() {
        // The image is rendered into image_container through a BannerImageLoader, because
        // getImageView returns null.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.image_container);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Every view id looked up above must exist in this layout, or the cast getters return
        // null.
        return R.layout.yg_sdk_video_home_list_ad_item;
    }

    @Override
    public View getCloseView() {
        // The close control is looked up by id and may be null if the layout lacks close_btn.
        return rootView.findViewById(R.id.close_btn);
    }
}
