/*
 * Tests the collage photo picker against a Robolectric media store seeded with five images in four
 * folders. Before each test, storage is granted, the images are inserted through the
 * ContentResolver, and the picker is opened as Home's collage entry opens it, then idled so its
 * album list is filled. One test walks the album list, the album grid, the strip of picked photos
 * and Start into CollageActivity; the other presses Start with nothing picked. rowTexts reads the
 * laid-out rows of a list in screen order.
 */
package com.weldefen.photoframe.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiSelectorPhotoActivityTest {
    /**
     * The tests read the picker's album, grid, strip and count views directly through its fields.
     */
    private MultiSelectorPhotoActivity picker;

    @Before
    public void storeAlbumsAndOpenPicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Four folders: beach with one PNG, Camera with two, Animals with one, and Gifs holding
        // only a GIF.
        store("beach/", "b1.png", "image/png");
        store("Camera/", "c1.png", "image/png");
        store("Camera/", "c2.png", "image/png");
        store("Animals/", "a1.png", "image/png");
        store("Gifs/", "g1.gif", "image/gif");
        // Home's collage entry starts the picker with no extras.
        picker = Robolectric.buildActivity(MultiSelectorPhotoActivity.class,
                new Intent(app, MultiSelectorPhotoActivity.class)).setup().get();
        // Runs pending main-looper work so the albums are listed before a test reads the rows.
        idle();
    }

    /* An image written through the ContentResolver, so the media store knows its album and path. */
    static void store(String folder, String name, String mime) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        // RELATIVE_PATH carries the folder with a trailing slash, and the same string feeds the
        // bucket id below.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        // The real media store derives the bucket id from the folder; the test double does not.
        values.put(MediaStore.Images.Media.BUCKET_ID, folder.hashCode());
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A 40x30 solid-blue PNG is written into the inserted row, so the stored file has a
        // non-zero length, which the collage test checks.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void picksUpToNinePhotosFromAnAlbumAndStartsTheCollage() {
        // Albums: Camera first, then A-Z ignoring case; the GIF-only album is left out.
        assertEquals(List.of("Camera", "Animals", "beach"), rowTexts(picker.mRvAlbum, R.id.tv_album_name));
        // The first row is Camera, the album holding c1 and c2.
        picker.mRvAlbum.getChildAt(0).performClick();
        idle();
        assertEquals(View.GONE, picker.mRvAlbum.getVisibility());
        assertEquals(View.VISIBLE, picker.mRvAlbumDetail.getVisibility());
        // The grid has four columns and shows Camera's two photos.
        assertEquals(4, ((GridLayoutManager) picker.mRvAlbumDetail.getLayoutManager()).getSpanCount());
        assertEquals(2, picker.mRvAlbumDetail.getAdapter().getItemCount());

        // Nine picks fill the strip; the tenth is refused.
        View cell = picker.mRvAlbumDetail.getChildAt(1);
        for (int i = 0; i < 10; i++) {
            cell.performClick();
            idle();
        }
        assertEquals(9, picker.mRvImages.getAdapter().getItemCount());
        assertEquals(picker.getString(R.string.noti_max_photo), ShadowToast.getTextOfLatestToast());
        assertEquals("9 " + picker.getString(R.string.txt_count_photo), picker.tvPhotoCount.getText().toString());

        // Unpick one from the strip.
        picker.mRvImages.getChildAt(0).findViewById(R.id.iv_remove).performClick();
        idle();
        assertEquals(8, picker.mRvImages.getAdapter().getItemCount());
        assertEquals("8 " + picker.getString(R.string.txt_count_photo), picker.tvPhotoCount.getText().toString());

        // Back from the album shows the album list again.
        picker.onBackPressed();
        assertEquals(View.VISIBLE, picker.mRvAlbum.getVisibility());
        assertEquals(View.GONE, picker.mRvAlbumDetail.getVisibility());

        // Start passes the picked paths as key_path_list, eight after the removal.
        picker.findViewById(R.id.tvStart).performClick();
        idle();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> paths = next.getStringArrayListExtra("key_path_list");
        assertEquals(8, paths.size());
        // The first path must lie in the Camera folder, start with c and name a non-empty file.
        assertTrue(paths.get(0), paths.get(0).contains("/Camera/c") && new File(paths.get(0)).length() > 0);
    }

    @Test
    public void startingWithoutAPhotoAsksForOne() {
        // With no picks, Start shows the minimum-photo toast and starts no activity.
        picker.findViewById(R.id.tvStart).performClick();
        idle();
        assertEquals(picker.getString(R.string.noti_min_photo), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
    }

    private static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Only laid-out children are read, so rows that do not fit on screen are missing from the
        // result.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving emulated time forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
