/*
 * Displays one page of web content in a WebView under an ActionBarSherlock action bar. onCreate
 * sets up the bar and configures the WebView with this page's own chrome, web and download
 * clients. It then picks what to load: the page named by the intent extra, otherwise the saved
 * WebView state, otherwise the URL held in a string resource. The refresh menu item reloads the
 * WebView, and showProgress and hideProgress swap its spinner once onCreateOptionsMenu has stored
 * that item. Lifecycle callbacks forward to ActivityLifecycleHooks and pause or resume the WebView
 * and cookie syncing along with the activity.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage292102 extends SherlockActivity {

	WebView webView;
	/**
	 * -1 means not yet resolved; onCreate replaces it with the value from ActionBarHelper, and
	 * onStart reuses it.
	 */
	int actionBarStyle 				= -1;
	private int pageIndex           = -1;
	boolean navigationEnabled		= true;
	/**
	 * If this is true when the menu is built, onCreateOptionsMenu shows the progress spinner
	 * straight away.
	 */
	boolean loading					= false;
	/**
	 * Static, so every instance of this activity shares one helper.
	 */
	private static ThemeHelper themeHelper = new ThemeHelper();

	boolean geolocationEnabled         = false;
	/**
	 * Null until onCreateOptionsMenu runs; the progress methods check it, so calls made before the
	 * menu exists do nothing.
	 */
	private MenuItem refreshItem;

	/**
	 * One flag drives all four zoom and viewport settings in onCreate.
	 */
	private boolean zoomEnabled         = true;

	// Calls a no-argument WebView method by name, ignoring it when unavailable
	private void invokeWebViewMethod(String name) {
		if (webView == null) return;
		try {
			// getMethod finds only public methods. On a platform without the named method the
			// lookup throws and the call is skipped, and an exception raised inside the method is
			// dropped the same way.
			Method m = WebView.class.getMethod(name);
			m.invoke(webView);
		}
		catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}

	protected final void showProgress() {
		if(refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideProgress() {
		if(refreshItem != null)
			refreshItem.setActionView(null);
	}

	@Override
	public void onBackPressed() {
		// Hooks see the back press before the superclass acts on it.
		ActivityLifecycleHooks.onBackPressed(this);

		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage292102);

		if(actionBarStyle == -1) {
			actionBarStyle = ActionBarHelper.getActionBarStyle(this);
		}

		ActionBar actionBar = getSupportActionBar();

		if(actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false, themeHelper.resolveTheme(this, "classic"));
			ActionBarHelper.applyStyle(this, actionBar, actionBarStyle);
		}
		// Must run before onResume and onPause, because both call CookieSyncManager.getInstance,
		// which needs a created instance.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new PageChromeClient292102(this));
		if(geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new PageWebClient292102(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// Plugin state is set only on platform levels above ECLAIR_MR1.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new PageDownloadListener292102(this));

		String navigationPage = "";
		Intent intent = getIntent();

		if(intent != null) {
			navigationPage = intent.getStringExtra("com.fennerel.GuideforLEGOJuniorsCreate.NAVIGATION_PAGE");
		}

		if(navigationPage != null && !navigationPage.equals("")) {
			String contentPath = "file:///android_asset/Custompage292102";
			contentPath += navigationPage;
			webView.loadUrl(contentPath);
		}else {
			// Without an extra, a recreated activity restores the history saved in
			// onSaveInstanceState; a fresh start loads the URL from the string resource.
			if(savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				String initialUrl = getString(R.string.Custompage292102_webview_content);
				webView.loadUrl(initialUrl);
			}
		}

		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		ActivityLifecycleHooks.attachContent(this, contentLayout, LayoutMode.NONE);

		TrackingHelper.start(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id) {
		// Dialog id 0 is built by DialogFactory; every other id gets the default handling.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu)	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		ActionBarHelper.inflateMenu(inflater, menu);

		// Stored for showProgress and hideProgress. A spinner that loading asks for is applied
		// here, because the item did not exist earlier.
		refreshItem = menu.findItem(R.id.refresh);
		if(loading)
			showProgress();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHooks.onDestroy(this);

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back steps through WebView history while there is any and consumes the key; for any
		// other key, or with no history left, the default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			// Other items go first to ActionBarHelper and then to the superclass; false is
			// returned only when neither handles the item.
			if(!ActionBarHelper.handleMenuItem(this, item))
				if(!super.onOptionsItemSelected(item))
					return false;
			break;
		}
		return true;
	}

	@Override
	protected void onPause() {
		// Hooks run before the superclass pause; the WebView pause and cookie stop come
		// afterwards, the reverse of the order in onResume.
		ActivityLifecycleHooks.onPause(this);

		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

		// Hooks run last here, after the WebView and cookie syncing have resumed.
		ActivityLifecycleHooks.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate restores the WebView state when no page extra is given.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHooks.onStart(this);

		// Reapplies the style resolved in onCreate each time the activity becomes visible.
		ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarStyle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHooks.onStop(this);
	}
}
