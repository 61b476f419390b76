package com.mivorio.dev533261.app603929;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The screens' action bar: its settings, its theme and the menu items that every screen shares.
 */
public final class ActionBarHelper {
    /**
     * The bar's background: the framework's attribute, which the native bar of ICS and later takes,
     * then ActionBarSherlock's own, which its bar takes before ICS.
     */
    private static final int[] BACKGROUND = {android.R.attr.background, R.attr.background};

    private ActionBarHelper() {
    }

    /**
     * The theme that the manifest gives the screen: its own, else the application's.
     */
    public static int resolveTheme(Activity activity) {
        try {
            return activity.getPackageManager()
                    .getActivityInfo(activity.getComponentName(), 0).getThemeResource();
        } catch (PackageManager.NameNotFoundException e) {
            return activity.getApplicationInfo().theme;
        }
    }

    public static void applyActionBarSettings(ActionBar ab, boolean homeAsUp, Drawable icon) {
        ab.setDisplayHomeAsUpEnabled(homeAsUp);
        if (icon != null)
            ab.setIcon(icon);
    }

    /**
     * Puts the screen in the theme and gives its bar that theme's bar background.
     */
    public static void applyTheme(Activity activity, ActionBar ab, int themeId) {
        activity.setTheme(themeId);
        refreshActionBarTheme(ab, themeId);
    }

    public static void refreshActionBarTheme(ActionBar ab, int themeId) {
        if (ab == null)
            return;
        Resources.Theme theme = ab.getThemedContext().getResources().newTheme();
        theme.applyStyle(themeId, true);
        TypedArray a = theme.obtainStyledAttributes(null, BACKGROUND, R.attr.actionBarStyle, 0);
        Drawable background = a.getDrawable(0);
        if (background == null)
            background = a.getDrawable(1);
        a.recycle();
        ab.setBackgroundDrawable(background);
    }

    public static void addMenuItems(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.about_menu, menu);
    }

    /**
     * Shows dialog 0 for About; false for any other item, so that the screen's super decides.
     */
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.about) {
            activity.showDialog(0);
            return true;
        }
        return false;
    }
}
