/*
 * Runs a blur editor screen: a background task decodes the photo named in the launching intent,
 * bounded by half the screen size, and keeps it as both the source and the working bitmap. It
 * shows that bitmap in two image views, and applyBlur renders a blurred copy into one of them.
 * Bottom tabs switch between panels. Their seek bars either change blur strength and radius, which
 * re-run applyBlur, or resize and rotate the shape held by the CutLayout. Filters replace or stack
 * onto the working bitmap before blurring. The share action draws the whole editor container into
 * a bitmap handed to ShareActivity.
 */
package com.weldefen.photoframe.activities.blur;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.BaseActivity;
import com.weldefen.photoframe.activities.ShareActivity;
import com.weldefen.photoframe.application.MyApplication;
import com.weldefen.photoframe.collage.customview.LibFilterView;
import com.weldefen.photoframe.collage.customview.LibFilterViewSelected;
import com.weldefen.photoframe.filter.GPUImage;
import com.google.android.gms.ads.AdView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.ResizableImageView;
import com.norvetro.library.photoeditor.customview.blur.CutLayout;
import com.norvetro.library.photoeditor.customview.blur.GeometryLibraryView;

import unnamed.AdHelper;
import unnamed.BlurHelper;
import unnamed.DisplayUtils;
import unnamed.FilterFactory;
import unnamed.FilterTypes;
import unnamed.BitmapUtils;
import unnamed.DialogUtils;
import unnamed.GPUFilter;
import unnamed.OnFilterSelectedListener;

/**
 * Implements three listener interfaces so the geometry picker, the filter list and the CutLayout
 * can call back into the activity.
 */
public class BlurActivity extends BaseActivity implements GeometryLibraryView.OnGeometrySelectedListener,
        OnFilterSelectedListener, CutLayout.OnMaxMinSizeChangeListener {

    public CustomToolbar mToolbar;

    public ResizableImageView mImageEditor;
    public ResizableImageView mImageBlurred;
    public CutLayout mCutLayout;
    public ConstraintLayout mClEditor;
    public LinearLayout mLlControl;
    public LinearLayout mLlTune;
    public LinearLayout mLlTypeBlur;
    public LinearLayout mLlRotate;
    public LinearLayout mLlFilter;

    public GeometryLibraryView mGeometryLibraryView;
    public LibFilterView mLibFilterView;
    public LinearLayout mLlImageControl;
    public SeekBar mSbBlur;
    public SeekBar mSbRadiusBlur;

    public LinearLayout mLlTuneManager;
    public SeekBar mSbSize;
    public SeekBar mSbSizeOneLine;

    public LinearLayout mLlTuneManagerOval;
    public SeekBar mSbWidthOval;
    public SeekBar mSbHeightOval;

    public LinearLayout mLlTuneManagerRectangle;
    public SeekBar mSbWidthRectangle;
    public SeekBar mSbHeightRectangle;

    public LinearLayout mLlRotateManager;
    public SeekBar mSbRotate;

    public AdView mAdBanner;

    /**
     * Strength and radius are read by applyBlur on every call. The half-screen sizes bound the
     * decode and are filled in initListeners before the load task starts.
     */
    public int blurStrength, blurRadius, halfScreenWidth, halfScreenHeight;

    public LoadBitmapTask loadTask;
    public Dialog savingDialog;

    /**
     * blurredBitmap is the working image that filters change and applyBlur reads. sourceBitmap
     * keeps the decoded image so the filter strip can start over from it. After loading, both
     * refer to the same bitmap.
     */
    public Bitmap blurredBitmap, sourceBitmap;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blur;
    }

    @Override
    public void initViews() {
        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                // Save mode is raised before the snapshot is taken; onResume sets it back to false
                // when the user returns to this screen.
                mCutLayout.setSave(true);
                // Snapshot and navigation happen only when the permission check passes; otherwise
                // the tap does nothing more here.
                if (DialogUtils.checkPermission(BlurActivity.this)) {
                    MyApplication.getInstance().setShareBitmap(getEditorSnapshot());
                    startActivity(new Intent(BlurActivity.this,
                            ShareActivity.class));
                }
            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
        savingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.saving), true);
        AdHelper.loadBanner(mAdBanner);

        mGeometryLibraryView.setOnSelectedGeometryListener(this);

        // A null selection is ignored. Otherwise the filter is applied to the untouched source
        // bitmap, so picking a different filter here replaces the previous one rather than
        // stacking on it.
        mLibFilterView.setOnSelectedFilter(filterType -> {
            if (filterType == null) {
                return;
            }
            GPUImage gpuImage = new GPUImage(BlurActivity.this);
            gpuImage.setFilter(LibFilterViewSelected.createFilter(BlurActivity.this,
                    filterType));
            blurredBitmap = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
            applyBlur();
        });

        // Initial values used by applyBlur until the user moves one of the blur bars.
        blurStrength = 800;
        blurRadius = 25;

        mSbBlur.setMax(15);
        mSbBlur.setProgress(blurStrength);
        mSbBlur.setOnSeekBarChangeListener(new EmptySeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0..15 maps in steps of 50 to strength 50..800; for example, progress 3
                // gives 50 + 3*50 = 200.
                blurStrength = 50 + progress * 50;
                applyBlur();
            }
        });

        mSbRadiusBlur.setMax(25 - 1);
        mSbRadiusBlur.setProgress(blurRadius);
        mSbRadiusBlur.setOnSeekBarChangeListener(new EmptySeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0..24 maps to radius 1..25, so the radius passed to BlurHelper never
                // drops to zero.
                blurRadius = 1 + progress * 1;
                applyBlur();
            }
        });

        mSbSize.setMax(8);
        // Starts at progress 2, which the listener below maps back to 100 + 2*50 = 200.
        mSbSize.setProgress((200 - 100) / 50);
        mSbSize.setOnSeekBarChangeListener(new EmptySeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0..8 gives a shape size from 100 to 500 in steps of 50.
                mCutLayout.setRadius(100 + progress * 50);
            }
        });

        mSbSizeOneLine.setOnSeekBarChangeListener(new EmptySeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar's max is (max - min) / 50, which truncates, so the top step uses the
                // layout's exact maximum. For example, with min 100 and max 520 the bar max is 8,
                // and 100 + 8*50 = 500 would never reach 520.
                if (progress == mSbSizeOneLine.getMax()) {
                    mCutLayout.setSizeOneLine(mCutLayout.getMaxOneLine());
                } else {
                    int newProgress = mCutLayout.getMinOneLine() + progress * 50;
                    mCutLayout.setSizeOneLine(newProgress);
                }
            }
        });

        mSbWidthOval.setMax(16);
        mSbWidthOval.setProgress(6 - 6);
        mSbWidthOval.setOnSeekBarChangeListener(new EmptySeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 16 steps of 50 give oval widths 300..1100.
                mCutLayout.setWidthOval(300 + progress * 50);
            }
        });

        mSbHeightOval.setMax(14);
        mSbHeightOval.setProgress(8 - 8);
        mSbHeightOval.setOnSeekBarChangeListener(new EmptySeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 14 steps of 50 give oval heights 500..1200.
                mCutLayout.setHeightOval(500 + progress * 50);
            }
        });

        mSbWidthRectangle.setMax(20);
        mSbWidthRectangle.setProgress(6 - 6);
        mSbWidthRectangle.setOnSeekBarChangeListener(new EmptySeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 20 steps of 50 give rectangle widths 300..1300.
                mCutLayout.setWidthRectangle(300 + progress * 50);
            }
        });

        mSbHeightRectangle.setMax(20);
        mSbHeightRectangle.setProgress(6 - 6);
        mSbHeightRectangle.setOnSeekBarChangeListener(new EmptySeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 20 steps of 50 give rectangle heights 400..1400.
                mCutLayout.setHeightRectangle(400 + progress * 50);
            }
        });

        mSbRotate.setMax(360);
        mSbRotate.setOnSeekBarChangeListener(new EmptySeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as degrees, 0..360, on the CutLayout view itself.
                mCutLayout.setRotation(progress);
            }
        });

        mCutLayout.setOnResizeListener(new CutLayout.OnResizeListener() {
            @Override
            public void onScaleChanged(float percent) {
                // A pinch is turned into a single step up or down on the bar for the current
                // shape; see adjustBlurSize.
                adjustBlurSize(percent);
            }

            @Override
            public void onPositionChanged(int position) {
                // Only in one-line mode does a drag feed back into a bar. It uses the same steps
                // of 50 from the minimum as onMaxMinSizeChanged, e.g. position 250 with min 100
                // gives progress 3.
                if (mCutLayout.getFlagBlur() == 3) {
                    mSbSizeOneLine.setProgress((position - mCutLayout.getMinOneLine()) / 50);
                }
            }
        });

        mCutLayout.setOnChangeMaxMinSize(this);

        // The control tab starts highlighted, matching the panel shown before any tab is tapped.
        mLlControl.setSelected(true);
    }

    @Override
    public void initListeners() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // These must be set before the task starts, because doInBackground reads them as decode
        // bounds.
        halfScreenWidth = displayMetrics.widthPixels / 2;
        halfScreenHeight = displayMetrics.heightPixels / 2;

        Intent intent = getIntent();
        if (intent != null) {
            String editorPhotoUrl = intent.getStringExtra("editor_url");
            String sourcePhotoUrl = intent.getStringExtra("image_url");
            // Cancelling a still-running load stops its result from overwriting a newer one; a
            // cancelled AsyncTask gets onCancelled instead of onPostExecute.
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            if (savingDialog != null) {
                savingDialog.show();
            }
            loadTask = new LoadBitmapTask();
            // The decode runs off the main thread, and its result arrives in onPostExecute on the
            // main thread.
            loadTask.execute(editorPhotoUrl, sourcePhotoUrl);
        }
    }

    @Override
    public void onGeometrySelected(int flag) {
        mCutLayout.setFlagBlur(flag);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Tab click handler, wired by the view binding. It clears every panel and tab highlight first,
     * so only the tapped tab's panel ends up visible.
     */
    public void onClick(View v) {
        hideAllControls();
        switch (v.getId()) {
            case R.id.ll_control:
                mLlControl.setSelected(true);
                mLlImageControl.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_tune:
                // The blur flag picks the panel: 2 shows the oval bars, 6 the rectangle bars, and
                // 3 the one-line bar in place of the size bar. Any other value shows the general
                // size bar.
                if (mCutLayout.getFlagBlur() == 2) {
                    mLlTuneManagerOval.setVisibility(View.VISIBLE);
                } else if (mCutLayout.getFlagBlur() == 6) {
                    mLlTuneManagerRectangle.setVisibility(View.VISIBLE);
                } else if (mCutLayout.getFlagBlur() == 3) {
                    mLlTuneManager.setVisibility(View.VISIBLE);
                    mSbSize.setVisibility(View.GONE);
                    mSbSizeOneLine.setVisibility(View.VISIBLE);
                } else {
                    mLlTuneManager.setVisibility(View.VISIBLE);
                    mSbSize.setVisibility(View.VISIBLE);
                    mSbSizeOneLine.setVisibility(View.GONE);
                }
                mCutLayout.setEdit(true);
                mLlTune.setSelected(true);
                break;
            case R.id.ll_type_blur:
                mGeometryLibraryView.setVisibility(View.VISIBLE);
                mCutLayout.setEdit(true);
                mLlTypeBlur.setSelected(true);
                break;
            case R.id.ll_rotate:
                mLlRotateManager.setVisibility(View.VISIBLE);
                mCutLayout.setEdit(true);
                mLlRotate.setSelected(true);
                // One-line mode has no rotation. The panel shown just above is hidden again and a
                // message appears, while the tab stays highlighted.
                if (mCutLayout.getFlagBlur() == 3) {
                    mLlRotateManager.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.msg_rotate_blur,
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_filter:
                // Unlike the other tabs, the filter tab leaves the CutLayout edit state unchanged.
                mLibFilterView.setVisibility(View.VISIBLE);
                mLlFilter.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed before the window goes away. Cancelling the task
        // keeps onPostExecute from touching views of a destroyed activity.
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the save mode set by the share action once this screen is visible again.
        mCutLayout.setEdit(true);
        mCutLayout.setSave(false);
    }

    @Override
    public void onFilterSelected(int selectedItem) {
        // The filter type is looked up by list position and applied to blurredBitmap, so filters
        // chosen here accumulate on the current working image. The filter strip callback starts
        // from sourceBitmap instead.
        GPUFilter filter = FilterFactory.createFilter(this, FilterTypes.Registry.types.get(selectedItem));
        GPUImage gpuImage = new GPUImage(BlurActivity.this);
        gpuImage.setFilter(filter);
        blurredBitmap = gpuImage.getBitmapWithFilterApplied(blurredBitmap);
        applyBlur();
    }

    /**
     * Draws the editor container, at its current laid-out size, into a new ARGB_8888 bitmap. The
     * container must have nonzero width and height, or Bitmap.createBitmap throws
     * IllegalArgumentException.
     */
    public final Bitmap getEditorSnapshot() {
        int w = mClEditor.getWidth();
        int h = mClEditor.getHeight();
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        mClEditor.draw(c);
        return bm;
    }

    /**
     * Sets all seven panels to GONE and removes the highlight from all five tabs; onClick relies
     * on this before showing one panel.
     */
    public final void hideAllControls() {
        mLlImageControl.setVisibility(View.GONE);
        mLlTuneManager.setVisibility(View.GONE);
        mLlTuneManagerOval.setVisibility(View.GONE);
        mLlTuneManagerRectangle.setVisibility(View.GONE);
        mGeometryLibraryView.setVisibility(View.GONE);
        mLlRotateManager.setVisibility(View.GONE);
        mLibFilterView.setVisibility(View.GONE);

        mLlControl.setSelected(false);
        mLlTune.setSelected(false);
        mLlTypeBlur.setSelected(false);
        mLlRotate.setSelected(false);
        mLlFilter.setSelected(false);
    }

    public final void applyBlur() {
        // There is nothing to blur until the load task has delivered a non-null bitmap.
        if (blurredBitmap == null) {
            return;
        }
        BlurHelper blurHelper = BlurHelper.with(BlurActivity.this);
        blurHelper.setStrength((float) blurStrength);
        blurHelper.setRadius(blurRadius);
        // The current strength and radius are applied to the working bitmap, and the output goes
        // into the blurred image view.
        blurHelper.blurInto(blurredBitmap, mImageBlurred);
    }

    /**
     * Back navigation always asks first. Yes finishes the activity, No only closes the dialog, and
     * tapping outside also cancels it.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.exit_frame));
        builder.setPositiveButton(getString(R.string.txt_yes),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.setNegativeButton(getString(R.string.txt_no),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Turns a scale gesture into a single step: a percent below 1 moves the bars down one step,
     * and 1 or more moves them up one. For example, 0.9 gives -1, so oval width goes from progress
     * 4 (500) to 3 (450). SeekBar clamps progress to 0..max, so repeated pinches stop at the ends.
     * A progress change fires the listeners set in initViews, which push the new size into the
     * CutLayout.
     */
    public final void adjustBlurSize(float percent) {
        int sizeDefault = 1;
        if (percent < 1) {
            sizeDefault = -1;
        }
        // Blur shapes: 2 = oval, 3 = one line, 6 = rectangle, others use the size bar
        switch (mCutLayout.getFlagBlur()) {
            case 2:
                mSbWidthOval.setProgress(mSbWidthOval.getProgress() + sizeDefault);
                mSbHeightOval.setProgress(mSbHeightOval.getProgress() + sizeDefault);
                break;
            case 6:
                mSbWidthRectangle.setProgress(mSbWidthRectangle.getProgress() + sizeDefault);
                mSbHeightRectangle.setProgress(mSbHeightRectangle.getProgress() + sizeDefault);
                break;
            // One-line size follows drag positions through onPositionChanged instead.
            case 3:
                break;
            default:
                mSbSize.setProgress(mSbSize.getProgress() + sizeDefault);
                break;
        }
    }

    /**
     * Decodes on a background thread and shows, then dismisses, the saving dialog around the work.
     * As an inner class it holds a reference to the activity and reads its fields directly.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadBitmapTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(String... params) {
            // Decoded within half the screen size from initListeners; onPostExecute handles a null
            // result.
            Bitmap result = BitmapUtils.decodeBitmap(BlurActivity.this, params[0],
                    halfScreenWidth, halfScreenHeight);
            return result;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (savingDialog != null) {
                savingDialog.dismiss();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (savingDialog != null) {
                savingDialog.show();
            }
        }

        @Override
        public void onPostExecute(Bitmap editorBitmap) {
            super.onPostExecute(editorBitmap);
            if (savingDialog != null) {
                savingDialog.dismiss();
            }

            // On a null result only the dialog is dismissed, and blurredBitmap stays null, so
            // applyBlur keeps returning early.
            if (editorBitmap != null) {
                blurredBitmap = editorBitmap;
                sourceBitmap = editorBitmap;
                // A 15 dp corner radius is converted to pixels and applied to both image views.
                int roundedRadius = DisplayUtils.dpToPx(BlurActivity.this, 15);
                mImageEditor.setImageBitmap(editorBitmap);
                mImageEditor.setCornerRadiusX(roundedRadius).setCornerRadiusY(roundedRadius);
                mImageBlurred.setImageBitmap(editorBitmap);
                mImageBlurred.setCornerRadiusX(roundedRadius).setCornerRadiusY(roundedRadius);
                // Posted so it runs after layout, when measured sizes are known. The CutLayout
                // gets the smaller of the image and container in each dimension, and the blur runs
                // only after that size is set.
                mClEditor.post(new Runnable() {
                    @Override
                    public void run() {
                        int w = Math.min(mImageEditor.getMeasuredWidth(),
                                mClEditor.getMeasuredWidth());
                        int h = Math.min(mImageEditor.getMeasuredHeight(),
                                mClEditor.getMeasuredHeight());
                        mCutLayout.setSize(w, h);
                        applyBlur();
                    }
                });
            }
        }
    }

    /**
     * Called by the CutLayout when its one-line range changes. The bar spans the range in steps of
     * 50; for example, min 100, max 600 and current 250 give max 10 and progress 3.
     */
    @Override
    public void onMaxMinSizeChanged(int min, int max, int currentSize) {
        mSbSizeOneLine.setMax((max - min) / 50);
        mSbSizeOneLine.setProgress((currentSize - min) / 50);
    }

    /**
     * No-op base listener, so each bar in initViews overrides only onProgressChanged.
     */
    public class EmptySeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
