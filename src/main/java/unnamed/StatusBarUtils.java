/*
 * Static helpers that let an activity's content draw behind the status bar, color the bar, switch
 * its icons between dark and light, and offset views by the bar's height. The height is kept in
 * one static field shared by all activities. getStatusBarHeight fills it lazily through
 * initStatusBarHeight, which reads the window's visible frame and falls back to a system dimension
 * resource. Each styling method branches on API level: 21 and up sets window flags and the bar
 * color directly, 19 to 20 goes through SystemBarHelper, and older versions change nothing. Most
 * view helpers catch and print any exception instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class StatusBarUtils {
    /**
     * A value of 0 or less means "not computed yet". Once it is positive it is never recomputed,
     * so the first activity measured decides the value for every caller.
     */
    private static int statusBarHeight = 0;

    public static void setTransparentStatusBar(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                // This clears FLAG_TRANSLUCENT_STATUS, lays the content out under the bar with
                // LAYOUT_FULLSCREEN and LAYOUT_STABLE (1280), and turns on
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS (Integer.MIN_VALUE) so that the color 0 set
                // next shows as a transparent bar.
                window.clearFlags(67108864);
                window.getDecorView().setSystemUiVisibility(1280);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0);
                return;
            }
            try {
                // On API 19 and 20 the helper's tint is switched off instead, so no colored
                // overlay covers the bar.
                new SystemBarHelper(activity).setStatusBarTintEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setViewPaddingTop(Activity activity, View view) {
        if (activity != null) {
            try {
                int statusBarHeight2 = getStatusBarHeight(activity);
                // The top padding is replaced by the bar height rather than added to it, so
                // calling this more than once does not keep pushing the content down.
                view.setPadding(view.getPaddingLeft(), statusBarHeight2, view.getPaddingRight(), view.getPaddingBottom());
                view.requestLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setViewHeightWithStatusBar(Activity activity, View view, int i) {
        if (activity != null) {
            try {
                int statusBarHeight2 = getStatusBarHeight(activity);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The new height is the given base plus the bar height. For example, a base of 120
                // with a 72 px bar gives 192. If the view has no layout params, the resulting
                // exception is caught and printed.
                layoutParams.height = i + statusBarHeight2;
                view.setLayoutParams(layoutParams);
                view.requestLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static <T extends ViewGroup.MarginLayoutParams> void setViewTopMarginWithStatusBar(Activity activity, View view) {
        if (activity != null) {
            // The margin is changed in place without setLayoutParams or requestLayout, so it shows
            // only on the next layout pass. Params that are not margin params cause a
            // ClassCastException, which is caught.
            try {
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = getStatusBarHeight(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void adjustViewForStatusBar(Activity activity, View view) {
        // A base of 0 makes the view exactly as tall as the status bar.
        setViewHeightWithStatusBar(activity, view, 0);
    }

    public static int getStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    public static void setStatusBarColor2(Activity activity, int i) {
        if (activity != null && Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                activity.getWindow().setStatusBarColor(i);
                return;
            }
            try {
                SystemBarHelper tintManager = new SystemBarHelper(activity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setBothResources(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void addContentTopMargin(Activity activity) {
        if (activity != null) {
            int statusBarHeight2 = getStatusBarHeight(activity);
            // The first child of android.R.id.content is the activity's inflated layout. Casting
            // its params to FrameLayout.LayoutParams assumes the content parent is a FrameLayout.
            View contentParent = activity.findViewById(android.R.id.content);
            if (contentParent instanceof ViewGroup) {
                View child = ((ViewGroup) contentParent).getChildAt(0);
                if (child != null) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                    // The margin is set to the bar height rather than increased by it, so repeated
                    // calls leave the same margin.
                    lp.topMargin = statusBarHeight2;
                    child.setLayoutParams(lp);
                }
            }
        }
    }

    public static void removeContentTopMargin(Activity activity) {
        if (activity != null) {
            int statusBarHeight2 = getStatusBarHeight(activity);
            View contentParent = activity.findViewById(android.R.id.content);
            if (contentParent instanceof ViewGroup) {
                View child = ((ViewGroup) contentParent).getChildAt(0);
                if (child != null) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                    if (lp != null) {
                        int topMargin = lp.topMargin;
                        // The margin is reduced only when it is at least the bar height, so it
                        // never goes negative. With a 72 px bar, a margin of 72 becomes 0, while a
                        // margin of 40 is left as it is.
                        if (topMargin >= statusBarHeight2) {
                            lp.topMargin = topMargin - statusBarHeight2;
                            child.setLayoutParams(lp);
                        }
                    }
                }
            }
        }
    }

    public static void setDarkStatusIcon(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            // OR-ing in SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192) switches to dark icons and keeps
            // every other visibility flag already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 8192);
        }
    }

    public static void initStatusBarHeight(Activity activity) {
        if (activity != null && statusBarHeight <= 0) {
            Rect frame = new Rect();
            // The top of the visible frame equals the bar height only when the content sits below
            // the bar. It reads 0 before the first layout or when drawing behind the bar, which is
            // when the resource fallback is used.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int top = frame.top;
            statusBarHeight = top;
            if (top <= 0) {
                // Fall back to the system dimension resource
                Resources res = activity.getResources();
                int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                statusBarHeight = res.getDimensionPixelSize(resourceId);
            }
        }
    }

    public static boolean isDarkStatusIcon(Activity activity) {
        // This returns true only on API 23 or later and only when the light-status-bar bit is
        // actually set on the decor view.
        if (activity == null || Build.VERSION.SDK_INT < 23 || (activity.getWindow().getDecorView().getSystemUiVisibility() & 8192) != 8192) {
            return false;
        }
        return true;
    }

    public static void setStatusBarStyle(Activity activity, boolean darkIcon, int lightColor, int darkColor) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(67108864);
                window.getDecorView().setSystemUiVisibility(1280);
                window.addFlags(Integer.MIN_VALUE);
                // setSystemUiVisibility(1280) above replaced all flags and cleared any dark-icon
                // bit. On 23 and up, lightColor is used and dark icons are turned back on only
                // when darkIcon is true.
                if (Build.VERSION.SDK_INT >= 23) {
                    window.setStatusBarColor(lightColor);
                    if (darkIcon) {
                        setDarkStatusIcon(activity);
                        return;
                    }
                    return;
                }
                // Dark icons need API 23, so on 21 and 22 darkColor is used whatever darkIcon
                // says.
                window.setStatusBarColor(darkColor);
            } else if (Build.VERSION.SDK_INT >= 19) {
                // On 19 and 20 the translucent flag plus a helper tint stand in for a bar color,
                // and any failure here is silently ignored.
                window.addFlags(67108864);
                try {
                    SystemBarHelper tintManager = new SystemBarHelper(activity);
                    tintManager.setStatusBarTintEnabled(true);
                    tintManager.setBothColors(darkColor);
                } catch (Exception e) {
                }
            }
        }
    }

    public static void clearDarkStatusIcon(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            // -8193 is the bitwise complement of 8192, so only the light-status-bar bit is cleared
            // and every other flag is kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & -8193);
        }
    }
}
