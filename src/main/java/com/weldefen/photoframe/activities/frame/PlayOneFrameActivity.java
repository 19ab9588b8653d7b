/*
 * Runs a single-photo frame editor: the intent supplies a frame list and a start position, the
 * chosen frame is drawn over a user photo, and a bottom bar routes taps to frame, overlay, filter,
 * sticker, text, flip and rotate tools. The loaded photo is kept in editBitmap, and every tool
 * except frame choice and photo picking refuses to run while it is null. Filters and overlays
 * render from editBitmap into ivEditor, while stickers and text are added as views on rlMain.
 * Saving rasterizes rlMain, hands the image to the application for sharing, then starts a save
 * task for the chosen frame.
 */
package com.weldefen.photoframe.activities.frame;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.BaseActivity;
import com.weldefen.photoframe.activities.ShareActivity;
import com.weldefen.photoframe.activities.TextActivity;
import com.weldefen.photoframe.application.MyApplication;
import com.weldefen.photoframe.customview.FrameBottomView;
import com.weldefen.photoframe.customview.StickerViewEdit;
import com.weldefen.photoframe.filter.GPUImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norvetro.library.photoeditor.Constant;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.model.IFrame;
import com.norvetro.library.photoeditor.model.MoreFrame;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapLoader;
import unnamed.FilterAdapter;
import unnamed.FilterEffect;
import unnamed.FilterFactory;
import unnamed.FilterTypes;
import unnamed.FrameAdapter;
import unnamed.DialogUtils;
import unnamed.GPUFilter;
import unnamed.ImageTouchListener;
import unnamed.OnFilterSelectedListener;
import unnamed.OnStickerListener;
import unnamed.OverlayAdapter;
import unnamed.MultiplyBlendFilter;
import unnamed.SaveImageTask;
import unnamed.StickerAdapter;

public class PlayOneFrameActivity extends BaseActivity implements FrameAdapter.FrameItemListener,
		OnFilterSelectedListener, OnStickerListener, OverlayAdapter.OnOverlayClickListener,
		ImageTouchListener.OnTouchEventListener, FrameBottomView.SelectedTypeListener {

	/**
	 * Holds the loaded photo with no effect applied; filters and overlays always start from it, so
	 * a new choice replaces the earlier effect instead of stacking, and flips or rotations shown
	 * in ivEditor are not written back here.
	 */
	public Bitmap editBitmap;
	public RecyclerView rvFrame;
	public RelativeLayout rlMain;
	public RecyclerView rvFilter;
	public RecyclerView rvSticker;
	public RecyclerView rvOverlay;
	public RelativeLayout rlFrame;
	public RelativeLayout rlFilter;
	public RelativeLayout rlSticker;
	public RelativeLayout rlOverlay;
	/**
	 * Frames passed in by the intent; after the first frame pick it is replaced by filteredFrames.
	 */
	public List<IFrame> frameList;
	/**
	 * Only the type-1 frames from frameList, in their original order; this is the list the frame
	 * panel shows.
	 */
	public List<IFrame> filteredFrames;
	public int framePos;
	/**
	 * Drawable resource id of the overlay chosen last; written by onOverlaySelected and read by
	 * createOverlayFilter.
	 */
	public int overlayResId;
	public ImageView ivEditor;
	public ImageView ivFrame;
	public ImageButton btnAdd1;
	public ImageView ivAdd;
	public FrameBottomView mBottomView;
	public CustomToolbar mToolbar;
	public Dialog progressDialog;
	/**
	 * The one sticker or text view currently in edit mode, or null before any has been added.
	 */
	public StickerViewEdit stickerView;
	public MyApplication app;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_play_frame_one;
	}

	@Override
	public void initViews() {
		app = (MyApplication) getApplicationContext();
		// Created once here and reused to cover photo loading in onActivityResult.
		progressDialog = DialogUtils.createLoadingDialog(this, getString(R.string.saving), true);
		// Must run before anything reads frameList, filteredFrames or framePos.
		loadIntentData();

		mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
			@Override
			public void onActionClick() {
				// Saving needs a loaded photo; the capture covers the frame, the photo and every
				// sticker view on rlMain.
				if (editBitmap != null) {
					// Takes the current sticker out of edit mode before the capture is drawn.
					if (stickerView != null)
						stickerView.setInEdit(false);
					if (!DialogUtils.canSave(PlayOneFrameActivity.this)) {
						return;
					}
					// framePos indexes frameList, which onFrameSelected points at the frame on screen.
					IFrame iFrame = frameList.get(framePos);

					// MoreFrame takes the image first and the name second, the reverse of the
					// IFrame constructor used in loadIntentData.
					MoreFrame frame = new MoreFrame(iFrame.getImage(), iFrame.getName(), iFrame.getType());
					// The capture is stored in the application before ShareActivity starts, so it
					// is already there when that screen opens.
					MyApplication.getInstance().setShareBitmap(captureView());

					startActivity(new Intent(PlayOneFrameActivity.this, ShareActivity.class));

					new SaveImageTask(frame).execute();
				} else {
					Toast.makeText(PlayOneFrameActivity.this,
							getString(R.string.save_error), Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onBackClick() {
				onBackPressed();
			}
		});

		mBottomView.setOnSelectedTypeBottomListener(this);

	}

	@Override
	public void initListeners() {
	}

	/**
	 * Shows only the filter panel and builds a fresh horizontal adapter each time it opens; the
	 * list then slides up 50 px into place over 300 ms.
	 */
	public final void showFilterPanel() {
		rlFilter.setVisibility(View.VISIBLE);
		rlFrame.setVisibility(View.GONE);
		rlSticker.setVisibility(View.GONE);
		rlOverlay.setVisibility(View.GONE);

		rvFilter.setHasFixedSize(true);
		LinearLayoutManager horizontalLayoutManager =
				new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		rvFilter.setLayoutManager(horizontalLayoutManager);

		FilterAdapter adapter = new FilterAdapter(this);
		rvFilter.setAdapter(adapter);
		adapter.loadItems();
		adapter.setListener(this);

		TranslateAnimation animate = new TranslateAnimation(0, 0, 50, 0);
		animate.setDuration(300);
		rvFilter.startAnimation(animate);
	}

	/**
	 * The picked image comes back through onActivityResult.
	 */
	public void pickImage() {
		DialogUtils.openImagePicker(PlayOneFrameActivity.this);
	}

	/**
	 * Same pattern as showFilterPanel, for overlays; item taps arrive in onOverlaySelected.
	 */
	public final void showOverlayPanel() {
		rlOverlay.setVisibility(View.VISIBLE);
		rlFrame.setVisibility(View.GONE);
		rlFilter.setVisibility(View.GONE);
		rlSticker.setVisibility(View.GONE);

		rvOverlay.setHasFixedSize(true);
		LinearLayoutManager horizontalLayoutManager =
				new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		rvOverlay.setLayoutManager(horizontalLayoutManager);

		OverlayAdapter adapter = new OverlayAdapter(this);
		rvOverlay.setAdapter(adapter);
		adapter.loadItems();
		adapter.setListener(this);

		TranslateAnimation animate = new TranslateAnimation(0, 0, 50, 0);
		animate.setDuration(300);
		rvOverlay.startAnimation(animate);
	}

	/**
	 * Unlike the other panels, it animates the whole rlSticker container with an XML animation and
	 * never calls loadItems on its adapter.
	 */
	public final void showStickerPanel() {
		rlSticker.setVisibility(View.VISIBLE);
		rlFilter.setVisibility(View.GONE);
		rlFrame.setVisibility(View.GONE);
		rlOverlay.setVisibility(View.GONE);

		rvSticker.setHasFixedSize(true);
		LinearLayoutManager horizontalLayoutManager =
				new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
						false);
		rvSticker.setLayoutManager(horizontalLayoutManager);

		StickerAdapter stickerAdapter = new StickerAdapter(this);
		rvSticker.setAdapter(stickerAdapter);

		Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.bottom_to_up_anim);
		rlSticker.startAnimation(fadeIn);
		stickerAdapter.setListener(this);
	}

	/**
	 * The adapter is given filteredFrames, so any position it reports indexes that list, not the
	 * intent's frameList.
	 */
	public final void showFramePanel() {
		rlFrame.setVisibility(View.VISIBLE);
		rlFilter.setVisibility(View.GONE);
		rlSticker.setVisibility(View.GONE);
		rlOverlay.setVisibility(View.GONE);

		rvFrame.setHasFixedSize(true);
		LinearLayoutManager horizontalLayoutManager =
				new LinearLayoutManager(PlayOneFrameActivity.this, LinearLayoutManager.HORIZONTAL, false);
		rvFrame.setLayoutManager(horizontalLayoutManager);

		FrameAdapter adapter = new FrameAdapter(PlayOneFrameActivity.this, filteredFrames);
		rvFrame.setAdapter(adapter);
		adapter.loadItems();
		adapter.setListener(PlayOneFrameActivity.this);

		TranslateAnimation animate = new TranslateAnimation(0, 0, 50, 0);
		animate.setDuration(300);
		rlFrame.startAnimation(animate);
	}

	/**
	 * Yes finishes the activity without saving; No or tapping outside (the dialog is cancelable)
	 * only closes the dialog.
	 */
	public final void confirmExit() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage(getString(R.string.exit_frame));
		builder.setPositiveButton(getString(R.string.txt_yes), (dialog, which) -> finish());
		builder.setNegativeButton(getString(R.string.txt_no), (dialog, which) -> dialog.dismiss());
		builder.create();
		builder.show();
	}

	/**
	 * Mirrors whatever ivEditor currently shows, so repeated flips alternate; the cast requires
	 * the shown drawable to be a BitmapDrawable.
	 */
	public final void flipImage() {
		rlSticker.setVisibility(View.GONE);
		rlFrame.setVisibility(View.GONE);
		rlFilter.setVisibility(View.GONE);
		rlOverlay.setVisibility(View.GONE);
		if (ivEditor != null) {
			BitmapDrawable drawable = (BitmapDrawable) ivEditor.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			Bitmap flipedbitmap = flipBitmap(bitmap);
			ivEditor.setImageBitmap(flipedbitmap);
		} else {
			Toast.makeText(this, "choose photo to flip", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * preScale(-1, 1) negates x, mirroring left to right; the size is unchanged, e.g. 800×600
	 * stays 800×600.
	 */
	public final Bitmap flipBitmap(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.preScale(-1, 1);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
	}

	/**
	 * Renders rlMain at its laid-out size, so it must run after layout; the white background set
	 * first fills transparent areas and stays on rlMain afterwards.
	 */
	public final Bitmap captureView() {
		Bitmap bmOverlay = Bitmap.createBitmap(rlMain.getWidth(), rlMain.getHeight(), Bitmap.Config.ARGB_8888);
		rlMain.setBackground(ContextCompat.getDrawable(this, android.R.color.white));
		Canvas canvas = new Canvas(bmOverlay);
		rlMain.draw(canvas);
		return bmOverlay;
	}

	public final void loadIntentData() {
		// Initialises FilterTypes before any filter panel can read FilterTypes.filterList.
		FilterTypes.init();
		Intent myIntent = getIntent();
		if (myIntent != null) {
			// Defaults to the first frame when the extra is absent.
			framePos = myIntent.getIntExtra("frame_pos", 0);
			frameList = myIntent.getParcelableArrayListExtra("list_frame");
		}

		// Example: frame types [1, 2, 1] give two filtered frames, frameList indices 0 and 2
		// becoming 0 and 1; this shift is why onFrameSelected switches frameList to the filtered
		// list.
		filteredFrames = new ArrayList<>();
		for (int i = 0; i < frameList.size(); i++) {
			if (frameList.get(i).getType() == 1) {
				filteredFrames.add(new IFrame(frameList.get(i).getName(), frameList.get(i).getImage(), 1));
			}
		}

		// The starting frame comes from the full list at the intent's position, since no frame has
		// been picked from the panel yet.
		RequestBuilder<Bitmap> frameBuilder = Glide.with(this).asBitmap();
		frameBuilder.load(frameList.get(framePos).getImage());
		frameBuilder.into(ivFrame);
	}

	/**
	 * Rotates ivEditor's current image 90° clockwise, swapping its sides, e.g. 800×600 becomes
	 * 600×800; createScaledBitmap at the same size only makes a filtered copy before the matrix is
	 * applied.
	 */
	public final void rotateImage() {
		rlSticker.setVisibility(View.GONE);
		rlFrame.setVisibility(View.GONE);
		rlFilter.setVisibility(View.GONE);
		rlOverlay.setVisibility(View.GONE);
		if (ivEditor != null) {
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			BitmapDrawable drawable = (BitmapDrawable) ivEditor.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
			Bitmap rotatedBitmap =
					Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(),
							matrix,
							true);
			ivEditor.setImageBitmap(rotatedBitmap);
		} else {
			Toast.makeText(this, "choose photo to rotate",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFrameSelected(int pos) {
		// Glide loads the frame asynchronously into ivFrame, so the frame may appear after this
		// method returns.
		RequestBuilder<Bitmap> frameBuilder = Glide.with(this).asBitmap();
		frameBuilder.load(filteredFrames.get(pos).getImage());
		frameBuilder.into(ivFrame);
		frameList = filteredFrames;
		framePos = pos;
	}

	public void onFrameRemoved(int pos) {

	}

	/**
	 * Closes every panel, then opens the tool for the tapped position: 0 frames, 1 photo picker, 2
	 * overlays, 3 filters, 4 stickers, 5 text, 6 flip, 7 rotate; other positions leave all panels
	 * closed.
	 */
	@Override
	public void onTypeSelected(int pos) {
		rlFrame.setVisibility(View.GONE);
		rlFilter.setVisibility(View.GONE);
		rlSticker.setVisibility(View.GONE);
		rlOverlay.setVisibility(View.GONE);

		switch (pos) {
			case 0:
				showFramePanel();
				break;
			case 1:
				pickImage();
				break;
			case 2:
				if (editBitmap != null) {
					showOverlayPanel();
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
			case 3:
				if (editBitmap != null) {
					showFilterPanel();
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
			case 4:
				if (editBitmap != null) {
					showStickerPanel();
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
			case 5:
				rlSticker.setVisibility(View.GONE);
				rlFrame.setVisibility(View.GONE);
				rlFilter.setVisibility(View.GONE);
				rlOverlay.setVisibility(View.GONE);
				if (editBitmap != null) {
					// Disables the text button until onActivityResult re-enables it, so a second
					// tap cannot launch TextActivity again; 311 is the code onActivityResult
					// matches.
					mBottomView.setEnabledView(5, false);
					startActivityForResult(new Intent(this, TextActivity.class), 311);
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
			case 6:
				if (editBitmap != null) {
					flipImage();
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
			case 7:
				if (editBitmap != null) {
					rotateImage();
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	@Override
	public void onOverlaySelected(int position) {
		// Must be set before createOverlayFilter, which reads overlayResId rather than taking it as
		// a parameter.
		overlayResId = Constant.overlayIds[position];
		// The result is a multiply blend of the overlay over editBitmap.
		GPUFilter filter = createOverlayFilter(this, MultiplyBlendFilter.class);
		GPUImage image = new GPUImage(this);
		image.setFilter(filter);
		Bitmap filtered = image.getBitmapWithFilterApplied(editBitmap);

		ivEditor.setImageBitmap(filtered);
	}

	/**
	 * Instantiates filterClass through its no-argument constructor, then gives it the overlay
	 * resource at alpha 127; any failure, such as a missing constructor or an undecodable
	 * resource, is printed and null is returned.
	 */
	public final GPUFilter createOverlayFilter(Context ctx,
	                                     Class<? extends FilterEffect> filterClass) {

		GPUFilter filter = null;
		try {
			FilterEffect overlayFilter = filterClass.newInstance();
			Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(),
					overlayResId);
			Bitmap alphaBitmap = withAlpha(bitmap, 127);
			overlayFilter.setBitmap(alphaBitmap);
			filter = overlayFilter;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return filter;

	}

	/**
	 * Returns an ARGB_8888 copy of the same size drawn at the given alpha, 0 to 255; 127 gives
	 * about 50% opacity (127/255).
	 */
	public static Bitmap withAlpha(Bitmap originalBitmap, int alpha) {
		Bitmap alphaBitmap = Bitmap.createBitmap(originalBitmap.getWidth(),
				originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(alphaBitmap);

		// clear canvas with transparency (0x00000000)
		canvas.drawARGB(0x00, 0, 0, 0);

		// changing translucency affects image alpha instead of
		// whole canvas translucency
		Paint paint = new Paint();
		paint.setAlpha(alpha);

		canvas.drawBitmap(originalBitmap, 0, 0, paint);

		return alphaBitmap;
	}

	@Override
	public void onFilterSelected(int pos) {
		// Applies the filter to editBitmap, never to the image already shown, so each pick
		// replaces the previous filter or overlay.
		GPUFilter filter = FilterFactory.createFilter(this, FilterTypes.filterList.filters.get(pos));
		GPUImage image = new GPUImage(this);
		image.setFilter(filter);

		Bitmap filtered = image.getBitmapWithFilterApplied(editBitmap);

		ivEditor.setImageBitmap(filtered);
	}

	@Override
	public void onStickerSelected(int pos) {
		// Decodes the sticker at pos and adds it as a full-size layer on rlMain above earlier
		// ones; it becomes the one in edit mode, delete removes only its view, and editing another
		// sticker moves edit mode there.
		final StickerViewEdit sticker = new StickerViewEdit(this);
		try {
			sticker.setBitmap(BitmapFactory.decodeResource(getResources(), Constant.stickerIds[pos]));

			RelativeLayout.LayoutParams paramsRelative =
					new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
			rlMain.addView(sticker, paramsRelative);

			setCurrentSticker(sticker);
			sticker.setOperationListener(new StickerViewEdit.OperationListener() {
				@Override
				public void onDeleteClick() {
					rlMain.removeView(sticker);
				}
				@Override
				public void onEdit(StickerViewEdit addStickerImageView) {
					stickerView.setInEdit(false);
					stickerView = addStickerImageView;
					stickerView.setInEdit(true);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void clearStickerEdit() {
		// Only stickerView can be in edit mode, so switching it off clears every sticker.
		if (stickerView != null)
			stickerView.setInEdit(false);
	}

	/**
	 * Keeps at most one sticker in edit mode: the previous one is switched off before view takes
	 * its place; view must not be null.
	 */
	public final void setCurrentSticker(StickerViewEdit view) {
		if (stickerView != null) {
			stickerView.setInEdit(false);
		}
		stickerView = view;
		stickerView.setInEdit(true);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Runs for every returning request, cancelled ones included, undoing the disable done by
		// the text tool.
		mBottomView.setEnabledView(5, true);
		if (resultCode == RESULT_OK) {
			// The dialog stays up until BitmapLoader reports success or failure.
			if (requestCode == 12) {
				if (progressDialog != null) {
					progressDialog.show();
				}
				if (intent == null) {
					Toast.makeText(this, "Photo has problem, try again!!!", Toast.LENGTH_SHORT)
							.show();
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					return;
				}
				BitmapLoader.load(PlayOneFrameActivity.this, intent.getDataString(),
						new BitmapLoader.LoadCallback() {
							@Override
							public void onLoaded(Bitmap bitmap) {
								if (progressDialog != null) {
									progressDialog.dismiss();
								}
								// Once a photo is in, the add prompts are hidden and ivEditor gets
								// touch handling.
								ivAdd.setVisibility(View.GONE);
								btnAdd1.setVisibility(View.GONE);

								editBitmap = bitmap;
								ivEditor.setImageBitmap(editBitmap);

								ivEditor.setFocusableInTouchMode(true);
								ivEditor.setOnTouchListener(new ImageTouchListener(PlayOneFrameActivity.this,
										ivEditor,
										PlayOneFrameActivity.this));
							}

							@Override
							public void onFailed() {
								if (progressDialog != null) {
									progressDialog.dismiss();
								}
								Toast.makeText(PlayOneFrameActivity.this, "Photo has problem, try again!!!",
										Toast.LENGTH_SHORT).show();
							}
						});
			} else if (requestCode == 311) {
				// Text comes back as an image file path; it is decoded into a sticker the same way
				// as onStickerSelected, and the file is deleted once the bitmap is in memory; an
				// exception skips the remaining steps and is printed.
				final StickerViewEdit edit = new StickerViewEdit(this);
				if (intent != null) {
					try {
						String path = intent.getStringExtra("key_text");
						edit.setBitmap(BitmapFactory.decodeFile(path));
						RelativeLayout.LayoutParams lp =
								new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
										ViewGroup.LayoutParams.MATCH_PARENT);
						rlMain.addView(edit, lp);
						setCurrentSticker(edit);
						edit.setOperationListener(new StickerViewEdit.OperationListener() {
							@Override
							public void onDeleteClick() {
								rlMain.removeView(edit);
							}

							@Override
							public void onEdit(StickerViewEdit edit1) {
								stickerView.setInEdit(false);
								stickerView = edit1;
								stickerView.setInEdit(true);
							}
						});
						new File(path).delete();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (requestCode == 110) {
				// Takes a bitmap held by the application object as the new editBitmap.
				editBitmap = app.getBitmap();
				ivEditor.setImageBitmap(editBitmap);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back, including the toolbar back button, always asks before leaving.
		confirmExit();
	}

	@Override
	public void onDestroy() {
		// Dismisses the dialog before the activity goes away so a dialog still showing is not
		// leaked with its window.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Wired to btnAdd1 by PlayOneFrameActivity_ViewBinding; other ids do nothing.
	 */
	public void onItemClick(View v) {
		switch (v.getId()) {
			case R.id.btnAdd1:
				pickImage();
				break;
		}
	}
}
