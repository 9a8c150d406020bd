/*
 * One layer of a video player view: it is told the play state, screen mode and video size, is
 * shown or hidden with an animation, receives a MediaPlayerControl, and may return a null view.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.MediaPlayerControl;

public interface PlayerLayer {

    void onPlayStateChanged(int state);

    void setScreenMode(int screenMode);

    void setVisibilityAnimated(boolean isVisible, Animation animation);

    void setControlsEnabled(boolean enabled);

    void setCallback(@NonNull MediaPlayerControl callback);

    void setVideoSize(int videoWidth, int videoHeight);

    @Nullable
    View getView();
}
