/*
 * Lets the user type text and style it with font, color, opacity, shadow and size, mirroring every
 * change onto the edit field and a preview TextView, then saves the preview as a PNG. The
 * segmented menu calls selectMenuPage to swap between the keyboard, font, color and shadow panels.
 * Every seek bar reports to onProgressChanged, which tells them apart by view id. Font picks
 * arrive as Integer events on the EventBus, which only reach the screen between onStart and
 * onStop. The toolbar action draws the preview into a bitmap, writes it with writeBitmapFile and
 * returns the file path as the "key_text" extra with RESULT_OK; back returns RESULT_CANCELED.
 */
package com.weldefen.photoframe.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.weldefen.photoframe.R;
import com.norvetro.library.photoeditor.Constant;
import com.norvetro.library.photoeditor.customview.CustomToolbar;
import com.norvetro.library.photoeditor.customview.text.SegmentedView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BitmapUtils;
import unnamed.FontPagerAdapter;

public class TextActivity extends BaseActivity
        implements SegmentedView.OnSelectListener, SeekBar.OnSeekBarChangeListener {
    /**
     * The edit field takes input and txtContent is the preview; each style is set on both, but
     * only txtContent is drawn into the saved image.
     */
    public EditText mTextContent;
    public TextView txtContent;

    public SegmentedView mSegmentedView;

    public ImageButton ivKeyboard;
    public ImageButton ivFontStyle;
    public ImageButton ivColor;
    public ImageButton ivShadow;

    public View mFontView;

    public View mColorView;

    public View mShadowView;

    public SeekBar mSeekbarTextColor;

    public SeekBar mSeekbarColorTemp;

    public SeekBar mSeekbarLight;

    public SeekBar mSeekbarShadowColor;

    public SeekBar mSeekbarShadowTemp;

    public SeekBar mSeekbarShadowOffset;

    public ViewPager mViewPagerFont;

    public DotsIndicator mIndicator;

    public SeekBar mSeekBarTextSize;

    public CustomToolbar mToolbar;

    /**
     * The opacity bar rebuilds the text color from textColor with a new alpha, and the shadow
     * color and offset handlers both read shadowColor, so changing one setting keeps the others.
     */
    public int textColor;
    public int shadowColor;
    /**
     * Stays null until writeBitmapFile writes a file; the toolbar action checks it to decide
     * whether to return a result.
     */
    public String imgPath;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_text;
    }

    @Override
    public void initViews() {
        // Focus plus SOFT_INPUT_STATE_VISIBLE opens the keyboard on the input field as the screen
        // appears.
        mTextContent.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        mToolbar.setOnActionToolbar(new CustomToolbar.ToolbarActionListener() {
            @Override
            public void onActionClick() {
                hideKeyboard();
                if (TextUtils.isEmpty(txtContent.getText().toString().trim())) {
                    Toast.makeText(TextActivity.this, getResources()
                            .getString(R.string.msg_text_failed), Toast.LENGTH_SHORT).show();
                } else {
                    // The bitmap takes the preview's laid-out size, and a new ARGB_8888 bitmap
                    // starts fully transparent, so only the drawn text and shadow are opaque when
                    // cropTransparentBorder trims it.
                    Bitmap b = Bitmap.createBitmap(txtContent.getWidth(),
                            txtContent.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    txtContent.draw(c);
                    // imgPath is assigned only when the write succeeds. If it fails, the toast
                    // says why and the screen stays open.
                    saveBitmap(TextActivity.this, b);
                    if (imgPath == null) return;
                    Intent intent = new Intent();
                    intent.putExtra("key_text", imgPath);
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                }
            }

            @Override
            public void onBackClick() {
                hideKeyboard();
                onBackPressed();
            }
        });
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public final void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mTextContent, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Positions 0 to 3 map to keyboard, font, color and shadow. Each case selects one button and
     * shows at most one panel; any other position changes nothing.
     */
    @Override
    public void selectMenuPage(int pos) {
        switch (pos) {
            case 0:
                showKeyboard();
                ivKeyboard.setSelected(true);
                ivColor.setSelected(false);
                ivFontStyle.setSelected(false);
                ivShadow.setSelected(false);

                mColorView.setVisibility(View.GONE);
                mFontView.setVisibility(View.GONE);
                mShadowView.setVisibility(View.GONE);
                break;
            case 1:
                hideKeyboard();
                ivKeyboard.setSelected(false);
                ivColor.setSelected(false);
                ivFontStyle.setSelected(true);
                ivShadow.setSelected(false);

                mColorView.setVisibility(View.GONE);
                mFontView.setVisibility(View.VISIBLE);
                mShadowView.setVisibility(View.GONE);

                // A new adapter is built and bound to the indicator each time the font page is
                // chosen.
                FontPagerAdapter fontPagerAdapter = new FontPagerAdapter(this);
                mViewPagerFont.setAdapter(fontPagerAdapter);
                mIndicator.setViewPager(mViewPagerFont);
                break;
            case 2:
                hideKeyboard();
                ivKeyboard.setSelected(false);
                ivColor.setSelected(true);
                ivFontStyle.setSelected(false);
                ivShadow.setSelected(false);

                mColorView.setVisibility(View.VISIBLE);
                mFontView.setVisibility(View.GONE);
                mShadowView.setVisibility(View.GONE);
                break;
            case 3:
                hideKeyboard();
                ivKeyboard.setSelected(false);
                ivColor.setSelected(false);
                ivFontStyle.setSelected(false);
                ivShadow.setSelected(true);

                mColorView.setVisibility(View.GONE);
                mFontView.setVisibility(View.GONE);
                mShadowView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sets the cancel result and finishes directly instead of calling super.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    /**
     * The position indexes Constant.fontFiles, whose files are loaded from the assets "fonts/"
     * folder, so it must be in range for that array.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFont(Integer position) {
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/" + Constant.fontFiles[position]);
        mTextContent.setTypeface(custom_font);
        txtContent.setTypeface(custom_font);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The color bars get a max of colors.length - 1 in initListeners, so their progress is
        // always a valid index into Constant.colors.
        switch (seekBar.getId()) {

            //  text color
            case R.id.text_seek_bar_color:
                mSeekbarTextColor.setThumb(Constant.createColorThumbnail(getResources(), progress));
                textColor = Constant.colors[progress];
                mTextContent.setTextColor(textColor);
                txtContent.setTextColor(textColor);


                break;
            case R.id.text_seek_bar_color_temp:
                // A temp bar only forwards its value to the main bar. When the values differ,
                // setProgress fires this listener again for the main bar, which updates the thumb
                // and color.
                if (mSeekbarTextColor.getProgress() != progress) {
                    mSeekbarTextColor.setProgress(progress);
                }
                break;
            case R.id.text_seek_bar_color_opacity:
                // With empty text the change is ignored, so an opacity chosen before typing is not
                // applied.
                if (!TextUtils.isEmpty(mTextContent.getText().toString())) {
                    // The alpha is twice the bar's progress. The initial progress of 100 gives
                    // alpha 200 of 255. Until the color bar first moves, textColor is white.
                    int opacity = progress * 2;
                    int tempColor = Color.argb(opacity, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                    mTextContent.setTextColor(tempColor);
                    txtContent.setTextColor(tempColor);

                }
                break;

            //  shadow color
            case R.id.text_seek_bar_shadow_color:
                mSeekbarShadowColor.setThumb(Constant.createColorThumbnail(getResources(), progress));
                shadowColor = Constant.colors[progress];
                // The blur radius is the offset bar's progress divided by 4, so 50 gives 12.5. The
                // fixed offset of -6, -6 puts the shadow up and to the left.
                float preProgressShadow = mSeekbarShadowOffset.getProgress();
                mTextContent.setShadowLayer(preProgressShadow / 4, -6, -6, shadowColor);
                txtContent.setShadowLayer(preProgressShadow / 4, -6, -6, shadowColor);
                break;
            case R.id.text_seek_bar_shadow_color_temp:
                if (mSeekbarShadowColor.getProgress() != progress) {
                    mSeekbarShadowColor.setProgress(progress);
                }
                break;


            //  shadow offset
            case R.id.text_seek_bar_shadow_offset:
                mTextContent.setShadowLayer(progress / 4f, -6, -6, shadowColor);
                txtContent.setShadowLayer(progress / 4f, -6, -6, shadowColor);
                break;

            //  text size
            case R.id.text_seek_bar_size:
                // The value is in sp; a progress of 0 is mapped to 20, so the text never drops to
                // zero size.
                float size = progress;
                if (progress == 0) {
                    size = 20;
                }
                mTextContent.setTextSize(size);
                txtContent.setTextSize(size);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means font events only reach a started
        // screen.
        EventBus.getDefault().register(this);
        showKeyboard();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
        hideKeyboard();
    }

    @Override
    public void initListeners() {
        mTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The preview copies the input with three spaces added on each side.
                txtContent.setText("   " + mTextContent.getText().toString() + "   ");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSegmentedView.setSegmentedViewOnSelect(this);


        mSeekbarTextColor.setOnSeekBarChangeListener(this);
        mSeekbarColorTemp.setOnSeekBarChangeListener(this);
        mSeekbarLight.setOnSeekBarChangeListener(this);

        mSeekbarShadowColor.setOnSeekBarChangeListener(this);
        mSeekbarShadowTemp.setOnSeekBarChangeListener(this);
        mSeekbarShadowOffset.setOnSeekBarChangeListener(this);

        mSeekBarTextSize.setOnSeekBarChangeListener(this);

        // Each color bar's range is one step per entry in Constant.colors.
        mSeekbarTextColor.setMax(Constant.colors.length - 1);
        mSeekbarTextColor.setThumb(Constant.createColorThumbnail(getResources(), 0));

        mSeekbarColorTemp.setMax(Constant.colors.length - 1);
        // The temp bars get the empty_bg drawable as their thumb.
        mSeekbarColorTemp.setThumb(getResources().getDrawable(R.drawable.empty_bg));

        mSeekbarShadowColor.setMax(Constant.colors.length - 1);
        mSeekbarShadowColor.setThumb(Constant.createColorThumbnail(getResources(), 0));

        mSeekbarShadowTemp.setMax(Constant.colors.length - 1);
        mSeekbarShadowTemp.setThumb(getResources().getDrawable(R.drawable.empty_bg));

        // The listeners are attached above, so these calls run onProgressChanged whenever they
        // change the value. Size 30 gives 30sp, and offset 50 gives radius 12.5 using the current
        // shadowColor.
        mSeekbarLight.setProgress(100);
        mSeekbarShadowOffset.setProgress(50);
        mSeekBarTextSize.setProgress(30);

        // White is the starting color for both views and for textColor.
        textColor = Color.WHITE;
        mTextContent.setTextColor(Color.WHITE);
        txtContent.setTextColor(Color.WHITE);
    }


    /**
     * A static entry point that passes the bitmap on to the given activity's writeBitmapFile.
     */
    public static void saveBitmap(TextActivity imageFiltersActivity, Bitmap bitmap) {
        imageFiltersActivity.writeBitmapFile(bitmap);
    }


    public final void writeBitmapFile(final Bitmap bitmap) {
        // The saved image is the drawn preview with its transparent border cropped away.
        Bitmap bitmap_crop = BitmapUtils.cropTransparentBorder(bitmap);

        // make file
        File dir = new File(Environment.getExternalStorageDirectory().toString() +
                "/MY_TEXT/");
        dir.mkdirs();
        // The file name carries the current time in milliseconds, and any existing file with that
        // name is deleted first.
        File pathFile = new File(dir, "TEXT_" + System.currentTimeMillis() + ".png");
        if (pathFile.exists()) pathFile.delete();

        // save file
        try (FileOutputStream fos = new FileOutputStream(pathFile)) {
            // PNG is lossless, so Android ignores the quality value of 90.
            bitmap_crop.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            imgPath = pathFile.getPath();
        } catch (Exception e) {
            // On any failure imgPath stays unset and the exception message is shown to the user.
            Toast.makeText(TextActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
