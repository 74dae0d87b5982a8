/*
 * A WebChromeClient that reads the page's geolocationEnabled at the moment each prompt arrives. A
 * change to that field therefore applies to the next prompt, never to one already answered.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage292104's geolocation prompts with the page's geolocationEnabled, not retained.
 */
public class PageChromeClient292104 extends WebChromeClient {

	private final Custompage292104 page;

	public PageChromeClient292104(Custompage292104 page) {
		this.page = page;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
