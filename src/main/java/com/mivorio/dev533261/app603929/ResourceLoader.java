package com.mivorio.dev533261.app603929;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads the app's drawables by name.
 */
public class ResourceLoader {
    /**
     * The app's drawable of that name, or null where it has none.
     */
    public Drawable load(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : resources.getDrawable(id);
    }
}
