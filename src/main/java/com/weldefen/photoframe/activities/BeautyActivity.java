/*
 * Shows the bitmap held by MyApplication and applies skin smoothing and whitening, with strengths
 * read from two seek bars. Each time a bar is released, applyBeauty cancels any running
 * SmoothBeautyTask and starts a new one. The task processes a copy of originalBitmap in the
 * background and then displays the result as currentBitmap; a zero/zero setting shows the original
 * and starts no task. The toolbar action writes currentBitmap back to MyApplication with
 * RESULT_OK, and back returns RESULT_CANCELED.
 */
package com.weldefen.photoframe.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.application.MyApplication;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import java.lang.ref.WeakReference;

import unnamed.DialogUtils;

public class BeautyActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    public CustomToolbar mToolbar;

    public ImageView mImageBeauty;

    public SeekBar smoothBar;
    public SeekBar whiteSkinBar;

    /**
     * Every task starts from originalBitmap, so a new setting replaces the previous one instead of
     * stacking on it; currentBitmap is what is displayed and what the toolbar action saves.
     */
    public Bitmap originalBitmap;
    public Bitmap currentBitmap;
    public int smoothLevel = 0;
    public int whiteSkinLevel = 0;
    public SmoothBeautyTask beautyTask;
    /**
     * Null until the first task reaches onPostExecute; if the toolbar action runs before that, the
     * get() call throws, the catch absorbs it, and finish() runs without setting RESULT_OK.
     */
    public WeakReference<Bitmap> resultBitmapRef;
    public Dialog progressDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_beauty;
    }

    @Override
    public void initViews() {
        originalBitmap = MyApplication.getInstance().getBitmap();
        currentBitmap = originalBitmap;
        mImageBeauty.setImageBitmap(currentBitmap);

        smoothBar = findViewById(R.id.smooth_bar);
        whiteSkinBar = findViewById(R.id.white_skin_bar);
        // With starting values 50 and 5, the applyBeauty call below processes the image right
        // away, so the first preview is already edited.
        smoothBar.setProgress(50);
        whiteSkinBar.setProgress(5);
        smoothBar.setOnSeekBarChangeListener(this);
        whiteSkinBar.setOnSeekBarChangeListener(this);
        progressDialog = DialogUtils.createLoadingDialog(this, getString(R.string.saving), true);

        applyBeauty();
        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                try {
                    // Saves only when a task result exists and the last applied levels are not
                    // both zero; otherwise finish() leaves the result unset.
                    if (resultBitmapRef.get() != null
                            && (smoothLevel != 0 || whiteSkinLevel != 0)) {
                        MyApplication.getInstance().setBitmap(currentBitmap);
                        setResult(Activity.RESULT_OK, new Intent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    @Override
    public void initListeners() {

    }

    public void applyBeauty() {
        // Cancelling the running task means its onPostExecute is skipped (AsyncTask calls
        // onCancelled instead), so an older setting never overwrites the newest preview.
        if (beautyTask != null && !beautyTask.isCancelled()) {
            beautyTask.cancel(true);
        }

        smoothLevel = smoothBar.getProgress();
        whiteSkinLevel = whiteSkinBar.getProgress();
        // For example, smooth 0 and whitening 0 restore the original bitmap directly, with no
        // background work and no dialog.
        if (smoothLevel == 0 && whiteSkinLevel == 0) {
            currentBitmap = originalBitmap;
            mImageBeauty.setImageBitmap(currentBitmap);
        } else {
            // The int levels become float strengths, so progress 50 reaches the filter as 50.0f.
            beautyTask = new SmoothBeautyTask(smoothLevel, whiteSkinLevel);
            beautyTask.execute();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Processing starts only when a drag ends, so moving the thumb does not launch a task for
        // every step.
        applyBeauty();
    }

    @Override
    public void onDestroy() {
        // Cancels pending work and closes the dialog so neither outlives the destroyed activity.
        if (beautyTask != null && !beautyTask.isCancelled()) {
            beautyTask.cancel(true);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so it reads originalBitmap and progressDialog and writes the
     * activity's display fields directly.
     */
    @SuppressLint("StaticFieldLeak")
    public final class SmoothBeautyTask extends AsyncTask<Integer, Void, Bitmap> {
        public float smoothStrength;
        public float whiteSkinStrength;
        public Bitmap resultBitmap;

        public SmoothBeautyTask(float smoothStrength, float whiteSkinStrength) {
            this.smoothStrength = smoothStrength;
            this.whiteSkinStrength = whiteSkinStrength;
        }

        @Override
        public Bitmap doInBackground(Integer... params) {
            // Works on a mutable ARGB_8888 copy, because handleSmoothAndWhiteSkin changes the
            // bitmap it is given in place.
            resultBitmap = Bitmap.createBitmap(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
            // A whitening level of 0 is sent as 1; for example, levels (30, 0) reach the filter as
            // (30.0, 1.0).
            if (whiteSkinStrength == 0) {
                whiteSkinStrength = 1;
            }
            PhotoProcessing.handleSmoothAndWhiteSkin(resultBitmap, smoothStrength, whiteSkinStrength);
            return resultBitmap;
        }

        /**
         * On cancellation onPostExecute does not run, so the dialog shown in onPreExecute must be
         * dismissed here.
         */
        @Override
        public void onCancelled() {
            super.onCancelled();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (progressDialog != null) {
                progressDialog.show();
            }
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (bitmap == null) {
                return;
            }
            // The weak reference records that a result exists; currentBitmap keeps the strong
            // reference that the view and the save step use.
            resultBitmapRef = new WeakReference<>(bitmap);
            currentBitmap = resultBitmapRef.get();
            mImageBeauty.setImageBitmap(currentBitmap);
        }
    }
}
