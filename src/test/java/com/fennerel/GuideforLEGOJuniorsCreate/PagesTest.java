/*
 * Robolectric tests of the pages' shared behaviour, most of them run against Custompage292102.
 * They cover titles and asset URLs, the NAVIGATION_PAGE extra, the refresh item's progress,
 * reload, back handling, state restore, downloads, the About dialog, link handling and geolocation
 * answers. Helpers build a page through setup(), fill a RoboMenu as the action bar would, select
 * items through onMenuItemSelected, and dispatch a full back key press. The web clients' callbacks
 * are called directly rather than waiting for a real load.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/**
	 * The default content of Custompage292102 is its class-named asset folder plus /index.html,
	 * and the extra tests expect it as the fallback.
	 */
	private static final String CONTENT = "file:///android_asset/Custompage292102/index.html";
	private static final String LINK = "https://example.org/page.html";
	/**
	 * The classes are kept in page order, because the title test expects the class at index i to
	 * be titled "Page i+1".
	 */
	private static final Class<?>[] PAGES = { Custompage292102.class, Custompage292103.class, Custompage292104.class, Custompage292105.class };

	/**
	 * A null navigationPage leaves the extra off entirely, whereas "" sends an empty extra.
	 */
	private static ActivityController<Custompage292102> start(String navigationPage) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Custompage292102.class);
		if (navigationPage != null)
			intent.putExtra("com.fennerel.GuideforLEGOJuniorsCreate.NAVIGATION_PAGE", navigationPage);
		return Robolectric.buildActivity(Custompage292102.class, intent).setup();
	}

	// Makes the options menu as the action bar does.
	private static RoboMenu menu(SherlockActivity page) {
		RoboMenu menu = new RoboMenu(page);
		page.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	private static void select(SherlockActivity page, int id) {
		// assertTrue checks that the page claimed the item. A fresh menu is built on each call, so
		// the item can always be found.
		assertTrue(page.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu(page).findItem(id)));
	}

	private static void pressBack(SherlockActivity page) {
		KeyEvent.DispatcherState state = new KeyEvent.DispatcherState();
		// Both events share one DispatcherState, because an activity acts on back at key-up only
		// when it tracked the matching key-down.
		new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(page, state, page);
		new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(page, state, page);
	}

	private static void assertViewStarted(SherlockActivity page, String url) {
		// getNextStartedActivity pops the oldest unread start. When none is left it returns null,
		// and getAction then fails.
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(url, started.getDataString());
	}

	@Test
	public void eachPageShowsItsTitleAndContent() {
		for (int i = 0; i < PAGES.length; i++) {
			SherlockActivity page = Robolectric.buildActivity(PAGES[i].asSubclass(SherlockActivity.class)).setup().get();
			assertEquals("Page " + (i + 1), page.getSupportActionBar().getTitle());
			assertEquals("file:///android_asset/" + PAGES[i].getSimpleName() + "/index.html",
					shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
		}
	}

	@Test
	public void navigationPageExtraNamesTheAssetAndEmptyFallsBack() {
		// Both "/index.html" and an empty extra are expected to load CONTENT, the first as a named
		// asset and the second as the fallback.
		assertEquals(CONTENT, shadowOf(start("/index.html").get().webView).getLastLoadedUrl());
		assertEquals(CONTENT, shadowOf(start("").get().webView).getLastLoadedUrl());
	}

	@Test
	public void refreshItemShowsProgressWhileLoading() {
		Custompage292102 page = start(null).get();
		MenuItem refresh = menu(page).findItem(R.id.refresh);
		// The client the page installed is fetched from the shadow so its load callbacks can be
		// driven by hand.
		WebViewClient client = shadowOf(page.webView).getWebViewClient();

		client.onPageStarted(page.webView, CONTENT, null);
		// While loading, the refresh item carries an action view, and onPageFinished removes it.
		assertNotNull(refresh.getActionView());
		client.onPageFinished(page.webView, CONTENT);
		assertNull(refresh.getActionView());

		client.onPageStarted(page.webView, CONTENT, null);
		// A menu built during a load gets the action view too, so the progress survives menu
		// recreation.
		assertNotNull(menu(page).findItem(R.id.refresh).getActionView());
	}

	@Test
	public void refreshReloads() {
		Custompage292102 page = start(null).get();
		select(page, R.id.refresh);
		// The count is exactly one, so setup itself must not call reload.
		assertEquals(1, shadowOf(page.webView).getReloadInvocations());
	}

	@Test
	public void backGoesBackInHistoryThenFinishes() {
		Custompage292102 page = start(null).get();
		// Two entries let the WebView go back, so the first press steps back in history instead of
		// finishing.
		shadowOf(page.webView).pushEntryToHistory(LINK);
		shadowOf(page.webView).pushEntryToHistory(CONTENT);
		pressBack(page);
		assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
		assertFalse(page.isFinishing());

		pressBack(page);
		// The count stays at 1 because no earlier entry remains, so back falls through to
		// finishing the activity.
		assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
		assertTrue(page.isFinishing());
	}

	@Test
	public void recreatedPageRestoresItsWebView() {
		ActivityController<Custompage292102> controller = start(null);
		shadowOf(controller.get().webView).pushEntryToHistory(LINK);
		// recreate() saves the state, destroys the activity and builds a new one from that saved
		// state.
		Custompage292102 page = controller.recreate().get();
		// Restored, not reloaded: the default content would have replaced LINK.
		assertEquals(LINK, shadowOf(page.webView).getLastLoadedUrl());

		// Every page saves its view hierarchy beside its WebView.
		for (Class<?> type : PAGES) {
			Bundle saved = new Bundle();
			// saveInstanceState writes onSaveInstanceState into saved. The page's own saving must
			// keep the framework's view hierarchy bundle in it.
			Robolectric.buildActivity(type.asSubclass(SherlockActivity.class)).setup().saveInstanceState(saved);
			assertNotNull(saved.getBundle("android:viewHierarchyState"));
		}
	}

	@Test
	public void downloadIsViewed() {
		Custompage292102 page = start(null).get();
		// Only the URL matters to the listener, so the other arguments are arbitrary.
		shadowOf(page.webView).getDownloadListener().onDownloadStart(LINK, "agent", "", "text/html", 1);
		assertViewStarted(page, LINK);
	}

	@Test
	public void aboutShowsTheAboutDialog() {
		Custompage292102 page = start(null).get();
		select(page, R.id.about);
		// The latest alert dialog is the one that About just opened.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(page.getString(R.string.about_text), shadowOf(dialog).getMessage());
	}

	@Test
	public void linksStayInTheWebViewOnlyWhileNavigationIsEnabled() {
		Custompage292102 page = start(null).get();
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		// Navigation is enabled by default, so the WebView keeps the link and no activity starts.
		assertFalse(client.shouldOverrideUrlLoading(page.webView, LINK));
		assertNull(shadowOf(page).getNextStartedActivity());

		// The field is set directly, because the client reads it on every call.
		page.navigationEnabled = false;
		assertTrue(client.shouldOverrideUrlLoading(page.webView, LINK));
		assertViewStarted(page, LINK);
	}

	@Test
	public void geolocationPromptIsAnsweredWithTheSetting() {
		Custompage292102 page = start(null).get();
		// The array carries the callback's two arguments out, since the lambda can only write
		// through an effectively final reference.
		final Boolean[] answer = new Boolean[2];
		GeolocationPermissions.Callback callback = (origin, allow, retain) -> {
			answer[0] = allow;
			answer[1] = retain;
		};
		// Both values are tried, so a client that gave a constant answer would fail one of the
		// rounds.
		for (boolean enabled : new boolean[] { false, true }) {
			page.geolocationEnabled = enabled;
			shadowOf(page.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt(LINK, callback);
			assertEquals(enabled, answer[0]);
			// retain is false every time, so no answer outlives its prompt.
			assertFalse(answer[1]);
		}
	}
}
