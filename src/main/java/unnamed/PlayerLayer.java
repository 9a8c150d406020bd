package unnamed;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PlayerLayer {

    void onPlayStateChanged(int state);

    void setScreenMode(int screenMode);

    void setVisibilityAnimated(boolean isVisible, Animation animation);

    void setControlsEnabled(boolean enabled);

    void setCallback(@NonNull PlayerCallback callback);

    void setVideoSize(int videoWidth, int videoHeight);

    @Nullable
    View getView();
}
