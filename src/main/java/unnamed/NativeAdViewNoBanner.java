/*
 * Maps the parts of a native ad onto the no-banner layout. getLayoutId names the layout resource,
 * and each getter finds one child of the inherited rootView by id, returning null when the id is
 * absent. Three roles are shared or missing: the button and advertiser roles both resolve to the
 * R.id.btn TextView, the banner container is rootView itself, and there is no brand view. Every
 * method wraps its work in the same timing check, which never changes what it returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdViewNoBanner extends NativeAdBinder {

  public NativeAdViewNoBanner(Context context, ViewGroup container) {
    super(context, container);
  }

  @Override
  public int getLayoutId() {
    // The start and end times are taken around the work. If the elapsed milliseconds exceed the
    // fixed threshold, the elapsed value is printed with a decoded suffix; otherwise nothing
    // happens.
    long start_time = System.currentTimeMillis();
    int result = R.layout.yg_sdk_native_ad_style_no_banner;
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618777L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  @Override
  public TextView getTitleView() {
    long start_time = System.currentTimeMillis();
    // The title comes from R.id.title. findViewById gives null if the inflated layout lacks that
    // id, and throws if rootView is null.
    TextView result = rootView.findViewById(R.id.title);
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618777L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  @Override
  public TextView getBodyView() {
    long start_time = System.currentTimeMillis();
    // The body text is bound to the sub_title view.
    TextView result = rootView.findViewById(R.id.sub_title);
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618777L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  @Override
  public ImageView getTagView() {
    long start_time = System.currentTimeMillis();
    // The ad tag image comes from R.id.ad_tag.
    ImageView result = rootView.findViewById(R.id.ad_tag);
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618777L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  @Override
  public ImageView getImageView() {
    long start_time = System.currentTimeMillis();
    // The image role is filled by R.id.icon, so the ad's picture shows in the icon view.
    ImageView result = rootView.findViewById(R.id.icon);
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618777L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  @NonNull
  @Override
  public View getButton() {
    long start_time = System.currentTimeMillis();
    // Reuses getAdvertiserView, so the button and the advertiser text are one and the same
    // R.id.btn view; anything set on one shows on the other.
    TextView result = getAdvertiserView();
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618777L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  @Override
  public ImageView getBrandView() {
    long start_time = System.currentTimeMillis();
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618777L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    // The layout has no brand view, so null is returned and callers must allow for it.
    return null;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long start_time = System.currentTimeMillis();
    // With no separate banner area, the root view itself is given as the banner container, so
    // banner content lands directly in the ad's root.
    ViewGroup result = rootView;
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618777L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  @Override
  public TextView getAdvertiserView() {
    long start_time = System.currentTimeMillis();
    TextView result = rootView.findViewById(R.id.btn);
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618777L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  @Override
  public void setNativeDate(AdBase<?> adVendor) {
    long start_time = System.currentTimeMillis();
    // All binding is left to NativeAdBinder; only the timing check is added here.
    super.setNativeDate(adVendor);
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618777L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public View getCloseView() {
    long start_time = System.currentTimeMillis();
    // The close control is looked up by R.id.close_btn and is returned as a plain View.
    View result = rootView.findViewById(R.id.close_btn);
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618777L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  @Override
  public void initView() {
    // Does nothing apart from the timing check.
    long start_time = System.currentTimeMillis();
    long end_time = System.currentTimeMillis();
    if (end_time - start_time > 1705300618777L) {
      System.out.println(
          (end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
}
