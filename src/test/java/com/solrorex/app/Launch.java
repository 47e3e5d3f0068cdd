/*
 * Runs each link from the whitespace-separated links system property through MainActivity and
 * prints the result. A link becomes a VIEW intent, or a launcher intent when the entry is empty,
 * and is skipped when the manifest resolves no activity for it. The first accepted intent starts
 * the activity, and later ones reach the same instance through newIntent, so state carries over
 * between links.
 */
package com.solrorex.app;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        ActivityController<MainActivity> app = null;
        String shown = null;
        // An unset or blank property still gives one empty element, because splitting the trimmed
        // empty string yields [""], so that run is a single launcher start.
        for (String link : System.getProperty("links", "").trim().split("\\s+")) {
            Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            System.out.println((link.isEmpty() ? "launcher" : link) + " -> "
                + (info == null ? "nenhuma activity do app" : info.activityInfo.name));
            if (info == null) continue;
            if (app == null) app = Robolectric.buildActivity(MainActivity.class, intent).setup();
            else app.newIntent(intent);
            String js = MainActivityTest.evaluatedAfter(app, 2000);
            System.out.printf("barras: status #%08X, navegação #%08X%n",
                app.get().getWindow().getStatusBarColor(), app.get().getWindow().getNavigationBarColor());
            // Cada avaliação é outra String
            System.out.println(js == shown ? "JS: nada avaliado" : "JS: " + js);
            // Keeping the reference lets the next link tell whether the WebView shadow still holds
            // the same earlier string.
            shown = js;
        }
    }
}
