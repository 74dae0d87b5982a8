/*
 * A WebViewClient that records load start and finish in the page's loading field and toggles its
 * progress. It also routes each link either into the WebView or out to another app.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Custompage292104's progress while a page loads and keeps links in its WebView while navigation is enabled.
 */
public class PageWebClient292104 extends WebViewClient {

	private final Custompage292104 page;

	public PageWebClient292104(Custompage292104 page) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The loading field is set before showProgress so it is already true while the progress is
		// shown.
		page.loading = true;
		page.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		page.loading = false;
		page.hideProgress();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// While navigation is enabled, false lets the WebView open the link. Otherwise the link is
		// started as ACTION_VIEW, and true cancels the in-WebView load.
		if(page.navigationEnabled)
			return false;
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}
}
