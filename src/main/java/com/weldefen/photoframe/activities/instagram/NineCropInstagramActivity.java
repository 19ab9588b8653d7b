/*
 * Shows the tiles cut on the crop screen in a three-column grid, reading them from the application
 * object. It saves them with SaveImagesTask when the bound save view is clicked, and the toolbar
 * action returns to a fresh home screen.
 */
package com.weldefen.photoframe.activities.instagram;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.BaseActivity;
import com.weldefen.photoframe.activities.HomeActivity;
import com.weldefen.photoframe.adapter.NineCropInstagramAdapter;
import com.weldefen.photoframe.application.MyApplication;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import java.util.List;

import unnamed.SaveImagesTask;

public class NineCropInstagramActivity extends BaseActivity {
    public CustomToolbar mToolbar;
    public RecyclerView mRecyclerImage;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_nine_crop_instagram;
    }

    @Override
    public void initViews() {
        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                navigateToHome();
            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    public final void navigateToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Clearing the task means home becomes the only activity, so back cannot return to the
        // crop screens, and SHOW_MAIN goes to HomeActivity as an extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("SHOW_MAIN", true);
        startActivity(intent);
        finish();
    }

    public final void saveImages() {
        // The same list that CropInstagramActivity stored before starting this screen.
        List<Bitmap> bitmaps = MyApplication.getInstance().getBitmaps();
        try {
            new SaveImagesTask(this, bitmaps).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only reached through the binding class, which routes tv_save clicks here.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            saveImages();
        }
    }

    @Override
    public void initListeners() {
        List<Bitmap> bitmaps = MyApplication.getInstance().getBitmaps();
        NineCropInstagramAdapter adapter = new NineCropInstagramAdapter(this, bitmaps);
        mRecyclerImage.setAdapter(adapter);
        // Three grid columns match the three columns CropSplitTask cuts, so the tiles line up in
        // the same rows as in the picture.
        mRecyclerImage.setLayoutManager(new GridLayoutManager(this, 3));
    }
}
