/*
 * Main menu screen. On a normal start it asks for storage permission, prepares a hidden app folder
 * on external storage by copying bundled asset images into thumb and temp subfolders, and then
 * tries an interstitial ad before revealing the menu. Menu taps animate the tile, then either open
 * a feature screen or pick an image whose result onActivityResult forwards to the matching screen
 * by request code. Back press chooses between a rating dialog and a close dialog carrying a native
 * ad, using launch count, a coin flip and the rating state kept in the preferences field.
 */
package com.weldefen.photoframe.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.weldefen.photoframe.R;
import com.weldefen.photoframe.activities.album.AlbumDefaultActivity;
import com.weldefen.photoframe.activities.blur.BlurActivity;
import com.weldefen.photoframe.activities.colorpop.ColorPopActivity;
import com.weldefen.photoframe.activities.gif.MultiSelectorImageActivity;
import com.weldefen.photoframe.activities.settings.SettingsActivity;
import com.weldefen.photoframe.activities.frame.FrameLoadMoreActivity;
import com.weldefen.photoframe.activities.instagram.CropInstagramActivity;
import com.weldefen.photoframe.application.MyApplication;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norvetro.library.photoeditor.customview.TextViewCustom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import unnamed.AdHelper;
import unnamed.DialogUtils;
import unnamed.InterstitialAdHolder;
import unnamed.InterstitialManager;
import unnamed.PermissionListener;
import unnamed.PermissionRequest;
import unnamed.Permissions;
import unnamed.RateAppDialog;
import unnamed.SetupHelper;
import unnamed.StoreUtils;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Root folder that ResetAssetsTask deletes and rebuilds; thumbDir and tempDir lie inside it,
     * so deleting it removes both.
     */
    public static final String appDir = (Environment.getExternalStorageDirectory() + "/.WELDEFEN");
    public static final String tempDir = (Environment.getExternalStorageDirectory() + "/.WELDEFEN/.TEMP");
    public static final String thumbDir = (Environment.getExternalStorageDirectory() + "/.WELDEFEN/.THUMB");
    /**
     * Built in initViews and reused by onBackPressed, which rebuilds it only if it is null.
     */
    public AlertDialog closeDialog;
    public ConstraintLayout mClMain;
    public AppCompatImageView mIvCollage;
    public AppCompatImageView mIvEditor;
    public AppCompatImageView mIvFrame;
    public AppCompatImageView mIvLibrary;
    public AppCompatImageView mIvSettings;
    public AppCompatImageView mIvBlur;
    public AppCompatImageView mIvColorPop;
    public AppCompatImageView mIvGif;
    public AppCompatImageView mIvFreeStyle;
    public AppCompatImageView mIvInstagram;
    public ProgressBar mProgressBar;
    public TextViewCustom mTvCollage;
    public TextViewCustom mTvEditor;
    public TextViewCustom mTvFrame;
    public TextViewCustom mTvLibrary;
    public TextViewCustom mTvBlur;
    public TextViewCustom mTvColorPop;
    public TextViewCustom mTvGif;
    public TextViewCustom mTvFreeStyle;
    public TextViewCustom mTvInstagram;
    /**
     * One scale animation instance shared by every tile; a tap starts it on the icon and, where
     * there is one, its label.
     */
    public Animation clickAnimation;

    /**
     * Opened in initViews and read by onBackPressed and by the rate callbacks through
     * getAppPreferences.
     */
    public SharedPreferences preferences;
    /**
     * Set when the close dialog's native ad loads, and destroyed in onDestroy.
     */
    public UnifiedNativeAdView nativeAdView;

    /**
     * Fills thumbDir and tempDir from the asset folders "thumb" and "temp" on a background thread,
     * without deleting anything first; used when the app folder does not exist yet.
     */
    @SuppressLint({"StaticFieldLeak"})
    public class CopyAssetsTask extends AsyncTask<Void, Void, Void> {
        public CopyAssetsTask() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            HomeActivity.copyAssetFolderOf(HomeActivity.this, "thumb", HomeActivity.thumbDir);
            HomeActivity.copyAssetFolderOf(HomeActivity.this, "temp", HomeActivity.tempDir);
            return null;
        }
    }

    /**
     * Deletes the whole app folder and copies both asset folders again, but only when
     * deleteRecursive reports that the root itself was removed; if that delete fails, nothing is
     * copied.
     */
    @SuppressLint({"StaticFieldLeak"})
    public class ResetAssetsTask extends AsyncTask<Void, Void, Void> {
        public ResetAssetsTask() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            if (HomeActivity.this.deleteRecursive(new File(HomeActivity.appDir))) {
                HomeActivity.copyAssetFolderOf(HomeActivity.this, "thumb", HomeActivity.thumbDir);
                HomeActivity.copyAssetFolderOf(HomeActivity.this, "temp", HomeActivity.tempDir);
            }
            return null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
        // getAppPreferences returns this same instance, so it must be set before any rate callback
        // runs.
        this.preferences = getSharedPreferences("com.weldefen.photoframe", MODE_PRIVATE);
        // Decides, from the SHOW_MAIN extra, between showing the menu at once and running the
        // permission and setup path.
        handleShowMainIntent();
        this.clickAnimation = AnimationUtils.loadAnimation(this, R.anim.click_img_animation);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.splash_background));
        // The close dialog and its native ad request are prepared up front, so a back press can
        // show the dialog straight away.
        createCloseDialog();
    }

    /**
     * Asks for external storage read and write access. Denial shows a toast and finishes the
     * screen; a grant prepares the app folder and then shows the second interstitial after a fixed
     * delay.
     */
    public void requestStoragePermission() {
        PermissionRequest request = Permissions.with(this);
        request.setListener(new PermissionListener() {

            @Override
            public void onPermissionDenied(List<String> list) {
                Toast.makeText(HomeActivity.this, HomeActivity.this.getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                HomeActivity.this.finish();
            }

            @Override
            public void onPermissionGranted() {
                File file = new File(HomeActivity.appDir);
                SetupHelper setupHelper = new SetupHelper(HomeActivity.this);
                SharedPreferences appPreferences = HomeActivity.this.getSharedPreferences("com.weldefen.photoframe", MODE_PRIVATE);
                // The folder exists, so rebuild it when a subfolder is missing or on the run
                // flagged by IS_FIRST, and otherwise just wait 2.5 s before the ad. Example: with
                // both subfolders present and IS_FIRST still true, the middle branch clears the
                // flag and rebuilds.
                if (file.exists() && file.isDirectory()) {
                    File file2 = new File(HomeActivity.thumbDir);
                    File file3 = new File(HomeActivity.tempDir);
                    // A missing subfolder, or one that is not a directory, forces a full reset
                    // whatever IS_FIRST holds; this path leaves the flag unchanged.
                    if (!file2.exists() || !file2.isDirectory() || !file3.exists() || !file3.isDirectory()) {
                        setupHelper.setUp();
                        new ResetAssetsTask().execute();
                        // The ad is timed by a fixed 3 s delay, not by the copy task, so the menu
                        // can appear while files are still being written.
                        new Handler().postDelayed(new Runnable() {

                            public final void run() {
                                HomeActivity.this.showSecondAd();
                            }
                        }, 3000);
                    } else if (appPreferences.getBoolean("IS_FIRST", true)) {
                        // The flag is written before setup, so the next launch with intact
                        // subfolders takes the plain 2.5 s path.
                        appPreferences.edit().putBoolean("IS_FIRST", false).apply();
                        setupHelper.setUp();
                        new ResetAssetsTask().execute();
                        new Handler().postDelayed(new Runnable() {

                            public final void run() {
                                HomeActivity.this.showSecondAd();
                            }
                        }, 3000);
                    } else {
                        new Handler().postDelayed(new Runnable() {

                            public final void run() {
                                HomeActivity.this.showSecondAd();
                            }
                        }, 2500);
                    }
                } else {
                    // No app folder yet: copy the assets without deleting anything first.
                    setupHelper.setUp();
                    new CopyAssetsTask().execute();
                    new Handler().postDelayed(new Runnable() {

                        public final void run() {
                            HomeActivity.this.showSecondAd();
                        }
                    }, 3000);
                }
            }
        });
        request.setRationale(getString(R.string.noti_permission));
        // Both storage permissions are requested together; the denied list passed to
        // onPermissionDenied is not used.
        request.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        request.request();
    }

    /**
     * Builds the exit confirmation dialog. One random value picks both the promo image and the
     * store listing opened by the install button, so the image and the link always match. The
     * native ad is requested into fr_ads; when it arrives, the fallback container flNative is
     * hidden and the ad container is shown.
     */
    public final void createCloseDialog() {
        // Seeded from the clock; nextInt(2) gives 0 or 1, where 1 selects the first promo image
        // and listing and 0 the second.
        int nextInt = new Random(System.currentTimeMillis()).nextInt(2);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_warning_close_app, null, false);
        FrameLayout frameLayout = inflate.findViewById(R.id.fr_ads);
        FrameLayout frameLayout2 = inflate.findViewById(R.id.flNative);
        Button button = inflate.findViewById(R.id.btn_install);
        ImageView imageView = inflate.findViewById(R.id.imageNative);

        if (nextInt == 1) {
            imageView.setImageResource(R.drawable.ads_native_1);
        } else {
            imageView.setImageResource(R.drawable.ads_native_2);
        }
        // Keeps the loaded ad view so onDestroy can destroy it.
        AdHelper.loadNativeAd(this, frameLayout, unifiedNativeAdView -> {
            this.nativeAdView = unifiedNativeAdView;
            frameLayout2.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
        });
        TextView textView = inflate.findViewById(R.id.tv_no);
        TextView textView2 = inflate.findViewById(R.id.tv_yes);
        builder.setView(inflate);
        this.closeDialog = builder.create();
        textView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                HomeActivity.this.closeDialog.dismiss();
            }
        });
        // Yes finishes this activity and the ones below it in the task that share its affinity,
        // then dismisses the dialog.
        textView2.setOnClickListener(view -> {
            finishAffinity();
            this.closeDialog.dismiss();
        });
        button.setOnClickListener(view -> {
            button.startAnimation(this.clickAnimation);
            if (nextInt == 1) {
                StoreUtils.openAppInStore(this, "com.example.videomaker");
            } else {
                StoreUtils.openAppInStore(this, "com.example.photoframe");
            }
        });
    }

    /**
     * With SHOW_MAIN true the menu is made visible at once and only the first interstitial is
     * tried. Otherwise the progress bar shows and the permission path runs. A null intent leaves
     * both views as laid out.
     */
    public final void handleShowMainIntent() {
        if (getIntent() != null) {
            boolean booleanExtra = getIntent().getBooleanExtra("SHOW_MAIN", false);
            this.mClMain.setVisibility(booleanExtra ? View.VISIBLE : View.GONE);
            this.mProgressBar.setVisibility(booleanExtra ? View.GONE : View.VISIBLE);
            if (booleanExtra) {
                showFirstAd();
            } else {
                requestStoragePermission();
            }
        }
    }

    /**
     * The close listener is attached before the loaded check, so closing a shown ad reveals the
     * menu; when no ad is loaded, the menu is revealed at once instead.
     */
    public void showFirstAd() {
        InterstitialAdHolder interstitial = InterstitialManager.getInstance().getFirstInterstitial();
        interstitial.setAdListener(new InterstitialManager.FirstInterstitialListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                HomeActivity.this.mClMain.setVisibility(View.VISIBLE);
                HomeActivity.this.mProgressBar.setVisibility(View.GONE);
            }
        });
        if (interstitial.isLoaded()) {
            interstitial.show();
            return;
        }
        this.mClMain.setVisibility(View.VISIBLE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Same as showFirstAd, but with the second interstitial; it is reached from the permission
     * path after setup.
     */
    public void showSecondAd() {
        InterstitialAdHolder interstitial = InterstitialManager.getInstance().getSecondInterstitial();
        interstitial.setAdListener(new InterstitialManager.SecondInterstitialListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                HomeActivity.this.mClMain.setVisibility(View.VISIBLE);
                HomeActivity.this.mProgressBar.setVisibility(View.GONE);
            }
        });
        if (interstitial.isLoaded()) {
            interstitial.show();
            return;
        }
        this.mClMain.setVisibility(View.VISIBLE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The picked image's data string is forwarded as "editor_url": 10 opens the editor, 11 the
        // Instagram crop, 12 blur, 13 colour pop. A null result intent opens nothing.
        if (i2 == RESULT_OK) {
            switch (i) {
                case 10:
                    if (intent != null) {
                        Intent intent2 = new Intent(this, EditorActivity.class);
                        intent2.putExtra("editor_url", intent.getDataString());
                        startActivity(intent2);
                        return;
                    }
                    return;
                case 11:
                    if (intent != null) {
                        Intent intent3 = new Intent(this, CropInstagramActivity.class);
                        intent3.putExtra("editor_url", intent.getDataString());
                        startActivity(intent3);
                        return;
                    }
                    return;
                case 12:
                    if (intent != null) {
                        Intent intent4 = new Intent(this, BlurActivity.class);
                        intent4.putExtra("editor_url", intent.getDataString());
                        startActivity(intent4);
                        return;
                    }
                    return;
                case 13:
                    if (intent != null) {
                        startActivity(new Intent(this, ColorPopActivity.class).putExtra("editor_url", intent.getDataString()));
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Picks which dialog a back press shows and never leaves the screen directly; the dialogs' own
     * buttons do that.
     */
    @Override
    public void onBackPressed() {
        // Seeded from the clock; nextInt(2) == 0 sends about half of the qualifying presses down
        // the rating path.
        Random random = new Random(System.currentTimeMillis());
        // Fewer than 3 launches always lead to the close dialog, because i keeps its starting
        // value of 2.
        int launchCount = DialogUtils.getLaunchCount(this);
        // 0: rate dialog, 1: rate dialog without feedback, 2: close dialog
        int i = 2;
        // Trace: a stored rating of 5 with no feedback yet gives 1. A rating of 3 or more other
        // than 5 gives 0 when the reminder is due. No rating gives 0 while the dialog was shown
        // fewer than 2 times and may still be shown. Ratings of 1 or 2 match no branch and always
        // get the close dialog.
        if (launchCount >= 3 && random.nextInt(2) == 0) {
            int ratingNumber = this.preferences.getInt("RATING_NUMBER", 0);
            if (ratingNumber == 5) {
                if (!this.preferences.getBoolean("IS_FEEDBACK", false) && DialogUtils.canShowRateDialog(this)) {
                    i = 1;
                }
            } else if (ratingNumber >= 3 ? DialogUtils.isRateReminderDue(this) : ratingNumber == 0 && this.preferences.getInt("NUMBER_SHOW_RATE", 0) < 2 && DialogUtils.canShowRateDialog(this)) {
                i = 0;
            }
        }
        if (i == 0) {
            showRateDialog(true);
        } else if (i == 1) {
            showRateDialog(false);
        } else {
            // Rebuilt only if missing; otherwise the dialog from initViews is reused along with
            // its already requested ad.
            if (this.closeDialog == null) {
                createCloseDialog();
            }
            this.closeDialog.show();
        }
    }

    /**
     * z is passed straight to RateAppDialog; onBackPressed passes true for unrated or mid-rated
     * users and false for 5-star users without feedback. Each callback saves its result in
     * preferences, and every path except a 5-star rating then calls finishAffinity.
     */
    public final void showRateDialog(boolean z) {
        RateAppDialog.show(this, 1, z, new RateAppDialog.RateCallback() {

            @Override
            public void onRate(float value) {
                // Read before the editor is opened, so the stored count becomes the old count plus
                // one, e.g. 0 becomes 1.
                int i = HomeActivity.getAppPreferences(HomeActivity.this).getInt("NUMBER_SHOW_RATE", 0);
                SharedPreferences.Editor edit = HomeActivity.getAppPreferences(HomeActivity.this).edit();
                // The float rating is truncated, e.g. 4.5 is stored as 4, which onBackPressed then
                // treats as the reminder case for 3 or more.
                edit.putInt("RATING_NUMBER", (int) value);
                edit.putLong("TIME_RATE_FIRST", Calendar.getInstance().getTimeInMillis());
                edit.putInt("NUMBER_SHOW_RATE", i + 1);
                edit.apply();
                // Only a full 5.0 keeps the app open; any lower rating finishes after saving.
                if (value != 5.0f) {
                    HomeActivity.this.finishAffinity();
                }
            }

            @Override
            public void onLater() {
                SharedPreferences.Editor edit = HomeActivity.getAppPreferences(HomeActivity.this).edit();
                edit.putLong("TIME_RATE_FIRST", Calendar.getInstance().getTimeInMillis());
                edit.apply();
                HomeActivity.this.finishAffinity();
            }

            @Override
            public void onLaterFeedback() {
                SharedPreferences.Editor edit = HomeActivity.getAppPreferences(HomeActivity.this).edit();
                edit.putInt("NUMBER_SHOW_RATE", 1);
                edit.putBoolean("IS_FEEDBACK", false);
                edit.putLong("TIME_RATE_FIRST", Calendar.getInstance().getTimeInMillis());
                edit.apply();
                HomeActivity.this.finishAffinity();
            }

            @Override
            public void onFeedback() {
                StoreUtils.sendFeedback(HomeActivity.this);
                SharedPreferences.Editor edit = HomeActivity.getAppPreferences(HomeActivity.this).edit();
                edit.putInt("NUMBER_SHOW_RATE", 2);
                edit.putBoolean("IS_FEEDBACK", true);
                edit.apply();
                HomeActivity.this.finishAffinity();
            }
        });
    }

    /**
     * Each tile animates its icon and label, settings only its icon, then either starts a screen
     * or calls pickImage with the request code that onActivityResult switches on.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collage:
                this.mIvCollage.startAnimation(this.clickAnimation);
                this.mTvCollage.startAnimation(this.clickAnimation);
                startActivity(new Intent(this, MultiSelectorPhotoActivity.class));
                return;
            case R.id.iv_editor:
                this.mIvEditor.startAnimation(this.clickAnimation);
                this.mTvEditor.startAnimation(this.clickAnimation);
                DialogUtils.pickImage(this, 10);
                return;
            case R.id.iv_frame:
                this.mIvFrame.startAnimation(this.clickAnimation);
                this.mTvFrame.startAnimation(this.clickAnimation);
                startActivity(new Intent(this, FrameLoadMoreActivity.class));
                return;
            case R.id.iv_library:
                this.mIvLibrary.startAnimation(this.clickAnimation);
                this.mTvLibrary.startAnimation(this.clickAnimation);
                startActivity(new Intent(this, AlbumDefaultActivity.class));
                return;
            case R.id.iv_settings:
                this.mIvSettings.startAnimation(this.clickAnimation);
                startActivity(new Intent(this, SettingsActivity.class));
                return;
            case R.id.iv_blur:
                this.mIvBlur.startAnimation(this.clickAnimation);
                this.mTvBlur.startAnimation(this.clickAnimation);
                DialogUtils.pickImage(this, 12);
                return;
            case R.id.iv_color_pop:
                this.mIvColorPop.startAnimation(this.clickAnimation);
                this.mTvColorPop.startAnimation(this.clickAnimation);
                DialogUtils.pickImage(this, 13);
                return;
            case R.id.iv_gif:
                this.mIvGif.startAnimation(this.clickAnimation);
                this.mTvGif.startAnimation(this.clickAnimation);
                // The gif and free style tiles open the same picker; only the GO_TO extra, 0 here
                // and 1 below, tells them apart.
                startActivity(new Intent(this, MultiSelectorImageActivity.class).putExtra("GO_TO", 0));
                return;
            case R.id.iv_free_style:
                this.mIvFreeStyle.startAnimation(this.clickAnimation);
                this.mTvFreeStyle.startAnimation(this.clickAnimation);
                startActivity(new Intent(this, MultiSelectorImageActivity.class).putExtra("GO_TO", 1));
                return;
            case R.id.iv_instagram:
                this.mIvInstagram.startAnimation(this.clickAnimation);
                this.mTvInstagram.startAnimation(this.clickAnimation);
                DialogUtils.pickImage(this, 11);
                return;
            default:
                return;
        }
    }

    /**
     * Dismisses a showing close dialog and destroys the native ad view before the superclass
     * teardown.
     */
    @Override
    public void onDestroy() {
        AlertDialog alertDialog = this.closeDialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            this.closeDialog.dismiss();
        }
        UnifiedNativeAdView unifiedNativeAdView = this.nativeAdView;
        if (unifiedNativeAdView != null) {
            unifiedNativeAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns the field set in initViews; it is null if called before that.
     */
    public static SharedPreferences getAppPreferences(HomeActivity activity) {
        return activity.preferences;
    }

    public static void copyAssetFolderOf(HomeActivity mainActivity, String str, String str2) {
        mainActivity.copyAssetFolder(str, str2);
    }

    /**
     * For each entry listed under asset folder str, decodes it as a bitmap and writes it as a PNG
     * named by list position into folder str2, replacing any file of that name, then asks the
     * media scanner to index it. Example: the third asset becomes one_2.png, so the asset's own
     * file names are not kept. An IOException stops the loop at that asset; a failed write only
     * skips writing that file.
     */
    public final void copyAssetFolder(String str, String str2) {
        AssetManager assets = getAssets();
        try {
            String[] names = assets.list(str);
            for (int i = 0; i < names.length; i++) {
                InputStream open = assets.open(str + "/" + names[i]);
                Bitmap decodeStream = BitmapFactory.decodeStream(open);
                open.close();
                File file = new File(str2);
                // mkdirs returns true only when it creates the folder, so the .nomedia marker is
                // added only on that first creation.
                if (file.mkdirs()) {
                    File file2 = new File(str2 + "/.nomedia");
                    if (!file2.exists()) {
                        file2.createNewFile();
                    }
                }
                File file3 = new File(file, "one_" + i + ".png");
                if (file3.exists()) {
                    file3.delete();
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file3);
                    decodeStream.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The scan callback does nothing; the result is not used.
                MediaScannerConnection.scanFile(MyApplication.getInstance().getApplicationContext(), new String[]{file3.toString()}, null, (path, uri) -> {
                });
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Deletes children depth first, then the path itself, and returns only the result of that last
     * delete; failures on children are not reported. When listFiles gives null, the method returns
     * true at once.
     */
    public boolean deleteRecursive(File file) {
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return true;
            }
            int i = 0;
            while (i < listFiles.length) {
                if (listFiles[i].isDirectory()) {
                    deleteRecursive(listFiles[i]);
                } else {
                    listFiles[i].delete();
                }
                i++;
            }
        }
        // For a directory this succeeds only once every child has been removed, and for a missing
        // path it returns false.
        return file.delete();
    }
}
