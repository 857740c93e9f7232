/*
 * Fills the screen with a JavaScript-enabled WebView and loads Vimeo's player page with the
 * intent's id appended to its path.
 */
package com.example.vimeoplayer;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Plays the Vimeo video whose id comes in the extra "id", in Vimeo's own player page.
 */
public class Vimeo extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);

        // The player page needs JavaScript, and a WebChromeClient to play HTML5 video.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The id is appended exactly as given, so id 76979871 gives a player path ending in
        // /video/76979871.
        webView.loadUrl("https://player.vimeo.com/video/" + getIntent().getStringExtra("id"));
    }
}
