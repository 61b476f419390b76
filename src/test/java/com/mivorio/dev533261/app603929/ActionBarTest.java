/*
 * Each test runs once for every screen class that ScreenTest.screens lists, starting the screen
 * through Robolectric. barBackground reads the drawable behind the framework's bar container by
 * reflection, so the theme checks compare resource ids rather than drawables. The first start
 * writes a preference through StartupHelper, so a test that wants the menu's dialog dismisses the
 * startup one first. The first-start test starts two screens within one test to see the dialog
 * once and then not.
 */
package com.mivorio.dev533261.app603929;

import static com.mivorio.dev533261.app603929.ScreenTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Jobs 10 to 12: the action bar, its theme, the About item and the first start.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ActionBarTest {
    /**
     * The name pattern labels each run with its screen class.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return ScreenTest.screens();
    }

    private final Class<? extends SherlockActivity> screen;

    public ActionBarTest(Class<? extends SherlockActivity> screen) {
        this.screen = screen;
    }

    /** The framework's action bar background that the bar shows now. */
    private static int barBackground(Activity activity) {
        // The container's id is looked up by name in the android package, and its drawable is then
        // read from the View's private mBackground field.
        View container = activity.getWindow().getDecorView().findViewById(
                activity.getResources().getIdentifier("action_bar_container", "id", "android"));
        Drawable background = ReflectionHelpers.getField(container, "mBackground");
        // Robolectric's shadow records the resource a drawable was created from, which gives a
        // plain id to compare.
        return shadowOf(background).getCreatedFromResId();
    }

    private static int frameworkDrawable(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "drawable", "android");
    }

    @Test
    public void barHasHomeAsUpOffAndTheListIcon() {
        SherlockActivity activity = Robolectric.setupActivity(screen);
        int options = activity.getSupportActionBar().getDisplayOptions();
        // Masking with DISPLAY_HOME_AS_UP isolates that one flag; zero means the up affordance is
        // off.
        assertEquals(0, options & ActionBar.DISPLAY_HOME_AS_UP);
        ImageView home = (ImageView) activity.findViewById(android.R.id.home);
        assertEquals(R.drawable.list, shadowOf(home.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void themeComesFromTheManifestUnlessSetBeforeCreate() {
        SherlockActivity manifest = Robolectric.setupActivity(screen);
        // Nothing was set before create, so themeId must hold the manifest's theme, and the bar
        // must show the light solid background.
        assertEquals(R.style.Theme_Sherlock_Light, (int) ReflectionHelpers.getField(manifest, "themeId"));
        assertEquals(frameworkDrawable(manifest, "ab_solid_light_holo"), barBackground(manifest));

        // buildActivity without setup gives an instance whose field can be set before onCreate
        // reads it.
        ActivityController<? extends SherlockActivity> controller = Robolectric.buildActivity(screen);
        ReflectionHelpers.setField(controller.get(), "themeId", R.style.Theme_Sherlock);
        SherlockActivity chosen = controller.setup().get();
        assertEquals(R.style.Theme_Sherlock, (int) ReflectionHelpers.getField(chosen, "themeId"));
        assertEquals(R.style.Theme_Sherlock, chosen.getThemeResId());
        // The dark theme must give the bar its transparent dark background, not the light one.
        assertEquals(frameworkDrawable(chosen, "ab_transparent_dark_holo"), barBackground(chosen));

        chosen.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xffff0000));
        // The bar is given another background before a pause, stop, restart and resume. The next
        // assertion expects the theme's background back, so returning to the screen must apply the
        // bar theme again.
        controller.pause().stop().restart().resume();
        assertEquals(frameworkDrawable(chosen, "ab_transparent_dark_holo"), barBackground(chosen));
    }

    @Test
    public void aboutShowsTheAppNameAndOtherItemsAreLeftToSuper() {
        SherlockActivity activity = Robolectric.setupActivity(screen);
        // The first start has already shown dialog 0; dismissing it first means isShowing below
        // can only be true if the About item showed it again.
        shadowOf(activity).getDialogById(0).dismiss();
        assertTrue(menu(activity).performIdentifierAction(R.id.about, 0));
        AlertDialog about = (AlertDialog) shadowOf(activity).getDialogById(0);
        assertTrue(about.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(about).getTitle());

        // 12345 is an id that no menu item has, so the screen must fall through to super and
        // return false.
        assertFalse(activity.onOptionsItemSelected(new MenuItemWrapper(new RoboMenuItem(12345))));
    }

    @Test
    public void firstStartShowsTheAboutDialogOnce() {
        SherlockActivity first = Robolectric.setupActivity(screen);
        // The first start stores the flag and shows dialog 0. The second start finds the flag set,
        // so getLastShownDialogId stays null.
        assertEquals(Integer.valueOf(0), shadowOf(first).getLastShownDialogId());

        SherlockActivity next = Robolectric.setupActivity(screen);
        assertNull(shadowOf(next).getLastShownDialogId());
    }
}
