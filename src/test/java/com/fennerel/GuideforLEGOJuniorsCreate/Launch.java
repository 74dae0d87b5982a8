/*
 * For each page it reaches, prints one line: the simple class name, the action bar title in
 * quotes, the WebView's last loaded URL, and the menu titles joined by commas. It asserts nothing,
 * so it fails only when a page throws, a cast fails, or a page lacks an action bar or webView1.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Window;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * Does the launcher's part: starts the app's MAIN/LAUNCHER pages, the one named by -Dpage or else each
 * in turn, with the NAVIGATION_PAGE extra from -Dnav, through create, start and resume, and prints
 * what each shows.
 * Run as: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		String page = System.getProperty("page");
		String nav = System.getProperty("nav");

		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
			String name = info.activityInfo.name;
			// The page property is matched as a simple-name suffix with a leading dot. So
			// -Dpage=Custompage292103 keeps that activity alone, and a bare tail such as 292103
			// matches nothing.
			if (page != null && !name.endsWith("." + page))
				continue;
			Intent intent = new Intent(main).setClassName(context, name);
			if (nav != null)
				intent.putExtra("com.fennerel.GuideforLEGOJuniorsCreate.NAVIGATION_PAGE", nav);
			// setup() runs create, start, postCreate, resume and visible. The cast expects every
			// launcher page to be a SherlockActivity.
			SherlockActivity activity = (SherlockActivity) Robolectric
					.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();

			RoboMenu menu = new RoboMenu(activity);
			// Requesting the options panel menu makes the page fill the RoboMenu the way its
			// action bar would.
			activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
			StringBuilder items = new StringBuilder();
			// Two items titled A and B print as "A, B", and an empty menu prints nothing after
			// "menu:".
			for (int i = 0; i < menu.size(); i++)
				items.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());

			WebView webView = (WebView) activity.findViewById(R.id.webView1);
			System.out.println(name.substring(name.lastIndexOf('.') + 1) + ": \""
					+ activity.getSupportActionBar().getTitle() + "\" " + shadowOf(webView).getLastLoadedUrl()
					+ " menu: " + items);
		}
	}
}
