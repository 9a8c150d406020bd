/*
 * Builds a WebView in code, makes it the whole content view, and loads the launching intent's data
 * string into it.
 */
package com.yao.guang.pack.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows a web page that an ad or a notice links to; the page's address comes in the intent's data. */
public class YGSdkWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getDataString();
        // Null or empty data leaves a blank page rather than calling loadUrl.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
