package unnamed;

import com.weldefen.photoframe.activities.frame.OneLineFragment;

/**
 * Appends a further page of online frames in OneLineFragment. The loading row goes in every case;
 * an empty page ends the paging, a failed one lets the next scroll try again.
 */
public class LoadMoreCallback implements ApiCallback<FrameListResponse> {
	private final OneLineFragment fragment;

	public LoadMoreCallback(OneLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ApiCall<FrameListResponse> call, ApiResponse<FrameListResponse> response) {
		fragment.mMoreFrameAdapter.removeLoadingItem();
		FrameListResponse body = response.body();
		if (response.isSuccessful() && body != null && body.getFrames() != null && body.getFrames().size() > 0) {
			fragment.mMoreFrameAdapter.addFrames(body.getFrames());
			fragment.mScrollListener.setLoaded();
		} else if (!response.isSuccessful()) {
			fragment.mScrollListener.setLoaded();
		}
	}

	@Override
	public void onFailure(ApiCall<FrameListResponse> call, Throwable t) {
		fragment.mMoreFrameAdapter.removeLoadingItem();
		fragment.mScrollListener.setLoaded();
	}
}
