/*
 * Edits one photo on a layered screen: a blurred or gradient background in ivBlur, the photo with
 * an optional effect in ivEditor, an overlay layer rlTips and any number of stickers, all inside
 * rlMain. A photo arrives by path, through BitmapLoader and then BlurTask. BlurTask stores it as
 * originalBitmap and builds the blurred background from a separate copy, blurSourceBitmap. Rotate,
 * flip and filters change originalBitmap itself. applyEffect then rebuilds workingBitmap from it
 * and publishes it through MyApplication, where the filter, brush, beauty and crop screens read it
 * and return their result. Share captures rlMain as drawn, so whatever the layers show is what
 * gets exported.
 */
package com.weldefen.photoframe.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.application.MyApplication;
import com.weldefen.photoframe.collage.customview.LibFilterView;
import com.weldefen.photoframe.customview.StickerViewEdit;
import com.weldefen.photoframe.filter.GPUImage;
import com.google.android.gms.ads.AdView;
import com.norvetro.library.photoeditor.Constant;
import com.norvetro.library.photoeditor.customview.CropperImageView;
import com.norvetro.library.photoeditor.customview.CropperView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapLoader;
import unnamed.AdHelper;
import unnamed.FilterFactory;
import unnamed.DialogUtils;
import unnamed.ResourceCleaner;
import unnamed.OnStickerListener;
import unnamed.ColorPickerBuilder;
import unnamed.OnFilterSelectedListener;
import unnamed.GradientAdapter;
import unnamed.OverlayAdapter;
import unnamed.BitmapUtils;
import unnamed.GPUFilter;
import unnamed.StickerAdapter;
import unnamed.FilterTypes;

public class EditorActivity extends BaseActivity implements OnStickerListener, GradientAdapter.OnGradientSelectedListener, OnFilterSelectedListener, OverlayAdapter.OnOverlayClickListener {
    public RecyclerView rvGradient;
    public RelativeLayout rlSticker;
    public RelativeLayout rlGradient;
    public RelativeLayout rlOverlay;
    public ImageView ivBlur;
    public CropperView ivEditor;
    public LinearLayout llBlur;
    public RelativeLayout rlTips;
    public RelativeLayout rlMain;
    public MyApplication app;
    public CustomToolbar mToolbar;
    public LibFilterView mLibFilterView;

    /**
     * Blur radius in pixels for blurBitmap. It is reset to 50 whenever a new photo finishes
     * blurring, and it is updated from sbBlur only when a drag ends.
     */
    public int blurRadius = 50;
    /**
     * Only the latest BlurTask is kept here. loadImage and onDestroy cancel it before replacing or
     * leaving it.
     */
    public BlurTask blurTask;
    public Dialog progressDialog;
    /**
     * Colour drawn by the border (effect 3) and frame (effect 4). The rl_color picker sets it.
     */
    public int selectedColor = Color.parseColor("#C2185B");
    /**
     * Sticker currently in edit mode. selectSticker and the sticker onEdit callbacks keep at most
     * one sticker editable at a time.
     */
    public StickerViewEdit currentSticker;
    /**
     * Effect index 0 to 4, reapplied by applyEffect after every rotate, flip, filter or tool
     * result, so the effect survives edits to the base photo.
     */
    public int selectedEffect = 0;

    /**
     * Base photo without the effect. Filters, rotate and flip replace it, and every effect is
     * derived from it.
     */
    public Bitmap originalBitmap;
    /**
     * Base photo with the selected effect, as shown in ivEditor. It is rebuilt from originalBitmap
     * and is never the source for later edits.
     */
    public Bitmap workingBitmap;
    /**
     * Separate copy of the photo used only as blur input. copyBlurSource hands out mutable copies,
     * so this one is never changed by blurring.
     */
    public Bitmap blurSourceBitmap;

    public AdView mAdBanner;
    public TextView txtBlend;
    public TextView txtBlur;
    public TextView txtFilter;
    public TextView txtStatus;
    public TextView txtBColor;
    public TextView txtGradient;
    public TextView txtFlip;
    public TextView txtRotate;
    public TextView txtSticker;
    public TextView mTxtCrop;
    public TextView mTxtImage;
    public TextView mTxtBrush;
    public TextView mTxtBeauty;
    public TextView txtStyle;

    public LinearLayout mLlBlend;
    public LinearLayout mLlBlur;
    public LinearLayout mLlFilter;
    public LinearLayout mLlStatus;
    public LinearLayout mLlBColor;
    public LinearLayout mLlGradient;

    public LinearLayout mLlFlip;
    public LinearLayout mLlRotate;
    public LinearLayout mLlSticker;
    public LinearLayout mLlCrop;
    public LinearLayout mLlImage;
    public LinearLayout mLlBrush;
    public LinearLayout mLlBeauty;
    public LinearLayout mLlStyle;

    public SeekBar sbOverlay;
    public SeekBar sbBlur;
    public View viewStyle;
    /**
     * Overlay opacity from 0 to 1, driven by sbOverlay and applied to rlTips each time an overlay
     * is chosen.
     */
    public float tipAlpha = 0.5f;
    public RelativeLayout rlNo;
    public RelativeLayout rlColor;

    public RelativeLayout rl1;
    public RelativeLayout rl3;
    public RelativeLayout rl4;
    public RelativeLayout rl2;
    public RecyclerView rvSticker;
    /**
     * Starting colour of both pickers and the tint applied to ivBlur. As an int, -1 is opaque
     * white.
     */
    public int overlayColor = -1;
    public RecyclerView rvOverlay;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_editor;
    }

    @Override
    public void initViews() {
        app = MyApplication.getInstance();

        // Any gesture on the photo takes the current sticker out of edit mode.
        ivEditor.getImageView().setGestureCallback(new GestureCallback());

        loadGradientBitmaps();

        // Set before the listener is attached, so no callback fires; 50 matches tipAlpha's 0.5.
        sbOverlay.setProgress(50);
        // FilterTypes is initialised here, before onFilterSelected can read
        // FilterTypes.filterList.
        FilterTypes.init();

        sbOverlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar p1, int p2, boolean p3) {
                // Progress is divided by 100, so a progress of 75 gives an alpha of 0.75. The
                // value is kept in tipAlpha so later overlay picks reuse it.
                tipAlpha = (float) p2 / 100;
                rlTips.setAlpha(tipAlpha);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // One loading dialog serves every photo load. loadImage shows it, and BlurTask, the load
        // failure path and onDestroy dismiss it.
        progressDialog = DialogUtils.createLoadingDialog(this, getString(R.string.saving), true);

        AdHelper.loadBanner(mAdBanner);

        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                // Edit mode is switched off before capturing, so the sticker is drawn as it looks
                // outside editing.
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }

                // If the check fails nothing is captured, and the user has to press the action
                // again.
                if (DialogUtils.checkPermission(EditorActivity.this)) {
                    MyApplication.getInstance().setShareBitmap(captureRootLayout());
                    startActivity(new Intent(EditorActivity.this, ShareActivity.class));
                }
            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    @Override
    public void initListeners() {
        Intent intent = getIntent();
        if (intent != null) {
            // The photo path comes from the "editor_url" extra. loadImage handles it
            // asynchronously.
            String url = intent.getStringExtra("editor_url");
            loadImage(url);
        }
    }

    public void onItemClick(final View v) {
        if (originalBitmap != null) {
            // Each click starts workingBitmap again from originalBitmap. The effect cases below
            // therefore apply to the unedited photo instead of stacking on the previous effect.
            workingBitmap = Bitmap.createBitmap(originalBitmap);
        }

        switch (v.getId()) {
            case R.id.ll_beauty: {
                openBeauty();
            }
            break;
            case R.id.ll_crop: {
                openCrop();
            }
            break;
            case R.id.ll_image: {
                openImagePicker();
            }
            break;
            case R.id.ll_blur: {
                onBlurClicked();
            }
            break;
            case R.id.ll_status: {
                openTextEditor();
            }
            break;

            case R.id.ll_blend: {
                onBlendClicked();
            }
            break;
            case R.id.ll_b_color: {
                onColorClicked();
            }
            break;

            case R.id.ll_filter: {
                openFilter();
            }
            break;
            case R.id.ll_brush: {
                openBrush();
            }
            break;

            case R.id.ll_rotate: {
                onRotateClicked();
            }
            break;
            case R.id.ll_flip: {
                onFlipClicked();
            }
            break;

            case R.id.ll_gradient: {
                onGradientClicked();
            }
            break;
            case R.id.ll_sticker: {
                onStickerClicked();
            }
            break;

            case R.id.ll_style: {
                onStyleClicked();
            }
            break;
            case R.id.rl_color: {
                // This picker sets selectedColor for the border and frame effects. It does not
                // redraw anything, so the new colour shows only when rl_3 or rl_4 is clicked or
                // applyEffect runs again.
                selectEffectLayout(rlColor);

                final ColorPickerBuilder colorPickerDialogBuilder = ColorPickerBuilder.with(EditorActivity.this);
                colorPickerDialogBuilder.setTitle(getString(R.string.choose_color));
                colorPickerDialogBuilder.initialColor(overlayColor);
                colorPickerDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                colorPickerDialogBuilder.density(12);
                colorPickerDialogBuilder.setOnColorSelectedListener(newColor -> {
                });
                colorPickerDialogBuilder.setPositiveButton(R.string.alert_dialog_ok,
                        (dialog, positiveColor, integers) -> selectedColor = positiveColor);
                colorPickerDialogBuilder.setNegativeButton(R.string.com_back_canel, (dialog, which) -> {
                });
                colorPickerDialogBuilder.build().show();
            }
            break;
            case R.id.rl_no: {

                selectedEffect = 0;
                selectEffectLayout(rlNo);
                // With no effect, workingBitmap is just a copy of the base photo.
                workingBitmap = Bitmap.createBitmap(originalBitmap);
                ivEditor.setImageBitmap(workingBitmap);
            }
            break;
            case R.id.rl_1: {
                selectedEffect = 1;
                selectEffectLayout(rl1);
                // These cases must stay in step with the matching cases in applyEffect. Otherwise
                // reapplying after a rotate or filter would give a different result. Note that
                // height is passed before width.
                workingBitmap = BitmapUtils.addShadow(workingBitmap, workingBitmap.getHeight(), workingBitmap.getWidth(), Color.BLACK, 5, 5.0F, 5.0F);
                ivEditor.setImageBitmap(workingBitmap);
            }
            break;

            case R.id.rl_2: {
                selectedEffect = 2;
                selectEffectLayout(rl2);
                workingBitmap = BitmapUtils.applyStyle(workingBitmap);
                ivEditor.setImageBitmap(workingBitmap);
            }
            break;

            case R.id.rl_3: {
                selectedEffect = 3;
                selectEffectLayout(rl3);

                // Border of 20 in selectedColor. The frame below uses 10.
                workingBitmap = BitmapUtils.addBorder(workingBitmap, 20, selectedColor);
                ivEditor.setImageBitmap(workingBitmap);
            }
            break;

            case R.id.rl_4: {
                selectedEffect = 4;
                selectEffectLayout(rl4);
                workingBitmap = BitmapUtils.addFrame(workingBitmap, 10, selectedColor);
                ivEditor.setImageBitmap(workingBitmap);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Captures rlMain at its laid-out size, with background, photo, overlay and stickers together.
     * Before layout, a width or height of 0 makes createBitmap throw.
     */
    public final Bitmap captureRootLayout() {
        Bitmap bitmap = Bitmap.createBitmap(rlMain.getWidth(), rlMain.getHeight(), Bitmap.Config.ARGB_8888);

        rlMain.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Returns a mutable copy, or null before any photo has been blurred, so blurring never alters
     * blurSourceBitmap.
     */
    public Bitmap copyBlurSource() {
        if (blurSourceBitmap == null) {
            return null;
        }

        return blurSourceBitmap.copy(blurSourceBitmap.getConfig(), true);
    }

    /**
     * The filter is baked into originalBitmap, so repeated picks stack. applyEffect then redraws
     * the effect and republishes the result to MyApplication. position indexes
     * FilterTypes.filterList.filters.
     */
    @Override
    public void onFilterSelected(int position) {
        GPUFilter filter = FilterFactory.createFilter(this, FilterTypes.filterList.filters.get(position));
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setFilter(filter);
        originalBitmap = gpuImage.getBitmapWithFilterApplied(originalBitmap);
        applyEffect(selectedEffect);
    }

    /**
     * View.setBackground needs API 16; onOverlaySelected picks this or the legacy call by SDK level.
     */
    @TargetApi(16)
    public final void setViewBackground(View view, Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * position indexes Constant.stickerIds. The sticker view fills rlMain and becomes the one in
     * edit mode. Any exception while decoding or attaching is printed and swallowed.
     */
    @Override
    public void onStickerSelected(int position) {
        final StickerViewEdit sticker = new StickerViewEdit(this);
        Bitmap result = null;
        try {
            result = BitmapFactory.decodeResource(getResources(), Constant.stickerIds[position]);

            sticker.setBitmap(result);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            rlMain.addView(sticker, params);
            selectSticker(sticker);
            sticker.setOperationListener(new StickerViewEdit.OperationListener() {
                @Override
                public void onDeleteClick() {
                    // Delete detaches the view from rlMain only. currentSticker is not cleared
                    // here.
                    rlMain.removeView(sticker);
                }

                @Override
                public void onEdit(StickerViewEdit sticker) {
                    // Tapping another sticker moves edit mode to it, keeping a single editable
                    // sticker.
                    currentSticker.setInEdit(false);
                    currentSticker = sticker;
                    currentSticker.setInEdit(true);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stack blur on a scaled copy: a horizontal pass into the channel arrays, then a vertical pass back into the pixels.
    public Bitmap blurBitmap(Bitmap originalBitmap, float scale, int radius) {

        if (originalBitmap == null) {
            return null;
        }
        // The target size is at least the measured size of rlMain. For example, a 540x960 bitmap
        // in a 1080x1500 layout becomes 1080x1500 at scale 1.
        int originalWidth = Math.max(rlMain.getMeasuredWidth(), originalBitmap.getWidth());
        int originalHeight = Math.max(rlMain.getMeasuredHeight(), originalBitmap.getHeight());
        int scaledWidth = Math.round(originalWidth * scale);
        int scaledHeight = Math.round(originalHeight * scale);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, false);
        Bitmap blurredBitmap = scaledBitmap.copy(scaledBitmap.getConfig(), true);

        // A radius below 1 yields null. applyBlur then leaves the current background as it is.
        if (radius < 1) {
            return null;
        }

        int imageWidth = blurredBitmap.getWidth();
        int imageHeight = blurredBitmap.getHeight();

        int pixelCount = imageWidth * imageHeight;
        // Window width. With radius 50 the window covers 101 pixels.
        int divisor = 2 * radius + 1;

        int[] pixels = new int[pixelCount];
        blurredBitmap.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);

        int widthMinusOne = imageWidth - 1;
        int heightMinusOne = imageHeight - 1;
        int pixelIndex;

        int[] rPixels = new int[pixelCount];
        int[] gPixels = new int[pixelCount];
        int[] bPixels = new int[pixelCount];

        // Edge-clamped neighbour offsets, sized for the longer side so the same array serves both
        // passes.
        int[] xPixelOffsets = new int[Math.max(imageWidth, imageHeight)];

        // The triangular weights sum to (radius+1)². For radius 50 that is 51 + 2·(1+…+50) = 2601.
        // A channel sum is at most 255·2601, which is why the lookup has 2601·256 entries. Entry i
        // holds i / 2601.
        int divisorSum = (divisor + 1) >> 1;
        divisorSum *= divisorSum;

        int[] divisorLookup = new int[divisorSum * 256];

        for (int i = 0; i < divisorLookup.length; i++) {
            divisorLookup[i] = i / divisorSum;
        }

        // Ring buffer holding the RGB of every pixel in the current window. Slots are reused as
        // the window slides.
        int[][] pixelStorage = new int[divisor][3];

        int radiusPlusOne = radius + 1;
        int yPixelOffsets;

        pixelIndex = 0;
        yPixelOffsets = 0;

        int sumInRed, sumInGreen, sumInBlue;
        int sumOutRed, sumOutGreen, sumOutBlue;
        int pixelValue;
        int[] storageIndex;
        int sumRed, sumGreen, sumBlue, radiusPlusOneMinusI;

        // Horizontal pass: each row is blurred into the separate channel arrays, so the vertical
        // pass reads unblurred-by-column data.
        for (int y = 0; y < imageHeight; y++) {
            sumInRed = sumInGreen = sumInBlue = 0;
            sumOutRed = sumOutGreen = sumOutBlue = 0;
            sumRed = sumGreen = sumBlue = 0;

            for (int i = -radius; i <= radius; i++) {
                // Offsets left of column 0 clamp to column 0, and offsets past the end clamp to
                // the last column. Edge pixels are therefore repeated rather than read outside the
                // row.
                pixelValue = pixels[pixelIndex + Math.min(widthMinusOne, Math.max(i, 0))];
                storageIndex = pixelStorage[i + radius];

                storageIndex[0] = (pixelValue & 0xff0000) >> 16;
                storageIndex[1] = (pixelValue & 0x00ff00) >> 8;
                storageIndex[2] = pixelValue & 0x0000ff;

                // Weight is radius+1 at the centre, falling by one per step, down to 1 at the
                // window ends.
                radiusPlusOneMinusI = radiusPlusOne - Math.abs(i);
                sumRed += storageIndex[0] * radiusPlusOneMinusI;
                sumGreen += storageIndex[1] * radiusPlusOneMinusI;
                sumBlue += storageIndex[2] * radiusPlusOneMinusI;

                // sumIn covers the right half of the window (i > 0). sumOut covers the left half
                // including the centre. Sliding moves pixels from in to out.
                if (i > 0) {
                    sumInRed += storageIndex[0];
                    sumInGreen += storageIndex[1];
                    sumInBlue += storageIndex[2];
                } else {
                    sumOutRed += storageIndex[0];
                    sumOutGreen += storageIndex[1];
                    sumOutBlue += storageIndex[2];
                }
            }

            // stackPointer marks the ring slot of the centre pixel.
            int stackPointer = radius;
            for (int x = 0; x < imageWidth; x++) {
                // The weighted sum divided by (radius+1)² through the lookup gives the blurred
                // channel.
                rPixels[pixelIndex] = divisorLookup[sumRed];
                gPixels[pixelIndex] = divisorLookup[sumGreen];
                bPixels[pixelIndex] = divisorLookup[sumBlue];

                // Moving right lowers the weight of every left-half pixel by one, so their plain
                // sum is subtracted once.
                sumRed -= sumOutRed;
                sumGreen -= sumOutGreen;
                sumBlue -= sumOutBlue;

                // This slot holds the leftmost pixel, which leaves the window. It is dropped from
                // sumOut, and the slot is reused for the entering pixel.
                storageIndex = pixelStorage[((stackPointer - radius) + divisor) % divisor];

                sumOutRed -= storageIndex[0];
                sumOutGreen -= storageIndex[1];
                sumOutBlue -= storageIndex[2];

                // Offsets depend only on x, so they are computed on the first row and reused for
                // the rest.
                if (y == 0) {
                    xPixelOffsets[x] = Math.min(x + radiusPlusOne, widthMinusOne);
                }

                // The entering pixel is radius+1 columns ahead, clamped to the last column of the
                // current row.
                pixelValue = pixels[yPixelOffsets + xPixelOffsets[x]];

                storageIndex[0] = (pixelValue & 0xff0000) >> 16;
                storageIndex[1] = (pixelValue & 0x00ff00) >> 8;
                storageIndex[2] = pixelValue & 0x0000ff;

                sumInRed += storageIndex[0];
                sumInGreen += storageIndex[1];
                sumInBlue += storageIndex[2];

                // Adding the right-half sum raises the weight of every right-half pixel by one
                // after the shift.
                sumRed += sumInRed;
                sumGreen += sumInGreen;
                sumBlue += sumInBlue;

                // The new centre pixel moves from the right half to the left half.
                stackPointer = (stackPointer + 1) % divisor;
                storageIndex = pixelStorage[stackPointer % divisor];

                sumOutRed += storageIndex[0];
                sumOutGreen += storageIndex[1];
                sumOutBlue += storageIndex[2];

                sumInRed -= storageIndex[0];
                sumInGreen -= storageIndex[1];
                sumInBlue -= storageIndex[2];

                pixelIndex++;
            }

            // Start index of the next row in the flat pixel array.
            yPixelOffsets += imageWidth;
        }

        for (int x = 0; x < imageWidth; x++) {
            sumInRed = sumInGreen = sumInBlue = 0;
            sumOutRed = sumOutGreen = sumOutBlue = 0;
            sumRed = sumGreen = sumBlue = 0;

            // The window starts radius rows above the top. max(0, …) clamps those rows to row 0.
            yPixelOffsets = -radius * imageWidth;

            for (int i = -radius; i <= radius; i++) {
                pixelIndex = Math.max(0, yPixelOffsets) + x;

                storageIndex = pixelStorage[i + radius];

                storageIndex[0] = rPixels[pixelIndex];
                storageIndex[1] = gPixels[pixelIndex];
                storageIndex[2] = bPixels[pixelIndex];

                radiusPlusOneMinusI = radiusPlusOne - Math.abs(i);

                sumRed += rPixels[pixelIndex] * radiusPlusOneMinusI;
                sumGreen += gPixels[pixelIndex] * radiusPlusOneMinusI;
                sumBlue += bPixels[pixelIndex] * radiusPlusOneMinusI;

                if (i > 0) {
                    sumInRed += storageIndex[0];
                    sumInGreen += storageIndex[1];
                    sumInBlue += storageIndex[2];
                } else {
                    sumOutRed += storageIndex[0];
                    sumOutGreen += storageIndex[1];
                    sumOutBlue += storageIndex[2];
                }

                // The row offset stops advancing once i reaches heightMinusOne, so rows past the
                // bottom repeat the last row.
                if (i < heightMinusOne) {
                    yPixelOffsets += imageWidth;
                }
            }

            pixelIndex = x;
            int stackPointer = radius;
            for (int y = 0; y < imageHeight; y++) {
                // Each pixel keeps its own alpha. Only RGB is replaced with the blurred values.
                pixels[pixelIndex] = (pixels[pixelIndex] & 0xff000000) | (divisorLookup[sumRed] << 16)
                        | (divisorLookup[sumGreen] << 8) | divisorLookup[sumBlue];

                sumRed -= sumOutRed;
                sumGreen -= sumOutGreen;
                sumBlue -= sumOutBlue;

                storageIndex = pixelStorage[((stackPointer - radius) + divisor) % divisor];

                sumOutRed -= storageIndex[0];
                sumOutGreen -= storageIndex[1];
                sumOutBlue -= storageIndex[2];

                if (x == 0) {
                    // Offsets of the entering row, already multiplied by the width, are cached on
                    // the first column and reused for every other column.
                    xPixelOffsets[y] = Math.min(y + radiusPlusOne, heightMinusOne) * imageWidth;
                }

                int sourceIndex = x + xPixelOffsets[y];

                storageIndex[0] = rPixels[sourceIndex];
                storageIndex[1] = gPixels[sourceIndex];
                storageIndex[2] = bPixels[sourceIndex];

                sumInRed += storageIndex[0];
                sumInGreen += storageIndex[1];
                sumInBlue += storageIndex[2];

                sumRed += sumInRed;
                sumGreen += sumInGreen;
                sumBlue += sumInBlue;

                stackPointer = (stackPointer + 1) % divisor;
                storageIndex = pixelStorage[stackPointer];

                sumOutRed += storageIndex[0];
                sumOutGreen += storageIndex[1];
                sumOutBlue += storageIndex[2];

                sumInRed -= storageIndex[0];
                sumInGreen -= storageIndex[1];
                sumInBlue -= storageIndex[2];

                pixelIndex += imageWidth;
            }
        }

        // The blur is written back into the mutable copy. The caller's bitmap and the scaled
        // bitmap are left untouched.
        blurredBitmap.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);

        return blurredBitmap;
    }

    /**
     * ivBlur is the background layer behind the photo. Blur, gradient and default-blur results all
     * land here.
     */
    public void showBlurBitmap(Bitmap bitmap) {
        ivBlur.setImageBitmap(bitmap);
    }

    @Override
    public void onGradientSelected(Bitmap bitmap) {
        // A transparent tint clears any overlay colour, so the gradient shows its own colours.
        ivBlur.setColorFilter(0);
        showBlurBitmap(bitmap);
    }

    @Override
    public void onOverlaySelected(int position) {
        // The chosen overlay becomes the background of rlTips, at the opacity last set on
        // sbOverlay.
        rlTips.setVisibility(View.VISIBLE);
        Bitmap result = BitmapFactory.decodeResource(getResources(), Constant.overlayIds[position]);
        rlTips.setAlpha(tipAlpha);
        if (Build.VERSION.SDK_INT >= 16) {
            setViewBackground(rlTips, result);
        } else {
            setViewBackgroundLegacy(rlTips, result);
        }
    }

    /**
     * Pre-API-16 path through the deprecated setBackgroundDrawable and the BitmapDrawable
     * constructor without Resources.
     */
    public final void setViewBackgroundLegacy(View view, Bitmap bitmap) {
        view.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    /**
     * Decodes every file under the "grad" asset folder, in the order returned by list. An
     * IOException stops the loop and returns the bitmaps decoded so far. The method runs again
     * each time the gradient panel opens, so the images are decoded anew every time.
     */
    public final List<Bitmap> loadGradientBitmaps() {
        AssetManager am = this.getAssets();
        List<Bitmap> bitmaps = new ArrayList<>();
        try {
            for (String asset : am.list("grad")) {
                InputStream ims = am.open("grad/" + asset);
                Bitmap bitmap = BitmapFactory.decodeStream(ims);
                bitmaps.add(bitmap);
                ims.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmaps;
    }

    /**
     * The sticker, gradient, overlay, blur and style panels are mutually exclusive: each show
     * method hides the other four. Each opening builds a fresh adapter.
     */
    public final void showStickerPanel() {
        rlSticker.setVisibility(View.VISIBLE);
        rlGradient.setVisibility(View.GONE);
        rlOverlay.setVisibility(View.GONE);
        llBlur.setVisibility(View.GONE);
        viewStyle.setVisibility(View.GONE);

        rvSticker.setHasFixedSize(true);
        rvSticker.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        StickerAdapter stickerAdapter = new StickerAdapter(this);
        rvSticker.setAdapter(stickerAdapter);
        rlSticker.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_up_anim));
        stickerAdapter.setListener(this);
    }

    public final void showGradientPanel() {
        rlGradient.setVisibility(View.VISIBLE);
        rlSticker.setVisibility(View.GONE);
        rlOverlay.setVisibility(View.GONE);
        llBlur.setVisibility(View.GONE);
        viewStyle.setVisibility(View.GONE);

        rvGradient.setHasFixedSize(true);
        rvGradient.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter receives freshly decoded gradient bitmaps and reports picks to
        // onGradientSelected.
        GradientAdapter gradientAdapter = new GradientAdapter(this, loadGradientBitmaps());
        rvGradient.setAdapter(gradientAdapter);
        rvGradient.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_up_anim));
        gradientAdapter.setListener(this);
    }

    public final void showOverlayPanel() {
        rlOverlay.setVisibility(View.VISIBLE);
        rlSticker.setVisibility(View.GONE);
        rlGradient.setVisibility(View.GONE);
        llBlur.setVisibility(View.GONE);
        viewStyle.setVisibility(View.GONE);

        rvOverlay.setHasFixedSize(true);
        rvOverlay.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        OverlayAdapter overlayAdapter = new OverlayAdapter(this);
        rvOverlay.setAdapter(overlayAdapter);
        // The listener is set before refresh, so the first items bound already report clicks to
        // onOverlaySelected.
        overlayAdapter.setListener(this);
        overlayAdapter.refresh();

        TranslateAnimation inAnim = new TranslateAnimation(0, 0, 50, 0);
        inAnim.setDuration(300);
    }

    public final void showStylePanel() {
        viewStyle.setVisibility(View.VISIBLE);
        rlOverlay.setVisibility(View.GONE);
        rlSticker.setVisibility(View.GONE);
        rlGradient.setVisibility(View.GONE);
        llBlur.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation instead of leaving directly.
        confirmExit();
    }

    public final void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.exit_frame));
        // Yes returns to HomeActivity with CLEAR_TOP and SHOW_MAIN set, then finishes this screen.
        // No only closes the dialog.
        builder.setPositiveButton(getString(R.string.txt_yes), (dialog, id) -> {
            Intent intent = new Intent(EditorActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("SHOW_MAIN", true);
            startActivity(intent);
            EditorActivity.this.finish();
        });

        builder.setNegativeButton(getString(R.string.txt_no), (dialog, id) -> dialog.dismiss());

        builder.create();
        builder.show();
    }

    /**
     * Always rebuilds workingBitmap from originalBitmap. 0 or any unlisted value shows the photo
     * with no effect; 1..4 match rl_1..rl_4. originalBitmap is stored in MyApplication first, so
     * the tool screens open on the photo as it now is.
     */
    public final void applyEffect(int effect) {
        app.setBitmap(originalBitmap);
        workingBitmap = Bitmap.createBitmap(originalBitmap);
        switch (effect) {
            case 1:
                workingBitmap =
                        BitmapUtils.addShadow(workingBitmap, workingBitmap.getHeight(), workingBitmap.getWidth(), Color.BLACK, 5, 5.0F, 5.0F);
                break;
            case 2:
                workingBitmap = BitmapUtils.applyStyle(workingBitmap);
                break;
            case 3:
                workingBitmap = BitmapUtils.addBorder(workingBitmap, 20, selectedColor);
                break;
            case 4:
                workingBitmap = BitmapUtils.addFrame(workingBitmap, 10, selectedColor);
                break;
        }
        ivEditor.setImageBitmap(workingBitmap);
    }

    /**
     * Each call turns the photo by 90 degrees, so four calls return to the start. applyEffect then
     * rebuilds workingBitmap from the rotated originalBitmap, and the effect is redrawn on the new
     * orientation.
     */
    public final void rotateImage() {
        if (workingBitmap != null) {
            originalBitmap = BitmapUtils.rotate(originalBitmap, 90f);
            workingBitmap = BitmapUtils.rotate(workingBitmap, 90f);
            applyEffect(selectedEffect);
        } else if (originalBitmap != null) {
            originalBitmap = BitmapUtils.rotate(originalBitmap, 90f);
            applyEffect(selectedEffect);
        }
    }

    /**
     * Flips originalBitmap. As with rotation, applyEffect rebuilds workingBitmap and the effect
     * from the flipped base.
     */
    public final void flipImage() {
        if (workingBitmap != null) {
            originalBitmap = BitmapUtils.flip(originalBitmap);
            workingBitmap = BitmapUtils.flip(workingBitmap);
            applyEffect(selectedEffect);
        } else if (originalBitmap != null) {
            originalBitmap = BitmapUtils.flip(originalBitmap);
            applyEffect(selectedEffect);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These tool buttons were disabled when their screens were launched. They are re-enabled
        // for every result, including a cancel.
        mLlStatus.setEnabled(true);
        mLlFilter.setEnabled(true);
        mLlBrush.setEnabled(true);
        mLlCrop.setEnabled(true);
        mLlBeauty.setEnabled(true);
        // Request 311 is the text screen: it returns the path of an image file, which becomes a
        // sticker.
        if (resultCode == RESULT_OK && requestCode == 311) {

            final StickerViewEdit sticker = new StickerViewEdit(this);
            try {
                String result = data.getStringExtra("key_text");
                // The returned path names an image file. It is decoded into a new sticker that
                // fills rlMain and becomes the one in edit mode.
                sticker.setBitmap(BitmapFactory.decodeFile(result));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                rlMain.addView(sticker, params);
                selectSticker(sticker);
                sticker.setOperationListener(new StickerViewEdit.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        rlMain.removeView(sticker);
                    }

                    @Override
                    public void onEdit(StickerViewEdit sticker) {
                        currentSticker.setInEdit(false);
                        currentSticker = sticker;
                        currentSticker.setInEdit(true);
                    }
                });

                // The file is deleted once decoded, so the returned image is not kept on disk.
                new File(result).delete();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (resultCode == RESULT_OK && requestCode == 10) {
            // Filter, brush, beauty and crop all use request code 10 and hand their result back
            // through app.getBitmap().
            originalBitmap = app.getBitmap();
            ivEditor.setImageBitmap(originalBitmap);
            // applyEffect replaces the plain photo set just above with the effect version and
            // republishes it to MyApplication.
            applyEffect(selectedEffect);
            // When the tool asks for it, the blur background is rebuilt from the edited photo. A
            // radius of 0 or less is reset to 50 first.
            if (data.getBooleanExtra("is_change_blur", false)) {
                blurSourceBitmap = BitmapUtils.duplicate(originalBitmap);
                Bitmap bitmap = blurBitmap(BitmapUtils.downscale(copyBlurSource(), 2), 1, blurRadius);
                showBlurBitmap(bitmap);
                if (blurRadius <= 0) {
                    sbBlur.setProgress(50);
                    blurRadius = 50;
                }
                if (blurSourceBitmap != null) {
                    ivBlur.setColorFilter(Color.TRANSPARENT);
                    applyBlur(blurRadius);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 12) {
            // Without data there is no picked image to load, so only a message is shown.
            if (data == null) {
                Toast.makeText(this, "Photo has problem, try again!!!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The picked image's URI string goes through the same loading path as the starting
            // photo.
            String path = data.getDataString();
            loadImage(path);
        }
    }

    @Override
    public void onDestroy() {
        // A running blur is cancelled and the dialog dismissed before the window goes away, so the
        // task and dialog do not outlive the activity.
        if (blurTask != null) {
            blurTask.cancel(true);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        mAdBanner.destroy();
        ResourceCleaner.clear();

        super.onDestroy();
    }

    /**
     * Keeps the single-sticker edit rule: the previous sticker leaves edit mode before the new one
     * enters it.
     */
    public final void selectSticker(StickerViewEdit sticker) {
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = sticker;
        currentSticker.setInEdit(true);
    }

    /**
     * Exactly one of the style choices (colour, none, 1 to 4) is shown as selected.
     */
    public final void selectEffectLayout(RelativeLayout selectRl) {
        rlColor.setSelected(false);
        rlNo.setSelected(false);
        rl1.setSelected(false);
        rl2.setSelected(false);
        rl3.setSelected(false);
        rl4.setSelected(false);
        selectRl.setSelected(true);
    }

    /**
     * Runs the first blur for a newly loaded photo. doInBackground sets the photo fields off the
     * main thread, and onPostExecute updates the views on it.
     */
    @SuppressLint("StaticFieldLeak")
    public final class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {
        public BlurTask() {
        }

        @Override
        public Bitmap doInBackground(Bitmap... args) {
            // A non-null argument becomes the new base photo, the shared bitmap and the blur
            // source. With null, the current blur source is blurred again.
            if (args[0] != null) {
                originalBitmap = args[0];
                app.setBitmap(originalBitmap);
                blurSourceBitmap = BitmapUtils.duplicate(originalBitmap);
            }
            Bitmap rawBitmap = copyBlurSource();
            Bitmap bitmap = BitmapUtils.downscale(rawBitmap, 2);
            bitmap = blurBitmap(bitmap, 1, blurRadius);
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            ivBlur.setVisibility(View.VISIBLE);
            ivEditor.setVisibility(View.VISIBLE);

            // The new photo is shown without the selected effect until applyEffect next runs.
            ivEditor.setImageBitmap(originalBitmap);

            showBlurBitmap(result);
            // Both the slider and the field go back to 50 for each new photo.
            sbBlur.setProgress(50);
            blurRadius = 50;
            if (blurSourceBitmap != null) {
                ivBlur.setColorFilter(Color.TRANSPARENT);
                applyBlur(blurRadius);
            }

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onCancelled() {
            // A cancelled task skips onPostExecute, so the dialog is dismissed here instead.
            super.onCancelled();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Shows the loading dialog, then loads the path through BitmapLoader. On success a new
     * BlurTask takes over. On failure the dialog closes and a message is shown.
     */
    public void loadImage(final String path) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        BitmapLoader.load(EditorActivity.this, path, new BitmapLoader.LoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if (blurTask != null) {
                    // Any earlier blur is cancelled before the new photo's task starts.
                    blurTask.cancel(true);
                }
                blurTask = new BlurTask();
                blurTask.execute(bitmap);
            }

            @Override
            public void onFailed() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(EditorActivity.this, "Photo has problem, try again!!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Blurs a downscaled copy of blurSourceBitmap using the blurRadius field. The radius argument
     * only decides visibility: a value of 0 leaves the background as it was.
     */
    public void applyBlur(int radius) {
        Bitmap rawBitmap = copyBlurSource();
        Bitmap sampledBitmap = BitmapUtils.downscale(rawBitmap, 2);
        if (sampledBitmap == null) {
            return;
        }

        Bitmap resultBitmap = blurBitmap(sampledBitmap, 1, blurRadius);
        if (resultBitmap == null || resultBitmap.isRecycled() || radius == 0) {
            return;
        }

        showBlurBitmap(resultBitmap);
    }

    /**
     * Lets gestures on the photo end sticker editing. Gesture end needs no action.
     */
    public class GestureCallback implements CropperImageView.OnGestureListener {
        public GestureCallback() {
        }

        @Override
        public void onGestureStart() {
            if (currentSticker != null) {
                currentSticker.setInEdit(false);
            }
        }

        @Override
        public void onGestureEnd() {
        }
    }

    @Override
    public void onPause() {
        // The banner pauses before the activity does and resumes after it, mirroring the lifecycle
        // order.
        mAdBanner.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdBanner.resume();
    }

    /**
     * Each tab handler marks its own tab through selectTab, then runs its tool.
     */
    public void onFlipClicked() {
        selectTab(txtFlip, mLlFlip);
        flipImage();
    }

    public void onRotateClicked() {
        selectTab(txtRotate, mLlRotate);
        rotateImage();
    }

    public void onStickerClicked() {
        selectTab(txtSticker, mLlSticker);
        showStickerPanel();
    }

    public void onGradientClicked() {
        selectTab(txtGradient, mLlGradient);
        showGradientPanel();
    }

    /**
     * This picker tints the background layer through overlayColor. The rl_color picker sets
     * selectedColor for the borders instead.
     */
    public void onColorClicked() {
        selectTab(txtBColor, mLlBColor);
        showColorPicker();
    }

    public final void showColorPicker() {
        rlSticker.setVisibility(View.GONE);
        rlGradient.setVisibility(View.GONE);
        rlOverlay.setVisibility(View.GONE);
        llBlur.setVisibility(View.GONE);
        viewStyle.setVisibility(View.GONE);
        final ColorPickerBuilder colorPickerDialogBuilder = ColorPickerBuilder.with(EditorActivity.this);
        colorPickerDialogBuilder.setTitle(getString(R.string.choose_color));
        colorPickerDialogBuilder.initialColor(overlayColor);
        colorPickerDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorPickerDialogBuilder.density(12);
        colorPickerDialogBuilder.setOnColorSelectedListener(newColor -> {
        });
        colorPickerDialogBuilder.setPositiveButton(R.string.alert_dialog_ok,
                (dialog, positiveColor, integers) -> setOverlayColor(positiveColor));
        colorPickerDialogBuilder.setNegativeButton(R.string.com_back_canel, (dialog, which) -> {
        });
        colorPickerDialogBuilder.build().show();
    }

    /**
     * The tint stays until a gradient pick or a blur recompute sets a transparent tint.
     */
    public final void setOverlayColor(int color) {
        overlayColor = color;
        ivBlur.setColorFilter(overlayColor);
    }

    public void onBlendClicked() {
        showOverlayPanel();
        selectTab(txtBlend, mLlBlend);
    }

    /**
     * The tab is selected and then at once deselected, and its button stays disabled until
     * onActivityResult enables it again. This keeps the tool screen from being launched twice.
     * Filter, brush, beauty and crop all return through request 10.
     */
    public void openFilter() {
        viewStyle.setVisibility(View.GONE);
        rlOverlay.setVisibility(View.GONE);
        rlSticker.setVisibility(View.GONE);
        rlGradient.setVisibility(View.GONE);
        llBlur.setVisibility(View.GONE);
        selectTab(txtFilter, mLlFilter);
        txtFilter.setSelected(false);
        mLlFilter.setSelected(false);
        mLlFilter.setEnabled(false);
        Intent intent = new Intent(EditorActivity.this, FilterEditor.class);
        startActivityForResult(intent, 10);
    }

    public void openBrush() {
        viewStyle.setVisibility(View.GONE);
        rlOverlay.setVisibility(View.GONE);
        rlSticker.setVisibility(View.GONE);
        rlGradient.setVisibility(View.GONE);
        llBlur.setVisibility(View.GONE);
        selectTab(mTxtBrush, mLlBrush);
        mTxtBrush.setSelected(false);
        mLlBrush.setSelected(false);
        mLlBrush.setEnabled(false);
        Intent intent = new Intent(EditorActivity.this, BrushActivity.class);
        startActivityForResult(intent, 10);
    }

    public void openBeauty() {
        viewStyle.setVisibility(View.GONE);
        rlOverlay.setVisibility(View.GONE);
        rlSticker.setVisibility(View.GONE);
        rlGradient.setVisibility(View.GONE);
        llBlur.setVisibility(View.GONE);
        selectTab(mTxtBeauty, mLlBeauty);
        mTxtBeauty.setSelected(false);
        mLlBeauty.setSelected(false);
        mLlBeauty.setEnabled(false);
        Intent intent = new Intent(EditorActivity.this, BeautyActivity.class);
        startActivityForResult(intent, 10);
    }

    public void openCrop() {
        viewStyle.setVisibility(View.GONE);
        rlOverlay.setVisibility(View.GONE);
        rlSticker.setVisibility(View.GONE);
        rlGradient.setVisibility(View.GONE);
        llBlur.setVisibility(View.GONE);
        selectTab(mTxtCrop, mLlCrop);
        mTxtCrop.setSelected(false);
        mLlCrop.setSelected(false);
        mLlCrop.setEnabled(false);
        Intent intent = new Intent(EditorActivity.this, CropActivity.class);
        startActivityForResult(intent, 10);
    }

    public void openTextEditor() {
        viewStyle.setVisibility(View.GONE);
        rlOverlay.setVisibility(View.GONE);
        rlSticker.setVisibility(View.GONE);
        rlGradient.setVisibility(View.GONE);
        llBlur.setVisibility(View.GONE);
        selectTab(txtStatus, mLlStatus);
        txtStatus.setSelected(false);
        mLlStatus.setSelected(false);
        mLlStatus.setEnabled(false);
        Intent intent = new Intent(EditorActivity.this, TextActivity.class);
        startActivityForResult(intent, 311);
    }

    /**
     * Unlike the other tool launchers, this one leaves its button enabled and delegates to
     * DialogUtils.pickImage.
     */
    public void openImagePicker() {
        viewStyle.setVisibility(View.GONE);
        rlOverlay.setVisibility(View.GONE);
        rlSticker.setVisibility(View.GONE);
        rlGradient.setVisibility(View.GONE);
        llBlur.setVisibility(View.GONE);
        selectTab(mTxtImage, mLlImage);
        mTxtImage.setSelected(false);
        mLlImage.setSelected(false);
        DialogUtils.pickImage(EditorActivity.this);
    }

    public void onBlurClicked() {
        showBlurPanel();
        selectTab(txtBlur, mLlBlur);
    }

    public void onStyleClicked() {
        showStylePanel();
        selectTab(txtStyle, mLlStyle);
    }

    public final void showBlurPanel() {

        llBlur.setVisibility(View.VISIBLE);
        rlOverlay.setVisibility(View.GONE);
        rlSticker.setVisibility(View.GONE);
        rlGradient.setVisibility(View.GONE);
        viewStyle.setVisibility(View.GONE);

        // The listener is replaced each time the panel opens. Only the end of a drag updates
        // blurRadius, so the blur is computed once per drag and not on every step.
        sbBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                blurRadius = seekBar.getProgress();
                if (blurSourceBitmap != null) {
                    ivBlur.setColorFilter(Color.TRANSPARENT);
                    // A radius of 0 would make applyBlur show nothing, so a downscaled copy
                    // without blur is shown instead.
                    if (blurRadius <= 0) {
                        applyDefaultBlur();
                    } else {
                        applyBlur(blurRadius);
                    }
                }
            }
        });

        // The panel slides in from 50 pixels below over 300 ms.
        TranslateAnimation inAnim = new TranslateAnimation(0, 0, 50, 0);
        inAnim.setDuration(300);
        llBlur.startAnimation(inAnim);
    }

    /**
     * Shows the downscaled blur source without blurring. Nothing changes while no photo has been
     * blurred yet.
     */
    public void applyDefaultBlur() {
        Bitmap rawBitmap = copyBlurSource();
        Bitmap bitmap1 = BitmapUtils.downscale(rawBitmap, 2);
        if (bitmap1 != null) {
            showBlurBitmap(bitmap1);
        }
    }

    /**
     * Clears the selected state of every tab text and layout, then selects only the given pair.
     */
    public final void selectTab(TextView tvSelect, LinearLayout llSelect) {
        txtBlur.setSelected(false);
        txtStyle.setSelected(false);
        txtBlend.setSelected(false);
        txtFilter.setSelected(false);
        txtBColor.setSelected(false);
        txtGradient.setSelected(false);
        txtSticker.setSelected(false);
        txtStatus.setSelected(false);
        txtFlip.setSelected(false);
        txtRotate.setSelected(false);
        mTxtCrop.setSelected(false);
        mTxtImage.setSelected(false);
        mTxtBrush.setSelected(false);
        mTxtBeauty.setSelected(false);
        tvSelect.setSelected(true);

        mLlBlur.setSelected(false);
        mLlStyle.setSelected(false);
        mLlImage.setSelected(false);
        mLlBlend.setSelected(false);
        mLlFilter.setSelected(false);
        mLlBColor.setSelected(false);
        mLlGradient.setSelected(false);
        mLlSticker.setSelected(false);
        mLlStatus.setSelected(false);
        mLlFlip.setSelected(false);
        mLlRotate.setSelected(false);
        mLlCrop.setSelected(false);
        mLlBrush.setSelected(false);
        mLlBeauty.setSelected(false);
        llSelect.setSelected(true);
    }
}
