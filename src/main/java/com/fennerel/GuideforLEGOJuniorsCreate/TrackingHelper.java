/*
 * Writes one info-level log line, tagged TrackingHelper, that holds the started activity's simple
 * class name, such as Custompage292102.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for a page-view analytics service, which this build cannot have: it logs the page that
 * started and does nothing more.
 */
public class TrackingHelper {

	private static final String TAG = "TrackingHelper";

	public static void start(Activity activity) {
		Log.i(TAG, activity.getClass().getSimpleName());
	}
}
