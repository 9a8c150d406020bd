/*
 * Stateless helpers: one detaches a view from its parent group, the other converts
 * density-independent pixels to whole pixels.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {
  public static void removeFromParent(View view) {
    long startTime = System.currentTimeMillis();
    // Null views, views with no parent and parents that are not a ViewGroup are left alone.
    if (view != null) {
      ViewParent parent = view.getParent();
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(view);
      }
    }
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705300619022L) {
      System.out.println(
          duration +
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
    }
  }

  public static int dpToPx(Context context, float dp) {
    long startTime = System.currentTimeMillis();
    float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
    // The cast truncates toward zero, so negatives round up: -10 dp at 1.5 gives -14.
    int result = (int) ((dp * scale) + 0.5f);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705300619022L) {
      System.out.println(
          duration +
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
    }
    return result;
  }
}
