/*
 * Turns an exception or message into a short toast shown on the main thread. showNetworkError does
 * the work: it maps Volley error subtypes to a server message or a localized string resource, uses
 * the caller's text for any other input, and substitutes a generic network-error string when the
 * result is blank. It then shows the toast directly or posts it to the main thread. showError and
 * showErrorObject pass no custom text, and the boolean result tells whether the exception was a
 * VolleyError, not whether a toast appeared.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.base.R;
import com.yao.guang.base.net.YGServerError;

public class ErrorToastHelper {
    public static boolean showErrorObject(Context context, Object object) {
        long currentTimeMillis = System.currentTimeMillis();
        // Objects that are not exceptions become null, so they still produce the generic
        // network-error toast and return false.
        boolean booleanValue = showNetworkError(context, object instanceof Exception ? (Exception) object : null, null);
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        if (executionTime > 1705300618949L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanValue;
    }

    public static boolean showNetworkError(final Context context, Exception exc, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null context returns false before anything else runs, since both string resources and
        // toasts need it.
        if (context == null) {
            long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1705300618949L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean hasVolleyError = false;
        final String msg;
        if (exc != null && exc instanceof VolleyError) {
            hasVolleyError = true;
            // The server's own message is used as is; if it is null or blank, the generic fallback
            // below takes over.
            if (exc instanceof YGServerError) {
                msg = ((YGServerError) exc).getMessage();
            } else if (exc instanceof TimeoutError) {
                msg = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (exc instanceof ServerError) {
                msg = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (exc instanceof ParseError) {
                msg = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (exc instanceof NetworkError) {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            } else if (exc instanceof AuthFailureError) {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            }
        } else {
            // For non-Volley exceptions, and for null, the exception is ignored and only the
            // caller's text counts; showError passes null here, so it ends up with the generic
            // string.
            msg = str;
        }

        String errorMsg;
        // Whitespace-only text counts as empty: "  " trims to "" and is replaced by the generic
        // network-error string.
        if (msg == null || TextUtils.isEmpty(msg.trim())) {
            errorMsg = context.getString(R.string.yg_sdk_net_work_error);
        } else {
            errorMsg = msg;
        }

        // On the main thread the toast is shown at once; any other thread hands it to
        // HandlerUtils.postToMain so it is created and shown on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeToast(context, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    long executionTime;
                    long currentTimeMillis = System.currentTimeMillis();
                    if (context != null) {
                        ToastHelper.makeToast(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                    executionTime = System.currentTimeMillis() - currentTimeMillis;
                    if (executionTime > 1705300618948L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        if (executionTime > 1705300618949L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is computed independently of the posted toast, so true can be returned before
        // the toast is on screen.
        return hasVolleyError;
    }

    public static boolean showError(Context context, Exception exc) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean booleanValue = showNetworkError(context, exc, null);
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        if (executionTime > 1705300618949L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanValue;
    }
}
