/*
 * Inflates the frames screen's layout under the app theme at xxhdpi and checks what the
 * CustomToolbar inside took from it. It checks the title text, the colours of the title and the
 * text action, and the title size. It also checks which of the back, icon action and text action
 * views are visible, and the action icon resource.
 */
package com.norvetro.library.photoeditor.customview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import com.weldefen.photoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class CustomToolbarTest {

    /* The frames screen's layout sets the toolbar's attributes; the toolbar shows them. */
    @Test
    public void showsTheAttributesOfItsLayout() {
        // The application context alone carries no AppTheme, so it is wrapped to let the layout's
        // theme attributes resolve; the screen is inflated with no parent.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View screen = LayoutInflater.from(context).inflate(R.layout.activity_frame_load_more, (ViewGroup) null);
        CustomToolbar toolbar = screen.findViewById(R.id.toolbar);

        assertEquals("Frames", toolbar.titleView.getText().toString());
        assertEquals(context.getColor(R.color.colorTextToolbar), toolbar.titleView.getCurrentTextColor());
        assertEquals(Color.BLACK, toolbar.tvActionView.getCurrentTextColor());
        // xxhdpi has density 3 and the default font scale is 1, so 18sp is 54 px. The 0.5 delta
        // absorbs rounding of the text size.
        float px18sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
        assertEquals(Math.round(px18sp), toolbar.titleView.getTextSize(), 0.5f);
        assertEquals(View.VISIBLE, toolbar.backView.getVisibility());
        assertEquals(View.VISIBLE, toolbar.actionView.getVisibility());
        assertEquals(View.GONE, toolbar.tvActionView.getVisibility());
        assertEquals(R.drawable.ic_frames_more, toolbar.actionIconRes);
    }

}
