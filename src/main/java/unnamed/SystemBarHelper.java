/*
 * Draws tint views behind a translucent status bar and navigation bar. The constructor works out
 * which bars are translucent from the theme attributes and window flags, and builds a
 * SystemBarConfig with the bar sizes. It then drops navigation tinting when no navigation bar
 * height was found and adds a plain View to the decor view for each remaining translucent bar.
 * Every setter touches a tint view only when its bar is translucent, because otherwise that view
 * was never created. A static initializer reads one system property by reflection, which
 * SystemBarConfig uses to override the navigation bar resource.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarHelper {
    /**
     * Created only when translucentNav is still true after construction and null otherwise, which
     * is why every navigation setter checks translucentNav first.
     */
    private    View navBarView;
    /**
     * Set once in the static block; stays null below API 19 or if the reflective lookup throws.
     */
    private static String romProperty;
    /**
     * True if either the theme attribute or FLAG_TRANSLUCENT_STATUS is set; it guards every
     * statusBarView access.
     */
    private    boolean translucentStatus;
    private final SystemBarConfig config;
    private    View statusBarView;
    /**
     * ARGB black with alpha 0x99 (153 of 255, about 60% opacity), the starting background of both
     * tint views.
     */
    public static final int scrimColor = 0x99000000;
    private boolean translucentNav;
    /**
     * Remembers the last value passed to the enable setter, stored even when the bar is not
     * translucent and nothing is shown.
     */
    private boolean navBarTint;
    private boolean statusBarTint;

    // Reads a system property through a static String-argument method obtained by reflection.
    static {
        // Below API 19 the block is skipped and romProperty stays null.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> process = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method method = process.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                method.setAccessible(true);
                romProperty = (String) method.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable ignore) {
                // Any failure, such as a missing class or method, denied access or a non-String
                // result, leaves romProperty null, so getRomProperty never throws.
                romProperty = null;
            }
        }
    }

    public boolean isNavBarTintEnabled() {
        return this.navBarTint;
    }

    public void setStatusBarResource(int status_bar_resource) {
        // statusBarView exists only when translucentStatus is true, so on an opaque bar this call
        // is silently ignored.
        if (this.translucentStatus) {

            this.statusBarView.setBackgroundResource(status_bar_resource);
        }
    }

    public void setStatusBarTintEnabled(boolean status_bar_tint) {
        this.statusBarTint = status_bar_tint;
        if (this.translucentStatus) {

            // Tinting is shown or hidden by visibility only and the view stays in the hierarchy;
            // GONE is also its starting state.
            this.statusBarView.setVisibility(status_bar_tint ? View.VISIBLE : View.GONE);
        }
    }

    private void initNavBarView(Context context, ViewGroup container) {
        this.navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // On a tablet (per isTablet) the view is a full-width strip at the bottom (-1 is
        // MATCH_PARENT, 80 is Gravity.BOTTOM) sized by navBarHeight. Otherwise it is a full-height
        // strip on the right (5 is Gravity.RIGHT) sized by navBarWidth.
        if (this.config.isTablet()) {
            params = new FrameLayout.LayoutParams(-1, this.config.getNavBarHeight());
            params.gravity = 80;
        } else {
            params = new FrameLayout.LayoutParams(this.config.getNavBarWidth(), -1);
            params.gravity = 5;
        }

        this.navBarView.setLayoutParams(params);
        this.navBarView.setBackgroundColor(scrimColor);
        this.navBarView.setVisibility(View.GONE);
        // Added as the last child of the decor view, so it is drawn over earlier children.
        container.addView(this.navBarView);
    }

    public void setNavBarResource(int nav_bar_resource) {
        if (this.translucentNav) {

            this.navBarView.setBackgroundResource(nav_bar_resource);
        }
    }

    public SystemBarConfig getConfig() {
        return this.config;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setNavBarAlpha(float alpha) {
        // setAlpha needs API 11; on older versions the call does nothing, as it also does when the
        // bar is not translucent.
        if (this.translucentNav && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            this.navBarView.setAlpha(alpha);
        }
    }

    public static String getRomProperty() {
        return romProperty;
    }

    public void setBothDrawables(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    public void setNavBarDrawable(Drawable navBarDrawable) {
        if (this.translucentNav) {

            this.navBarView.setBackgroundDrawable(navBarDrawable);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarHelper(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorView = (ViewGroup) win.getDecorView();
        // Translucency is read only on API 19 and up; on older versions both flags stay false and
        // no tint views are created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Indexes 0 and 1 in the TypedArray follow the order of this attribute array.
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                this.translucentStatus = a.getBoolean(0, false);
                this.translucentNav = a.getBoolean(1, false);
            } finally {

                // Recycling in finally returns the TypedArray even if a read throws.
                a.recycle();
            }
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // A flag set on the window in code also counts, so translucency from either the theme
            // or the window flags is detected.
            if ((winParams.flags & bits) != 0) {
                this.translucentStatus = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                this.translucentNav = true;
            }
        }

        // The config is built before the hasNavBarSpace check, so it keeps the original
        // translucentNav value even when the helper turns it off below.
        this.config =
                new SystemBarConfig(activity, this.translucentStatus, this.translucentNav);


        // With no navigation bar height found, no navigation tint view is made and all navigation
        // setters become no-ops.
        if (!this.config.hasNavBarSpace()) {
            this.translucentNav = false;
        }

        // initStatusBarView reads translucentNav, already corrected above, to decide its right
        // margin.
        if (this.translucentStatus) {
            initStatusBarView(activity, decorView);
        }

        if (this.translucentNav) {
            initNavBarView(activity, decorView);
        }
    }

    public void setStatusBarDrawable(Drawable status_bar_drawable) {
        if (this.translucentStatus) {

            this.statusBarView.setBackgroundDrawable(status_bar_drawable);
        }
    }

    public void setBothColors(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    private void initStatusBarView(Context context, ViewGroup container) {
        this.statusBarView = new View(context);
        // Full width, status bar height, pinned to the top (48 is Gravity.TOP).
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(-1, this.config.getStatusBarHeight());
        ((FrameLayout.LayoutParams) params).gravity = 48;

        // On a phone with translucent navigation the navigation strip sits on the right, so the
        // status strip stops navBarWidth short of it: a 1080 px width with navBarWidth 126 leaves
        // 954 px of tint.
        if (this.translucentNav && !this.config.isTablet()) {
            ((FrameLayout.LayoutParams) params).rightMargin = this.config.getNavBarWidth();
        }

        this.statusBarView.setLayoutParams(params);
        this.statusBarView.setBackgroundColor(scrimColor);
        this.statusBarView.setVisibility(View.GONE);
        container.addView(this.statusBarView);
    }

    public void setBothResources(int resId) {
        setStatusBarResource(resId);
        setNavBarResource(resId);
    }

    public void setStatusBarColor(int color) {
        if (this.translucentStatus) {

            this.statusBarView.setBackgroundColor(color);
        }
    }

    public void setBothAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setStatusBarAlpha(float alpha) {
        if (this.translucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            this.statusBarView.setAlpha(alpha);
        }
    }

    public void setNavBarTintEnabled(boolean nav_bar_tint) {
        this.navBarTint = nav_bar_tint;
        if (this.translucentNav) {

            this.navBarView.setVisibility(nav_bar_tint ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavBarColor(int color) {
        if (this.translucentNav) {

            this.navBarView.setBackgroundColor(color);
        }
    }

    public boolean isStatusBarTintEnabled() {
        return this.statusBarTint;
    }

    /**
     * Holds bar sizes and orientation, all computed once in the constructor from the activity's
     * resources and display; sizes are in pixels and 0 when a resource is absent.
     */
    public static class SystemBarConfig {

        private static final String spareKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final int statusBarHeight;
        private final int navBarHeight;
        private final boolean hasNavBar;
        private final boolean translucentNav;
        private final float smallestWidthDp;
        private final boolean translucentStatus;
        private final int actionBarHeight;
        private final int navBarWidth;
        private final boolean portrait;

        private static final String navBarHeightPortraitKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarHeightLandscapeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String statusBarHeightKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String showNavBarKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * getIdentifier returns 0 when no resource matches, and then 0 pixels is returned instead
         * of throwing.
         */
        private int getDimensionByName(Resources res, String name) {
            int id = res.getIdentifier(name, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean hasSoftNavBar(Context context) {
            Resources res = context.getResources();
            int id = res.getIdentifier(showNavBarKey, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When the resource exists, its boolean is used, possibly overridden by the ROM
            // property. When it is absent, a device without a permanent menu key is taken to have
            // a soft navigation bar.
            if (id != 0) {
                boolean hasNav = res.getBoolean(id);

                // The ROM property can force the resource value off or on
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SystemBarHelper.getRomProperty())) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SystemBarHelper.getRomProperty())) {
                    hasNav = true;
                }

                return hasNav;
            } else {

                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int getActionBarSize(Context context) {
            int result = 0;
            // Below API 14 the action bar height is reported as 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme()
                        .resolveAttribute(android.R.attr.actionBarSize, tv, true);
                // Converts the resolved dimension to pixels using the current display metrics.
                result =  TypedValue.complexToDimensionPixelSize(tv.data, context.getResources()
                        .getDisplayMetrics());
            }
            return result;
        }

        /**
         * Adds the status bar height when translucent, and the action bar height on request: with
         * a translucent 72 px status bar and a 168 px action bar it returns 240 for true and 72
         * for false.
         */
        public int getNavInset(boolean includeActionBar) {
            int inset = 0;
            if (this.translucentStatus) {

                inset += this.statusBarHeight;
            }
            if (includeActionBar) {
                inset += this.actionBarHeight;
            }
            return inset;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int getStatusBarHeightPx(Context context) {
            int height = 0;
            Resources res = context.getResources();
            // Returns 0 unless a soft navigation bar is detected; the constructor stores the
            // result as navBarWidth.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasSoftNavBar(context)) {
                height = getDimensionByName(res, statusBarHeightKey);
            }
            return height;
        }

        @SuppressLint("NewApi")
        private float getSmallestWidthDp(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            // Real metrics are the full display size without subtracting system decorations, so
            // the navigation bar does not shrink the width.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindowManager()
                        .getDefaultDisplay()
                        .getRealMetrics(metrics);
            } else {

                activity.getWindowManager()
                        .getDefaultDisplay()
                        .getMetrics(metrics);
            }

            // Converts pixels to dp and keeps the smaller side: 1080x1920 px at density 3.0 gives
            // 360x640 dp and returns 360.
            float widthDp = metrics.widthPixels / metrics.density;
            float heightDp = metrics.heightPixels / metrics.density;

            return Math.min(widthDp, heightDp);
        }

        public int getStatusBarHeight() {
            return this.statusBarHeight;
        }

        public int getPhoneNavBarInset() {
            // Only non-tablet layouts with translucent navigation get a side inset, equal to
            // navBarWidth.
            if (this.translucentNav && !isTablet()) {
                return this.navBarWidth;
            }
            return 0;
        }

        public int getNavBarWidth() {
            return this.navBarWidth;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int getNavBarHeightPx(Context context) {
            int result = 0;
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasSoftNavBar(context)) {
                String key;
                // Orientation chooses which of the two dimension names is read.
                if (this.portrait) {
                    key = navBarHeightPortraitKey;
                } else {

                    key = navBarHeightLandscapeKey;
                }
                result = getDimensionByName(res, key);
            }
            return result;
        }

        public int getNavBarHeight() {
            return this.navBarHeight;
        }

        public int getTabletNavBarInset() {
            // Only tablet layouts with translucent navigation get a bottom inset, equal to
            // navBarHeight.
            if (this.translucentNav && isTablet()) {
                return this.navBarHeight;
            }
            return 0;
        }

        public boolean isTablet() {
            // A smallest width of 600 dp or more counts as big. The result is also true whenever
            // the configuration is portrait, so a 360 dp phone returns true in portrait and false
            // in landscape.
            boolean big = this.smallestWidthDp >= 600;

            return big || this.portrait;
        }

        public int getActionBarHeight() {
            return this.actionBarHeight;
        }

        /**
         * True only when getNavBarHeightPx found a positive height.
         */
        public boolean hasNavBarSpace() {
            return this.hasNavBar;
        }

        private SystemBarConfig(Activity activity, boolean isTranslucentStatus,
                                boolean isTranslucentNav) {
            Resources res = activity.getResources();
            // Orientation must be set first because getNavBarHeightPx reads portrait; read
            // earlier, the field would still be false.
            this.portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            this.smallestWidthDp = getSmallestWidthDp(activity);

            // The status bar height is read whether or not the bar is translucent; getNavInset
            // decides whether to count it.
            this.statusBarHeight =
                    getDimensionByName(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.actionBarHeight = getActionBarSize(activity);

            this.navBarHeight = getNavBarHeightPx(activity);

            // navBarWidth comes from getStatusBarHeightPx, which reads the dimension named by
            // statusBarHeightKey only when a soft navigation bar is detected.
            this.navBarWidth = getStatusBarHeightPx(activity);

            // Derived after navBarHeight is set, so a height of 0 means no navigation bar space.
            this.hasNavBar = (this.navBarHeight > 0);

            this.translucentStatus = isTranslucentStatus;
            this.translucentNav = isTranslucentNav;
        }
    }
}
