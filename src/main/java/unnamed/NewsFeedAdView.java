/*
 * Maps the fields of a native ad onto views in the layout yg_sdk_native_ad_style_14, looking each
 * one up by ID under rootView. The title, body, banner container and close button come from that
 * layout. The description, icon, badge and call-to-action getters return null because the layout
 * has no such views. initView wraps the banner container in a BannerImageLoader, so rootView must
 * already hold the inflated layout by then. Each getter runs findViewById again on every call and
 * does not cache the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsFeedAdView extends NativeAdBinder {

    public NewsFeedAdView(Context context, ViewGroup rootView) {
        super(context,rootView);
    }

    /**
     * 获取广告标题字段控件实例
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the ID is not under rootView. The cast throws
        // ClassCastException if news_title is not a TextView.
        TextView newsTitle = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618770l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newsTitle;
    }

    /**
     * 获取广告的描述字段控件的实例，此布局没有，返回null
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618770l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers of the base binder must handle null for each field this layout lacks.
        return null;
    }

    /**
     * 获取广告的图标控件实例，此布局没有，返回null
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618770l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取广告的信息控件
     */
    @Override
    @NonNull
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        // Marked NonNull, but that holds only if the layout contains news_info. Otherwise
        // findViewById returns null despite the annotation.
        TextView res = rootView.findViewById(R.id.news_info);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618770l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 获取广告的推广标识，此布局没有，返回null
     */
    @Override
    public ImageView getBadgeView() {
        long startTime = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618770l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取广告大图容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast requires news_single_img to be a ViewGroup, since it serves as the container
        // for the banner image.
        ViewGroup res = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618770l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 获取广告的按钮控件实例，此布局没有，返回null
     */
    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618770l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取广告各个控件引用后的初始化方法。
     * 初始化 图片加载器
     */
    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        // This calls getBannerContainer, so a missing news_single_img hands BannerImageLoader a
        // null container.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618770l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取关闭控件实例
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View, so any widget type works and no cast can fail.
        View res = rootView.findViewById(R.id.close_btn);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618770l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 获取广告布局资源
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The IDs used in the getters must exist in this layout for them to return non-null views.
        int layoutId = R.layout.yg_sdk_native_ad_style_14;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618770l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
