/*
 * A WebChromeClient whose geolocation answer is the page's geolocationEnabled as read at prompt
 * time. Setting the field later affects only prompts that arrive afterwards.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage292105's geolocation prompts with the page's geolocationEnabled, not retained.
 */
public class PageChromeClient292105 extends WebChromeClient {

	private final Custompage292105 page;

	public PageChromeClient292105(Custompage292105 page) {
		this.page = page;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
