/*
 * A WebChromeClient that answers each geolocation prompt by reading the page's geolocationEnabled
 * at that moment. Changing the field later therefore affects the next prompt, not earlier answers.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage292102's geolocation prompts with the page's geolocationEnabled, not retained.
 */
public class PageChromeClient292102 extends WebChromeClient {

	private final Custompage292102 page;

	public PageChromeClient292102(Custompage292102 page) {
		this.page = page;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
