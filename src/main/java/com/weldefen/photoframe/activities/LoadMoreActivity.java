/*
 * Shows a category spinner and a three-column grid of frames with native ads mixed in, and opens a
 * frame player when a frame is tapped. Startup fetches the categories, and the spinner's selection
 * then triggers loadFramesByCategory. Scrolling to the end calls loadFramesPage with the count of
 * real frames already shown. frameItems is handed to the adapter and read by the span lookup, the
 * click handler and the ad inserter, so it may hold MoreFrame and NativeAd objects side by side.
 * Ads are placed by whichever finishes last, the frame request or the ad loader, because each
 * checks isLoading before calling insertNativeAds.
 */
package com.weldefen.photoframe.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.frame.PlayOneFrameActivity;
import com.weldefen.photoframe.activities.frame.PlayTwoFrameActivity;
import com.weldefen.photoframe.adapter.MoreFrameAdapter;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.TextViewCustom;
import com.norvetro.library.photoeditor.model.IFrame;
import com.norvetro.library.photoeditor.model.MoreFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiService;
import unnamed.AdRequest;
import unnamed.Category;
import unnamed.CategoryResponse;
import unnamed.CategorySpinnerAdapter;
import unnamed.EndlessScrollListener;
import unnamed.FrameListResponse;
import unnamed.LoadMoreCallback;
import unnamed.NativeAd;
import unnamed.NativeAdListener;
import unnamed.NativeAdLoader;
import unnamed.NetworkUtils;
import unnamed.RetrofitBuilder;
import unnamed.ViewUtils;

public class LoadMoreActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public CustomToolbar mToolbar;

    public RecyclerView rvFrame;

    public ProgressBar mPbLoading;

    public TextViewCustom mTxtNoData;

    public TextViewCustom mTxtNetwork;

    public LinearLayout mLlChooseCategory;

    public Spinner mSpinnerCategory;

    public ApiService apiService;

    public GridLayoutManager gridLayoutManager;
    public MoreFrameAdapter frameAdapter;
    public EndlessScrollListener endlessScrollListener;

    /**
     * A mixed list of MoreFrame and NativeAd items. Code that indexes it must check each element's
     * type, and a frame's position here differs from its position in the frames-only list built on
     * click.
     */
    public List<Object> frameItems = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    /**
     * The category being shown, held as a string. It starts as the CATEGORY_ID intent extra and is
     * replaced by the id of each newly selected spinner entry.
     */
    public String categoryId;

    /**
     * Ads collected by the loader. This list survives category changes, so insertNativeAds places
     * the same ads again after each reload.
     */
    public List<NativeAd> nativeAds = new ArrayList<>();
    public NativeAdLoader nativeAdLoader;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_load_more;
    }

    @Override
    public void initViews() {
        ViewUtils.setCornerRadius(mLlChooseCategory, 10f);
    }

    /**
     * Counts the ads in frameItems so the paging offset can leave them out: with 30 items of which
     * 2 are ads, the next request asks for offset 28.
     */
    public final int countNativeAds() {
        int c = 0;
        for (Object frame : frameItems) {
            if (frame instanceof NativeAd)
                c++;
        }
        return c;
    }

    @Override
    public void initListeners() {
        // The first spinner selection always loads, whether or not the extra names its category.
        categoryId = getIntent().getStringExtra("CATEGORY_ID");
        apiService = RetrofitBuilder.createService(ApiService.class, "auth@service.example", "YOUR_API_PASSWORD");

        // initFrameGrid must run before initEndlessScroll, which reads the gridLayoutManager it
        // creates.
        initFrameGrid();
        initEndlessScroll();
        loadCategories();
        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {

            }

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });

        // nativeAdLoader is assigned after the requests are enqueued. Retrofit delivers its
        // callbacks on the main thread after this method returns, so the frame callback sees the
        // loader already set.
        initNativeAdLoader();
    }

    /**
     * Called once categories arrive. Setting the listener lets the spinner report its initial
     * selection, and that report starts the first frame load.
     */
    public final void setupCategorySpinner() {
        CategorySpinnerAdapter spinnerAdapter = new CategorySpinnerAdapter(this, categories);
        mSpinnerCategory.setAdapter(spinnerAdapter);
        mSpinnerCategory.setOnItemSelectedListener(this);
    }

    /**
     * Empties frameItems and rebuilds the layout manager, adapter and scroll listener, so
     * endless-scroll state starts fresh for the new category. The old listener is detached first
     * so it cannot fire for the old list.
     */
    public final void resetFrameList() {
        frameItems.clear();
        rvFrame.removeOnScrollListener(endlessScrollListener);
        endlessScrollListener = null;
        if (gridLayoutManager != null)
            gridLayoutManager = null;

        initFrameGrid();
        initEndlessScroll();
    }

    /**
     * Fetches the first page (offset 0) of the current category and replaces frameItems with it.
     * An unsuccessful or empty response shows the no-data text instead.
     */
    public final void loadFramesByCategory() {
        apiService.getFrames("com.weldefen.photoframe", categoryId, 0)
                .enqueue(new Callback<FrameListResponse>() {
                    @Override
                    public void onResponse(Call<FrameListResponse> call, Response<FrameListResponse> response) {
                        mPbLoading.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            mTxtNoData.setVisibility(View.GONE);
                            mTxtNetwork.setVisibility(View.GONE);
                            FrameListResponse frameResponse = response.body();
                            if (frameResponse != null && frameResponse.getFrames() != null && frameResponse.getFrames().size() > 0) {
                                frameItems.clear();
                                frameItems.addAll(frameResponse.getFrames());
                                frameAdapter.notifyDataSetChanged();
                            } else {
                                mTxtNoData.setVisibility(View.VISIBLE);
                                mTxtNetwork.setVisibility(View.GONE);
                            }
                        } else {
                            mTxtNoData.setVisibility(View.VISIBLE);
                            mTxtNetwork.setVisibility(View.GONE);
                        }
                        // If ads have already finished loading they are placed now. Otherwise the
                        // ad callbacks place them once loading ends.
                        if (!nativeAdLoader.isLoading()) {
                            insertNativeAds();
                        }
                    }

                    @Override
                    public void onFailure(Call<FrameListResponse> call, Throwable t) {
                        mPbLoading.setVisibility(View.GONE);
                        mTxtNoData.setVisibility(View.GONE);
                        // The network message is shown only when categories loaded but no frames
                        // are on screen. In every other case the no-data text is used.
                        if (frameItems.size() == 0
                                && categories.size() > 0) {
                            mTxtNetwork.setVisibility(View.VISIBLE);
                        } else {
                            mTxtNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Requests categories in the device's language. On Android N and later this is the first entry
     * of the locale list; on earlier versions it is the default locale.
     */
    public final void loadCategories() {
        String currentLang;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            android.os.LocaleList localeList = android.os.LocaleList.getDefault();
            currentLang = localeList.get(0).getLanguage();
        } else {
            currentLang = Locale.getDefault().getLanguage();
        }

        apiService.getCategories("com.weldefen.photoframe", currentLang)
                .enqueue(new Callback<CategoryResponse>() {
                    @Override
                    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                        mPbLoading.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            mTxtNoData.setVisibility(View.GONE);
                            CategoryResponse categoryResponse = response.body();
                            // Only a non-empty list replaces the categories and builds the
                            // spinner, and building the spinner in turn starts the frame load.
                            if (categoryResponse != null && categoryResponse.getCategories() != null && categoryResponse.getCategories().size() > 0) {
                                categories.clear();
                                categories.addAll(categoryResponse.getCategories());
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
                    }
                });
    }

    /**
     * Requests a single ad. Both the loaded and the failed callbacks call insertNativeAds once the
     * loader is idle, so ads held in nativeAds are still placed after a failure.
     */
    public final void initNativeAdLoader() {
        NativeAdLoader.NativeAdLoaderBuilder builder = new NativeAdLoader.NativeAdLoaderBuilder(this, getString(R.string.native_id));
        builder.setNativeAdCallback(new NativeAd.NativeAdCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                nativeAds.add(nativeAd);
                if (!nativeAdLoader.isLoading())
                    insertNativeAds();
            }
        });
        builder.setListener(new NativeAdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (!nativeAdLoader.isLoading())
                    insertNativeAds();
            }
        });

        nativeAdLoader = builder.build();
        nativeAdLoader.loadAds(new AdRequest.Builder().build(), 1);
    }

    /**
     * Does nothing until both ads and frames exist. With 10 frames and 2 ads, breakpoint is 10/2+1
     * = 6, so the ads land at indexes 3 and 9. An index at or past the end makes get throw, and
     * the catch ends the loop there, so later ads are left out.
     */
    public final void insertNativeAds() {
        try {
            if (nativeAds.size() > 0 && frameItems.size() > 0) {
                // spread the ads evenly over the list, starting at position 3
                int breakpoint = frameItems.size() / nativeAds.size() + 1;
                int index = 3;
                for (NativeAd nativeAd : nativeAds) {
                    // No insert is made when the target slot already holds an ad, for example
                    // after a repeated call.
                    if (!(frameItems.get(index) instanceof NativeAd)) {
                        frameItems.add(index, nativeAd);
                        index += breakpoint;
                    }
                }

                // notify the adapter
                frameAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses three columns. Loading and ad rows take all three spans so they fill a whole row. The
     * click listener maps the tapped grid position to a position among frames only.
     */
    public final void initFrameGrid() {
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (frameAdapter.isLoadingItem(i) || frameAdapter.isAdItem(i)) {
                    return 3;
                }
                return 1;
            }
        });
        rvFrame.setLayoutManager(gridLayoutManager);
        frameAdapter = new MoreFrameAdapter(this, frameItems);
        rvFrame.setAdapter(frameAdapter);
        // pos is rewritten to the tapped frame's index in listPlayFrame, which leaves out ads:
        // with an ad at index 3, tapping index 5 yields 4.
        frameAdapter.setListener((pos) -> {
            if (frameItems.get(pos) instanceof MoreFrame) {
                MoreFrame frame = (MoreFrame) frameItems.get(pos);
                List<IFrame> listPlayFrame = new ArrayList<>();
                for (Object item : frameItems) {
                    if (item instanceof MoreFrame) {
                        MoreFrame f = (MoreFrame) item;
                        IFrame iFrame = new IFrame(f.getThumb(), f.getPath(), f.getType());
                        listPlayFrame.add(iFrame);
                        if (frame.equals(f)) {
                            pos = listPlayFrame.indexOf(iFrame);
                        }
                    }
                }
                // Type 1 opens the single-frame player and type 2 the two-frame player; any other
                // type is ignored.
                if (frame.getType() == 1) {
                    openPlayOneFrame(pos, listPlayFrame);
                } else if (frame.getType() == 2) {
                    openPlayTwoFrame(pos, listPlayFrame);
                }
            }
        });
    }

    public final void initEndlessScroll() {
        endlessScrollListener = new EndlessScrollListener(gridLayoutManager);
        // Each load-more event passes the number of real frames shown so far as the page argument.
        endlessScrollListener.setOnLoadMoreListener(() -> loadFramesPage(frameItems.size() - countNativeAds()));
        rvFrame.addOnScrollListener(endlessScrollListener);
    }

    /**
     * page is an item offset computed in initEndlessScroll, not a page number.
     */
    public final void loadFramesPage(int page) {
        frameAdapter.addLoadingItem();
        // The loading row appears at once. The request goes out one second later, and
        // LoadMoreCallback handles the result.
        new Handler().postDelayed(() -> {
            apiService.getFrames("com.weldefen.photoframe", categoryId, page)
                    .enqueue(new LoadMoreCallback(frameAdapter, endlessScrollListener));
        }, 1000);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Reselecting the current category does nothing once its frames are shown. A change, or
        // the first selection, resets the list and loads.
        if (frameItems.isEmpty() || !TextUtils.equals(categoryId, String.valueOf(categories.get(i).getId()))) {
            mPbLoading.setVisibility(View.VISIBLE);
            categoryId = String.valueOf(categories.get(i).getId());
            resetFrameList();
            loadFramesByCategory();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Opens only when the network is available; otherwise it shows a toast. The cast holds because
     * the click handler builds an ArrayList. The position and the list are passed under the keys
     * frame_pos and list_frame.
     */
    public void openPlayTwoFrame(int position, List<IFrame> listFrame) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Intent i = new Intent(this, PlayTwoFrameActivity.class);
            i.putExtra("frame_pos", position);
            i.putParcelableArrayListExtra("list_frame", (ArrayList<? extends Parcelable>) listFrame);
            startActivity(i);
        } else {
            Toast.makeText(this, getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same flow as openPlayTwoFrame but starts PlayOneFrameActivity.
     */
    public void openPlayOneFrame(int position, List<IFrame> listFrame) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Intent i = new Intent(this, PlayOneFrameActivity.class);
            i.putExtra("frame_pos", position);
            i.putParcelableArrayListExtra("list_frame", (ArrayList<? extends Parcelable>) listFrame);
            startActivity(i);
        } else {
            Toast.makeText(this, getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show();
        }
    }

}
