/*
 * Hosts one WebView screen with an action bar and a refresh menu. onCreate configures the view's
 * settings, clients and download listener, then chooses what to show: a bundled asset page named
 * by an intent extra, else the history restored from saved state, else the URL in a string
 * resource. The start, resume, pause, stop, back and destroy callbacks forward to
 * ActivityLifecycleHelper, and resume and pause also drive the WebView and cookie syncing. The
 * refresh item stored by onCreateOptionsMenu is shared by the reload action and by showProgress
 * and hideProgress, which do nothing until the menu exists.
 */
package com.mivorio.dev533261.app603929;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website380362 extends SherlockActivity {
    WebView webView;
    /**
     * The value -1 means unresolved; onCreate asks ActionBarHelper only in that case, so a value
     * set earlier survives, and onStart reapplies whatever it holds.
     */
    int themeId = -1;

    private int pendingThemeId = -1;
    boolean disableFlag = false;
    boolean showProgressOnMenu = false;
    boolean geolocationEnabled = false;

    private boolean zoomEnabled = true;

    /**
     * Static, so every instance of this activity shares one loader; onCreate passes its result for
     * the key "list" to applyActionBarSettings.
     */
    private static ResourceLoader sharedLoader = new ResourceLoader();

    /**
     * Calls a public no-argument WebView method by name through reflection; if the method is
     * absent, inaccessible or throws, the exception is swallowed and nothing happens, and nothing
     * is called before onCreate sets webView.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                java.lang.reflect.Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException |
                    InvocationTargetException e) {
                // Method doesn't exist or can't be called, ignore
            }
        }
    }

    private MenuItem refreshItem;

    /**
     * Swaps an indeterminate progress layout in as the refresh item's action view; hideProgress
     * clears it again, and both are no-ops while refreshItem is null.
     */
    protected final void showProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {

        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }


    @Override
    public void onBackPressed() {
        // Reached only when onKeyDown passed the back key to the superclass, that is when the
        // WebView had no earlier page; the helper is told before the default handling finishes the
        // activity.
        ActivityLifecycleHelper.onBack(this);
        super.onBackPressed();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website380362);
        if (themeId == -1)
            themeId = ActionBarHelper.resolveTheme(this);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ActionBarHelper.applyActionBarSettings(ab, false, sharedLoader.load(this, "list"));
            ActionBarHelper.applyTheme(this, ab, themeId);
        }
        // Must run before onResume and onPause call CookieSyncManager.getInstance(), which throws
        // IllegalStateException if no instance was created.
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClientA(this));
        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new ViewClientA(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Keeps web databases in the app's private data folder, e.g. package "com.example" gives
        // "/data/data/com.example/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        // Set download listener to handle file downloads
        webView.setDownloadListener(new DownloadHandlerA(this));
        
        // getStringExtra returns null when the extra is absent, so the check below covers both
        // null and the empty string.
        String navigationPage = "";
        Intent i = this.getIntent();
        if (i != null)
            navigationPage = i.getStringExtra("com.mivorio.dev533261.app603929.NAVIGATION_PAGE");

        if (navigationPage != null && !navigationPage.equals("")) {
            webView.loadUrl("file:///android_asset/Website380362" + navigationPage);
        } else {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website380362_webview_content));
            }
        }

        LinearLayout layout = (LinearLayout) findViewById(R.id.contentLayout);
        ActivityLifecycleHelper.setupContentLayout(this, layout, LayoutMode.NONE);

        StartupHelper.initialize(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        // Id 0 is built by DialogFactory; any other id goes to the superclass.
        switch (id) {
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.addMenuItems(inflater, menu);
        // Looked up after both inflations, so items the helper adds are searched too; findItem
        // gives null if there is no refresh item, which showProgress tolerates.
        refreshItem = menu.findItem(R.id.refresh);

        if (showProgressOnMenu)
            showProgress();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        // Back walks the WebView's history first and consumes the key; only with no history left
        // does the superclass see it. webView is assumed set by onCreate.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                // Short-circuits: the superclass is asked only when the helper declines, and the
                // item counts as unhandled only if both decline.
                if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item))
                    result = false;
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        // The helper is notified before super.onPause, then the WebView is paused and cookie
        // syncing stopped; onResume runs the mirror order.
        ActivityLifecycleHelper.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's history into the bundle that onCreate restores when no navigation
        // page is given.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onStart(this);
        ActionBarHelper.refreshActionBarTheme(getSupportActionBar(), themeId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHelper.onStop(this);
    }
}
