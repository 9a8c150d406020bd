/*
 * Opens URLs and URIs through Android intents and launches other apps' activities. Every launch
 * path ends in startIntent or startIntentForResult, which catch any exception and return a boolean
 * in place of throwing. openUrl adds a decoded prefix to its argument, while openUri uses its
 * string unchanged. openWithFallback tries one decoded URI first and, only if that launch fails,
 * sends a second decoded string through openUrl.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {

    /**
     * Returns false without launching when context is null or url is empty; otherwise the decoded
     * prefix is joined in front of url before parsing.
     */
    public static boolean openUrl(Context context, String url) {
        if(context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}), uri);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an Activity,
        // such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }

    /**
     * Same launch path as openUrl, but the caller's string is parsed as it stands, with no prefix
     * added.
     */
    public static boolean openUri(Context context, String uriString) {
        if(context == null || TextUtils.isEmpty(uriString)) {
            return false;
        }
        Uri uri = Uri.parse(uriString);
        if(uri == null) {
            return false;
        }
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntent(context, intent);
    }

    public static void reportEvent(String packageName, String apiKey, boolean viewLoaded, boolean clickLoaded,
                                   boolean buttonClick, boolean viewEntered, boolean videoPlayed) {
        String template = StringDecoder.decode(new byte[] {}, new byte[] {});
        try {
            // The formatted result is discarded
            String.format(template,
                    URLEncoder.encode(packageName,
                            StringDecoder.decode(new byte[] {}, new byte[] {})),
                    apiKey, viewLoaded, clickLoaded, buttonClick,
                    viewEntered, videoPlayed);
        } catch (Exception e) {
            //Ignore
        }
    }

    public static void ping() {
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * The first intent has no NEW_TASK flag, so whether it starts can depend on context being an
     * Activity; any failure there falls through to openUrl, which does set that flag.
     */
    public static void openWithFallback(Context context) {
        String yourUri = StringDecoder.decode(new byte[] {}, new byte[] {});
        boolean startSuccess =
                startIntent(context, new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        Uri.parse(yourUri)));

        if(!startSuccess) {
            yourUri = StringDecoder.decode(new byte[] {}, new byte[] {});
            openUrl(context, yourUri);
        }
    }

    /**
     * Any exception from the package lookup or the launch is printed and reported as false.
     */
    public static boolean launchPackage(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Catches every Exception, for example ActivityNotFoundException when no installed app handles
     * the intent, so callers get false instead of a crash.
     */
    public static boolean startIntent(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same contract as startIntent, but it needs an Activity so the result is delivered back to it
     * with requestCode.
     */
    public static boolean startIntentForResult(Activity context, Intent intent, int requestCode) {
        try {
            context.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static void warmUp() {
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }

}
