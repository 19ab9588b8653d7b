/*
 * Shows the PNG files found in one folder under external storage as a grid grouped by day, with
 * native ads mixed in, and opens a slideshow at the tapped picture. After onViewCreated sets up
 * the grid, LoadFilesTask starts the ad request, scans the folder off the main thread and returns
 * day-label strings, each followed by that day's PhotoItems, newest first. onPostExecute fills
 * items and attaches a LibraryAdapter. insertAds places the ads once both the scan and the ad
 * request are done, whichever of the two finishes last.
 */
package com.weldefen.photoframe.activities.album;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.SlideShowActivity;
import com.weldefen.photoframe.adapter.LibraryAdapter;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.NativeAd;
import unnamed.NativeAdListener;
import unnamed.NativeAdLoader;
import unnamed.AdRequest;
import unnamed.OnImageSelectedListener;
import unnamed.PhotoItem;

public class ImageAlbumFragment extends Fragment implements OnImageSelectedListener {

    /**
     * Kept so onDestroy can stop a scan that is still in progress.
     */
    public LoadFilesTask loadTask;
    /**
     * Overwritten for each file during the scan and again in onImageSelected; it holds nothing
     * lasting.
     */
    public String currentDate;
    public List<String> imagePaths;
    public SimpleDateFormat dateFormat;
    public LibraryAdapter adapter;
    /**
     * The grid's contents: day-label strings, PhotoItem entries and any NativeAd entries that
     * insertAds adds.
     */
    public List<Object> items;
    public NativeAdLoader adLoader;
    public List<NativeAd> ads = new ArrayList<>();

    public RecyclerView mRvLibrary;

    public TextView txtEmpty;

    public ImageAlbumFragment() {

    }

    public static ImageAlbumFragment newInstance() {
        return new ImageAlbumFragment();
    }

    @Override
    public void onDestroy() {
        // A finished or pending task is not cancelled; only one in the RUNNING state is.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING)
            loadTask.cancel(true);
        super.onDestroy();
    }

    public int getSpanCount() {
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int x = dm.widthPixels;
        int y = dm.heightPixels;
        // Portrait screens get 4 columns; landscape and square screens get 5.
        if (x < y) {
            return 4;
        }
        return 5;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmant_image_album, null);
        // Assigns mRvLibrary and txtEmpty through ImageAlbumFragment_ViewBinding before
        // onViewCreated uses them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The string this makes is compared with equals in onImageSelected, so headers and
        // matching depend on the same pattern.
        dateFormat = new SimpleDateFormat("d MMM yyyy");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), getSpanCount());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Header strings and ads span the full column count, and PhotoItems take one cell. The
            // adapter it reads is set in onPostExecute.
            @Override
            public int getSpanSize(final int position) {
                // Date headers and ads take a whole row
                if (adapter.isDateItem(position) || adapter.isAdItem(position))
                    return getSpanCount();
                return 1;
            }
        });
        mRvLibrary.setLayoutManager(gridLayoutManager);
        imagePaths = new ArrayList<>();
        items = new ArrayList<>();
        loadTask = new LoadFilesTask();
        loadTask.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadFilesTask extends AsyncTask<Void, Void, List<Object>> {

        @Override
        public void onPreExecute() {

        }

        @Override
        public List<Object> doInBackground(Void... params) {
            List<Object> images = new ArrayList<>();
            // Starting the ad request first means adLoader already exists when onPostExecute asks
            // whether loading has finished.
            loadAds();
            String path = Environment.getExternalStorageDirectory() + "/" + getString(R.string.image_path);
            File f = new File(path);
            File[] files = f.listFiles(new PngFileFilter());
            if (files != null && files.length > 0) {
                // Descending lastModified: the newest PNG leads the list.
                Arrays.sort(files, (f1, f2) -> Long.valueOf(f2.lastModified()).compareTo(f1.lastModified()));
                for (File file : files) {
                    currentDate = dateFormat.format(new Date(file.lastModified()));
                    // A header is added only the first time a day string appears; the sort keeps
                    // each day's files together under it.
                    if (!images.contains(currentDate))
                        images.add(currentDate);
                    PhotoItem item = new PhotoItem(currentDate, file.getAbsolutePath());
                    images.add(item);
                }
            }
            return images;
        }

        @Override
        public void onPostExecute(List<Object> itemList) {
            super.onPostExecute(itemList);
            items.clear();
            items.addAll(itemList);
            // An empty scan shows txtEmpty and leaves adapter null.
            if (items.size() == 0) {
                txtEmpty.setVisibility(View.VISIBLE);
            } else {
                txtEmpty.setVisibility(View.GONE);
                adapter = new LibraryAdapter(requireActivity(), items);
                mRvLibrary.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setClickListener(ImageAlbumFragment.this::onImageSelected);
                // An ad that arrived before the files is put in now.
                if (!adLoader.isLoading()) insertAds();
            }
        }
    }

    public class PngFileFilter implements FilenameFilter {

        @Override
        public boolean accept(File dir, String name) {
            return name.toLowerCase().endsWith(".png");
        }
    }

    @Override
    public void onImageSelected(String date, String imagePath) {
        String path = Environment.getExternalStorageDirectory() + "/" + getString(R.string.image_path);
        File f = new File(path);
        // Lists the files again in listing order, keeping those whose formatted day equals the
        // tapped item's day.
        File[] files = f.listFiles(new PngFileFilter());
        if (files != null && files.length > 0) {
            imagePaths.clear();
            for (File file : files) {
                currentDate = dateFormat.format(new Date(file.lastModified()));
                if (date.equals(currentDate)) {
                    imagePaths.add(file.getAbsolutePath());
                }
            }
            Collections.reverse(imagePaths);
            int size = imagePaths.size();
            int ln = 0;
            // Scanning from the top index down leaves ln at the first matching position, or at 0
            // when nothing matches.
            for (int i = size - 1; i >= 0; i--) {
                if (imagePath.equals(imagePaths.get(i)))
                    ln = i;
            }
            Intent intent = new Intent(requireContext(), SlideShowActivity.class);
            intent.putExtra("pos", ln);
            intent.putStringArrayListExtra("images", (ArrayList<String>) imagePaths);
            // Set to 0 here, where GifAlbumFragment sends 1.
            intent.putExtra("IS_TAB", 0);
            startActivity(intent);
        }
    }

    // Spreads the loaded ads evenly through the item list
    public final void insertAds() {
        // A non-empty items list means onPostExecute has already created adapter, so the notify
        // call below has one to call.
        if (ads.size() > 0 && items.size() > 0) {
            // For example, 7 items and 1 ad give an offset of 8, so the single ad goes in at index
            // 1, right after the first day header.
            int offset = (items.size() / ads.size()) + 1;
            int index = 1;
            for (NativeAd ad : ads) {
                items.add(index, ad);
                index = index + offset;
            }
            adapter.notifyDataSetChanged();
        }

    }

    public final void loadAds() {
        NativeAdLoader.NativeAdLoaderBuilder builder = new NativeAdLoader.NativeAdLoaderBuilder(requireContext(), getString(R.string.native_id));
        // Each ad received is stored. It is placed only once the loader reports that it is no
        // longer loading, and then only if the scan has filled items.
        builder.setAdCallback((NativeAd.NativeAdCallback) ad -> {
            ads.add(ad);
            if (!adLoader.isLoading()) {
                insertAds();
            }
        });
        builder.setAdListener(new NativeAdListener() {
            @Override
            public void onAdFailedToLoad(int error) {
                // A failed ad load still triggers placement of whatever ads did arrive.
                if (!adLoader.isLoading()) {
                    insertAds();
                }
            }
        });
        adLoader = builder.build();
        adLoader.load(new AdRequest.AdRequestBuilder().build(), 1);
    }

}
