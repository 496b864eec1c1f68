// Replacement for PRDownloader's request (not served): downloads the URL with HttpURLConnection on a
// worker thread into dirPath/fileName (written as fileName + ".temp" until done), reporting on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {

    private static final AtomicInteger lastId = new AtomicInteger();
    private final String url, dirPath, fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    // Nothing here pauses or cancels a download, so these two listeners are never called.
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * Unlike PRDownloader, which queues requests and can pause, resume or cancel one by the id
     * start returns, this stub runs a plain thread, and the id only counts calls.
     */
    public int start(final OnDownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            if (onStartOrResumeListener != null) {
                main.post(() -> onStartOrResumeListener.onStartOrResume());
            }
            File temp = new File(dirPath, fileName + ".temp");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    if (connection.getResponseCode() >= 400) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    long total = connection.getContentLengthLong(), done = 0, lastReport = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            long now = System.currentTimeMillis();
                            if (now - lastReport >= 100 || done == total) {
                                lastReport = now;
                                reportProgress(main, done, total);
                            }
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                if (!temp.renameTo(new File(dirPath, fileName))) {
                    throw new IOException("cannot rename " + temp);
                }
                main.post(listener::onDownloadComplete);
            } catch (IOException e) {
                Log.e("PRDownloader", "download failed: " + url, e);
                temp.delete();
                // The Error carries no cause here, unlike PRDownloader's, which tells server
                // errors from connection errors.
                main.post(() -> listener.onError(new Error()));
            }
        }).start();
        return lastId.incrementAndGet();
    }

    private void reportProgress(Handler main, long done, long total) {
        if (onProgressListener != null) {
            final Progress progress = new Progress(done, total);
            main.post(() -> onProgressListener.onProgress(progress));
        }
    }
}
