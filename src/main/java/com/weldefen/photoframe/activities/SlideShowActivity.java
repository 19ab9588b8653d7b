/*
 * Pages through the image paths passed in the intent under "images", starting at "pos". The pager
 * callbacks keep currentPath and currentIndex up to date, and the wallpaper, share and delete
 * actions act on them. The banner ad follows the activity's pause, resume and destroy. Back, or
 * deleting the last image, reopens an album screen chosen by whether the IS_TAB extra is present.
 */
package com.weldefen.photoframe.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.album.AlbumDefaultActivity;
import com.weldefen.photoframe.activities.album.AlbumMultiActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.DialogUtils;
import unnamed.SingleClickListener;
import unnamed.PhotoPagerAdapter;

public class SlideShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    public ViewPager mViewPager;
    public AdView mAdBanner;
    public LinearLayout mLlWall;
    public LinearLayout mLlShare;

    public List<String> imagePaths;
    public PhotoPagerAdapter pagerAdapter;
    public SweetAlertDialog deleteDialog;
    /**
     * Updated from onPageScrolled, while currentIndex is updated from onPageSelected.
     */
    public String currentPath;
    /**
     * tabIndex holds the IS_TAB extra, which defaults to 0, and is passed on whenever an album
     * screen is reopened.
     */
    public int currentIndex, tabIndex;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_slide_show;
    }

    @Override
    public void initViews() {
        // A placeholder list, replaced in initListeners by the list from the intent.
        imagePaths = new ArrayList<>();
        AdHelper.loadBanner(mAdBanner);
        tabIndex = getIntent().getIntExtra("IS_TAB", 0);
        // Tab value 1 hides the wallpaper action. The value is handed back to the tabbed album on
        // back.
        if (tabIndex == 1) {
            mLlWall.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        // The intent must carry a non-null "images" list with "pos" in range. Otherwise the get
        // below throws.
        imagePaths = getIntent().getStringArrayListExtra("images");
        currentIndex = getIntent().getIntExtra("pos", 0);
        currentPath = imagePaths.get(currentIndex);
        pagerAdapter = new PhotoPagerAdapter(this, imagePaths);
        mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // Passing false jumps straight to the start page with no scroll animation.
        mViewPager.setCurrentItem(currentIndex, false);

        mViewPager.addOnPageChangeListener(this);

        mLlWall.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                setWallpaper();
            }
        });
        mLlShare.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                shareImage();
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setWallpaper() {

        // Runs only when DialogUtils.checkFileExists accepts the current path.
        if (DialogUtils.checkFileExists(this, currentPath)) {
            // ACTION_ATTACH_DATA sent through a chooser lets the user pick which app uses the
            // image, for example a wallpaper setter.
            final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The read grant is needed only for the content URI used on N and later.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                path = FileProvider.getUriForFile(this, "com.weldefen.photoframe.provider", new File(currentPath));

            } else {
                path = Uri.fromFile(new File(currentPath));
            }
            intent.setDataAndType(path, "image/jpeg");
            intent.putExtra("mimeType", "image/jpeg");
            startActivity(Intent.createChooser(intent, "Set wallpaper as:"));
        }
    }

    public void shareImage() {
        if (DialogUtils.checkFileExists(this, currentPath)) {
            try {
                // Always uses a FileProvider content URI with a read grant. Any failure, including
                // no app handling ACTION_SEND, is only logged.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                final File photoFile = new File(currentPath);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.weldefen.photoframe.provider", photoFile));
                startActivity(Intent.createChooser(share, getResources().getString(R.string.share_with)));
            } catch (Exception e) {
                Log.v("FreeCollageFragment", "Error sharing photo");
            }
        }
    }


    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume.
        mAdBanner.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdBanner.resume();
    }

    @Override
    public void onDestroy() {
        // Dismissed here so the dialog window is not left attached to a destroyed activity.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        mAdBanner.destroy();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPath = imagePaths.get(position);
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
    }

    /**
     * Confirming deletes the file and broadcasts a media scan so the gallery drops it. It then
     * removes the entry at currentIndex and refreshes the pager.
     */
    public void deleteCollage() {
        if (DialogUtils.checkFileExists(this, currentPath)) {
            deleteDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            deleteDialog.setTitleText(getString(R.string.are_you_sure));
            deleteDialog.setContentText(getString(R.string.message_content));
            deleteDialog.setConfirmText(getString(R.string.confirm_delete));
            deleteDialog.setConfirmClickListener(dialog -> {

                dialog.setCancelable(true);

                File currentFile = new File(currentPath);
                currentFile.delete();
                SlideShowActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(currentPath))));
                imagePaths.remove(currentIndex);
                pagerAdapter.notifyDataSetChanged();
                // Once the last image is deleted, the album is reopened and this screen finishes,
                // the same way back does.
                if (imagePaths.size() <= 0) {
                    Intent intent = new Intent(SlideShowActivity.this, getIntent().hasExtra("IS_TAB") ? AlbumMultiActivity.class : AlbumDefaultActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("IS_TAB", tabIndex);
                    startActivity(intent);
                    finish();
                }
                // The same dialog turns into a success notice, and clearing the listener stops a
                // second confirm tap from deleting again.
                dialog.setTitleText(getString(R.string.deleted));
                dialog.setContentText(getString(R.string.noti_content_delete));
                dialog.setConfirmText(getString(R.string.oke));
                dialog.setConfirmClickListener(null);
                dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            });
            deleteDialog.show();
        }

    }

    @Override
    public void onBackPressed() {
        // Back reopens the album that opened this one, so its list is read again. Only the tabbed
        // album sends IS_TAB, and it reads it back to open on the same tab.
        Intent intent = new Intent(this, getIntent().hasExtra("IS_TAB") ? AlbumMultiActivity.class : AlbumDefaultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("IS_TAB", tabIndex);
        startActivity(intent);
        finish();
    }
}
