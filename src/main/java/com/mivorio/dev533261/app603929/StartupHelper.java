package com.mivorio.dev533261.app603929;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Shows the about dialog on the app's very first start, whichever screen it is.
 */
public final class StartupHelper {
    private static final String STARTED = "started";

    private StartupHelper() {
    }

    public static void initialize(Activity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!preferences.getBoolean(STARTED, false)) {
            preferences.edit().putBoolean(STARTED, true).commit();
            activity.showDialog(0);
        }
    }
}
