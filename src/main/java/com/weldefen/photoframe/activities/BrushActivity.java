/*
 * Lets the user paint or erase on a CustomPaintView laid over a zoomable ImageViewTouch that shows
 * the bitmap from MyApplication. The bottom tool icons switch between a color list, a brush-width
 * bar and an eraser-width bar. The two PaintModeView thumbs hold the current stroke color and
 * widths, and applyPaintSettings and syncEraserState copy them into the paint view. The toolbar
 * action runs PaintOverlayTask on originalBitmap; its drawOnCanvas draws the paint layer using the
 * image view's matrix, and onResult stores the merged bitmap and finishes with RESULT_OK. Back and
 * close finish with RESULT_CANCELED. A banner ad follows the activity's pause, resume and destroy.
 */
package com.weldefen.photoframe.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.application.MyApplication;
import com.google.android.gms.ads.AdView;
import com.norvetro.library.photoeditor.customview.CustomPaintView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.PaintModeView;
import com.norvetro.library.photoeditor.customview.imagezoom.ImageViewTouch;
import com.norvetro.library.photoeditor.customview.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AdHelper;
import unnamed.ColorItem;
import unnamed.ColorListAdapter;
import unnamed.ColorPickerDialog;
import unnamed.DialogUtils;
import unnamed.ImageApplyTask;

public class BrushActivity extends BaseActivity implements View.OnClickListener, ColorListAdapter.OnColorClickListener {
    public CustomToolbar mToolbar;

    public ImageViewTouch mImageBrush;

    public CustomPaintView mPaintView;

    public PaintModeView mPaintThumb;

    public PaintModeView mEraserThumb;

    public ImageView mIcClose;

    public ImageView mIcBrush;

    public ImageView mIcEraser;

    public ImageView mIcSlColor;

    public SeekBar mSbPaintStokeWidth;

    public SeekBar mSbEraserStokeWidth;

    public AdView mAdBanner;

    public RecyclerView colorListView;
    public ColorListAdapter colorAdapter;
    public boolean eraserMode = false;
    /**
     * Eleven preset colors; initColorList picks the starting one only from the first half of this
     * array.
     */
    public int[] presetColors = new int[]{Color.WHITE, Color.LTGRAY, Color.GRAY, Color.DKGRAY, Color.BLACK, Color.RED,
    Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    public List<ColorItem> colorItems = new ArrayList<>();
    /**
     * Index shared by presetColors and colorItems; it is set once in initColorList and read by
     * initPaintThumb.
     */
    public int selectedColorIndex;
    public ColorPickerDialog colorPickerDialog;

    public Bitmap originalBitmap;
    public Dialog progressDialog;
    public PaintOverlayTask paintTask;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_brush;
    }

    @Override
    public void initViews() {
        originalBitmap = MyApplication.getInstance().getBitmap();
        mImageBrush.setImageBitmap(originalBitmap);
        mImageBrush.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        progressDialog = DialogUtils.createLoadingDialog(this, getString(R.string.saving), true);
        colorPickerDialog = new ColorPickerDialog(this, 255, 0, 0);
        colorListView = findViewById(R.id.paint_color_list);

        // Order matters: initColorList sets selectedColorIndex before initPaintThumb reads it, and
        // eraserMode is still false when syncEraserState runs, so the view starts in brush mode.
        initColorList();
        initPaintThumb();
        syncEraserState();
        showColorPanel();

        AdHelper.loadBanner(mAdBanner);
        mPaintView.setOnClickListener(this);
        mPaintThumb.setOnClickListener(this);
        mEraserThumb.setOnClickListener(this);
        mIcClose.setOnClickListener(this);
        mIcBrush.setOnClickListener(this);
        mIcEraser.setOnClickListener(this);
        mIcSlColor.setOnClickListener(this);
        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                // If starting the task throws, the activity still finishes with RESULT_OK, and the
                // shared bitmap in MyApplication is left unchanged.
                try {
                    applyBrushToImage();
                } catch (Exception e) {
                    e.printStackTrace();
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    public final void initColorList() {
        Random random = new Random();
        int length = presetColors.length;
        // With 11 colors, length / 2 is 5, so nextInt returns 0 to 4 and the start color is white,
        // light gray, gray, dark gray or black.
        selectedColorIndex = random.nextInt(length / 2);
        for (int i = 0; i < length; i++) {
            // Exactly one item, the one at selectedColorIndex, starts out selected.
            colorItems.add(new ColorItem(presetColors[i], i == selectedColorIndex));
        }

        colorAdapter = new ColorListAdapter(colorItems, this);
        colorListView.setAdapter(colorAdapter);
        colorListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorListView.setHasFixedSize(false);
    }

    public final void initPaintThumb() {
        mPaintThumb.setPaintStrokeColor(presetColors[selectedColorIndex]);
        // Default widths are 10 for the brush and 40 for the eraser; applyPaintSettings then
        // pushes the brush color and width into mPaintView.
        mPaintThumb.setPaintStrokeWidth(10.0f);
        mEraserThumb.setPaintStrokeWidth(40.0f);
        applyPaintSettings();
    }

    @Override
    public void initListeners() {

    }

    public final void showColorPanel() {
        // The color panel hides both width bars; showing a width bar hides the color list in
        // onClick.
        resetToolSelection();
        mIcSlColor.setSelected(true);
        mSbPaintStokeWidth.setVisibility(View.GONE);
        mSbEraserStokeWidth.setVisibility(View.GONE);
        colorListView.setVisibility(View.VISIBLE);
    }

    public void resetToolSelection() {
        mIcClose.setSelected(false);
        mIcBrush.setSelected(false);
        mIcEraser.setSelected(false);
        mIcSlColor.setSelected(false);
    }

    public void applyBrushToImage() {
        // Cancels any pending merge so that only one task reaches onResult.
        if (paintTask != null && !paintTask.isCancelled()) {
            paintTask.cancel(true);
        }
        paintTask = new PaintOverlayTask(mImageBrush);
        paintTask.execute(originalBitmap);
    }

    public void showEraserPanel() {
        syncEraserState();
        // The bar's maximum is a thumb's measured height, even though the variable is named width.
        // A thumb that has not been measured gives 0, so the paint thumb's height is used instead;
        // for example, eraser 0 and paint 120 give a maximum of 120.
        int width = mEraserThumb.getMeasuredHeight();
        if (width == 0) {
            width = mPaintThumb.getMeasuredHeight();
        }
        mSbEraserStokeWidth.setMax(width);
        // SeekBar clamps progress to its maximum, so an eraser width of 40 with a maximum of 30
        // shows 30 without changing the stored width.
        mSbEraserStokeWidth.setProgress((int) mEraserThumb.getStokenWidth());
        mSbEraserStokeWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Each change updates the eraser thumb first, because syncEraserState reads its
                // width into the paint view.
                mEraserThumb.setPaintStrokeWidth(progress);
                syncEraserState();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
    }

    public void showPaintPanel() {
        applyPaintSettings();
        // There is no fallback here: if the paint thumb has not been measured, the maximum is 0
        // and the bar cannot move.
        mSbPaintStokeWidth.setMax(mPaintThumb.getMeasuredHeight());
        mSbPaintStokeWidth.setProgress((int) mPaintThumb.getStokenWidth());
        mSbPaintStokeWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                mPaintThumb.setPaintStrokeWidth(progress);
                // applyPaintSettings also turns eraser mode off, so dragging the brush bar always
                // leaves brush mode active.
                applyPaintSettings();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
    }

    /**
     * Copies eraserMode and the eraser thumb's width into the paint view; callers must set
     * eraserMode first.
     */
    public final void syncEraserState() {
        mPaintView.setEraser(eraserMode);
        mPaintView.setEraserStrokeWidth(mEraserThumb.getStokenWidth());
    }

    public final void applyPaintSettings() {
        // Any brush color or width change forces brush mode, even if it is triggered while the
        // eraser was active.
        eraserMode = false;
        syncEraserState();
        mPaintView.setColor(mPaintThumb.getStokenColor());
        mPaintView.setWidth(mPaintThumb.getStokenWidth());
    }

    @Override
    public void onColorItemClick(int position) {
        // The clicked position is not used: every item is deselected, and the color comes from the
        // picker instead.
        for (ColorItem s : colorItems) {
            s.setSelected(false);
        }
        colorAdapter.notifyDataSetChanged();
        colorPickerDialog.show();
        // The content view exists once show() has run, so the OK button is looked up after it;
        // each click replaces the previous listener.
        colorPickerDialog.findViewById(R.id.okColorButton).setOnClickListener(view -> {
            setPaintColor(colorPickerDialog.getColor());
            colorPickerDialog.dismiss();
        });
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onClick(View v) {
        // Brush icon and paint thumb share one case, and eraser icon and eraser thumb share
        // another; clicks on mPaintView match no case and change nothing.
        switch (v.getId()) {
            case R.id.ic_close:
                resetToolSelection();
                mIcClose.setSelected(true);
                onBackPressed();
                break;

            case R.id.ic_brush:
            case R.id.paint_thumb:
                resetToolSelection();
                mIcBrush.setSelected(true);
                mSbPaintStokeWidth.setVisibility(View.VISIBLE);
                mSbEraserStokeWidth.setVisibility(View.GONE);
                colorListView.setVisibility(View.GONE);
                mPaintThumb.setVisibility(View.VISIBLE);
                mEraserThumb.setVisibility(View.GONE);
                // Setting eraserMode to false here is repeated by applyPaintSettings inside
                // showPaintPanel.
                eraserMode = false;
                showPaintPanel();
                break;

            case R.id.ic_eraser:
            case R.id.eraser_thumb:
                resetToolSelection();
                mIcEraser.setSelected(true);
                mSbPaintStokeWidth.setVisibility(View.GONE);
                mSbEraserStokeWidth.setVisibility(View.VISIBLE);
                colorListView.setVisibility(View.GONE);
                mPaintThumb.setVisibility(View.GONE);
                mEraserThumb.setVisibility(View.VISIBLE);
                // Must be set before showEraserPanel, because its syncEraserState call reads
                // eraserMode.
                eraserMode = true;
                showEraserPanel();
                break;

            case R.id.ic_sl_color:
                showColorPanel();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (paintTask != null && !paintTask.isCancelled()) {
            paintTask.cancel(true);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Destroying, pausing and resuming the banner follow the activity's own lifecycle
        // callbacks.
        mAdBanner.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mAdBanner.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdBanner.resume();
    }

    public void setPaintColor(int color) {
        mPaintThumb.setPaintStrokeColor(color);
        applyPaintSettings();
    }

    @Override
    public void onColorChosen(int position, int color) {
        // Unlike onColorItemClick, this marks the item at position as selected and applies its
        // color directly.
        for (ColorItem item : colorItems) {
            item.setSelected(false);
        }
        colorItems.get(position).setSelected(true);
        colorAdapter.notifyDataSetChanged();
        setPaintColor(color);

    }

    /**
     * A non-static inner class, so it reads mPaintView and progressDialog and calls finish on the
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    public final class PaintOverlayTask extends ImageApplyTask {
        public PaintOverlayTask(ImageViewTouch imageView) {
            super(imageView);
        }

        @Override
        public void drawOnCanvas(Canvas canvas, Matrix matrix) {
            // Android's matrix value order puts scale X and Y at indices 0 and 4 and translation
            // at 2 and 5; skew entries are ignored, and the int casts truncate, so 12.7 becomes
            // 12.
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);
            int transX = (int) matrixValues[2];
            int transY = (int) matrixValues[5];
            float scaleX = (matrixValues[0]);
            float scaleY = (matrixValues[4]);
            // save and restore keep the translate and scale from affecting later drawing on the
            // same canvas.
            canvas.save();
            canvas.translate(transX, transY);
            canvas.scale(scaleX, scaleY);
            // If there is no paint bitmap, nothing is drawn and the canvas keeps only its existing
            // content.
            if (mPaintView.getPaintBit() != null) {
                canvas.drawBitmap(mPaintView.getPaintBit(), 0, 0, null);
            }
            canvas.restore();
        }

        @Override
        public void onResult(Bitmap bitmap) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The overlay is cleared, then the merged bitmap replaces the shared one before the
            // activity finishes with RESULT_OK.
            mPaintView.reset();
            MyApplication.getInstance().setBitmap(bitmap);
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }

        @Override
        public void onCancelled() {
            // Dismisses the dialog itself because onResult, which normally does this, does not run
            // after cancellation.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            super.onCancelled();
        }

        @Override
        public void onPreExecute() {
            // The dialog is shown when the merge starts and dismissed in onResult or onCancelled.
            super.onPreExecute();
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }
}
