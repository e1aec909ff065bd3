/*
 * Declares an empty final class with no fields or methods.
 */
package com.elvoro.bearing;

public final class BearingStub {
}
