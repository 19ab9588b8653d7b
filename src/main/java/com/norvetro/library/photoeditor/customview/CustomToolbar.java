/*
 * Builds a toolbar with a title, a back icon, an icon action and a text action by inflating
 * toolbar_custom_view into itself. Each constructor calls initAttributes, which reads the XML
 * attributes into the public fields, finds the four child views and then calls updateViews to push
 * every field onto them. Clicks on the children come back to this view's onClick, which routes
 * them by view id to the two listener interfaces that callers register. The setters keep a field
 * and its child view in step, so they can only be used after a constructor has inflated the
 * layout.
 */
package com.norvetro.library.photoeditor.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldefen.photoframe.R;

import unnamed.AppResourceIds;

public class CustomToolbar extends ConstraintLayout implements View.OnClickListener {
	/**
	 * Holds a drawable or color resource id, not a color value, because updateViews passes it to
	 * setBackgroundResource.
	 */
	public int backgroundColorRes;
	public int backIconRes;
	public int actionIconRes;
	public String title = "";
	public String tvActionText = "";
	public int titleColor;
	public int actionTextColor;
	/**
	 * Text sizes are kept in pixels and applied with COMPLEX_UNIT_PX, so the defaults 18 and 16
	 * below are raw pixels, not scaled units.
	 */
	public int titleTextSize;
	public int actionTextSize;
	public boolean showBack;
	public boolean showAction;
	public boolean showTvAction;

	public View rootView;
	public TextViewCustom titleView;
	public AppCompatImageView backView;
	public AppCompatImageView actionView;
	public TextViewCustom tvActionView;

	public Context context;
	public ToolbarActionListener actionListener;
	public TvActionListener tvActionListener;

	public CustomToolbar(Context context) {
		super(context);

		initAttributes(context, null);
	}

	public CustomToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);

	}

	public CustomToolbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);

	}

	public final void initAttributes(Context context, AttributeSet attrs) {
		this.context = context;
		// With no AttributeSet, as in the code-only constructor, nothing is read: the ints stay 0,
		// the booleans stay false and the strings keep their empty initial values.
		if (attrs != null) {
			TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
			// getString returns null when the attribute is absent, which replaces the empty
			// initial value.
			title = array.getString(R.styleable.CustomToolbar_title);
			tvActionText = array.getString(R.styleable.CustomToolbar_tv_action);

			backIconRes = array.getResourceId(R.styleable.CustomToolbar_ic_back, AppResourceIds.selector_ic_back);
			actionIconRes = array.getResourceId(R.styleable.CustomToolbar_ic_action, AppResourceIds.ic_done);

			titleTextSize = array.getDimensionPixelSize(R.styleable.CustomToolbar_text_size_title, 18);
			actionTextSize = array.getDimensionPixelSize(R.styleable.CustomToolbar_text_size_action, 16);

			backgroundColorRes = array.getResourceId(R.styleable.CustomToolbar_background_color, android.R.color.white);
			titleColor = array.getColor(R.styleable.CustomToolbar_text_color_title, Color.BLACK);
			actionTextColor = array.getColor(R.styleable.CustomToolbar_text_color_action, Color.BLACK);

			showBack = array.getBoolean(R.styleable.CustomToolbar_show_back, true);
			showAction = array.getBoolean(R.styleable.CustomToolbar_show_action, true);
			showTvAction = array.getBoolean(R.styleable.CustomToolbar_show_tv_action, false);

			array.recycle();
		}
		// Because the layout is attached to this view, the returned rootView is this toolbar
		// itself, so the background set in updateViews lands on the toolbar.
		rootView = LayoutInflater.from(context).inflate(R.layout.toolbar_custom_view, this, true);
		titleView = rootView.findViewById(R.id.tv_title);
		backView = rootView.findViewById(R.id.image_back);
		actionView = rootView.findViewById(R.id.image_action);
		tvActionView = rootView.findViewById(R.id.tvc_action);
		// This must come after the findViewById calls above, because updateViews uses all four
		// child views.
		updateViews();
	}

	/* Update values to views. */
	public final void updateViews() {
		titleView.setText(title);
		tvActionView.setText(tvActionText);
		backView.setImageResource(backIconRes);
		actionView.setImageResource(actionIconRes);
		titleView.setTextColor(titleColor);
		tvActionView.setTextColor(actionTextColor);
		rootView.setBackgroundResource(backgroundColorRes);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
		tvActionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, actionTextSize);

		backView.setOnClickListener(this);
		actionView.setOnClickListener(this);
		tvActionView.setOnClickListener(this);

		setShowBack(showBack);
		setShowAction(showAction);
		setShowTvAction(showTvAction);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.image_back) {
			// The press animation plays even when no listener is registered, while the text action
			// gets no animation at all.
			backView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.click_img_animation));
			if (actionListener == null) return;
			actionListener.onBackClick();
		} else if (id == R.id.image_action) {
			actionView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.click_img_animation));
			if (actionListener == null) return;
			actionListener.onActionClick();
		} else if (id == R.id.tvc_action) {
			if (tvActionListener == null) return;
			tvActionListener.onTvActionClick();
		}

	}

	public void setOnActionToolbar(ToolbarActionListener actionListener) {
		this.actionListener = actionListener;
	}

	public void setOnTvActionToolbar(TvActionListener tvActionListener) {
		this.tvActionListener = tvActionListener;
	}

	/**
	 * GONE rather than INVISIBLE, so a hidden view gives up its space in the constraint layout.
	 */
	public void setShowAction(boolean show) {
		showAction = show;
		actionView.setVisibility(show ? VISIBLE : GONE);
	}

	public void setShowBack(boolean show) {
		showBack = show;
		backView.setVisibility(show ? VISIBLE : GONE);
	}

	public void setShowTvAction(boolean show) {
		showTvAction = show;
		tvActionView.setVisibility(show ? VISIBLE : GONE);
	}

	public void setTitle(String title) {
		this.title = title;
		titleView.setText(this.title);
	}

	public void setTvAction(String tvActionText) {
		this.tvActionText = tvActionText;
		tvActionView.setText(this.tvActionText);
	}

	public interface ToolbarActionListener {
		void onBackClick();

		void onActionClick();
	}

	public interface TvActionListener {
		void onTvActionClick();
	}

	/**
	 * Relies on the context field stored by initAttributes.
	 */
	public void setTitle(int resId) {
		title = context.getString(resId);
		titleView.setText(title);
	}
}
