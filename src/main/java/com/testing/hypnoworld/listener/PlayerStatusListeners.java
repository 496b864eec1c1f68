/*
 * Four no-argument playback status callbacks, each named with a My prefix, for implementers to
 * supply.
 */
package com.testing.hypnoworld.listener;

public interface PlayerStatusListeners {
    public void onMyPlayerStartPlaying();

    public void onMyPlayerPause();

    public void onMyPlayerError();

    public void onMyPlayerStop();
}
