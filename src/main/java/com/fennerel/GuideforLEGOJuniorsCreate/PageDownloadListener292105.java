/*
 * Passes the URL of every WebView download to another app as an ACTION_VIEW intent started from
 * the page. The user agent, content disposition, MIME type and content length are not read.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands Custompage292105's downloads to whatever app views their URL.
 */
public class PageDownloadListener292105 implements DownloadListener {

	private final Custompage292105 page;

	public PageDownloadListener292105(Custompage292105 page) {
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
