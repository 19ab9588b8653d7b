/*
 * Sets a fixed startup order for subclass screens: onCreate inflates getLayoutResId, binds views
 * with ButterKnife, then calls initViews, initListeners and afterInit, so bound fields exist
 * before initViews runs.
 */
package com.weldefen.photoframe.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutResId();

    public abstract void initViews();

    public abstract void initListeners();

    public void afterInit() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        initViews();
        initListeners();
        afterInit();
    }
}
