/*
 * Previews filters on the shared bitmap from MyApplication and commits the chosen one. Each
 * selection applies its filter through GPUImage to the untouched original, so filters replace each
 * other instead of stacking. The toolbar action writes the current preview back to the shared
 * bitmap and returns RESULT_OK, while back returns RESULT_CANCELED and writes nothing.
 */
package com.weldefen.photoframe.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.application.MyApplication;
import com.weldefen.photoframe.filter.GPUImage;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import unnamed.FilterAdapter;
import unnamed.FilterFactory;
import unnamed.FilterTypes;
import unnamed.GPUFilter;
import unnamed.OnFilterSelectedListener;

public class FilterEditor extends BaseActivity implements OnFilterSelectedListener {

    public RecyclerView rvFilter;
    public ImageView ivFilter;
    public CustomToolbar mToolbar;
    /**
     * filteredBitmap starts equal to originalBitmap, so confirming without picking a filter writes
     * the original back unchanged.
     */
    public Bitmap originalBitmap, filteredBitmap;
    public MyApplication app;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_filter_editor;
    }

    @Override
    public void initViews() {
        app = (MyApplication) getApplicationContext();
        originalBitmap = app.getBitmap();
        filteredBitmap = originalBitmap;
        ivFilter.setImageBitmap(filteredBitmap);
        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                try {
                    // Even if this throws, the result below is still RESULT_OK.
                    app.setBitmap(filteredBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    @Override
    public void initListeners() {
        rvFilter.setHasFixedSize(true);
        rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        FilterAdapter adapter = new FilterAdapter(this);
        rvFilter.setAdapter(adapter);
        // The listener is attached after loadFilters, so onFilterSelected only sees selections
        // made from then on.
        adapter.loadFilters();
        adapter.setOnFilterSelectedListener(this);
    }

    @Override
    public void onFilterSelected(int position) {
        // position indexes FilterTypes.FilterList.items directly, so the adapter must list filters
        // in that same order.
        GPUFilter filter = FilterFactory.createFilter(this, FilterTypes.FilterList.items.get(position));
        GPUImage image = new GPUImage(this);
        image.setFilter(filter);
        // Always filters originalBitmap, never the previous result.
        filteredBitmap = image.getBitmapWithFilterApplied(originalBitmap);
        ivFilter.setImageBitmap(filteredBitmap);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

}
