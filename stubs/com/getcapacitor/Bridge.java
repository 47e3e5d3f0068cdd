// Stand-in do Bridge do Capacitor: guarda o WebView que mostra o app web.
package com.getcapacitor;

import android.webkit.WebView;

public class Bridge {

    private final WebView webView;

    /**
     * Takes only the WebView, whereas Capacitor builds its Bridge through Bridge.Builder with
     * plugins and configuration.
     */
    Bridge(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
