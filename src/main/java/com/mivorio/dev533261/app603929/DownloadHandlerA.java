/*
 * Answers a WebView download by starting an ACTION_VIEW intent for its URL; the per-screen
 * subclasses only pass their screen in.
 */
package com.mivorio.dev533261.app603929;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to the system, which fetches the URL.
 */
public class DownloadHandlerA implements DownloadListener {
    private final Activity screen;

    public DownloadHandlerA(Activity screen) {
        this.screen = screen;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        // Only the URL is used; the other arguments are ignored.
        screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
