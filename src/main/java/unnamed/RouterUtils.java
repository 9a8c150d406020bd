/*
 * Wraps ARouter navigation in static helpers. openUrl and openUrlWithTransition parse a URL and
 * navigate with a callback. When no route matches, that callback calls onRouteLost, which reports
 * the URL to Sensors Analytics except in debug builds. When navigation throws, they print the
 * stack trace and post a toast through MainThreadExecutor: the exception message in debug builds,
 * a decoded message otherwise. getFragment and openRouteWithArgs build routes directly and catch
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterUtils {

    public static void openUrl(String url, final Context context) {
        DebugConfig.isDebug();
        // A null or empty URL returns quietly, with no navigation, no toast and no tracking.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // Uri.parse turns the string into a Uri for ARouter. The NavCallback's onLost fires
            // when no route matches, and onArrival is left empty.
            ARouter.getInstance().build(Uri.parse(url)).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    // super.onLost runs first, so the base callback behaviour is kept before
                    // tracking.
                    onRouteLost(postcard);
                }
            });
        } catch (final Exception e) {
            // Any exception from building or navigating ends here, so openUrl itself never throws
            // to its caller.
            e.printStackTrace();
            if (DebugConfig.isDebug()) {
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    public static void openUrlWithTransition(String url, Activity from, int inAnim, int outAnim) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // withTransition passes the enter and exit animation resources, and navigating from
            // the Activity lets them apply to the switch.
            ARouter.getInstance().build(Uri.parse(url)).withTransition(inAnim, outAnim).navigation(from, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onRouteLost(postcard);
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            // The toast uses the Activity's application context, captured as final for the
            // Runnables below.
            final Context context = from.getApplicationContext();
            if (DebugConfig.isDebug()) {
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    public static void onRouteLost(Postcard postcard) {
        trackRouteLost(postcard);
    }

    public static Fragment getFragment(String path) {
        // The route's target is cast straight to Fragment; if the path resolves to something else,
        // ClassCastException is thrown.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    private static void trackRouteLost(Postcard postcard) {
        final Uri uri = postcard.getUri();
        // Debug builds stop here, so lost routes are tracked only in release builds. A Postcard
        // built from a path may carry no Uri, which the next check also skips.
        if (DebugConfig.isDebug()) {
            return;
        }
        if (uri == null) {
            return;
        }
        try {
            // The event carries the lost URL plus one fixed decoded value. A JSONException only
            // prints its stack trace and nothing is tracked.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void openRouteWithArgs(String url, String from) {
        // Navigates to a fixed decoded route, passing from, a true flag and url as extras. Unlike
        // openUrl, it does not check url for emptiness, catch exceptions or attach a lost
        // callback.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), from).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).
                withString(StringDecoder.decode(new byte[]{}, new byte[]{}), url).
                navigation();
    }
}
