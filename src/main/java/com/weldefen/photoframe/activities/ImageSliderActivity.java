/*
 * Intro slider shown before the home screen. It asks for storage permission at once, pages through
 * three drawable slides with a dots indicator, and reveals the start button only on the last page.
 * Tapping start sets IS_FIRST_START to false in the shared preferences file and replaces this
 * screen with HomeActivity.
 */
package com.weldefen.photoframe.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.weldefen.photoframe.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.List;

import unnamed.ImageSliderAdapter;
import unnamed.PermissionListener;
import unnamed.PermissionRequest;
import unnamed.Permissions;

public class ImageSliderActivity extends BaseActivity {
    /**
     * The last-page check reads this array's length, so adding a slide moves the start button's
     * reveal to the new last page.
     */
    public static final Integer[] sliderImages = {Integer.valueOf((int) R.drawable.bg_main_full), Integer.valueOf((int) R.drawable.bg_main_full), Integer.valueOf((int) R.drawable.bg_main_full)};
    public Button mBtnStart;
    public DotsIndicator mIndicator;
    public ViewPager mVpImageSlider;

    public SharedPreferences preferences;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_image_slider;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
        this.preferences = getSharedPreferences("com.weldefen.photoframe", MODE_PRIVATE);
        requestStoragePermission();
        this.mVpImageSlider.setAdapter(new ImageSliderAdapter(this, sliderImages));
        this.mIndicator.setViewPager(this.mVpImageSlider);
        this.mVpImageSlider.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                // INVISIBLE rather than GONE keeps the button's space in the layout while it is
                // hidden.
                ImageSliderActivity.this.mBtnStart.setVisibility(i == ImageSliderActivity.sliderImages.length - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        this.mBtnStart.setOnClickListener(view -> {
            this.preferences.edit().putBoolean("IS_FIRST_START", false).apply();
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        });
    }

    /**
     * Denial finishes the slider with a toast. A grant does nothing here, because the folder setup
     * runs later in HomeActivity's own permission request, started since this intent carries no
     * SHOW_MAIN extra.
     */
    public void requestStoragePermission() {
        PermissionRequest request = Permissions.with(this);
        request.setListener(new PermissionListener() {

            @Override
            public void onPermissionDenied(List<String> list) {
                Toast.makeText(ImageSliderActivity.this, ImageSliderActivity.this.getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                ImageSliderActivity.this.finish();
            }

            @Override
            public void onPermissionGranted() {
            }
        });
        request.setRationale(getString(R.string.noti_permission));
        request.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        request.request();
    }
}
