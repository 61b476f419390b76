/*
 * Each screen is started in the constructor, and its WebView's clients are taken from
 * Robolectric's shadow and called directly. The tests thus exercise the chrome client, the view
 * client and the download listener exactly as the screen set them. Progress is checked on the
 * refresh item's action view, and links and downloads through the intents the activity starts.
 * Location is checked through a callback that records its two answers.
 */
package com.mivorio.dev533261.app603929;

import static com.mivorio.dev533261.app603929.ScreenTest.menu;
import static com.mivorio.dev533261.app603929.ScreenTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Jobs 6 to 9 through the clients that each screen sets on its WebView.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebPartsTest {
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return ScreenTest.screens();
    }

    private final Activity activity;
    private final WebView webView;

    /**
     * JUnit builds a new instance for each test method, so every test gets a freshly started
     * screen.
     */
    public WebPartsTest(Class<? extends Activity> screen) {
        activity = Robolectric.setupActivity(screen);
        webView = webView(activity);
    }

    @Test
    public void spinnerShowsWhileLoadingAndInAMenuMadeMeanwhile() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        Menu menu = menu(activity);
        MenuItem refresh = menu.findItem(R.id.refresh);
        // 40 is below 100, so the chrome client calls showProgress and the refresh item gets a
        // ProgressBar; at 100 hideProgress clears it.
        chrome.onProgressChanged(webView, 40);
        assertTrue(refresh.getActionView() instanceof ProgressBar);
        chrome.onProgressChanged(webView, 100);
        assertNull(refresh.getActionView());

        chrome.onProgressChanged(webView, 10);
        // Progress 10 sets showProgressOnMenu. The menu is then rebuilt and the main looper idled
        // so the rebuild runs, and the new refresh item must show the spinner from that flag
        // alone.
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
    }

    @Test
    public void webLinksStayOtherSchemesGoOutAndUnhandledOnesAreDropped() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/x.html"));
        // Web and file links return false and start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:someone@example.org"));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(Uri.parse("mailto:someone@example.org"), sent.getData());

        // checkActivities(true) makes startActivity throw when nothing resolves the intent. The
        // tel link must therefore take the catch path: it still returns true, starts nothing and
        // leaves the screen open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void downloadGoesToTheSystem() {
        String url = "https://example.org/file.zip";
        // Only the URL matters to the handler; the other arguments are arbitrary.
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "agent", "", "application/zip", 10);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(Uri.parse(url), sent.getData());
    }

    @Test
    public void locationIsDeniedAndNotRemembered() {
        // Both slots start true, so a false can only come from the callback.
        boolean[] answer = {true, true};
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> {
            answer[0] = allow;
            answer[1] = retain;
        };
        // The screen's geolocationEnabled must be false, and retain is always false.
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.org", callback);
        assertFalse(answer[0]);
        assertFalse(answer[1]);
    }
}
