/*
 * Shows a photo for colour-pop editing and sends the combined result to the share screen.
 * initListeners reads the "editor_url" extra and starts a ColorPopLoadTask, which decodes the
 * image off the main thread while the progress dialog is up. onPostExecute puts the bitmap in the
 * image editor, then sizes the colour-pop overlay to the editor's measured size and hands it the
 * editor. Touches on the editor go to a ColorPopTouchListener that calls back into this activity.
 * The toolbar action draws editor and overlay into one bitmap, stores it in the application object
 * and opens ShareActivity.
 */
package com.weldefen.photoframe.activities.colorpop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.BaseActivity;
import com.weldefen.photoframe.activities.ShareActivity;
import com.weldefen.photoframe.application.MyApplication;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.ResizableImageView;
import com.norvetro.library.photoeditor.customview.colorpop.ColorPopView;

import unnamed.BitmapUtils;
import unnamed.ColorPopTouchListener;
import unnamed.DialogUtils;

public class ColorPopActivity extends BaseActivity implements ColorPopTouchListener.ColorPopTouchCallback {
    public CustomToolbar mToolbar;
    public ResizableImageView mImageEditor;
    public ColorPopView mColorPopView;

    public ColorPopLoadTask mLoadTask;
    public Dialog mSavingDialog;
    /**
     * Half the screen width and height in pixels, set in initListeners and passed with the path to
     * BitmapUtils.decodeBitmap; a 1080 x 1920 screen gives 540 and 960.
     */
    public int centerX;
    public int centerY;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_color_pop;
    }

    @Override
    public void initViews() {
        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onActionClick() {
                // As the blur tool saves: the grey photo with its coloured strokes goes to the
                // share screen, which saves it.
                if (DialogUtils.checkPermission(ColorPopActivity.this)) {
                    MyApplication.getInstance().setShareBitmap(getEditorSnapshot());
                    startActivity(new Intent(ColorPopActivity.this, ShareActivity.class));
                }
            }
        });

        // The listener gets this activity as its callback, so touch events come back through
        // onImageTouch.
        mImageEditor.setOnTouchListener(new ColorPopTouchListener(this));

        // Created once here. The load task shows and dismisses it, and onDestroy dismisses it if
        // it is still showing; every other use null-checks it.
        mSavingDialog = DialogUtils.createProgressDialog(this, getString(R.string.saving), true);
    }

    @Override
    public void initListeners() {
        // The centre values are computed before the task starts because doInBackground reads them.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        centerX = displayMetrics.widthPixels/2;
        centerY = displayMetrics.heightPixels/2;

        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("editor_url");

            if (url != null) {
                // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so only the
                // newest load reaches the editor.
                if (mLoadTask != null) {
                    mLoadTask.cancel(true);
                }
                if (mSavingDialog != null) {
                    mSavingDialog.show();
                }

                mLoadTask = new ColorPopLoadTask();
                mLoadTask.execute(url);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ColorPopLoadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(String... strings) {
            // Runs on a background thread; it touches no views and only returns the decoded
            // bitmap.
            Bitmap bitmap = BitmapUtils.decodeBitmap(strings[0], centerX, centerY);
            return bitmap;
        }

        @Override
        public void onCancelled() {
            // On the cancelled path onPostExecute never runs, so the dialog must be closed here as
            // well.
            super.onCancelled();
            if (mSavingDialog != null) {
                mSavingDialog.dismiss();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (mSavingDialog != null) {
                mSavingDialog.show();
            }
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (mSavingDialog != null) {
                mSavingDialog.dismiss();
            }

            // A null result leaves the editor unchanged; the dialog has already been dismissed
            // above.
            if(bitmap != null) {
                mImageEditor.setImageBitmap(bitmap);
                // post queues the block on the main thread behind pending work, so the overlay is
                // sized from the editor's measured width and height after the new bitmap is set.
                mImageEditor.post(() -> {
                    mColorPopView.setSize(mImageEditor.getMeasuredWidth(), mImageEditor.getMeasuredHeight());
                    mColorPopView.setImageColorPop(mImageEditor);
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mSavingDialog != null && mSavingDialog.isShowing()) {
            mSavingDialog.dismiss();
        }
        // Cancelling here means onPostExecute will not touch the views of this destroyed activity;
        // onCancelled runs instead.
        if (mLoadTask != null) {
            mLoadTask.cancel(true);
        }
        super.onDestroy();
    }

    public final Bitmap getEditorSnapshot() {
        // The editor must already be laid out, because a zero width or height makes
        // Bitmap.createBitmap throw IllegalArgumentException. The editor is drawn first and the
        // overlay on top, so the snapshot matches the screen.
        Bitmap bm = Bitmap.createBitmap(mImageEditor.getWidth(), mImageEditor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        mImageEditor.draw(c);
        mColorPopView.draw(c);
        return bm;
    }

    /**
     * Callback for ColorPopTouchListener; it takes no action here.
     */
    @Override
    public void onImageTouch(MotionEvent event) {

    }
}
