package com.mivorio.dev533261.app603929;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Makes dialog 0 of the screens, the about dialog.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static Dialog createDialog(Activity activity) {
        // A null listener: OK just closes the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
