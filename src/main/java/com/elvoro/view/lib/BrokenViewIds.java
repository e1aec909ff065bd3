/*
 * Holds one compile-time int constant, which javac inlines into each class that reads it.
 */
package com.elvoro.view.lib;

public final class BrokenViewIds {
	public static final int brokenview_text = 2131165184;
}
