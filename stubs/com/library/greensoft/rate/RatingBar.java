package com.library.greensoft.rate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Stand-in for the greensoft rating-bar library's RatingBar, which is not served here. It is the
 * platform star bar (AppCompat), with the same getRating and change listener.
 */
public class RatingBar extends AppCompatRatingBar {
	public RatingBar(Context context) {
		super(context);
	}

	public RatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
