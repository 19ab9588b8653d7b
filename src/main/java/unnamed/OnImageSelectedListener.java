package unnamed;

/**
 * A picture chosen in an album tab: its date header text and its file path.
 */
public interface OnImageSelectedListener {
    void onImageSelected(String date, String imagePath);
}
