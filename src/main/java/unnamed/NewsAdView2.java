/*
 * Binds a native news ad to layout yg_sdk_native_ad_style_13, exposing only a title text view and
 * a single-image container, both found by id under rootView. The description, image, logo,
 * call-to-action and cover accessors return null, so the base binder gets no view for those parts.
 * initView installs a BannerImageLoader on the same container that getBannerContainer and
 * getBannerView return, so the image and the banner share one ViewGroup. rootView must already
 * hold the inflated layout, since findViewById returns null for ids it cannot find.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdView2 extends NativeAdBinder {

  /**
   * rootView goes to the base class and is the parent searched by every findViewById below.
   */
  public NewsAdView2(Context context, ViewGroup rootView) {
    super(context, rootView);
  }

  @Override public TextView getTitleView() {
    long currentTimeMillis = System.currentTimeMillis();
    // Returns null if rootView does not contain news_title.
    TextView view = rootView.findViewById(R.id.news_title);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618770L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return view;
  }

  /**
   * This layout has no description view, so null is returned.
   */
  @Override public TextView getDescriptionView() {
    long currentTimeMillis = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618770L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * No separate image view exists; images go into the banner container through the loader set in
   * initView.
   */
  @Override public ImageView getImageView() {
    long currentTimeMillis = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618770L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * Returns the same ViewGroup as getBannerContainer, so banner and image loader target one
   * container; the NonNull contract depends on news_single_img being present in rootView.
   */
  @NonNull @Override public View getBannerView() {
    long currentTimeMillis = System.currentTimeMillis();
    ViewGroup bannerContainer = getBannerContainer();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618770L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return bannerContainer;
  }

  /**
   * This layout carries no logo view.
   */
  @Override public ImageView getLogoView() {
    long currentTimeMillis = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618770L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override public ViewGroup getBannerContainer() {
    long currentTimeMillis = System.currentTimeMillis();
    // Looked up again on each call rather than cached, so it reflects rootView's current children.
    ViewGroup group = rootView.findViewById(R.id.news_single_img);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618770L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return group;
  }

  /**
   * No call-to-action view exists in this layout.
   */
  @Override public TextView getCtaView() {
    long currentTimeMillis = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618770L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override public void initView() {
    long currentTimeMillis = System.currentTimeMillis();
    // The loader is bound to the single-image container, so ad images are drawn into the view also
    // returned as the banner.
    setImageLoader(new BannerImageLoader(getBannerContainer()));
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618770L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * No cover view is provided for this style.
   */
  @Override public View getCoverView() {
    long currentTimeMillis = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618770L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override public int getLayoutId() {
    long currentTimeMillis = System.currentTimeMillis();
    // Layout resource given to the base binder; it must define news_title and news_single_img for
    // the lookups above to find views.
    int layoutId = R.layout.yg_sdk_native_ad_style_13;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1705300618770L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return layoutId;
  }
}
