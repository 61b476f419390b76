package com.mivorio.dev533261.app603929;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Told of each step of a screen's life. No step of the screens' jobs needs more from it yet.
 */
public final class ActivityLifecycleHelper {
    private ActivityLifecycleHelper() {
    }

    public static void setupContentLayout(Activity activity, LinearLayout layout, LayoutMode mode) {
        // LayoutMode.NONE, the only mode, leaves the layout as laid out
    }

    public static void onBack(Activity activity) {
        // Nothing to do
    }

    public static void onStart(Activity activity) {
        // Nothing to do
    }

    public static void onResume(Activity activity) {
        // Nothing to do
    }

    public static void onPause(Activity activity) {
        // Nothing to do
    }

    public static void onStop(Activity activity) {
        // Nothing to do
    }

    public static void onDestroy(Activity activity) {
        // Nothing to do
    }
}
