/*
 * Frame layout that measures like SquareLayoutFrame: its height spec is 1.5 times its width, and
 * the height spec it is given is ignored.
 */
package com.norvetro.library.photoeditor.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareLayoutFrameTwo extends FrameLayout {

	public SquareLayoutFrameTwo(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A width of 600 gives a height spec of 900 in the width's mode, and the int cast drops
		// any fraction.
		double d = MeasureSpec.getSize(widthMeasureSpec);
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (d * 1.5), MeasureSpec.getMode(widthMeasureSpec)));

	}

	public SquareLayoutFrameTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayoutFrameTwo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SquareLayoutFrameTwo(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

}
