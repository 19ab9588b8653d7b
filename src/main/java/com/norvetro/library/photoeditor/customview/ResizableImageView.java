/*
 * Image view that sizes itself from its drawable's aspect ratio across a width reduced by two
 * offsets, and that can clip its drawing to a rounded rectangle. Each setter stores its value,
 * calls invalidate and returns this, so calls can be chained.
 */
package com.norvetro.library.photoeditor.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 缩放图片
 */

public class ResizableImageView extends AppCompatImageView {

	public ResizableImageView(Context context) {
		super(context);
	}

	public ResizableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public int startOffset;
	public int endOffset;

	public ResizableImageView setEndOffset(int endOffset) {
		this.endOffset = endOffset;
		invalidate();
		return this;
	}

	public ResizableImageView setStartOffset(int startOffset) {
		this.startOffset = startOffset;
		invalidate();
		return this;
	}

	public int cornerRadiusX;
	public int cornerRadiusY;
	public final Path clipPath = new Path();
	public final RectF clipRect = new RectF();

	/**
	 * Rounds the corners the picture is drawn with (radii in pixels).
	 */
	public ResizableImageView setCornerRadiusX(int cornerRadiusX) {
		this.cornerRadiusX = cornerRadiusX;
		invalidate();
		return this;
	}

	public ResizableImageView setCornerRadiusY(int cornerRadiusY) {
		this.cornerRadiusY = cornerRadiusY;
		invalidate();
		return this;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// When both radii are zero or negative, the plain drawing path is used and no clip is
		// built.
		if (cornerRadiusX <= 0 && cornerRadiusY <= 0) {
			super.onDraw(canvas);
			return;
		}
		// The path and rect are reused fields rebuilt on each draw to match the current size, and
		// save and restore keep the clip from lasting past this draw.
		clipRect.set(0, 0, getWidth(), getHeight());
		clipPath.reset();
		clipPath.addRoundRect(clipRect, cornerRadiusX, cornerRadiusY, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();

		if (d != null) {
			// For example, a width spec of 1080 with offsets 40 and 40 gives 1000, and a 500x750
			// drawable then gives a height of 1500; the spec mode is not consulted.
			int width = View.MeasureSpec.getSize(widthMeasureSpec) - startOffset - endOffset;
			int intrinsicWidth = d.getIntrinsicWidth();
			// A drawable that reports a non-positive intrinsic width falls back to the normal
			// measure, which also avoids dividing by zero.
			if (intrinsicWidth > 0) {
				int height = width * d.getIntrinsicHeight() / intrinsicWidth;
				setMeasuredDimension(width, height);
				return;
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
