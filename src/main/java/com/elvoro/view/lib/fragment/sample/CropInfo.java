/*
 * Holds one crop rectangle (x, y, width, height), four path, key and format strings, and four int
 * arrays, all open to callers through public fields or getters and setters. The corner getters
 * build a new {x, y} array from the current rectangle fields on every call. Changing cropX or
 * cropWidth therefore shows up in the next corner read with no extra update step.
 */
package com.elvoro.view.lib.fragment.sample;

public class CropInfo {
	private String sourcePath;
	private String outputPath;
	private String cacheKey;
	private String format;
	/**
	 * Each array starts as {0, 0}. The getters return the array itself, so writing into a returned
	 * array changes this object. The setters store the caller's array reference without copying
	 * it, and they accept any length.
	 */
	public int[] bounds = new int[2];
	public int[] minSize = new int[2];
	public int[] maxSize = new int[2];
	public int[] padding = new int[2];

	public int cropX;
	public int cropY;
	public int cropWidth;
	public int cropHeight;

	public int getCropX() {
		return cropX;
	}

	public void setCropX(int cropX) {
		this.cropX = cropX;
	}

	public int getCropY() {
		return cropY;
	}

	public void setCropY(int cropY) {
		this.cropY = cropY;
	}

	public int getCropWidth() {
		return cropWidth;
	}

	public void setCropWidth(int cropWidth) {
		this.cropWidth = cropWidth;
	}

	public int getCropHeight() {
		return cropHeight;
	}

	public void setCropHeight(int cropHeight) {
		this.cropHeight = cropHeight;
	}

	public int[] getBounds() {
		return bounds;
	}

	public int[] getMinSize() {
		return minSize;
	}

	public int[] getMaxSize() {
		return maxSize;
	}

	public int[] getPadding() {
		return padding;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public String getOutputPath() {
		return outputPath;
	}

	public String getCacheKey() {
		return cacheKey;
	}

	public String getFormat() {
		return format;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public void setOutputPath(String outputPath) {
		this.outputPath = outputPath;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setBounds(int[] bounds) {
		this.bounds = bounds;
	}

	public void setMinSize(int[] minSize) {
		this.minSize = minSize;
	}

	public void setMaxSize(int[] maxSize) {
		this.maxSize = maxSize;
	}

	public void setPadding(int[] padding) {
		this.padding = padding;
	}

	/**
	 * These return the same fields as getCropWidth and getCropHeight.
	 */
	public int getWidth() {
		return cropWidth;
	}

	public int getHeight() {
		return cropHeight;
	}

	/**
	 * The corners of the crop rectangle as {x, y}.
	 */
	public int[] getTopLeft() {
		return new int[] { cropX, cropY };
	}

	/**
	 * Example: cropX 10, cropY 20, cropWidth 30, cropHeight 40 give top right {40, 20}, bottom
	 * left {10, 60} and bottom right {40, 60}.
	 */
	public int[] getTopRight() {
		return new int[] { cropX + cropWidth, cropY };
	}

	public int[] getBottomLeft() {
		return new int[] { cropX, cropY + cropHeight };
	}

	public int[] getBottomRight() {
		return new int[] { cropX + cropWidth, cropY + cropHeight };
	}
}
