/*
 * Runs a photo collage editor inside one FrameLayout: a background layer, up to nine masked photo
 * slots placed from a collage template, a frame border overlay and a sticker canvas.
 * setCollageStyle with layoutFrames or updateLayout sizes the slots, setCollageImages fills them,
 * and the bitmaps list keeps each slot's unfiltered source. A tapped slot becomes the static
 * selectedView, and its source, selectedBitmap, is the input for the GPU filter, sharpen, contrast
 * and blend methods. Results are kept in the static filteredCache, keyed by that source, so
 * rotation and flipping can move them to a new key. A long press arms a swap that the next slot
 * tap carries out, and many steps show or hide panels held in static fields of CollageActivity.
 */
package com.weldefen.photoframe.collage.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.CollageActivity;
import com.weldefen.photoframe.filter.GPUImage;
import com.norvetro.library.photoeditor.Constant;
import com.norvetro.library.photoeditor.collage.FrameBorderRes;
import com.norvetro.library.photoeditor.collage.ImageRes;
import com.norvetro.library.photoeditor.collage.Res;
import com.norvetro.library.photoeditor.customview.collage.IgnoreRecycleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AddBlendFilter;
import unnamed.AlphaBlendFilter;
import unnamed.AmaroFilter;
import unnamed.BitmapEffect;
import unnamed.BitmapUtils;
import unnamed.BrannanFilter;
import unnamed.ChromaKeyBlendFilter;
import unnamed.CollageFrame;
import unnamed.CollageTemplate;
import unnamed.ColorBlendFilter;
import unnamed.ColorDodgeBlendFilter;
import unnamed.ColorInvertFilter;
import unnamed.ColorRes;
import unnamed.ContrastFilter;
import unnamed.DarkenBlendFilter;
import unnamed.DifferenceBlendFilter;
import unnamed.DirectionalSobelEdgeDetectionFilter;
import unnamed.DissolveBlendFilter;
import unnamed.DivideBlendFilter;
import unnamed.EarlybirdFilter;
import unnamed.ExclusionBlendFilter;
import unnamed.FilterGroup;
import unnamed.GammaFilter;
import unnamed.GrayscaleFilter;
import unnamed.HardLightBlendFilter;
import unnamed.HefeFilter;
import unnamed.HudsonFilter;
import unnamed.HueBlendFilter;
import unnamed.HueFilter;
import unnamed.I1977Filter;
import unnamed.ImageFilter;
import unnamed.InkwellFilter;
import unnamed.LightenBlendFilter;
import unnamed.LinearBurnBlendFilter;
import unnamed.LomoFilter;
import unnamed.LookupFilter;
import unnamed.LordKelvinFilter;
import unnamed.LuminosityBlendFilter;
import unnamed.MonochromeFilter;
import unnamed.MultiplyBlendFilter;
import unnamed.NashvilleFilter;
import unnamed.NormalFilter;
import unnamed.OverlayBlendFilter;
import unnamed.PixelationFilter;
import unnamed.PosterizeFilter;
import unnamed.RiseFilter;
import unnamed.SaturationBlendFilter;
import unnamed.ScreenBlendFilter;
import unnamed.SepiaFilter;
import unnamed.SharpenFilter;
import unnamed.SierraFilter;
import unnamed.SobelEdgeDetectionFilter;
import unnamed.SoftLightBlendFilter;
import unnamed.StickerCallback;
import unnamed.StickerItem;
import unnamed.SubtractBlendFilter;
import unnamed.SutroFilter;
import unnamed.ToasterFilter;
import unnamed.ToneCurveFilter;
import unnamed.TwoInputFilter;
import unnamed.ValenciaFilter;
import unnamed.VignetteFilter;
import unnamed.WaldenFilter;
import unnamed.XproIIFilter;

/**
 * Implements StickerCallback so the sticker canvas reports to this view, which keeps the current
 * sticker and relays events to childListeners.
 */
public class TemplateView extends FrameLayout implements StickerCallback {
    public ImageFilter currentFilter;
    /**
     * Static, so every instance shares it: the latest result of any filter path, overwritten on
     * each call.
     */
    public static Bitmap filteredBitmap;
    /**
     * Static handle to the open filter bar; non-null means the bar is shown, and
     * FilterClickListener switches it between null and a new instance.
     */
    public static LibCollageFilterBarView filterBarView;
    /**
     * Static map from an unfiltered source bitmap (an entry of bitmaps) to its filtered copy. Each
     * constructor replaces it with a new empty map, and releaseAllResource recycles every value.
     */
    public static HashMap<Bitmap, Bitmap> filteredCache;

    /**
     * Static slot that the photo tools act on; getSelBitmap and rotateSelected fall back to slot 0
     * when it is null.
     */
    public static LibMaskImageViewTouch selectedView;

    /**
     * Unfiltered source of selectedView and the input of every filter method; refreshed after
     * selection, rotation and flip so filters see the current orientation.
     */
    public static Bitmap selectedBitmap;
    public Context context;
    /**
     * Slot of the last long-pressed photo, one side of a swap; set only when itemSelectListener is
     * present.
     */
    public int currentIndex = 0;
    /**
     * Target slot of a pending swap; 555 means no slot latched yet, and swapWithOriginal puts it
     * back after each exchange.
     */
    public int exchangeIndex = 555;
    public IgnoreRecycleImageView bgView;
    public Bitmap bgImageBitmap;
    public Drawable bgDrawable;
    public ImageView adView;
    public ImageView secondView;
    public ImageView thirdView;
    public String[] labels;
    public FrameLayout photoContainer;
    public ImageView overlayImage;
    public ItemSelectListener itemSelectListener;
    public PositionListener positionListener;
    /**
     * Bitmaps handed to setCollageImages; releaseAllResource recycles and clears them.
     */
    public List<Bitmap> collageBitmaps;
    /**
     * Stored so later layouts and setViewBitmap reapply the same radius; setCollageStyle replaces
     * it with the template's value.
     */
    public float cornerRadius = 0;
    public CollageTemplate collageStyle;
    /**
     * Number of visible slots: setCollageImages shows slots below it and hides the rest, and with
     * exactly 1 turns off the first slot's long click.
     */
    public int photoCount = 1;
    /**
     * styleWidth receives the height argument of setCollageStyle and styleHeight its width
     * argument; the three-argument updateLayout passes them back in that order.
     */
    public int styleWidth;
    public int styleHeight;
    /**
     * True only between a long press (setOriginalView) and the next swapWithOriginal call, which
     * clears it whichever slot is tapped.
     */
    public Boolean originalShown = false;
    public LibMaskImageViewTouch originalView;
    public View popupView;
    public FramesViewProcess framesView;
    public int clickedIndex;
    /**
     * Per-slot source bitmaps indexed like photoViews; swaps, rotations and setViewBitmapAt write
     * into it with set, so it must be mutable and have an entry for every slot that is written.
     */
    public List<Bitmap> bitmaps;
    public Bitmap originalBitmap;
    /**
     * Fixed slot count used to size photoViews and labels; a template with more frames than this
     * would index past photoViews.
     */
    public int photoSlots = 9;
    public LibMaskImageViewTouch[] photoViews;
    public LayoutClickListener layoutClickListener;
    public int innerWidth = 0;
    public int outerWidth = 0;
    public int rotationDegree = 0;
    public ViewSelectListener viewSelectListener;
    public Bitmap cachedBitmap;
    public int backgroundColor = -1;
    public List<LibMaskImageViewTouch> touchList = new ArrayList<>();
    public FilterBarListener filterBarListener;
    public Bitmap backupBitmap;
    public StickerItem stickerItem;
    public List<StickerCallback> childListeners;
    /**
     * Scale argument passed to setImageBitmap when swapped photos are shown.
     */
    public float defaultScale = 2.5f;
    public static StickerCanvasView stickerView;

    /**
     * Size given to each new StickerItem; starts at 720 and becomes half the width of the last
     * photo set through setViewBitmapAt.
     */
    public int baseSize = 720;
    public FilterList filterList = new FilterList();

    /**
     * Bitmaps of stickers added here, matched by identity in onStickerDeleted so the deleted one
     * can be recycled.
     */
    public List<Bitmap> stickerBitmaps = new ArrayList<>();


    /**
     * All three constructors do the same work: reset the shared filteredCache, keep the context,
     * then build the child views through initViews.
     */
    public TemplateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        filteredCache = new HashMap<>();
        this.context = context;
        initViews();
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        filteredCache = new HashMap<>();
        this.context = context;
        initViews();
    }

    public TemplateView(Context context) {
        super(context);
        filteredCache = new HashMap<>();
        this.context = context;
        initViews();
    }

    /**
     * Static accessors the inner listeners use to read the popup and to store its three buttons.
     */
    public static View getPopupView(TemplateView templateVw) {
        return templateVw.popupView;
    }

    public static ImageView setAdView(TemplateView templateVw, ImageView adView) {
        templateVw.adView = adView;
        return adView;
    }

    public static ImageView setSecondView(TemplateView templateVw, ImageView left) {
        templateVw.secondView = left;
        return left;
    }

    public static ImageView setThirdView(TemplateView templateVw, ImageView right) {
        templateVw.thirdView = right;
        return right;
    }

    /**
     * Builds a new filter for one FilterType on each call. Blend types get the bg drawable as
     * second image through createFilterOfClass, and the filters that take a Context load their own
     * resources. Types with no case here (BRIGHTNESS, OPACITY, RGB, WHITE_BALANCE,
     * BLEND_SOURCE_OVER, BLEND_NORMAL) reach the default branch and throw IllegalStateException.
     */
    public static ImageFilter createFilter(Context context, FilterType filterType) {
        switch (filterType) {
            case NORMAL:
                return new NormalFilter(1.0f);
            case CONTRAST:
                return new ContrastFilter(2.0f);

            case GAMMA:
                return new GammaFilter(1.0f);
            case INVERT:
                return new ColorInvertFilter();
            case PIXELATION:
                return new PixelationFilter();
            case HUE:
                return new HueFilter(140.0f);

            case GRAYSCALE:
                return new GrayscaleFilter();
            case SEPIA:
                return new SepiaFilter();
            case SHARPEN:
                SharpenFilter sharpen = new SharpenFilter();
                sharpen.setSharpness(2.f);
                return sharpen;
            case SOBEL_EDGE_DETECTION:
                return new SobelEdgeDetectionFilter();

            case POSTERIZE:
                return new PosterizeFilter();
            // The group runs its filters in list order: contrast, then directional Sobel edges,
            // then grayscale.
            case FILTER_GROUP:
                List<ImageFilter> filters = new LinkedList<ImageFilter>();
                filters.add(new ContrastFilter());
                filters.add(new DirectionalSobelEdgeDetectionFilter());
                filters.add(new GrayscaleFilter());
                return new FilterGroup(filters);
            case MONOCHROME:
                return new MonochromeFilter(
                        1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case VIGNETTE:
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                return new VignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f},
                        0.3f, 0.75f);
            case TONE_CURVE:
                ToneCurveFilter toneCurveFilter = new ToneCurveFilter();
                // The curve is read from a raw resource stream at creation, so each call opens the
                // resource again.
                toneCurveFilter.loadCurve(
                        context.getResources().openRawResource(R.raw.tone_cuver_sample));
                return toneCurveFilter;
            case BLEND_DIFFERENCE:
                return createFilterOfClass(context, DifferenceBlendFilter.class);
            case BLEND_COLOR_DODGE:
                return createFilterOfClass(context, ColorDodgeBlendFilter.class);
            case BLEND_DARKEN:
                return createFilterOfClass(context, DarkenBlendFilter.class);
            case BLEND_DISSOLVE:
                return createFilterOfClass(context, DissolveBlendFilter.class);
            case BLEND_EXCLUSION:
                return createFilterOfClass(context, ExclusionBlendFilter.class);
            case BLEND_HARD_LIGHT:
                return createFilterOfClass(context, HardLightBlendFilter.class);
            case BLEND_LIGHTEN:
                return createFilterOfClass(context, LightenBlendFilter.class);
            case BLEND_ADD:
                return createFilterOfClass(context, AddBlendFilter.class);
            case BLEND_DIVIDE:
                return createFilterOfClass(context, DivideBlendFilter.class);
            case BLEND_MULTIPLY:
                return createFilterOfClass(context, MultiplyBlendFilter.class);
            case BLEND_OVERLAY:
                return createFilterOfClass(context, OverlayBlendFilter.class);
            case BLEND_SCREEN:
                return createFilterOfClass(context, ScreenBlendFilter.class);
            case BLEND_ALPHA:
                return createFilterOfClass(context, AlphaBlendFilter.class);
            case BLEND_COLOR:
                return createFilterOfClass(context, ColorBlendFilter.class);
            case BLEND_HUE:
                return createFilterOfClass(context, HueBlendFilter.class);
            case BLEND_SATURATION:
                return createFilterOfClass(context, SaturationBlendFilter.class);
            case BLEND_LUMINOSITY:
                return createFilterOfClass(context, LuminosityBlendFilter.class);
            case BLEND_LINEAR_BURN:
                return createFilterOfClass(context, LinearBurnBlendFilter.class);
            case BLEND_SOFT_LIGHT:
                return createFilterOfClass(context, SoftLightBlendFilter.class);
            case BLEND_SUBTRACT:
                return createFilterOfClass(context, SubtractBlendFilter.class);
            case BLEND_CHROMA_KEY:
                return createFilterOfClass(context, ChromaKeyBlendFilter.class);
            case LOOKUP_AMATORKA:
                // The lookup image is decoded from a drawable on every call.
                LookupFilter lookupFilter = new LookupFilter();
                lookupFilter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return lookupFilter;
            case I_1977:
                return new I1977Filter(context);
            case I_AMARO:
                return new AmaroFilter(context);
            case I_BRANNAN:
                return new BrannanFilter(context);
            case I_EARLYBIRD:
                return new EarlybirdFilter(context);
            case I_HEFE:
                return new HefeFilter(context);
            case I_HUDSON:
                return new HudsonFilter(context);
            case I_INKWELL:
                return new InkwellFilter(context);
            case I_LOMO:
                return new LomoFilter(context);
            case I_LORDKELVIN:
                return new LordKelvinFilter(context);
            case I_NASHVILLE:
                return new NashvilleFilter(context);
            case I_RISE:
                return new RiseFilter(context);
            case I_SIERRA:
                return new SierraFilter(context);
            case I_SUTRO:
                return new SutroFilter(context);
            case I_TOASTER:
                return new ToasterFilter(context);
            case I_VALENCIA:
                return new ValenciaFilter(context);
            case I_WALDEN:
                return new WaldenFilter(context);
            case I_XPROII:
                return new XproIIFilter(context);
            default:
                throw new IllegalStateException("No filter of that type!");
        }
    }

    /**
     * Creates the blend class through its public no-argument constructor and attaches the bg
     * drawable as the second image. Any failure, such as a missing constructor, is printed and
     * null is returned.
     */
    public static ImageFilter createFilterOfClass(Context context, Class<? extends TwoInputFilter> filterClass) {
        try {
            TwoInputFilter filter = filterClass.newInstance();
            filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg));
            return filter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static entry that forwards to the instance method of the same name.
     */
    public static void swapWithOriginal(TemplateView templateVw, View originView) {
        templateVw.swapWithOriginal(originView);
    }

    public final void initViews() {
        // Registration order fixes the indices that applyFilterToSelected reads with
        // filterTypes.get(i): 0 is normal, 1 Sutro and 25 the Amatorka lookup, 26 entries in all.
        // Reordering these lines changes what each index applies.
        filterList.addFilter("normal", FilterType.NORMAL);
        filterList.addFilter("Sutro", FilterType.I_SUTRO);
        filterList.addFilter("Contrast", FilterType.CONTRAST);
        filterList.addFilter("Invert", FilterType.INVERT);
        filterList.addFilter("Hue", FilterType.HUE);
        filterList.addFilter("Sepia", FilterType.SEPIA);
        filterList.addFilter("Grayscale", FilterType.GRAYSCALE);
        filterList.addFilter("Sobel Edge Detection", FilterType.SOBEL_EDGE_DETECTION);
        filterList.addFilter("Posterize", FilterType.POSTERIZE);
        filterList.addFilter("Grouped filters", FilterType.FILTER_GROUP);
        filterList.addFilter("Monochrome", FilterType.MONOCHROME);
        filterList.addFilter("Blend (Difference)", FilterType.BLEND_DIFFERENCE);
        filterList.addFilter("Blend (Color Dodge)", FilterType.BLEND_COLOR_DODGE);
        filterList.addFilter("Blend (Darken)", FilterType.BLEND_DARKEN);
        filterList.addFilter("Blend (Dissolve)", FilterType.BLEND_DISSOLVE);
        filterList.addFilter("Blend (Lighten)", FilterType.BLEND_LIGHTEN);
        filterList.addFilter("Blend (Add)", FilterType.BLEND_ADD);
        filterList.addFilter("Blend (Divide)", FilterType.BLEND_DIVIDE);
        filterList.addFilter("Blend (Multiply)", FilterType.BLEND_MULTIPLY);
        filterList.addFilter("Blend (Screen)", FilterType.BLEND_SCREEN);
        filterList.addFilter("Blend (Alpha)", FilterType.BLEND_ALPHA);
        filterList.addFilter("Blend (Hue)", FilterType.BLEND_HUE);
        filterList.addFilter("Blend (Soft Light)", FilterType.BLEND_SOFT_LIGHT);
        filterList.addFilter("Blend (Subtract)", FilterType.BLEND_SUBTRACT);
        filterList.addFilter("Blend (Chroma Key)", FilterType.BLEND_CHROMA_KEY);
        filterList.addFilter("Lookup (Amatorka)", FilterType.LOOKUP_AMATORKA);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this view as root and attached, so the findViewById calls below find the
        // template's children.
        inflater.inflate(R.layout.collage_view_template, this, true);

        bgView = findViewById(R.id.img_bg);
        bgView.setBackgroundColor(backgroundColor);

        labels = new String[photoSlots];
        photoContainer = findViewById(R.id.imgvwlayout);
        ImageView foregroundView = findViewById(R.id.img_fg);

        touchList.clear();
        photoViews = new LibMaskImageViewTouch[photoSlots];

        // Builds all nine slots up front and hidden. Each knows its slot through tag and index,
        // and adding at position i keeps the child order equal to the slot order. The layout
        // methods size and show them later.
        for (int i = 0; i < photoSlots; i++) {
            LibMaskImageViewTouch imageView = createPhotoView();
            imageView.setTag(i);
            imageView.setOnClickListener(new PhotoClickListener(i));
            photoViews[i] = imageView;
            photoViews[i].setIndex(i);
            imageView.touchActionListener = new TouchActionListener();
            imageView.setCustomeLongClickListener(new LongClickListener());
            photoContainer.addView(imageView, i);
        }

        framesView = findViewById(R.id.frame_fv);

        // stickerView is static, so the last TemplateView built owns the shared sticker canvas.
        stickerView = findViewById(R.id.img_facial);
        stickerView.initCanvas();
        stickerView.initStickers();
        // From here on, sticker events arrive in the onSticker methods below.
        stickerView.setStickerCallBack(this);

        // Created last; the sticker callbacks check it for null, so events that arrive before this
        // line are not relayed.
        childListeners = new ArrayList<>();
    }

    /**
     * Slots start GONE; setCollageImages, layoutFrames and the shadow and rotation setters make
     * them visible.
     */
    public final LibMaskImageViewTouch createPhotoView() {
        LibMaskImageViewTouch imageView = new LibMaskImageViewTouch(context);
        imageView.setFitToScreen(true);
        imageView.setVisibility(GONE);
        return imageView;
    }

    /**
     * Inflates a new popup on each call with no parent, so it is not on screen until a caller adds
     * it. Its buttons are wired in onSelectedTap, and hidePopup detaches it.
     */
    public void initPopupView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(R.layout.collage_popview_item, null);
        popupView.setOnTouchListener(new PopupTouchListener());
    }

    /**
     * Long-press style selection: closes the editing panels, then, when itemSelectListener is set,
     * marks slot index, arms a swap with setOriginalView and records currentIndex. selectedView
     * must already be non-null, because it is used before it is reassigned.
     */
    public void selectPhoto(int index) {
        CollageActivity.bottomBar.setVisibility(View.VISIBLE);
        CollageActivity.subFunctionsScroll.setVisibility(View.GONE);
        selectedView.setlongclickEnable(false);
        CollageActivity.swipLayout.setVisibility(View.GONE);
        CollageActivity.contrastLayout.setVisibility(View.GONE);
        CollageActivity.blurLayout.setVisibility(View.GONE);
        CollageActivity.sharpnessLayout.setVisibility(View.GONE);
        CollageActivity.blendLayout.setVisibility(View.GONE);

        if (itemSelectListener != null) {
            selectedView = photoViews[index];
            selectedView.setDrowRectangle(true);
            setOriginalView();
            itemSelectListener.onItemSelected(photoViews[index], 2, labels[index]);
            currentIndex = index;
        }
    }

    /**
     * Tap selection of slot index. The old rectangle state is read before all rectangles are
     * cleared, so tapping a slot that already shows its rectangle leaves it off, while any other
     * slot gets one. A swap armed by a long press is carried out first.
     */
    public void selectView(int index) {
        Constant.selectedIndex = index;
        // An open filter bar is closed through the selector's filter button before the selection
        // changes.
        if (filterBarView != null) {
            LibCollageViewSelectorFilter.filterButton.performClick();
        }

        selectedView = photoViews[index];
        Boolean isDrown = selectedView.getDrowRectangle();

        for (int i = 0; i < photoSlots; i++) {
            photoViews[i].setDrowRectangle(false);
        }

        // Runs after selectedView points at the tapped slot, since the swap and its closing
        // rotateSelected(0) act on it.
        swapWithOriginal(selectedView);
        if (!isDrown) {
            selectedView.setDrowRectangle(true);
        }
        CollageActivity.bottomBar.setVisibility(View.GONE);
        CollageActivity.subFunctionsScroll.setVisibility(View.VISIBLE);
        selectedView.setlongclickEnable(true);
        CollageActivity.swipLayout.setVisibility(View.VISIBLE);
        CollageActivity.contrastLayout.setVisibility(View.GONE);
        CollageActivity.blurLayout.setVisibility(View.GONE);
        CollageActivity.sharpnessLayout.setVisibility(View.GONE);
        CollageActivity.blendLayout.setVisibility(View.GONE);

        resetCollageViews();

        if (CollageActivity.templateHorizonList != null) {
            CollageActivity.templateHorizonList.release();
            CollageActivity.templateHorizonList = null;
        }

        // Read after the swap so the tools get the bitmap that is now in this slot.
        selectedBitmap = getSelBitmap();

        if (viewSelectListener != null) {
            viewSelectListener.onViewSelected(selectedView, labels[index]);
        }
    }

    /**
     * Makes slot index the selected one for the photo tools: selectedView and selectedBitmap (its
     * unfiltered source) are set, and nothing else changes.
     */
    public void activatePhoto(int index) {
        selectedView = photoViews[index];
        selectedBitmap = getSelBitmap();
    }

    /**
     * Takes the per-photo popup off the screen if it is attached anywhere.
     */
    public void hidePopup() {
        if (popupView != null && popupView.getParent() instanceof ViewGroup) {
            ((ViewGroup) popupView.getParent()).removeView(popupView);
        }
    }

    /**
     * Line widths come from frame 0 in layoutFrames, or from the last values other than -1 given
     * to updateLayout.
     */
    public float getInnerWidth() {
        return innerWidth;
    }

    public float getOuterWidth() {
        return outerWidth;
    }

    public float getRadius() {
        return cornerRadius;
    }

    public int getRotaitonDegree() {
        return rotationDegree;
    }

    /**
     * Points originalBitmap at the bitmaps entry of the slot holding originalView, or at null when
     * the list is shorter than that slot. A view that is not a slot leaves it unchanged.
     */
    private void setOriginalBitmap(View originalView) {
        if (photoViews != null && bitmaps != null) {
            for (int index = 0; index < photoSlots; index++) {

                if (originalView != photoViews[index]) continue;

                if (index < bitmaps.size()) {
                    originalBitmap = bitmaps.get(index);
                } else {
                    originalBitmap = null;
                }
                break;
            }
        }
    }

    /**
     * Falls back to slot 0 when nothing is selected, then returns that slot's unfiltered source,
     * or null.
     */
    public Bitmap getSelBitmap() {
        if (selectedView == null)
            selectedView = photoViews[0];
        return getBitmapForView(selectedView);
    }

    /**
     * Matches by identity over the first bitmaps.size() slots; returns null when either array is
     * missing or the view is not found there.
     */
    public Bitmap getBitmapForView(View view) {
        if (photoViews != null && bitmaps != null) {
            for (int i = 0; i < bitmaps.size(); i++) {
                if (view == photoViews[i]) {
                    return bitmaps.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Goes through setBackgroundColor(-1), which also drops any background image or drawable.
     */
    public void clearBackground() {
        setBackgroundColor(-1);
    }

    /**
     * Runs filterList entry index on selectedBitmap on the GPU and shows the result; for example
     * index 4 maps to HUE, a HueFilter at 140. Any earlier filtered copy of this source is
     * recycled and removed first, and the new copy is stored under the same key. Does nothing when
     * selectedBitmap or selectedView is null; an index above 25 throws from the list lookup.
     */
    public void applyFilterToSelected(int index) {
        if (selectedBitmap != null && selectedView != null) {
            // Clears the view first so it no longer shows the bitmap that is recycled just below.
            selectedView.setImageBitmapWithStatKeep(null);

            if (filteredCache.get(selectedBitmap) != null) {
                // Recycle
                if (!filteredCache.get(selectedBitmap).isRecycled()) {
                    filteredCache.get(selectedBitmap).recycle();
                }
            }

            filteredCache.remove(selectedBitmap);

            FilterType filterType = filterList.filterTypes.get(index);

            currentFilter = createFilter(getContext(), filterType);

            GPUImage gpuImage = new GPUImage(getContext());
            gpuImage.setFilter(currentFilter);

            TemplateView.filteredBitmap = null;
            // The source itself is never changed: each filter starts from the unfiltered bitmap
            // instead of stacking on the previous result.
            TemplateView.filteredBitmap = gpuImage.getBitmapWithFilterApplied(selectedBitmap);
            filteredCache.put(selectedBitmap, filteredBitmap);
            setPictureImageBitmapNoReset(filteredBitmap);
        }
    }

    /**
     * Sharpness is the integer quotient sharpnessValue / 10, so 25 gives 2 and 0 to 9 give 0. The
     * result is cached under selectedBitmap, shown in selectedView and returned; returns null when
     * no source is selected.
     */
    public final Bitmap applySharpenFilter(int sharpnessValue) {
        if (selectedBitmap == null) {
            return null;
        }
        SharpenFilter sharpenFilter = new SharpenFilter();
        sharpenFilter.setSharpness(sharpnessValue / 10);
        GPUImage gpuImage = new GPUImage(getContext());
        gpuImage.setFilter(sharpenFilter);
        final Bitmap bitmap = gpuImage.getBitmapWithFilterApplied(selectedBitmap);
        // Cached under the unfiltered source so rotateSelected and flipAndRotateSelected can find
        // it and move it to the new key.
        filteredCache.put(selectedBitmap, bitmap);
        setPictureImageBitmapNoReset(bitmap);
        return bitmap;
    }

    /**
     * Wraps applySharpenFilter and repeats its caching and display with an explicit invalidate.
     * With no selectedBitmap, the cached value and the shown image are both null.
     */
    public void applySharpenToSelected(int sharpnessValue) {
        filteredBitmap = null;
        filteredBitmap = applySharpenFilter(sharpnessValue);
        filteredCache.put(selectedBitmap, filteredBitmap);
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.setImageBitmap(filteredBitmap, false);
        selectedView.invalidate();
    }

    /**
     * intensityValue goes straight to ContrastFilter; the result is cached and shown as in
     * applySharpenFilter.
     */
    public final Bitmap applyIntensityFilter(int intensityValue) {
        if (selectedBitmap == null) {
            return null;
        }
        final Bitmap filteredbitmap;
        ContrastFilter blurfilter = new ContrastFilter(intensityValue);
        GPUImage gpuImage = new GPUImage(this.getContext());
        gpuImage.setFilter(blurfilter);
        filteredbitmap = gpuImage.getBitmapWithFilterApplied(selectedBitmap);
        filteredCache.put(selectedBitmap, filteredbitmap);
        setPictureImageBitmapNoReset(filteredbitmap);
        return filteredbitmap;
    }

    /**
     * Runs BitmapEffect on the given bitmap at level intensitypercent / 10 (integer, so 47 gives
     * 4) and shows it without touching filteredCache, so rotation does not carry this result
     * along.
     */
    public void applyEffect(final Bitmap selBitmap, final int intensitypercent) {
        BitmapEffect pixelate = new BitmapEffect(selBitmap);
        pixelate.setLevel(intensitypercent / 10);
        filteredBitmap = null;
        filteredBitmap = pixelate.apply();
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.setImageBitmap(filteredBitmap, false);
        selectedView.invalidate();
    }

    public void setHueValue(float value) {
    }

    /**
     * Maps a percentage to a contrast level: 10 or less uses 1, and higher values use integer
     * tenths, so 55 gives 5 and 100 gives 10.
     */
    public void applyIntensityToSelected(int intensityValuepercentage) {

        filteredBitmap = null;

        if (intensityValuepercentage <= 10) {
            filteredBitmap = applyIntensityFilter(1);
        } else {
            filteredBitmap = applyIntensityFilter(intensityValuepercentage / 10);
        }
        filteredCache.put(selectedBitmap, filteredBitmap);
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.setImageBitmap(filteredBitmap, false);
    }

    /**
     * Closes the collage editing panels held by the activity.
     */
    public void resetCollageViews() {
        CollageActivity.templateView.onUserTouch();
        CollageActivity.subFunctionLayout.removeAllViews();
        CollageActivity.seekBarLayout.removeAllViews();
        CollageActivity.shadowBar = null;
        if (CollageActivity.adjustView != null) {
            CollageActivity.adjustView = null;
        }
        ViewTemplateHorizonList horizonList = CollageActivity.templateHorizonList;
        if (horizonList != null) {
            // Release failures are logged and swallowed so the panels below are still closed.
            try {
                horizonList.release();
                CollageActivity.templateHorizonList = null;
            } catch (Exception e) {
                Log.e("Erorrr..", e.toString());
            } catch (Throwable e) {
                Log.e("Erorrrrr:fitforPad()", "" + e.toString());
            }
        }
        ViewTemplateBg templateBg = CollageActivity.bgView;
        if (templateBg != null) {
            templateBg.release();
            CollageActivity.bgView = null;
        }
        ViewTemplateFrame templateFrame = CollageActivity.frameView;
        if (templateFrame != null) {
            templateFrame.release();
            CollageActivity.frameView = null;
        }
        CollageBackgroundView backgroundView = CollageActivity.backgroundView;
        if (backgroundView != null) {
            backgroundView.release();
            CollageActivity.backgroundView = null;
        }
        if (CollageActivity.commonBar != null) {
            CollageActivity.commonBar = null;
        }
        LibCollageFilterBarView filterBar = CollageActivity.filterBar;
        if (filterBar != null) {
            filterBar.release();
            CollageActivity.filterBar = null;
        }
        if (CollageActivity.gradientBar != null) {
            CollageActivity.gradientBar = null;
        }
        // Runs last, after every panel reference has been dropped.
        CollageActivity.bottomBar.clearSelection();
    }

    /**
     * resourceId is a drawable resource, not a list index: it is soft-light blended over
     * selectedBitmap, and the result is cached under the source and shown.
     */
    public void applyFilterByIndex(int resourceId) {
        filteredBitmap = null;
        filteredBitmap = applyLookupFromResource(resourceId);
        filteredCache.put(selectedBitmap, filteredBitmap);
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.setImageBitmap(filteredBitmap, false);
        selectedView.invalidate();
    }

    /**
     * The overlay drawable is decoded on every call, and the result replaces any cached copy for
     * selectedBitmap.
     */
    public final Bitmap applyLookupFromResource(int resourceId) {
        TwoInputFilter filtergroup = new SoftLightBlendFilter();
        filtergroup.setBitmap(
                BitmapFactory.decodeResource(getContext().getResources(), resourceId));
        GPUImage gpuImage = new GPUImage(getContext());
        gpuImage.setFilter(filtergroup);
        final Bitmap bitmap = gpuImage.getBitmapWithFilterApplied(selectedBitmap);
        filteredCache.put(selectedBitmap, bitmap);
        setPictureImageBitmapNoReset(bitmap);
        return bitmap;
    }

    /**
     * Frees everything this view holds: slot views, given bitmaps, background bitmap and drawable,
     * backup and original bitmaps, stickers, every cached filtered bitmap and the frame overlay,
     * then resets the background color. Views are emptied before the bitmaps they show are
     * recycled, and none of these bitmaps may be drawn afterwards.
     */
    public void releaseAllResource() {
        for (int i = 0; i < photoSlots; i++) {
            if (photoViews[i] != null) {
                LibMaskImageViewTouch liv = photoViews[i];
                liv.release();
            }
        }
        if (collageBitmaps != null) {
            for (Bitmap bitmap : collageBitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            collageBitmaps.clear();
        }
        if (bgView != null) {
            bgView.setImageBitmap(null);
        }
        if (bgImageBitmap != null && !bgImageBitmap.isRecycled()) {
            bgImageBitmap.recycle();
        }
        bgImageBitmap = null;
        if (cachedBitmap != null) {
            if (!cachedBitmap.isRecycled()) {
                cachedBitmap.recycle();
            }
            cachedBitmap = null;
        }
        if (bgDrawable instanceof BitmapDrawable) {
            // setBackground exists from API 16 (JELLY_BEAN); older levels use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                bgView.setBackgroundDrawable(null);
            } else {
                setBackgroundCompat(bgView, null);
            }
            recycleDrawable(bgDrawable);
        }
        if (backupBitmap != null) {
            if (!backupBitmap.isRecycled()) {
                backupBitmap.recycle();
            }
            backupBitmap = null;
        }
        if (originalBitmap != null) {
            if (!originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }
            originalBitmap = null;
        }
        if (overlayImage != null) {
            overlayImage = null;
        }
        if (stickerView != null) {
            stickerView.release();
        }
        // Only the filtered values are recycled here, not the source keys.
        for (Map.Entry<Bitmap, Bitmap> entry : filteredCache.entrySet()) {
            Bitmap bitmap = entry.getValue();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        filteredCache.clear();
        framesView.release();
        clearBackground();
    }

    /**
     * Replaces the selected slot's photo and bitmaps entry, then applies the stored corner radius
     * to every slot again. A null bitmap empties the slot and blanks the label. Does nothing when
     * no slot is selected.
     */
    public void setViewBitmap(Bitmap bitmap, String label) {
        if (selectedView != null) {
            if (bitmap == null) {
                label = "";
            }
            setViewBitmapAt(selectedView, bitmap, label);
            setCornerRadius((int) cornerRadius);
        }
    }

    /**
     * Shows bitmap in selectedView without writing bitmaps or filteredCache, so the slot's source
     * stays the unfiltered image; selectedView must be non-null.
     */
    public void setPictureImageBitmapNoReset(Bitmap bitmap) {
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.setImageBitmap(bitmap, false);
        selectedView.invalidate();
    }

    /**
     * Adds a sticker offset by one fifth of this view's width and height, for example (216, 216)
     * on a 1080 by 1080 view, with identity initial and scale matrices. The bitmap goes into
     * stickerBitmaps so onStickerDeleted can recycle it.
     */
    public void addSticker(Bitmap bitmap) {

        StickerItem item = new StickerItem(baseSize);
        item.setBitmap(bitmap);

        Matrix Initialmatrix = new Matrix();
        Matrix defaultScale = new Matrix();
        Matrix defaultPosition = new Matrix();

        defaultPosition.postTranslate(getWidth() / 5f, getHeight() / 5f);
        stickerBitmaps.add(bitmap);
        stickerView.addSticker(item, Initialmatrix, defaultPosition, defaultScale);
        stickerView.refreshStickers();
        stickerView.invalidate();
    }

    /**
     * Rotates the selected slot's source by angle, and its filtered copy too when one exists.
     * Bitmap.createBitmap sizes each result to the rotated bounds, so a 90 degree turn of an 800
     * by 600 source gives 600 by 800. The new source replaces the old one in the slot and in
     * bitmaps, the cache entry moves to the new key, and selectedBitmap is refreshed so later
     * filters see the rotated image.
     */
    public void rotateSelected(float angle) {
        if (selectedView == null)
            selectedView = photoViews[0];
        Bitmap selectedViewBitmap = getBitmapForView(selectedView);

        Bitmap filteredinnerbitmap = null;

        if (selectedViewBitmap != null && filteredCache.get(selectedViewBitmap) != null) {
            filteredinnerbitmap = filteredCache.get(selectedViewBitmap);
        }
        if (selectedViewBitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);

            Bitmap newBM = Bitmap.createBitmap(selectedViewBitmap, 0, 0,
                    selectedViewBitmap.getWidth(), selectedViewBitmap.getHeight(),
                    matrix, true);

            // The old key is dropped; from here only the rotated source indexes the filtered copy.
            if (filteredinnerbitmap != null) {
                filteredCache.remove(selectedViewBitmap);

            }
            // Shows the rotated source and writes it into bitmaps; a filtered copy, when there is
            // one, is shown over it just below so the slot keeps its filtered look.
            setViewBitmap(newBM, "");

            if (filteredinnerbitmap != null) {
                Matrix matrixs = new Matrix();

                matrixs.postRotate(angle, getWidth() / 2, getHeight() / 2);
                Bitmap newBM2 = Bitmap.createBitmap(filteredinnerbitmap, 0, 0,
                        filteredinnerbitmap.getWidth(),
                        filteredinnerbitmap.getHeight(), matrixs,
                        true);
                setPictureImageBitmapNoReset(newBM2);

                filteredCache.put(newBM, newBM2);
            }

            selectedBitmap = getSelBitmap();
        }
    }

    /**
     * Mirrors vertically (scale 1, -1), then rotates, using the same matrix for the source and for
     * any filtered copy, and updates the slot, the cache key and selectedBitmap as rotateSelected
     * does. With angle 180 the two steps together give a horizontal mirror.
     */
    public void flipAndRotateSelected(float angle) {
        if (selectedView == null)
            selectedView = photoViews[0];

        Bitmap selectedViewBitmap = getBitmapForView(selectedView);
        Bitmap filteredinnerbitmap = null;

        if (selectedViewBitmap != null && filteredCache.get(selectedViewBitmap) != null) {
            filteredinnerbitmap = filteredCache.get(selectedViewBitmap);
        }
        if (selectedViewBitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postScale(1, -1, getWidth() / 2, getHeight() / 2);
            matrix.postRotate(angle, getWidth() / 2, getHeight() / 2);

            Bitmap newBM = Bitmap.createBitmap(selectedViewBitmap, 0, 0,
                    selectedViewBitmap.getWidth(), selectedViewBitmap.getHeight(),
                    matrix, true);

            if (filteredinnerbitmap != null) {
                filteredCache.remove(selectedViewBitmap);
            }
            setViewBitmap(newBM, "");

            if (filteredinnerbitmap != null) {
                Matrix matrix2 = new Matrix();
                matrix2.postScale(1, -1, getWidth() / 2, getHeight() / 2);
                matrix2.postRotate(angle, getWidth() / 2, getHeight() / 2);

                Bitmap newBM2 = Bitmap.createBitmap(filteredinnerbitmap, 0, 0,
                        filteredinnerbitmap.getWidth(),
                        filteredinnerbitmap.getHeight(), matrix2,
                        true);

                setPictureImageBitmapNoReset(newBM2);
                filteredCache.put(newBM, newBM2);
            }
            selectedBitmap = getSelBitmap();
        }
    }

    /**
     * Applies the radius to all nine slots, hidden ones included, and stores it for later layouts.
     */
    public void setCornerRadius(int corneredRadius) {
        int index = 0;
        while (index < photoSlots) {
            photoViews[index].applyCornerRadius(corneredRadius);
            index++;
        }
        cornerRadius = corneredRadius;
    }

    public void onUserTouch() {
    }

    /**
     * Type 2 reads res as a ColorRes; any other type reads it as an ImageRes, tiled when its fit
     * type is TITLE and shown as one bitmap otherwise. A null res changes nothing.
     */
    public void setBackground(int type, Res res) {
        if (res != null) {
            if (type == 2) {
                ColorRes colorRes = (ColorRes) res;
                setBackgroundColor(colorRes.getColorValue());
            } else {
                ImageRes imageRes = (ImageRes) res;
                if (imageRes.getFitType() == ImageRes.FitType.TITLE) {
                    setBackgroundImageBitmap(imageRes.loadBitmap(), true);
                } else {
                    setBackgroundImageBitmap(imageRes.loadBitmap(), false);
                }
            }
        }
    }

    /**
     * Paints the color on bgView, not on this FrameLayout, after recycling any earlier bitmap
     * drawable and background bitmap, so only one background source is active at a time.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = -1;
        if (bgDrawable != null) {
            recycleDrawable(bgDrawable);
            bgDrawable = null;
        }
        if (bgImageBitmap != null) {
            bgView.setImageBitmap(null);
            BitmapUtils.recycleBitmap(bgImageBitmap, false);
            bgImageBitmap = null;
        }
        backgroundColor = color;
        this.bgView.setBackgroundColor(backgroundColor);
    }

    /**
     * Takes ownership of bitmap: the previous background bitmap is recycled, and this one is
     * recycled by the next background change or by releaseAllResource. A null or recycled bitmap
     * leaves the background image empty. With isTile the bitmap repeats both ways over bounds
     * equal to the current view size, since the 1.0 scale leaves the rectangle unchanged.
     */
    public void setBackgroundImageBitmap(Bitmap bitmap, boolean isTile) {
        backgroundColor = -1;
        if (bgDrawable != null) {
            bgView.setImageDrawable(null);
            bgDrawable = null;
        }
        if (bgImageBitmap != null) {
            bgView.setImageBitmap(null);
            BitmapUtils.recycleBitmap(bgImageBitmap, false);
            bgImageBitmap = null;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bgView.setImageBitmap(null);
            return;
        }
        bgImageBitmap = bitmap;
        if (isTile) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bgImageBitmap);
            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            RectF rectF = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(1.0f, 1.0f, rectF.centerX(), rectF.centerY());
            matrix.mapRect(rectF);
            bitmapDrawable.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
            bgView.setImageDrawable(bitmapDrawable);
            return;
        }
        bgView.setImageBitmap(bgImageBitmap);
    }

    /**
     * Stores the list and loads one bitmap per visible slot, so the list needs at least photoCount
     * entries. Hidden slots lose their label. A single photo turns off long click on slot 0, since
     * a swap needs two slots.
     */
    public void setCollageImages(List<Bitmap> imageBitMap, boolean saveRatio) {
        collageBitmaps = imageBitMap;
        if (photoCount == 1) {
            photoViews[0].setIsLongclick(false);
        } else {
            photoViews[0].setIsLongclick(true);
        }
        int index = 0;

        while (index < photoSlots) {

            // photoCount 3 shows slots 0 to 2 and hides slots 3 to 8.
            photoViews[index].setVisibility(photoCount > index ? VISIBLE : GONE);
            photoViews[index].setTag(index);
            photoViews[index].setIndex(index);

            if (photoViews[index].getVisibility() == VISIBLE) {
                photoViews[index].setImageBitmap(imageBitMap.get(index), saveRatio, null,
                        4.0f);
            } else {
                labels[index] = null;
            }
            index++;
        }
    }

    /**
     * Keeps the caller's list itself, so later writes by swaps and rotations land in that list.
     */
    public void setBitmapList(List<Bitmap> bitmapList) {
        bitmaps = bitmapList;
    }

    /**
     * The width argument becomes this view's height and styleHeight, and height becomes its width
     * and styleWidth. A non-null template replaces the current one and its round radius becomes
     * cornerRadius; null keeps the previous template. The frame overlay gets the same size, then
     * layoutFrames places the slots. getLayoutParams must return non-null, so the view needs a
     * parent first.
     */
    public void setCollageStyle(CollageTemplate collageStyle, int width, int height) {

        this.styleHeight = width;
        this.styleWidth = height;

        if (collageStyle != null) {
            this.collageStyle = collageStyle;
            cornerRadius = this.collageStyle.getRoundRadius();
        }

        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = width;
        params.width = height;
        setLayoutParams(params);
        layoutFrames(width, height);
        ViewGroup.LayoutParams Params = framesView.getLayoutParams();
        Params.height = width;
        Params.width = height;
        framesView.setLayoutParams(Params);
        framesView.invalidate();
        requestLayout();
    }

    /**
     * Places every photo view on its template frame, scaled from the 3060 template size.
     */
    public final void layoutFrames(int width, int height) {

        if (collageStyle != null) {
            // Both factors equal height / 3060, because width / (3060 * width / height) reduces to
            // it. Example: width 1080 and height 1440 give scaleRatio 0.75 and both factors about
            // 0.4706, so a frame 1530 units wide becomes 720 px. A width of 0 makes scaleRatio 0
            // and the second factor not a number.
            float parentScaleRatio = height / 3060.0f;
            float scaleRatio = (float) width / height;

            float scaleRatioheight = width / (3060.0f * scaleRatio);

            // Both line widths come from frame 0, so the template needs at least one frame.
            innerWidth = collageStyle.getFrames().get(0).getInnerLineWidth();
            outerWidth = collageStyle.getFrames().get(0).getOuterLineWidth();

            List<CollageFrame> collageFrames = collageStyle.getFrames();
            // Frame i drives photoViews[i]; slots past the frame count are not touched here, and
            // more than nine frames would index past photoViews.
            for (int i = 0; i < collageFrames.size(); i++) {

                if (collageFrames.size() >= 1) {

                    CollageFrame frameItem = collageStyle.getFrames().get(i);
                    Rect drawingRectangle = frameItem.getDrawRect(scaleRatio);

                    int frameLeft = drawingRectangle.left;
                    int frameTop = drawingRectangle.top;
                    int frameWidth = drawingRectangle.right - frameLeft;
                    int frameHeight = drawingRectangle.bottom - frameTop;

                    // Adding 0.5 before the int cast rounds non-negative values to the nearest
                    // integer: 540.4 becomes 540 and 540.6 becomes 541.
                    LayoutParams layoutParams = new LayoutParams((int) ((((float) frameWidth) * 1.0f * parentScaleRatio) + 0.5F),
                            (int) ((((float) frameHeight) * 1.0f * scaleRatioheight) + 0.5F));
                    layoutParams.setMargins((int) ((((float) frameLeft) * 1.0f * parentScaleRatio) + 0.5F),
                            (int) ((((float) frameTop) * 1.0f * scaleRatioheight) + 0.5F), 0, 0);

                    Path framePath = frameItem.getDrawPath(parentScaleRatio, scaleRatioheight, drawingRectangle.left, drawingRectangle.top, scaleRatio);

                    // A frame without a mask resource clears any mask left from an earlier
                    // template.
                    if (frameItem.getMaskResource() != null) {
                        photoViews[i].setMask(frameItem.loadMask(getContext()));
                    } else {
                        photoViews[i].setMask(null);
                    }

                    photoViews[i].setIsCanCorner(frameItem.isCanCorner());
                    photoViews[i].setIsShowFrame(frameItem.isShowFrame());
                    photoViews[i].setLayoutParams(layoutParams);
                    photoViews[i].setPath(framePath);

                    // The image is reset after the new size and path are set, then the stored
                    // corner radius is applied again.
                    photoViews[i].resetImage();
                    photoViews[i].setRadius((int) (cornerRadius));
                    photoViews[i].setFitToScreen(true);
                    photoViews[i].setVisibility(VISIBLE);
                    photoViews[i].invalidate();
                } else {
                    photoViews[i].setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Passes the stored size back, so the five-argument overload gets setCollageStyle's width as
     * height and scales by the same factor as layoutFrames.
     */
    public void updateLayout(int scale, int innerline, int outerline) {
        updateLayout(styleHeight, styleWidth, scale, innerline, outerline);
    }

    /**
     * Carries out a swap armed by a long press: originalView and newView exchange their shown
     * photos and bitmaps entries, and CollageActivity.backupBitmaps swaps entries currentIndex and
     * the tapped slot once. Example: long-press slot 0, then tap slot 2, and slot 2 gets slot 0's
     * photo and slot 0 gets slot 2's. Tapping the long-pressed slot itself, or a call with no swap
     * armed, only clears originalShown.
     */
    public final void swapWithOriginal(View newView) {
        if (originalShown) {
            originalShown = false;
            if (newView != originalView) {
                LibMaskImageViewTouch newLiv = (LibMaskImageViewTouch) newView;
                originalBitmap = getBitmapForView(originalView);
                Bitmap currentBitmap = getBitmapForView(newView);

                if (originalBitmap != null) {
                    newLiv.setImageBitmap(originalBitmap, true, null,
                            defaultScale);
                }
                // Comes after the display step and before originalBitmap is reassigned: it writes
                // originalBitmap into newView's entry and latches exchangeIndex to newView's slot.
                setExchangeViewBitmap(newView);
                newLiv.setlongclickEnable(false);
                if (currentBitmap != null) {
                    originalView.setImageBitmap(currentBitmap, true, null,
                            defaultScale);
                }
                originalBitmap = currentBitmap;
                // exchangeIndex is already latched, so this call writes the entry without a second
                // swap of the backups.
                setExchangeViewBitmap(originalView);
                exchangeIndex = 555;
                originalShown = false;

                newLiv.setDrowRectangle(true);
                // A zero-degree rotation of the selected slot rebuilds its bitmap, moves any
                // filtered copy onto it and refreshes selectedBitmap.
                rotateSelected(0f);
            }
        }
    }

    /**
     * Writes originalBitmap into the bitmaps entry of the slot that holds this view. exchangeIndex
     * is latched to the first matched slot while it still has its sentinel value 555, and the
     * backups of the two slots are swapped then, once per exchange.
     */
    private void setExchangeViewBitmap(View view) {

        for (int i = 0; i < photoSlots; i++) {

            if (view == photoViews[i]) {

                if (exchangeIndex == 555) {
                    exchangeIndex = i;
                    Collections.swap(CollageActivity.backupBitmaps, currentIndex, exchangeIndex);
                }
                bitmaps.set(i, originalBitmap);
            }
        }
    }


    /**
     * Arms a swap: remembers the selected view and its bitmap and sets originalShown, so the next
     * slot selection exchanges photos with it.
     */
    public void setOriginalView() {
        originalView = selectedView;
        setOriginalBitmap(originalView);
        originalShown = true;
    }

    /**
     * Stores degree and applies it to each slot that has a frame, also making those slots visible;
     * collageStyle is read without a null check, so a template must be set.
     */
    public void setRotationDegree(int degree) {
        for (int i = 0; i < collageStyle.getFrames().size(); i++) {
            if (collageStyle.getFrames().size() >= 1) {
                this.rotationDegree = degree;
                photoViews[i].setRotationDegree(degree);
                photoViews[i].invalidate();
                photoViews[i].setVisibility(View.VISIBLE);
            } else {
                photoViews[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * A slot gets a shadow only when isShadow is true and its frame allows shadows. Without a
     * template nothing happens.
     */
    public void setShadow(boolean isShadow) {
        if (collageStyle != null) {
            for (int i = 0; i < collageStyle.getFrames().size(); i++) {
                if (collageStyle.getFrames().size() >= 1) {
                    if (collageStyle.getFrames().get(i).isShadowEnabled()) {
                        photoViews[i].setIsUsingShadow(isShadow);
                    } else {
                        photoViews[i].setIsUsingShadow(false);
                    }
                    photoViews[i].invalidate();
                    photoViews[i].setVisibility(View.VISIBLE);
                } else {
                    photoViews[i].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Passes value as padding to every framed slot; a template must be set.
     */
    public void setShadowValue(int value) {
        for (int i = 0; i < collageStyle.getFrames().size(); i++) {
            if (collageStyle.getFrames().size() >= 1) {
                photoViews[i].setChangePadding(value);
                photoViews[i].invalidate();
                photoViews[i].setVisibility(View.VISIBLE);
            } else {
                photoViews[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Listener told when FilterClickListener or onSelectedTap shows or hides the filter bar.
     */
    public void setFilterOnClickListener(FilterBarListener clickListener) {
        filterBarListener = clickListener;
    }

    public void clearChildListeners() {
        if (childListeners != null) {
            childListeners.clear();
        }
    }

    /**
     * Rounds each frame's left, top, right and bottom edges separately, so neighbouring frames
     * share pixel edges: left 1020 and right 2040 at a factor of about 0.353 give 360 and 720, a
     * width of 360. Both factors reduce to width / 3060. An innerline or outerline of -1 leaves
     * that width as it is; other values are written into every frame and into the fields.
     */
    public void updateLayout(int height, int width, float scaleRatio, int innerline, int outerline) {

        float parentScaleRatio = width / 3060.0f;
        float orgscaleRatio = (float) height / width;

        float scaleRatioheight = height / (3060.0f * orgscaleRatio);

        int i = 0;

        while (i < collageStyle.getFrames().size()) {
            if (collageStyle.getFrames().size() >= 1) {

                CollageFrame frameItem = collageStyle.getFrames().get(i);

                if (innerline != -1) {
                    frameItem.setInnerLineWidth(innerline);
                    innerWidth = innerline;

                }
                if (outerline != -1) {
                    frameItem.setOuterLineWidth(outerline);
                    outerWidth = outerline;
                }

                Rect drawingRectangle = collageStyle.getFrames().get(i).getDrawRect(orgscaleRatio);
                Path framePath = collageStyle.getFrames().get(i).getDrawPath(parentScaleRatio, scaleRatioheight, drawingRectangle.left, drawingRectangle.top, orgscaleRatio);

                int frameLeft = (int) ((drawingRectangle.left * parentScaleRatio * 1.0f) + 0.5f);
                int frameTop = (int) ((drawingRectangle.top * scaleRatioheight * 1.0f) + 0.5f);
                int frameWidth = ((int) ((drawingRectangle.right * parentScaleRatio * 1.0f) + 0.5f)) - frameLeft;
                int frameHeight = ((int) ((drawingRectangle.bottom * scaleRatioheight * 1.0f) + 0.5f)) - frameTop;

                LayoutParams layoutParams = new LayoutParams(frameWidth, frameHeight);
                layoutParams.setMargins(frameLeft, frameTop, 0, 0);

                photoViews[i].setLayoutParams(layoutParams);
                photoViews[i].setPath(framePath);
                photoViews[i].setRadius((int) getRadius());
                photoViews[i].invalidate();
                photoViews[i].setVisibility(View.VISIBLE);
            } else {
                photoViews[i].setVisibility(View.GONE);
            }
            i++;
        }
    }

    /**
     * Applies the stored drawable again with bounds equal to the current size, for example after
     * layout, and recycles any background bitmap so the drawable alone shows. Does nothing without
     * a drawable.
     */
    public void applyBackgroundDrawable() {

        if (bgDrawable != null) {

            bgDrawable.setBounds(0, 0, getWidth(), getHeight());
            backgroundColor = 0;
            if (bgImageBitmap != null) {
                bgView.setImageBitmap(null);
                BitmapUtils.recycleBitmap(bgImageBitmap, false);
                bgImageBitmap = null;
            }

            setMyViewBackgroud(bgDrawable);
        }
    }

    /**
     * Both overloads have the same body; the static type of view decides which one a call uses.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void setBackgroundCompat(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void setBackgroundCompat(ImageView view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Recycles the bitmap behind a BitmapDrawable unless it is already recycled; other drawables
     * are left alone.
     */
    public final void recycleDrawable(Drawable bgDrawable) {

        if ((bgDrawable instanceof BitmapDrawable)) {
            Bitmap bitmap = ((BitmapDrawable) bgDrawable).getBitmap();
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Replaces any previous background with drawable, which this view then owns: if it is a
     * BitmapDrawable, its bitmap is recycled by the next background change. Bounds take the
     * current size, 0 by 0 before layout, and applyBackgroundDrawable can refresh them. drawable
     * must be non-null.
     */
    public void setViewGradientBackground(Drawable drawable) {
        backgroundColor = -1;
        if (bgDrawable != null) {
            recycleDrawable(bgDrawable);
            bgDrawable = null;
        }
        if (bgImageBitmap != null) {
            bgView.setImageBitmap(null);
            BitmapUtils.recycleBitmap(bgImageBitmap, false);
            bgImageBitmap = null;
        }
        backgroundColor = 0;
        this.bgDrawable = drawable;
        this.bgDrawable.setBounds(0, 0, getWidth(), getHeight());
        setMyViewBackgroud(drawable);

    }

    /**
     * Same API-level switch as in releaseAllResource.
     */
    private void setMyViewBackgroud(Drawable drawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            bgView.setBackgroundDrawable(drawable);

        } else {
            setBackgroundCompat((View) bgView, drawable);
        }
    }

    /**
     * A null border, or one named "ori", clears the overlay by giving it width 0 and no resource;
     * any other border is sized to this view and drawn.
     */
    public void setFrameBorder(FrameBorderRes border) {
        if (border != null && border.getName().compareTo("ori") != 0) {
            photoContainer.invalidate();
            framesView.setWidth(getWidth());
            framesView.setHeight(getHeight());
            framesView.setFrameRes(border);
        } else {
            framesView.setWidth(0);
            framesView.setFrameRes(null);
        }
        framesView.getCurrentRes();
        framesView.invalidate();
    }

    /**
     * Behaves like the one-argument overload.
     */
    public void setFrameBorder(FrameBorderRes border, int startFrame, int endFrame) {
        if (border != null && border.getName().compareTo("ori") != 0) {
            photoContainer.invalidate();


            framesView.setWidth(getWidth());
            framesView.setHeight(getHeight());
            framesView.setFrameRes(border);
        } else {
            framesView.setWidth(0);
            framesView.setFrameRes(null);
        }
        framesView.getCurrentRes();
        framesView.invalidate();
    }

    /**
     * Finds the slot holding view, shows bitmap there and writes it into bitmaps. A non-null
     * bitmap also sets baseSize to half its width, for example 2000 gives 1000, and later sticker
     * items receive that value. A view that is not a slot changes nothing.
     */
    public final void setViewBitmapAt(View view, Bitmap bitmap, String label) {

        int i = 0;

        while (i < photoSlots) {

            if (photoViews[i] == view) {

                photoViews[i].setImageBitmap(bitmap);

                // bitmaps must already have an entry for this slot, since set replaces an entry
                // and cannot append one.
                bitmaps.set(i, bitmap);
                if (bitmap != null) {
                    baseSize = bitmap.getWidth() / 2;
                }
                break;
            }

            i++;
        }
    }

    /**
     * Removes the selected sticker from the canvas and, when its bitmap is one in stickerBitmaps,
     * drops and recycles it, then relays the event. bmp is set to null after the first match, so
     * the bitmap is removed and recycled only once.
     */
    @Override
    public void onStickerDeleted() {
        if (stickerItem != null) {
            stickerView.removeSelectedSticker();
            Bitmap bmp = stickerItem.getBitmap();
            for (int i = 0; i < stickerBitmaps.size(); i++) {
                if (bmp == stickerBitmaps.get(i)) {
                    stickerBitmaps.remove(bmp);
                    bmp.recycle();
                    bmp = null;
                }
            }
            stickerItem = null;
        }
        if (childListeners != null) {
            for (StickerCallback l : childListeners) {
                l.onStickerDeleted();
            }
        }
    }

    /**
     * Keeps the selected sticker so a later delete knows which bitmap to free, then relays.
     */
    @Override
    public void onStickerSelected(StickerItem b) {
        stickerItem = b;
        if (childListeners != null) {
            for (StickerCallback l : childListeners) {
                l.onStickerSelected(b);
            }
        }
    }

    @Override
    public void onStickerUpdated() {
        if (childListeners != null) {
            for (StickerCallback l : childListeners) {
                l.onStickerUpdated();
            }
        }
    }

    /**
     * A touch only updates stickerItem and is not relayed.
     */
    @Override
    public void onStickerTouched(StickerItem b) {
        stickerItem = b;
    }

    @Override
    public void onStickerCleared() {
        stickerItem = null;
        if (childListeners != null) {
            for (StickerCallback l : childListeners) {
                l.onStickerCleared();
            }
        }
    }

    /**
     * Same result as addSticker: the 1 by 1 post-scale leaves defaultScale an identity matrix.
     */
    public void addSticker2(Bitmap bitmap) {
        StickerItem item = new StickerItem(baseSize);
        item.setBitmap(bitmap);
        Matrix initialmatrix = new Matrix();
        Matrix defaultScale = new Matrix();
        Matrix defaulpostranslate = new Matrix();
        defaultScale.postScale(1f, 1f);
        defaulpostranslate.postTranslate(getWidth() / 5f, getHeight() / 5f);
        stickerBitmaps.add(bitmap);
        stickerView.addSticker(item, initialmatrix, defaulpostranslate, defaultScale);
        stickerView.refreshStickers();
        stickerView.invalidate();
    }

    /**
     * Filters that createFilter can build; a value with no case there makes it throw, and
     * filterList registers only some of them.
     */
    public enum FilterType {

        NORMAL,


        CONTRAST,


        GRAYSCALE,



        SHARPEN,



        SEPIA,



        SOBEL_EDGE_DETECTION,



        FILTER_GROUP,



        POSTERIZE,



        GAMMA,


        BRIGHTNESS,


        INVERT,



        HUE,



        PIXELATION,



        MONOCHROME,



        OPACITY,



        RGB,



        WHITE_BALANCE,



        VIGNETTE,




        TONE_CURVE,



        BLEND_COLOR_DODGE,

        BLEND_DARKEN,

        BLEND_DIFFERENCE,

        BLEND_DISSOLVE,

        BLEND_EXCLUSION,

        BLEND_SOURCE_OVER,

        BLEND_HARD_LIGHT,

        BLEND_LIGHTEN,

        BLEND_ADD,

        BLEND_DIVIDE,

        BLEND_MULTIPLY,

        BLEND_OVERLAY,

        BLEND_SCREEN,

        BLEND_ALPHA,

        BLEND_COLOR,

        BLEND_HUE,

        BLEND_SATURATION,

        BLEND_LUMINOSITY,

        BLEND_LINEAR_BURN,

        BLEND_SOFT_LIGHT,

        BLEND_SUBTRACT,

        BLEND_CHROMA_KEY,

        BLEND_NORMAL,



        LOOKUP_AMATORKA,


        I_1977,

        I_AMARO,

        I_BRANNAN,

        I_EARLYBIRD,

        I_HEFE,

        I_HUDSON,

        I_INKWELL,

        I_LOMO,

        I_LORDKELVIN,

        I_NASHVILLE,

        I_RISE,

        I_SIERRA,

        I_SUTRO,

        I_TOASTER,

        I_VALENCIA,

        I_WALDEN,

        I_XPROII,
    }

    /**
     * Parallel lists: filterNames.get(i) labels filterTypes.get(i), and addFilter appends to both
     * together; duplicates are allowed.
     */
    public static class FilterList {
        public List<String> filterNames = new LinkedList<String>();
        public List<FilterType> filterTypes = new LinkedList<FilterType>();

        public void addFilter(final String name, final FilterType filterType) {
            filterNames.add(name);
            filterTypes.add(filterType);
        }
    }

    /**
     * Touch callbacks from every slot: a tap on the slot already marked opens the per-photo tools,
     * and a tap that selects a slot mirrors selectView with extra notifications.
     */
    public class TouchActionListener implements LibMaskImageViewTouch.OnTouchActionListener {

        /**
         * Acts only when selectedView already shows its rectangle and no swap is armed. An open
         * filter bar is closed, a new popup is inflated, the panels switch to the photo tools
         * unless a filter is active, and, when the selected source exists and is not recycled, the
         * popup's three buttons get the rotate 90, filter toggle and flip-rotate 180 handlers. The
         * popup itself is not attached here.
         */
        @Override
        public void onSelectedTap(int index) {

            if (selectedView.getDrowRectangle() && !originalShown) {


                if (filterBarView != null) {
                    filterBarView.release();
                    filterBarListener.onFilterBarHidden(filterBarView);
                    filterBarView = null;
                }

                selectedView.setDrowRectangle(true);
                initPopupView();
                if (filterBarView != null) {
                    LibCollageViewSelectorFilter.filterButton.performClick();
                }
                // While CollageActivity.filterActive is true the current panels are left as they
                // are.
                if (!CollageActivity.filterActive) {
                    CollageActivity.bottomBar.setVisibility(View.GONE);
                    CollageActivity.subFunctionsScroll.setVisibility(View.VISIBLE);
                    selectedView.setlongclickEnable(true);
                    CollageActivity.swipLayout.setVisibility(View.VISIBLE);
                    CollageActivity.contrastLayout.setVisibility(View.GONE);
                    CollageActivity.blurLayout.setVisibility(View.GONE);
                    CollageActivity.sharpnessLayout.setVisibility(View.GONE);
                    CollageActivity.blendLayout.setVisibility(View.GONE);
                    if (CollageActivity.templateHorizonList != null) {
                        CollageActivity.templateHorizonList.release();
                        CollageActivity.templateHorizonList = null;
                    }
                }


                if (TemplateView.getPopupView(TemplateView.this) != null) {

                    selectedBitmap = getSelBitmap();

                    if (selectedBitmap != null && !selectedBitmap.isRecycled()) {


                        setAdView(TemplateView.this, TemplateView.getPopupView(TemplateView.this).findViewById(R.id.image_ad));
                        adView.setOnClickListener(new RotateClickListener());

                        setSecondView(TemplateView.this, TemplateView.getPopupView(TemplateView.this).findViewById(R.id.imageView2));

                        secondView.setOnClickListener(new FilterClickListener());

                        setThirdView(TemplateView.this, TemplateView.getPopupView(TemplateView.this).findViewById(R.id.imageView3));

                        thirdView.setOnClickListener(new Rotate180ClickListener());
                    }
                }
            }
        }

        /**
         * Same steps as selectView, plus hiding the sticker layout first and reporting index to
         * positionListener at the end.
         */
        @Override
        public void onViewSelect(int index) {
            Constant.selectedIndex = index;
            CollageActivity.stickerLayout.setVisibility(View.GONE);

            if (filterBarView != null) {
                LibCollageViewSelectorFilter.filterButton.performClick();
            }

            selectedView = photoViews[index];
            Boolean isDrown = selectedView.getDrowRectangle();

            int i = 0;
            while (i < photoSlots) {
                photoViews[i].setDrowRectangle(false);
                i++;
            }

            swapWithOriginal(selectedView);
            if (!isDrown) {
                selectedView.setDrowRectangle(true);
            }
            CollageActivity.bottomBar.setVisibility(View.GONE);
            CollageActivity.subFunctionsScroll.setVisibility(View.VISIBLE);
            selectedView.setlongclickEnable(true);
            CollageActivity.swipLayout.setVisibility(View.VISIBLE);
            CollageActivity.contrastLayout.setVisibility(View.GONE);
            CollageActivity.blurLayout.setVisibility(View.GONE);
            CollageActivity.sharpnessLayout.setVisibility(View.GONE);
            CollageActivity.blendLayout.setVisibility(View.GONE);

            resetCollageViews();

            if (CollageActivity.templateHorizonList != null) {
                CollageActivity.templateHorizonList.release();
                CollageActivity.templateHorizonList = null;
            }

            selectedBitmap = getSelBitmap();

            if (viewSelectListener != null) {
                viewSelectListener.onViewSelected(selectedView, labels[index]);
            }

            if (positionListener != null) {
                positionListener.onPositionChanged(index);
            }
        }
    }

    /**
     * Reports a slot click with the slot's left and top margins and its laid-out width and height,
     * as set by layoutFrames or updateLayout. Each constructor call also writes clickedIndex, so
     * after initViews it holds 8, the last slot built.
     */
    public class PhotoClickListener implements OnClickListener {

        public int photoIndex;

        public PhotoClickListener(int selectedBorder) {
            clickedIndex = selectedBorder;
            photoIndex = selectedBorder;
        }

        @Override
        public void onClick(View view) {
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            if (layoutParams != null && layoutClickListener != null) {
                int bottom = layoutParams.height;
                layoutClickListener.onPhotoLayoutClick(view, photoIndex, layoutParams.leftMargin, layoutParams.topMargin, layoutParams.width, bottom);
            }
        }
    }

    public class Rotate180ClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            flipAndRotateSelected(180f);
        }
    }

    public class RotateClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            rotateSelected(90f);
        }
    }

    /**
     * Returns false, so the touch is not consumed and the popup still handles it as usual.
     */
    public class PopupTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            onUserTouch();
            return false;
        }
    }

    /**
     * Long press on slot i: same steps as selectPhoto, and positionListener is told even when no
     * itemSelectListener is set.
     */
    public class LongClickListener implements LibMaskImageViewTouch.OnCustomLongClickListener {
        @Override
        public void onLongClick(int i) {
            CollageActivity.bottomBar.setVisibility(View.VISIBLE);
            CollageActivity.subFunctionsScroll.setVisibility(View.GONE);
            selectedView.setlongclickEnable(false);
            CollageActivity.swipLayout.setVisibility(View.GONE);
            CollageActivity.contrastLayout.setVisibility(View.GONE);
            CollageActivity.blurLayout.setVisibility(View.GONE);
            CollageActivity.sharpnessLayout.setVisibility(View.GONE);
            CollageActivity.blendLayout.setVisibility(View.GONE);


            if (itemSelectListener != null) {
                selectedView = photoViews[i];
                selectedView.setDrowRectangle(true);
                setOriginalView();
                itemSelectListener.onItemSelected(photoViews[i], 2, labels[i]);
                currentIndex = i;
            }

            if (positionListener != null) {
                positionListener.onPositionChanged(i);
            }
        }
    }

    /**
     * Opens the photo tools, closes the other panels, then toggles the filter bar: one click
     * builds a bar on selectedBitmap and reports it shown, the next releases it and reports it
     * hidden. Without filterBarListener the bar is never toggled.
     */
    public class FilterClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            if (filterBarView != null) {
                LibCollageViewSelectorFilter.filterButton.performClick();
            }
            CollageActivity.bottomBar.setVisibility(View.GONE);
            CollageActivity.subFunctionsScroll.setVisibility(View.VISIBLE);
            selectedView.setlongclickEnable(true);
            CollageActivity.swipLayout.setVisibility(View.VISIBLE);
            CollageActivity.contrastLayout.setVisibility(View.GONE);
            CollageActivity.blurLayout.setVisibility(View.GONE);
            CollageActivity.sharpnessLayout.setVisibility(View.GONE);
            CollageActivity.blendLayout.setVisibility(View.GONE);

            resetCollageViews();

            if (CollageActivity.templateHorizonList != null) {
                CollageActivity.templateHorizonList.release();
                CollageActivity.templateHorizonList = null;
            }


            if (filterBarListener != null) {
                if (filterBarView == null) {
                    filterBarView = new LibCollageFilterBarView(context, selectedBitmap);
                    filterBarListener.onFilterBarShown(filterBarView);
                } else {
                    filterBarView.release();
                    filterBarListener.onFilterBarHidden(filterBarView);
                    filterBarView = null;
                }
            }
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(View clickedView, int deletePosition, String colbrand);
    }

    public interface PositionListener {
        void onPositionChanged(int nextposition);
    }

    /**
     * Receives the slot view, its index, its offset and its size in pixels.
     */
    public interface LayoutClickListener {
        void onPhotoLayoutClick(View photoView, int deletePosition, int photoOffsetX, int photoOffsetY, int photoWidth, int photoHeight);
    }

    public interface ViewSelectListener {
        void onViewSelected(View currentView, String tag);
    }

    /**
     * onFilterBarShown receives the new bar to place; onFilterBarHidden receives the same instance
     * after its release.
     */
    public interface FilterBarListener {
        void onFilterBarShown(RelativeLayout relativeLayout);

        void onFilterBarHidden(RelativeLayout relativeLayout);
    }
}
