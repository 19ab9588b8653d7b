/*
 * Builds, at construction, an ordered list of collage templates for a given photo count. Each
 * template is a TemplateRes of CollageFrames, with coordinates given as fractions from 0 to 1.
 * Most templates come from rows or columns, which split the canvas into equal bands and each band
 * into equal cells; the rest list their frames directly. Every template goes through add, and
 * getRes, getCount and getItem then read that list. A count outside 1 to 9 gives an empty list.
 */
package unnamed;

import android.content.Context;

import com.norvetro.library.photoeditor.collage.Res;

import java.util.ArrayList;
import java.util.List;

/**
 * The template catalogue: the layouts for a given number of photos (1 to 9). Template 0 is the
 * default. Most layouts are rows (or columns) of equal cells; a few use slanted polygons.
 */
public class TemplateManager implements TemplateSource {
    public Context context;
    public List<TemplateRes> templates = new ArrayList<>();

    /**
     * Without an image size, the one-photo case skips the layout that keeps the photo's shape.
     */
    public TemplateManager(Context context, int photoCount) {
        this(context, photoCount, 0, 0);
    }

    /**
     * With one photo and its size known, a layout that keeps the photo's own shape is added.
     */
    public TemplateManager(Context context, int photoCount, int imageWidth, int imageHeight) {
        this.context = context;
        switch (photoCount) {
            case 1:
                add(rows(1));
                if (imageWidth > 0 && imageHeight > 0) {
                    // Fits the photo's aspect ratio inside the unit square: the longer side spans
                    // 1 and the shorter side is centred. For 400x300 the ratio is 1.333, so w = 1
                    // and h = 0.75, and the frame runs from 0, 0.125 to 1, 0.875.
                    float ratio = (float) imageWidth / imageHeight;
                    float w = ratio >= 1 ? 1 : ratio, h = ratio >= 1 ? 1 / ratio : 1;
                    add(template(CollageFrame.rect((1 - w) / 2, (1 - h) / 2, (1 + w) / 2, (1 + h) / 2)));
                }
                add(template(new CollageFrame(0.5f, 0, 1, 0.5f, 0.5f, 1, 0, 0.5f)));
                add(template(CollageFrame.rect(0.1f, 0.1f, 0.9f, 0.9f)));
                break;
            case 2:
                add(columns(1, 1));
                add(rows(1, 1));
                // The two four-point frames share the edge from 0.65 at the top to 0.35 at the
                // bottom, which splits the canvas on a slant.
                add(template(new CollageFrame(0, 0, 0.65f, 0, 0.35f, 1, 0, 1),
                        new CollageFrame(0.65f, 0, 1, 0, 1, 1, 0.35f, 1)));
                add(template(CollageFrame.rect(0, 0, 0.35f, 1), CollageFrame.rect(0.35f, 0, 1, 1)));
                break;
            case 3:
                add(columns(1, 2));
                add(rows(1, 2));
                add(columns(1, 1, 1));
                add(rows(1, 1, 1));
                add(rows(2, 1));
                add(template(new CollageFrame(0, 0, 0.6f, 0, 0.4f, 1, 0, 1),
                        new CollageFrame(0.6f, 0, 1, 0, 1, 0.5f, 0.5f, 0.5f),
                        new CollageFrame(0.5f, 0.5f, 1, 0.5f, 1, 1, 0.4f, 1)));
                break;
            case 4:
                add(rows(2, 2));
                add(columns(1, 3));
                add(rows(1, 3));
                add(rows(3, 1));
                add(columns(1, 1, 1, 1));
                break;
            case 5:
                add(rows(2, 3));
                add(rows(3, 2));
                add(columns(2, 3));
                add(rows(1, 2, 2));
                break;
            case 6:
                add(rows(3, 3));
                add(rows(2, 2, 2));
                add(rows(1, 2, 3));
                break;
            case 7:
                add(rows(3, 1, 3));
                add(rows(2, 3, 2));
                add(rows(3, 4));
                break;
            case 8:
                add(rows(3, 2, 3));
                add(rows(4, 4));
                add(rows(2, 2, 2, 2));
                break;
            case 9:
                add(rows(3, 3, 3));
                add(rows(2, 3, 4));
                add(rows(4, 1, 4));
                break;
            default:
                break;
        }
    }

    /**
     * The name comes from the list size before adding, so getRes(n) returns the template named
     * template_n.
     */
    private void add(TemplateRes res) {
        res.setContext(context);
        res.setName("template_" + templates.size());
        templates.add(res);
    }

    public static TemplateRes template(CollageFrame... frames) {
        TemplateRes res = new TemplateRes();
        for (CollageFrame frame : frames) {
            res.addFrame(frame);
        }
        return res;
    }

    /**
     * Equal rows, top to bottom; row i is split into cells[i] equal cells.
     */
    public static TemplateRes rows(int... cells) {
        TemplateRes res = new TemplateRes();
        // Example: rows(1, 2) gives row 0 from y 0 to 0.5 with one cell from x 0 to 1, and row 1
        // from y 0.5 to 1 with cells from x 0 to 0.5 and 0.5 to 1. The frame count is the sum of
        // cells, and each template in the switch has as many frames as photos.
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[r]; c++) {
                res.addFrame(CollageFrame.rect(fraction(c, cells[r]), fraction(r, cells.length),
                        fraction(c + 1, cells[r]), fraction(r + 1, cells.length)));
            }
        }
        return res;
    }

    /**
     * Equal columns, left to right; column i is split into cells[i] equal cells.
     */
    public static TemplateRes columns(int... cells) {
        TemplateRes res = new TemplateRes();
        // Works like rows with the axes swapped. For example, columns(1, 2) gives a full-height
        // left half and a right half split into a top cell and a bottom cell.
        for (int c = 0; c < cells.length; c++) {
            for (int r = 0; r < cells[c]; r++) {
                res.addFrame(CollageFrame.rect(fraction(c, cells.length), fraction(r, cells[c]),
                        fraction(c + 1, cells.length), fraction(r + 1, cells[c])));
            }
        }
        return res;
    }

    // Exact 0 and 1 at the ends, so edges on the canvas border are recognised.
    private static float fraction(int i, int n) {
        return i == n ? 1f : (float) i / n;
    }

    public TemplateRes getRes(int index) {
        // An out-of-range index returns null instead of throwing, and getItem passes that null on.
        if (index < 0 || index >= templates.size()) {
            return null;
        }
        return templates.get(index);
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public Res getItem(int index) {
        return getRes(index);
    }
}
