/*
 * Lists frames from a remote API by category and requests more pages on demand. onViewCreated
 * creates the API service, builds the grid and scroll listener, then loads the categories. Once
 * they arrive the spinner is filled, and choosing a category resets the list and fetches its first
 * page. When EndlessScrollListener asks for more, loadMore requests the next page and hands the
 * response to LoadMoreCallback. Tapping a MoreFrame converts every MoreFrame in mFrameItems to an
 * IFrame and opens the matching player at the tapped frame's index.
 */
package com.weldefen.photoframe.activities.frame;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.adapter.MoreFrameAdapter;
import com.norvetro.library.photoeditor.customview.TextViewCustom;
import com.norvetro.library.photoeditor.model.IFrame;
import com.norvetro.library.photoeditor.model.MoreFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.ApiService;
import unnamed.Category;
import unnamed.CategoryResponse;
import unnamed.CategorySpinnerAdapter;
import unnamed.EndlessScrollListener;
import unnamed.FrameAdapter;
import unnamed.FrameListResponse;
import unnamed.LoadMoreCallback;
import unnamed.NetworkUtils;
import unnamed.RetrofitBuilder;
import unnamed.ViewUtils;

public class OneLineFragment extends Fragment implements FrameAdapter.FrameItemListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener {

    public RecyclerView rvFrame;
    public ProgressBar mPbLoading;
    public TextViewCustom mTxtNoData;
    public TextViewCustom mTxtNetwork;
    public LinearLayout mLlChooseCategory;
    public Spinner mSpinnerCategory;

    public ApiService mApiService;
    /**
     * Shared with MoreFrameAdapter. It is cleared by resetFrameList and refilled by
     * loadFramesByCategory; only MoreFrame entries are acted on when clicked.
     */
    public List<Object> mFrameItems = new ArrayList<>();
    public List<Category> mCategories = new ArrayList<>();
    /**
     * The id of the category currently loaded, kept as a string; onItemSelected compares against
     * it to skip reloading.
     */
    public String mCategoryId;
    public MoreFrameAdapter mMoreFrameAdapter;
    public EndlessScrollListener mScrollListener;
    public GridLayoutManager mGridLayoutManager;

    public static OneLineFragment newInstance() {
        return new OneLineFragment();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Adds a loading row, then after 1000 ms requests the current category with currentItemCount
     * as the third getFrames argument; the first page uses 0, so with 30 items loaded the call
     * passes 30. The lambda reads mCategoryId when the delay ends, not when loadMore was called.
     */
    public final void loadMore(int currentItemCount) {
        mMoreFrameAdapter.addLoadingItem();
        new Handler().postDelayed(() -> {
            Call<FrameListResponse> frameListResponseApiCall =
                    mApiService.getFrames("com.weldefen.photoframe", mCategoryId, currentItemCount);
            frameListResponseApiCall.enqueue(new LoadMoreCallback(mMoreFrameAdapter, mScrollListener));
        }, 1000);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Choosing the category that is already loaded returns early, with no reset or request.
        // Ids are compared as strings, so id 7 matches "7". The position i indexes mCategories
        // directly, which matches because the spinner adapter is built from that list.
        if (TextUtils.equals(mCategoryId, String.valueOf(mCategories.get(i).getId()))) {
            return;
        }
        mPbLoading.setVisibility(View.VISIBLE);
        mCategoryId = String.valueOf(mCategories.get(i).getId());
        // The reset runs before the request, so the old category's items and paging state are gone
        // before the new page arrives.
        resetFrameList();
        loadFramesByCategory();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public final void setupCategorySpinner() {
        CategorySpinnerAdapter adapter = new CategorySpinnerAdapter(getContext(), mCategories);
        mSpinnerCategory.setAdapter(adapter);
        mSpinnerCategory.setOnItemSelectedListener(this);

        try {
            // Selects the second category when there are at least two; with only one, no selection
            // is set here.
            if (mCategories.size() > 1) {
                mSpinnerCategory.setSelection(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the first page (offset 0) of mCategoryId. A successful response with frames replaces
     * mFrameItems. A successful but empty response, or a non-success HTTP code, shows the no-data
     * text. Retrofit delivers these callbacks on the Android main thread, so views are updated
     * directly.
     */
    public final void loadFramesByCategory() {
        Call<FrameListResponse> frameListCall = mApiService.getFrames(
                "com.weldefen.photoframe", mCategoryId, 0);

        frameListCall.enqueue(new Callback<FrameListResponse>() {
            @Override
            public void onResponse(Call<FrameListResponse> call, Response<FrameListResponse>
                    response) {
                mPbLoading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    mTxtNoData.setVisibility(View.GONE);
                    mTxtNetwork.setVisibility(View.GONE);

                    FrameListResponse frameListResponse = response.body();
                    if (frameListResponse != null && frameListResponse.getFrames() != null && frameListResponse.getFrames().size() > 0) {
                        mFrameItems.clear();
                        mFrameItems.addAll(frameListResponse.getFrames());
                        mMoreFrameAdapter.notifyDataSetChanged();
                    } else {
                        mTxtNoData.setVisibility(View.VISIBLE);
                        mTxtNetwork.setVisibility(View.GONE);
                    }
                } else {
                    mTxtNoData.setVisibility(View.VISIBLE);
                    mTxtNetwork.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<FrameListResponse> call, Throwable t) {
                mPbLoading.setVisibility(View.GONE);
                mTxtNoData.setVisibility(View.GONE);
                // The network message shows only when nothing is listed and categories did load;
                // for example, a failed first page after a good category load shows it, while a
                // failure with items on screen shows no-data.
                if (mFrameItems.size() == 0 && mCategories.size() > 0) {
                    mTxtNetwork.setVisibility(View.VISIBLE);
                } else {
                    mTxtNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void loadCategories() {
        String lang;
        // On API 24 and later the language comes from the first entry of the user's locale list;
        // earlier versions use the default Locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lang = LocaleList.getDefault().get(0).getLanguage();
        } else {
            lang = Locale.getDefault().getLanguage();
        }

        mApiService.getCategories("com.weldefen.photoframe", lang).
                enqueue(new Callback<CategoryResponse>() {
                    @Override
                    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse>
                            response) {
                        mPbLoading.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            mTxtNoData.setVisibility(View.GONE);
                            CategoryResponse categoryResponse = response.body();
                            if (categoryResponse != null && categoryResponse.getCategories() != null &&
                                    categoryResponse.getCategories().size() > 0) {
                                mCategories.clear();
                                mCategories.addAll(categoryResponse.getCategories());
                                setupCategorySpinner();
                            } else {
                                mTxtNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mTxtNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryResponse> call, Throwable t) {
                        mTxtNoData.setVisibility(View.VISIBLE);
                        mPbLoading.setVisibility(View.GONE);
                        // Only an IOException, such as no connection or a timeout, swaps the
                        // no-data text for the network message; other failures keep no-data.
                        if (t instanceof IOException) {
                            // Error network
                            mTxtNoData.setVisibility(View.GONE);
                            mTxtNetwork.setVisibility(View.VISIBLE);
                        } else if (t instanceof HttpException) {
                        } else {
                        }
                    }
                });
    }

    /**
     * Must run after setupRecyclerView, because the listener is built on the current
     * mGridLayoutManager. mFrameItems.size() is read each time more is requested.
     */
    public final void setupScrollListener() {
        mScrollListener = new EndlessScrollListener(mGridLayoutManager);
        mScrollListener.setOnLoadMoreListener(() -> loadMore(mFrameItems.size()));
        rvFrame.addOnScrollListener(mScrollListener);
    }

    /**
     * The old listener is removed before it is dropped, so the RecyclerView stops calling it. A
     * new layout manager, adapter and listener are then built over the same, now empty,
     * mFrameItems.
     */
    public final void resetFrameList() {
        mFrameItems.clear();
        rvFrame.removeOnScrollListener(mScrollListener);
        mScrollListener = null;
        if (mGridLayoutManager != null) {
            mGridLayoutManager = null;
        }
        setupRecyclerView();
        setupScrollListener();
    }

    public final void setupRecyclerView() {
        mGridLayoutManager = new GridLayoutManager(getContext(), 3);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Loading and ad rows span all three columns and frames take one cell each; for
                // example, six frames and a loading row fill two rows of three and one full-width
                // row.
                return mMoreFrameAdapter.isLoadingItem(position) || mMoreFrameAdapter.isAdItem(position) ? 3 : 1;
            }
        });

        rvFrame.setLayoutManager(mGridLayoutManager);
        mMoreFrameAdapter = new MoreFrameAdapter(getContext(), mFrameItems);
        rvFrame.setAdapter(mMoreFrameAdapter);

        mMoreFrameAdapter.setListener(pos -> {
            // Positions holding anything other than a MoreFrame open nothing.
            if (mFrameItems.get(pos) instanceof MoreFrame) {
                MoreFrame moreFrame = (MoreFrame) mFrameItems.get(pos);
                List<IFrame> frames = new ArrayList<>();
                // Only MoreFrame entries go into the IFrame list, so pos is reset to the index
                // indexOf finds for the tapped frame's IFrame. For example, with [frame, other
                // entry, tapped frame], the list has two IFrames and pos goes from 2 to 1.
                for (Object o : mFrameItems) {
                    if (o instanceof MoreFrame) {
                        MoreFrame frame = (MoreFrame) o;
                        IFrame iFrame = new IFrame(frame.getThumb(), frame.getPath(), frame.getType());
                        frames.add(iFrame);

                        if (moreFrame.equals(frame)) {
                            pos = frames.indexOf(iFrame);
                        }
                    }
                }

                // Type 1 opens the one-frame player and type 2 the two-frame player; any other
                // type opens nothing.
                if (moreFrame.getType() == 1) {
                    openOneFrameViewer(pos, frames);
                } else if (moreFrame.getType() == 2) {
                    openTwoFrameViewer(pos, frames);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setElevation(mLlChooseCategory, 10.0F);
        // Starts empty, so the first category chosen is compared against an empty id.
        mCategoryId = "";
        // Builds the API client that every request in this fragment uses, so it must exist before
        // loadCategories.
        mApiService = RetrofitBuilder.createService(ApiService.class, "api_user@service.example", "API_PASSWORD_PLACEHOLDER");
        setupRecyclerView();
        setupScrollListener();
        loadCategories();
    }

    /**
     * Takes no action; clicks are handled by the listener set on MoreFrameAdapter in
     * setupRecyclerView.
     */
    @Override
    public void onOneFrameClick(int pos) {
    }

    /**
     * Opens the player only when NetworkUtils reports a connection; otherwise a toast asks the
     * user to check the network. It uses the same "frame_pos" and "list_frame" extras as
     * FavoriteFragment.
     */
    public void openOneFrameViewer(int pos, List<IFrame> frames) {
        if (NetworkUtils.isConnected(getContext())) {
            Intent intent = new Intent(getContext(), PlayOneFrameActivity.class);
            intent.putExtra("frame_pos", pos);
            // The cast holds because the click handler builds frames as an ArrayList.
            intent.putParcelableArrayListExtra("list_frame", (ArrayList<? extends Parcelable>) frames);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), getString(R.string.check_network_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes no action; two-frame clicks go through openTwoFrameViewer from the adapter listener.
     */
    @Override
    public void onTwoFrameClick(int pos) {
    }

    /**
     * Same connectivity check and extras as openOneFrameViewer, but it starts
     * PlayTwoFrameActivity.
     */
    public void openTwoFrameViewer(int pos, List<IFrame> frames) {
        if (NetworkUtils.isConnected(getContext())) {
            Intent intent = new Intent(getContext(), PlayTwoFrameActivity.class);
            intent.putExtra("frame_pos", pos);
            intent.putParcelableArrayListExtra("list_frame", (ArrayList<? extends Parcelable>) frames);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), getString(R.string.check_network_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
