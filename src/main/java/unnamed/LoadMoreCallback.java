package unnamed;

import com.weldefen.photoframe.adapter.MoreFrameAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Appends a further page of online frames to a frames grid. The loading row goes in every case;
 * an empty page ends the paging, a failed one lets the next scroll try again.
 */
public class LoadMoreCallback implements Callback<FrameListResponse> {
    private final MoreFrameAdapter adapter;
    private final EndlessScrollListener scrollListener;

    public LoadMoreCallback(MoreFrameAdapter adapter, EndlessScrollListener scrollListener) {
        this.adapter = adapter;
        this.scrollListener = scrollListener;
    }

    @Override
    public void onResponse(Call<FrameListResponse> call, Response<FrameListResponse> response) {
        adapter.removeLoadingItem();
        FrameListResponse body = response.body();
        if (response.isSuccessful() && body != null && body.getFrames() != null && body.getFrames().size() > 0) {
            adapter.addFrames(body.getFrames());
            scrollListener.setLoaded();
        } else if (!response.isSuccessful()) {
            scrollListener.setLoaded();
        }
    }

    @Override
    public void onFailure(Call<FrameListResponse> call, Throwable t) {
        adapter.removeLoadingItem();
        scrollListener.setLoaded();
    }
}
