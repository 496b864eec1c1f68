// Replacement for PRDownloader's OnPauseListener (not served): told on the main thread when a download is paused.
package com.downloader;

public interface OnPauseListener {

    void onPause();
}
