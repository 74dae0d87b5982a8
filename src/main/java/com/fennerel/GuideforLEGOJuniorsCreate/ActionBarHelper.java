/*
 * Static helpers that set up a page's action bar and options menu. The display flags come from an
 * integer resource, and setupActionBar sets the home-as-up arrow and a solid background colour.
 * The menu inflated here holds an About item, which handleMenuItem answers by showing dialog 0,
 * the dialog that DialogFactory builds.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar and menu that every page shares.
 */
public class ActionBarHelper {

	/** The ActionBar.DISPLAY_* flags the pages show. */
	public static int getActionBarStyle(Context context) {
		return context.getResources().getInteger(R.integer.action_bar_display_options);
	}

	public static void setupActionBar(ActionBar actionBar, boolean homeAsUp, int color) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		actionBar.setBackgroundDrawable(new ColorDrawable(color));
	}

	public static void applyStyle(Activity activity, ActionBar actionBar, int style) {
		actionBar.setDisplayOptions(style);
	}

	// Called on each start with getSupportActionBar(), which may be null.
	public static void updateActionBar(ActionBar actionBar, int style) {
		// The null check means a page without an action bar is skipped instead of throwing on
		// setDisplayOptions.
		if(actionBar != null)
			actionBar.setDisplayOptions(style);
	}

	public static void inflateMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.about_menu, menu);
	}

	/** About shows the page's dialog 0; any other item is left to the caller. */
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		if(item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		// Returning false leaves every other item, such as refresh, for the page to handle itself.
		return false;
	}
}
