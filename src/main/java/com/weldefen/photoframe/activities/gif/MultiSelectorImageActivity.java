/*
 * Lets the user pick non-GIF images from the device's media store, browsed album by album, and
 * hands the chosen file paths on. initViews reads the launch extras. initListeners then uses those
 * flags to fix the selection limit, writes the zero-of-limit toolbar label, asks for storage
 * permission and ties the toolbar action to startWork, so it must run after initViews. A granted
 * permission leads to loadAlbums, which fills the album strip and opens the first album through
 * loadAlbumImages. Taps reported by the adapters reach onAlbumSelected, onImageSelected and
 * onImageRemoved, which keep the shared selectedPaths list, the adapters and the toolbar count in
 * step. startWork finally opens an editor or returns the paths to the caller.
 */
package com.weldefen.photoframe.activities.gif;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.BaseActivity;
import com.weldefen.photoframe.activities.freestyle.FreeStyleActivity;
import com.norvetro.library.photoeditor.customview.CustomToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.Album;
import unnamed.AlbumAdapter;
import unnamed.AlbumDetailAdapter;
import unnamed.AlbumSelectListener;
import unnamed.ImageItem;
import unnamed.Permissions;
import unnamed.PermissionListener;
import unnamed.PermissionRequest;
import unnamed.SelectedImageAdapter;

/**
 * Acts as listener for all three adapters: the album strip reports album taps, the grid reports
 * image taps and the selected strip reports removals.
 */
public class MultiSelectorImageActivity extends BaseActivity implements AlbumSelectListener, AlbumDetailAdapter.ImageSelectListener, SelectedImageAdapter.SelectedImageListener {

    /**
     * Chosen paths in tap order; onImageSelected checks contains before adding, so no path appears
     * twice. It is created as an ArrayList in the constructor, which the casts in startWork depend
     * on.
     */
    public List<String> selectedPaths;
    /**
     * Items of the album currently shown; loadAlbumImages clears and refills this same list, and
     * the grid adapter is built over it.
     */
    public List<ImageItem> images = new ArrayList<>();

    public AlbumDetailAdapter imageAdapter;
    public RecyclerView mRvAlbumDetail, mRvAlbum, mRvImageSelected;
    public CustomToolbar mToolbar;
    public SelectedImageAdapter selectedAdapter;
    public int goTo; //goto 0-> gif editor; 1->free style
    public SharedPreferences preferences;
    /**
     * Upper bound on how many paths may be chosen, set in initListeners from preferences and
     * extras.
     */
    public int maxSelection;
    /**
     * Also makes startWork return a result with the paths instead of starting an editor, unless
     * goTo is 1.
     */
    public boolean fromFreeStyle;
    public boolean fromGifEditor;

    public MultiSelectorImageActivity() {
        selectedPaths = new ArrayList<>();
    }

    @Override
    public void initViews() {
        // Without an intent both flags keep their false default and goTo is 0.
        if (getIntent() == null) {
            goTo = 0;
        } else {
            // Missing extras give goTo 0 and both flags false.
            goTo = getIntent().getIntExtra("GO_TO", 0);
            fromFreeStyle = getIntent().getBooleanExtra("FROM_FREE_STYLE", false);
            fromGifEditor = getIntent().getBooleanExtra("FROM_GIF_EDITOR", false);
        }
    }

    /**
     * Asks for read and write storage access with a rationale text; only the granted branch loads
     * anything, so after a denial the album strip and grid stay empty.
     */
    public void checkStoragePermission() {
        PermissionRequest request = Permissions.with(this);
        request.setListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                loadAlbums();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPerms) {
            }
        });
        request.setRationale(getString(R.string.noti_permission));
        request.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        request.request();
    }

    /**
     * Builds one Album per distinct bucket display name. Rows come newest first, so an album's
     * cover is its newest non-GIF image. For example, rows Camera/a.jpg, Screenshots/b.png,
     * Camera/c.jpg give Camera with cover a.jpg and Screenshots with cover b.png. Albums are keyed
     * by name, so two buckets sharing a name appear once, with the bucket id of the newest row.
     */
    public final void loadAlbums() {
        final List<Album> albumList = new ArrayList<>();
        mRvAlbum.setHasFixedSize(true);
        mRvAlbum.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        String[] projection = new String[]{MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID};
        Cursor cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC ");

        HashSet<String> albumSet = new HashSet<>();
        if (cursor != null) {
            for (int i = 0; i < cursor.getCount(); i++) {
                Album album = new Album();
                // Rows are read by position, and the column indexes are looked up again for each
                // row.
                cursor.moveToPosition(i);
                int pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int buckerIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int mimeTypeColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
                String mimeType = cursor.getString(mimeTypeColumnIndex);

                // A bucket holding only GIFs yields no album, since GIF rows never reach the name
                // set.
                if (!TextUtils.equals(mimeType, "image/gif")) {
                    String name = cursor.getString(nameColumn);
                    album.setName(name);
                    album.setSelected(false);
                    album.setCoverPath(cursor.getString(pathColumn));
                    album.setBucketId(cursor.getString(buckerIdColumn));
                    // add returns false for a name already seen, so only the first, newest row of
                    // each album is kept.
                    if (albumSet.add(name)) {
                        albumList.add(album);
                    }
                }
            }
            cursor.close();
        }
        // A null album name sorts as the text "null". If comparing fails, the error is logged and
        // the list keeps whatever order it has.
        try {
            if (albumList.size() > 0) {
                // The "Camera" album is listed first, the rest by name
                Collections.sort(albumList, (obj1, obj2) -> {
                    if (TextUtils.equals(obj1.getName(), "Camera")) {
                        return -1;
                    } else if (TextUtils.equals(obj2.getName(), "Camera")) {
                        return +1;
                    } else {
                        return String.valueOf(obj1.getName()).compareToIgnoreCase(String.valueOf(obj2.getName()));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter gets this activity as its listener, so album taps reach onAlbumSelected.
        RecyclerView.Adapter adapter = new AlbumAdapter(this, albumList, this);
        mRvAlbum.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // After sorting, the first album (Camera when present) is opened at once; with no albums
        // the grid is left as it was.
        if (albumList.size() != 0) {
            loadAlbumImages(albumList.get(0).getBucketId());
        }
    }

    /**
     * Picks a message for limits of 50, 30, 9 and 10; any other limit, such as 20, gets the
     * generic text.
     */
    public final void showMaxSelectionMessage() {
        if (maxSelection == 50) {
            Toast.makeText(this, getString(R.string.msg_max_image_50), Toast.LENGTH_SHORT).show();
        } else if (maxSelection == 30) {
            Toast.makeText(this, getString(R.string.msg_max_image_30), Toast.LENGTH_SHORT).show();
        } else if (maxSelection == 9) {
            Toast.makeText(this, getString(R.string.msg_max_image_9), Toast.LENGTH_SHORT).show();
        } else if (maxSelection == 10) {
            Toast.makeText(this, getString(R.string.msg_max_image_10), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.msg_max_image), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the grid's contents with the non-GIF images of one bucket, newest first. BUCKET_ID
     * is matched through a bound argument, so the id is not spliced into the selection text.
     */
    public final void loadAlbumImages(String bucketId) {
        // Cleared first because the current adapter holds this same list; otherwise items of the
        // previous album would mix into this one.
        images.clear();
        String[] projection = new String[]{MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{bucketId}, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (cursor != null) {
            int pathColumn;
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int mimeTypeColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
                String mimeType = cursor.getString(mimeTypeColumnIndex);

                // GIFs are dropped here by MIME type and again by file suffix in
                // addImageFromCursor.
                if (!TextUtils.equals(mimeType, "image/gif")) {
                    pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    addImageFromCursor(cursor, pathColumn);
                }
            }
            cursor.close();
        }

        // The grid is rebuilt only when some image survived the filters. For an empty album the
        // previous adapter and layout manager stay in place, told that the list is now empty.
        if (images != null && images.size() > 0) {
            mRvAlbumDetail.setHasFixedSize(true);
            // Four images per grid row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            mRvAlbumDetail.setLayoutManager(gridLayoutManager);
            imageAdapter = new AlbumDetailAdapter(this, images, this);
            mRvAlbumDetail.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
        } else if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Decides where the selection goes. If goTo is 1, at least one path is needed and
     * FreeStyleActivity opens; goTo 1 wins over both flags. Otherwise, when launched from the GIF
     * editor or from free style, at least one path is returned with RESULT_OK and this screen
     * closes. In the remaining case at least two paths are needed to open ImageGifEditorActivity,
     * so a single pick shows msg_min_image.
     */
    public void startWork() {
        if (goTo == 1) {
            if ((selectedPaths.size() >= 1)) {
                Intent intent = new Intent(MultiSelectorImageActivity.this, FreeStyleActivity.class);
                intent.putStringArrayListExtra("key_path_list", (ArrayList<String>) selectedPaths);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.noti_min_photo), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reads the GIF-editor extra again rather than the fromGifEditor field; both come from
            // the same extra.
            if (getIntent().getBooleanExtra("FROM_GIF_EDITOR", false) || fromFreeStyle) {
                if ((selectedPaths.size() >= 1)) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("key_path_list", (ArrayList<String>) selectedPaths);
                    // The caller receives the list under key_path_list, the same key used when
                    // starting either editor.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(this, getString(R.string.noti_min_photo), Toast.LENGTH_SHORT).show();
                }
            } else {
                if ((selectedPaths.size() >= 2)) {
                    Intent intent = new Intent(MultiSelectorImageActivity.this, ImageGifEditorActivity.class);
                    intent.putStringArrayListExtra("key_path_list", (ArrayList<String>) selectedPaths);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, getString(R.string.msg_min_image), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_multi_selector_image;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initListeners() {
        preferences = getSharedPreferences("com.weldefen.photoframe", Context.MODE_PRIVATE);
        // Defaults to 50 when MAX_FRAME_OF_GIF was never saved.
        maxSelection = preferences.getInt("MAX_FRAME_OF_GIF", 50);
        // Later rules override earlier ones: goTo 1 forces 9; fromFreeStyle takes MAX_SIZE or 9;
        // fromGifEditor takes MAX_SIZE or keeps the value so far. Launched from the GIF editor
        // with no MAX_SIZE and no saved preference, the limit stays 50.
        if (goTo == 1) {
            maxSelection = 9;
        }

        if (fromFreeStyle) {
            maxSelection = getIntent().getIntExtra("MAX_SIZE", 9);
        }

        if (fromGifEditor) {
            maxSelection = getIntent().getIntExtra("MAX_SIZE", maxSelection);
        }
        mToolbar.setTvAction(getResources().getString(R.string.next) + "(0/" + maxSelection + ")");
        checkStoragePermission();

        // Tapping the toolbar action runs startWork.
        mToolbar.setOnTvActionToolbar(this::startWork);
    }

    /**
     * Adds one grid item for the row's path unless the file has zero length, which File.length
     * also reports for a missing or unreadable file, or the path ends in ".gif". The item starts
     * selected when its path is already chosen, so picks made in one album still show as picked
     * after switching away and back.
     */
    public final void addImageFromCursor(Cursor cursor, int pathColumn) {
        if (new File(cursor.getString(pathColumn)).length() != 0) {
            String imagePath = cursor.getString(pathColumn);
            boolean selected = selectedPaths.contains(imagePath);
            if (!imagePath.endsWith(".gif")) {
                images.add(new ImageItem(imagePath, selected));
            }
        }
    }

    @Override
    public void onAlbumSelected(Album album) {
        loadAlbumImages(album.getBucketId());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onImageSelected(ImageItem image) {
        // Below the limit a tap toggles the image: an unchosen path is added, a chosen one
        // removed.
        if (selectedPaths.size() < maxSelection) {
            mRvImageSelected.setHasFixedSize(true);
            mRvImageSelected.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            if (!selectedPaths.contains(image.getPath())) {
                image.setSelected(true);
                selectedPaths.add(image.getPath());
            } else {
                image.setSelected(false);
                selectedPaths.remove(image.getPath());
            }
            imageAdapter.notifyDataSetChanged();
            mToolbar.setTvAction(getResources().getString(R.string.next) + "(" + selectedPaths.size() + "/" + (maxSelection) + " )");
            // A new strip adapter is built over selectedPaths itself after each change, so the
            // strip shows the current list.
            selectedAdapter = new SelectedImageAdapter(this, selectedPaths, this);
            mRvImageSelected.setAdapter(selectedAdapter);
            selectedAdapter.notifyDataSetChanged();
        } else if (selectedPaths.size() == maxSelection) {
            if (!selectedPaths.contains(image.getPath())) {
                showMaxSelectionMessage();
            } else {
                image.setSelected(false);
                selectedPaths.remove(image.getPath());
                imageAdapter.notifyDataSetChanged();
                mToolbar.setTvAction(getResources().getString(R.string.next) + "(" + selectedPaths.size() + "/" + (maxSelection) + " )");
                selectedAdapter = new SelectedImageAdapter(this, selectedPaths, this);
                mRvImageSelected.setAdapter(selectedAdapter);
                selectedAdapter.notifyDataSetChanged();
            }
        } else {
            // Above the limit nothing changes; only the message shows.
            showMaxSelectionMessage();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onImageRemoved(int position) {
        // The count is written as size minus one because it is computed before removeItem runs.
        mToolbar.setTvAction(getResources().getString(R.string.next) + "(" + (selectedPaths.size() - 1) + "/" + maxSelection + ")");
        // The path is read before removeItem is called, so deselect gets the path that was at
        // position when the removal was tapped.
        imageAdapter.deselect(selectedPaths.get(position));
        selectedAdapter.removeItem(position);
        selectedAdapter.notifyDataSetChanged();
    }
}
