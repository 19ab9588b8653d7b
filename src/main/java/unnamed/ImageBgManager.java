/*
 * Turns one of six group flags into three ImageBackground resources and serves them by index
 * through the BorderSource methods. The constructor resolves the flag with groupName before
 * building anything, so an unknown flag throws IllegalArgumentException and no manager exists.
 * Each item then gets the context, a name such as grid_2, and the same asset file as both picture
 * and thumbnail.
 */
package unnamed;

import android.content.Context;

import com.norvetro.library.photoeditor.collage.ImageRes;
import com.norvetro.library.photoeditor.collage.Res;

import java.util.ArrayList;
import java.util.List;

/**
 * The image backgrounds of one group, read from assets bg/<group>/<n>.png. Patterns are tiled.
 */
public class ImageBgManager implements BorderSource {
    public static final int GRID = 65281;
    public static final int DOT = 65282;
    public static final int SIMPLE = 65283;
    public static final int GRAPH = 65284;
    public static final int LINE = 65285;
    public static final int TEXTURE = 65286;
    /**
     * Number of files read per group; the loop counts from 1, so flag GRID gives bg/grid/1.png,
     * bg/grid/2.png and bg/grid/3.png.
     */
    public static final int IMAGES_PER_GROUP = 3;

    public List<ImageBackground> items = new ArrayList<>();

    public ImageBgManager(Context context, int flag) {
        String group = groupName(flag);
        for (int i = 1; i <= IMAGES_PER_GROUP; i++) {
            ImageBackground res = new ImageBackground();
            res.setContext(context);
            res.setName(group + "_" + i);
            res.setLocationType(Res.LocationType.ASSERT);
            res.setPath("bg/" + group + "/" + i + ".png");
            res.setThumbLocation(Res.LocationType.ASSERT);
            res.setThumbPath("bg/" + group + "/" + i + ".png");
            res.setFitType(ImageRes.FitType.TITLE);
            items.add(res);
        }
    }

    public static String groupName(int flag) {
        switch (flag) {
            case GRID:
                return "grid";
            case DOT:
                return "dot";
            case SIMPLE:
                return "simple";
            case GRAPH:
                return "graph";
            case LINE:
                return "line";
            case TEXTURE:
                return "texture";
            default:
                throw new IllegalArgumentException("No image background group " + flag);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The index must lie in 0 to getCount() - 1; the list's get throws for anything else.
     */
    @Override
    public Res getItem(int index) {
        return items.get(index);
    }
}
