/*
 * Contract for a native ad view. setNativeDate hands it the ad, and its getters expose the
 * subviews a binder fills and the root to attach. The setters switch video sound, autoplay and the
 * close button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A native ad rendered into a style layout: the views the ad binds and the root to add to the page.
 */
public interface AdView2 {

    void setNativeDate(AdBase<?> adBase);

    <T extends ViewGroup> T getAdContainer();

    ViewGroup getBannerContainer();

    TextView getTitleView();

    TextView getDescriptionView();

    ImageView getIconView();

    ImageView getImageView();

    View getMediaView();

    View getCtaView();

    View getCloseView();

    ImageView getLogoView();

    int getAdStyle();

    Context getContext();

    void setVideoMuted(boolean muted);

    void setVideoAutoPlay(boolean autoPlay);

    void setCloseEnabled(boolean closeEnabled);

    /**
     * Click and visibility switches default to no-ops, so implementations need not support them.
     */
    default void setClickEnabled(boolean clickEnabled) {
    }

    default void setVisible(boolean visible) {
    }
}
