package unnamed;

/**
 * A tap on the sticker strip: the position in Constant.stickerIds. The screens name the callback
 * differently (onStickerSelected, onStickerClick, addStickerAt, addResourceSticker); the adapter
 * calls onStickerSelected, which hands on down the chain to whichever one a screen overrides.
 */
public interface OnStickerListener {
	default void onStickerSelected(int position) {
		onStickerClick(position);
	}

	default void onStickerClick(int position) {
		addStickerAt(position);
	}

	default void addStickerAt(int position) {
		addResourceSticker(position);
	}

	default void addResourceSticker(int position) {
	}
}
