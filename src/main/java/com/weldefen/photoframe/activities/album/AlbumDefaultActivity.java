/*
 * Shows the PNG files of one storage folder as a grid, newest first, grouped under date headers,
 * with native ads placed among them. The user can select and delete photos, or tap one to open a
 * slide show. initViews sets up the grid and starts LoadTask, whose background step also starts
 * the ad request. LoadTask's onPostExecute fills the shared items list, creates the adapter and
 * wires the click, long-click and selection listeners. The items list holds String date headers,
 * PhotoItem photos and NativeAd entries, and insertAds, DeleteTask and clearSelection all change
 * that one list in place. A long click enters selection mode, and confirming delete runs
 * DeleteTask, after which clearSelection leaves selection mode.
 */
package com.weldefen.photoframe.activities.album;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.BaseActivity;
import com.weldefen.photoframe.activities.HomeActivity;
import com.weldefen.photoframe.activities.SlideShowActivity;
import com.weldefen.photoframe.adapter.LibraryAdapter;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.TextViewCustom;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.AdRequest;
import unnamed.NativeAd;
import unnamed.NativeAdListener;
import unnamed.NativeAdLoader;
import unnamed.OnPhotoClickListener;
import unnamed.PhotoItem;

/**
 * Implements OnPhotoClickListener so the adapter can hand it a tapped photo's date and path, which
 * onPhotoClick turns into a slide show.
 */
public class AlbumDefaultActivity extends BaseActivity implements OnPhotoClickListener {
    public RecyclerView mRvLibrary;
    public TextView txtEmpty;
    public CustomToolbar mToolbar;
    public AppCompatCheckBox mCheckBoxDeleteAll;
    public ConstraintLayout mClDelete;
    public TextViewCustom mTvNumber;

    public AlertDialog pathDialog;
    public LibraryAdapter adapter;
    public SweetAlertDialog deleteDialog;
    public LoadTask loadTask;
    /**
     * Mixed list shown by the adapter: String date headers, PhotoItem photos and NativeAd entries.
     * The adapter is built on this instance, so it is changed in place and never reassigned.
     */
    public List<Object> items;
    /**
     * Set when the Select All box is checked and cleared when a single photo is deselected; the
     * checkbox listener reads it to tell a direct uncheck of the box from one caused by
     * deselecting a photo.
     */
    public boolean selectAll;
    public SimpleDateFormat dateFormat;
    /**
     * Last formatted date; written both by LoadTask's background loop and by onPhotoClick.
     */
    public String currentDate;
    /**
     * Paths handed to the slide show; created as an ArrayList in initViews, which is what lets the
     * cast in onPhotoClick hold.
     */
    public List<String> paths;

    public NativeAdLoader adLoader;
    /**
     * Ads delivered by the loader; insertAds places every entry of this list into items each time
     * it runs.
     */
    public List<NativeAd> ads = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_album_default;
    }

    @Override
    public void initViews() {
        // Day-level format, so all photos modified on the same calendar day share one header
        // string.
        dateFormat = new SimpleDateFormat("d MMM yyyy");

        // Headers and ads span the full row, while photos take one column each.
        GridLayoutManager layoutManager = new GridLayoutManager(this, getSpanCount());
        // Tạo một đối tượng GridLayoutManager.SpanSizeLookup để tùy chỉnh kích thước của các span cho các phần tử cuộn
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Kiểm tra xem phần tử tại vị trí "position" có phải là phần tử quảng cáo (Ad),
                // hoặc phần tử tiêu đề hay không, bằng cách kiểm tra các phương thức isAd và isHeader của
                // đối tượng adapter.
                if (adapter.isAdItem(position) || adapter.isDateItem(position)) {
                    // Nếu phần tử là phần tử quảng cáo (Ad) hoặc phần tử tiêu đề, trả về kích thước
                    // của span cho phần tử này là số cột (spanCount) hiện tại.
                    return getSpanCount();
                } else {
                    // Trả về kích thước của span cho phần tử này là 1, tức là mỗi phần tử chỉ chiếm
                    // một cột
                    return 1;
                }
            }
        });

        mRvLibrary.setLayoutManager(layoutManager);

        paths = new ArrayList<>();
        items = new ArrayList<>();
        // The load runs off the main thread. Its background step calls loadNativeAd, so adLoader
        // is already assigned when onPostExecute reads it.
        loadTask = new LoadTask();
        loadTask.execute();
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

        mCheckBoxDeleteAll.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                selectAll = true;
            }
            for (Object item : items) {
                if (item instanceof PhotoItem) {
                    if (selectAll) {
                        // Apply the "Select All" checkbox state to every item
                        ((PhotoItem) item).setSelected(isChecked);
                    } else {
                        // A single item was deselected: keep the other items selected
                        ((PhotoItem) item).setSelected(true);
                    }
                }
            }
            if (isChecked) {
                // Set the number of selected items to the total number of items
                mTvNumber.setText(String.valueOf(adapter.countPhotos()));
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Example: a 1080 by 1920 screen gives 4 columns; 1920 by 1080, or a square screen, gives 5.
     */
    public int getSpanCount() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        int spanCount = 5;
        if (screenWidth < screenHeight) {
            // Portrait mode
            spanCount = 4;
        }
        // Landscape mode
        return spanCount;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Spreads the ads evenly: step is the number of items per ad, and each insert shifts later
     * items by one, hence step + 1. Example: 10 items and 2 ads give step 5, so the ads land at
     * index 1 and then 7. Nothing happens until both lists are non-empty, so an ad that arrives
     * before the files waits for onPostExecute.
     */
    public final void insertAds() {
        try {
            if (ads.size() > 0 && items.size() > 0) {
                int step = items.size() / ads.size();
                int index = 1;
                for (NativeAd nativeAd : ads) {
                    items.add(index, nativeAd);
                    index += step + 1;
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a loader for the ad unit in R.string.native_id and asks for one ad. Both the success
     * and the failure callbacks call insertAds once the loader reports it is no longer loading.
     */
    public final void loadNativeAd() {
        NativeAdLoader.NativeAdLoaderBuilder nativeAdLoaderBuilder = new NativeAdLoader.NativeAdLoaderBuilder(this, getString(R.string.native_id));

        nativeAdLoaderBuilder.forNativeAd(nativeAd -> {
            ads.add(nativeAd);
            if (!adLoader.isLoading()) {
                insertAds();
            }
        });
        nativeAdLoaderBuilder.withAdListener(new NativeAdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                if (!adLoader.isLoading()) {
                    insertAds();
                }
            }
        });
        adLoader = nativeAdLoaderBuilder.build();
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadTask extends AsyncTask<Void, Void, List<Object>> {

        @Override
        public void onPreExecute() {
        }

        /**
         * Files are sorted newest first, so each day's photos are contiguous and the day's header
         * string comes just before its first photo, as header, photo, photo, header, photo.
         */
        @Override
        public List<Object> doInBackground(Void... voids) {
            List<Object> objects = new ArrayList<>();
            // Load and add ads to array list
            loadNativeAd();

            // Load files
            File folder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.image_path));
            // listFiles gives null when the folder is missing or unreadable; both that case and an
            // empty folder return an empty list.
            File[] listFiles = folder.listFiles(new PngFilter());
            if (listFiles != null && listFiles.length > 0) {
                Arrays.sort(listFiles, (o1, o2) -> Long.valueOf(o2.lastModified()).compareTo(o1.lastModified()));

                for (File file : listFiles) {
                    currentDate = dateFormat.format(new Date(file.lastModified()));
                    // contains is a linear scan of the list built so far; it keeps one header per
                    // date.
                    if (!objects.contains(currentDate)) {
                        objects.add(currentDate);
                    }
                    objects.add(new PhotoItem(currentDate, file.getAbsolutePath()));
                }
            }
            return objects;
        }

        @Override
        public void onPostExecute(List<Object> objects) {
            super.onPostExecute(objects);
            // Fills the existing list instead of replacing it. The adapter and insertAds work on
            // this same instance, and DeleteTask refills it.
            items.clear();
            items.addAll(objects);

            // With nothing found, no adapter is created and only the empty text shows.
            if (items.size() == 0) {
                txtEmpty.setVisibility(View.VISIBLE);
            } else {
                txtEmpty.setVisibility(View.GONE);
                adapter = new LibraryAdapter(AlbumDefaultActivity.this, items);
                mRvLibrary.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                adapter.setClickListener(AlbumDefaultActivity.this);
                // An ad that arrived before the files is put in now.
                if (!adLoader.isLoading()) insertAds();
                // A long press enters selection mode and shows the delete bar; clearSelection
                // undoes both.
                adapter.setLongClickListener(view -> {
                    mClDelete.setVisibility(View.VISIBLE);
                    adapter.setSelectionMode(true);
                });

                adapter.setSelectionListener((item, isHighlight) -> {
                    item.setSelected(isHighlight);
                    if (isHighlight) {
                        // Check if all items are selected
                        if (adapter.countSelected() == adapter.countPhotos()) {
                            // Example: with 3 photos, tapping the third while two are selected
                            // makes both counts 3, so the box is checked, which fires the checkbox
                            // listener and marks every photo selected.
                            selectAll = true;
                            mCheckBoxDeleteAll.setChecked(true);
                        }
                    } else {
                        selectAll = false;
                        mCheckBoxDeleteAll.setChecked(false);
                        // setChecked(false) above can fire the checkbox listener, which, with
                        // selectAll false, marks every photo selected; this line deselects the
                        // tapped photo again.
                        item.setSelected(false);
                    }
                    // The counter always shows the adapter's current selected count, whichever
                    // branch ran.
                    mTvNumber.setText(String.valueOf(adapter.countSelected()));
                });
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class DeleteTask extends AsyncTask<Void, Void, List<Object>> {
        /**
         * The confirm dialog that started this task; onPostExecute turns it into the success
         * notice.
         */
        public SweetAlertDialog dialog;

        public DeleteTask(SweetAlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public List<Object> doInBackground(Void... voids) {
            // Works on a copy: the adapter's list changes only in onPostExecute, on the main thread.
            List<Object> items = new ArrayList<>(AlbumDefaultActivity.this.items);
            for (Iterator<Object> iterator = items.iterator(); iterator.hasNext(); ) {
                Object item = iterator.next();
                if (item instanceof PhotoItem) {
                    PhotoItem media = (PhotoItem) item;
                    if (media.isSelected()) {
                        String path = media.getPath();
                        File file = new File(path);
                        // A file that stays (it could not be deleted) keeps its place in the list.
                        if (!file.delete() && file.exists()) continue;
                        // Asks the media scanner to rescan the removed path so the system media
                        // index drops it.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                        iterator.remove();
                    }
                }
            }

            // Iterate through the items list again to remove empty headers and ads
            for (Iterator<Object> iterator = items.iterator(); iterator.hasNext(); ) {
                Object item = iterator.next();
                // A header stays only while some remaining PhotoItem carries the same date string.
                if (item instanceof String) {
                    boolean isEmptyHeader = true;
                    for (Object i : items) {
                        if (i instanceof PhotoItem && TextUtils.equals(((PhotoItem) i).getDate(), item.toString())) {
                            isEmptyHeader = false;
                            break;
                        }
                    }
                    if (isEmptyHeader) {
                        iterator.remove();
                    }
                } else if (item instanceof NativeAd) {
                    // Every ad is dropped, not only those next to removed photos, and none are
                    // inserted again after a delete.
                    iterator.remove();
                }
            }

            return items;
        }

        @Override
        public void onPostExecute(List<Object> remaining) {
            super.onPostExecute(remaining);
            // Runs on the main thread, so the adapter's list and notifyDataSetChanged change
            // together.
            items.clear();
            items.addAll(remaining);

            dialog.setCancelable(true);
            dialog.setTitleText(getString(R.string.deleted));
            dialog.setContentText(getString(R.string.noti_content_delete));
            dialog.setConfirmText(getString(R.string.oke));
            dialog.setConfirmClickListener(null);
            // The same warning dialog becomes a success notice instead of a new one being opened.
            dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            adapter.notifyDataSetChanged();
            clearSelection();
            // Ads were removed above, so an empty list here means no photos and no headers remain.
            if (items.size() == 0) {
                txtEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Unselects every photo, resets the counter and the checkbox, hides the delete bar and leaves
     * selection mode; used by cancel and after a delete.
     */
    public final void clearSelection() {
        for (Object item : items) {
            if (item instanceof PhotoItem) {
                ((PhotoItem) item).setSelected(false);
            }
        }
        mTvNumber.setText("0");
        // If the box was checked, this fires its listener with selectAll still true, which
        // unselects every photo as well.
        mCheckBoxDeleteAll.setChecked(false);
        mClDelete.setVisibility(View.GONE);

        adapter.setSelectionMode(false);
    }

    /**
     * Bound by the view binding for image_delete and tv_cancel. Delete needs at least one selected
     * photo and asks for confirmation before DeleteTask runs.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_delete:
                if (adapter.countSelected() == 0) {
                    Toast.makeText(this, getResources().getString(R.string.noti_min_photo), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    deleteDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                    deleteDialog.setTitleText(getString(R.string.are_you_sure));
                    deleteDialog.setContentText(getString(R.string.message_content));
                    deleteDialog.setConfirmText(getString(R.string.confirm_delete));
                    // The task gets the dialog itself and updates it when done.
                    deleteDialog.setConfirmClickListener(dialog -> new DeleteTask(dialog).execute());
                    deleteDialog.show();
                }
                break;
            case R.id.tv_cancel:
                clearSelection();
                break;
        }
    }

    /**
     * Shows the folder text from R.string.txt_current_path; kept in pathDialog so onDestroy can
     * dismiss it.
     */
    public void showPathDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.save_path)
                .setMessage(getString(R.string.txt_current_path))
                .setPositiveButton(R.string.alert_dialog_ok, null);
        pathDialog = builder.create();
        pathDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Returns to HomeActivity, clearing the activities above it, with SHOW_MAIN set, and
        // finishes this one instead of popping the back stack.
        Intent i = new Intent(this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("SHOW_MAIN", true);
        startActivity(i);
        finish();
    }

    @Override
    public void onDestroy() {
        // Dismissing a showing dialog before the activity is destroyed keeps its window from
        // leaking.
        if (pathDialog != null && pathDialog.isShowing()) {
            pathDialog.dismiss();
        }
        // cancel(true) also interrupts the background thread, and a cancelled task does not reach
        // onPostExecute.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Rescans the folder instead of reading items, keeps the paths whose date string equals the
     * tapped photo's date, in the same newest-first order, and opens the slide show at the tapped
     * photo's index. Example: if the tapped photo is the second of three that day, pos is 1; if it
     * is not found, pos stays 0. Nothing opens when the folder is missing or empty.
     */
    @Override
    public void onPhotoClick(String date, String path) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.image_path));
        File[] listFiles = folder.listFiles(new PngFilter());
        if (listFiles != null && listFiles.length > 0) {
            Arrays.sort(listFiles, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
            // Collect only the photos of the selected date
            paths.clear();
            for (File file : listFiles) {
                currentDate = dateFormat.format(new Date(file.lastModified()));
                if (date.equals(currentDate)) {
                    paths.add(file.getAbsolutePath());
                }
            }
            int pos = 0;
            for (int j = paths.size() - 1; j >= 0; j--) {
                if (path.equals(paths.get(j))) {
                    pos = j;
                }
            }
            Intent intent = new Intent(this, SlideShowActivity.class);
            intent.putExtra("pos", pos);
            intent.putStringArrayListExtra("images", (ArrayList<String>) paths);
            startActivity(intent);
        }
    }

    /**
     * Accepts names ending in .png in any letter case, so other files in the folder are never
     * listed.
     */
    public class PngFilter implements FilenameFilter {

        @Override
        public boolean accept(File dir, String name) {
            return name.toLowerCase().endsWith(".png");
        }
    }
}
