/*
 * Looks up the fragment's six views by id and assigns them to its public fields, each checked
 * against its class. onViewCreated and the API callbacks use these fields, so binding must happen
 * before they run. The category bar is bound as a LinearLayout through its include id, and its
 * spinner separately through its own id.
 */
package com.weldefen.photoframe.activities.frame;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.TextViewCustom;

import unnamed.ViewBinder;

public class OneLineFragment_ViewBinding implements Unbinder {
    public OneLineFragment_ViewBinding(OneLineFragment fragment, View view) {
        fragment.rvFrame = ViewBinder.findViewAsType(
                view, R.id.rv_frame, "field 'rvFrame'", RecyclerView.class);
        fragment.mPbLoading = ViewBinder.findViewAsType(
                view, R.id.pbLoading, "field 'mPbLoading'", ProgressBar.class);
        fragment.mTxtNoData = ViewBinder.findViewAsType(
                view, R.id.txt_no_data, "field 'mTxtNoData'", TextViewCustom.class);
        fragment.mTxtNetwork = ViewBinder.findViewAsType(
                view, R.id.txt_network, "field 'mTxtNetwork'", TextViewCustom.class);
        fragment.mLlChooseCategory = ViewBinder.findViewAsType(
                view, R.id.include_spinner_category, "field 'mLlChooseCategory'", LinearLayout.class);
        fragment.mSpinnerCategory = ViewBinder.findViewAsType(
                view, R.id.spinner_category, "field 'mSpinnerCategory'", Spinner.class);
    }

    /**
     * Releases nothing; all six fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
