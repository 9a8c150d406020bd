/*
 * Both extras are defaults: getTextView returns null and setLevel does nothing, so a view without
 * a countdown needs no code for them.
 */
package unnamed;

import android.widget.TextView;

/**
 * An interaction-style ad view: a native ad view with a countdown text.
 */
public interface AdListener2 extends AdView2 {

    default TextView getTextView() {
        return null;
    }

    default void setLevel(int level) {
    }
}
