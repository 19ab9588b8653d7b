/*
 * Lets the user fill the two photo slots of a two-photo frame from the gallery, move, pinch-zoom
 * and rotate each photo by touch, then filter, blend, flip, rotate or add stickers and text before
 * sharing. A loaded photo is stored as baseBitmap and its slot as currentImage, and every touch on
 * a slot resets both to that slot, so the tool callbacks act on the slot loaded or touched last.
 * Filter and overlay results are computed from baseBitmap rather than from what the slot shows, so
 * they replace earlier flips, rotations and filters instead of stacking on them. Saving needs both
 * photos, captures rlMain, passes the bitmap to ShareActivity through the application object and
 * saves the current frame entry.
 */
package com.weldefen.photoframe.activities.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.ShareActivity;
import com.weldefen.photoframe.activities.TextActivity;
import com.weldefen.photoframe.application.MyApplication;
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
import unnamed.FilterFactory;
import unnamed.SaveImageTask;
import unnamed.DialogUtils;
import unnamed.MultiplyBlendFilter;
import unnamed.OnStickerListener;
import unnamed.FilterAdapter;
import unnamed.OnFilterSelectedListener;
import unnamed.FrameAdapter;
import unnamed.OverlayAdapter;
import unnamed.GPUFilter;
import unnamed.StickerAdapter;
import unnamed.FilterEffect;
import unnamed.FilterTypes;

public class PlayTwoFrameActivity extends AppCompatActivity
		implements FrameAdapter.FrameItemListener, OnFilterSelectedListener, OnStickerListener,
		           OverlayAdapter.OnOverlayClickListener {
	
	/**
	 * Static, so it is shared by every instance of this activity; setActiveSticker and the onEdit
	 * callbacks keep at most one sticker in edit mode through it, and onDestroy clears it.
	 */
	public static StickerViewEdit activeSticker;
	@BindView(R.id.ivEditor1)
	public ImageView ivEditor1;
	@BindView(R.id.ivEditor2)
	public ImageView ivEditor2;
	@BindView(R.id.btnAdd1)
	public ImageButton btnAdd1;
	@BindView(R.id.ivAdd1)
	public ImageView ivAdd1;
	@BindView(R.id.btnAdd2)
	public ImageButton btnAdd2;
	@BindView(R.id.ivAdd2)
	public ImageView ivAdd2;
	@BindView(R.id.rlMain)
	public FrameLayout rlMain;
	@BindView(R.id.rl_sticker)
	public RelativeLayout rlSticker;
	@BindView(R.id.rl_frame)
	public RelativeLayout rlFrame;
	@BindView(R.id.rl_overlay)
	public RelativeLayout rlOverlay;
	@BindView(R.id.rl_filter)
	public RelativeLayout rlFilter;
	@BindView(R.id.rv_sticker)
	public RecyclerView rvSticker;
	@BindView(R.id.rv_frame)
	public RecyclerView rvFrame;
	@BindView(R.id.rv_filter)
	public RecyclerView rvFilter;
	@BindView(R.id.rv_overlay)
	public RecyclerView rvOverlay;
	@BindView(R.id.ll_image)
	public LinearLayout mLlImage;
	@BindView(R.id.ll_text)
	public LinearLayout mLlText;
	@BindView(R.id.ll_flip)
	public LinearLayout mLlFlip;
	@BindView(R.id.ll_rotate)
	public LinearLayout mLlRotate;
	@BindView(R.id.ll_sticker)
	public LinearLayout mLlSticker;
	@BindView(R.id.ll_frame)
	public LinearLayout mLLFrame;
	@BindView(R.id.ll_blend)
	public LinearLayout mLlBlend;
	@BindView(R.id.ll_filter)
	public LinearLayout mLlFilter;
	@BindView(R.id.toolbar)
	public CustomToolbar mToolbar;
	
	@BindView(R.id.txtFilter)
	public TextView txtFilter;
	@BindView(R.id.txt_blend)
	public TextView txtBlend;
	@BindView(R.id.txtSticker)
	public TextView txtSticker;
	@BindView(R.id.txt_frame)
	public TextView txtFrame;
	@BindView(R.id.txt_change_photo)
	public TextView txtChangePhoto;
	@BindView(R.id.txtStatus)
	public TextView txtStatus;
	@BindView(R.id.txtFlip)
	public TextView txtFlip;
	@BindView(R.id.txtRotate)
	public TextView txtRotate;
	
	@BindView(R.id.ivFrame)
	public ImageView ivFrame;
	/**
	 * Unfiltered photo of the current slot and the input to onFilterSelected and
	 * onOverlaySelected; while it is null, most toolbar tabs only show a toast.
	 */
	public Bitmap baseBitmap;
	/**
	 * Resource id of the chosen overlay; onOverlaySelected sets it before createFilter decodes it.
	 */
	public int blendResId;
	/**
	 * Set only when a gallery load succeeds; the save action requires both this and secondPhoto to
	 * be non-null.
	 */
	public Bitmap firstPhoto;
	public Bitmap secondPhoto;
	public Dialog progressDialog;
	/**
	 * Slot ImageView that the flip, rotate, filter, overlay and change-photo tools act on.
	 */
	public ImageView currentImage;
	/**
	 * Index into frames of the frame that is shown and saved; onFrameSelected switches frames and
	 * this index together.
	 */
	public int framePos;
	public List<IFrame> frames;
	public List<IFrame> twoFrames;
	
	@Override
	public void onDestroy() {
		// Dismissing a dialog that is still showing keeps it from outliving the activity's window.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Clearing the static reference stops the sticker view, and the activity it holds as its
		// context, from staying reachable after destruction.
		activeSticker = null;
		super.onDestroy();
	}
	
	/**
	 * Yes finishes the activity and No only closes the dialog; both the system back key and the
	 * toolbar back button come here.
	 */
	public final void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage(getString(R.string.exit_frame));
		builder.setPositiveButton(getString(R.string.txt_yes), (dialog, which) -> finish());
		builder.setNegativeButton(getString(R.string.txt_no), (dialog, which) -> dialog.dismiss());
		builder.create();
		builder.show();
	}
	
	/**
	 * The bitmap matches rlMain's current size, so rlMain must already be laid out, because a zero
	 * width or height makes createBitmap throw. The white background is set first so transparent
	 * areas come out white, and it stays white afterwards.
	 */
	public final Bitmap captureMainView() {
		Bitmap bitmap = Bitmap.createBitmap(rlMain.getWidth(), rlMain.getHeight(), Bitmap.Config.ARGB_8888);
		rlMain.setBackground(ContextCompat.getDrawable(this, android.R.color.white));
		Canvas canvas = new Canvas(bitmap);
		rlMain.draw(canvas);
		return bitmap;
	}
	
	/**
	 * Requires the list_frame extra, because the loop reads frames without a null check.
	 * FilterTypes.init() fills the list that onFilterSelected indexes later.
	 */
	public final void initFrames() {
		FilterTypes.init();
		Intent intent = getIntent();
		twoFrames = new ArrayList<>();
		if (intent != null) {
			// frame_pos indexes the full frames list, while onFrameSelected positions index
			// twoFrames. For example, frame types [1,2,2] give a twoFrames list of two items,
			// while frame_pos ranges over three.
			framePos = intent.getIntExtra("frame_pos", 0);
			frames = intent.getParcelableArrayListExtra("list_frame");
		}
		for (int i = 0; i < frames.size(); i++) {
			if (frames.get(i).getType() == 2) {
				// Copies only the name and path and fixes the type at 2.
				twoFrames.add(new IFrame(frames.get(i).getName(), frames.get(i).getPath(), 2));
			}
		}
		// Glide loads asynchronously, so ivFrame shows the frame some time after this call
		// returns.
		RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
		request.load(frames.get(framePos).getPath());
		request.into(ivFrame);
	}
	
	@Override
	public void onFrameSelected(int position) {
		RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
		request.load(twoFrames.get(position).getPath());
		request.into(ivFrame);
		frames = twoFrames;
		framePos = position;
	}
	
	@Override
	public void onOverlaySelected(int position) {
		try {
			blendResId = Constant.overlayIds[position];
			GPUFilter filter = createFilter(this, MultiplyBlendFilter.class);
			GPUImage imageClass = new GPUImage(this);
			imageClass.setFilter(filter);
			Bitmap resultBitmap = imageClass.getBitmapWithFilterApplied(baseBitmap);
			currentImage.setImageBitmap(resultBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This runs for every result, cancelled ones included, so the text tab disabled before
		// TextActivity was launched is always unlocked again.
		mLlText.setEnabled(true);
		if (resultCode != Activity.RESULT_OK)
			return;
		
		// Code 10 comes from btnAdd1 or from change-photo on slot 1 and fills ivEditor1; code 821
		// fills ivEditor2 the same way, and code 311 comes from TextActivity.
		if (requestCode == 10) {
			if (progressDialog != null) {
				progressDialog.show();
			}
			if (data != null) {
				// The loader reports through the callback, and both the success and failure paths
				// dismiss the progress dialog.
				BitmapLoader.load(this, data.getDataString(), new BitmapLoader.LoadCallback() {
					@Override
					public void onLoaded(Bitmap bitmap) {
						if (getProgressDialog(PlayTwoFrameActivity.this) != null) {
							getProgressDialog(PlayTwoFrameActivity.this).dismiss();
						}
						// The new photo's slot becomes the one the tools work on.
						setBaseBitmap(PlayTwoFrameActivity.this, bitmap);
						setCurrentImage(PlayTwoFrameActivity.this, ivEditor1);
						// baseBitmap was just set to the loaded bitmap, so this check only rejects
						// a null result.
						if (getBaseBitmap(PlayTwoFrameActivity.this) != null) {
							setFirstPhoto(PlayTwoFrameActivity.this, bitmap);
							ivEditor1.setImageBitmap(getBaseBitmap(PlayTwoFrameActivity.this));
							ivEditor1.setFocusableInTouchMode(true);
							// A new listener starts from an identity matrix and is bound to this
							// bitmap, so a replaced photo loses the old position on its first
							// touch, and touches restore baseBitmap to this photo.
							ivEditor1.setOnTouchListener(
									new PhotoTouchListener(PlayTwoFrameActivity.this, ivEditor1, getBaseBitmap(PlayTwoFrameActivity.this)));
							// Hides the add icon and button once the slot holds a photo.
							ivAdd1.setVisibility(View.GONE);
							btnAdd1.setVisibility(View.GONE);
						}
					}
					
					@Override
					public void onFailed() {
						if (getProgressDialog(PlayTwoFrameActivity.this) != null) {
							getProgressDialog(PlayTwoFrameActivity.this).dismiss();
						}
						Toast.makeText(PlayTwoFrameActivity.this, "Photo has problem, try again!!!",
								Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				Toast.makeText(this, "Photo has problem, try again!!!", Toast.LENGTH_SHORT).show();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
		} else if (requestCode == 821) {
			// Same flow as request 10, but for the second slot and secondPhoto.
			if (progressDialog != null) {
				progressDialog.show();
			}
			if (data != null) {
				BitmapLoader.load(this, data.getDataString(), new BitmapLoader.LoadCallback() {
					@Override
					public void onLoaded(Bitmap bitmap) {
						if (getProgressDialog(PlayTwoFrameActivity.this) != null) {
							getProgressDialog(PlayTwoFrameActivity.this).dismiss();
						}
						setBaseBitmap(PlayTwoFrameActivity.this, bitmap);
						setCurrentImage(PlayTwoFrameActivity.this, ivEditor2);
						if (getBaseBitmap(PlayTwoFrameActivity.this) != null) {
							setSecondPhoto(PlayTwoFrameActivity.this, bitmap);
							ivEditor2.setImageBitmap(getBaseBitmap(PlayTwoFrameActivity.this));
							ivEditor2.setFocusableInTouchMode(true);
							ivEditor2.setOnTouchListener(
									new PhotoTouchListener(PlayTwoFrameActivity.this, ivEditor2, getBaseBitmap(PlayTwoFrameActivity.this)));
							btnAdd2.setVisibility(View.GONE);
							ivAdd2.setVisibility(View.GONE);
						}
					}
					
					@Override
					public void onFailed() {
						if (getProgressDialog(PlayTwoFrameActivity.this) != null) {
							getProgressDialog(PlayTwoFrameActivity.this).dismiss();
						}
						Toast.makeText(PlayTwoFrameActivity.this, "Photo has problem, try again!!!",
								Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				Toast.makeText(this, "Photo has problem, try again!!!", Toast.LENGTH_SHORT).show();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
		} else if (requestCode == 311) {
			final StickerViewEdit sticker = new StickerViewEdit(this);
			try {
				// A null data throws inside the try, so the error is only logged and no sticker is
				// added.
				String imgPath = data.getStringExtra("key_text");
				sticker.setBitmap(BitmapFactory.decodeFile(imgPath));
				// The sticker view covers all of rlMain.
				RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				rlMain.addView(sticker, imgParam);
				setActiveSticker(sticker);
				// Delete removes the view from rlMain; edit moves edit mode from the previously
				// active sticker to the one that was touched.
				sticker.setOperationListener(new StickerViewEdit.OperationListener() {
					@Override
					public void onDeleteClick() {
						rlMain.removeView(sticker);
					}
					
					@Override
					public void onEdit(StickerViewEdit stickerView) {
						activeSticker.setInEdit(false);
						activeSticker = stickerView;
						activeSticker.setInEdit(true);
					}
				});
				// The temporary image is deleted after it is decoded into memory, and only when
				// every step before it succeeded.
				new File(imgPath).delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		showExitDialog();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_frame_two);
		// Binding must come before initFrames, which loads into the bound ivFrame.
		ButterKnife.bind(this);
		initFrames();
		progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.saving), true);
		
		mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
			@Override
			public void onActionClick() {
				// Both slots must hold a photo; otherwise only the save_error toast is shown.
				if (getFirstPhoto(PlayTwoFrameActivity.this) != null && getSecondPhoto(PlayTwoFrameActivity.this) != null) {
					if (activeSticker != null) {
						// Ends sticker edit mode before the capture below.
						activeSticker.setInEdit(false);
					}
					// Without permission, nothing is shared or saved on this tap.
					if (DialogUtils.checkPermission(PlayTwoFrameActivity.this)) {
						// The capture is handed to ShareActivity through the application object,
						// not through the intent.
						MyApplication.getInstance().setShareBitmap(getCapturedBitmap(PlayTwoFrameActivity.this));
						startActivity(new Intent(PlayTwoFrameActivity.this, ShareActivity.class));
						// Keeps the frame on screen for the Favorite tab, as the one-photo editor does.
						IFrame iFrame = frames.get(framePos);
						new SaveImageTask(new MoreFrame(iFrame.getPath(), iFrame.getName(), iFrame.getType())).execute();
					}
				} else {
					Toast.makeText(PlayTwoFrameActivity.this, getString(R.string.save_error), Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onBackClick() {
				onBackPressed();
			}
		});
	}
	
	/**
	 * Dispatches toolbar and slot clicks by view id. Tabs that need a photo check baseBitmap and
	 * show a toast without one; flip, rotate and text also close every panel first.
	 */
	public void onItemClick(View view) {
		switch (view.getId()) {
			case R.id.btnAdd1:
				pickImage(10);
				break;
			case R.id.btnAdd2:
				pickImage(821);
				break;
			case R.id.ll_blend:
				if (baseBitmap != null) {
					selectTab(txtBlend, mLlBlend);
					showOverlayPanel();
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.ll_filter:
				if (baseBitmap != null) {
					selectTab(txtFilter, mLlFilter);
					showFilterPanel();
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.ll_flip:
				rlSticker.setVisibility(View.GONE);
				rlFrame.setVisibility(View.GONE);
				rlFilter.setVisibility(View.GONE);
				rlOverlay.setVisibility(View.GONE);
				if (baseBitmap != null) {
					selectTab(txtFlip, mLlFlip);
					flipImage(currentImage);
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.ll_frame:
				selectTab(txtFrame, mLLFrame);
				// selectTab runs before the check, so a second tap on an open frame panel clears
				// that highlight again and hides the panel.
				if (rlFrame.isShown()) {
					txtFrame.setSelected(false);
					mLLFrame.setSelected(false);
					rlFrame.setVisibility(View.GONE);
					break;
				} else {
					rlFrame.setVisibility(View.VISIBLE);
					rlFilter.setVisibility(View.GONE);
					rlSticker.setVisibility(View.GONE);
					rlOverlay.setVisibility(View.GONE);
					rvFrame.setHasFixedSize(true);
					rvFrame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
					// A new adapter over twoFrames is built on every opening, so positions passed
					// back to onFrameSelected index twoFrames.
					FrameAdapter frameAdapter = new FrameAdapter(this, twoFrames);
					rvFrame.setAdapter(frameAdapter);
					frameAdapter.loadItems();
					frameAdapter.setListener(this);
					// Slides the panel up 50px over 300ms.
					TranslateAnimation transfer = new TranslateAnimation(0.0f, 0.0f, 50.0f, 0.0f);
					transfer.setDuration(300);
					rlFrame.startAnimation(transfer);
					break;
				}
			case R.id.ll_image:
				selectTab(txtChangePhoto, mLlImage);
				// Clearing right after selectTab leaves the change-photo tab without a lasting
				// highlight.
				mLlImage.setSelected(false);
				txtChangePhoto.setSelected(false);
				if (currentImage != null) {
					// The slot is found by reference, so the picked photo comes back with that
					// slot's request code and refills the same slot.
					if (currentImage == ivEditor1) {
						pickImage(10);
					} else if (currentImage == ivEditor2) {
						pickImage(821);
					}
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.ll_rotate:
				rlSticker.setVisibility(View.GONE);
				rlFrame.setVisibility(View.GONE);
				rlFilter.setVisibility(View.GONE);
				rlOverlay.setVisibility(View.GONE);
				if (baseBitmap != null) {
					selectTab(txtRotate, mLlRotate);
					rotateImage(currentImage);
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.ll_sticker:
				if (baseBitmap != null) {
					selectTab(txtSticker, mLlSticker);
					showStickerPanel();
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.ll_text:
				rlSticker.setVisibility(View.GONE);
				rlFrame.setVisibility(View.GONE);
				rlFilter.setVisibility(View.GONE);
				rlOverlay.setVisibility(View.GONE);
				if (baseBitmap != null) {
					selectTab(txtStatus, mLlText);
					txtStatus.setSelected(false);
					mLlText.setSelected(false);
					// Disabled until onActivityResult re-enables it, so repeated taps cannot start
					// a second TextActivity.
					mLlText.setEnabled(false);
					startActivityForResult(new Intent(this, TextActivity.class), 311);
				} else {
					Toast.makeText(this, getString(R.string.require_image), Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.rlMain:
				// Tapping the photo area outside a sticker ends sticker edit mode.
				if (activeSticker != null) {
					activeSticker.setInEdit(false);
				}
				break;
		}
	}
	
	/**
	 * Closes all four panels before opening the gallery; the result arrives in onActivityResult
	 * with the same request code.
	 */
	public void pickImage(int requestCode) {
		rlOverlay.setVisibility(View.GONE);
		rlFrame.setVisibility(View.GONE);
		rlFilter.setVisibility(View.GONE);
		rlSticker.setVisibility(View.GONE);
		DialogUtils.openGallery(this, requestCode);
	}
	
	/**
	 * Opens the filter panel and closes the others, with a new adapter and listener each time.
	 */
	public final void showFilterPanel() {
		rlFilter.setVisibility(View.VISIBLE);
		rlFrame.setVisibility(View.GONE);
		rlSticker.setVisibility(View.GONE);
		rlOverlay.setVisibility(View.GONE);
		rvFilter.setHasFixedSize(true);
		rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		FilterAdapter filterAdapter = new FilterAdapter(this);
		rvFilter.setAdapter(filterAdapter);
		filterAdapter.refresh();
		filterAdapter.setListener(this);
		TranslateAnimation transfer = new TranslateAnimation(0.0f, 0.0f, 50.0f, 0.0f);
		transfer.setDuration(300);
		rvFilter.startAnimation(transfer);
	}
	
	public final void showOverlayPanel() {
		rlOverlay.setVisibility(View.VISIBLE);
		rlFrame.setVisibility(View.GONE);
		rlFilter.setVisibility(View.GONE);
		rlSticker.setVisibility(View.GONE);
		rvOverlay.setHasFixedSize(true);
		rvOverlay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		OverlayAdapter overlayAdapter = new OverlayAdapter(this);
		rvOverlay.setAdapter(overlayAdapter);
		overlayAdapter.refresh();
		overlayAdapter.setListener(this);
		TranslateAnimation transfer = new TranslateAnimation(0.0f, 0.0f, 50.0f, 0.0f);
		transfer.setDuration(300);
		rvOverlay.startAnimation(transfer);
	}
	
	/**
	 * Same as the other panels, but with the bottom_to_up_anim resource instead of a
	 * TranslateAnimation.
	 */
	public final void showStickerPanel() {
		rlSticker.setVisibility(View.VISIBLE);
		rlFilter.setVisibility(View.GONE);
		rlFrame.setVisibility(View.GONE);
		rlOverlay.setVisibility(View.GONE);
		rvSticker.setHasFixedSize(true);
		rvSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		StickerAdapter stickerAdapter = new StickerAdapter(this);
		rvSticker.setAdapter(stickerAdapter);
		rlSticker.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_up_anim));
		stickerAdapter.setListener(this);
	}
	
	@Override
	public void onStickerSelected(int position) {
		final StickerViewEdit sticker = new StickerViewEdit(this);
		try {
			sticker.setBitmap(BitmapFactory.decodeResource(getResources(), Constant.stickerIds[position]));
			RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			rlMain.addView(sticker, imgParam);
			setActiveSticker(sticker);
			sticker.setOperationListener(new StickerViewEdit.OperationListener() {
				@Override
				public void onDeleteClick() {
					rlMain.removeView(sticker);
				}
				
				@Override
				public void onEdit(StickerViewEdit stickerView) {
					activeSticker.setInEdit(false);
					activeSticker = stickerView;
					activeSticker.setInEdit(true);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rotates the bitmap the slot shows by 90 degrees clockwise on each call, so rotations build
	 * on each other and on earlier flips, and width and height swap: 400x300 becomes 300x400. The
	 * drawable must be a BitmapDrawable, or the cast throws.
	 */
	public final void rotateImage(ImageView imageView) {
		if (imageView != null) {
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
			Bitmap bitmapOrg = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
			Bitmap rotatedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
			imageView.setImageBitmap(rotatedBitmap);
		} else {
			Toast.makeText(this, "choose photo to rotate", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onFilterSelected(int position) {
		try {
			GPUFilter filter = FilterFactory.createFilter(this, FilterTypes.filterList.types.get(position));
			GPUImage imageClass = new GPUImage(this);
			imageClass.setFilter(filter);
			Bitmap resultBitmap = imageClass.getBitmapWithFilterApplied(baseBitmap);
			
			currentImage.setImageBitmap(resultBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Draws source onto a transparent ARGB bitmap of the same size with the paint's alpha (0 to
	 * 255) multiplied into each pixel; with 127, an opaque pixel ends up with alpha 127, about
	 * half opacity.
	 */
	public static Bitmap withAlpha(Bitmap source, int alpha) {
		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawARGB(0, 0, 0, 0);
		Paint alphaPainter = new Paint();
		alphaPainter.setAlpha(alpha);
		canvas.drawBitmap(source, 0.0f, 0.0f, alphaPainter);
		return result;
	}
	
	/**
	 * This is an intentional no-op.
	 */
	public void onItemSelected(int position) {}
	
	// Moves, pinch-zooms and rotates a photo inside its frame slot.
	public class PhotoTouchListener implements View.OnTouchListener {
		/**
		 * Gesture state: NONE ignores moves, DRAG translates and ZOOM scales and rotates.
		 */
		private static final int NONE = 0;
		private static final int DRAG = 1;
		private static final int ZOOM = 2;
		
		/**
		 * Finger spacing when the second finger went down; it is the divisor for the zoom scale.
		 */
		public float startDistance = 1.0f;
		/**
		 * Set when a second finger lands and cleared on down and up; while it is non-null,
		 * two-pointer moves also rotate.
		 */
		public float[] downXY = null;
		/**
		 * Current transform; savedMatrix holds the transform at gesture start, so each move is
		 * computed from the start instead of adding onto the last move.
		 */
		public Matrix matrix;
		public Matrix savedMatrix;
		public Context mContext;
		public ImageView mView;
		public Bitmap mBitMap;
		public float newAngle;
		public float oldAngle;
		public PointF midPoint;
		public Bitmap snapshot;
		public PointF startPoint;
		public int touchMode;
		
		public PhotoTouchListener(Context context_, ImageView imageView_, Bitmap bf) {
			mContext = context_;
			mView = imageView_;
			mBitMap = bf;
			
			touchMode = NONE;
			matrix = new Matrix();
			savedMatrix = new Matrix();
			startPoint = new PointF();
			midPoint = new PointF();
			newAngle = 0f;
			oldAngle = 0f;
		}
		
		/**
		 * Midpoint of the first two pointers, used as the zoom pivot; the event must have at least
		 * two pointers.
		 */
		public final void computeMidPoint(PointF point, MotionEvent event) {
			float x = event.getX(0) + event.getX(1);
			float y = event.getY(0) + event.getY(1);
			point.set(x / 2, y / 2);
		}
		
		/**
		 * Angle in degrees of the line from pointer 1 to pointer 0, from atan2, within -180 to
		 * 180: (100,0) against (0,0) gives 0 and (0,100) against (0,0) gives 90.
		 */
		public final float getRotationAngle(MotionEvent event) {
			double deltaX = (event.getX(0) - event.getX(1));
			double deltaY = (event.getY(0) - event.getY(1));
			double radians = Math.atan2(deltaY, deltaX);
			return (float) Math.toDegrees(radians);
		}
		
		/**
		 * Straight-line distance between the first two pointers; (0,0) and (30,40) give 50.
		 */
		public final float getSpacing(MotionEvent event) {
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);
			return (float) Math.sqrt(x * x + y * y);
		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Masking removes the pointer-index bits, so second-finger down and up events match
			// their cases.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN: {
					// Each event makes this slot current and restores baseBitmap to this slot's
					// photo, so the tools follow the slot touched last.
					setCurrentImage(PlayTwoFrameActivity.this, mView);
					setBaseBitmap(PlayTwoFrameActivity.this, mBitMap);
					if (activeSticker != null) {
						activeSticker.setInEdit(false);
					}
					savedMatrix.set(matrix);
					startPoint.set(event.getX(), event.getY());
					touchMode = DRAG;
					downXY = null;
					break;
				}
				case MotionEvent.ACTION_UP:
				// Lifting any finger ends the gesture, and moves are then ignored until a new
				// first-finger down.
				case MotionEvent.ACTION_POINTER_UP: {
					setCurrentImage(PlayTwoFrameActivity.this, mView);
					setBaseBitmap(PlayTwoFrameActivity.this, mBitMap);
					touchMode = NONE;
					downXY = null;
					break;
				}
				case MotionEvent.ACTION_POINTER_DOWN: {
					setCurrentImage(PlayTwoFrameActivity.this, mView);
					setBaseBitmap(PlayTwoFrameActivity.this, mBitMap);
					startDistance = getSpacing(event);
					// Spacing of 10px or less does not enter zoom and leaves the mode at DRAG,
					// which keeps startDistance from being a tiny divisor.
					if (startDistance > 10f) {
						savedMatrix.set(matrix);
						computeMidPoint(midPoint, event);
						touchMode = ZOOM;
					}
					downXY = new float[4];
					downXY[0] = event.getX(0);
					downXY[1] = event.getX(1);
					downXY[2] = event.getY(0);
					downXY[3] = event.getY(1);
					// Baseline for rotation; each move rotates by the total angle change since
					// this point.
					oldAngle = getRotationAngle(event);
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					setCurrentImage(PlayTwoFrameActivity.this, mView);
					setBaseBitmap(PlayTwoFrameActivity.this, mBitMap);
					if (touchMode == DRAG) {
						matrix.set(savedMatrix);
						// The offset is measured from the first-finger down and applied to
						// savedMatrix: a down at (100,100) and a move to (130,90) translate by
						// (30,-10).
						float dx = event.getX() - startPoint.x;
						float dy = event.getY() - startPoint.y;
						matrix.postTranslate(dx, dy);
					} else if (touchMode == ZOOM) {
						float newDist = getSpacing(event);
						if (newDist > 10f) {
							matrix.set(savedMatrix);
							// The ratio of the current to the starting spacing: 200px growing to
							// 300px gives 1.5 about the midpoint.
							float scale = (newDist / startDistance);
							matrix.postScale(scale, scale, midPoint.x, midPoint.y);
						}
						// Rotation pivots on the screen centre from the display metrics, not on
						// the finger midpoint.
						if ((downXY != null && event.getPointerCount() == 2) || event.getPointerCount() == 3) {
							newAngle = getRotationAngle(event);
							float angle = newAngle - oldAngle;
							float[] values = new float[9];
							matrix.getValues(values);
							int center_x = mContext.getResources().getDisplayMetrics().widthPixels / 2;
							int center_y = mContext.getResources().getDisplayMetrics().heightPixels / 2;
							matrix.postRotate(angle, center_x, center_y);
						}
					}
					break;
				}
			}
			float[] values = new float[9];
			matrix.getValues(values);
			// The scale is the length of the mapped x axis, whatever the rotation. Below 0.2 the
			// photo is scaled back up to 0.2 about its own origin, keeping rotation and
			// translation. For example, a pinch from 200px to 30px gives 0.15, which becomes 0.2.
			float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
			if (scale < 0.2f) {
				matrix.preScale(0.2f / scale, 0.2f / scale);
			}
			// The image matrix only takes effect while the ImageView's scale type is MATRIX.
			mView.setImageMatrix(matrix);
			snapshot = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(snapshot);
			mView.draw(canvas);
			// Returning true consumes the event, so the view keeps getting the move and up events
			// of the gesture.
			return true;
		}
	}
	
	/**
	 * Static accessors take the activity explicitly; the callbacks and the touch listener reach
	 * the fields through them, and each setter returns the value it stored.
	 */
	public static Bitmap getBaseBitmap(PlayTwoFrameActivity activity) {
		return activity.baseBitmap;
	}
	
	public static Bitmap setBaseBitmap(PlayTwoFrameActivity activity, Bitmap bitmap) {
		activity.baseBitmap = bitmap;
		return bitmap;
	}
	
	public static Bitmap getFirstPhoto(PlayTwoFrameActivity activity) {
		return activity.firstPhoto;
	}
	
	public static Bitmap setFirstPhoto(PlayTwoFrameActivity activity, Bitmap bitmap) {
		activity.firstPhoto = bitmap;
		return bitmap;
	}
	
	public static Bitmap getSecondPhoto(PlayTwoFrameActivity activity) {
		return activity.secondPhoto;
	}
	
	public static Bitmap setSecondPhoto(PlayTwoFrameActivity activity, Bitmap bitmap) {
		activity.secondPhoto = bitmap;
		return bitmap;
	}
	
	public static ImageView setCurrentImage(PlayTwoFrameActivity activity, ImageView imageView) {
		activity.currentImage = imageView;
		return imageView;
	}
	
	/**
	 * Mirrors the bitmap horizontally at the same size; a pixel at x moves to width-1-x, so with
	 * width 100, x=0 goes to 99. Filtering is off because a mirror needs no resampling.
	 */
	public final Bitmap flipBitmap(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.preScale(-1f, 1f);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
	}
	
	/**
	 * Flips the bitmap the slot shows, so a second flip restores it; the drawable must be a
	 * BitmapDrawable.
	 */
	public final void flipImage(ImageView imageView) {
		if (imageView != null) {
			Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
			imageView.setImageBitmap(flipBitmap(bitmap));
		} else {
			Toast.makeText(this, "choose photo to flip", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Ends edit mode on the previous sticker before enabling it on view, so only one sticker is
	 * ever in edit mode; view must not be null.
	 */
	public final void setActiveSticker(StickerViewEdit view) {
		if (activeSticker != null) {
			activeSticker.setInEdit(false);
		}
		activeSticker = view;
		activeSticker.setInEdit(true);
	}
	
	/**
	 * Clears all eight labels and containers, then selects the given pair, so only that tab stays
	 * highlighted.
	 */
	public final void selectTab(TextView tvSelect, LinearLayout llSelect) {
		txtFrame.setSelected(false);
		txtChangePhoto.setSelected(false);
		txtBlend.setSelected(false);
		txtFilter.setSelected(false);
		txtSticker.setSelected(false);
		txtStatus.setSelected(false);
		txtFlip.setSelected(false);
		txtRotate.setSelected(false);
		tvSelect.setSelected(true);
		mLLFrame.setSelected(false);
		mLlImage.setSelected(false);
		mLlBlend.setSelected(false);
		mLlFilter.setSelected(false);
		mLlSticker.setSelected(false);
		mLlText.setSelected(false);
		mLlFlip.setSelected(false);
		mLlRotate.setSelected(false);
		llSelect.setSelected(true);
	}
	
	/**
	 * newInstance needs an accessible no-argument constructor. The overlay from blendResId is
	 * drawn at alpha 127 and given to the filter as its bitmap. Any failure is logged and null is
	 * returned, which onOverlaySelected passes on to setFilter.
	 */
	public final GPUFilter createFilter(Context context, Class<? extends FilterEffect> filterClass) {
		try {
			FilterEffect filter = filterClass.newInstance();
			Bitmap baseTexture = withAlpha(BitmapFactory.decodeResource(context.getResources(), blendResId), 127);
			filter.setBitmap(baseTexture);
			return filter;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static Dialog getProgressDialog(PlayTwoFrameActivity activity) {
		return activity.progressDialog;
	}
	
	/**
	 * Captures rlMain through captureMainView, which also turns its background white.
	 */
	public static Bitmap getCapturedBitmap(PlayTwoFrameActivity activity) {
		return activity.captureMainView();
	}
}
