/*
 * Holds one int constant, which javac inlines into every class that reads it.
 */
package com.elvoro.appdanger.resource;

public final class PlayServicesInfo {
    public static final int google_play_services_version = 0x7f060000;
}
