/*
 * Callback for a tap on a filter item, given by its position.
 */
package unnamed;

public interface OnFilterItemClickListener {
    void onFilterItemClick(int position);
}
