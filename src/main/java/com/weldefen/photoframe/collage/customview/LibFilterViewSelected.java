/*
 * Shows a horizontal strip of filter choices and turns a chosen filter type into a GPU filter
 * object. The constructor inflates the layout, attaches a FilterAdapter to the RecyclerView, fills
 * the parallel name and type lists in entries, and registers this view as the adapter's click
 * listener. A click position is looked up in entries.types and the resulting FilterType is passed
 * to the OnFilterSelectedListener, if one is set. The static createFilter works apart from the
 * view: it maps a FilterType through FilterTypeIndexMap's ordinal table to a case number and
 * builds the matching filter, creating blend filters by reflection with a decoded drawable set as
 * their bitmap.
 */
package com.weldefen.photoframe.collage.customview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.Constant;

import java.util.LinkedList;
import java.util.List;

import unnamed.AddBlendFilter;
import unnamed.AlphaBlendFilter;
import unnamed.AmaroFilter;
import unnamed.BrannanFilter;
import unnamed.ChromaKeyBlendFilter;
import unnamed.ColorBlendFilter;
import unnamed.ColorDodgeBlendFilter;
import unnamed.ColorInvertFilter;
import unnamed.ContrastFilter;
import unnamed.DarkenBlendFilter;
import unnamed.DifferenceBlendFilter;
import unnamed.DirectionalSobelEdgeDetectionFilter;
import unnamed.DissolveBlendFilter;
import unnamed.DivideBlendFilter;
import unnamed.EarlybirdFilter;
import unnamed.ExclusionBlendFilter;
import unnamed.FilterAdapter;
import unnamed.FilterEffect;
import unnamed.FilterGroup;
import unnamed.GPUFilter;
import unnamed.GammaFilter;
import unnamed.GrayscaleFilter;
import unnamed.HardLightBlendFilter;
import unnamed.HefeFilter;
import unnamed.HudsonFilter;
import unnamed.HueBlendFilter;
import unnamed.HueFilter;
import unnamed.I1977Filter;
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
import unnamed.OnFilterItemClickListener;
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
import unnamed.SubtractBlendFilter;
import unnamed.SutroFilter;
import unnamed.ToasterFilter;
import unnamed.ToneCurveFilter;
import unnamed.ValenciaFilter;
import unnamed.VignetteFilter;
import unnamed.WaldenFilter;
import unnamed.XproIIFilter;

/**
 * Implements OnFilterItemClickListener so the adapter can report a click back to this view as a
 * plain position, which this class turns into a FilterType.
 */
public class LibFilterViewSelected extends FrameLayout implements OnFilterItemClickListener {

    /**
     * Stays null until setOnSelectedFilter is called; while it is null, clicks are dropped without
     * error.
     */
    public OnFilterSelectedListener listener;
    public RecyclerView filterRecycler;
    /**
     * Created at field initialisation, so it already exists when the constructor body calls
     * populateFilters; releaseFilterEntries sets it to null.
     */
    public FilterEntryList entries = new FilterEntryList();

    /**
     * This two-argument constructor is the form used when the view is inflated from an XML layout.
     */
    public LibFilterViewSelected(Context context, AttributeSet attrs) {
        super(context, attrs);

        FilterAdapter adapter = new FilterAdapter(context);
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot set to true puts the layout's views under this FrameLayout,
        // which is why the following findViewById calls on this view can find rvFilter.
        vi.inflate(R.layout.collage_lib_collage_sel_filter2, this, true);

        filterRecycler = findViewById(R.id.rvFilter);
        ImageView ivCloseEffect = findViewById(R.id.ivCloseEffect);

        // Tells the RecyclerView that changes in adapter content do not change the RecyclerView's
        // own size, so it can skip some relayout work.
        filterRecycler.setHasFixedSize(true);
        // The horizontal, non-reversed LinearLayoutManager lays the filter items out left to right
        // in a single row.
        filterRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler.setAdapter(adapter);
        // populateFilters only fills entries and is not handed to the adapter; loadFilters fills
        // the adapter separately, and a position the adapter reports is later used directly as an
        // index into entries.types.
        populateFilters();
        adapter.loadFilters();
        // The click listener is registered last, once entries has been filled, so a click cannot
        // reach onFilterItemClick before the type list exists.
        adapter.setOnFilterItemClickListener(this);
    }
    /**
     * Builds a filter by reflection: newInstance needs a no-argument constructor it can reach, and
     * the bg drawable is decoded again on every call and passed to setBitmap. Any exception,
     * whether from instantiation, decoding or setBitmap, is caught and its stack trace printed,
     * and null is returned, so createFilter can also return null for the blend types that use this
     * method.
     */
    public static GPUFilter createFilterFromClass(Context context, Class<? extends FilterEffect> clazz){
        try {
            FilterEffect f=clazz.newInstance();
            f.setBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.bg));
            return f;
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Turns a FilterType into a new filter instance on each call. For example, GRAYSCALE has 7
     * stored at its ordinal in indexMap, so case 7 runs and returns a fresh GrayscaleFilter. A
     * type whose slot is still 0 matches no case and throws IllegalStateException. The context is
     * used only by the cases that load resources or pass it to a filter constructor.
     */
    public static GPUFilter createFilter(Context context,Constant.FilterType type) {
        // Case numbers are the values stored in FilterTypeIndexMap.indexMap.
        switch (FilterTypeIndexMap.indexMap[type.ordinal()]) {
            case 1: // NORMAL
                return new NormalFilter(1.0f);
            case 2: // CONTRAST
                return new ContrastFilter(2.0f);
            case 3: // GAMMA
                return new GammaFilter(1.0f);
            case 4: // INVERT
                return new ColorInvertFilter();
            case 5: // PIXELATION
                return new PixelationFilter();
            case 6: // HUE
                return new HueFilter(140.0f);
            case 7: // GRAYSCALE
                return new GrayscaleFilter();
            case 8: // SEPIA
                return new SepiaFilter();
            case 9: // SHARPEN
                // Sharpness 2.0 is set on the instance after it is constructed, because this case
                // uses the no-argument constructor.
                SharpenFilter sharpenFilter = new SharpenFilter();
                sharpenFilter.setSharpness(2.0f);
                return sharpenFilter;
            case 10: // SOBEL_EDGE_DETECTION
                return new SobelEdgeDetectionFilter();
            case 11: // POSTERIZE
                return new PosterizeFilter();
            case 12: // FILTER_GROUP
                // The filters are added in this order and the list is passed to FilterGroup in
                // that order. This ContrastFilter uses its no-argument constructor, unlike case 2,
                // which passes 2.0.
                List<GPUFilter> filters = new LinkedList<GPUFilter>();
                filters.add(new ContrastFilter());
                filters.add(new DirectionalSobelEdgeDetectionFilter());
                filters.add(new GrayscaleFilter());
                return new FilterGroup(filters);
            case 13: // MONOCHROME
                // Passes 1.0 and a four-component float array built here as the colour argument.
                return new MonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case 14: // VIGNETTE
                // The PointF is filled field by field with x = 0.5 and y = 0.5 before it is passed
                // to VignetteFilter, along with a three-component zero array and the values 0.3
                // and 0.75.
                PointF p=new PointF();
                p.x=.5f;
                p.y=.5f;
                return new VignetteFilter(p,new float[]{0,0,0},.3f,.75f);
            case 15: // TONE_CURVE
                ToneCurveFilter toneCurveFilter = new ToneCurveFilter();
                // Curve data is read from the tone_cuver_sample raw resource stream each time this
                // case runs; loadCurves receives the open stream directly.
                toneCurveFilter.loadCurves(context.getResources().openRawResource(R.raw.tone_cuver_sample));
                return toneCurveFilter;
            case 16: // BLEND_DIFFERENCE
                return createFilterFromClass(context,DifferenceBlendFilter.class);
            case 18: // BLEND_COLOR_DODGE
                return createFilterFromClass(context,ColorDodgeBlendFilter.class);
            case 19: // BLEND_DARKEN
                return createFilterFromClass(context,DarkenBlendFilter.class);
            case 20: // BLEND_DISSOLVE
                return createFilterFromClass(context,DissolveBlendFilter.class);
            case 21: // BLEND_EXCLUSION
                return createFilterFromClass(context,ExclusionBlendFilter.class);
            case 22: // BLEND_HARD_LIGHT
                return createFilterFromClass(context,HardLightBlendFilter.class);
            case 23: // BLEND_LIGHTEN
                return createFilterFromClass(context,LightenBlendFilter.class);
            case 24: // BLEND_ADD
                return createFilterFromClass(context,AddBlendFilter.class);
            case 25: // BLEND_DIVIDE
                return createFilterFromClass(context,DivideBlendFilter.class);
            case 26: // BLEND_MULTIPLY
                return createFilterFromClass(context,MultiplyBlendFilter.class);
            case 27: // BLEND_OVERLAY
                return createFilterFromClass(context,OverlayBlendFilter.class);
            case 28: // BLEND_SCREEN
                return createFilterFromClass(context,ScreenBlendFilter.class);
            case 29: // BLEND_ALPHA
                return createFilterFromClass(context,AlphaBlendFilter.class);
            case 30: // BLEND_COLOR
                return createFilterFromClass(context,ColorBlendFilter.class);
            case 31: // BLEND_HUE
                return createFilterFromClass(context,HueBlendFilter.class);
            case 32: // BLEND_SATURATION
                return createFilterFromClass(context,SaturationBlendFilter.class);
            case 33: // BLEND_LUMINOSITY
                return createFilterFromClass(context,LuminosityBlendFilter.class);
            case 34: // BLEND_LINEAR_BURN
                return createFilterFromClass(context,LinearBurnBlendFilter.class);
            case 35: // BLEND_SOFT_LIGHT
                return createFilterFromClass(context,SoftLightBlendFilter.class);
            case 36: // BLEND_SUBTRACT
                return createFilterFromClass(context,SubtractBlendFilter.class);
            case 37: // BLEND_CHROMA_KEY
                return createFilterFromClass(context, ChromaKeyBlendFilter.class);
            case 38: // LOOKUP_AMATORKA
                // The LookupFilter is held as a FilterEffect so that setBitmap can be called; the
                // lookup_amatorka drawable is decoded and set as its bitmap.
                FilterEffect filterEffect = new LookupFilter();
                filterEffect.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return filterEffect;
            case 39:
                return new I1977Filter(context);
            case 40:
                return new AmaroFilter(context);
            case 41: // I_BRANNAN
                return new BrannanFilter(context);
            case 42: // I_EARLYBIRD
                return new EarlybirdFilter(context);
            case 43: // I_HEFE
                return new HefeFilter(context);
            case 44: // I_HUDSON
                return new HudsonFilter(context);
            case 45: // I_INKWELL
                return new InkwellFilter(context);
            case 46: // I_LOMO
                return new LomoFilter(context);
            case 47: // I_LORDKELVIN
                return new LordKelvinFilter(context);
            case 48: // I_NASHVILLE
                return new NashvilleFilter(context);
            case 49: // I_RISE
                return new RiseFilter(context);
            case 50: // I_SIERRA
                return new SierraFilter(context);
            case 51: // I_SUTRO
                return new SutroFilter(context);
            case 52: // I_TOASTER
                return new ToasterFilter(context);
            case 53:
                return new ValenciaFilter(context);
            case 54:
                return new WaldenFilter(context);
            case 55:
                return new XproIIFilter(context);
            // Reached for every type whose slot in indexMap is 0, including a constant that could
            // not be resolved when FilterTypeIndexMap was initialised.
            default:
                throw new IllegalStateException("No filter of that type!");
        }

    }

    /**
     * The order of these calls sets each entry's position: position 0 is NORMAL, 1 is I_SUTRO, 2
     * is CONTRAST, so a click at position 2 forwards CONTRAST. All 26 types listed here have a
     * nonzero slot in indexMap, so each one reaches a case in createFilter. Nothing clears the
     * lists first, so a second call appends a second copy of all 26 entries.
     */
    public void populateFilters() {
        entries.addEntry("normal", Constant.FilterType.NORMAL);
        entries.addEntry("Sutro", Constant.FilterType.I_SUTRO);
        entries.addEntry("Contrast", Constant.FilterType.CONTRAST);
        entries.addEntry("Invert", Constant.FilterType.INVERT);
        entries.addEntry("Hue", Constant.FilterType.HUE);
        entries.addEntry("Sepia", Constant.FilterType.SEPIA);
        entries.addEntry("Grayscale", Constant.FilterType.GRAYSCALE);
        entries.addEntry("Sobel Edge Detection", Constant.FilterType.SOBEL_EDGE_DETECTION);
        entries.addEntry("Posterize", Constant.FilterType.POSTERIZE);

        entries.addEntry("Grouped filters", Constant.FilterType.FILTER_GROUP);

        entries.addEntry("Monochrome",  Constant.FilterType.MONOCHROME);
        entries.addEntry("Blend (Difference)",  Constant.FilterType.BLEND_DIFFERENCE);
        entries.addEntry("Blend (Color Dodge)", Constant.FilterType.BLEND_COLOR_DODGE);
        entries.addEntry("Blend (Darken)",  Constant.FilterType.BLEND_DARKEN);
        entries.addEntry("Blend (Dissolve)",  Constant.FilterType.BLEND_DISSOLVE);
        entries.addEntry("Blend (Lighten)",  Constant.FilterType.BLEND_LIGHTEN);
        entries.addEntry("Blend (Add)",  Constant.FilterType.BLEND_ADD);
        entries.addEntry("Blend (Divide)",  Constant.FilterType.BLEND_DIVIDE);
        entries.addEntry("Blend (Multiply)",  Constant.FilterType.BLEND_MULTIPLY);
        entries.addEntry("Blend (Screen)",  Constant.FilterType.BLEND_SCREEN);
        entries.addEntry("Blend (Alpha)",  Constant.FilterType.BLEND_ALPHA);
        entries.addEntry("Blend (Hue)",  Constant.FilterType.BLEND_HUE);
        entries.addEntry("Blend (Soft Light)",  Constant.FilterType.BLEND_SOFT_LIGHT);
        entries.addEntry("Blend (Subtract)",  Constant.FilterType.BLEND_SUBTRACT);
        entries.addEntry("Blend (Chroma Key)",  Constant.FilterType.BLEND_CHROMA_KEY);

        entries.addEntry("Lookup (Amatorka)",  Constant.FilterType.LOOKUP_AMATORKA);
    }

    /**
     * Treats i as a position in entries.types. LinkedList.get walks the list to that position, and
     * a position outside 0 to size minus 1 throws IndexOutOfBoundsException. Only the FilterType
     * is forwarded; the listener has to build the filter itself, for example with createFilter.
     */
    @Override
    public void onFilterItemClick(int i) {
        if (this.listener != null) {
            this.listener.onFilterSelected(entries.types.get(i));
        }
    };
    /**
     * Replaces any listener set earlier; passing null stops clicks from being forwarded.
     */
    public void setOnSelectedFilter(OnFilterSelectedListener listener1) {
        this.listener = listener1;
    }
    /**
     * Receives the FilterType rather than a built filter, so the receiver decides when to call
     * createFilter and whether to keep the resulting object.
     */
    public interface OnFilterSelectedListener {
        public void onFilterSelected(Constant.FilterType type);
    }
    /**
     * After this call entries is null and the name and type lists are no longer held by this view;
     * because of the null check, a repeated call does nothing.
     */
    public void releaseFilterEntries() {
        if (entries != null) {
            entries = null;
        }
    }

    /**
     * Holds two parallel lists in which index k of names labels index k of types; the lists are
     * public, so only addEntry keeps their lengths equal.
     */
    public static class FilterEntryList {

        public List<String> names;
        public List<Constant.FilterType> types;
        public FilterEntryList() {
            names = new LinkedList<String>();
            types = new LinkedList<Constant.FilterType>();
        }

        /**
         * Appends to both lists in one step so they stay the same length and aligned by index;
         * duplicate names or types are accepted.
         */
        public void addEntry(String name, Constant.FilterType type) {
            names.add(name);
            types.add(type);
        }
    }

    // Maps a filter type's ordinal to its case number in createFilter; 0 means no case.
    public static class FilterTypeIndexMap {

        /**
         * Has one slot per FilterType constant, indexed by ordinal. Slots that are never assigned
         * keep Java's int default of 0, which createFilter treats as no filter.
         */
        public static final int[] indexMap;

        static {
            // Sizing the array from values().length means every ordinal of the loaded enum is a
            // valid index, so the lookup in createFilter cannot go out of bounds.
            indexMap = new int[Constant.FilterType.values().length];
            try {
                // NoSuchFieldError is what the JVM throws when a referenced enum constant does not
                // exist in the loaded Constant.FilterType class; catching it leaves that slot at 0
                // instead of failing the class's static initialisation.
                indexMap[Constant.FilterType.NORMAL.ordinal()] = 1;
            } catch (NoSuchFieldError ex) {
            }
            try {indexMap[Constant.FilterType.CONTRAST.ordinal()] = 2;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.GAMMA.ordinal()] = 3;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.INVERT.ordinal()] = 4;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.PIXELATION.ordinal()] = 5;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.HUE.ordinal()] = 6;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.GRAYSCALE.ordinal()] = 7;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.SEPIA.ordinal()] = 8;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.SHARPEN.ordinal()] = 9;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.SOBEL_EDGE_DETECTION.ordinal()] = 10;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.POSTERIZE.ordinal()] = 11;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.FILTER_GROUP.ordinal()] = 12;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.MONOCHROME.ordinal()] = 13;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.VIGNETTE.ordinal()] = 14;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.TONE_CURVE.ordinal()] = 15;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_DIFFERENCE.ordinal()] = 16;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_COLOR_DODGE.ordinal()] = 18;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_DARKEN.ordinal()] = 19;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_DISSOLVE.ordinal()] = 20;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_EXCLUSION.ordinal()] = 21;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_HARD_LIGHT.ordinal()] = 22;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_LIGHTEN.ordinal()] = 23;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_ADD.ordinal()] = 24;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_DIVIDE.ordinal()] = 25;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_MULTIPLY.ordinal()] = 26;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_OVERLAY.ordinal()] = 27;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_SCREEN.ordinal()] = 28;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_ALPHA.ordinal()] = 29;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_COLOR.ordinal()] = 30;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_HUE.ordinal()] = 31;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_SATURATION.ordinal()] = 32;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_LUMINOSITY.ordinal()] = 33;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_LINEAR_BURN.ordinal()] = 34;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_SOFT_LIGHT.ordinal()] = 35;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_SUBTRACT.ordinal()] = 36;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.BLEND_CHROMA_KEY.ordinal()] = 37;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.LOOKUP_AMATORKA.ordinal()] = 38;} catch (NoSuchFieldError ex) {}

            // The I_ types take case numbers 41 to 52 in the order they are assigned here,
            // matching the case labels of the same numbers in createFilter.
            try {indexMap[Constant.FilterType.I_BRANNAN.ordinal()] = 41;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.I_EARLYBIRD.ordinal()] = 42;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.I_HEFE.ordinal()] = 43;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.I_HUDSON.ordinal()] = 44;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.I_INKWELL.ordinal()] = 45;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.I_LOMO.ordinal()] = 46;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.I_LORDKELVIN.ordinal()] = 47;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.I_NASHVILLE.ordinal()] = 48;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.I_RISE.ordinal()] = 49;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.I_SIERRA.ordinal()] = 50;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.I_SUTRO.ordinal()] = 51;} catch (NoSuchFieldError ex) {}
            try {indexMap[Constant.FilterType.I_TOASTER.ordinal()] = 52;} catch (NoSuchFieldError ex) {}
        }
    }
}
