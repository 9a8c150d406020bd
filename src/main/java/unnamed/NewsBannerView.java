/*
 * Binds a native ad to a news-banner layout by telling NativeAdBinder which layout to use and
 * which views inside rootView hold each ad part. Only the title, the banner image container and
 * the ad tag are looked up; the icon, description, logo and call-to-action getters return null.
 * initView gives a BannerImageLoader the banner container, and getAdContainer hands back rootView
 * itself. Because every lookup goes through rootView.findViewById, the layout must already be
 * inside rootView when these methods run.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsBannerView extends NativeAdBinder {

    public NewsBannerView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // The layout resource id is fixed; every lookup below assumes the ids that this layout
        // defines.
        int layoutId = R.layout.yg_sdk_native_ad_style_27;

        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618773L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return layoutId;
    }

    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();

        // The loader receives the container found by getBannerContainer; if the layout is not yet
        // in rootView, findViewById yields null and the loader receives null.
        setImageLoader(new BannerImageLoader(getBannerContainer()));

        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618773L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @NonNull
    @Override
    public ViewGroup getAdContainer() {
        long startTime = System.currentTimeMillis();

        // The whole root view is returned as the ad container rather than a child view.
        ViewGroup container = rootView;

        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618773L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return container;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618773L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        // No icon is shown in this style, so callers of getIconView must handle null.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // The lookup is repeated on every call and not cached; the result is null if the id is
        // absent.
        TextView view = (TextView) rootView.findViewById(R.id.news_title);

        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618773L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618773L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618773L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // The id names a single-image area, and all banner images load into this one container.
        ViewGroup container = rootView.findViewById(R.id.news_single_img);

        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618773L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return container;
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618773L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();

        // The cast assumes the ad_tag view is an ImageView, and a mismatched layout would throw
        // ClassCastException.
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);

        long innerEndTime = System.currentTimeMillis();
        long innerCost = innerEndTime - startTime;
        if (innerCost > 1705300618773L) { System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return view;
    }

}
