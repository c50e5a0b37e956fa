/*
 * ImageView that clips each draw to a circle. onDraw rebuilds the circle from the current size,
 * clips the canvas, lets ImageView draw and then restores the canvas.
 */
package com.seltevia.wowtour.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose content is clipped to the largest circle centred in the view, for avatars.
 */
public class CircleImageView extends ImageView {

	/**
	 * Reused across draws and reset each time, so no new path is allocated per frame.
	 */
	private final Path clipPath = new Path();

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Clipping the canvas covers a drawable set through any setter.
		float width = getWidth();
		float height = getHeight();
		clipPath.reset();
		// The radius is half the shorter side, so a 200 by 100 view gets a circle of radius 50
		// centred at (100, 50) and leaves the side strips empty.
		clipPath.addCircle(width / 2, height / 2, Math.min(width, height) / 2, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		// Restoring undoes the clip so drawing that follows onDraw, such as scrollbars, is not cut
		// to the circle.
		canvas.restore();
	}
}
