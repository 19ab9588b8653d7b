package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldefen.photoframe.activities.frame.FavoriteFragment;
import com.weldefen.photoframe.activities.frame.OneLineFragment;

import java.util.List;

/**
 * The two pages of the frame browser: 0 the saved frames, 1 the online frames, titled by the list
 * it is given.
 */
public class FramePagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;

    public FramePagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return FavoriteFragment.newInstance();
        }
        return OneLineFragment.newInstance();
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
