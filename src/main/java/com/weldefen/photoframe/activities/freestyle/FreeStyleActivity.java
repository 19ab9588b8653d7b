/*
 * Runs a free-form collage editor: image paths from the launching intent are decoded off the main
 * thread once the main frame has a measured size, and each becomes a movable photo view added to
 * the frame and tracked in stickerEdits, with its path in imagePaths. Two bottom panels route user
 * choices. The library panel opens canvas-wide tools (background, filter all, add images, text,
 * stickers), and the item panel acts on the one selectedSticker (rotate, flip, sharpen, filter,
 * reset, crop). The crop, text and image-picker screens are started for a result, which
 * onActivityResult handles, and bitmaps travel through the application singleton. Filters and
 * sharpening are computed again from a photo's cropped bitmap, and the finished frame is drawn
 * into a bitmap for the share screen.
 */
package com.weldefen.photoframe.activities.freestyle;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.BaseActivity;
import com.weldefen.photoframe.activities.CropActivity;
import com.weldefen.photoframe.activities.ShareActivity;
import com.weldefen.photoframe.activities.TextActivity;
import com.weldefen.photoframe.activities.gif.MultiSelectorImageActivity;
import com.weldefen.photoframe.application.MyApplication;
import com.weldefen.photoframe.collage.customview.CollageBackgroundView;
import com.weldefen.photoframe.collage.customview.LibFilterView;
import com.weldefen.photoframe.collage.customview.LibFilterViewSelected;
import com.weldefen.photoframe.customview.FreeStyleItemBottomView;
import com.weldefen.photoframe.customview.FreeStyleLibraryBottomView;
import com.weldefen.photoframe.customview.StickerViewEdit;
import com.weldefen.photoframe.customview.StickerViewFreeStyleEdit;
import com.weldefen.photoframe.filter.GPUImage;
import com.google.android.gms.ads.AdView;
import com.norvetro.library.photoeditor.Constant;
import com.norvetro.library.photoeditor.collage.ImageRes;
import com.norvetro.library.photoeditor.collage.Res;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.CollageLayout;
import unnamed.ColorRes;
import unnamed.DialogUtils;
import unnamed.BitmapUtils;
import unnamed.DrawableRes;
import unnamed.ImageBackground;
import unnamed.OnStickerListener;
import unnamed.SharpenFilter;
import unnamed.StickerAdapter;

/**
 * Implements OnStickerListener so the horizontal sticker strip can report a tapped sticker back
 * through onStickerSelected.
 */
public class FreeStyleActivity extends BaseActivity implements OnStickerListener {
    public ConstraintLayout mClRoot;

    public CustomToolbar mToolbar;

    public FreeStyleLibraryBottomView mBottomView;

    public RecyclerView mRecyclerSticker;

    public FrameLayout mFlMain;

    public CollageBackgroundView mCollageBackgroundView;

    /**
     * The view now in edit mode. Every item-panel action and the sharpen bar work only on it, and
     * each of them returns early while it is null.
     */
    public StickerViewEdit selectedSticker;

    public LibFilterView mLibFilterView;

    public FreeStyleItemBottomView mItemBottomView;

    public RelativeLayout mRlSharpenSeekBar;

    public SeekBar mSharpenSeekBar;

    /**
     * Created during the first global layout pass with the frame's size.
     * LoadImagesTask.onPostExecute needs it, so loading is only started after it is assigned.
     */
    public CollageLayout layoutCalculator;

    /**
     * Holds only the first load. Tasks started for images added later are not stored, so onDestroy
     * can cancel only this one.
     */
    public LoadImagesTask loadTask;

    /**
     * The one dialog shared by loading and filtering. showProgress replaces the reference on each
     * call, and dismissProgress sets it to null so that later progress updates are ignored.
     */
    public ProgressDialog progressDialog;

    /**
     * Paths of the photos on the canvas. When a photo is deleted, its path is removed at the same
     * index as its view in stickerEdits, and the list's size caps how many more images may be
     * picked.
     */
    public List<String> imagePaths = new ArrayList<>();

    /**
     * Holds only photo views. Text and decorative stickers are added to the frame but never to
     * this list, so its size doubles as the "is there any image yet" check for the library tools.
     */
    public List<StickerViewFreeStyleEdit> stickerEdits = new ArrayList<>();

    /**
     * Read from the display metrics in initListeners. It is the decode width for loaded images and
     * the tile bounds for patterned backgrounds.
     */
    public int screenWidth;

    public int screenHeight;

    public AdView mAdBanner;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_free_style;
    }

    @Override
    public void initViews() {
        // The share action turns off edit mode and closes the panels first, so the current
        // selection's editing state is cleared before the frame is drawn.
        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                resetPanels();

                // Capture and navigation happen only when DialogUtils.checkPermission returns
                // true; otherwise the tap does nothing more.
                if (DialogUtils.checkPermission(FreeStyleActivity.this)) {
                    // The rendered bitmap is handed over through the application singleton, not
                    // through the intent.
                    MyApplication.getInstance().setShareBitmap(captureScreen());
                    Intent intent = new Intent(FreeStyleActivity.this, ShareActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });

        // A tap on the root background means "deselect": it leaves edit mode, brings back the
        // library panel and closes every tool panel.
        mClRoot.setOnClickListener(view -> {
            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
            mItemBottomView.setVisibility(View.GONE);
            mBottomView.setVisibility(View.VISIBLE);
            hideSharpenBar();
            resetPanels();
        });

        mSharpenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Every progress change runs the sharpen filter again on the selected photo. This
                // includes the programmatic setProgress made when the sharpen tool opens.
                applySharpen(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        setBottomListener();
        setItemListener();
        initStickerList();
        AdHelper.loadBanner(mAdBanner);
    }

    /**
     * Reads the screen size and the launching intent's paths, shows a progress dialog sized to the
     * image count, and puts off decoding until the frame is laid out.
     */
    @Override
    public void initListeners() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Replaces the empty default list with the paths passed under "key_path_list".
        imagePaths = getIntent().getStringArrayListExtra("key_path_list");

        showProgress(imagePaths.size());

        // The images are laid out once the frame has its measured size
        final ViewTreeObserver vtoMain = mFlMain.getViewTreeObserver();
        vtoMain.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Before the first layout pass the frame reports zero width and height, so the
                // layout calculator is only sized here.
                layoutCalculator = new CollageLayout();
                layoutCalculator.setCanvasSize(mFlMain.getWidth(), mFlMain.getHeight());
                // The listener removes itself, so later layout passes, such as those caused by
                // adding views to the frame, do not start the load again.
                mFlMain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadTask = new LoadImagesTask(imagePaths);
                loadTask.execute();
            }
        });
    }

    /**
     * Sets up the sticker strip as a fixed-size horizontal list and registers this activity for
     * its taps.
     */
    public final void initStickerList() {
        mRecyclerSticker.setHasFixedSize(true);
        mRecyclerSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        StickerAdapter adapter = new StickerAdapter(this);
        mRecyclerSticker.setAdapter(adapter);

        adapter.setOnStickerListener(this);
    }

    /**
     * Each item action first closes the library panels and the sharpen bar, so only the chosen
     * tool stays visible.
     */
    public final void setItemListener() {
        mItemBottomView.setOnSelectedFreeStyleItemListener(item -> {
            resetPanels();
            hideSharpenBar();
            switch (item) {
                case FREE_STYLE_ITEM_DISMISS:
                    hideItemPanel();
                    break;
                case FREE_STYLE_ITEM_ROTATE:
                    rotateSelected();
                    break;
                case FREE_STYLE_ITEM_FLIP:
                    flipSelected();
                    break;
                case FREE_STYLE_ITEM_SHARPEN:
                    // The bar appears even with no selection. When a photo is selected, the bar is
                    // moved to that photo's stored sharpen level so that dragging starts from the
                    // current value.
                    mRlSharpenSeekBar.setVisibility(View.VISIBLE);
                    if (selectedSticker == null) {
                        return;
                    }

                    // Only photo views keep a sharpen level; for a decorative sticker the bar
                    // stays where it was.
                    if (selectedSticker instanceof StickerViewFreeStyleEdit) {
                        int value = ((StickerViewFreeStyleEdit) selectedSticker).getSharpen();
                        mSharpenSeekBar.setProgress(value);
                    }
                    break;
                case FREE_STYLE_ITEM_FILTER:
                    showFilterView();
                    break;
                case FREE_STYLE_ITEM_RESET:
                    resetSelected();
                    break;
                case FREE_STYLE_ITEM_CROP:
                    cropSelectedSticker();
                    break;
            }
        });
    }

    /**
     * Handles the canvas-wide tools; each choice first closes whatever library panel was open.
     */
    public final void setBottomListener() {
        mBottomView.setOnSelectedFreeStyleListener(freeStyle -> {
            resetPanels();
            switch (freeStyle) {
                case FREE_STYLE_BACKGROUND:
                    showBackgroundPicker();
                    break;
                case FREE_STYLE_FILTER:
                    showFilterPanel();
                    break;
                case FREE_STYLE_ADD_IMAGE:
                    openImagePicker();
                    break;
                case FREE_STYLE_TEXT:
                    // Text needs at least one photo on the canvas. The text screen's result comes
                    // back as request code 311 in onActivityResult.
                    if (stickerEdits.size() == 0) {
                        Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    startActivityForResult(new Intent(this, TextActivity.class), 311);
                    break;
                case FREE_STYLE_STICKER:
                    showStickerPanel();
                    break;
            }
        });
    }

    /**
     * Backgrounds are set on mFlMain itself, so they are drawn under the photos and appear in
     * captureScreen output.
     */
    public final void showBackgroundPicker() {
        if (stickerEdits.size() == 0) {
            Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
            return;
        }

        mCollageBackgroundView.setVisibility(View.VISIBLE);
        // The click listener is registered again each time the picker opens, replacing the
        // previous one.
        mCollageBackgroundView.setOnNewBgItemClickListener((res, selected) -> {
            // A background resource is either a flat color, a ready-made drawable, or an image
            // loaded from its path.
            if (res instanceof ColorRes) {
                ColorRes colorRes = (ColorRes) res;
                mFlMain.setBackgroundColor(colorRes.getColor());
            } else if (res instanceof DrawableRes) {
                DrawableRes drawableRes = (DrawableRes) res;
                mFlMain.setBackground(drawableRes.getDrawable());
            } else if (res instanceof ImageBackground) {
                ImageRes imageRes = (ImageRes) res;

                ImageBackground imageBackground = new ImageBackground();
                imageBackground.setContext(this);
                imageBackground.setPath(imageRes.getPath());

                // The location type is copied only for the two kinds checked here; any other kind
                // keeps ImageBackground's default.
                if (imageRes.getLocationType() == Res.LocationType.ASSERT) {
                    imageBackground.setLocationType(Res.LocationType.ASSERT);
                } else if (imageRes.getLocationType() == Res.LocationType.CACHE) {
                    imageBackground.setLocationType(Res.LocationType.CACHE);
                }

                if (imageRes.getFitType() == ImageRes.FitType.TITLE) {
                    imageBackground.setFitType(ImageRes.FitType.TITLE);
                } else if (imageRes.getFitType() == ImageRes.FitType.SCALE) {
                    imageBackground.setFitType(ImageRes.FitType.SCALE);
                }

                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), imageRes.loadBitmap());

                // Tiled images repeat on both axes and get bounds of the full screen size, for
                // example 0,0 to 1080,2340 on a 1080 by 2340 display.
                if (imageRes.getFitType() == ImageRes.FitType.TITLE) {
                    bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                    RectF rectF = new RectF(0, 0, screenWidth, screenHeight);
                    Matrix matrix = new Matrix();
                    matrix.postScale(1, 1, rectF.centerX(), rectF.centerY());
                    matrix.mapRect(rectF);
                    bitmapDrawable.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
                }

                mFlMain.setBackground(bitmapDrawable);
            }
        });
    }

    /**
     * Canvas-wide filtering: the chosen filter is applied to every photo by ApplyFilterTask, with
     * the dialog's maximum set to the number of photos.
     */
    public final void showFilterPanel() {
        if (stickerEdits.size() == 0) {
            Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
            return;
        }
        mLibFilterView.setVisibility(View.VISIBLE);
        // mLibFilterView is shared with showFilterView, so whichever method opened it last decides
        // whether a choice filters all photos or only the selected one.
        mLibFilterView.setOnSelectedFilter(filterType -> {
            showProgress(stickerEdits.size());
            new ApplyFilterTask(filterType).execute();
        });
    }

    /**
     * Decorative stickers are offered only once at least one photo exists.
     */
    public final void showStickerPanel() {
        if (stickerEdits.size() == 0) {
            Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
            return;
        }
        mRecyclerSticker.setVisibility(View.VISIBLE);
    }

    /**
     * The canvas holds at most nine photos, and the picker is told how many remain; with six on
     * the canvas, MAX_SIZE is 3. The result returns as request code 1992.
     */
    public final void openImagePicker() {
        if (imagePaths.size() >= 9) {
            Toast.makeText(this, getString(R.string.msg_max_image_9), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, MultiSelectorImageActivity.class);
        intent.putExtra("FROM_FREE_STYLE", true);
        int maxSize = 9 - imagePaths.size();
        intent.putExtra("MAX_SIZE", maxSize);
        startActivityForResult(intent, 1992);
    }

    /**
     * Closes the library tool panels and clears the library selection. The filter panel is made
     * INVISIBLE rather than GONE, so it keeps its layout space. The item panel and sharpen bar are
     * left alone; hideSharpenBar deals with those.
     */
    public final void resetPanels() {
        mRecyclerSticker.setVisibility(View.GONE);
        mLibFilterView.setVisibility(View.INVISIBLE);
        mCollageBackgroundView.setVisibility(View.GONE);
        mBottomView.resetSelection();
    }

    /**
     * Back always goes through this dialog; only the positive button finishes the activity.
     */
    public final void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.exit_frame));

        String btnYes = getString(R.string.txt_yes);
        builder.setPositiveButton(btnYes, (dialogInterface, i) -> finish());
        String btnNo = getString(R.string.txt_no);
        builder.setNegativeButton(btnNo, (dialogInterface, i) -> dialogInterface.dismiss());
        builder.create();
        builder.show();
    }

    /**
     * Sharpening always starts from the photo's cropped bitmap, so a lower setting lowers
     * sharpness instead of adding to the last result. The level is stored on the view so the bar
     * and the crop result can restore it.
     */
    public final void applySharpen(int progress) {
        if (null == selectedSticker) {
            return;
        }

        if (selectedSticker instanceof StickerViewFreeStyleEdit) {
            SharpenFilter sharpenFilter = new SharpenFilter();
            ((StickerViewFreeStyleEdit) selectedSticker).setSharpen(progress);
            sharpenFilter.setSharpness(progress);
            // A new GPUImage is built on the UI thread for every call, which means for every step
            // of the seek bar.
            GPUImage gpuImage = new GPUImage(this);
            gpuImage.setFilter(sharpenFilter);

            Bitmap newBitmap = gpuImage.getBitmapWithFilterApplied(((StickerViewFreeStyleEdit) selectedSticker).getBitmapCrop());
            selectedSticker.setBitmap(newBitmap, true);
        }
    }

    /**
     * Puts the cropped bitmap back in place of any filtered or sharpened result and resets the
     * view's transform; the crop itself is kept.
     */
    public final void resetSelected() {
        if (null == selectedSticker) {
            return;
        }

        if (selectedSticker instanceof StickerViewFreeStyleEdit) {
            selectedSticker.setBitmap(((StickerViewFreeStyleEdit) selectedSticker).getBitmapCrop(), true);
            selectedSticker.resetTransform();
        }
    }

    public final void flipSelected() {
        if (null == selectedSticker) {
            return;
        }

        if (selectedSticker instanceof StickerViewFreeStyleEdit) {
            selectedSticker.flip();
        }
    }

    /**
     * Each tap turns the selected photo a further 90 degrees; decorative stickers are ignored.
     */
    public final void rotateSelected() {
        if (null == selectedSticker) {
            return;
        }

        if (selectedSticker instanceof StickerViewFreeStyleEdit) {
            selectedSticker.rotate(90f);
        }
    }

    /**
     * Crop works on the bitmap resource, the untouched scaled copy made at load time, so cropping
     * again starts from the whole image. The result returns as request code 1997.
     */
    public final void cropSelectedSticker() {
        if (selectedSticker == null) {
            return;
        }

        if (selectedSticker instanceof StickerViewFreeStyleEdit) {
            MyApplication.getInstance().setBitmap(((StickerViewFreeStyleEdit) selectedSticker).getBitmapResource());
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("FROM_FREE_STYLE", true);
            startActivityForResult(intent, 1997);
        }
    }

    /**
     * Keeps at most one view in edit mode by clearing the previous one before marking the new one.
     * The argument must not be null.
     */
    public final void selectSticker(StickerViewEdit sticker) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = sticker;
        selectedSticker.setInEdit(true);
    }

    /**
     * resId is used as an index into Constant.stickerIds. The new view is not added to
     * stickerEdits, so canvas-wide filters skip it, and the item tools' instanceof checks ignore
     * it.
     */
    @Override
    public void onStickerSelected(int resId) {
        StickerViewEdit sticker = new StickerViewEdit(this);
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), Constant.stickerIds[resId]);
            sticker.setBitmap(bitmap);
            sticker.setHeight(mFlMain.getHeight());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mFlMain.addView(sticker, params);

            // A newly placed sticker becomes the selection at once.
            selectSticker(sticker);

            sticker.setOperationListener(new StickerViewEdit.OperationListener() {
                @Override
                public void onDeleteClick() {
                    mFlMain.removeView(sticker);
                }

                @Override
                public void onEdit(StickerViewEdit sticker) {
                    // Editing a decorative sticker brings back the library panel, whereas editing
                    // a photo shows the item panel.
                    if (null != selectedSticker) {
                        selectedSticker.setInEdit(false);
                    }
                    selectedSticker = sticker;
                    selectedSticker.setInEdit(true);
                    sticker.bringToFront();

                    mItemBottomView.setVisibility(View.GONE);
                    mBottomView.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text screen returns the path of a rendered image under "key_text". It is decoded into a
     * sticker view, and the file is then deleted because the bitmap is now in memory.
     */
    public final void addStickerFromFile(Intent intent) {
        StickerViewEdit sticker = new StickerViewEdit(this);
        try {
            String path = intent.getStringExtra("key_text");
            sticker.setBitmap(BitmapFactory.decodeFile(path));
            sticker.setHeight(mFlMain.getHeight());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mFlMain.addView(sticker, params);

            selectSticker(sticker);

            sticker.setOperationListener(new StickerViewEdit.OperationListener() {
                @Override
                public void onDeleteClick() {
                    mFlMain.removeView(sticker);
                }

                @Override
                public void onEdit(StickerViewEdit sticker) {
                    if (null != selectedSticker) {
                        selectedSticker.setInEdit(false);
                    }
                    selectedSticker = sticker;
                    selectedSticker.setInEdit(true);

                    sticker.bringToFront();

                    mItemBottomView.setVisibility(View.GONE);
                    mBottomView.setVisibility(View.VISIBLE);
                }
            });

            // Deletion comes last, so if an earlier step throws, the catch block is reached and
            // the file stays.
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The per-photo filter tool: choices from the shared panel go to applyFilter for the selected
     * photo only.
     */
    public final void showFilterView() {
        mLibFilterView.setVisibility(View.VISIBLE);
        mLibFilterView.setOnSelectedFilter(filterType -> applyFilter(filterType));
    }

    /**
     * A null type returns before any work is done.
     */
    public final void applyFilter(Constant.FilterType filterType) {
        if (null == filterType) {
            return;
        }

        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setFilter(LibFilterViewSelected.createFilter(this, filterType));
        if (null == selectedSticker) {
            return;
        }

        // The filter starts from the cropped bitmap, so it replaces any earlier filter or sharpen
        // result. The type is stored so it can be applied again after a crop.
        if (selectedSticker instanceof StickerViewFreeStyleEdit) {
            ((StickerViewFreeStyleEdit) selectedSticker).setFilterType(filterType);
            Bitmap newBitmap = gpuImage.getBitmapWithFilterApplied(((StickerViewFreeStyleEdit) selectedSticker).getBitmapCrop());
            selectedSticker.setBitmap(newBitmap, true);
        }
    }

    public final void hideItemPanel() {
        mItemBottomView.setVisibility(View.GONE);
        mBottomView.setVisibility(View.VISIBLE);
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
    }

    /**
     * Also clears the item panel's highlighted choice, not just the sharpen bar.
     */
    public final void hideSharpenBar() {
        mItemBottomView.resetSelection();
        mRlSharpenSeekBar.setVisibility(View.GONE);
    }

    /**
     * Draws the frame's background and every child view at on-screen size into an ARGB_8888
     * bitmap. A 1080 by 1500 frame takes 1080 × 1500 × 4 = 6,480,000 bytes.
     */
    public final Bitmap captureScreen() {
        Bitmap bitmap = Bitmap.createBitmap(mFlMain.getWidth(), mFlMain.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        mFlMain.draw(c);
        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1992: {
                    if (data != null) {
                        List<String> paths = data.getStringArrayListExtra("key_path_list");
                        // New paths are added to imagePaths at once, but their views appear only
                        // when the task finishes. The task receives only the new paths, so its
                        // indices and count cover just this batch.
                        imagePaths.addAll(paths);
                        showProgress(paths.size());
                        new LoadImagesTask(paths).execute();
                    }
                }
                break;
                case 311: {
                    addStickerFromFile(data);
                }
                break;
                case 1997: {
                    // The cropped bitmap is read back from the application singleton, where
                    // CropActivity is expected to leave it.
                    Bitmap bitmap = MyApplication.getInstance().getBitmap();
                    if (selectedSticker == null) {
                        return;
                    }

                    if (selectedSticker instanceof StickerViewFreeStyleEdit) {
                        // The crop becomes both the shown bitmap and the new base, and then the
                        // stored sharpen and filter are run again in that order.
                        selectedSticker.setBitmap(bitmap, true);
                        ((StickerViewFreeStyleEdit) selectedSticker).setBitmapCrop(bitmap);
                        applySharpen(((StickerViewFreeStyleEdit) selectedSticker).getSharpen());
                        applyFilter(((StickerViewFreeStyleEdit) selectedSticker).getFilterType());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onDestroy() {
        // Only the first load task is cancelled, and only while it is still running; a cancelled
        // AsyncTask does not reach onPostExecute.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Creates a fresh dialog on each call with its maximum set to the number of items; with four
     * images, progress goes from 1 to 4.
     */
    public final void showProgress(int total) {
        progressDialog = createProgressDialog(FreeStyleActivity.this);
        progressDialog.setMax(total);
        progressDialog.show();
    }

    public void updateProgress(int value) {
        if (progressDialog != null) {
            progressDialog.setProgress(value);
        }
    }

    /**
     * Setting the field to null makes any later updateProgress call do nothing.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The dialog cannot be cancelled, so the user waits until the task dismisses it.
     */
    public ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.load_image));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * Filters every photo in the background, hands each result to the UI thread, and publishes how
     * many are done.
     */
    @SuppressLint("StaticFieldLeak")
    public class ApplyFilterTask extends AsyncTask<Void, Integer, Void> {

        public Constant.FilterType filterType;

        public ApplyFilterTask(Constant.FilterType filterType) {
            this.filterType = filterType;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // One GPUImage holding the chosen filter is reused for all photos.
            GPUImage gpuImage = new GPUImage(FreeStyleActivity.this);
            gpuImage.setFilter(LibFilterViewSelected.createFilter(FreeStyleActivity.this, filterType));

            int value = 0;
            for (StickerViewFreeStyleEdit stickerViewFreeStyleEdit : stickerEdits) {
                final Bitmap newBitmap = gpuImage.getBitmapWithFilterApplied(stickerViewFreeStyleEdit.getBitmapCrop());
                // setBitmap changes a view, so it is posted to the UI thread; each iteration
                // captures its own bitmap and view.
                runOnUiThread(() -> stickerViewFreeStyleEdit.setBitmap(newBitmap, true));

                // The pre-increment publishes a count starting at 1, so after the last photo the
                // progress equals the dialog's maximum.
                publishProgress(++value);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dismissProgress();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            updateProgress(values[0]);
        }
    }

    /**
     * Decodes each path in the background, then on the UI thread turns each bitmap into a photo
     * view placed by the layout calculator.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadImagesTask extends AsyncTask<Void, Integer, List<Bitmap>> {

        public List<String> paths;

        public LoadImagesTask(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public List<Bitmap> doInBackground(Void... voids) {
            List<Bitmap> bitmaps = new ArrayList<>();
            int value = 0;
            for (String path : paths) {
                // Each image is decoded relative to screenWidth and then rescaled to the system
                // display width, keeping its aspect ratio.
                Bitmap bitmap = BitmapUtils.loadScaledBitmap(path, screenWidth);
                bitmap = BitmapUtils.scaleToWidthKeepRatio(bitmap, Resources.getSystem().getDisplayMetrics().widthPixels);
                bitmaps.add(bitmap);

                publishProgress(++value);
            }

            return bitmaps;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            updateProgress(values[0]);
        }

        @Override
        public void onPostExecute(List<Bitmap> bitmaps) {
            super.onPostExecute(bitmaps);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The batch size and each index are passed to the layout calculator so that every
            // image is placed relative to the others in the same batch.
            int size = bitmaps.size();

            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmaps.get(i);

                try {
                    StickerViewFreeStyleEdit sticker = new StickerViewFreeStyleEdit(FreeStyleActivity.this);
                    // The first two entries become the scaled bitmap's width and height, and the
                    // whole array is passed to setBitmap.
                    int[] layout = layoutCalculator.computeLayout(bitmap, i, size);

                    Bitmap loadBitmap = Bitmap.createScaledBitmap(bitmap, layout[0], layout[1], true);
                    sticker.setBitmap(loadBitmap, layout);
                    sticker.setFreeStyle(true);
                    sticker.setPath(paths.get(i));
                    sticker.setHeight(mFlMain.getHeight());
                    // A separate copy is kept as the resource for cropping, so later changes to
                    // the shown bitmap leave it untouched.
                    sticker.setBitmapResource(loadBitmap.copy(loadBitmap.getConfig(), loadBitmap.isMutable()));

                    mFlMain.addView(sticker, params);
                    // The view is added to stickerEdits only if every earlier step succeeds. A
                    // failure is logged and the loop moves on to the next image.
                    stickerEdits.add(sticker);
                    selectSticker(sticker);
                    sticker.setOperationListener(new StickerViewEdit.OperationListener() {
                        @Override
                        public void onDeleteClick() {
                            // The view's position in stickerEdits is used to remove its path from
                            // imagePaths at the same index.
                            int position = stickerEdits.indexOf(sticker);
                            stickerEdits.remove(position);
                            imagePaths.remove(position);
                            mFlMain.removeView(sticker);

                            // The panel reset is posted to run 100 ms later, after this callback
                            // has returned; the selection is cleared at once.
                            new Handler().postDelayed(() -> {
                                hideSharpenBar();
                                resetPanels();
                                hideItemPanel();
                            }, 100);
                            selectedSticker = null;
                        }

                        @Override
                        public void onEdit(StickerViewEdit sticker) {
                            if (null != selectedSticker) {
                                selectedSticker.setInEdit(false);
                            }
                            selectedSticker = sticker;
                            selectedSticker.setInEdit(true);
                            sticker.bringToFront();

                            resetPanels();
                            hideSharpenBar();

                            // Editing a photo swaps the library panel for the item panel.
                            mItemBottomView.setVisibility(View.VISIBLE);
                            mBottomView.setVisibility(View.INVISIBLE);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each photo is selected and then taken out of edit mode, so after loading none
                // shows edit handles, while selectedSticker still points at the last view added.
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
            }

            // The dialog closes only after all views have been added.
            dismissProgress();
        }
    }
}
