package unnamed;

import xyz.doikki.videoplayer.controller.MediaPlayerControl;

/** What a player overlay layer (PlayerLayer) is handed to control the player. */
public interface PlayerCallback extends MediaPlayerControl {
}
