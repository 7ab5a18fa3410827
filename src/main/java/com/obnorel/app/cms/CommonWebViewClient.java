/*
 * Routes navigation and page-load events for an AgentWeb WebView. A URL containing "=" is checked
 * for command keywords: newPageWithoutTBar and newPage open IsShowTBarActivity with the decoded
 * text after the first "=", appShare is swallowed, and closePage finishes the host Activity. Any
 * other URL goes to the superclass. Load callbacks are reported to an optional
 * CommonWebViewListener, and an error flag links them: onPageStarted clears it, onReceivedError
 * sets it, and onPageFinished reads it.
 */
package com.obnorel.app.cms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;
import com.obnorel.app.cms.view.IsShowTBarActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CommonWebViewClient extends WebViewClient {
	private Context mContext;

	private String cookieStr;
	private String escapeUrl;
	/**
	 * Tracks a failed load: set by onReceivedError, cleared by onPageStarted, and read by
	 * onPageFinished to suppress the success callback.
	 */
	private boolean mReceiveError = false;
	private static final String TAG = "jsmith";
	/**
	 * Optional; every callback checks for null, so a client with no listener still routes URLs.
	 */
	private CommonWebViewListener mListener;

	public void setCommonWebViewListener(CommonWebViewListener webViewListener) {
		mListener = webViewListener;
	}

	public CommonWebViewClient(Context context) {
		this.mContext = context;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url != null && url.contains("=")) {
			Log.i("URL----", url);
			// Limit 2 keeps later "=" inside the target, e.g. "x?url=a%2Fb%3Dc" gives str[1]
			// "a%2Fb%3Dc", decoded to "a/b=c".
			String[] str = url.split("=", 2);
			escapeUrl = str[1];
			try {
				escapeUrl = URLDecoder.decode(escapeUrl, "utf-8");
				Log.i("URL----", escapeUrl);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// The whole URL is searched, not just its path. newPageWithoutTBar must be tested
			// first because it also contains "newPage"; both branches build the same Intent.
			if (url.contains("newPageWithoutTBar")) {
				Log.i("newPageWithoutTBar", escapeUrl);
				Intent intent = new Intent(mContext, IsShowTBarActivity.class);
				intent.putExtra("url", escapeUrl);
				mContext.startActivity(intent);
				return true;
			}else if (url.contains("newPage")) {
				Log.i("newPage", escapeUrl);
				Intent intent = new Intent(mContext, IsShowTBarActivity.class);
				intent.putExtra("url", escapeUrl);
				mContext.startActivity(intent);
				return true;
			} else if (url.contains("appShare")) {
				Log.i("appShare", "app");
				// Returning true stops the WebView from loading the command URL.
				return true;
			} else if (url.contains("closePage")) {
				((Activity) mContext).finish();
				// The cast above requires the constructor's Context to be an Activity, otherwise
				// it throws ClassCastException.
				Log.i("closePage", "close");
				return true;
			}

		}
		
		// Reached for URLs without "=" and for URLs whose keywords match no branch.
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.e("123", "==============onPageStarted================");
		super.onPageStarted(view, url, favicon);
		mReceiveError = false;
		if (mListener != null)
			mListener.onPageStarted();

	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.e("123", "==============onPageFinished================");
		removeAccessibilityInterface(view);
		// onPageFinished also fires after a failed load; returning here leaves OnPageError as the
		// only report for it.
		if (mReceiveError) {
			return;
		}
		handlePageFinishError(view, url);
		if (mListener != null)
			mListener.onPageFinished();
	}

	/**
	 * Treats an empty back-forward list as a failure. A clean load with an empty history therefore
	 * gets OnPageError and then onPageFinished. Exceptions are ignored so the finish callback
	 * still runs.
	 */
	protected void handlePageFinishError(WebView webView, String url) {
		try {
			if (webView != null && webView.copyBackForwardList() != null
					&& webView.copyBackForwardList().getSize() < 1) {
				if (mListener != null) {
					mListener.OnPageError();
				}
			}
		} catch (Exception exception) {

		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		mReceiveError = true;
		if (mListener != null)
			mListener.OnPageError();
	}

	@Override
	public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error){
		// Any certificate error aborts the load; there is no path that proceeds.
		handler.cancel();
	}

	/**
	 * remove malicious call of IAccessibilityManager extends WebView
	 * 
	 * @param mWebView
	 *            a WebView
	 */
	private void removeAccessibilityInterface(WebView mWebView) {
		// Runs only below API 19; removal errors are ignored.
		if (Build.VERSION.SDK_INT < 19 && mWebView != null) {
			try {
				mWebView.removeJavascriptInterface("accessibility");
				mWebView.removeJavascriptInterface("accessibilityTraversal");
			} catch (Exception e) {
			}
		}
	}

}
