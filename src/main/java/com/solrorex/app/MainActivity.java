package com.solrorex.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.getcapacitor.BridgeActivity;

import org.json.JSONObject;

public class MainActivity extends BridgeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cor escura na barra de status para combinar com o tema dark do app
        Window window = getWindow();
        int darkColor = 0xFF0A0A0A; // #0a0a0a
        window.setStatusBarColor(darkColor);
        window.setNavigationBarColor(darkColor);

        // Garante que ícones da status bar fiquem brancos (não dark icons)
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit is cleared; the other visibility flags are read first and
        // kept.
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);

        // Handles a deep link that starts the activity; onNewIntent handles one that arrives while
        // it is already running.
        handleOAuthIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleOAuthIntent(intent);
    }

    private void handleOAuthIntent(Intent intent) {
        // Intents without a data URI, such as a plain launcher start, return here.
        if (intent == null || intent.getData() == null) return;

        Uri uri = intent.getData();
        String scheme = uri.getScheme();

        // Calling equals on the literal means a null scheme or host simply fails the match instead
        // of throwing.
        if ("solrorex".equals(scheme) && "login-callback".equals(uri.getHost())) {
            String fragment = uri.getFragment();
            // Tokens come from the part after '#', not the query string; a fragment without the
            // text access_token is ignored.
            if (fragment != null && fragment.contains("access_token")) {
                // Fragmento vem de um deep link externo: vira um literal JS escapado
                String quotedFragment = JSONObject.quote(fragment);
                String js = "javascript:(async function(){" +
                    "var params = new URLSearchParams(" + quotedFragment + ");" +
                    "var at = params.get('access_token');" +
                    "var rt = params.get('refresh_token');" +
                    "if(at && rt && window.supabase){" +
                    "  await window.supabase.auth.setSession({access_token:at,refresh_token:rt});" +
                    "  window.location.reload();" +
                    "}" +
                    "})();";

                // Runs 2000 ms later on the WebView's queue. If window.supabase is undefined or a
                // token is missing, the flag and overlay stay set and no reload happens.
                getBridge().getWebView().postDelayed(() -> {
                    // Seta localStorage flag + mostra overlay via DOM
                    String setupJs = "localStorage.setItem('oauth_processing','true');" +
                        "var ov=document.getElementById('oauthLoadingOverlay');if(ov)ov.style.display='flex';" +
                        "var params = new URLSearchParams(" + quotedFragment + ");" +
                        "var at = params.get('access_token');" +
                        "var rt = params.get('refresh_token');" +
                        "if(at && rt && window.supabase){" +
                        "  window.supabase.auth.setSession({access_token:at,refresh_token:rt}).then(function(){" +
                        "    localStorage.removeItem('oauth_processing');" +
                        "    window.location.reload();" +
                        "  });" +
                        "}";
                    // The callback is null, so nothing reports whether setSession succeeded.
                    getBridge().getWebView().evaluateJavascript(setupJs, null);
                }, 2000);
            }
        }
    }
}
