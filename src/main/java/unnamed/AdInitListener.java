/*
 * Module with two hooks, one to set up the ad SDK and one to load ads, both given a Context.
 */
package unnamed;

import android.content.Context;

/** Module told when the ad SDK is set up and when it loads ads (AdLaunchHelper). */
public interface AdInitListener extends Module {
    void initSdk(Context context);

    void loadAd(Context context);
}
