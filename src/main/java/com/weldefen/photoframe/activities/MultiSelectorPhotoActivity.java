/*
 * Lets the user pick up to nine photos from device albums and passes their paths to
 * CollageActivity. Once storage permission is granted, loadAlbums lists one album per bucket name.
 * Choosing an album hides the album list and shows its images in a four-column grid, and each
 * picked image is appended to selectedPaths and shown in a horizontal strip. navDepth records
 * whether the grid is open, and onBackPressed uses it to decide between returning to the album
 * list and leaving for HomeActivity.
 */
package com.weldefen.photoframe.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Album;
import unnamed.AlbumAdapter;
import unnamed.AlbumSelectListener;
import unnamed.ImageGridAdapter;
import unnamed.Permissions;
import unnamed.PermissionListener;
import unnamed.SelectedImageAdapter;

public class MultiSelectorPhotoActivity extends BaseActivity implements AlbumSelectListener, ImageGridAdapter.ImageSelectListener, SelectedImageAdapter.SelectedImageListener {
    public RecyclerView mRvAlbum;
    public RecyclerView mRvAlbumDetail;
    public CustomToolbar mToolbar;
    public RecyclerView mRvImages;
    public TextView tvPhotoCount;

    public SelectedImageAdapter imageAdapter;
    /**
     * albumImagePaths stays null until an album is opened and is replaced on each open.
     * selectedPaths keeps the picks across albums.
     */
    public List<String> albumImagePaths, selectedPaths = new ArrayList<>();
    /**
     * Holds 0 while the album list shows and is above 0 while an album's grid shows.
     */
    public int navDepth = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_multi_selector_photo;
    }

    @Override
    public void initViews() {
        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                startWork();
            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initListeners() {
        tvPhotoCount.setText("0 "+getResources().getString(R.string.txt_count_photo));
        // Albums load only after permission is granted; a denial leaves the list empty.
        requestPermissionsThenLoad();
    }

    public void requestPermissionsThenLoad() {
        Permissions.with(this)
                .listener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        loadAlbums();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                })
                .rationale(getString(R.string.noti_permission))
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }

    public final void loadAlbums() {
        List<Album> albumList = new ArrayList<>();
        // IMAGE
        mRvAlbum.setHasFixedSize(true);
        mRvAlbum.setLayoutManager(new LinearLayoutManager(this));
        // Images come newest first, so the first row seen for each album supplies that album's
        // cover.
        Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID
        }, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC ");
        Set<String> bucketList = new HashSet<>();
        if (imageCursor != null) {
            for (int i = 0; i < imageCursor.getCount(); i++) {
                Album album = new Album();
                imageCursor.moveToPosition(i);
                int dataColumnIndex = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int nameColumIndex = imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int idColumIndex = imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                String type = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                // GIFs are skipped here, as they are in loadAlbumImages.
                if (!TextUtils.equals(type, "image/gif")) {
                    String name = imageCursor.getString(nameColumIndex);
                    album.setName(name);
                    album.setSelected(false);
                    album.setCoverPath(imageCursor.getString(dataColumnIndex));
                    album.setBucketId(imageCursor.getString(idColumIndex));
                    // Albums are keyed by display name, so buckets that share a name appear once,
                    // carrying the first bucket id found.
                    if (bucketList.add(name)) {
                        albumList.add(album);
                    }
                }
            }
            imageCursor.close();
        }

        try {
            // sort albums by name asc, "Camera" first
            if (albumList.size() > 0) {
                // A null album name sorts as the text "null".
                Collections.sort(albumList, new Comparator<Album>() {
                    @Override
                    public int compare(Album first, Album second) {
                        if (TextUtils.equals(first.getName(), "Camera"))
                            return -1;
                        if (TextUtils.equals(second.getName(), "Camera"))
                            return 1;
                        return String.valueOf(first.getName()).compareToIgnoreCase(String.valueOf(second.getName()));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AlbumAdapter albumAdapter = new AlbumAdapter(this, albumList, this);
        mRvAlbum.setAdapter(albumAdapter);
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAlbumSelected(Album album) {
        // Raising navDepth makes the next back press return to the album list instead of leaving.
        navDepth++;
        mToolbar.setTitle(album.getName());
        mRvAlbum.setVisibility(View.GONE);
        mRvAlbumDetail.setVisibility(View.VISIBLE);
        loadAlbumImages(album.getBucketId());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void addSelectedPhoto(String path) {
        // Caps the selection at nine: the ninth pick is accepted and the tenth shows a toast. The
        // layout manager and adapter are rebuilt on each add.
        if (selectedPaths.size() < 9) {
            mRvImages.setHasFixedSize(true);
            mRvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            selectedPaths.add(path);
            tvPhotoCount.setText(selectedPaths.size()+" "+getResources().getString(R.string.txt_count_photo));
            imageAdapter = new SelectedImageAdapter(this, selectedPaths, this);
            mRvImages.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, getResources().getString(R.string.noti_max_photo), Toast.LENGTH_SHORT).show();
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onImageRemoved(int index) {
        // The count is written before removeItem runs, so it subtracts the entry being removed:
        // with 3 selected it shows 2.
        tvPhotoCount.setText(selectedPaths.size()-1+" "+getResources().getString(R.string.txt_count_photo));
        imageAdapter.removeItem(index);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps a path only if its file has nonzero length. File.length also returns 0 for a missing
     * file, so missing files are dropped as well.
     */
    public final void addImagePath(Cursor cursor, int index) {
        File f = new File(cursor.getString(index));
        if (f.length() != 0d)
            albumImagePaths.add(cursor.getString(index));
    }

    /**
     * Collects the bucket's non-GIF images, newest first, into a fresh albumImagePaths. The grid
     * is set up only when at least one image remains.
     */
    public final void loadAlbumImages(String bucketId) {
        Cursor imageDetail = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID}, MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{bucketId}, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        albumImagePaths = new ArrayList<>();
        if (imageDetail != null) {
            for (int i = 0; i < imageDetail.getCount(); i++) {
                imageDetail.moveToPosition(i);
                String type = imageDetail.getString(imageDetail.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                if (!TextUtils.equals(type, "image/gif")) {
                    int index = imageDetail.getColumnIndex(MediaStore.Images.Media.DATA);
                    addImagePath(imageDetail, index);
                }
            }
            imageDetail.close();
        }
        if (albumImagePaths != null && albumImagePaths.size() > 0) {
            mRvAlbumDetail.setHasFixedSize(true);
            GridLayoutManager mgr = new GridLayoutManager(this, 4);
            mRvAlbumDetail.setLayoutManager(mgr);
            ImageGridAdapter imageGridAdapter = new ImageGridAdapter(this, albumImagePaths, this);
            mRvAlbumDetail.setAdapter(imageGridAdapter);
            imageGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * At depth 0 it opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and the SHOW_MAIN extra
     * instead of the default back action. Otherwise it resets the screen to the album list.
     */
    @Override
    public void onBackPressed() {
        if (navDepth == 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("SHOW_MAIN", true);
            startActivity(intent);
        } else {
            navDepth = 0;
            mToolbar.setTitle(R.string.album);
            mRvAlbumDetail.setVisibility(View.GONE);
            mRvAlbum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires at least one pick. The cast holds because selectedPaths is created as an ArrayList.
     */
    public void startWork() {
        if (selectedPaths.size() > 0) {
            Intent intent = new Intent(this, CollageActivity.class);
            intent.putStringArrayListExtra("key_path_list", (ArrayList<String>) selectedPaths);
            startActivity(intent);
        } else {
            Toast.makeText(this, getResources().getString(R.string.noti_min_photo), Toast.LENGTH_SHORT).show();
        }
    }
}
