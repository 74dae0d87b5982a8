/*
 * Each download the WebView starts becomes an ACTION_VIEW intent on its URL, started from the page
 * so another app opens it. Only the URL is used, and the agent, disposition, type and length are
 * dropped.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands Custompage292103's downloads to whatever app views their URL.
 */
public class PageDownloadListener292103 implements DownloadListener {

	private final Custompage292103 page;

	public PageDownloadListener292103(Custompage292103 page) {
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
