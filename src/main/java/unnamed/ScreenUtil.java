/*
 * Singleton that formats the display size from the given Resources as width, an asterisk and
 * height: a 1080 by 2340 pixel display gives "1080*2340". Width always comes first, so rotating
 * the screen swaps the two numbers.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size as the device parameters report it ("width*height" in pixels). */
public final class ScreenUtil {
    private static final ScreenUtil INSTANCE = new ScreenUtil();

    private ScreenUtil() {
    }

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public String getResolution(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
