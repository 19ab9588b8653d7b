/*
 * Saves the bitmap held by the application object to a file, then shows it with share buttons, a
 * link to its path and an ad or promo area. initViews wires the toolbar and starts the
 * SaveBitmapTask. The task's callback stores the saved path in imagePath and calls setupContent,
 * which loads the thumbnail, builds the path link and registers the click handlers. onClick does
 * nothing while imagePath is still empty, and onDestroy cancels the task.
 */
package com.weldefen.photoframe.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.album.AlbumDefaultActivity;
import com.weldefen.photoframe.application.MyApplication;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import java.io.File;
import java.util.Random;

import unnamed.AdHelper;
import unnamed.ShareHelper;
import unnamed.DialogUtils;
import unnamed.StringHelper;
import unnamed.SaveBitmapTask;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    public CustomToolbar mToolbar;
    public ImageView mShareMessenger;
    public ImageView mShareInstagram;
    public ImageView mShareFacebook;
    public AppCompatButton mShareOther;
    public ImageView mImageThumbnail;
    public TextView mTvPath;
    public ImageView mImageNative;
    public FrameLayout mFlNative;
    public FrameLayout mFlAds;
    public Button mBtnInstall;


    /**
     * Kept in a field so onDestroy can cancel it. It stays null only if initViews never ran.
     */
    public SaveBitmapTask loadTask;
    /**
     * Set only by the save callback. It is empty or null until then, and onClick returns early in
     * that state.
     */
    public String imagePath;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share;
    }

    @Override
    public void initViews() {
        // The action button goes home with CLEAR_TOP and a SHOW_MAIN extra, then finishes this
        // screen. The back button goes through onBackPressed, as the hardware key does.
        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                Intent intent = new Intent(ShareActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SHOW_MAIN", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onBackClick() {
                ShareActivity.this.onBackPressed();
            }
        });

        // The callback receives the saved file's path. Any exception thrown while building the
        // content is only printed, so the screen stays open without content.
        loadTask = new SaveBitmapTask(this, MyApplication.getInstance().getShareBitmap(), path -> {
            try {
                imagePath = path;
                setupContent();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        loadTask.execute();
    }

    @Override
    public void initListeners() {
    }

    @SuppressLint("SetTextI18n")
    public final void setupContent() {
        // Glide loads the thumbnail straight from the file path string.
        Glide.with(this)
                .load(imagePath)
                .into(mImageThumbnail);
        setupPathText();
        Toast.makeText(this, getString(R.string.save_image), Toast.LENGTH_SHORT).show();

        // The click handlers are attached only here, after imagePath is known, so taps before the
        // save finishes never reach onClick.
        mShareInstagram.setOnClickListener(this);
        mShareMessenger.setOnClickListener(this);
        mShareFacebook.setOnClickListener(this);
        mShareOther.setOnClickListener(this);
        mImageThumbnail.setOnClickListener(this);

        // Promote one of two apps, picked at random
        final int random = new Random(System.currentTimeMillis()).nextInt(2);
        // A value of 1 shows ads_native_1 and 0 shows ads_native_2. The install button below tests
        // the same value, so it opens the store listing that matches the image shown.
        if (random == 1) {
            mImageNative.setImageResource(R.drawable.ads_native_1);
        } else {
            mImageNative.setImageResource(R.drawable.ads_native_2);
        }
        // Either loader gets the same callback, which hides the promo frame and shows the ad
        // frame. Until an ad arrives, the promo image and its install button are what the user
        // sees.
        if (DialogUtils.shouldLoadPrimaryAds(this)) {
            AdHelper.loadPrimaryAds(this, mFlAds, view -> {
                mFlNative.setVisibility(View.GONE);
                mFlAds.setVisibility(View.VISIBLE);
            });
        } else {
            AdHelper.loadSecondaryAds(this, mFlAds, view -> {
                mFlNative.setVisibility(View.GONE);
                mFlAds.setVisibility(View.VISIBLE);
            });
        }
        mBtnInstall.setOnClickListener(view -> {
            mBtnInstall.startAnimation(AnimationUtils.loadAnimation(ShareActivity.this, R.anim.click_img_animation));
            if (random == 1) {
                ShareHelper.openPlayStore(this, "com.kunkunapps.videomaker");
            } else
                ShareHelper.openPlayStore(this, "com.izinstudio.photoframe");
        });
    }

    /**
     * Builds two lines of text, the label and then the path, and makes only the path part
     * clickable. For a label of length 8, the newline makes noti 9 characters long, so the span
     * runs from index 9 to the end. Tapping it opens the album with CLEAR_TOP and finishes this
     * screen.
     */
    public final void setupPathText() {
        ClickableSpan pathSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ShareActivity.this, AlbumDefaultActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the path in blue, while super keeps the underline and other link styling.
                ds.setColor(Color.BLUE);
            }
        };
        String noti = getString(R.string.title_settings_save_path_image) + "\n";
        SpannableString content = new SpannableString(noti + imagePath);
        content.setSpan(pathSpan, noti.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvPath.setText(content);
        // A ClickableSpan does not receive taps unless LinkMovementMethod is set on the TextView.
        mTvPath.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before the save callback has set a path are ignored.
        if (StringHelper.isEmpty(imagePath)) {
            return;
        }
        try {
            // Each case plays the click animation on the tapped view and then hands off to
            // ShareHelper. Facebook is the only target given a decoded Bitmap; the others get the
            // path.
            switch (view.getId()) {
                case R.id.imageInstagram:
                    mShareInstagram.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click_img_animation));
                    ShareHelper.shareToApp(this, "com.instagram.android", imagePath);
                    break;
                case R.id.imageMessenger:
                    mShareMessenger.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click_img_animation));
                    ShareHelper.shareToMessenger(this, imagePath);
                    break;
                case R.id.imageFacebook:
                    mShareFacebook.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click_img_animation));
                    ShareHelper.shareToFacebook(this, BitmapFactory.decodeFile(imagePath));
                    break;
                case R.id.btnMore:
                    mShareOther.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click_img_animation));
                    ShareHelper.shareToOther(this, imagePath);
                    break;
                case R.id.imageThumbnail:
                    mImageThumbnail.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click_img_animation));
                    Intent intent = new Intent();
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(this,
                                "com.weldefen.photoframe.provider", new File(imagePath));
                    } else {
                        uri = Uri.fromFile(new File(imagePath));
                    }
                    intent.setAction(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .setDataAndType(uri, "image/*");
                    startActivity(intent);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The pending save is cancelled before the activity is torn down.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
}
