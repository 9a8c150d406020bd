/*
 * Module contract in which implementers report a weight and a priority per context, expose the
 * city, and report the outcome of requestCity to a Boolean callback.
 */
package unnamed;

import android.content.Context;

/** The location module (CityModule): the user's city, and the weight and priority it gives events. */
public interface BannerAdLoaderAlias extends Module {
    int weight(Context context);

    int priority(Context context);

    String getCity();

    void requestCity(Context context, ResultCallback<Boolean> callback);
}
