/*
 * Shows an ad's first image URL in the supplied ImageView through the Universal Image Loader
 * singleton, using options from ImageLoaderHelper.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageViewLoadCallback  extends AspectRatioHolder{
    private ImageView imageView;

    public ImageViewLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void display(AdBase<?> ad) {
        long st = System.currentTimeMillis();
        if (imageView != null) {
            List<String> urls = ad.getImageUrls();
            // When the view is null or the ad has no URLs, nothing is loaded and the view keeps
            // its current image.
            if (urls != null && !urls.isEmpty()) {
                ImageLoader.getInstance().displayImage(urls.get(0), imageView, ImageLoaderHelper.getOptions());
            }
        }
        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618759L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
