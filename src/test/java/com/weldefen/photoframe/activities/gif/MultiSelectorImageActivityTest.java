/*
 * Tests the photo picker that feeds both the GIF editor and the free-style collage, and also holds
 * the helpers those editors' tests import: writeImage, idle and tapItem. Pictures are listed in
 * Robolectric's media store, with real files written at the paths the store returns, so the picker
 * finds real albums. The GIF run checks album order, the frame limit taken from preferences,
 * removal from the strip, and the list passed to the editor. The free-style run checks its 9-photo
 * limit and the mode that returns a result to the collage with MAX_SIZE as its cap.
 */
package com.weldefen.photoframe.activities.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.freestyle.FreeStyleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.Album;
import unnamed.AlbumAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiSelectorImageActivityTest {

    /* A bare name goes to the cache folder. */
    public static String writeImage(String path, int w, int h, int color) throws Exception {
        // An absolute path, such as one from the media store, is used as it is. The parent folders
        // are created because the store's folder may not exist yet.
        if (!path.startsWith("/")) path = RuntimeEnvironment.getApplication().getCacheDir() + "/" + path;
        new File(path).getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The bitmap is one solid colour at w x h. PNG is lossless, so the quality of 100 has
            // no effect, and try-with-resources closes the stream.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }

    public static void idle() {
        // Runs the tasks now due on the main looper, such as posted clicks and layout passes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tapItem(RecyclerView list, int position) {
        // RecyclerView only has holders for laid-out items, so the list is scrolled and idled
        // before the lookup, then idled again for the click's effects.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /* Lists a picture in the media store and writes it where the store puts it. */
    static String addImage(String album, String name, String mime, long taken) throws Exception {
        ContentValues values = new ContentValues();
        values.put(Media.DISPLAY_NAME, name);
        values.put(Media.MIME_TYPE, mime);
        values.put(Media.RELATIVE_PATH, "Pictures/" + album + "/");
        // The bucket ID comes from the album name, so every image of one album shares a bucket.
        values.put(Media.BUCKET_ID, String.valueOf(album.hashCode()));
        values.put(Media.DATE_TAKEN, taken);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, values);
        values.clear();
        // The album's display name is written in a second update, after the insert has created the
        // row.
        values.put(Media.BUCKET_DISPLAY_NAME, album);
        resolver.update(uri, values, null, null);
        // The DATA column gives the file path the store assigned, and a 40x30 grey PNG is written
        // there.
        try (Cursor cursor = resolver.query(uri, new String[]{Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return writeImage(cursor.getString(0), 40, 30, Color.GRAY);
        }
    }

    static MultiSelectorImageActivity openPicker(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MultiSelectorImageActivity picker = Robolectric.buildActivity(MultiSelectorImageActivity.class, intent).setup().get();
        idle();
        return picker;
    }

    /* As Home opens it: for a GIF (GO_TO 0) or a free-style collage (GO_TO 1). */
    static Intent home(int goTo) {
        return new Intent(RuntimeEnvironment.getApplication(), MultiSelectorImageActivity.class).putExtra("GO_TO", goTo);
    }

    /* GIF: albums (Camera first, no GIFs), up to MAX_FRAME_OF_GIF picks, unpick, Next opens the editor. */
    @Test
    public void picksForAGifOrAFreeStyleCollage() throws Exception {
        // A limit of 10 frames, shown in the Next label as /10.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.weldefen.photoframe", 0).edit().putInt("MAX_FRAME_OF_GIF", 10).commit();
        String trip = addImage("Trip", "t.png", "image/png", 100);
        addImage("Anim", "a.gif", "image/gif", 200);
        List<String> camera = new ArrayList<>();
        // The 11 Camera shots are taken at 10 through 20, and each is inserted at the front, so
        // camera lists them newest first.
        for (int i = 0; i < 11; i++) camera.add(0, addImage("Camera", "c" + i + ".png", "image/png", 10 + i));

        MultiSelectorImageActivity picker = openPicker(home(0));
        List<Album> albums = ((AlbumAdapter) picker.mRvAlbum.getAdapter()).albums;
        // Camera is first, Trip second, and the GIF-only Anim album is left out, so there are 2
        // albums.
        assertEquals("Camera Trip 2", albums.get(0).getName() + " " + albums.get(1).getName() + " " + albums.size());
        TextView next = picker.mToolbar.tvActionView;
        assertEquals("Next(0/10)", next.getText().toString());

        tapItem(picker.mRvAlbumDetail, 0);
        next.performClick();
        assertEquals(picker.getString(R.string.msg_min_image), ShadowToast.getTextOfLatestToast());
        // One picture is below the minimum, so Next shows msg_min_image and starts nothing.
        assertNull(shadowOf(picker).getNextStartedActivity());

        // Positions 1 to 10 are tried after 0, so the eleventh pick is refused and only the newest
        // 10 stay selected.
        for (int i = 1; i < 11; i++) tapItem(picker.mRvAlbumDetail, i);
        assertEquals(picker.getString(R.string.msg_max_image_10), ShadowToast.getTextOfLatestToast());
        assertEquals(camera.subList(0, 10), picker.selectedPaths);

        // Unpick the second in the strip, then take the one of the other album.
        picker.mRvImageSelected.scrollToPosition(1);
        idle();
        picker.mRvImageSelected.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_remove).performClick();
        // Removing from the strip drops the count to 9 of 10.
        assertEquals("Next(9/10)", next.getText().toString());
        tapItem(picker.mRvAlbum, 1);
        // Album 1 is Trip, and its only picture fills the freed place.
        tapItem(picker.mRvAlbumDetail, 0);

        next.performClick();
        Intent editor = shadowOf(picker).getNextStartedActivity();
        List<String> expected = new ArrayList<>(camera.subList(0, 10));
        expected.remove(1);
        expected.add(trip);
        // The editor gets the picks in the order they were made: Camera without its second
        // picture, then the Trip picture at the end.
        assertEquals(expected, editor.getStringArrayListExtra("key_path_list"));

        // Free style: nine at most, one opens it; adding from the collage: MAX_SIZE, then a result.
        picker = openPicker(home(1));
        for (int i = 0; i < 10; i++) tapItem(picker.mRvAlbumDetail, i);
        // Ten taps exceed the 9 allowed, so the tenth is refused and positions 0 to 8 stay
        // selected.
        assertEquals(picker.getString(R.string.msg_max_image_9), ShadowToast.getTextOfLatestToast());
        // Tapping positions 1 to 8 again unpicks them, leaving only position 0.
        for (int i = 1; i < 9; i++) tapItem(picker.mRvAlbumDetail, i);
        picker.mToolbar.tvActionView.performClick();
        editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(FreeStyleActivity.class.getName(), editor.getComponent().getClassName());
        // A single picture is enough to open the collage.
        assertEquals(1, editor.getStringArrayListExtra("key_path_list").size());

        MultiSelectorImageActivity adder = openPicker(new Intent(picker, MultiSelectorImageActivity.class).putExtra("FROM_FREE_STYLE", true).putExtra("MAX_SIZE", 2));
        // With MAX_SIZE 2 the third tap is refused.
        for (int i = 0; i < 3; i++) tapItem(adder.mRvAlbumDetail, i);
        adder.mToolbar.tvActionView.performClick();
        // In this mode Next returns the picks as a result and finishes, instead of starting an
        // editor.
        assertEquals(2, shadowOf(adder).getResultIntent().getStringArrayListExtra("key_path_list").size());
        assertTrue(adder.isFinishing());
    }
}
