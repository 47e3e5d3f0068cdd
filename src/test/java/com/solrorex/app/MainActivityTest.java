/*
 * Checks MainActivity under Robolectric: dark system bars on a launcher start, and a
 * login-callback deep link whose URL fragment reaches the web view as JavaScript two seconds
 * later, whether the link arrives at start or while the activity runs. Links with another scheme
 * or host, no fragment, or no access_token must produce no JavaScript.
 */
package com.solrorex.app;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String LINK = "solrorex://login-callback#access_token=a\"b&refresh_token=r";
    /**
     * Unescaped, this is the fragment in double quotes with its inner quote backslash-escaped, so
     * the assertions also prove the fragment is passed as a quoted JavaScript string literal.
     */
    private static final String QUOTED = "\"access_token=a\\\"b&refresh_token=r\"";

    private static ActivityController<MainActivity> start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Asserts that the manifest routes the intent to MainActivity; if nothing matches,
     * resolveActivity returns null and the test fails with a NullPointerException instead of the
     * assertion.
     */
    private static Intent resolved(Intent intent) {
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication()
            .getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    /**
     * Advances the paused main looper clock by millis and runs whatever falls due. Calls add up,
     * so 1999 then 1 reaches exactly the 2000 ms mark. The result stays null until the WebView has
     * evaluated something.
     */
    static String evaluatedAfter(ActivityController<MainActivity> app, long millis) {
        idleMainLooper(millis, MILLISECONDS);
        return shadowOf(app.get().getBridge().getWebView()).getLastEvaluatedJavascript();
    }

    @Test
    public void launcherStartTintsBarsDark() {
        Window window = start(resolved(new Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER))).get().getWindow();
        assertEquals(0xFF0A0A0A, window.getStatusBarColor());
        assertEquals(0xFF0A0A0A, window.getNavigationBarColor());
        // The light-status-bar flag must be clear so that bar icons are drawn light on the dark
        // bars.
        assertEquals(0, window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void loginCallbackAtStartIsEvaluatedAfterTwoSeconds() {
        ActivityController<MainActivity> app = start(resolved(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK))));
        assertNull(evaluatedAfter(app, 1999));
        assertTrue(evaluatedAfter(app, 1).contains(QUOTED));
    }

    @Test
    public void loginCallbackWhileRunningIsEvaluated() {
        ActivityController<MainActivity> app = start(new Intent(Intent.ACTION_MAIN));
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
        assertTrue(evaluatedAfter(app, 2000).contains(QUOTED));
    }

    @Test
    public void otherLinksChangeNothing() {
        for (String link : new String[] {"solrorex://other#access_token=a", "https://login-callback#access_token=a",
                "solrorex://login-callback", "solrorex://login-callback#refresh_token=r", null}) {
            Intent intent = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
            assertNull(link, evaluatedAfter(start(intent), 2000));
        }
    }
}
