package unnamed;

import com.weldefen.photoframe.activities.LoadMoreActivity;

/**
 * Appends a further page of online frames in LoadMoreActivity. The loading row goes in every case;
 * an empty page ends the paging, a failed one lets the next scroll try again.
 */
public class FrameLoadCallback implements ApiCallback<FrameListResponse> {
	private final LoadMoreActivity activity;

	public FrameLoadCallback(LoadMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiCall<FrameListResponse> call, ApiResponse<FrameListResponse> response) {
		activity.frameAdapter.removeLoadingItem();
		FrameListResponse body = response.body();
		if (response.isSuccessful() && body != null && body.getFrames() != null && body.getFrames().size() > 0) {
			activity.frameAdapter.addFrames(body.getFrames());
			activity.endlessScrollListener.setLoaded();
		} else if (!response.isSuccessful()) {
			activity.endlessScrollListener.setLoaded();
		}
	}

	@Override
	public void onFailure(ApiCall<FrameListResponse> call, Throwable t) {
		activity.frameAdapter.removeLoadingItem();
		activity.endlessScrollListener.setLoaded();
	}
}
