/*
 * Exposes a single compile-time int constant, inlined wherever it is read.
 */
package com.elvoro.view.lib;

public final class PlayServicesVersion {
	public static final int google_play_services_version = 2131099648;
}
