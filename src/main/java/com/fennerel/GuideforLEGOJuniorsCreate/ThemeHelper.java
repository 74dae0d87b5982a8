/*
 * Looks up a colour resource by name in the app's package and returns its value. For an unknown
 * name, getIdentifier gives 0, which getColor rejects with Resources.NotFoundException.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

import android.content.Context;
import android.content.res.Resources;

/**
 * Resolves a theme's name to its action-bar colour: the colour resource of the same name.
 */
public class ThemeHelper {

	public int resolveTheme(Context context, String name) {
		Resources resources = context.getResources();
		return resources.getColor(resources.getIdentifier(name, "color", context.getPackageName()));
	}
}
