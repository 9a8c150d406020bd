// Stand-in for the Kuaishou ad SDK's KsAdVideoPlayConfig: how a native ad's video plays.
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    boolean isVideoSoundEnable();
}
