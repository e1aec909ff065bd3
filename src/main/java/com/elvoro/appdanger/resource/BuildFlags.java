/*
 * Holds DEBUG as constant false, so javac may drop code guarded by it.
 */
package com.elvoro.appdanger.resource;

public final class BuildFlags {
    public static final boolean DEBUG = false;
}
