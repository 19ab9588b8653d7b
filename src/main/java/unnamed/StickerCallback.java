package unnamed;

/**
 * Events of the collage's sticker layer.
 */
public interface StickerCallback {
    void onStickerDeleted();

    void onStickerSelected(StickerItem item);

    void onStickerUpdated();

    void onStickerTouched(StickerItem item);

    void onStickerCleared();
}
