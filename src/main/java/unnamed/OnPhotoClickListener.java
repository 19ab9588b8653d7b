package unnamed;

/**
 * A tap on a photo of the album grid: its date header text and its file path.
 */
public interface OnPhotoClickListener {
    void onPhotoClick(String date, String path);
}
