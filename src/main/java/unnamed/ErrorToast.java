/*
 * Shows a short toast for an error and reports whether it was a Volley error. Both entry points go
 * through showToast. It picks the text from the error's type and falls back to a default when the
 * message is missing or blank. On the main thread it shows the toast directly; from any other
 * thread it posts the toast through BackgroundExecutor3.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

public class ErrorToast {
    public static boolean showErrorFor(Context context, Object error) {
        // Objects that are not Exceptions, null included, are passed on as null, so the default
        // text is shown and false is returned.
        return showToast(context,error != null && error instanceof Exception ? ((Exception)error) : null,null);
    }

    public static boolean showToast(Context context, Exception error, String message) {
        if (context == null) return false;
        boolean hasError = false;
        if (error != null && error instanceof VolleyError) {
            hasError = true;
            // CommonServerError is checked before the other Volley types, so its own message is
            // used even if it also matches a later branch. Every other VolleyError gets a fixed
            // text for its type.
            if (error instanceof CommonServerError) {
                message = ((CommonServerError) error).getMessage();
            } else if (error instanceof TimeoutError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof ServerError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof ParseError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof NetworkError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof AuthFailureError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // Catches a null or whitespace-only message, whether from the caller or from
        // CommonServerError. For example, showError(ctx, new IOException()) reaches here with
        // null, shows the default text and returns false.
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeToast(context, message, 0).show();
        } else {
            final Context currentContext = context;
            final String currentMessage = message;
            BackgroundExecutor3.post(new Runnable() {
                @Override
                public void run() {
                    if (currentContext != null)
                        ToastHelper.makeToast(currentContext, currentMessage, 0).show();
                }
            });
        }
        return hasError;
    }

    public static boolean showError(Context context, Exception error) {
        return showToast(context, error, null);
    }
}
