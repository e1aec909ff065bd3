/*
 * Receives the constant name of a recognizer error, such as "ERROR_NETWORK".
 */
package com.elvoro.input;

public interface ErrorCallback {

    public void onError(String error);
}
