/*
 * Receives the pay result as one Pair: result.first holds the code and result.second the message.
 */
package unnamed;

import android.util.Pair;

/**
 * Result of a WeChat Pay started by WxPayHelper: (code, message), code 0 = paid.
 */
public interface PayCallback {
    void onResult(Pair<Integer, String> result);
}
