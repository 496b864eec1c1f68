// Replacement for PRDownloader's OnProgressListener (not served): told on the main thread when bytes arrive.
package com.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
