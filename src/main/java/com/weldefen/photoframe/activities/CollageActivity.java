/*
 * Runs a collage editor screen. It reads photo URIs from the launching intent, loads them as
 * bitmaps and lays them out in a TemplateView sized to fit the screen. It then shows one editing
 * panel at a time (templates, spacing, background, frames, stickers, common options) inside a
 * shared sub-function container. Many views and both photo lists sit in static fields, so they are
 * shared across instances; clearPanels and onDestroy reset them. Each panel toggle calls
 * clearPanels first, which empties the container and nulls every panel reference, so a non-null
 * reference means that panel is open. Per-photo tools (filter, rotate, flip, contrast, blur,
 * blend, sharpen, reset) act on the photo selected in TemplateView, and a backup copy list
 * supports reset; text and replacement photos return through onActivityResult or an EventBus
 * string event.
 */
package com.weldefen.photoframe.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.application.MyApplication;
import com.weldefen.photoframe.collage.customview.CollageBackgroundView;
import com.weldefen.photoframe.collage.customview.CommonBarView;
import com.weldefen.photoframe.collage.customview.GradientBarView;
import com.weldefen.photoframe.collage.customview.HorizontalListView;
import com.weldefen.photoframe.collage.customview.LibCollageFilterBarView;
import com.weldefen.photoframe.collage.customview.LibCollageViewSelectorFilter;
import com.weldefen.photoframe.collage.customview.LibMaskImageViewTouch;
import com.weldefen.photoframe.collage.customview.TemplateView;
import com.weldefen.photoframe.collage.customview.ViewShadowBar;
import com.weldefen.photoframe.collage.customview.ViewTemplateAdjust;
import com.weldefen.photoframe.collage.customview.ViewTemplateBg;
import com.weldefen.photoframe.collage.customview.ViewTemplateBottomBar;
import com.weldefen.photoframe.collage.customview.ViewTemplateFrame;
import com.weldefen.photoframe.collage.customview.ViewTemplateHorizonList;
import com.norvetro.library.photoeditor.Constant;
import com.norvetro.library.photoeditor.collage.FrameBorderRes;
import com.norvetro.library.photoeditor.collage.ImageRes;
import com.norvetro.library.photoeditor.collage.Res;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BitmapLoader;
import unnamed.CollageStyleRes;
import unnamed.ColorRes;
import unnamed.DialogUtils;
import unnamed.DrawableRes;
import unnamed.ImageBackground;
import unnamed.OnStickerListener;
import unnamed.ScreenUtils;
import unnamed.StickerAdapter;
import unnamed.TemplateManager;
import unnamed.TemplateRes;

/**
 * Serves as listener for filter-bar show and hide, common-bar clicks, template changes and its own
 * click events; bindViews registers it on the photo-tool buttons, the main frame, the swap button
 * and the change-photo button.
 */
public class CollageActivity extends FragmentActivityTemplate implements TemplateView.FilterBarListener, CommonBarView.OnCommonClickedListener, ViewTemplateHorizonList.TemplateChangedListener, View.OnClickListener {

    public int screenWidth;
    /**
     * Last frame picked in the frame panel. onResume reapplies it, and setScale reapplies it at
     * the new size; the constructor resets it so a new instance does not inherit a frame.
     */
    public static FrameBorderRes frameRes;
    /**
     * Pixel height of the template view, set in onCreate and setScale together with templateWidth
     * and passed with it to every setCollageStyle call.
     */
    public int templateHeight = 0;
    /**
     * Single container that holds whichever panel is open; clearPanels removes all of its children
     * before another panel is added.
     */
    public static RelativeLayout subFunctionLayout;
    /**
     * Height-to-width ratio of the template area. onCommonClicked cycles it through 1.0, 4/3 and
     * 0.75, and setScale turns it into pixel sizes.
     */
    public float scale = 1.0f;
    /**
     * Supplies the template list; bindViews creates it for more than one photo, LoadResultListener
     * creates it for a single photo using that photo's size, and applyTemplate creates it if still
     * missing.
     */
    public TemplateManager templateAdapter;
    /**
     * Length in milliseconds of the slide-in animation used by every panel.
     */
    public int animDuration = 300;
    /**
     * Used both as the bottom margin of the sub-function container and as the height of the frame,
     * template and filter panels, always converted with dip2px.
     */
    public int bottomMarginDp = 70;
    /**
     * Non-null exactly while the spacing panel is open; toggleAdjustPanel reads it as the open
     * flag and clearPanels nulls it.
     */
    public static ViewTemplateAdjust adjustView;
    public static ViewTemplateBg bgView = null;
    public static ViewTemplateFrame frameView = null;
    /**
     * Largest pixel height the template may take: the screen height in dp minus 175, converted to
     * pixels in onCreate.
     */
    public int availableHeight;
    public static ViewTemplateBottomBar bottomBar;
    public static ViewTemplateHorizonList templateHorizonList;
    public static CommonBarView commonBar = null;
    public static CollageBackgroundView backgroundView;
    public static TemplateView templateView;
    public static LibCollageFilterBarView filterBar = null;
    public static GradientBarView gradientBar = null;
    /**
     * Created during construction, which happens on the main thread, so runnables posted to it run
     * on the main thread.
     */
    public Handler handler = new Handler();
    public static CollageStyleRes collageStyleRes;
    public int templateWidth;
    public SeekBar shadowSeekBar;
    /**
     * Last shadow slider value, 0 to 25; a freshly built shadow slider starts from it, so the
     * user's setting survives reopening.
     */
    public int shadowValue = 10;
    public static FrameLayout seekBarLayout;
    public static ViewShadowBar shadowBar;
    /**
     * Reapplied to the template view after every template change, because a new collage style is
     * set without it.
     */
    public boolean shadowEnabled = false;
    public CustomToolbar toolbar;
    /**
     * Passed as the non-zero first argument of getTemplateSize, which picks the larger size of
     * each pair.
     */
    public int defaultCanvasSize = 960;
    public Bitmap snapshot = null;
    public FrameLayout mainFrame;
    public TextView messageView;
    public List<Uri> photoUris;
    /**
     * Current bitmap of each collage slot. Reset and photo replacement find the selected slot by
     * reference equality with getSelBitmap, not by index.
     */
    public static List<Bitmap> originalBitmaps;
    /**
     * Mutable copies made once at load time, index-aligned with originalBitmaps; the reset tool
     * copies an entry back into originalBitmaps.
     */
    public static List<Bitmap> backupBitmaps;
    public boolean changed;
    public LinearLayout changePhotoButton;
    public TextView dismissTab;
    public TextView resetTab;
    public TextView filterTab;
    public TextView rotateTab;
    public TextView flipTab;
    public TextView contrastTab;
    public TextView blendTab;
    public TextView blurTab;
    public TextView sharpenTab;
    public LinearLayout dismissButton;
    public LinearLayout resetButton;
    public LinearLayout filterButton;
    public LinearLayout rotateButton;
    public LinearLayout flipButton;
    public LinearLayout contrastButton;
    public LinearLayout blendButton;
    public LinearLayout blurButton;
    public LinearLayout sharpenButton;
    public static RelativeLayout blendLayout;
    public static HorizontalListView blendList;
    public static RelativeLayout contrastLayout;
    public static RelativeLayout sharpnessLayout;
    public static RelativeLayout blurLayout;
    public static RelativeLayout stickerLayout;
    public RecyclerView stickerRecycler;
    public static HorizontalScrollView subFunctionsScroll;
    public static boolean blendChanged;
    public static boolean colorFlag;
    /**
     * True while one of the photo-tool subpanels is showing; hideFilterPanels sets it back to
     * false.
     */
    public static boolean filterActive;
    public LinearLayout swipButton;
    public static RelativeLayout swipLayout;
    public SeekBar blurSeekBar;
    /**
     * Number of share actions started; once it is above zero, the back action skips the
     * confirmation dialog.
     */
    public int shareCount;
    public static Bitmap cachedBitmap;
    /**
     * When true at onResume, the background panel is rebuilt and the flag cleared; every activity
     * result also clears it.
     */
    public boolean refreshBackground;
    /**
     * Drawable ids shown in the blend list, in list order. Position 0 is treated as "no blend" by
     * the click listener, which applies a blank drawable instead of this icon.
     */
    public static final Integer[] blendIcons = {R.drawable.gradient1,
            R.drawable.i_mask_bokeh_1, R.drawable.i_mask_bokeh_2,
            R.drawable.i_mask_bokeh_3, R.drawable.i_mask_bokeh_4,
            R.drawable.i_mask_bokeh_5, R.drawable.i_mask_bokeh_6,
            R.drawable.i_mask_bokeh_7, R.drawable.i_mask_bokeh_8,
            R.drawable.i_mask_bokeh_9, R.drawable.i_mask_bokeh_10,
            R.drawable.i_mask_bokeh_12, R.drawable.i_mask_bokeh_13,
            R.drawable.i_mask_bokeh_14, R.drawable.i_mask_bokeh_15,
            R.drawable.i_mask_bokeh_16, R.drawable.i_mask_bokeh_17,
            R.drawable.i_mask_bokeh_18, R.drawable.i_mask_bokeh_19,
            R.drawable.i_mask_bokeh_20, R.drawable.i_mask_bokeh_21,
            R.drawable.i_mask_bokeh_22, R.drawable.i_mask_bokeh_23,
            R.drawable.i_mask_bokeh_24, R.drawable.i_mask_bokeh_25,
            R.drawable.i_mask_bokeh_26, R.drawable.i_mask_bokeh_27,
            R.drawable.i_mask_bokeh_28, R.drawable.i_mask_bokeh_29,
            R.drawable.i_mask_bokeh_30, R.drawable.i_mask_bokeh_31,
            R.drawable.i_mask_artistic_1, R.drawable.i_mask_artistic_2,
            R.drawable.i_mask_artistic_3, R.drawable.i_mask_artistic_4,
            R.drawable.i_mask_artistic_5, R.drawable.i_mask_artistic_6,
            R.drawable.i_mask_artistic_7, R.drawable.i_mask_artistic_8,
            R.drawable.i_mask_artistic_9, R.drawable.i_mask_artistic_10,
            R.drawable.i_mask_artistic_11, R.drawable.i_mask_artistic_12,
            R.drawable.i_mask_artistic_13, R.drawable.i_mask_artistic_14,
            R.drawable.i_mask_artistic_15, R.drawable.i_mask_artistic_16,
            R.drawable.i_mask_artistic_17, R.drawable.i_mask_lights_1,
            R.drawable.i_mask_lights_3, R.drawable.i_mask_lights_4,
            R.drawable.i_mask_lights_5, R.drawable.i_mask_lights_6,
            R.drawable.i_mask_lights_7, R.drawable.i_mask_lights_8,
            R.drawable.i_mask_lights_9, R.drawable.i_mask_lights_10,
            R.drawable.i_mask_lights_11, R.drawable.i_mask_lights_12,
            R.drawable.i_mask_lights_13, R.drawable.i_mask_lights_14,
            R.drawable.i_mask_lights_15, R.drawable.i_mask_lights_16,
            R.drawable.i_mask_lights_17, R.drawable.i_mask_lights_18,
            R.drawable.i_mask_lights_20, R.drawable.i_mask_lights_21,
            R.drawable.i_mask_lights_22, R.drawable.i_mask_lights_23,
            R.drawable.i_mask_lights_24, R.drawable.i_mask_lights_25,
            R.drawable.i_mask_lights_27, R.drawable.i_mask_lights_28,
            R.drawable.i_mask_lights_29, R.drawable.i_mask_lights_30,
            R.drawable.i_mask_lights_31, R.drawable.i_mask_lights_32,
            R.drawable.i_mask_lights_33, R.drawable.i_mask_lights_34,
            R.drawable.i_mask_lights_35, R.drawable.i_mask_lights_36,
            R.drawable.i_mask_lights_37, R.drawable.i_mask_lights_38
    };

    static {
        Integer[] overlayIcons = {R.drawable.gradient1, R.drawable.overlay_01,
                R.drawable.overlay_02, R.drawable.overlay_03,
                R.drawable.overlay_04, R.drawable.overlay_05,
                R.drawable.overlay_06, R.drawable.overlay_07,
                R.drawable.overlay_08, R.drawable.overlay_09,
                R.drawable.overlay_10, R.drawable.overlay_11,
                R.drawable.overlay_12, R.drawable.overlay_13,
                R.drawable.overlay_14, R.drawable.overlay_15,
                R.drawable.overlay_16, R.drawable.overlay_17,
                R.drawable.overlay_18, R.drawable.overlay_19,
                R.drawable.overlay_20, R.drawable.overlay_21,
                R.drawable.overlay_22, R.drawable.overlay_23,
                R.drawable.overlay_24, R.drawable.overlay_26,
                R.drawable.overlay_27, R.drawable.overlay_28};
    }

    /**
     * Feeds blendList with one row per blendIcons entry; rows are identified only by position, so
     * getItem has nothing to return.
     */
    public BaseAdapter blendAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return blendIcons.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row, sets the icon for that position and attaches a
            // listener holding the same position.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.blend_item, null);
            ((ImageView) v.findViewById(R.id.imageView_filter)).setImageResource(blendIcons[position]);
            v.setOnClickListener(new BlendItemClickListener(position));
            return v;
        }

        // Keeps the row's position so a click can map back to the matching entry of blendIcons.
        public class BlendItemClickListener implements View.OnClickListener {
            public final int blendIndex;

            public BlendItemClickListener(int index) {
                blendIndex = index;
            }

            @Override
            public void onClick(View v) {
                // Marks that a blend has been chosen before the template view is updated.
                blendChanged = true;
                // Position 0 sends the blank drawable, which clears the blend; any other position
                // sends its icon id as the blend resource, e.g. position 1 applies the first bokeh
                // mask.
                if (blendIndex == 0) {
                    templateView.applyFilterByIndex(R.drawable.blank);
                } else {
                    templateView.applyFilterByIndex(blendIcons[blendIndex]);
                }
            }
        }
    };

    /**
     * frameRes is static, so it is cleared here; otherwise onResume of a new instance would
     * reapply a frame from an earlier collage.
     */
    public CollageActivity() {
        frameRes = null;
    }

    /**
     * Works as a toggle. When the spacing panel is open, one call closes all panels and unmarks
     * the Space item. Otherwise it clears the other panels, builds a new ViewTemplateAdjust, seeds
     * its sliders from the template view's current values and slides it in. Any exception in the
     * setup is logged, so the panel may be left partly built.
     */
    public void toggleAdjustPanel() {
        if (adjustView != null) {
            clearPanels();
            bottomBar.setInSelectorStart(ViewTemplateBottomBar.TemplateBottomItem.Space, false);
            return;
        }

        clearPanels();
        bottomBar.setInSelectorStart(ViewTemplateBottomBar.TemplateBottomItem.Space, true);
        adjustView = new ViewTemplateAdjust(this);
        try {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adjustView.getLayoutParams();
            // The 90 dp height is also the starting y offset of the slide, so the panel begins
            // fully below its final place.
            int heightOffset = ScreenUtils.dip2px(this, 90.0f);
            if (params == null) {
                // -1 is MATCH_PARENT, giving a full-width panel of the fixed height.
                params = new RelativeLayout.LayoutParams(-1, heightOffset);
            }

            adjustView.setLayoutParams(params);
            TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, heightOffset, 0.0f);
            anim.setDuration(animDuration);
            subFunctionLayout.addView(adjustView);

            // The cast requires the sub-function container to sit in a RelativeLayout; the margin
            // is set on its existing params object.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.dip2px(this, bottomMarginDp);

            // Outer and inner widths are shown halved, because AdjustChangeListener doubles the
            // slider value before passing it back. For example, a width of 20 shows as 10, and
            // moving the slider to 12 sends 24.
            adjustView.setOuterValue((int) templateView.getOuterWidth() / 2);
            adjustView.setInnerValue((int) templateView.getInnerWidth() / 2);
            // The view holds the radius in pixels; the slider works in dp, and
            // AdjustChangeListener converts back with dip2px.
            adjustView.setCornerValue(ScreenUtils.px2dip(this, templateView.getRadius()));
            // The rotation slider is offset by 15, so slider 15 means 0 degrees;
            // AdjustChangeListener subtracts the same 15.
            adjustView.setRotationValue(templateView.getRotaitonDegree() + 15);
            // The listener is assigned only after the four slider values above have been seeded.
            adjustView.onAdjustChangedListener = new AdjustChangeListener();

            adjustView.startAnimation(anim);
        } catch (Exception e1) {
            Log.e("Erorrr..8888888", e1.toString());
        }
    }

    /**
     * Returns null, so hideUnusedBottomItems leaves every bottom-bar item visible.
     */
    public List<ViewTemplateBottomBar.TemplateBottomItem> getUnshownBottomItems() {
        return null;
    }

    /**
     * Sends each bottom-bar item to its panel and also receives sticker picks from the
     * StickerAdapter that it registers itself on.
     */
    public class BottomBarItemListener implements ViewTemplateBottomBar.OnBottomItemClickListener, OnStickerListener {
        @Override
        public void onItemClicked(ViewTemplateBottomBar.TemplateBottomItem bottomItem) {
            // The swap hint is hidden on any bottom-bar click.
            messageView.setVisibility(View.GONE);
            if (bottomItem == ViewTemplateBottomBar.TemplateBottomItem.Template) {
                // The sticker strip is a separate layout that clearPanels does not touch, so each
                // branch that opens another panel hides it explicitly.
                stickerLayout.setVisibility(View.GONE);
                toggleTemplatePanel();
            } else if (bottomItem == ViewTemplateBottomBar.TemplateBottomItem.Space) {
                stickerLayout.setVisibility(View.GONE);
                toggleAdjustPanel();
            } else if (bottomItem == ViewTemplateBottomBar.TemplateBottomItem.Background) {
                // The background panel is rebuilt on every press instead of toggled;
                // showBackgroundPanel hides the sticker strip itself.
                showBackgroundPanel();
            } else if (bottomItem == ViewTemplateBottomBar.TemplateBottomItem.Text) {
                clearPanels();
                stickerLayout.setVisibility(View.GONE);
                // Text stays disabled until onActivityResult runs, which re-enables it for any
                // result, so only one text screen can be opened at a time.
                bottomBar.setEnabledView(ViewTemplateBottomBar.TemplateBottomItem.Text, false);
                Intent textIntent = new Intent(CollageActivity.this, TextActivity.class);
                // Request code 311 is the value onActivityResult checks to read the text image
                // path.
                startActivityForResult(textIntent, 311);
            } else if (bottomItem == ViewTemplateBottomBar.TemplateBottomItem.Frame) {
                stickerLayout.setVisibility(View.GONE);
                toggleFramePanel();
            } else if (bottomItem == ViewTemplateBottomBar.TemplateBottomItem.Sticker) {
                clearPanels();
                // Sticker works as a toggle on the strip's visibility. Each opening builds a new
                // layout manager and adapter and replays the slide-up animation.
                if (stickerLayout.isShown()) {
                    stickerLayout.setVisibility(View.GONE);
                } else {
                    stickerLayout.setVisibility(View.VISIBLE);
                    bottomBar.setInSelectorStart(ViewTemplateBottomBar.TemplateBottomItem.Sticker, true);
                    stickerRecycler.setHasFixedSize(true);
                    stickerRecycler.setLayoutManager(new LinearLayoutManager(CollageActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    StickerAdapter stickerAdapter = new StickerAdapter(CollageActivity.this);
                    stickerRecycler.setAdapter(stickerAdapter);
                    stickerLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.bottom_to_up_anim));
                    // Stickers are loaded first, then this listener is registered, so picks reach
                    // onStickerSelected.
                    stickerAdapter.loadStickers();
                    stickerAdapter.setOnStickerListener(this);
                }
            } else if (bottomItem == ViewTemplateBottomBar.TemplateBottomItem.Fashion) {
                stickerLayout.setVisibility(View.GONE);
                // Fashion opens or closes the common options bar.
                toggleCommonBar();
            }
        }

        @Override
        public void onStickerSelected(int iconPos) {
            // iconPos indexes Constant.stickerIds; the resource is decoded at full size and handed
            // to the template view as a sticker.
            Bitmap sticker = BitmapFactory.decodeResource(getResources(), Constant.stickerIds[iconPos]);
            templateView.addSticker(sticker);
        }
    }

    /**
     * A second call closes the common bar. clearPanels nulls commonBar, so the inner null check
     * always passes and each opening creates a new CommonBarView with this activity as its click
     * listener.
     */
    public final void toggleCommonBar() {
        if (commonBar != null) {
            clearPanels();
            commonBar = null;
            return;
        }

        clearPanels();
        if (commonBar == null) {
            commonBar = new CommonBarView(this);
            commonBar.setOnCommonClickedListener(this);
        }

        // Falls back to full width and wrap-content height when the new bar has no params yet.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commonBar.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        // The bar is added and animated only if it is not already a child of the container.
        if (subFunctionLayout.indexOfChild(commonBar) < 0) {
            // Slides in from 80 dp below its resting place.
            TranslateAnimation ta = new TranslateAnimation(0.0f, 0.0f, ScreenUtils.dip2px(this, 80.0f), 0.0f);
            ta.setDuration(animDuration);
            subFunctionLayout.addView(commonBar, params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.dip2px(this, bottomMarginDp);
            commonBar.startAnimation(ta);
        }

        bottomBar.setInSelectorStart(ViewTemplateBottomBar.TemplateBottomItem.Fashion, true);
    }

    /**
     * Adds a gradient background bar only if none exists. It does not call clearPanels, so the bar
     * is stacked on whatever the container already holds, such as the common bar. Exceptions are
     * logged.
     */
    public void showGradientBar() {
        try {
            if (gradientBar == null) {
                gradientBar = new GradientBarView(this, null);
                gradientBar.setOnGradientBgChangedListener(new GradientBarView.OnGradientBgChangedListener() {

                    @Override
                    public void onGradientBgChanged(Res res) {
                        templateView.hidePopup();
                        // The cast assumes the bar delivers only DrawableRes items; their gradient
                        // becomes the template background.
                        DrawableRes bgDrawable = (DrawableRes) res;
                        templateView.setViewGradientBackground(bgDrawable.getGradientDrawable());
                    }

                    @Override
                    public void onGradientBarClose() {
                        // On close the bar is removed and the field nulled, so the next request
                        // builds a new bar.
                        if (gradientBar != null) {
                            RelativeLayout.LayoutParams bLayoutParams = (RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams();
                            bLayoutParams.bottomMargin = ScreenUtils.dip2px(CollageActivity.this, bottomMarginDp);
                            subFunctionLayout.removeView(gradientBar);
                            subFunctionLayout.removeView(gradientBar);
                            gradientBar = null;
                        }
                    }
                });

                subFunctionLayout.addView(gradientBar);
            }
        } catch (Exception e) {
            Log.e("CollageActivity", e.getMessage());
        }
    }

    /**
     * Leaves photo-tool mode. It unselects all tabs, clicks the filter confirm view while a filter
     * bar exists, hides every tool subpanel, restores the bottom bar and disables long click on
     * the selected photo. It then releases the filter bar and finally runs clearPanels.
     */
    public final void hideFilterPanels() {
        deselectAllTabs();
        if (TemplateView.filterBarView != null) {
            // The confirm click is made here, before the filter bar is released further down.
            LibCollageViewSelectorFilter.confirmView.performClick();
        }
        filterActive = false;
        blendLayout.setVisibility(View.GONE);
        contrastLayout.setVisibility(View.GONE);
        blurLayout.setVisibility(View.GONE);
        sharpnessLayout.setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);
        subFunctionsScroll.setVisibility(View.GONE);
        // selectedView may be null when no photo has been selected, hence the check.
        if (TemplateView.selectedView != null)
            TemplateView.selectedView.setlongclickEnable(false);
        swipLayout.setVisibility(View.GONE);
        if (TemplateView.filterBarView != null) {
            TemplateView.filterBarView.release();
            TemplateView.filterBarView = null;
        }
        clearPanels();
    }

    /**
     * Same toggle pattern as toggleAdjustPanel. The frame panel is 70 dp high and slides in by
     * that height; its listener stores and applies each picked frame.
     */
    public void toggleFramePanel() {
        if (frameView != null) {
            clearPanels();
            bottomBar.setInSelectorStart(ViewTemplateBottomBar.TemplateBottomItem.Frame, false);
            return;
        }

        clearPanels();
        bottomBar.setInSelectorStart(ViewTemplateBottomBar.TemplateBottomItem.Frame, true);
        frameView = new ViewTemplateFrame(this, null);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frameView.getLayoutParams();
        int heightOffset = ScreenUtils.dip2px(this, bottomMarginDp);
        if (params == null) {
            params = new RelativeLayout.LayoutParams(-1, heightOffset);
        }

        frameView.setLayoutParams(params);
        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, heightOffset, 0.0f);
        anim.setDuration(animDuration);
        subFunctionLayout.addView(frameView);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.dip2px(this, bottomMarginDp);

        frameView.setOnTemplateFrameSelectorListener(new ViewTemplateFrame.FrameSelectedListener() {

            @Override
            public void onFrameSelected(Res resItem) {
                templateView.hidePopup();
                // The popup is hidden even for a null pick; only a non-null item replaces the
                // stored frame.
                if (resItem != null) {
                    // Stored in the static field so onResume and setScale can reapply the frame
                    // later.
                    frameRes = (FrameBorderRes) resItem;
                    templateView.setFrameBorder(frameRes);
                }
            }
        });
        frameView.startAnimation(anim);
    }

    /**
     * Not a toggle: every call clears the panels, marks Background and builds a new
     * CollageBackgroundView that slides in from 120 dp below.
     */
    public void showBackgroundPanel() {
        stickerLayout.setVisibility(View.GONE);
        clearPanels();
        bottomBar.setInSelectorStart(ViewTemplateBottomBar.TemplateBottomItem.Background, true);
        backgroundView = new CollageBackgroundView(this, null);
        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, ScreenUtils.dip2px(this, 120.0f), 0.0f);
        anim.setDuration(animDuration);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subFunctionLayout.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.dip2px(this, bottomMarginDp);
        subFunctionLayout.addView(backgroundView);
        backgroundView.setOnNewBgItemClickListener(new BackgroundSelectListener());
        backgroundView.startAnimation(anim);
    }

    /**
     * Applies a chosen background by type: a plain color, a gradient drawable, or an image
     * background built from the item's path.
     */
    public class BackgroundSelectListener implements CollageBackgroundView.OnNewBgItemClickListener {

        @Override
        public void onNewBgItemClick(Res resItem, int bgType) {
            // Color and gradient items set the background directly on the template view after
            // hiding its popup.
            if (resItem instanceof ColorRes) {
                ColorRes colorRect = (ColorRes) resItem;
                templateView.hidePopup();
                templateView.setBackgroundColor(colorRect.getColor());
            } else if (resItem instanceof DrawableRes) {
                DrawableRes drawRes = (DrawableRes) resItem;
                templateView.hidePopup();
                templateView.setViewGradientBackground(drawRes.getGradientDrawable());
            } else if (resItem instanceof ImageBackground) {
                ImageRes background_imageItem = (ImageRes) resItem;
                ImageBackground imageBackground = new ImageBackground();
                imageBackground.setContext(CollageActivity.this);
                imageBackground.setPath(background_imageItem.getPath());
                // Only the ASSERT and CACHE location types are copied; any other value leaves the
                // new ImageBackground's own default.
                if (background_imageItem.getLocationType() == Res.LocationType.ASSERT)
                    imageBackground.setLocationType(Res.LocationType.ASSERT);
                else if (background_imageItem.getLocationType() == Res.LocationType.CACHE)
                    imageBackground.setLocationType(Res.LocationType.CACHE);

                // Likewise only the TITLE and SCALE fit types are copied across.
                if (background_imageItem.getFitType() == ImageRes.FitType.TITLE)
                    imageBackground.setFitType(ImageRes.FitType.TITLE);
                else if (background_imageItem.getFitType() == ImageRes.FitType.SCALE)
                    imageBackground.setFitType(ImageRes.FitType.SCALE);
                templateView.setBackground(1, imageBackground);
            }
        }
    }

    /**
     * Same toggle pattern as the other panels. It is also called once after the photos load, so
     * the template list is the first panel the user sees. The manager and listener are attached
     * inside a try block whose exceptions are logged.
     */
    public void toggleTemplatePanel() {
        if (templateHorizonList != null) {
            clearPanels();
            bottomBar.setInSelectorStart(ViewTemplateBottomBar.TemplateBottomItem.Template, false);
            return;
        }

        clearPanels();
        bottomBar.setInSelectorStart(ViewTemplateBottomBar.TemplateBottomItem.Template, true);
        int heightOffset;

        templateHorizonList = new ViewTemplateHorizonList(this, null);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) templateHorizonList.getLayoutParams();
        heightOffset = ScreenUtils.dip2px(this, bottomMarginDp);

        if (params == null) {
            params = new RelativeLayout.LayoutParams(-1, heightOffset);
        }

        templateHorizonList.setLayoutParams(params);
        // The slide starts one panel height below and ends 10 px below the resting position.
        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, heightOffset, 10.0f);
        anim.setDuration(animDuration);
        subFunctionLayout.addView(templateHorizonList);
        try {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) subFunctionLayout
                    .getLayoutParams();
            rlp.bottomMargin = ScreenUtils.dip2px(this, bottomMarginDp);

            // The list draws templates from the shared manager and reports picks back through
            // onTemplateChanged.
            templateHorizonList.setManager(templateAdapter);
            templateHorizonList.setOnTemplateChangedListener(this);
            templateHorizonList.startAnimation(anim);
        } catch (Exception e1) {
            Log.e("onTemplateItemClicked", e1.toString());
        }
    }

    /**
     * Before any share, the user must confirm leaving; after at least one share, the photo picker
     * opens directly.
     */
    public final void onBackAction() {
        if (shareCount == 0) {
            showBackDialog();
        } else {
            Intent photoIntent = new Intent(CollageActivity.this, MultiSelectorPhotoActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MultiSelectorPhotoActivity to the front
            // and finishes the activities above it in the task.
            photoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(photoIntent);
        }
    }

    /**
     * Builds a two-button dialog; only the positive button leaves for the photo picker, with the
     * same flags as onBackAction.
     */
    public final void showBackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.com_back_title));
        builder.setMessage(getResources().getString(R.string.com_back_message));
        builder.setNegativeButton(getResources().getString(R.string.com_back_canel),
                (dialog, which) -> dialog.dismiss());

        builder.setPositiveButton(getResources().getString(R.string.com_back_yes),
                (dialog, which) -> {
                    dialog.dismiss();
                    Intent photoIntent = new Intent(CollageActivity.this, MultiSelectorPhotoActivity.class);
                    photoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(photoIntent);
                });
        builder.create().show();
    }

    /**
     * Runs only when the permission check passes. The counter is raised before the capture, and
     * the bitmap is parked in the application singleton for ShareActivity, since it is not put in
     * the intent.
     */
    public final void shareCollage() {
        if (DialogUtils.checkPermission(CollageActivity.this)) {
            shareCount++;
            MyApplication.getInstance().setShareBitmap(captureCollageBitmap());
            Intent shareIntent = new Intent(CollageActivity.this, ShareActivity.class);
            CollageActivity.this.startActivity(shareIntent);
        }
    }

    /**
     * Central reset used before any panel opens. It hides the template popup, removes all children
     * from both the sub-function container and the seek-bar container, then drops each panel
     * reference so the toggles see the panels as closed. The template, background, frame and
     * filter panels are released first; the spacing, common and gradient bars are only nulled. The
     * bottom bar selection is cleared last.
     */
    public void clearPanels() {
        templateView.hidePopup();
        subFunctionLayout.removeAllViews();
        seekBarLayout.removeAllViews();
        // Nulling shadowBar here matches the seek-bar container being emptied just above.
        shadowBar = null;
        if (adjustView != null) {
            adjustView = null;
        }
        if (templateHorizonList != null) {
            try {
                templateHorizonList.release();
                templateHorizonList = null;
            } catch (Exception e) {
                Log.e("CollageActivity", e.getMessage());
            }
        }
        if (bgView != null) {
            bgView.release();
            bgView = null;
        }

        if (frameView != null) {
            frameView.release();
            frameView = null;
        }

        if (commonBar != null) {
            commonBar = null;
        }

        if (filterBar != null) {
            filterBar.release();
            filterBar = null;
        }

        if (gradientBar != null) {
            gradientBar = null;
        }

        // Toggles that open a panel call setInSelectorStart after clearPanels, so their item stays
        // marked.
        bottomBar.clearSelection();
    }

    /**
     * Applies the picked template at the current pixel size and resets rotation to 0. The shadow
     * flag is then reapplied because the new style does not carry it; the photo argument is not
     * used.
     */
    @Override
    public void onTemplateChanged(Bitmap photo, Res res) {
        templateView.hidePopup();
        TemplateRes templateRes = (TemplateRes) res;
        templateView.setCollageStyle(templateRes, templateHeight, templateWidth);
        templateView.setRotationDegree(0);
        templateView.setShadow(shadowEnabled);
    }

    /**
     * Puts the filter bar built by the photo tools into the sub-function container. Missing params
     * default to full width, 70 dp high and centered. clearPanels runs before the add, so the
     * filter bar is the only child. Failures are logged.
     */
    @Override
    public void onFilterBarShown(RelativeLayout layout) {
        try {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(-1, ScreenUtils.dip2px(this, bottomMarginDp));
            }

            params.gravity = Gravity.CENTER;
            layout.setLayoutParams(params);
            clearPanels();
            subFunctionLayout.addView(layout);
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) subFunctionLayout
                    .getLayoutParams();
            rlp.bottomMargin = ScreenUtils.dip2px(this, bottomMarginDp);
        } catch (Exception e1) {
            Log.e("addFilterBar", e1.toString());
        }
    }

    /**
     * Removes only the given layout; other children of the container stay.
     */
    @Override
    public void onFilterBarHidden(RelativeLayout layout) {
        subFunctionLayout.removeView(layout);
    }

    /**
     * Ensures a template manager exists and applies its first template. It proceeds only when that
     * template is non-null and at least one bitmap is loaded. Order matters: photoCount, then the
     * style at the current size, then the bitmap list, then the images.
     */
    public final void applyTemplate() {
        if (templateAdapter == null) {
            templateAdapter = new TemplateManager(this, originalBitmaps.size());
        }

        TemplateRes tempRes = templateAdapter.getRes(0);

        if (tempRes == null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("TemplateResIsNull", "TemplateResIsNull_" + CollageActivity.originalBitmaps.size());
        }

        if (tempRes != null && originalBitmaps.size() > 0) {
            templateView.photoCount = originalBitmaps.size();
            templateView.setCollageStyle(tempRes, templateHeight, templateWidth);
            templateView.setBitmapList(originalBitmaps);
            templateView.setCollageImages(originalBitmaps, true);
        }
    }

    /**
     * Turns shadow off and also resets the background to white, so option 0 undoes both.
     */
    public final void resetShadow() {
        shadowEnabled = false;
        templateView.setShadow(false);
        templateView.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Option positions: 0 resets shadow and background, 1 cycles the aspect ratio, 3 opens the
     * gradient bar, 4 turns shadow on and shows its slider. Other positions only remove the
     * sliders. All exceptions are logged.
     */
    @Override
    public void onCommonClicked(int position) {
        try {
            // clear all seekBar
            if (shadowSeekBar != null) {
                // shadowSeekBar is always nulled here, so option 4 builds a new slider each time,
                // starting from shadowValue.
                shadowSeekBar.destroyDrawingCache();
                seekBarLayout.removeView(shadowSeekBar);
                shadowSeekBar = null;
            }

            if (shadowBar != null) {
                shadowBar.destroyDrawingCache();
                seekBarLayout.removeView(shadowBar);
                shadowBar = null;
            }

            if (position == 0) {
                resetShadow();
            }

            if (position == 1) {
                // Exact float comparisons hold because this cycle only assigns these three
                // literals, e.g. 1.0 becomes 4/3, 4/3 becomes 0.75 and 0.75 becomes 1.0.
                if (scale == 1.0f) {
                    setScale(1.3333334f);
                } else if (scale == 1.3333334f) {
                    setScale(0.75f);
                } else {
                    setScale(1.0f);
                }
            } else if (position == 3) {
                showGradientBar();
            } else if (position == 4) { // shadow
                shadowEnabled = true;

                if (shadowSeekBar == null) {
                    shadowSeekBar = new SeekBar(CollageActivity.this);
                    // Caps the shadow strength at 25.
                    shadowSeekBar.setMax(25);
                    shadowSeekBar.setProgress(shadowValue);

                    shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress,
                                                      boolean fromUser) {
                            // Each change is stored and sent to the template view at once, while
                            // dragging.
                            shadowValue = progress;
                            templateView.setShadowValue(progress);
                        }
                    });
                }

                RelativeLayout.LayoutParams params;
                params = (RelativeLayout.LayoutParams) shadowSeekBar.getLayoutParams();
                if (params == null) {
                    // -1 by -2 is MATCH_PARENT width with WRAP_CONTENT height.
                    params = new RelativeLayout.LayoutParams(-1, -2);
                }

                if (seekBarLayout.indexOfChild(shadowSeekBar) < 0) {
                    seekBarLayout.addView(shadowSeekBar, params);
                }

                // Shadow is switched on after the slider is in place, using the stored strength.
                templateView.setShadow(shadowEnabled);
            }
        } catch (Exception e) {
            Log.e("CommonClicked", e.toString());
        }
    }

    /**
     * Fits the template to the screen for the given ratio. If the rounded screenWidth times scale
     * is below availableHeight, width is the screen width; otherwise height is availableHeight and
     * width is height divided by scale. For example, width 1080 at 4/3 gives 1440: with 1600
     * available it becomes 1080x1440, while with 1300 available it becomes 975x1300. Errors are
     * logged.
     */
    public void setScale(float sc) {
        try {
            this.scale = sc;
            if (availableHeight > ((int) (screenWidth * scale + 0.5f))) {
                // The params object is changed in place and also copied into templateWidth and
                // templateHeight for later style and frame calls.
                FrameLayout.LayoutParams currentParams1 = (FrameLayout.LayoutParams) templateView.getLayoutParams();
                currentParams1.width = screenWidth;
                currentParams1.height = (int) (screenWidth * scale + 0.5f);
                templateWidth = currentParams1.width;
                templateHeight = currentParams1.height;
            } else {
                FrameLayout.LayoutParams currentParams1 = (FrameLayout.LayoutParams) templateView.getLayoutParams();
                currentParams1.width = (int) (availableHeight / scale + 0.5f);
                currentParams1.height = availableHeight;
                templateWidth = currentParams1.width;
                templateHeight = currentParams1.height;
            }

            // setCollageStyle receives a null template with the new size, then the current
            // rotation is set again.
            templateView.setCollageStyle(null, templateHeight, templateWidth);
            templateView.setRotationDegree(templateView
                    .getRotaitonDegree());

            // The frame and rotation are reapplied 10 ms later as a posted task, so this runs
            // after the current main-thread work.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (frameRes != null) {
                        templateView.setFrameBorder(frameRes,
                                templateWidth, templateHeight);
                    }

                    templateView.setRotationDegree(templateView.getRotaitonDegree());
                }
            }, 10);

        } catch (Exception e) {
            Log.e("changeScale", e.toString());
        }
    }

    /**
     * Maps adjust-panel slider events to template changes. Indexes 1 and 2 double the value and
     * pass it as the third or the second argument respectively, with -1 in the other. Index 3 is
     * the corner radius in dp; any other index is rotation.
     */
    public class AdjustChangeListener implements ViewTemplateAdjust.OnAdjustChangedListener {

        @Override
        public void onAdjustChanged(int index, int value) {
            templateView.hidePopup();
            if (index == 1) {
                templateView.updateLayout(value, -1, value * 2);
                templateView.setRotationDegree(templateView.getRotaitonDegree());
            } else if (index == 2) {
                templateView.updateLayout(value, value * 2, -1);
                templateView.setRotationDegree(templateView.getRotaitonDegree());
            } else if (index == 3) {
                // The slider gives dp; the template view takes pixels.
                templateView.setCornerRadius(ScreenUtils.dip2px(CollageActivity.this, value));
            } else {
                // snap rotation near the middle of the slider to zero
                int finalValue = value;
                if (value >= 13 && value <= 17) {
                    finalValue = 15;
                }

                // Degrees equal the slider value minus 15. For example, 20 gives 5 and 8 gives -7,
                // while the snap above turns 13 to 17 into 0.
                templateView.setRotationDegree(finalValue - 15);
            }
        }
    }

    /**
     * For every result, the Text item is re-enabled and refreshBackground cleared, even on cancel.
     * Only RESULT_OK is handled further. Request 12 replaces the selected photo, and request 311
     * adds a text image from the path in the key_text extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshBackground = false;
        bottomBar.setEnabledView(ViewTemplateBottomBar.TemplateBottomItem.Text, true);
        if (resultCode == RESULT_OK) {
            if (requestCode != 12) {
                if (requestCode == 311) {
                    String textPath = data.getStringExtra("key_text");
                    Bitmap textBitmap = BitmapFactory.decodeFile(textPath);
                    templateView.addSticker2(textBitmap);
                    // The temporary text image file is deleted once it has been decoded into a
                    // sticker.
                    new File(textPath).delete();
                }
            } else if (data == null) {
                Toast.makeText(this, "Photo has problem, try again!!!", Toast.LENGTH_SHORT).show();
            } else {
                // Loads the picked photo asynchronously. onLoaded replaces every slot whose bitmap
                // is the selected one in both lists, so a later reset returns to the new photo
                // instead of the first one. onFailed does nothing, leaving the slot unchanged.
                BitmapLoader.load(this, data.getDataString(), new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        for (int i = 0; i < originalBitmaps.size(); i++) {
                            if (originalBitmaps.get(i) == templateView.getSelBitmap()) {
                                originalBitmaps.set(i, bitmap);
                                backupBitmaps.set(i, bitmap);
                            }
                        }
                        // After the swap, the selected bitmap is read back from the template view;
                        // the view is cleared, then given the new bitmap and redrawn.
                        TemplateView.selectedBitmap = templateView.getSelBitmap();
                        TemplateView.selectedView.setImageBitmapWithStatKeep(null);
                        TemplateView.selectedView.setImageBitmap(bitmap, false);
                        TemplateView.selectedView.invalidate();
                    }

                    @Override
                    public void onFailed() {
                    }
                });
            }
        }
    }

    /**
     * Reapplies the saved frame and background drawable, and reapplies rotation once photos and
     * templates exist. It reopens the background panel when refreshBackground is set. Any
     * exception is printed, not thrown.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (frameRes != null) {
                templateView.setFrameBorder(frameRes);
            }
            templateView.applyBackgroundDrawable();
            if (originalBitmaps != null && templateAdapter != null && templateView != null) {
                templateView.setRotationDegree(templateView.getRotaitonDegree());
            }

            if (refreshBackground) {
                clearPanels();
                showBackgroundPanel();
                refreshBackground = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        // Registering before super.onStart and unregistering after super.onStop means
        // onEventFromText only fires while the activity is started.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Releases the template view's resources and empties the shared static bitmap list, so a later
     * instance starts without it. clearPanels still runs on the static views. Exceptions are
     * printed so super.onDestroy always runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (templateView != null) {
                templateView.releaseAllResource();
            }

            if (snapshot != null) {
                snapshot = null;
            }

            if (originalBitmaps != null) {
                originalBitmaps.clear();
                originalBitmaps = null;
            }
            clearPanels();

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks from the change-photo, main, swap and photo-tool views. Most tools
        // first activate the selected photo and store a mutable copy of it in filteredBitmap. They
        // then confirm and close any open filter bar and show their own subpanel.
        switch (view.getId()) {
            case R.id.changePhoto:
                DialogUtils.pickPhoto(CollageActivity.this);
                break;
            case R.id.main:
                // A tap on the empty main area deselects the active sticker and redraws it.
                TemplateView.stickerView.deselect();
                TemplateView.stickerView.invalidate();
                dismissTab.performClick();
                break;
            case R.id.swip:
                if (!changed) {
                    changed = true;
                }
                templateView.activatePhoto(Constant.selectedIndex);
                dismissTab.performClick();
                TemplateView.filteredBitmap = null;
                // copy is called without a null check, so a photo must be selected before this
                // tool runs.
                TemplateView.filteredBitmap = TemplateView.selectedBitmap.copy(TemplateView.selectedBitmap.getConfig(), true);
                templateView.selectPhoto(Constant.selectedIndex);
                break;
            case R.id.ll_dismis:
                hideFilterPanels();
                break;
            case R.id.ll_reset:
                // Restores the selected slot from backupBitmaps. Any open filter bar is first
                // confirmed and removed, and the cached filtered result for the old bitmap is
                // dropped. For example, if slot 2 holds the selected bitmap, originalBitmaps[2]
                // becomes backupBitmaps[2].
                deselectAllTabs();
                if (TemplateView.filterBarView != null) {
                    LibCollageViewSelectorFilter.confirmView.performClick();
                }
                if (TemplateView.filterBarView != null) {
                    TemplateView.filterBarView.release();
                    templateView.filterBarListener.onFilterBarHidden(TemplateView.filterBarView);
                    TemplateView.filterBarView = null;
                }
                for (int i = 0; i < originalBitmaps.size(); i++) {
                    if (originalBitmaps.get(i) == templateView.getSelBitmap()) {
                        TemplateView.filteredCache.remove(originalBitmaps.get(i));
                        originalBitmaps.set(i, backupBitmaps.get(i));
                        TemplateView.selectedBitmap = backupBitmaps.get(i);
                    }
                }
                // The selected bitmap is re-read from the view; it is cleared, set again without
                // keeping state and redrawn.
                TemplateView.selectedBitmap = templateView.getSelBitmap();
                TemplateView.selectedView.setImageBitmapWithStatKeep(null);
                TemplateView.selectedView.setImageBitmap(TemplateView.selectedBitmap, false);
                TemplateView.selectedView.invalidate();
                break;
            case R.id.ll_filter:
                deselectAllTabs();
                // Both the label and its layout are marked, matching the pair that deselectAllTabs
                // clears.
                filterTab.setSelected(true);
                filterButton.setSelected(true);
                templateView.activatePhoto(Constant.selectedIndex);
                TemplateView.filteredBitmap = null;
                TemplateView.filteredBitmap = TemplateView.selectedBitmap.copy(TemplateView.selectedBitmap.getConfig(), true);
                if (TemplateView.filterBarView != null) {
                    LibCollageViewSelectorFilter.confirmView.performClick();
                }
                filterActive = true;
                subFunctionsScroll.setVisibility(View.VISIBLE);
                TemplateView.selectedView.setlongclickEnable(true);

                swipLayout.setVisibility(View.VISIBLE);
                blendLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.GONE);
                sharpnessLayout.setVisibility(View.GONE);

                final TranslateAnimation textIn = new TranslateAnimation(0, 0, 50, 0);
                textIn.setDuration(300);

                if (templateView.filterBarListener != null) {
                    // The first tap builds a filter bar from the selected bitmap and shows it
                    // through onFilterBarShown, which clears the other panels. A tap while a bar
                    // exists releases it and hides the bottom bar, keeping the tool strip visible.
                    if (TemplateView.filterBarView == null) {
                        TemplateView.filterBarView = new LibCollageFilterBarView(getApplicationContext(), TemplateView.selectedBitmap);
                        templateView.filterBarListener.onFilterBarShown(TemplateView.filterBarView);
                        TemplateView.filterBarView.startAnimation(textIn);
                    } else {
                        TemplateView.filterBarView.release();
                        templateView.filterBarListener.onFilterBarHidden(TemplateView.filterBarView);
                        TemplateView.filterBarView = null;
                        bottomBar.setVisibility(View.GONE);
                        subFunctionsScroll.setVisibility(View.VISIBLE);
                        TemplateView.selectedView.setlongclickEnable(true);
                        swipLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ll_rotate:
                deselectAllTabs();
                templateView.activatePhoto(Constant.selectedIndex);
                TemplateView.filteredBitmap = null;
                // Unlike the other tools, rotate checks for a selected bitmap before copying, then
                // turns the photo by 90 degrees.
                if (TemplateView.selectedBitmap != null) {
                    TemplateView.filteredBitmap = TemplateView.selectedBitmap.copy(TemplateView.selectedBitmap.getConfig(), true);
                    if (TemplateView.filterBarView != null) {
                        LibCollageViewSelectorFilter.confirmView.performClick();
                    }
                }
                blendLayout.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                sharpnessLayout.setVisibility(View.GONE);
                templateView.rotateSelected(90.0f);
                if (TemplateView.filterBarView != null) {
                    TemplateView.filterBarView.release();
                    templateView.filterBarListener.onFilterBarHidden(TemplateView.filterBarView);
                    TemplateView.filterBarView = null;
                }
                break;
            case R.id.ll_flip:
                deselectAllTabs();
                if (!changed) {
                    changed = true;
                }
                templateView.activatePhoto(Constant.selectedIndex);
                TemplateView.filteredBitmap = null;
                TemplateView.filteredBitmap = TemplateView.selectedBitmap.copy(TemplateView.selectedBitmap.getConfig(), true);
                if (TemplateView.filterBarView != null) {
                    LibCollageViewSelectorFilter.confirmView.performClick();
                }
                blendLayout.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                sharpnessLayout.setVisibility(View.GONE);
                // Flip passes 180 degrees to the template view's flip-and-rotate call and then
                // closes any filter bar.
                templateView.flipAndRotateSelected(180.0f);
                if (TemplateView.filterBarView != null) {
                    TemplateView.filterBarView.release();
                    templateView.filterBarListener.onFilterBarHidden(TemplateView.filterBarView);
                    TemplateView.filterBarView = null;
                }
                break;
            case R.id.ll_contrast:
                deselectAllTabs();
                contrastTab.setSelected(true);
                contrastButton.setSelected(true);
                templateView.activatePhoto(Constant.selectedIndex);
                TemplateView.filteredBitmap = null;
                TemplateView.filteredBitmap = TemplateView.selectedBitmap.copy(TemplateView.selectedBitmap.getConfig(), true);
                if (TemplateView.filterBarView != null) {
                    LibCollageViewSelectorFilter.confirmView.performClick();
                }
                filterActive = true;
                subFunctionsScroll.setVisibility(View.VISIBLE);
                TemplateView.selectedView.setlongclickEnable(true);
                swipLayout.setVisibility(View.VISIBLE);
                TranslateAnimation textIn2 = new TranslateAnimation(0, 0, 50, 0);
                textIn2.setDuration(300);
                // The slide-up animation is started on the contrast slider just before it is made
                // visible.
                contrastLayout.startAnimation(textIn2);
                blendLayout.setVisibility(View.GONE);
                contrastLayout.setVisibility(View.VISIBLE);
                sharpnessLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                if (TemplateView.filterBarView != null) {
                    TemplateView.filterBarView.release();
                    templateView.filterBarListener.onFilterBarHidden(TemplateView.filterBarView);
                    TemplateView.filterBarView = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the selected state of all nine tool labels and their layouts, so a tool can mark only
     * its own pair.
     */
    public void deselectAllTabs() {
        dismissTab.setSelected(false);
        resetTab.setSelected(false);
        filterTab.setSelected(false);
        rotateTab.setSelected(false);
        flipTab.setSelected(false);
        contrastTab.setSelected(false);
        blendTab.setSelected(false);
        blurTab.setSelected(false);
        sharpenTab.setSelected(false);

        dismissButton.setSelected(false);
        resetButton.setSelected(false);
        filterButton.setSelected(false);
        rotateButton.setSelected(false);
        flipButton.setSelected(false);
        contrastButton.setSelected(false);
        blendButton.setSelected(false);
        blurButton.setSelected(false);
        sharpenButton.setSelected(false);
    }

    /**
     * Delivered on the main thread for any String posted on the default EventBus while started.
     * The string is taken as an image file path; the file is decoded, added as a sticker and then
     * deleted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFromText(String event) {
        Bitmap decodeFile = BitmapFactory.decodeFile(event);
        templateView.addSticker2(decodeFile);
        new File(event).delete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The intent must carry key_path_list; each string is parsed into a Uri. bindViews needs
        // photoUris for its size checks, and it must run before loading because the load callbacks
        // use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        if (!changed) {
            changed = true;
        }
        List<String> list = getIntent().getStringArrayListExtra("key_path_list");
        photoUris = new ArrayList<Uri>();
        for (int i = 0; i < list.size(); i++) {
            photoUris.add(Uri.parse(list.get(i)));
        }
        bindViews();
        // The target decode size comes from the photo count, e.g. three photos with the 960
        // default give 700.
        BitmapLoader.loadBitmaps(this, photoUris, getTemplateSize(defaultCanvasSize,
                photoUris.size()), new LoadResultListener());
        hideUnusedBottomItems();
    }

    /**
     * Chooses a target image size from the photo count. The first argument is only checked for
     * zero: non-zero picks the larger value of each pair, e.g. four photos give 600 rather than
     * 400. Counts outside 1 to 9 give 612.
     */
    public int getTemplateSize(int screenWidth, int photoNum) {
        switch (photoNum) {
            case 1:
                if (screenWidth != 0) {
                    return 960;
                }
                return 800;
            case 2:
                if (screenWidth != 0) {
                    return 800;
                }
                return 600;
            case 3:
                if (screenWidth != 0) {
                    return 700;
                }
                return 500;
            case 4:
                if (screenWidth != 0) {
                    return 600;
                }
                return 400;
            case 5:
                if (screenWidth != 0) {
                    return 520;
                }
                return 340;
            case 6:
                if (screenWidth != 0) {
                    return 460;
                }
                return 300;
            case 7:
                if (screenWidth != 0) {
                    return 450;
                }
                return 300;
            case 8:
                if (screenWidth != 0) {
                    return 430;
                }
                return 280;
            case 9:
                if (screenWidth == 0) {
                    return 260;
                }
                return 400;
            default:
                return 612;
        }
    }

    /**
     * Hides bottom-bar items only when getUnshownBottomItems returns a list.
     */
    public final void hideUnusedBottomItems() {
        List<ViewTemplateBottomBar.TemplateBottomItem> list = getUnshownBottomItems();
        if (list != null) {
            bottomBar.setUnShowItems(list);
        }
    }

    /**
     * The output has the view's current pixel size. Bitmap.createBitmap throws on a zero width or
     * height, so the view must already be laid out when this runs. No slot is outlined in it.
     */
    public final Bitmap captureCollageBitmap() {
        // Rectangle drawing is switched off on every photo view and is not turned back on after
        // the capture.
        for (LibMaskImageViewTouch photoView : templateView.photoViews) {
            photoView.setDrowRectangle(false);
        }
        Bitmap bitmap = Bitmap.createBitmap(templateView.getWidth(), templateView.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the template view and its children onto the new bitmap at the view's own
        // size.
        templateView.draw(canvas);
        return bitmap;
    }

    /**
     * Looks up every view, creates the template manager early only for more than one photo, and
     * hides the swap button for a single photo. It wires the tool buttons, sliders, bottom bar and
     * toolbar, then sizes the template view as a square that fits the screen.
     */
    public final void bindViews() {
        mainFrame = findViewById(R.id.main);
        subFunctionLayout = findViewById(R.id.ly_sub_function);
        stickerLayout = findViewById(R.id.rl_sticker);
        stickerRecycler = findViewById(R.id.rv_sticker);
        seekBarLayout = findViewById(R.id.seekbarlayout);
        if (photoUris.size() > 1) {
            templateAdapter = new TemplateManager(this, photoUris.size());
        }
        bottomBar = findViewById(R.id.viewTemplateBottomBar1);
        subFunctionsScroll = findViewById(R.id.bottomSubFunctions);
        swipLayout = findViewById(R.id.swiplayout);
        dismissTab = findViewById(R.id.dismis);
        resetTab = findViewById(R.id.reset);
        filterTab = findViewById(R.id.filter);
        rotateTab = findViewById(R.id.rotate);
        flipTab = findViewById(R.id.flip);
        contrastTab = findViewById(R.id.contrast);
        blendTab = findViewById(R.id.txt_blend);
        blurTab = findViewById(R.id.blur);
        sharpenTab = findViewById(R.id.sharpen);

        dismissButton = findViewById(R.id.ll_dismis);
        resetButton = findViewById(R.id.ll_reset);
        filterButton = findViewById(R.id.ll_filter);
        rotateButton = findViewById(R.id.ll_rotate);
        flipButton = findViewById(R.id.ll_flip);
        contrastButton = findViewById(R.id.ll_contrast);
        blendButton = findViewById(R.id.ll_blend);
        blurButton = findViewById(R.id.ll_blur);
        sharpenButton = findViewById(R.id.ll_sharpen);
        changePhotoButton = findViewById(R.id.changePhoto);
        swipButton = findViewById(R.id.swip);
        if (photoUris.size() == 1) {
            swipButton.setVisibility(View.GONE);
        }
        blendLayout = findViewById(R.id.blend_horizontalListView);
        blendList = findViewById(R.id.blend_scrollView);
        blendList.setAdapter(blendAdapter);
        contrastLayout = findViewById(R.id.contrast_seekbar);
        SeekBar contrastSeekBar = findViewById(R.id.contrast_seekbar1);

        blurSeekBar = findViewById(R.id.blur_seekbar1);
        // Blur progress runs from 0 to 400 and goes straight to applyEffect.
        blurSeekBar.setMax(400);
        SeekBar sharpnessSeekBar = findViewById(R.id.Sharpness_seekbar1);
        sharpnessLayout = findViewById(R.id.Sharpness_seekbar);
        blurLayout = findViewById(R.id.blur_seekbar);

        mainFrame.setOnClickListener(this);
        swipButton.setOnClickListener(this);
        changePhotoButton.setOnClickListener(this);

        dismissButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        contrastButton.setOnClickListener(this);

        // Blur, blend and sharpen follow the tool pattern of onClick: select the pair, copy the
        // selected photo, confirm and close any filter bar, then slide in their own subpanel while
        // hiding the others.
        blurButton.setOnClickListener(v -> {
            deselectAllTabs();
            blurTab.setSelected(true);
            blurButton.setSelected(true);
            templateView.activatePhoto(Constant.selectedIndex);
            TemplateView.filteredBitmap = null;
            TemplateView.filteredBitmap = TemplateView.selectedBitmap.copy(TemplateView.selectedBitmap.getConfig(), true);
            if (TemplateView.filterBarView != null) {
                LibCollageViewSelectorFilter.confirmView.performClick();
            }
            filterActive = true;
            final TranslateAnimation textIn1 = new TranslateAnimation(0, 0, 50, 0);
            textIn1.setDuration(300);

            blurLayout.startAnimation(textIn1);

            subFunctionsScroll.setVisibility(View.VISIBLE);
            TemplateView.selectedView.setlongclickEnable(true);
            swipLayout.setVisibility(View.VISIBLE);
            blendLayout.setVisibility(View.GONE);
            contrastLayout.setVisibility(View.GONE);
            blurLayout.setVisibility(View.VISIBLE);
            sharpnessLayout.setVisibility(View.GONE);
            if (TemplateView.filterBarView != null) {
                TemplateView.filterBarView.release();
                templateView.filterBarListener.onFilterBarHidden(TemplateView.filterBarView);
                TemplateView.filterBarView = null;
            }
        });
        blendButton.setOnClickListener(v -> {
            deselectAllTabs();
            blendTab.setSelected(true);
            blendButton.setSelected(true);
            templateView.activatePhoto(Constant.selectedIndex);
            TemplateView.filteredBitmap = null;
            TemplateView.filteredBitmap = TemplateView.selectedBitmap.copy(TemplateView.selectedBitmap.getConfig(), true);
            if (TemplateView.filterBarView != null) {
                LibCollageViewSelectorFilter.confirmView.performClick();
            }
            filterActive = true;

            final TranslateAnimation textIn12 = new TranslateAnimation(0, 0, 50, 0);
            textIn12.setDuration(300);
            blendLayout.startAnimation(textIn12);
            subFunctionsScroll.setVisibility(View.VISIBLE);
            TemplateView.selectedView.setlongclickEnable(true);
            swipLayout.setVisibility(View.VISIBLE);
            blendLayout.setVisibility(View.VISIBLE);
            contrastLayout.setVisibility(View.GONE);
            blurLayout.setVisibility(View.GONE);
            sharpnessLayout.setVisibility(View.GONE);

            if (TemplateView.filterBarView != null) {
                TemplateView.filterBarView.release();
                templateView.filterBarListener.onFilterBarHidden(TemplateView.filterBarView);
                TemplateView.filterBarView = null;
            }
        });
        sharpenButton.setOnClickListener(v -> {
            deselectAllTabs();
            sharpenTab.setSelected(true);
            sharpenButton.setSelected(true);
            if (!changed) {
                changed = true;
            }
            templateView.activatePhoto(Constant.selectedIndex);
            TemplateView.filteredBitmap = null;
            TemplateView.filteredBitmap = TemplateView.selectedBitmap.copy(TemplateView.selectedBitmap.getConfig(), true);
            if (TemplateView.filterBarView != null) {
                LibCollageViewSelectorFilter.confirmView.performClick();
            }
            filterActive = true;

            final TranslateAnimation textIn13 = new TranslateAnimation(0, 0, 50, 0);
            textIn13.setDuration(300);
            sharpnessLayout.startAnimation(textIn13);
            subFunctionsScroll.setVisibility(View.VISIBLE);
            TemplateView.selectedView.setlongclickEnable(true);
            swipLayout.setVisibility(View.VISIBLE);
            blendLayout.setVisibility(View.GONE);
            contrastLayout.setVisibility(View.GONE);
            blurLayout.setVisibility(View.GONE);
            sharpnessLayout.setVisibility(View.VISIBLE);

            if (TemplateView.filterBarView != null) {
                TemplateView.filterBarView.release();
                templateView.filterBarListener.onFilterBarHidden(TemplateView.filterBarView);
                TemplateView.filterBarView = null;
            }
        });

        contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Contrast progress goes to the selected photo unchanged, within the slider's
                // layout-defined range.
                templateView.applyIntensityToSelected(progress);
            }
        });
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                templateView.applyEffect(templateView.getSelBitmap(), progress);
            }
        });
        sharpnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Sharpen progress is applied to the selected photo on every change, while
                // dragging.
                templateView.applySharpenToSelected(progress);
            }
        });
        bottomBar.setOnTemplateBottomBarItemClickListener(new BottomBarItemListener());
        toolbar = findViewById(R.id.toolbar);
        toolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {

            @Override
            public void onBackClick() {
                onBackAction();
            }

            @Override
            public void onActionClick() {
                // Before sharing, the sticker selection and tool panels are cleared; shareCollage
                // then runs 100 ms later on the main thread.
                TemplateView.stickerView.deselect();
                TemplateView.stickerView.invalidate();
                hideFilterPanels();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        shareCollage();
                    }
                }, 100);
            }
        });
        templateView = findViewById(R.id.templateView);
        // setFilterOnClickListener hands this activity to the template view as its filter
        // listener.
        templateView.setDrawingCacheEnabled(true);
        templateView.setFilterOnClickListener(this);
        messageView = findViewById(R.id.txtmessage);
        if (photoUris != null && photoUris.size() == 1) {
            messageView.setVisibility(View.GONE);
        }
        // Selecting a view hides the hint; selecting an item shows the swap hint, but only with
        // more than one photo.
        templateView.viewSelectListener = new HintHideListener();
        templateView.itemSelectListener = new ExchangeHintListener();
        // A position event closes all panels and tabs and releases any open filter bar.
        templateView.positionListener = position -> {
            clearPanels();
            deselectAllTabs();
            if (templateView.filterBarListener != null) {
                if (TemplateView.filterBarView != null) {
                    TemplateView.filterBarView.release();
                    templateView.filterBarListener.onFilterBarHidden(TemplateView.filterBarView);
                    TemplateView.filterBarView = null;
                } else
                    return;
            }
        };
        findViewById(R.id.collage_image_container);
        // For example, a screen 800 dp high leaves 625 dp, converted to pixels.
        availableHeight = ScreenUtils.dip2px(this, ScreenUtils.getScreenHeightDp(this) - 175);
        screenWidth = ScreenUtils.getScreenWidth(CollageActivity.this);
        FrameLayout.LayoutParams currentParams = null;
        // The template starts square. When the available height exceeds the screen width, the side
        // is the screen width; otherwise the side is availableHeight, since scale is still 1.0
        // here. For example, width 1080 and height 1500 give 1080x1080.
        if (availableHeight > ((int) (screenWidth + 0.5f))) {
            currentParams = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            currentParams.width = screenWidth;
            currentParams.height = (int) (screenWidth + 0.5f);
            scale = 1.0f;
            templateWidth = currentParams.width;
            templateHeight = currentParams.height;
        } else {
            currentParams = (FrameLayout.LayoutParams) templateView.getLayoutParams();
            currentParams.width = (int) ((availableHeight) * (float) (1.0f / scale) + 0.5f);
            currentParams.height = availableHeight;
            scale = 1.0f;
            templateWidth = currentParams.width;
            templateHeight = currentParams.height;
        }
    }

    /**
     * Follows the load: onLoadStart shows the progress dialog, onLoaded stores the bitmaps and
     * builds the collage, and onLoadEnd hides the dialog.
     */
    public class LoadResultListener implements BitmapLoader.Callback {

        @Override
        public void onLoadEnd() {
            dismissProcessDialog();

        }

        @Override
        public void onLoaded(List<Bitmap> bitmapList) {
            originalBitmaps = bitmapList;
            // Backups are mutable copies made once, index-aligned with originalBitmaps, for the
            // reset tool.
            backupBitmaps = new ArrayList<>();
            for (int i = 0; i < originalBitmaps.size(); i++) {
                backupBitmaps.add(originalBitmaps.get(i).copy(originalBitmaps.get(i).getConfig(), true));
            }
            if (originalBitmaps != null && originalBitmaps.size() >= 1) {
                // A single photo gets a manager built with its own width and height, replacing any
                // earlier one.
                if (originalBitmaps.size() == 1) {
                    if (bitmapList.get(0) != null
                            && bitmapList.get(0).getWidth() > 0) {
                        templateAdapter = new TemplateManager(
                                CollageActivity.this, originalBitmaps.size(),
                                bitmapList.get(0).getWidth(), bitmapList
                                .get(0).getHeight());
                    } else {
                        originalBitmaps.size();
                    }
                }
                try {
                    // The template is applied before its panel is shown; an exception is logged
                    // and the dialog may stay open until onLoadEnd.
                    applyTemplate();
                    toggleTemplatePanel();
                    dismissProcessDialog();
                } catch (Exception e) {
                    Log.e("erorererererererer", e.toString());
                }
            } else {
                // An empty list leaves the collage blank and shows a toast.
                Toast.makeText(CollageActivity.this, "Image is not exist!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onLoadStart() {
            showProcessDialog();
        }
    }

    /**
     * Hides the hint text whenever the template view reports a selected view.
     */
    public class HintHideListener implements TemplateView.ViewSelectListener {

        @Override
        public void onViewSelected(View view, String viewTag) {
            messageView.setVisibility(View.GONE);
        }
    }

    public class ExchangeHintListener implements TemplateView.ItemSelectListener {

        /**
         * Sets the swap hint text each time and shows it only when there is more than one photo.
         */
        @Override
        public void onItemSelected(View view, int position, String viewTag) {
            messageView.setText(getString(R.string.exchangeimage));
            if (photoUris != null && photoUris.size() != 1) {
                messageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
