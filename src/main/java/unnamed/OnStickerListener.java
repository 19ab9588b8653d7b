package unnamed;

/**
 * A tap on the sticker strip: the position in Constant.stickerIds.
 */
public interface OnStickerListener {
    void onStickerSelected(int position);
}
