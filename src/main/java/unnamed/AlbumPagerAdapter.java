/*
 * Feeds a ViewPager with album fragments. The page count and titles come from the titles list,
 * while getItem picks the fragment by position alone. A list longer than two therefore yields
 * extra image pages.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldefen.photoframe.activities.album.GifAlbumFragment;
import com.weldefen.photoframe.activities.album.ImageAlbumFragment;

import java.util.List;

/**
 * The album's two tabs: 0 the saved pictures, 1 the saved GIFs, titled by the given list.
 */
public class AlbumPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;

    public AlbumPagerAdapter(FragmentManager fm, List<String> titles) {
        // With this behaviour, only the page on screen is moved to the resumed state, and
        // neighbouring pages stay merely started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 1 ? GifAlbumFragment.newInstance() : ImageAlbumFragment.newInstance();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
