/*
 * Lists saved frames in a three-column grid and opens a one- or two-frame player when one is
 * tapped. onViewCreated shows the progress bar, starts LoadFramesTask and attaches a FrameAdapter
 * given mFrames. The task scans the thumbnail and temp folders for PNG files, pairs files with the
 * same name and sorts them. Back on the main thread it clears and refills mFrames in place and
 * notifies the adapter. The click handlers pass the whole list and the tapped position to the
 * player activity.
 */
package com.weldefen.photoframe.activities.frame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.HomeActivity;
import com.norvetro.library.photoeditor.model.IFrame;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.FrameAdapter;

public class FavoriteFragment extends Fragment implements FrameAdapter.FrameItemListener {

    public ProgressBar mPbLoading;
    public RecyclerView mRvFrame;
    public FrameAdapter mAdapter;
    /**
     * The list handed to FrameAdapter; it is created as an ArrayList and only its contents change,
     * in LoadFramesTask.onPostExecute.
     */
    public List<IFrame> mFrames = new ArrayList<>();
    public LoadFramesTask mLoadTask;

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    // Cancels a still running load task before the fragment goes away
    @Override
    public void onDestroy() {
        // Only a RUNNING task is cancelled; a PENDING or FINISHED one is left alone.
        if (mLoadTask != null && mLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
            mLoadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onOneFrameClick(int pos) {
        Intent intent = new Intent(getActivity(), PlayOneFrameActivity.class);
        intent.putExtra("frame_pos", pos);
        // The cast holds because mFrames is created as an ArrayList. The player receives the full
        // list plus the tapped index under "frame_pos".
        intent.putParcelableArrayListExtra("list_frame", (ArrayList<? extends Parcelable>) mFrames);
        startActivity(intent);
    }

    @Override
    public void onTwoFrameClick(int pos) {
        Intent intent = new Intent(getActivity(), PlayTwoFrameActivity.class);
        intent.putExtra("frame_pos", pos);
        intent.putParcelableArrayListExtra("list_frame", (ArrayList<? extends Parcelable>) mFrames);
        startActivity(intent);
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadFramesTask extends AsyncTask<Void, Void, List<IFrame>> {

        @Override
        public List<IFrame> doInBackground(Void... voids) {
            // A fresh list is filled off the main thread, so mFrames itself is changed only in
            // onPostExecute.
            List<IFrame> frames = new ArrayList<>();
            try {
                // Any exception is printed and the frames found so far are returned.
                loadFrames(frames);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return frames;
        }

        @Override
        public void onPostExecute(List<IFrame> frames) {
            super.onPostExecute(frames);
            // Hidden whatever the result, including an empty list.
            mPbLoading.setVisibility(View.GONE);
            // The shown list changes here, on the main thread, and only holds this load.
            mFrames.clear();
            mFrames.addAll(frames);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A frame is made for each name that appears as a PNG in both HomeActivity.thumbDir and
     * HomeActivity.tempDir: the thumb file's path goes first and the temp file's second. For
     * example, a thumb folder {a.png, two_b.png, c.png} and a temp folder {two_b.png, a.png} give
     * two frames, a.png as type 1 and two_b.png as type 2. The nested loops make t.length ×
     * s.length name comparisons.
     */
    public final void loadFrames(List<IFrame> frames) {
        try {
            final File frameFolder = new File(HomeActivity.thumbDir);
            final File tempFolder = new File(HomeActivity.tempDir);

            FilenameFilter filter = new PngFileFilter();

            File[] t = frameFolder.listFiles(filter);
            File[] s = tempFolder.listFiles(filter);

            // If either folder is missing, unreadable or empty (listFiles returns null or a
            // zero-length array), frames stays unchanged.
            if (t != null && s != null && t.length > 0 && s.length > 0) {
                for (File fT : t) {
                    for (File fS : s) {
                        // Names are compared case-sensitively, although the filter accepts any
                        // case, so "A.PNG" and "a.png" do not pair.
                        if (TextUtils.equals(fT.getName(), fS.getName())) {
                            int frameType;
                            // This is a contains test, not a prefix test, so "my_two_x.png" is
                            // type 2 as well.
                            if (fT.getName().contains("two_")) {
                                frameType = 2;
                            } else {
                                frameType = 1;
                            }
                            frames.add(new IFrame(fT.getAbsolutePath(), fS.getAbsolutePath(), frameType));
                        }
                    }
                }
                // The comparison is a plain string comparison, so ".../a10.png" sorts before
                // ".../a2.png".
                Collections.sort(frames, (frame1, frame2) -> frame1.getPath().compareTo(frame2.getPath()));
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Toast.makeText(getActivity(), getString(R.string.loading_frame), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public class PngFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            // Lowercasing makes the extension test case-insensitive, so "FRAME.PNG" is accepted.
            String lowercaseName = name.toLowerCase();
            if (lowercaseName.endsWith(".png")) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied.
        // ButterKnife.bind fills mPbLoading and mRvFrame before onViewCreated uses them.
        View view = inflater.inflate(R.layout.fragment_favorite, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPbLoading.setVisibility(View.VISIBLE);

        // The task starts before the adapter is attached, which is fine: onPostExecute is posted
        // to the main thread and cannot run until this method returns, so mAdapter is set by then.
        mLoadTask = new LoadFramesTask();
        mLoadTask.execute();

        mAdapter = new FrameAdapter(getActivity(), mFrames, FrameAdapter.MODE_GRID);
        mRvFrame.setAdapter(mAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRvFrame.setLayoutManager(layoutManager);
        mAdapter.notifyDataSetChanged();
        mAdapter.setListener(this);
    }
}
