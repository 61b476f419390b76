package com.mivorio.dev533261.app603929;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: does the launcher's part with Robolectric as the host. It asks
 * PackageManager for this package's launcher entries, starts each one and prints its label and
 * the page that it loaded. Run it with: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        for (ResolveInfo entry : pm.queryIntentActivities(main, 0)) {
            String name = entry.activityInfo.name;
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                    new Intent(main).setClassName(context, name)).setup().get();
            WebView webView = (WebView) activity.findViewById(R.id.webView1);
            System.out.println(entry.loadLabel(pm) + ": " + shadowOf(webView).getLastLoadedUrl());
        }
    }
}
