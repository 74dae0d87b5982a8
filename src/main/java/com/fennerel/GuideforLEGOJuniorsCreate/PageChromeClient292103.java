/*
 * A WebChromeClient that reads the page's geolocationEnabled afresh at every prompt. The answer
 * therefore always follows the field's current value, and flipping it changes only prompts that
 * come after.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage292103's geolocation prompts with the page's geolocationEnabled, not retained.
 */
public class PageChromeClient292103 extends WebChromeClient {

	private final Custompage292103 page;

	public PageChromeClient292103(Custompage292103 page) {
		this.page = page;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
