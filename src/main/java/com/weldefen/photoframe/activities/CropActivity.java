/*
 * Lets the user pick a crop area on the shared bitmap held by MyApplication and writes the cropped
 * result back there. initViews shows the bitmap fitted to the screen and builds one row per entry
 * of ratioItems. Once layout has run, it sets the crop frame to the displayed image bounds, and
 * tapping a row through RatioClickListener reshapes the frame to that ratio. The toolbar action
 * either starts a CropTask directly or first asks through a dialog, and the answer reaches the
 * caller as the is_change_blur extra. CropTask maps the frame from view to bitmap coordinates off
 * the UI thread, then replaces the shared bitmap and finishes with RESULT_OK.
 */
package com.weldefen.photoframe.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.application.MyApplication;
import com.norvetro.library.photoeditor.customview.CropImageView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.TextViewCustom;
import com.norvetro.library.photoeditor.customview.imagezoom.ImageViewTouch;
import com.norvetro.library.photoeditor.customview.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.List;

import unnamed.AspectRatioItem;
import unnamed.DialogUtils;
import unnamed.MatrixNormalizer;

public class CropActivity extends BaseActivity {

    /**
     * Ratios are width divided by height, so "4:5" is 0.8 and "16:9" is about 1.778; the first
     * entry carries -1, which is handed unchanged to CropImageView.setRatioCropRect. The list is
     * static and public, so anything in it when populateRatioList runs also gets a row.
     */
    public static List<AspectRatioItem> ratioItems = new ArrayList<>();

    static {
        ratioItems.add(new AspectRatioItem("∞", -1f));
        ratioItems.add(new AspectRatioItem("1:1", 1f));
        ratioItems.add(new AspectRatioItem("4:5", 1f * 4 / 5));
        ratioItems.add(new AspectRatioItem("5:4", 1f * 5 / 4));
        ratioItems.add(new AspectRatioItem("3:4", 3f / 4));
        ratioItems.add(new AspectRatioItem("4:3", 4f / 3));
        ratioItems.add(new AspectRatioItem("2:3", 2f / 3));
        ratioItems.add(new AspectRatioItem("3:2", 3f / 2));
        ratioItems.add(new AspectRatioItem("9:16", 9f / 16));
        ratioItems.add(new AspectRatioItem("16:9", 16f / 9));
        ratioItems.add(new AspectRatioItem("1:2", 1f / 2));
    }

    public CustomToolbar mToolbar;

    public ImageViewTouch mImageCrop;

    public LinearLayout mRatioListGroup;

    public CropImageView mCropView;
    public Dialog progressDialog;
    /**
     * Holds the latest task so onDestroy can cancel it; each startCrop replaces it.
     */
    public CropTask cropTask;
    /**
     * Read once in initViews; CropTask cuts its result from this bitmap, not from what the view
     * draws.
     */
    public Bitmap sourceBitmap;
    /**
     * The row whose icon is shown and whose text is highlighted; RatioClickListener resets it
     * before switching to the tapped row.
     */
    public LinearLayout selectedRatioView;
    public RatioClickListener ratioClickListener = new RatioClickListener();
    public AlertDialog confirmDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_crop;
    }

    @Override
    public void initViews() {
        sourceBitmap = MyApplication.getInstance().getBitmap();
        mImageCrop.setImageBitmap(sourceBitmap);

        populateRatioList();
        mImageCrop.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImageCrop.setScaleEnabled(false);
        // Posted so it runs after layout, when getBitmapRect reflects where the fitted image
        // actually sits; the crop frame therefore starts as the whole displayed image.
        mImageCrop.post(() -> {

            RectF rect = mImageCrop.getBitmapRect();
            mCropView.setCropRect(rect);
        });
        // Created once here; CropTask shows it in onPreExecute and dismisses it when it finishes
        // or is cancelled.
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.saving), true);
        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                try {
                    // With FROM_FREE_STYLE set, no question is asked and changeBlur is false.
                    if (getIntent().getBooleanExtra("FROM_FREE_STYLE", false)) {
                        startCrop(false);
                    } else {
                        openConfirmDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    /**
     * No starts the crop with changeBlur false and Yes with true; either answer crops, and the
     * answer only sets the result extra.
     */
    public final void openConfirmDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.msg_change_blur)
                .setNegativeButton(R.string.txt_no, (dialog, which) -> startCrop(false))
                .setPositiveButton(R.string.txt_yes, (dialog, which) -> startCrop(true))
                .create();
        // Kept so onDestroy can dismiss it if the activity goes away while it is open.
        confirmDialog = builder.show();
    }

    @Override
    public void initListeners() {
    }

    public final void populateRatioList() {
        // Clears old rows so that calling this again does not add duplicates.
        mRatioListGroup.removeAllViews();
        int count = ratioItems.size();

        for (int i = 0; i < count; i++) {
            AspectRatioItem item = ratioItems.get(i);
            // Inflated with attachToRoot false so the layout params come from mRatioListGroup,
            // while the addView below does the attaching.
            LinearLayout ratioView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_crop, mRatioListGroup, false);
            AppCompatImageView iconView = ratioView.findViewById(R.id.image_icon);
            iconView.setImageResource(item.getIconResId());
            TextViewCustom textView = ratioView.findViewById(R.id.tv_ratio);
            textView.setText(item.getName());
            mRatioListGroup.addView(ratioView);
            ratioView.setOnClickListener(ratioClickListener);
            // The tag is how RatioClickListener finds the ratio for the tapped row.
            ratioView.setTag(item);
            if (i == 0) {
                selectedRatioView = ratioView;
                selectedRatioView.setSelected(true);
            }
        }
        // Needs ratioItems to have at least one entry, since selectedRatioView is only assigned at
        // index 0.
        setRatioItemState(selectedRatioView, true);
    }

    /**
     * Only direct children are checked, so the icon and text must sit at the top level of
     * item_crop. Unselected icons become INVISIBLE rather than GONE, so they keep their space and
     * the row does not shift when the selection changes.
     */
    public final void setRatioItemState(LinearLayout ratioView, boolean state) {
        int childCount = ratioView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = ratioView.getChildAt(i);
            if (view.getId() == R.id.image_icon) {
                if (state) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            } else if (view.getId() == R.id.tv_ratio) {
                if (state) {
                    ((TextViewCustom) view).setTextColor(ContextCompat.getColor(this, R.color.color_toolbar));
                } else {
                    ((TextViewCustom) view).setTextColor(ContextCompat.getColor(this, android.R.color.black));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves the shared bitmap untouched; the caller sees RESULT_CANCELED with no extras.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onDestroy() {
        // With cancel(true), onPostExecute never runs, so the shared bitmap and the result are not
        // touched after the activity is destroyed.
        if (cropTask != null && !cropTask.isCancelled()) {
            cropTask.cancel(true);
        }
        // Dialogs are dismissed here so none stays attached to the window of a destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * An AsyncTask can run only once, so each crop needs a new instance. No parameters are passed
     * because doInBackground reads the views and sourceBitmap directly.
     */
    public void startCrop(boolean changeBlur) {
        cropTask = new CropTask(changeBlur);
        cropTask.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final class CropTask extends AsyncTask<Bitmap, Void, Bitmap> {

        /**
         * Passed through untouched into the is_change_blur result extra.
         */
        public boolean changeBlur;

        public CropTask(boolean changeBlur) {
            this.changeBlur = changeBlur;
        }

        @Override
        public Bitmap doInBackground(Bitmap... bitmaps) {
            // The frame is in view coordinates, drawn over the fitted image.
            RectF cropRect = mCropView.getCropRect();

            // The image matrix maps bitmap pixels to view coordinates, and its inverse goes the
            // other way. With scale 0.5 and translation (20, 40), the view point (120, 140) maps
            // back to bitmap pixel (200, 200).
            Matrix matrix = mImageCrop.getImageViewMatrix();
            float[] values = new float[9];
            matrix.getValues(values);

            // map the crop rect from view coordinates back into bitmap coordinates
            MatrixNormalizer matrixNormalizer = new MatrixNormalizer(values).inverse();
            matrix = new Matrix();
            matrix.setValues(matrixNormalizer.getValues());
            matrix.mapRect(cropRect);

            // The float rect is truncated to ints, so a width of 199.7 becomes 199. The area must
            // lie inside sourceBitmap, because Bitmap.createBitmap rejects regions beyond its
            // bounds.
            return Bitmap.createBitmap(sourceBitmap, (int) cropRect.left, (int) cropRect.top,
                    (int) cropRect.width(), (int) cropRect.height());
        }

        @Override
        public void onCancelled() {
            // Runs instead of onPostExecute when the task is cancelled, so the dialog shown in
            // onPreExecute is closed here.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            super.onCancelled();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before doInBackground starts.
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
            // A null result leaves the activity open with no result set.
            if (bitmap == null) {
                return;
            }

            // The crop replaces the shared bitmap that the editor reads back.
            MyApplication.getInstance().setBitmap(bitmap);
            Intent intent = new Intent();
            intent.putExtra("is_change_blur", changeBlur);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public final class RatioClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The old row is switched off first; if the same row is tapped again, it is switched
            // off and then on, and ends up selected.
            setRatioItemState(selectedRatioView, false);
            AspectRatioItem ratioItem = (AspectRatioItem) v.getTag();
            selectedRatioView = (LinearLayout) v;
            setRatioItemState(selectedRatioView, true);
            // The new frame is computed from the current displayed image bounds and the tapped
            // item's ratio.
            mCropView.setRatioCropRect(mImageCrop.getBitmapRect(), ratioItem.getRatio());
        }
    }
}
