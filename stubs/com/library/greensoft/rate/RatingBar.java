/*
 * Stand-in for the greensoft rating-bar library's RatingBar, which is not served here. It is the
 * platform star bar (AppCompat), with the same getRating and change listener.
 */
package com.library.greensoft.rate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

public class RatingBar extends AppCompatRatingBar {
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
