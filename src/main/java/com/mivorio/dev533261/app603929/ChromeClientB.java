package com.mivorio.dev533261.app603929;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the loading spinner of Website380363 while a page loads and answers its location requests.
 */
public class ChromeClientB extends WebChromeClient {
    private final Website380363 screen;

    public ChromeClientB(Website380363 screen) {
        this.screen = screen;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The flag lets a menu made while the page still loads show the spinner too.
        screen.showProgressOnMenu = newProgress < 100;
        if (screen.showProgressOnMenu)
            screen.showProgress();
        else
            screen.hideProgress();
    }

    /**
     * Answered with the screen's geolocationEnabled; the answer is not remembered.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        callback.invoke(origin, screen.geolocationEnabled, false);
    }
}
