/*
 * Builds and configures a Tencent X5 WebView inside a given container. Calls must follow a fixed
 * order: initWebView creates the view and adds it to the container, and only then can setConfig or
 * load be used. setConfig returns null without a view, and load throws NullPointerException.
 * setConfig enables JavaScript, storage, zoom and wide viewport, and it sets an app cache while
 * still loading from the network.
 */
package com.obnorel.app.cms;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import com.obnorel.app.app.Myapp;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class X5WebCreate {
    private WebView mWebView;
    private Context context;


    public X5WebCreate initWebView(Context context, ViewGroup viewGroup) {
        this.context = context;
        mWebView = new WebView(context);
        viewGroup.addView(mWebView);
        return this;
    }

    public X5WebCreate setConfig(){
        if(mWebView == null){
            // A chained call on this null result throws NullPointerException.
            return  null;
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true); //打开js
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true); //打开缩放
        webSettings.setDatabaseEnabled(true); //打开数据库.
        webSettings.setDomStorageEnabled(true); //打卡 document Storage

        // Replaces the whole user-agent string instead of appending to the default.
        webSettings.setUserAgentString("MTApp");
        if(Build.VERSION.SDK_INT >= 21){
            webSettings.setMixedContentMode(0); //允许混合内容
        }

        // Lets pages in this view set and send third-party cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);

        // 1024*1024*8 = 8,388,608 bytes (8 MB).
        webSettings.setAppCacheMaxSize(1024*1024*8);
        webSettings.setAppCacheEnabled(true); //开辟缓存
        // The cache is enabled above, but this mode still makes every request go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存，只从网络获取数据

        //======缓存模式如下：
        // LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。


        //设置缓存数据的存活目录
        webSettings.setAppCachePath(Myapp.app.getCacheDir().getAbsolutePath());

        webSettings.setBuiltInZoomControls(true); //启用内置缩放
        webSettings.setUseWideViewPort(true); //支持viewport
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //排版适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        return this;
    }

    /**
     * Returns null before initWebView has been called.
     */
    public WebView get(){
        return mWebView;
    }

    public WebView load(String url){
        mWebView.loadUrl(url);
        return mWebView;
    }

}
