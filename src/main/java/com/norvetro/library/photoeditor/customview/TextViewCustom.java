/*
 * Text view that picks one of the FontUtils typefaces from its style attribute. It then sets
 * left-to-right text direction and subpixel rendering, and start alignment unless the view is
 * centered.
 */
package com.norvetro.library.photoeditor.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.weldefen.photoframe.R;

import unnamed.FontUtils;

public class TextViewCustom extends AppCompatTextView {

	public TextViewCustom(Context context) {
		super(context);
		applyAttributes(context, null);
	}

	public TextViewCustom(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context, attrs);
	}

	public TextViewCustom(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(context, attrs);
	}

	public final void applyAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextViewCustom);
			// Style 1 selects bold, 2 selects medium, and 0 or any other value selects regular; a
			// null typeface leaves the inherited one in place.
			int style = array.getInteger(R.styleable.TextViewCustom_style, 0);
			Typeface typeface;
			switch (style) {
				case 1:
					typeface = FontUtils.getBoldTypeface(context);
					break;
				case 2:
					typeface = FontUtils.getMediumTypeface(context);
					break;
				default:
					typeface = FontUtils.getRegularTypeface(context);
					break;
			}
			if (typeface != null) setTypeface(typeface);
			array.recycle();
		}
		setTextDirection(TEXT_DIRECTION_LTR);
		// Only an exact Gravity.CENTER is exempt, so combined values such as CENTER_HORIZONTAL
		// with TOP still get view-start alignment.
		if (getGravity() != (Gravity.CENTER)) {
			setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
		}
		// OR-ing keeps the flags that are already set.
		setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

}
