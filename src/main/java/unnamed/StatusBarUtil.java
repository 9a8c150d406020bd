/*
 * Status bar helpers that measure its height and set its color, translucency and icon shade on
 * different API levels. getStatusBarHeight finds the height once and caches it in a static field.
 * It tries a reflective dimension lookup, then a resource identifier lookup, then a 36 dp default,
 * and getStatusBarHeightSafe and setViewHeightToStatusBar reuse that result. The window methods
 * branch on SDK level: Lollipop and later lay content under the bar and set its color directly,
 * KitKat can only make the bar translucent, and older versions are left unchanged.
 * setTranslucentStatus is a thin wrapper that picks the colors for setStatusBarColor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtil {
    /**
     * Cached height in pixels; zero means not yet found. Once it is positive it is never
     * recomputed, so a later change in real height is not picked up.
     */
    private static int statusBarHeight;
    private static final int defaultHeightDp = 36;

    public StatusBarUtil() {
    }

    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();

        // Null resources return the default without touching the cache, so a later call with real
        // resources can still find the true height.
        if (resources == null) {
            int result = getDefaultStatusBarHeight();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705300618870L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Each of the three stages runs only if the stages before it left the value at zero or
            // below.
            if (statusBarHeight <= 0) {
                // read the dimension id through reflection
                try {
                    // Loads a class by its decoded name, creates an instance, reads a public field
                    // and parses its text as a resource id. Any failure is caught and logged and
                    // leaves the value unchanged, so the next stage runs.
                    Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object obj = c.newInstance();
                    Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = resources.getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (statusBarHeight <= 0) {
                // Returns -1 when the identifier is missing, which keeps the value at or below
                // zero so the default applies.
                statusBarHeight = getStatusBarHeightFromResources(resources);
            }

            if (statusBarHeight <= 0) {
                // If dpToPx gives a positive number, that number is cached and later calls skip
                // all three lookups.
                statusBarHeight = getDefaultStatusBarHeight();
            }

            int result = statusBarHeight;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705300618870L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        // 36 dp converted to pixels by DensityUtils2.
        int result = DensityUtils2.dpToPx(36.0F);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618870L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * color is used only on Marshmallow and later, where transparent also turns the icons dark.
     * Lollipop before Marshmallow has no dark icon flag, so it uses transparentColor, and so does
     * KitKat.
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean transparent, int color, int transparentColor) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS added for
            // setStatusBarColor to take effect; the layout flags let content draw under the bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces every visibility flag, which also clears any earlier
            // light status bar flag.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(color);
                if (transparent) {
                    // This has to come after the visibility call above, because it adds its flag
                    // to the current flags and would otherwise be overwritten.
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(transparentColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Exceptions from the tint helper are swallowed; the bar then stays translucent with
            // no tint.
            try {
                StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                tintHelper.setLightStatus(true);
                tintHelper.setTintColor(transparentColor);
            }catch (Exception e){}
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618870L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Adds to the existing flags instead of replacing them; below Marshmallow nothing
            // changes.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618870L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeightSafe(Resources resources) {
        long startTime = System.currentTimeMillis();
        int result = 0;
        // Returns 0 below KitKat, the level where content first draws under a translucent status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = getStatusBarHeight(resources);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618870L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setViewHeightToStatusBar(Context context, View view) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            // Views with no layout params are left as they are, but the height is still found and
            // cached.
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618870L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setTranslucentStatus(Activity activity, boolean useDarkText) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705300618870L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean lightStatusBar = useDarkText;

        // With useDarkText true, Marshmallow and later get a fully transparent bar with dark
        // icons, while older levels get 0x33000000, black at alpha 0x33 out of 0xFF. With false,
        // every level gets a fully transparent color.
        setStatusBarColor(activity, lightStatusBar, 0, lightStatusBar ? 0x33000000 : 0x00000000);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618870L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Unlike setStatusBarColor, this sets no light flag, and the visibility call
                // clears any existing one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618870L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setFullScreen(Window window) {
        long startTime = System.currentTimeMillis();
        // Below KitKat the bar is hidden completely; from KitKat on it only turns translucent and
        // stays visible. Passing the same value and mask sets just that one flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618870L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static int getStatusBarHeightFromResources(Resources resources) {
        long startTime = System.currentTimeMillis();
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when nothing matches, so the -1 sends the caller on to the next
        // fallback.
        int result = identifier > 0 ? resources.getDimensionPixelSize(identifier) : -1;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618870L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
