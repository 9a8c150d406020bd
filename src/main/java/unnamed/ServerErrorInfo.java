/*
 * Immutable code and message of a failed server call, built directly or from a Volley error.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

/**
 * The code and message of a failed server call, as the purchase callbacks receive them.
 */
public class ServerErrorInfo {

    private final int errorCode;
    private final String message;

    public ServerErrorInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static ServerErrorInfo fromVolleyError(VolleyError error) {
        // A YGServerError carries its own code. Any other error, or null, gets code -1 with the
        // error's message, or with a null message when the error itself is null.
        if (error instanceof YGServerError) {
            return new ServerErrorInfo(((YGServerError) error).getErrorCode(), error.getMessage());
        }
        return new ServerErrorInfo(-1, error != null ? error.getMessage() : null);
    }

    public int getErrorCode2() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
