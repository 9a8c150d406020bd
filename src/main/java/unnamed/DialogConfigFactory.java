/*
 * create returns a lambda that answers synchronously, passing the response's valid flag straight
 * to the callback.
 */
package unnamed;

import android.content.Context;

/** Makes the SDK's own check of an account answer (the start params' dialog config): the server's valid flag decides. */
public class DialogConfigFactory {

    public static DialogConfig create(Context context) {
        return (response, callback) -> callback.onResult(response.valid);
    }
}
