/*
 * Activity that loads one web page into its WebView, taking the address from the launching
 * intent's "url" extra.
 */
package com.obnorel.app.cms.view;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obnorel.app.R;
import com.obnorel.app.cms.CommonWebViewClient;
import com.obnorel.app.cms.SuperBaseActivity;

/** 网页打开的新页面，地址在 extra "url" 中 */
public class IsShowTBarActivity extends SuperBaseActivity {

    @Override
    protected int getResLayoutId() {
        return R.layout.activity_is_show_tbar;
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        WebView webView = findViewById(R.id.mWebview);
        WebSettings webSettings = webView.getSettings();
        // WebView runs neither scripts nor web storage by default, so pages that need them depend
        // on these two lines.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new CommonWebViewClient(this));
        webView.loadUrl(intent.getStringExtra("url"));
    }
}
