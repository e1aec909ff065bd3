/*
 * Serializable record of an image: its file, index, pixel width and height, and name. Each
 * constructor fills only some fields, and the rest stay 0 or null until a setter runs.
 */
package com.elvoro.view.lib.image2;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable {

    /**
     * A fixed id; changing it makes items serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1661100356366962153L;

    private File file;
    private int index;
    private int width;
    private int height;

    private String name;

    /**
     * Index-only items have a null file, and getFile returns null until setFile is called.
     */
    public ImageItem(int index) {
        this.index = index;
    }

    public ImageItem(File file) {
        this.file = file;
    }

    public ImageItem(File file, int width, int height) {
        this.file = file;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setName(String name) {
        this.name = name;
    }

    public File getFile() {
        return file;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getIndex() {
        return index;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

}
