/*
 * Callback run once a RepeatingTimer has passed its total time.
 */
package com.elvoro.view.lib.location;

public interface CompletionListener
{
	public void onCompleted();
}
