// Stand-in for the Baidu mobads SDK's banner AdView: a plain view.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    /**
     * Ignores the place id and never loads a banner, unlike the SDK's AdView.
     */
    public AdView(Context context, String adPlaceId) {
        super(context);
    }

    public void destroy() {
    }
}
