/*
 * A single-value enum, so attachContent can only receive NONE.
 */
package com.fennerel.GuideforLEGOJuniorsCreate;

/**
 * How ActivityLifecycleHooks.attachContent lays an app-wide extra into a page.
 */
public enum LayoutMode {
	NONE
}
