/*
 * Turns the URL of each download the WebView starts into an ACTION_VIEW intent started from the
 * page, so another app handles it. The other four arguments play no part.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands Custompage292104's downloads to whatever app views their URL.
 */
public class PageDownloadListener292104 implements DownloadListener {

	private final Custompage292104 page;

	public PageDownloadListener292104(Custompage292104 page) {
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
