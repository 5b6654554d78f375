/*
 * Fills the screen with a WebView and, once on creation, loads the URL from the intent's
 * com.torlanix.extra.url string extra.
 */
package app.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the web page of its com.torlanix.extra.url extra.
 */
public class UrlActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("com.torlanix.extra.url"));
    }
}
