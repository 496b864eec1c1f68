/*
 * Four playback callbacks that PlayerManager calls on start, pause, error and stop.
 */
package com.testing.hypnoworld.listener;

public interface PlayerListener {
    void onStartPlaying();

    void onPlayerPause();

    void onPlayerError();

    void onPlayerStop();

}
