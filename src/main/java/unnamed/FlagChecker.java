/*
 * Contract for a context-bound switch check whose Boolean answer arrives through a ResultCallback2
 * rather than as a return value.
 */
package unnamed;

import android.content.Context;

/** Answers (once ready) whether a stored switch is on; bound to a context first. */
public interface FlagChecker {
    void prepare(ResultCallback2<Boolean> callback);

    void bindContext(Context context);
}
