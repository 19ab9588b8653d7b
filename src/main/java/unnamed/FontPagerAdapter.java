/*
 * Splits Constant.fontFiles into pages of six samples, each built as a three-column GridLayout of
 * "Abc" drawn in that font. The ViewPager asks for pages as they come near and drops them as they
 * leave. The grid itself serves as the page key, which is why isViewFromObject compares by
 * identity and destroyItem removes the object directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norvetro.library.photoeditor.Constant;

import org.greenrobot.eventbus.EventBus;

/**
 * Pages of font samples, one per file of Constant.fontFiles (assets/fonts/). A tap posts the
 * font's index (an Integer) on the default EventBus; TextActivity takes it from there.
 */
public class FontPagerAdapter extends PagerAdapter {

    public static final int FONTS_PER_PAGE = 6;
    public static final int COLUMNS = 3;

    public final Context context;

    public FontPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Rounds up: 13 fonts give (13 + 5) / 6 = 3 pages; no fonts give zero pages.
        return (Constant.fontFiles.length + FONTS_PER_PAGE - 1) / FONTS_PER_PAGE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int page) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        int first = page * FONTS_PER_PAGE;
        // The last page may be short: with 13 fonts, page 2 covers index 12 only.
        int last = Math.min(first + FONTS_PER_PAGE, Constant.fontFiles.length);
        for (int i = first; i < last; i++) {
            // Copy of the loop index for the lambda, which can only capture effectively final
            // locals.
            final int index = i;
            TextView sample = new TextView(context);
            sample.setText("Abc");
            sample.setTextSize(20);
            sample.setGravity(Gravity.CENTER);
            sample.setPadding(24, 16, 24, 16);
            // A new Typeface is read from the asset each time a page is built; FontUtils caches
            // its faces, this code does not.
            sample.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + Constant.fontFiles[i]));
            sample.setOnClickListener(v -> EventBus.getDefault().post(Integer.valueOf(index)));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // A column weight of 1 on every sample splits the width evenly over the three columns.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            grid.addView(sample, params);
        }
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
