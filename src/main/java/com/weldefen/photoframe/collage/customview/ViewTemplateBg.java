/*
 * Shows a horizontal list of nine background choices and turns a tap into one of four outcomes for
 * a TemplateBgSelectorListener: cleared, a picked solid color, a gradient from a dialog, or an
 * image chosen from a ViewTemplateImageBg panel added to pagerLayout. The color and gradient
 * dialogs are built on first use and then reused. The color dialog reopens at the last color
 * stored in bgColor. At most one image panel exists at a time, and its close callback removes it
 * so a later tap can build a new one. release frees the panel, the list adapter and the list.
 */
package com.weldefen.photoframe.collage.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.collage.bean.WBHorizontalListView;
import com.norvetro.library.photoeditor.collage.ImageRes;
import com.norvetro.library.photoeditor.collage.Res;
import com.norvetro.library.photoeditor.collage.Res.LocationType;

import unnamed.BgAdapter;
import unnamed.ColorBackground;
import unnamed.ColorChangeListener;
import unnamed.ImageBgManager;

public class ViewTemplateBg extends FrameLayout implements AdapterView.OnItemClickListener, ColorBackground {
    public FrameLayout pagerLayout;
    /**
     * Last color reported by the picker, starting at 1; it seeds the picker when the picker is
     * first built and each time it reopens.
     */
    public int bgColor = 1;
    public ViewTemplateImageBg imageBg;
    public ViewTemplateColorBg colorBg;
    public WBHorizontalListView bgList;
    public BgAdapter adapter;

    public ColorGradientDialogView gradientDialogView;
    public AlertDialog gradientDialog;
    public AlertDialog colorDialog;
    public ColorPickerDialogView colorPickerView;

    /**
     * May be null; every callback checks it before forwarding.
     */
    public TemplateBgSelectorListener selectorListener;

    public ViewTemplateBg(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_template_bg, this, true);

        pagerLayout = findViewById(R.id.layout_pager);

        bgList = findViewById(R.id.bgList);
        initBgList();
    }

    public void notifyReset() {
        if (selectorListener != null) {
            selectorListener.onCleared();
        }
    }

    public final void initBgList() {
        // The first two entries take their thumbnails from drawable resources by id with an empty
        // thumb path, while the rest use thumb paths under grad/total.
        ImageRes resColor = new ImageRes();
        resColor.setName("resColorPick");
        resColor.setThumbLocation(LocationType.RES);
        resColor.setResId(R.drawable.bj_2);
        resColor.setThumbPath("");
        resColor.setLocationType(LocationType.ASSERT);

        ImageRes resNone = new ImageRes();
        resNone.setName("resNone");
        resNone.setThumbLocation(LocationType.RES);
        resNone.setResId(R.drawable.bj_1);
        resNone.setThumbPath("");
        resNone.setLocationType(LocationType.ASSERT);

        ImageRes resGradient = new ImageRes();
        resGradient.setName("resImgBg");
        resGradient.setThumbLocation(LocationType.ASSERT);
        resGradient.setThumbPath("grad/total/gradient.png");
        resGradient.setLocationType(LocationType.ASSERT);

        ImageRes resBigDot = new ImageRes();
        resBigDot.setName("resImgBg");
        resBigDot.setThumbLocation(LocationType.ASSERT);
        resBigDot.setThumbPath("grad/total/dot.png");
        resBigDot.setLocationType(LocationType.ASSERT);

        ImageRes resLine = new ImageRes();
        resLine.setName("resImgLine");
        resLine.setThumbLocation(LocationType.ASSERT);
        resLine.setThumbPath("grad/total/line.png");
        resLine.setLocationType(LocationType.ASSERT);

        ImageRes resSimple = new ImageRes();
        resSimple.setName("resImgSimple");
        resSimple.setThumbLocation(LocationType.ASSERT);
        resSimple.setThumbPath("grad/total/simple.png");
        resSimple.setLocationType(LocationType.ASSERT);

        ImageRes resGrid = new ImageRes();
        resGrid.setName("resImgGrid");
        resGrid.setThumbLocation(LocationType.ASSERT);
        resGrid.setThumbPath("grad/total/grid.png");
        resGrid.setLocationType(LocationType.ASSERT);

        ImageRes resGraph = new ImageRes();
        resGraph.setName("resImgGraph");
        resGraph.setThumbLocation(LocationType.ASSERT);
        resGraph.setThumbPath("grad/total/graph.png");
        resGraph.setLocationType(LocationType.ASSERT);

        ImageRes resTexture = new ImageRes();
        resTexture.setName("resImgTexture");
        resTexture.setThumbLocation(LocationType.ASSERT);
        resTexture.setThumbPath("grad/total/texture.png");
        resTexture.setLocationType(LocationType.ASSERT);

        // Array index is the list position that onItemClick handles: 0 clears, 1 opens the color
        // picker, 2 opens the gradient dialog, and 3 to 8 open the image panel with the matching
        // ImageBgManager flag, so reordering here requires the same change in onItemClick.
        Res[] data = new Res[9];
        data[0] = resNone;
        data[1] = resColor;
        data[2] = resGradient;
        data[3] = resBigDot;
        data[4] = resLine;
        data[5] = resSimple;
        data[6] = resGrid;
        data[7] = resGraph;
        data[8] = resTexture;
        // Any previous adapter is released before the new one replaces it, so calling initBgList
        // again swaps the list contents.
        if (adapter != null) {
            adapter.release();
        }
        adapter = null;
        adapter = new BgAdapter(getContext(), data);
        bgList.setAdapter(adapter);
        bgList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The highlight moves on every tap, including position 0, before the action for that
        // position runs.
        adapter.setSelectedPosition(position);
        if (position == 0) {
            notifyReset();
        }
        if (position == 1) {
            showColorPicker();
        }
        if (position == 2) {
            showGradientDialog();
        }
        // showImageBg ignores its flag while a panel is already open, so tapping position 4 after
        // position 3 leaves the panel built for DOT showing until it is closed.
        if (position == 3) {
            showImageBg(ImageBgManager.DOT);
        }
        if (position == 4) {
            showImageBg(ImageBgManager.LINE);
        }
        if (position == 5) {
            showImageBg(ImageBgManager.SIMPLE);
        }
        if (position == 6) {
            showImageBg(ImageBgManager.GRID);
        }
        if (position == 7) {
            showImageBg(ImageBgManager.GRAPH);
        }
        if (position == 8) {
            showImageBg(ImageBgManager.TEXTURE);
        }
    }

    private ViewTemplateImageBg setImageBg(ViewTemplateImageBg imageBg) {
        this.imageBg = imageBg;
        return this.imageBg;
    }

    private ViewTemplateImageBg getImageBg() {
        return imageBg;
    }

    public interface TemplateBgSelectorListener {
        void onColorChanged(int color);

        void onGradientChanged(Drawable gradient);

        void onImageChanged(Res image);

        void onCleared();
    }

    public class ColorPickedListener implements ColorChangeListener {

        @Override
        public void onColorChanged(int color) {
            // Stores the color first so a later showColorPicker reopens at it, then forwards it.
            setBackgroundColor(color);
            if (selectorListener != null) {
                selectorListener.onColorChanged(color);
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        bgColor = color;
    }

    public class GradientOkListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (selectorListener != null) {
                // Reads the drawable from the dialog view at the moment OK is pressed, so the
                // listener receives whatever gradient the view holds then.
                selectorListener.onGradientChanged(gradientDialogView.getGradientDrawable());
            }
        }
    }

    public class GradientCancelListener implements DialogInterface.OnClickListener {

        /**
         * Cancel does nothing, so the dialog closes without reporting a gradient.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }

    public class ColorPickerOkListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // OK asks the picker view to apply its current color, and colors it reports arrive
            // through ColorPickedListener. Cancel does nothing, so bgColor and the listener stay
            // untouched.
            colorPickerView.applyColor();
        }
    }

    public class ColorPickerCancelListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }

    public class ImageBgSelectListener implements ViewTemplateImageBg.ImageBgSelectorListener {

        @Override
        public void onSelected(Res bgres) {
            // Builds a fresh ImageRes carrying the name, plus the path and thumbnail path only
            // where the matching source location type is ASSERT. For other location types those
            // fields stay unset on the copy.
            ImageRes result = new ImageRes(); // image resource to return.
            result.setName(bgres.getName());
            // The cast assumes the selected item is an ImageRes; any other Res subtype throws
            // ClassCastException here.
            ImageRes gradientBg = (ImageRes) bgres;
            if (gradientBg.getLocationType() == LocationType.ASSERT) {
                result.setLocationType(LocationType.ASSERT);
                result.setPath(gradientBg.getPath());
            }
            if (gradientBg.getThumbLocation() == LocationType.ASSERT) {
                result.setThumbLocation(LocationType.ASSERT);
                result.setThumbPath(gradientBg.getThumbPath());
            }

            if (selectorListener != null) {
                selectorListener.onImageChanged(result);
            }
        }

        @Override
        public void onClose() {
            // Removing the panel and clearing the field lets the next showImageBg call build a new
            // panel.
            pagerLayout.removeView(getImageBg());
            setImageBg(null);
        }

    }

    public void setOnTemplateBgSeletorListener(
            TemplateBgSelectorListener selectorListener) {
        this.selectorListener = selectorListener;
    }

    public void showColorPicker() {
        // The dialog and picker view are created once; later calls only reset the picker to
        // bgColor before showing the same dialog.
        if (colorDialog == null) {
            colorPickerView = new ColorPickerDialogView(getContext(), bgColor);
            colorPickerView.setOnColorChangedListener(new ColorPickedListener());
            colorPickerView.setAlphaSliderVisible(false);
            colorPickerView.setHexValueEnabled(false);
            colorDialog = new AlertDialog.Builder(getContext())
                    .setTitle(null)
                    .setView(colorPickerView)
                    .setPositiveButton("OK", new ColorPickerOkListener())
                    .setNegativeButton("Cancel", new ColorPickerCancelListener())
                    .create();
        } else {
            colorPickerView.setColor(bgColor);
        }
        colorDialog.show();
    }

    public void showGradientDialog() {
        if (gradientDialog == null) {
            // The first gradient dialog starts from the two gradient colors in resources; later
            // opens reuse the view and call refreshGradient instead of rebuilding it.
            gradientDialogView = new ColorGradientDialogView(getContext(), new int[]{
                    getResources().getColor(R.color.gradient_start_color),
                    getResources().getColor(R.color.gradient_end_color)});
            gradientDialog = new AlertDialog.Builder(getContext())
                    .setTitle(null)
                    .setView(gradientDialogView)
                    .setPositiveButton("Ok", new GradientOkListener())
                    .setNegativeButton("Cancel", new GradientCancelListener())
                    .create();
        } else {
            gradientDialogView.refreshGradient();
        }
        gradientDialog.show();
    }

    public void showImageBg(int flag) {
        // The panel's ImageBgManager is fixed from the flag when the panel is created. The
        // listener registered here reports picks and the close.
        if (getImageBg() == null) {
            setImageBg(new ViewTemplateImageBg(getContext(), null));
            getImageBg().setBgImageManager(
                    new ImageBgManager(getContext(), flag));

            getImageBg().setOnTemplateImageBgSeletorListener(
                    new ImageBgSelectListener());
            pagerLayout.addView(getImageBg());
        }
    }

    /**
     * Each part is released only if present: bgList is detached from its adapter and cleared, and
     * adapter is set to null after its release.
     */
    public void release() {
        if (imageBg != null) {
            imageBg.release();
        }
        if (colorBg != null) {
            colorBg.release();
        }
        if (bgList != null) {
            bgList.setAdapter(null);
            bgList = null;
        }
        if (adapter != null) {
            adapter.release();
        }
        adapter = null;

    }
}
