package com.elvoro.appdanger.resource;

public final class TextIds {
    /**
     * Dimension type 0x07, entry 0.
     */
    public static final int brokenview_text = 0x7f070000;
}
