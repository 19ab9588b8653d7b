/*
 * Stand-in for the Play-services ads banner view (com.google.android.gms.ads.AdView), whose SDK is
 * not served here. It is an empty frame: no ad ever loads, so it shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
