/*
 * Custom view that strokes a closed four-sided outline, opaque red, 8 pixels wide and antialiased,
 * through the corner points of a CropInfo. setCropInfo stores the info and requests a redraw, and
 * onDraw reads the corners again on every pass, so changes made to the same CropInfo show after
 * the next invalidate.
 */
package com.elvoro.view.lib.fragment.sample;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 绘制裁剪边框的视图
 * 
 */
public class ImageCropView extends View {
	private Path path;
	private Paint paint;
	private int[] topLeft, topRight, bottomRight, bottomLeft;
	private CropInfo cropInfo;
	private int viewWidth, viewHeight; // 控件尺寸
	private int cropWidth, cropHeight; // 裁剪图像尺寸

	public ImageCropView(Context context) {
		super(context);
		path = new Path();
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFFF0000);
		paint.setStrokeWidth(8);
		this.paint.setAntiAlias(true);
	}

	public ImageCropView(Context context, AttributeSet attrs) {
		super(context, attrs);
		path = new Path();
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFFF0000);
		paint.setStrokeWidth(8);
		this.paint.setAntiAlias(true);
	}

	/**
	 * Each corner array is read as x at index 0 and y at index 1, so each needs at least two
	 * elements.
	 */
	private void updatePoints() {
		cropWidth = cropInfo.getWidth();
		cropHeight = cropInfo.getHeight();
		topLeft = cropInfo.getTopLeft();
		topRight = cropInfo.getTopRight();
		bottomLeft = cropInfo.getBottomLeft();
		bottomRight = cropInfo.getBottomRight();

	}

	public void setCropInfo(CropInfo cropInfo) {
		this.cropInfo = cropInfo;
		invalidate();
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		// Until a CropInfo is set, nothing is drawn.
		if (cropInfo != null) {
			updatePoints();
			path.reset();
			path.moveTo(topLeft[0], topLeft[1]);
			path.lineTo(topRight[0], topRight[1]);
			path.lineTo(bottomRight[0], bottomRight[1]);
			path.lineTo(bottomLeft[0], bottomLeft[1]);
			path.lineTo(topLeft[0], topLeft[1]);
			canvas.drawPath(path, paint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size from each spec is taken as it is whatever the mode, so wrap_content fills all
		// the space the parent offers.
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(viewWidth, viewHeight);
	}
}
