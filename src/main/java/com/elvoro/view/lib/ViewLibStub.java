/*
 * Declares an empty final class with no fields or methods.
 */
package com.elvoro.view.lib;

public final class ViewLibStub {
}
