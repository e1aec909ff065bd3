/*
 * Receives recognition candidates from final or partial results, and the list can be null.
 */
package com.elvoro.input;

import java.util.ArrayList;

public interface ResultCallback {

    public void onResults(ArrayList<String> results);

}
