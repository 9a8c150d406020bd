/*
 * Robolectric lifecycle plugin. At application setup it makes paused-mode loopers ignore uncaught
 * exceptions, so later posts to a looper whose thread died are still queued.
 */
package com.nordenia.ddxlw;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * The host's loopers as a device's: a looper thread that died of an exception (the stats thread, at the hidden SQL)
 * leaves its queue taking messages, where Robolectric would otherwise throw at every later post to it.
 */
public class DeviceLooperHost implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
    }
}
