/*
 * Runs a GIF editing screen that decodes a list of image paths into drawable frames on background
 * tasks, plays them as a forward, reverse or back-and-forth loop, and on save hands the frames and
 * the chosen size, quality and delay to a GIF-creating task. The frames list stays index-aligned
 * with imagePaths: the first load and added pictures append, filtering replaces frames by index
 * from the source files, and removal deletes by position. After every change
 * buildAnimationsAndFrames rebuilds all three animations, and the UI-thread onPostExecute shows
 * the forward one. Play and stop are posted to the preview view, so they run on the main thread in
 * the order they are called. Each task shows a progress dialog from showProgress, advances it with
 * publishProgress counts and dismisses it when done.
 */
package com.weldefen.photoframe.activities.gif;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.BaseActivity;
import com.weldefen.photoframe.activities.album.AlbumMultiActivity;
import com.weldefen.photoframe.collage.customview.LibFilterView;
import com.weldefen.photoframe.collage.customview.LibFilterViewSelected;
import com.weldefen.photoframe.filter.GPUImage;
import com.google.android.gms.ads.AdView;
import com.norvetro.library.photoeditor.Constant;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.TextViewCustom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AdHelper;
import unnamed.BitmapUtils;
import unnamed.DialogUtils;
import unnamed.FrameAnimationDrawable;
import unnamed.GifCreateTask;
import unnamed.GifSettings;
import unnamed.ImageListAdapter;
import unnamed.SizeOptionListener;

/**
 * Tabs along the bottom switch among the details, speed, filter and controller panels and an
 * image-manager overlay; onImageRemoved is the adapter callback through which the manager list
 * removes frames.
 */
public class ImageGifEditorActivity extends BaseActivity implements ImageListAdapter.ImageListAdapterListener {

    public CustomToolbar mToolbar;
    public AdView mAdBanner;
    public ProgressDialog progressDialog;
    public AlertDialog saveDialog, exitDialog;
    public SharedPreferences prefs;
    /**
     * Decode targets passed to BitmapUtils.decodeScaledFile, set to half the screen size in
     * initListeners; for example, a 1080x1920 screen gives 540x960.
     */
    public int frameWidth, frameHeight;
    /**
     * Source paths, replaced by the intent's list in initListeners; position i here matches
     * position i in frames, which ApplyFilterTask and removeFrame rely on.
     */
    public List<String> imagePaths = new ArrayList<>();
    public List<Drawable> frames = new ArrayList<>();
    /**
     * Cap on the total number of images, read from preferences with 50 as the default;
     * openImagePicker passes the remaining room to the picker.
     */
    public int maxFrames;

    public LinearLayout mLlDetails, mLlController, mLlSpeed, mLlFilter;
    public TextViewCustom mTvNumberFrame, mTvSpeed, mTvSpeedCurrent, mTvCurrentFrame, mTvAddImage, mTvImageNumber;
    public ImageView mImageGif, mImageForward, mImageReverse, mImageRepeat;
    public ImageView mImageDetails, mImageController, mImageSpeed, mImageFilter;
    public ImageView mImagePause, mImageStart;
    public SeekBar mSbSpeed;
    public LibFilterView mLibFilterView;
    public RecyclerView mRecyclerImage;
    public ConstraintLayout mClImageManager;
    public ImageView mImageHideManager, mImageManager;
    public ImageListAdapter imageAdapter;

    /**
     * Built together by buildAnimationsAndFrames and null until the first load has run, which is
     * why several methods check them before use.
     */
    public FrameAnimationDrawable forwardAnimation, reverseAnimation, repeatAnimation;

    /**
     * Shared with GifCreateTask on save; it holds the per-frame delay in milliseconds, the output
     * and original size, and the quality.
     */
    public GifSettings settings;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_image_gif_editor;
    }

    @Override
    public void initViews() {
        // Selecting tab 0 first hides the other panels before any listener is attached.
        selectTab(0);
        mImageDetails.setOnClickListener(view -> selectTab(0));
        mImageSpeed.setOnClickListener(view -> selectTab(1));
        mImageFilter.setOnClickListener(view -> selectTab(2));
        mImageController.setOnClickListener(view -> selectTab(3));
        mImageManager.setOnClickListener(view -> selectTab(4));
        mImageStart.setOnClickListener(view -> startAnimation());
        mImagePause.setOnClickListener(view -> stopAnimation());

        prefs = getSharedPreferences("com.weldefen.photoframe", Context.MODE_PRIVATE);

        maxFrames = prefs.getInt("MAX_FRAME_OF_GIF", 50);
        int normalSpeed = 500;
        // A stored value of 0 means the slowest speed, 1 the middle and any other value the
        // fastest. Progress is set before the seek bar listener is attached and before settings
        // exists, so these calls never reach settings.setDelay.
        int speedDefault = prefs.getInt("SPEED_DEFAULT_IMAGE_GIF", 1);
        // With a max of 18, delay = 100 + progress * 50 spans 100 ms at 0 to 1000 ms at 18; the
        // middle setting 18 / 2 - 1 = 8 gives 100 + 400 = 500 ms, matching the default.
        mSbSpeed.setMax(18);
        switch (speedDefault) {
            case 0:
                normalSpeed = 1000;
                mSbSpeed.setProgress(mSbSpeed.getMax());
                break;
            case 1:
                normalSpeed = 500;
                mSbSpeed.setProgress(mSbSpeed.getMax() / 2 - 1);
                break;
            default:
                normalSpeed = 100;
                mSbSpeed.setProgress(0);
                break;
        }
        settings = new GifSettings();
        settings.setDelay(normalSpeed);

        mSbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for drags and programmatic changes alike; updateSpeedText then pushes the
                // new delay into all three animations.
                settings.setDelay((int) (100 + progress * 50.0));
                updateSpeedText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        AdHelper.loadBanner(mAdBanner);
        mClImageManager.setVisibility(View.GONE);
        mImageHideManager.setOnClickListener(view -> hideImageManager());
        mTvAddImage.setOnClickListener(view -> openImagePicker());
        // Choosing a filter runs applyFilter, which re-decodes every frame with that filter.
        mLibFilterView.setOnSelectedFilter(this::applyFilter);
        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                showSaveDialog();
            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    @Override
    public void initListeners() {
        // The starting intent must carry the path list under this key; its size becomes the
        // maximum of the loading progress dialog.
        imagePaths = getIntent().getStringArrayListExtra("key_path_list");
        showProgress(imagePaths.size(), 1);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Half the screen in each direction is the decode target for every later load and filter
        // pass.
        frameWidth = dm.widthPixels / 2;
        frameHeight = dm.heightPixels / 2;
        // Decoding runs off the main thread; the animations are shown only in onPostExecute.
        LoadImagesTask task = new LoadImagesTask();
        task.execute();

        // Forward starts selected; each direction button clears the others before selecting
        // itself, and StartAnimationRunnable reads that selection.
        resetDirectionSelection();
        mImageForward.setSelected(true);
        mImageForward.setOnClickListener(view -> {
            resetDirectionSelection();
            mImageForward.setSelected(true);
            // stopAnimation and startAnimation both post to the preview view's queue, so stopping
            // all three runs before the newly selected one starts.
            stopAnimation();
            mImageGif.setImageDrawable(forwardAnimation);
            startAnimation();
        });
        mImageReverse.setOnClickListener(view -> {
            resetDirectionSelection();
            mImageReverse.setSelected(true);
            stopAnimation();
            mImageGif.setImageDrawable(reverseAnimation);
            startAnimation();
        });
        mImageRepeat.setOnClickListener(view -> {
            resetDirectionSelection();
            mImageRepeat.setSelected(true);
            stopAnimation();
            mImageGif.setImageDrawable(repeatAnimation);
            startAnimation();
        });
    }

    /**
     * Does nothing until all three animations exist; it shows the start button when none is
     * running and the pause button otherwise.
     */
    public final void updatePlayButtons() {
        if (forwardAnimation == null || reverseAnimation == null || repeatAnimation == null) {
            return;
        }
        if (!forwardAnimation.isRunning() && !reverseAnimation.isRunning() && !repeatAnimation.isRunning()) {
            mImagePause.setVisibility(View.GONE);
            mImageStart.setVisibility(View.VISIBLE);
        }else {
            mImagePause.setVisibility(View.VISIBLE);
            mImageStart.setVisibility(View.GONE);
        }
    }

    /**
     * Posted by startAnimation, so it runs on the main thread after earlier posted work. It starts
     * only the animation that matches the selected direction, with repeat as the fallback when
     * neither forward nor reverse is selected.
     */
    public class StartAnimationRunnable implements Runnable {
        @Override
        public void run() {
            if (mImageForward.isSelected()) {
                if (forwardAnimation != null) {
                    forwardAnimation.start();
                }
            } else if (mImageReverse.isSelected()) {
                if (reverseAnimation != null) {
                    reverseAnimation.start();
                }
            } else {
                if (repeatAnimation != null) {
                    repeatAnimation.start();
                }
            }
            updatePlayButtons();
        }
    }

    /**
     * Stops all three instead of only the selected one, so a direction change never leaves an old
     * animation running.
     */
    public class StopAnimationRunnable implements Runnable {
        @Override
        public void run() {
            if (forwardAnimation != null) {
                forwardAnimation.stop();
            }
            if (reverseAnimation != null) {
                reverseAnimation.stop();
            }
            if (repeatAnimation != null) {
                repeatAnimation.stop();
            }
            updatePlayButtons();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadImagesTask extends AsyncTask<Void, Integer, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            int count = 0;
            // A local that shadows the field: it tracks the narrowest decoded frame width, while
            // the field stays the decode target.
            int frameWidth = Integer.MAX_VALUE;
            // Largest height-to-width ratio seen so far; it is paired with the narrowest width so
            // that the tallest frame fits.
            float frameHeightRatio = Float.MIN_VALUE;
            for (String path : imagePaths) {
                DialogUtils.beforeLoadFrame();
                Bitmap bitmap = BitmapUtils.decodeScaledFile(path, ImageGifEditorActivity.this.frameWidth, ImageGifEditorActivity.this.frameHeight);

                BitmapDrawable frame = new BitmapDrawable(getResources(), bitmap);
                frames.add(frame);

                if (frame.getMinimumHeight() * 1.0f / frame.getMinimumWidth() > frameHeightRatio) {
                    frameHeightRatio = frame.getMinimumHeight() * 1.0f / frame.getMinimumWidth();
                }
                if (frame.getMinimumWidth() < frameWidth) {
                    frameWidth = frame.getMinimumWidth();
                }
                // The running count drives the progress dialog through onProgressUpdate on the
                // main thread.
                publishProgress(++count);
            }

            // raises the decode width used for later loads when the frames are narrow
            if (frameWidth < 450) {
                ImageGifEditorActivity.this.frameWidth = 450;
            }

            // Frames of 540x960 and 540x405 give ratios of 1.78 and 0.75, so the size is 540 by
            // round(540 * 1.7778) = 960. Both the size and the original size get this value, which
            // is what resetSize in the save dialog returns to.
            int frameHeight = Math.round(frameWidth * frameHeightRatio);
            settings.setSize(frameWidth, frameHeight);
            settings.setOriginalSize(frameWidth, frameHeight);
            // Runs on the background thread; the parts of the build that touch the animation
            // frames are posted through runOnUiThread inside it.
            buildAnimationsAndFrames();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            resetDirectionSelection();
            mImageForward.setSelected(true);
            mImageGif.setImageDrawable(forwardAnimation);
            String value = getString(R.string.text_number_frame);
            mTvNumberFrame.setText(value + " " + frames.size());
            updateSpeedText();
            startAnimation();
            dismissProgress();
            updateImageCount();

            // The adapter receives imagePaths itself, and removals from the list come back through
            // onImageRemoved.
            imageAdapter = new ImageListAdapter(ImageGifEditorActivity.this, imagePaths, ImageGifEditorActivity.this);
            mRecyclerImage.setAdapter(imageAdapter);
            mRecyclerImage.setLayoutManager(new GridLayoutManager(ImageGifEditorActivity.this, 5));
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            updateProgress(values[0]);
        }
    }

    /**
     * Keeps at least two images: removal is allowed only when more than two are present, so with 3
     * images one can go and with 2 none can, and a toast explains the minimum. The same position
     * is removed from the adapter and from frames, so the lists stay aligned.
     */
    @Override
    public void onImageRemoved(int position) {
        if (imagePaths.size() > 2) {
            imageAdapter.removeImage(position);
            updateImageCount();
            removeFrame(position);
        } else {
            Toast.makeText(this, getResources().getString(R.string.msg_min_image), Toast.LENGTH_SHORT).show();
        }
    }

    public final void resetDirectionSelection() {
        mImageForward.setSelected(false);
        mImageReverse.setSelected(false);
        mImageRepeat.setSelected(false);
    }

    /**
     * Rebuilds every animation from the shortened frames list and shows the forward one without
     * starting playback; the counters and the speed total then reflect the new frame count.
     */
    public final void removeFrame(int position) {
        frames.remove(position);
        buildAnimationsAndFrames();
        resetDirectionSelection();
        mImageForward.setSelected(true);
        mImageGif.setImageDrawable(forwardAnimation);
        String value = getString(R.string.text_number_frame);
        mTvNumberFrame.setText(value + " " + frames.size());
        updateImageCount();
        updateSpeedText();
    }

    public void updateImageCount() {
        int imageCount = imagePaths.size();
        String value = getString(R.string.image);
        mTvImageNumber.setText(imageCount + " " + value);
    }

    public final void openImagePicker() {
        // At or above the cap a toast names the limit; there are messages for caps of 50 and 30,
        // and any other cap gets the message for 10.
        if (imagePaths.size() >= maxFrames) {
            if (maxFrames == 50) {
                Toast.makeText(this, getString(R.string.msg_max_image_50), Toast.LENGTH_SHORT).show();
            } else if (maxFrames == 30) {
                Toast.makeText(this, getString(R.string.msg_max_image_30), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.msg_max_image_10), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(ImageGifEditorActivity.this, MultiSelectorImageActivity.class);
            intent.putExtra("FROM_GIF_EDITOR", true);
            // The remaining room; for example, a cap of 50 with 47 images lets the picker return
            // at most 3.
            intent.putExtra("MAX_SIZE", maxFrames - imagePaths.size());
            // Request code 1992 is matched again in onActivityResult.
            startActivityForResult(intent, 1992);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1992) {
                if (data != null) {
                    List<String> list = data.getStringArrayListExtra("key_path_list");
                    // New paths go to the end of imagePaths and the task appends their frames to
                    // the end of frames, which keeps both lists aligned; only the new paths are
                    // decoded.
                    imagePaths.addAll(list);
                    imageAdapter.refresh();
                    showProgress(list.size(), 1);
                    LoadSelectedImagesTask task = new LoadSelectedImagesTask(list);
                    task.execute();
                }
            }
        }
    }

    /**
     * Rebuilds all three animations from frames. Forward and repeat use the frame objects
     * themselves, reverse uses mutated copies in reverse order, and repeat gets those copies
     * appended. It is called both from background tasks and from the main thread; runOnUiThread
     * runs immediately on the main thread and posts in order otherwise, so repeat always receives
     * its frames before the ones appended to it.
     */
    public final void buildAnimationsAndFrames() {
        List<Drawable> drawables = new ArrayList<>();
        for (Drawable frame : frames) {
            Drawable.ConstantState constantState = frame.getConstantState();
            // A frame without a constant state is left out of the copies, so reverse and the back
            // half of repeat would then hold fewer frames than forward.
            if (constantState != null) drawables.add(constantState.newDrawable().mutate());
        }

        repeatAnimation = new FrameAnimationDrawable();
        repeatAnimation.setOneShot(false);

        forwardAnimation = new FrameAnimationDrawable();
        runOnUiThread(() -> {
            forwardAnimation.setFrames(frames, settings.getDelay());
            repeatAnimation.setFrames(frames, settings.getDelay());
        });
        forwardAnimation.setOneShot(false);

        reverseAnimation = new FrameAnimationDrawable();
        Collections.reverse(drawables);
        reverseAnimation.setFrames(drawables, settings.getDelay());

        // the repeat animation plays forward and then backward, skipping the shared last frame
        int i = 0;
        // With frames A, B, C the reversed copies are C', B', A'; skipping C' makes repeat play A,
        // B, C, B', A' and then loop back to A.
        for (Drawable drawable : drawables) {
            if (i != 0) {
                runOnUiThread(() -> repeatAnimation.addFrame(drawable, settings.getDelay()));
            }
            i++;
        }

        reverseAnimation.setOneShot(false);

        // Each listener updates the frame label only while its own direction is selected, so an
        // animation that is not selected cannot overwrite the label.
        forwardAnimation.setOnFrameChangeListener((frame, fromUser) -> {
            if (!mImageForward.isSelected()) {
                return;
            }
            showCurrentFrame(frame);
        });

        reverseAnimation.setOnFrameChangeListener((frame, fromUser) -> {
            if (!mImageReverse.isSelected()) {
                return;
            }
            showCurrentFrame(frame);
        });

        repeatAnimation.setOnFrameChangeListener((frame, fromUser) -> {
            if (!mImageRepeat.isSelected()) {
                return;
            }
            showCurrentFrame(frame);
        });
    }

    public final void showCurrentFrame(int index) {
        String value = getString(R.string.current_frame);
        mTvCurrentFrame.setText(value + " : " + index);
    }

    /**
     * Tab indices are 0 details, 1 speed, 2 filter, 3 controller and 4 image manager; any other
     * value only clears the selection. The filter tab stops playback, and tab 4 shows the overlay
     * instead of a panel.
     */
    public final void selectTab(int index) {
        resetPanels();
        switch (index) {
            case 0:
                mImageDetails.setSelected(true);
                mLlDetails.setVisibility(View.VISIBLE);
                break;
            case 1:
                mImageSpeed.setSelected(true);
                mLlSpeed.setVisibility(View.VISIBLE);
                updateSpeedText();
                break;
            case 2:
                mImageFilter.setSelected(true);
                mLlFilter.setVisibility(View.VISIBLE);
                stopAnimation();
                break;
            case 3:
                mImageController.setSelected(true);
                mLlController.setVisibility(View.VISIBLE);
                break;
            case 4:
                mImageManager.setSelected(true);
                showImageManager();
                break;
            default:
                break;
        }
    }

    /**
     * Uses INVISIBLE, so hidden panels keep their layout space; the image manager overlay is not
     * touched here.
     */
    public void resetPanels() {
        mImageDetails.setSelected(false);
        mImageSpeed.setSelected(false);
        mImageFilter.setSelected(false);
        mImageController.setSelected(false);
        mImageManager.setSelected(false);

        mLlDetails.setVisibility(View.INVISIBLE);
        mLlController.setVisibility(View.INVISIBLE);
        mLlSpeed.setVisibility(View.INVISIBLE);
        mLlFilter.setVisibility(View.INVISIBLE);
    }

    /**
     * A delay of 500 ms with 10 frames gives "0.5 s/ frame", and the current-speed line adds 0.5 *
     * 10 = 5.0s.
     */
    public final void updateSpeedText() {
        float speed = settings.getDelay() / 1000.0f;
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.text_speed));
        builder.append(" ");
        builder.append(speed);
        builder.append(" ");
        builder.append("s/ ");
        builder.append(getString(R.string.frame));
        mTvSpeed.setText(builder.toString());

        builder.setLength(0);
        builder.append(getString(R.string.text_speed))
                .append(" ").append(speed)
                .append(" ").append("s/ ")
                .append(getString(R.string.frame))
                .append(" - ").append(speed * frames.size()).append("s");
        mTvSpeedCurrent.setText(builder.toString());

        // Pushing the delay here is what lets seek bar changes reach animations that are already
        // built.
        if(forwardAnimation!=null){
            forwardAnimation.setFrameDuration(settings.getDelay());
        }
        if(reverseAnimation!=null){
            reverseAnimation.setFrameDuration(settings.getDelay());
        }
        if(repeatAnimation!=null){
            repeatAnimation.setFrameDuration(settings.getDelay());
        }
        updatePlayButtons();
    }

    /**
     * Progress type 0 picks the saving message; the task receives the live frames list and the
     * settings as set in the save dialog.
     */
    public void startSaveGif() {
        showProgress(frames.size(), 0);
        new GifCreateTask(this, frames, settings).execute();
    }

    /**
     * Posting defers the start to the view's queue on the main thread, keeping it in order with
     * stopAnimation calls from task callbacks and click handlers.
     */
    public void startAnimation() {
        mImageGif.post(new StartAnimationRunnable());
    }

    public void stopAnimation() {
        mImageGif.post(new StopAnimationRunnable());
    }

    /**
     * Stops playback and opens a filter progress dialog sized to the frame count before the
     * background pass.
     */
    public final void applyFilter(Constant.FilterType filterType) {
        stopAnimation();
        showProgress(frames.size(), 2);
        new ApplyFilterTask(filterType).execute();
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadSelectedImagesTask extends AsyncTask<Void, Integer, Void> {
        public List<String> paths;

        public LoadSelectedImagesTask(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public Void doInBackground(Void... voids) {
            int count = 0;
            for (String path : paths) {
                DialogUtils.beforeLoadFrame();
                Bitmap bitmap = BitmapUtils.decodeScaledFile(path, frameWidth, frameHeight);
                BitmapDrawable frame = new BitmapDrawable(getResources(), bitmap);
                frames.add(frame);

                publishProgress(++count);
            }
            buildAnimationsAndFrames();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            resetDirectionSelection();
            mImageForward.setSelected(true);
            mImageGif.setImageDrawable(forwardAnimation);
            String value = getString(R.string.text_number_frame);
            mTvNumberFrame.setText(value + " " + frames.size());
            updateImageCount();
            updateSpeedText();
            dismissProgress();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            updateProgress(values[0]);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ApplyFilterTask extends AsyncTask<Void, Integer, Void> {

        public Constant.FilterType filterType;

        public ApplyFilterTask(Constant.FilterType filterType) {
            this.filterType = filterType;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // One GPUImage with the chosen filter is reused for every frame.
            GPUImage gpuImage = new GPUImage(ImageGifEditorActivity.this);
            gpuImage.setFilter(LibFilterViewSelected.createFilter(ImageGifEditorActivity.this, filterType));
            int count = 0;
            // Iterates over imagePaths and sets frames at the same index, so frames must hold an
            // entry for every path.
            for (int i = 0; i < imagePaths.size(); i++) {
                DialogUtils.beforeLoadFrame();
                Bitmap bitmap = BitmapUtils.decodeScaledFile(imagePaths.get(i), frameWidth, frameHeight);
                Bitmap filtered = gpuImage.getBitmapWithFilterApplied(bitmap);
                BitmapDrawable frame = new BitmapDrawable(getResources(), filtered);
                frames.set(i, frame);
                publishProgress(++count);
            }
            imageAdapter.refresh();
            buildAnimationsAndFrames();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            resetDirectionSelection();
            mImageForward.setSelected(true);
            mImageGif.setImageDrawable(forwardAnimation);
            String value = getString(R.string.text_number_frame);
            mTvNumberFrame.setText(value + " " + frames.size());
            updateImageCount();
            updateSpeedText();
            dismissProgress();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            updateProgress(values[0]);
        }
    }

    /**
     * Closing the overlay returns to the details tab and the forward direction and restarts the
     * playback that showImageManager stopped.
     */
    public final void hideImageManager() {
        mClImageManager.setVisibility(View.GONE);
        selectTab(0);
        mImageForward.setSelected(true);
        mImageReverse.setSelected(false);
        mImageRepeat.setSelected(false);
        mImageGif.setImageDrawable(forwardAnimation);
        startAnimation();
    }

    public final void showImageManager() {
        mClImageManager.setVisibility(View.VISIBLE);
        stopAnimation();
    }

    /**
     * Closes any open progress dialog, then opens the album on tab 1; FLAG_ACTIVITY_CLEAR_TOP
     * closes activities above an album instance already in the task.
     */
    public void openAlbum() {
        dismissProgress();

        Intent intent = new Intent(this, AlbumMultiActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("IS_TAB", 1);
        startActivity(intent);
    }

    /**
     * Ignored once the dialog is dismissed, because dismissProgress clears the field.
     */
    public void updateProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Type 1 shows the loading message, 2 the filter message and any other value the saving
     * message; the dialog is not cancelable, so the user cannot close it while a task runs.
     */
    public ProgressDialog createProgressDialog(Context context, int type) {
        ProgressDialog progress = new ProgressDialog(context);
        int resString = R.string.saving_picture;
        if (type == 1) {
            resString = R.string.load_image;
        } else if (type == 2) {
            resString = R.string.filter;
        }
        progress.setMessage(context.getResources().getString(resString));
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setCancelable(false);
        return progress;
    }

    /**
     * The max is the number of items the caller counts through publishProgress.
     */
    public final void showProgress(int max, int type) {
        progressDialog = createProgressDialog(this, type);
        progressDialog.setMax(max);
        progressDialog.show();
    }

    /**
     * Builds a fresh dialog on each call and resets the output size to the original, so an earlier
     * resize is not kept when the dialog is reopened.
     */
    public void showSaveDialog() {
        stopAnimation();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_save_option_image_gif, null, false);

        TextViewCustom tvChangeSize = view.findViewById(R.id.tv_change_size);
        TextViewCustom tvSizeImage = view.findViewById(R.id.tv_size_image);
        LinearLayout llChangeSize = view.findViewById(R.id.ll_change_size);
        RadioGroup rgSize = view.findViewById(R.id.rg_size);
        RadioGroup rgQuality = view.findViewById(R.id.rg_quality);
        SeekBar seekBarChangeSize = view.findViewById(R.id.sb_change_size);
        RadioButton rbLow = view.findViewById(R.id.rb_low);
        RadioButton rbMedium = view.findViewById(R.id.rb_medium);
        RadioButton rbHigh = view.findViewById(R.id.rb_high);
        builder.setView(view).setCancelable(false);
        saveDialog = builder.create();
        saveDialog.show();

        updateSizeLabels(tvSizeImage, tvChangeSize);

        //Setup onClick
        view.findViewById(R.id.tv_cancel).setOnClickListener(view12 -> saveDialog.dismiss());
        view.findViewById(R.id.tv_ok).setOnClickListener(view1 -> {
            saveDialog.dismiss();
            startSaveGif();
        });
        tvChangeSize.setOnClickListener(view13 -> {
            tvChangeSize.setVisibility(View.GONE);
            llChangeSize.setVisibility(View.VISIBLE);

        });

        // Progress is set before the seek bar listener is attached, so this positioning does not
        // change settings.
        settings.resetSize();
        updateSizeLabels(tvSizeImage, tvChangeSize);
        seekBarChangeSize.setProgress(seekBarChangeSize.getMax());
        tvSizeImage.setVisibility(View.VISIBLE);
        llChangeSize.setVisibility(View.GONE);
        rgSize.setOnCheckedChangeListener(new SizeOptionListener(ImageGifEditorActivity.this,
                tvSizeImage, tvChangeSize, seekBarChangeSize, llChangeSize));

        // Stored value 0 maps to quality 1, 1 maps to 10 and anything else maps to 20, the same
        // values the radio listener sets.
        int typeSave = prefs.getInt("QUALITY_DEFAULT_IMAGE_GIF", 1);
        switch (typeSave) {
            case 0:
                rbLow.setChecked(true);
                rbMedium.setChecked(false);
                rbHigh.setChecked(false);
                break;
            case 1:
                rbLow.setChecked(false);
                rbMedium.setChecked(true);
                rbHigh.setChecked(false);
                break;
            default:
                rbLow.setChecked(false);
                rbMedium.setChecked(false);
                rbHigh.setChecked(true);
                break;
        }
        settings.setQuality(typeSave == 0 ? 1 : typeSave == 1 ? 10 : 20);
        rgQuality.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_low:
                    settings.setQuality(1);
                    break;
                case R.id.rb_medium:
                    settings.setQuality(10);
                    break;
                case R.id.rb_high:
                    settings.setQuality(20);
                    break;
            }
        });
        // size steps of 50 px, the last step being the original size
        int s = (settings.getOriginalWidth() - 50) / 50;
        // For an original width of 720, s starts at (720 - 50) / 50 = 13. The loop runs once,
        // making s 14 and i 750, which ends it, so the max is 14: progress 14 gives 720 and
        // progress 13 gives 700.
        for (int i = 0; i < settings.getOriginalWidth(); i = s * 50 + 50) {
            s++;
        }
        seekBarChangeSize.setMax(s);
        seekBarChangeSize.setProgress(seekBarChangeSize.getMax());
        seekBarChangeSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Width grows by 50 px per step from 50 at progress 0, and height follows the
                // stored ratio; for example, ratio 1.5 at progress 5 gives 300x450. The last step
                // uses the original size exactly, so ratio rounding cannot alter it.
                double w = progress * 50 + 50;
                double h = settings.getRatio() * w;
                if (progress == seekBarChangeSize.getMax()) {
                    w = settings.getOriginalWidth();
                    h = settings.getOriginalHeight();
                }
                settings.setSize((int) w, (int) h);
                updateSizeLabels(tvSizeImage, tvChangeSize);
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
     * Writes the current width x height, for example 540x960, to both labels.
     */
    public void updateSizeLabels(TextViewCustom tvSizeImage, TextViewCustom tvChangeSize) {
        StringBuilder builder = new StringBuilder();
        builder.append(settings.getWidth());
        builder.append("x");
        builder.append(settings.getHeight());
        tvSizeImage.setText(builder.toString());
        tvChangeSize.setText(builder.toString());
    }

    /**
     * Size radio-group handler: rb_default restores the original size and moves the seek bar to
     * its last step, and rb_resize hides the size label and shows the slider.
     */
    public void onSizeOptionChanged(TextViewCustom tvSizeImage, TextViewCustom tvChangeSize,
                                    SeekBar seekBarChangeSize, LinearLayout llChangeSize, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_default:
                settings.resetSize();
                updateSizeLabels(tvSizeImage, tvChangeSize);
                seekBarChangeSize.setProgress(seekBarChangeSize.getMax());
                tvSizeImage.setVisibility(View.VISIBLE);
                llChangeSize.setVisibility(View.GONE);
                break;
            case R.id.rb_resize:
                tvSizeImage.setVisibility(View.GONE);
                llChangeSize.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Back first closes the image manager overlay; otherwise it shows the exit dialog, which is
     * built once and reused. Its back button falls through to the default back handling, cancel
     * only closes the dialog, and save opens the save dialog.
     */
    @Override
    public void onBackPressed() {
        if(mClImageManager.getVisibility()== View.VISIBLE){
            hideImageManager();
        }else{
            if (exitDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.msg_back_create_image_gif)
                        .setNegativeButton(R.string.alert_dialog_back, (dialogInterface, i) -> ImageGifEditorActivity.super.onBackPressed())
                        .setPositiveButton(R.string.alert_dialog_cancel, (dialogInterface, i) -> {
                        })
                        .setNeutralButton(R.string.txt_save, (dialogInterface, i) -> showSaveDialog());
                exitDialog = builder.create();
                exitDialog.show();
            } else {
                exitDialog.show();
            }
        }
    }

    /**
     * Recycles each frame's bitmap and empties frames before releasing the animations, then
     * destroys the banner ad.
     */
    @Override
    public void onDestroy() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        Iterator<Drawable> it = frames.iterator();
        while (it.hasNext()) {
            Drawable frame = it.next();
            if (frame instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) frame).getBitmap();
                bitmap.recycle();
            }
            it.remove();
        }

        // The three are built together, once the first load has run.
        if (forwardAnimation != null) {
            repeatAnimation.release();
            forwardAnimation.release();
            reverseAnimation.release();
        }
        mAdBanner.destroy();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass call and resumed after it in onResume,
        // following the activity lifecycle.
        mAdBanner.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdBanner.resume();
    }
}
