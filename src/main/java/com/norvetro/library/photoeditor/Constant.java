/*
 * Holds shared constants for the photo editor: a filter-kind enum, font file names, packed colors,
 * and resource-id arrays for stickers, overlays and filter previews, with filter labels in a
 * parallel array. It also holds two mutable static fields and one helper that turns an entry of
 * colors into a swatch drawable. The helper fills a colored rectangle into a transparent bitmap
 * and then draws a frame image from resources on top of it.
 */
package com.norvetro.library.photoeditor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import unnamed.AppResourceIds;

public class Constant {

    /**
     * Filter kinds with no data beyond their names, so ordinal() follows declaration order and
     * shifts for every later entry if one is inserted or moved.
     */
    public enum FilterType {
        NORMAL, CONTRAST, GRAYSCALE, SHARPEN, SEPIA, SOBEL_EDGE_DETECTION, FILTER_GROUP, POSTERIZE,
        GAMMA, BRIGHTNESS, INVERT,
        HUE, PIXELATION, MONOCHROME, OPACITY, RGB, WHITE_BALANCE, VIGNETTE, TONE_CURVE,
        BLEND_COLOR_DODGE, BLEND_DARKEN, BLEND_DIFFERENCE, BLEND_DISSOLVE, BLEND_EXCLUSION,
        BLEND_SOURCE_OVER, BLEND_HARD_LIGHT, BLEND_LIGHTEN, BLEND_ADD, BLEND_DIVIDE,
        BLEND_MULTIPLY, BLEND_OVERLAY, BLEND_SCREEN, BLEND_ALPHA, BLEND_COLOR,
        BLEND_HUE, BLEND_SATURATION, BLEND_LUMINOSITY, BLEND_LINEAR_BURN, BLEND_SOFT_LIGHT,
        BLEND_SUBTRACT, BLEND_CHROMA_KEY, BLEND_NORMAL, LOOKUP_AMATORKA,
        I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN, I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER
    }

    /** Draws the hint frame with the color at index {@code i} filled into its inner area. */
    public static Drawable createColorThumbnail(Resources res, int i) {
        // Decodes the frame as 32-bit ARGB so its transparency is kept when it is later drawn over
        // the fill.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap emptyBitmap = BitmapFactory.decodeResource(res, AppResourceIds.hint_fg,
                options);
        // The output starts fully transparent at the frame's exact size, so the fill rectangle
        // below is placed in the frame's pixel coordinates.
        Bitmap dstBitmap = Bitmap.createBitmap(emptyBitmap.getWidth(),
                emptyBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        // An index at or past the end of colors skips the fill and yields the bare frame; a
        // negative index still passes this test and then throws ArrayIndexOutOfBoundsException.
        if (i < colors.length) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(colors[i]);
            paint.setStyle(Paint.Style.FILL);
            // The inner area is derived from the frame size with integer division; for a 90 x 94
            // frame it is left 90/9+3 = 13, top 94*4/94+9 = 13, right 90*8/9-4 = 76, bottom
            // 94*60/94 = 60.
            canvas.drawRect(new RectF(emptyBitmap.getWidth() / 9 + 3,
                    (emptyBitmap.getHeight() * 4) / 94 + 9,
                    (emptyBitmap.getWidth() * 8) / 9 - 4,
                    (emptyBitmap.getHeight() * 60) / 94), paint);
        }
        // The frame is drawn after the fill so its opaque pixels cover the edges of the fill;
        // equal source and destination rectangles copy it at 1:1 with no scaling.
        canvas.drawBitmap(emptyBitmap, new Rect(0, 0, emptyBitmap.getWidth(),
                emptyBitmap.getHeight()), new RectF(0, 0, emptyBitmap.getWidth(),
                emptyBitmap.getHeight()), null);
        return new BitmapDrawable(res, dstBitmap);
    }

    /**
     * Process-wide mutable state starting at false and 0; a write from any code is seen by every
     * later reader.
     */
    public static boolean enabled = false;
    public static int selectedIndex = 0;
    /**
     * Font file names mixing .ttf and .otf; a name's position is its index, so inserting one
     * shifts every later index.
     */
    public static final String[] fontFiles = {"Acidic1.ttf", "Akronim-Regular.ttf", "Angelina1.ttf", "Atreyu.otf",
            "Bangers.ttf", "Calligraffitti-Regular.ttf", "CevicheOne-Regular.ttf", "CheekyRabbit.ttf",
            "Condiment-Regular.ttf", "Courgette.ttf", "DancingScript-Bold.ttf", "DancingScript.ttf",
            "Eater-Regular.ttf", "Escuela.ttf", "FaracoHand.ttf", "FreebooterScript.ttf", "HomemadeApple.ttf",
            "Infinity.ttf", "Inkburrow.ttf", "JoshHandwriting.ttf", "Journal1.ttf", "LobsterTwo.ttf",
            "MarcelleScript.ttf", "Metropolis1920.otf", "Playball.ttf", "SoulMission.ttf",
            "StraightBaller.ttf", "TheMockingBird.ttf", "Tommaso.ttf", "Trochut.ttf"};
    /**
     * Packed ARGB ints written as signed decimals, so values whose alpha has the top bit set
     * appear negative; createColorThumbnail indexes this array directly.
     */
    public final static int[] colors = new int[]{ -1, // White
            -2500135, -5723992, -11250604, -14277082, -16777216, // Black
            -6094848, -65536, // Red
            -43776, -29696, -23808, -25009, -12439, -256, -107, -3342545, -7667968,
            -16727803, -16017354, -16752098, -16758223, -10431616, -9708289, -16661505,
            -16741633, -16750849, -16761157, -16766287, -12255007, -12451712, -10747726,
            -6408449, -4325145, -3538782, -49447, -53388, -37999, -29256, -8820409,
            -9948416, -12574976
    };

    /**
     * Drawable ids in a fixed order; the numbered names have gaps, such as vz5 and ch13, so a
     * position here does not match the number in a name.
     */
    public final static int[] stickerIds = {
            AppResourceIds.vz1, AppResourceIds.vz2, AppResourceIds.vz3, AppResourceIds.vz4, AppResourceIds.vz6, AppResourceIds.vz7, AppResourceIds.vz8, AppResourceIds.vz9, AppResourceIds.vz10,
            AppResourceIds.vz11, AppResourceIds.vz12, AppResourceIds.vz13, AppResourceIds.vz14, AppResourceIds.vz15, AppResourceIds.vz16, AppResourceIds.vz17, AppResourceIds.vz18, AppResourceIds.vz19, AppResourceIds.vz20,
            AppResourceIds.vz21, AppResourceIds.vz22, AppResourceIds.zo1, AppResourceIds.zo2, AppResourceIds.zo3, AppResourceIds.zo5, AppResourceIds.zo6, AppResourceIds.zo7, AppResourceIds.zo8,
            AppResourceIds.zo9, AppResourceIds.zo10, AppResourceIds.zo11, AppResourceIds.zo12, AppResourceIds.zo13, AppResourceIds.zo111, AppResourceIds.ch1, AppResourceIds.ch2, AppResourceIds.ch3, AppResourceIds.ch4, AppResourceIds.ch5, AppResourceIds.ch6,
            AppResourceIds.ch7, AppResourceIds.ch8, AppResourceIds.ch9,
            AppResourceIds.ch10, AppResourceIds.ch11, AppResourceIds.ch12, AppResourceIds.ch14, AppResourceIds.ch15, AppResourceIds.ch16,
            AppResourceIds.ch17, AppResourceIds.ch18, AppResourceIds.ch19,
            AppResourceIds.ch20, AppResourceIds.gf1, AppResourceIds.gf2,
            AppResourceIds.gf3, AppResourceIds.gf4, AppResourceIds.gf5,
            AppResourceIds.hl1, AppResourceIds.hl2, AppResourceIds.hl3, AppResourceIds.hl4,
            AppResourceIds.hl5, AppResourceIds.hl6,
            AppResourceIds.love1, AppResourceIds.love2, AppResourceIds.love3, AppResourceIds.love4, AppResourceIds.love5, AppResourceIds.love6, AppResourceIds.love7,
            AppResourceIds.love8, AppResourceIds.love9, AppResourceIds.love10, AppResourceIds.love11, AppResourceIds.love12
            , AppResourceIds.st50, AppResourceIds.st51, AppResourceIds.st52, AppResourceIds.st53, AppResourceIds.st54, AppResourceIds.st55
    };
    /**
     * Overlay ids, starting with one gradient entry ahead of the numbered overlays; overlay_25 is
     * not listed.
     */
    public static final int[] overlayIds = {AppResourceIds.gradient1,
            AppResourceIds.overlay_01, AppResourceIds.overlay_02,
            AppResourceIds.overlay_03, AppResourceIds.overlay_04, AppResourceIds.overlay_05, AppResourceIds.overlay_06,
            AppResourceIds.overlay_07, AppResourceIds.overlay_08,
            AppResourceIds.overlay_09, AppResourceIds.overlay_10, AppResourceIds.overlay_11, AppResourceIds.overlay_12, AppResourceIds.overlay_13
            , AppResourceIds.overlay_14, AppResourceIds.overlay_15, AppResourceIds.overlay_16, AppResourceIds.overlay_17, AppResourceIds.overlay_18
            , AppResourceIds.overlay_19, AppResourceIds.overlay_20, AppResourceIds.overlay_21, AppResourceIds.overlay_22, AppResourceIds.overlay_23
            , AppResourceIds.overlay_24, AppResourceIds.overlay_26, AppResourceIds.overlay_27, AppResourceIds.overlay_28};


    public static final int[] themeAttrs = new int[]{android.R.attr.fadingEdgeLength,
            android.R.attr.divider, android.R.attr.requiresFadingEdge, 2130772147};

    /**
     * Boxed Integer array parallel to filterNames: entry k here and entry k there describe the
     * same filter, and both hold 26 items, so an addition must go at the same index in each.
     */
    public static final Integer[] filterIds = new Integer[]{
            AppResourceIds.ifnormal, AppResourceIds.ifsutrofilter, AppResourceIds.contrastfilter, AppResourceIds.colorinvertfilter, AppResourceIds.huefilter, AppResourceIds.sepiafilter
            ,AppResourceIds.grayscalefilter, AppResourceIds.sobeledgedetection, AppResourceIds.posterizefilter, AppResourceIds.filtergroup, AppResourceIds.monochromefilter
            , AppResourceIds.differenceblendfilter, AppResourceIds.colordodgeblendfilter, AppResourceIds.darkenblendfilter, AppResourceIds.dissolveblendfilter
            , AppResourceIds.lightenblendfilter, AppResourceIds.addblendfilter, AppResourceIds.divideblendfilter, AppResourceIds.multiplyblendfilter
            , AppResourceIds.screenblendfilter, AppResourceIds.alphablendfilter, AppResourceIds.hueblendfilter, AppResourceIds.softlightblendfilter
            , AppResourceIds.subtractblendfilter, AppResourceIds.chromakeyblendfilter, AppResourceIds.lookupfilter
    };
    /**
     * The fourteen blend filters all share the label Blend, so a name alone cannot tell which
     * blend filter an index holds.
     */
    public static final String[] filterNames = new String[]{"Normal", "Sutro", "Contrast", "Invert", "Hue", "Sepia", "Grayscale", "SobelEdgeDetection", "Posterize",
            "GroupedFilters", "Monochrome", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend",
            "Blend", "Blend", "Blend", "Lookup"};
}
