/*
 * Parameterised over the four screen classes, each test starts one screen through Robolectric. It
 * then checks what the screen's WebView loaded or did, using shadows to read the last URL, the
 * history, the reload count and the pause and resume calls. screens() also feeds the other two
 * test classes, which share the webView and menu helpers. assets is the asset folder named after
 * each screen's simple class name, and every expected URL is built on it.
 */
package com.mivorio.dev533261.app603929;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ActionMenuView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

/**
 * Jobs 1 to 5 and 13 on each of the four screens, as Robolectric starts them.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreenTest {
    /**
     * The extra that names a page, relative to the screen's asset folder.
     */
    private static final String NAVIGATION_PAGE = "com.mivorio.dev533261.app603929.NAVIGATION_PAGE";

    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {{Website380362.class}, {Website380363.class},
                {Website380365.class}, {Website380366.class}});
    }

    final Class<? extends Activity> screen;
    final String assets;

    public ScreenTest(Class<? extends Activity> screen) {
        this.screen = screen;
        this.assets = "file:///android_asset/" + screen.getSimpleName();
    }

    ActivityController<? extends Activity> start(Intent intent) {
        // setup runs create, start, postCreate and resume and makes the window visible, so a
        // returned screen has already loaded its first page.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    /** The menu behind the action bar's items. */
    static Menu menu(Activity activity) {
        // The refresh item's view sits in the bar's ActionMenuView, and that parent hands back the
        // whole menu.
        return ((ActionMenuView) activity.findViewById(R.id.refresh).getParent()).getMenu();
    }

    static void pressBack(Activity activity) {
        // Down then up, as a real key press sends them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void launcherEntryOpensTheStartPage() {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo entry = null;
        // The launcher query returns every screen's entry, and only the one for this run's class
        // is kept.
        for (ResolveInfo info : pm.queryIntentActivities(main, 0))
            if (info.activityInfo.name.equals(screen.getName()))
                entry = info;
        // substring(7) drops the seven letters of "Website", so Website380362 must be labelled
        // "Website 380362".
        assertEquals("Website " + screen.getSimpleName().substring(7), entry.loadLabel(pm));

        // The same launcher intent, aimed at this class, starts the screen the way a launcher
        // would.
        Activity activity = start(main.setClassName(context, entry.activityInfo.name)).get();
        assertEquals(assets + "/index.html", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void navigationPageLoadsAndAnEmptyOneFallsBack() {
        // The extra is appended to the asset folder as it is, so it carries its own leading slash.
        Intent page = new Intent().putExtra(NAVIGATION_PAGE, "/about.html");
        assertEquals(assets + "/about.html", shadowOf(webView(start(page).get())).getLastLoadedUrl());

        // An empty extra must count as no extra, so the start page is loaded.
        Intent empty = new Intent().putExtra(NAVIGATION_PAGE, "");
        assertEquals(assets + "/index.html", shadowOf(webView(start(empty).get())).getLastLoadedUrl());
    }

    @Test
    public void recreationRestoresTheHistoryWithoutLoadingTheStartPage() {
        ActivityController<? extends Activity> controller = start(null);
        ShadowWebView before = shadowOf(webView(controller.get()));
        // History is pushed into the shadow directly, and no page is really loaded.
        before.pushEntryToHistory(assets + "/index.html");
        before.pushEntryToHistory(assets + "/second.html");
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // android:viewHierarchyState is the key under which Activity saves its views' state.
        assertTrue(saved.containsKey("android:viewHierarchyState"));

        controller.recreate();
        WebView after = webView(controller.get());
        // After recreate, the last URL must be the restored second page rather than index.html,
        // with both history entries back.
        assertEquals(assets + "/second.html", shadowOf(after).getLastLoadedUrl());
        assertEquals(2, after.copyBackForwardList().getSize());
    }

    @Test
    public void backGoesBackThenCloses() {
        Activity activity = start(null).get();
        WebView webView = webView(activity);
        shadowOf(webView).pushEntryToHistory(assets + "/index.html");
        shadowOf(webView).pushEntryToHistory(assets + "/second.html");

        // The first back steps one page back and leaves the screen open; the second, with no
        // history left, finishes it.
        pressBack(activity);
        assertEquals(assets + "/index.html", webView.getUrl());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshReloads() {
        Activity activity = start(null).get();
        activity.findViewById(R.id.refresh).performClick();
        // Clicking the refresh view must call reload exactly once.
        assertEquals(1, shadowOf(webView(activity)).getReloadInvocations());
    }

    @Test
    public void lifecyclePausesAndResumesTheWebViewAndKeepsTheLayout() {
        // setup has already resumed the screen, so this is the first pause the WebView sees.
        ActivityController<? extends Activity> controller = start(null).pause();
        WebView webView = webView(controller.get());
        assertTrue(shadowOf(webView).wasOnPauseCalled());

        controller.resume();
        assertTrue(shadowOf(webView).wasOnResumeCalled());
        controller.pause().stop().destroy();

        // Even after destroy, the content layout must still hold the WebView as its only child.
        LinearLayout layout = (LinearLayout) controller.get().findViewById(R.id.contentLayout);
        assertEquals(1, layout.getChildCount());
        assertSame(webView, layout.getChildAt(0));
    }
}
