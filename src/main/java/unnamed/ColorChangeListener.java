package unnamed;

/**
 * Told the colour chosen in a colour picker.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
