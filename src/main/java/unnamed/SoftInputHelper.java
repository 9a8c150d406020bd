/*
 * Detects the soft keyboard by measuring how far the bottom of the window's visible display frame
 * sits above the largest bottom recorded. getKeyboardHeight keeps that maximum, and the last
 * sub-threshold offset, in static fields shared by every window. Any height up to the status bar
 * plus navigation bar height counts as zero. addLayoutListener puts a global-layout listener on
 * the content view that reports only changes in this height. It also stores the listener as a view
 * tag under TAG_KEY, which is how removeLayoutListener finds it to unregister it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class SoftInputHelper {
  /**
   * View.setTag(int, Object) throws if the key's top byte is below 2; -8 has top byte 0xFF, so it
   * is accepted.
   */
  private static final int TAG_KEY = -8; // 键盘监听器标签

  private SoftInputHelper() {
    // 禁止实例化
    throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  // 获取状态栏高度
  private static int getStatusBarHeight() {
    Resources resources = Utils.getApp().getResources();
    int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // If getIdentifier returns 0 here, getDimensionPixelSize throws Resources.NotFoundException,
    // because there is no zero check as in getNavigationBarHeight.
    return resources.getDimensionPixelSize(resourceId);
  }

  // 获取导航栏高度
  private static int getNavigationBarHeight() {
    Resources resources = Utils.getApp().getResources();
    int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // getIdentifier returns 0 when no such resource exists, and the height then falls back to 0.
    if (resourceId != 0) {
      return resources.getDimensionPixelSize(resourceId);
    } else {
      return 0;
    }
  }

  // 上一次键盘高度
  private static int lastKeyboardHeight;

  // 移除键盘监听器
  public static void removeLayoutListener(@NonNull final Window window) {
    // Reads the content view, the one addLayoutListener tags, despite the variable name.
    View decorView = window.findViewById(android.R.id.content);
    if (decorView == null) {
      return;
    }
    Object tag = decorView.getTag(TAG_KEY);
    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
      // Below API 16 nothing is removed; in either case the tag is left on the view.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
      }
    }
  }

  // 最大窗口底部坐标
  private static int maxWindowBottom;

  // 获取键盘高度
  public static int getKeyboardHeight(@NonNull final Window window) {
    View decorView = window.getDecorView();
    Rect rect = new Rect();
    decorView.getWindowVisibleDisplayFrame(rect);
    if (maxWindowBottom == 0) {
      maxWindowBottom = Math.max(decorView.getBottom(), rect.bottom);
    }
    // Example: maxWindowBottom 2400 and frame bottom 2400 give 0, which is stored and reported as
    // 0. A frame bottom of 1500 gives 900, which is above bars of 80+130, so the method returns
    // 900-0=900.
    int keyboardHeight = maxWindowBottom - rect.bottom;
    if (keyboardHeight <= getNavigationBarHeight() + getStatusBarHeight()) {
      lastKeyboardHeight = keyboardHeight;
      return 0;
    }
    return keyboardHeight - lastKeyboardHeight;
  }

  // 设置键盘监听器
  public static void setSoftInputListener(@NonNull final Activity activity, @NonNull final SoftInputListener listener) {
    Window window = activity.getWindow();
    addLayoutListener(window, listener);
  }

  // 添加键盘监听器
  public static void addLayoutListener(@NonNull final Window window, @NonNull final SoftInputListener listener) {
    // Cleared before measuring, so the baseline taken below is read with the flag off.
    if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    // The cast requires the content view to be a FrameLayout; otherwise it throws
    // ClassCastException.
    FrameLayout contentView = ((FrameLayout) window.findViewById(android.R.id.content));
    // A one-element array lets the anonymous listener update the captured value. Seeding it now
    // means the first layout pass reports only a real change.
    final int[] lastHeight = {getKeyboardHeight(window)};
    ViewTreeObserver.OnGlobalLayoutListener observer = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        int newHeight = getKeyboardHeight(window);
        if (lastHeight[0] != newHeight) {
          listener.onSoftInputChanged(newHeight);
          lastHeight[0] = newHeight;
        }
      }
    };
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(observer);
    // Only one listener is tagged per content view. A second call overwrites the tag, so
    // removeLayoutListener then finds only the latest listener.
    contentView.setTag(TAG_KEY, observer);
  }

  // 判断键盘是否显示
  public static boolean isKeyboardShowing(@NonNull final Activity activity) {
    // Goes through getKeyboardHeight, so it can also set maxWindowBottom and lastKeyboardHeight.
    return getKeyboardHeight(activity.getWindow()) > 0;
  }

  public interface SoftInputListener {
    /**
     * Receives the new getKeyboardHeight value, 0 when hidden, each time it differs from the
     * previous one.
     */
    void onSoftInputChanged(int heightDifference);
  }
}
