/*
 * Lets the user frame part of one loaded picture at a chosen aspect ratio and cuts that part into
 * a grid of equal tiles, three columns wide. initListeners reads the "editor_url" extra and starts
 * LoadImageTask, which decodes the file, shows it fitted to the view and sizes the crop rect.
 * buildRatioList fills the ratio strip, and its clicks reshape that rect. The toolbar action runs
 * CropSplitTask, which maps the rect into bitmap pixels, slices the tiles, stores them on the
 * application object and opens NineCropInstagramActivity. Both tasks share mProgressDialog, and
 * onDestroy cancels them.
 */
package com.weldefen.photoframe.activities.instagram;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.BaseActivity;
import com.weldefen.photoframe.application.MyApplication;
import com.norvetro.library.photoeditor.customview.CropImageView;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.imagezoom.ImageViewTouch;
import com.norvetro.library.photoeditor.customview.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.List;

import unnamed.AspectRatioItem;
import unnamed.BitmapUtils;
import unnamed.DialogUtils;
import unnamed.MatrixNormalizer;

public class CropInstagramActivity extends BaseActivity {

  /**
   * Position 2 in RATIO_LIST is "3:3" with ratio 1, so that label starts highlighted and the first
   * crop rect is square.
   */
  public static int DEFAULT_RATIO_INDEX = 2;
  /**
   * Shared by every instance; buildRatioList writes each item's list position back into it with
   * setIndex.
   */
  public static List<AspectRatioItem> RATIO_LIST;
  public static int COLOR_UNSELECTED;
  public static int COLOR_SELECTED;
  public Bitmap mBitmap;
  public Dialog mProgressDialog;
  /**
   * Half the display size in pixels, set in initListeners before the load starts and passed to
   * decodeSampledFile as the target size.
   */
  public int mHalfWidth, mHalfHeight;
  public TextView mSelectedRatioView;
  public RatioClickListener mRatioClickListener = new RatioClickListener();
  public CustomToolbar mToolbar;
  public ImageViewTouch mImageCrop;
  public LinearLayout mRatioListGroup;
  public CropImageView mCropView;

  public CropSplitTask mCropTask;
  public LoadImageTask mLoadImageTask;

  static {
    COLOR_UNSELECTED = Color.WHITE;
    COLOR_SELECTED = Color.YELLOW;
    RATIO_LIST = new ArrayList<>();
    RATIO_LIST.add(new AspectRatioItem("3:1", 3f));
    RATIO_LIST.add(new AspectRatioItem("3:2", 3f / 2));
    RATIO_LIST.add(new AspectRatioItem("3:3", 1f));
    RATIO_LIST.add(new AspectRatioItem("3:4", 3f / 4));
    RATIO_LIST.add(new AspectRatioItem("3:5", 3f / 5));
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_crop_instagram;
  }

  @Override
  public void initViews() {
    buildRatioList();
    mProgressDialog = DialogUtils.createLoadingDialog(this, getString(R.string.saving), true);

    mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
      @Override
      public void onActionClick() {
        cropAndSave();
      }

      @Override
      public void onBackClick() {
        onBackPressed();
      }
    });
  }

  public void cropAndSave() {
    // Nothing is cut until a picture has loaded.
    if (mBitmap == null) return;
    mCropTask = new CropSplitTask();
    mCropTask.execute();
  }

  public final void buildRatioList() {
    // Clearing first keeps a second call from appending a second set of labels.
    mRatioListGroup.removeAllViews();
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER_VERTICAL;
    params.leftMargin = 20;
    params.rightMargin = 20;
    int len = RATIO_LIST.size();
    for (int i = 0; i < len; i++) {
      TextView text = new TextView(this);
      text.setTextColor(COLOR_UNSELECTED);
      text.setTextSize(20);
      text.setBackgroundResource(R.drawable.bg_item_crop);
      text.setText(RATIO_LIST.get(i).getTitle());

      mRatioListGroup.addView(text, params);
      text.setTag(i);
      if (i == DEFAULT_RATIO_INDEX) {
        mSelectedRatioView = text;
      }
      RATIO_LIST.get(i).setIndex(i);
      // Replaces the Integer tag set just above, because RatioClickListener casts the tag to
      // AspectRatioItem.
      text.setTag(RATIO_LIST.get(i));
      text.setOnClickListener(mRatioClickListener);
    }
    // DEFAULT_RATIO_INDEX must fall inside RATIO_LIST, or no label is picked and
    // mSelectedRatioView stays unset.
    mSelectedRatioView.setTextColor(COLOR_SELECTED);
  }

  @Override
  public void onDestroy() {
    // cancel(true) also interrupts a running doInBackground, and AsyncTask then calls onCancelled
    // instead of onPostExecute, which dismisses the dialog.
    if (mCropTask != null && !mCropTask.isCancelled()) {
      mCropTask.cancel(true);
    }
    if (mLoadImageTask != null) {
      mLoadImageTask.cancel(true);
    }
    if (mProgressDialog != null && mProgressDialog.isShowing()) {
      mProgressDialog.dismiss();
    }
    super.onDestroy();
  }

  @Override
  public void initListeners() {
    String url = getIntent().getStringExtra("editor_url");
    // With no path, nothing loads, mBitmap stays null and the toolbar action does nothing.
    if (!TextUtils.isEmpty(url)) {
      DisplayMetrics dm = getResources().getDisplayMetrics();
      mHalfWidth = dm.widthPixels / 2;
      mHalfHeight = dm.heightPixels / 2;
      loadImage(url);
    }
  }

  public void loadImage(String path) {
    // Cancelling the earlier load means only the latest path's result reaches onPostExecute and
    // mBitmap.
    if (mLoadImageTask != null) {
      mLoadImageTask.cancel(true);
    }
    mLoadImageTask = new LoadImageTask();
    mLoadImageTask.execute(path);
  }

  @SuppressLint("StaticFieldLeak")
  public final class CropSplitTask extends AsyncTask<Bitmap, Void, List<Bitmap>> {
    public CropSplitTask() {
    }

    @Override
    public List<Bitmap> doInBackground(Bitmap... params) {

      RectF realRectF = mCropView.getCropRect();
      Matrix imageMatrix = mImageCrop.getImageViewMatrix();
      // The nine matrix values are inverted below, so the rect maps from screen space back into
      // mBitmap's own pixels.
      float[] matrixValues = new float[9];
      imageMatrix.getValues(matrixValues);
      // map the crop rect from view coordinates into bitmap coordinates
      MatrixNormalizer normalizer = new MatrixNormalizer(matrixValues).invert();
      Matrix m = new Matrix();
      m.setValues(normalizer.getValues());
      m.mapRect(realRectF);

      // Rows come from truncating 3 divided by the crop ratio. For ratio 1.5, row = 2 and count =
      // 6. If the mapped rect is 900 by 600 bitmap pixels, each tile is 300 by 300. Truncation
      // drops leftover pixels at the right and bottom edges.
      int col = 3, row = (int) (col / mCropView.getRatio()), count = col * row,
          realRowWidth = (int) (realRectF.width() / col), realRowHeight = (int) (realRectF.height() / row),
          orginalRowWidth = realRowWidth, orginalRowHeight = realRowHeight;

      List<Bitmap> bitmaps = new ArrayList<>();
      int currentRow = 0, currentCol = 0;
      // Tiles are made row by row: at i = 4, currentCol = 1, and the row has already moved to 1
      // when i reached 3.
      for (int i = 0; i < count; i++) {
        currentCol = i % col;
        if (currentCol == 0 && i > 0) {
          currentRow++;
        }
        // Each tile's origin is the rect's corner, cut to an int, plus whole tile steps, so every
        // tile has the same size.
        Bitmap split = Bitmap.createBitmap(mBitmap,
            (int) realRectF.left + currentCol * realRowWidth,
            (int) realRectF.top + currentRow * realRowHeight, orginalRowWidth,
            orginalRowHeight);
        bitmaps.add(split);
      }
      return bitmaps;
    }

    @Override
    public void onCancelled() {
      if (mProgressDialog != null) {
        mProgressDialog.dismiss();
      }
      super.onCancelled();
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      if (mProgressDialog != null) {
        mProgressDialog.show();
      }
    }

    @Override
    public void onPostExecute(List<Bitmap> bitmaps) {
      super.onPostExecute(bitmaps);

      if (mProgressDialog != null) {
        mProgressDialog.dismiss();
      }

      // An empty result, for example when the rows truncate to 0, stays on this screen.
      if (bitmaps.size() == 0) return;

      // Run next activity
      MyApplication.getInstance().setBitmaps(bitmaps);
      // The tiles travel through the application object, not the Intent, and
      // NineCropInstagramActivity reads them back with getBitmaps.
      Intent intent = new Intent(CropInstagramActivity.this, NineCropInstagramActivity.class);
      startActivity(intent);
    }
  }

  @SuppressLint("StaticFieldLeak")
  public final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

    public LoadImageTask() {
    }

    @Override
    public Bitmap doInBackground(String... params) {
      // params[0] is the path given to loadImage.
      return BitmapUtils.decodeSampledFile(params[0], mHalfWidth, mHalfHeight);
    }

    @Override
    public void onCancelled() {
      super.onCancelled();
      if (mProgressDialog != null) {
        mProgressDialog.dismiss();
      }
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      if (mProgressDialog != null) {
        mProgressDialog.show();
      }
    }

    @Override
    public void onPostExecute(Bitmap result) {
      if (mProgressDialog != null) {
        mProgressDialog.dismiss();
      }
      // A failed decode keeps the previous mBitmap and the image already shown.
      if (result == null) return;

      mBitmap = result;
      mImageCrop.setImageBitmap(result);
      mImageCrop.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
      // Zoom is turned off, so the user changes the framed area only by moving the crop rect over
      // the fitted image.
      mImageCrop.setScaleEnabled(false);
      // Posting waits until the view has laid out the new bitmap, so getBitmapRect gives its
      // fitted screen bounds.
      mImageCrop.post(() -> {
        RectF rect = mImageCrop.getBitmapRect();
        // The rect first covers the whole shown bitmap, then shrinks inside it to the default
        // ratio.
        mCropView.setCropRect(rect);
        mCropView.setRatioCropRect(mImageCrop.getBitmapRect(), RATIO_LIST.get(DEFAULT_RATIO_INDEX).getRatio());
      });
    }
  }

  public final class RatioClickListener implements View.OnClickListener {

    public RatioClickListener() {
    }

    @Override
    public void onClick(View view) {
      TextView item = (TextView) view;
      // The old label is set back to white before the reference moves, so exactly one label stays
      // yellow.
      mSelectedRatioView.setTextColor(COLOR_UNSELECTED);
      AspectRatioItem ratio = (AspectRatioItem) view.getTag();
      mSelectedRatioView = item;
      mSelectedRatioView.setTextColor(COLOR_SELECTED);
      // The rect is refit inside the shown bitmap bounds at the new ratio, which later sets how
      // many rows CropSplitTask cuts.
      mCropView.setRatioCropRect(mImageCrop.getBitmapRect(), ratio.getRatio());
    }
  }
}
