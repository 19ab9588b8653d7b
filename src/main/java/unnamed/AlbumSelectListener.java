package unnamed;

/**
 * Told which album was tapped in an AlbumAdapter.
 */
public interface AlbumSelectListener {
    void onAlbumSelected(Album album);
}
