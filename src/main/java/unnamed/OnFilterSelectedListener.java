package unnamed;

/**
 * A tap on the filter strip: the position in FilterTypes' list.
 */
public interface OnFilterSelectedListener {
    void onFilterSelected(int position);
}
