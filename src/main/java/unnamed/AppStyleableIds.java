package unnamed;

import com.weldefen.photoframe.R;

/**
 * Styleable arrays and indices of the app's custom views, under the names the views use.
 */
public final class AppStyleableIds {
    public static final int[] CustomToolbar = R.styleable.CustomToolbar;
    public static final int CustomToolbar_title = R.styleable.CustomToolbar_title;
    public static final int CustomToolbar_tv_action = R.styleable.CustomToolbar_tv_action;
    public static final int CustomToolbar_ic_back = R.styleable.CustomToolbar_ic_back;
    public static final int CustomToolbar_ic_action = R.styleable.CustomToolbar_ic_action;
    public static final int CustomToolbar_text_size_title = R.styleable.CustomToolbar_text_size_title;
    public static final int CustomToolbar_text_size_action = R.styleable.CustomToolbar_text_size_action;
    public static final int CustomToolbar_background_color = R.styleable.CustomToolbar_background_color;
    public static final int CustomToolbar_text_color_title = R.styleable.CustomToolbar_text_color_title;
    public static final int CustomToolbar_text_color_action = R.styleable.CustomToolbar_text_color_action;
    public static final int CustomToolbar_show_back = R.styleable.CustomToolbar_show_back;
    public static final int CustomToolbar_show_action = R.styleable.CustomToolbar_show_action;
    public static final int CustomToolbar_show_tv_action = R.styleable.CustomToolbar_show_tv_action;
    public static final int[] TextViewCustom = R.styleable.TextViewCustom;
    public static final int TextViewCustom_style = R.styleable.TextViewCustom_style;

    private AppStyleableIds() {
    }
}
