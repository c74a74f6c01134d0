/*
 * Hosts a single WebView under a title bar that shows the "title" extra and loads the "url" extra.
 * The in-page back history is consulted first by both the title-bar back button and the activity's
 * back handling, and the WebView is destroyed with the screen.
 */
package com.nortetec.redhat.base.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.nortetec.redhat.util.Utils;

import app.binding.WebActivityBinding;

/**
 * Shows one web page (agreements, privacy policy and the like) under a title bar. Extras: "url"
 * the page, "title" the bar text. Links open inside the page, and back goes back in the page
 * history before it closes the screen.
 */
public class WebActivity extends BaseActivity {
    private WebActivityBinding binding;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing "title" extra sets null, which leaves the bar empty.
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.backButton.setOnClickListener(v -> onBackPressed());

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a plain WebViewClient set, the WebView loads followed links itself instead of
        // handing them to another app, which is what keeps navigation inside the page.
        binding.webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra nothing is loaded and the page stays blank.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // canGoBack is true once a link was followed inside the page, so each back press steps
        // back one page until the first one, and only then closes the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.instance.setStatusBarLightFullscreen(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity tears down, releasing its resources while
        // the binding still exists.
        binding.webView.destroy();
        super.onDestroy();
    }
}
