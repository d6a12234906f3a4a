package com.zenronex.vocab;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/*
 * Class: HelpWebViewClient
 * When a link is clicked, loads the new URL in the same web view.
 */
class HelpWebViewClient extends WebViewClient {
	final HelpActivity activity;
	HelpWebViewClient(HelpActivity activity) {
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loads the link in this same view. Returning false also lets the WebView carry on with
		// the URL.
		view.loadUrl(url);
		return false;
	}
}
