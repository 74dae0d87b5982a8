/*
 * Static hooks named for each activity lifecycle step and the back press, plus attachContent for a
 * page's layout. Every body is empty, so calling them in any order, with any arguments including
 * null, changes no state.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in: the point where an app-wide extra such as an ad banner would join a page's lifecycle
 * and layout. This build has no ad service, so the hooks have nothing to do and attachContent lays
 * nothing for LayoutMode.NONE.
 */
public class ActivityLifecycleHooks {

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onBackPressed(Activity activity) {
	}

	public static void attachContent(Activity activity, LinearLayout contentLayout, LayoutMode mode) {
	}
}
