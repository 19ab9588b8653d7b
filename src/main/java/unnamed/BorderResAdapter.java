/*
 * Builds a fixed, in-memory list of FrameBorderRes entries that callers read by position through
 * BorderSource. The constructor fills the list in two passes by setting type and calling
 * loadBorders: first 19 image borders, each described by an asset icon, an image and colors, then
 * 21 nine-patch borders built from per-edge and per-corner asset files. The three create methods
 * each build one FrameBorderRes bound to the same Context. getItem and getCount index the list
 * directly, so index 0 is the first image border and index 19 the first nine-patch one.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.collage.FrameBorderRes;
import com.norvetro.library.photoeditor.collage.Res;

import java.util.ArrayList;
import java.util.List;

public class BorderResAdapter
  implements BorderSource
{
  /**
   * Passed to every created FrameBorderRes and used for the color lookups, so it has to be set
   * before loadBorders runs.
   */
  public Context context;
  /**
   * Only ever appended to; entries are never removed, so calling loadBorders again after
   * construction adds a second copy of that pass.
   */
  public List<FrameBorderRes> borders = new ArrayList<>();
  /**
   * Selects which pass loadBorders runs; after the constructor finishes it stays NINE.
   */
  public FrameBorderRes.BorderType type;

  public BorderResAdapter(Context context)
  {
    this.context = context;
    // The order of the two passes fixes the indexes: the image pass runs first, so its 19 entries
    // sit at 0 to 18 and the 21 nine-patch entries at 19 to 39.
    this.type = FrameBorderRes.BorderType.IMAGE;
    loadBorders();
    this.type = FrameBorderRes.BorderType.NINE;
    loadBorders();
  }

  public final FrameBorderRes createGradientBorder(String name, String iconPath, String imagePath, int startColor, int endColor)
  {
    FrameBorderRes res = new FrameBorderRes();
    res.setContext(this.context);
    res.setName(name);
    res.setIconType(Res.LocationType.ASSERT);
    res.setIconFileName(iconPath);
    res.setImageType(Res.LocationType.ASSERT);
    res.setImageFileName(imagePath);
    res.setBorderType(FrameBorderRes.BorderType.IMAGE);
    res.setBackgroundType(FrameBorderRes.BackgroundType.GRADIENT);
    // Start and end colors may be the same, as for img_border_bd_17, which gives a one-color
    // gradient.
    List<Integer> colors = new ArrayList<>();
    colors.add(Integer.valueOf(startColor));
    colors.add(Integer.valueOf(endColor));
    res.setGradientColors(colors);
    // Orientation is chosen by exact name match, where compareTo of 0 means equal and a null name
    // throws: img_border_bd_24 runs top to bottom, img_border_bg_33 through img_border_bg_40 run
    // top-left to bottom-right, img_border_bg_42 runs bottom-left to top-right, and any other
    // name, such as img_border_bd_14, runs left to right.
    if (name.compareTo("img_border_bd_24") == 0)
    {
      res.setGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
    }
    else if ((name.compareTo("img_border_bg_33") != 0) && (name.compareTo("img_border_bg_34") != 0) && (name.compareTo("img_border_bg_35") != 0) && (name.compareTo("img_border_bg_36") != 0) && (name.compareTo("img_border_bg_37") != 0) && (name.compareTo("img_border_bg_38") != 0) && (name.compareTo("img_border_bg_39") != 0) && (name.compareTo("img_border_bg_40") != 0))
    {
      if (name.compareTo("img_border_bg_42") == 0)
        res.setGradientOrientation(GradientDrawable.Orientation.BL_TR);
      else
        res.setGradientOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
    }
    else
    {
      res.setGradientOrientation(GradientDrawable.Orientation.TL_BR);
    }
    return res;
  }

  /**
   * Nine-patch entries set no image file, image type or background. All eight paths are Strings,
   * so they must be passed in this exact order (left, right, top, bottom, then left-top,
   * left-bottom, right-top, right-bottom); a swapped pair still compiles.
   */
  public final FrameBorderRes createNineBorder(String name, String iconPath, String leftPath, String rightPath, String topPath, String bottomPath, String leftTopPath, String leftBottomPath, String rightTopPath, String rightBottomPath)
  {
    FrameBorderRes res = new FrameBorderRes();
    res.setContext(this.context);
    res.setName(name);
    res.setIconType(Res.LocationType.ASSERT);
    res.setIconFileName(iconPath);
    res.setLeftPath(leftPath);
    res.setRightPath(rightPath);
    res.setTopPath(topPath);
    res.setBottomPath(bottomPath);
    res.setLeftTopPath(leftTopPath);
    res.setLeftBottomPath(leftBottomPath);
    res.setRightTopPath(rightTopPath);
    res.setRightBottomPath(rightBottomPath);
    res.setBorderType(FrameBorderRes.BorderType.NINE);
    return res;
  }

  public final FrameBorderRes createNormalBorder(String name, String iconPath, String imagePath, int color)
  {
    FrameBorderRes res = new FrameBorderRes();
    res.setContext(this.context);
    res.setName(name);
    res.setIconType(Res.LocationType.ASSERT);
    res.setIconFileName(iconPath);
    res.setImageType(Res.LocationType.ASSERT);
    res.setImageFileName(imagePath);
    res.setBorderType(FrameBorderRes.BorderType.IMAGE);
    res.setBackgroundType(FrameBorderRes.BackgroundType.NORMAL);
    // A single solid color is used here, but an orientation is still set, with the same
    // img_border_bd_24 test as createGradientBorder.
    res.setBackgroundColor(color);
    if (name.compareTo("img_border_bd_24") == 0)
      res.setGradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
    else
      res.setGradientOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
    return res;
  }

  public final void loadBorders()
  {
    // Only IMAGE selects the asset list below; any other type, NINE included, goes on to the
    // generated nine-patch loop.
    if (this.type == FrameBorderRes.BorderType.IMAGE)
    {
      int color17 = this.context.getResources().getColor(R.color.border_17);
      // Names are not unique: the first two entries both use img_border_bd_17, one with the blank
      // image and one with the scaled image, so entries are told apart by position.
      this.borders.add(createGradientBorder("img_border_bd_17", "border/border00/icon.png", "border/border00/blank.png", color17, color17));
      this.borders.add(createGradientBorder("img_border_bd_17", "border/scale/17/icon.png", "border/scale/17/b.png", color17, color17));
      this.borders.add(createNormalBorder("img_border_bd_32", "border/scale/32/icon.png", "border/scale/32/b.png", this.context.getResources().getColor(R.color.border_14)));
      this.borders.add(createGradientBorder("img_border_bg_36", "border/scale/36/icon.png", "border/scale/36/b.png", this.context.getResources().getColor(R.color.border_36_start), this.context.getResources().getColor(R.color.border_36_end)));
      // Each color read into a local here is used as both ends of the gradient.
      int color14 = this.context.getResources().getColor(R.color.border_14);
      this.borders.add(createGradientBorder("img_border_bd_14", "border/scale/14/icon.png", "border/scale/14/b.png", color14, color14));
      this.borders.add(createGradientBorder("img_border_bg_37", "border/scale/37/icon.png", "border/scale/37/b.png", this.context.getResources().getColor(R.color.border_37_start), this.context.getResources().getColor(R.color.border_37_end)));
      this.borders.add(createGradientBorder("img_border_bd_24", "border/scale/24/icon.png", "border/scale/24/b.png", this.context.getResources().getColor(R.color.border_24_start), this.context.getResources().getColor(R.color.border_24_end)));
      this.borders.add(createGradientBorder("img_border_bg_40", "border/scale/40/icon.png", "border/scale/40/b.png", this.context.getResources().getColor(R.color.border_40_start), this.context.getResources().getColor(R.color.border_40_end)));
      this.borders.add(createGradientBorder("img_border_bg_38", "border/scale/38/icon.png", "border/scale/38/b.png", this.context.getResources().getColor(R.color.border_38_start), this.context.getResources().getColor(R.color.border_38_end)));
      this.borders.add(createGradientBorder("img_border_bg_35", "border/scale/35/icon.png", "border/scale/35/b.png", this.context.getResources().getColor(R.color.border_35_start), this.context.getResources().getColor(R.color.border_35_end)));
      this.borders.add(createNormalBorder("img_border_bg_41", "border/scale/41/icon.png", "border/scale/41/b.png", this.context.getResources().getColor(R.color.border_41)));
      this.borders.add(createGradientBorder("img_border_bg_39", "border/scale/39/icon.png", "border/scale/39/b.png", this.context.getResources().getColor(R.color.border_39_start), this.context.getResources().getColor(R.color.border_39_end)));
      this.borders.add(createGradientBorder("img_border_bg_42", "border/scale/42/icon.png", "border/scale/42/b.png", this.context.getResources().getColor(R.color.border_42_start), this.context.getResources().getColor(R.color.border_42_end)));
      this.borders.add(createNormalBorder("img_border_bg_43", "border/scale/43/icon.png", "border/scale/43/b.png", this.context.getResources().getColor(R.color.border_14)));
      this.borders.add(createGradientBorder("img_border_bg_34", "border/scale/34/icon.png", "border/scale/34/b.png", this.context.getResources().getColor(R.color.border_34_start), this.context.getResources().getColor(R.color.border_34_end)));
      this.borders.add(createNormalBorder("img_border_bd_01", "border/scale/1/icon.png", "border/scale/1/b.png", this.context.getResources().getColor(R.color.border_bg_1)));
      int color13 = this.context.getResources().getColor(R.color.border_13);
      this.borders.add(createGradientBorder("img_border_bd_13", "border/scale/13/icon.png", "border/scale/13/b.png", color13, color13));
      this.borders.add(createNormalBorder("img_border_bd_28", "border/scale/28/icon.png", "border/scale/28/b.png", this.context.getResources().getColor(R.color.border_28)));
      this.borders.add(createNormalBorder("img_border_bd_30", "border/scale/30/icon.png", "border/scale/30/b.png", this.context.getResources().getColor(R.color.border_14)));
      return;
    }
    // Nine-patch borders live in asset folders named border01 .. border21
    for (int i = 1; i <= 21; i++)
    {
      // Numbers below 10 get a leading zero: i = 7 gives border07 and i = 12 gives border12.
      String name = (i < 10 ? "border0" : "border") + i;
      // All ten paths are built from the same folder name, e.g. border/border07/l-t.png for the
      // left-top corner.
      this.borders.add(createNineBorder(name, "border/" + name + "/icon.png", "border/" + name + "/l.png", "border/" + name + "/r.png", "border/" + name + "/t.png", "border/" + name + "/b.png", "border/" + name + "/l-t.png", "border/" + name + "/l-b.png", "border/" + name + "/r-t.png", "border/" + name + "/r-b.png"));
    }
  }

  @Override
  public Res getItem(int index)
  {
    // Valid indexes run from 0 to getCount() - 1; any other index throws from ArrayList.get.
    return this.borders.get(index);
  }

  @Override
  public int getCount()
  {
    return this.borders.size();
  }
}
