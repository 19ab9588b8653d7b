/*
 * Hosts two album tabs, images and GIFs, in a ViewPager linked to a TabLayout, and opens on the
 * tab given by the IS_TAB extra. The toolbar action shows a dialog with the save path for the
 * current tab, and back returns to HomeActivity.
 */
package com.weldefen.photoframe.activities.album;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.BaseActivity;
import com.weldefen.photoframe.activities.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumPagerAdapter;

public class AlbumMultiActivity extends BaseActivity {
    public TabLayout mTlAlbum;
    public ViewPager mVpAlbum;
    public CustomToolbar mToolbar;

    public AlertDialog pathDialog;
    /**
     * Titles are added in the order image, then GIF; showPathDialog treats page 1 as the GIF tab.
     */
    public List<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_album_multi;
    }

    @Override
    public void initViews() {
        tabTitles.add(getString(R.string.tab_image));
        tabTitles.add(getString(R.string.tab_gif));

        AlbumPagerAdapter adapter = new AlbumPagerAdapter(getSupportFragmentManager(), tabTitles);
        mVpAlbum.setAdapter(adapter);
        mTlAlbum.setupWithViewPager(mVpAlbum);

        // Show Image or Gif
        int tab = getIntent().getIntExtra("IS_TAB", 0);
        // IS_TAB defaults to 0, the first tab; a value of 1 opens the second.
        mVpAlbum.setCurrentItem(tab);

        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                showPathDialog();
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

    public void showPathDialog() {
        // Picks the GIF folder text on page 1 and the image folder text on any other page.
        String currentPath = (mVpAlbum.getCurrentItem() == 1)
                ? getString(R.string.txt_current_path_gif)
                : getString(R.string.txt_current_path);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.save_path)
                .setMessage(currentPath)
                .setPositiveButton(R.string.alert_dialog_ok, null);
        pathDialog = builder.create();
        pathDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Goes back to HomeActivity with SHOW_MAIN set and CLEAR_TOP, then finishes, as the single
        // album screen does.
        Intent i = new Intent(this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("SHOW_MAIN", true);
        startActivity(i);
        finish();
    }

    @Override
    public void onDestroy() {
        // Closes a showing path dialog so its window does not outlive the activity.
        if (pathDialog != null && pathDialog.isShowing()) {
            pathDialog.dismiss();
        }
        super.onDestroy();
    }
}
