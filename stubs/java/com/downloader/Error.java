// Replacement for PRDownloader's Error (not served): reported when a download fails.
package com.downloader;

public class Error {
}
