/*
 * A single factory method returns the view for a native ad, given the style code, the context, the
 * parent container and the loaded ad.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The app's own renderer for a native ad (AdViewState.setAdListener): used instead of the style factory when set.
 */
public interface AdEventListener2 {

    AdView2 createView(int adStyle, Context context, ViewGroup container, AdBase<?> adBase);
}
