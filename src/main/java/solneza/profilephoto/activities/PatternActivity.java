/*
 * Hosts a photo editor screen that works on a bitmap handed over through the static inputBitmap
 * field. onCreate reads pattern, gradient and sticker catalogs into RingModel objects with Gson,
 * binds the views, and starts an asynchronous image segmentation of the input. It then wires the
 * tool, background, color and sticker lists, the seek bars, the click handlers and a banner ad.
 * onToolSelected switches which bottom panel is shown, and addSticker layers sticker views on the
 * square canvas while tracking one selected sticker. Another screen reports back through the
 * static outputBitmap field and request code 1024.
 */
package solneza.profilephoto.activities;

import compat.WindowUtils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.touch.OverlayTouchListener;
import app.editor.ui.EditorCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.BasePermissionActivity;
import app.photo.PatternSaveListener;
import app.photo.PatternPreviewListener;
import app.photo.PatternSelectionListener;
import app.photo.PatternSeekBarListener;
import app.photo.PatternImageTarget;
import app.photo.OpenErasePatternListener;
import app.photo.PatternWhiteFilterListener;
import app.photo.PatternBlackFilterListener;
import app.photo.PatternMirrorVerticalListener;
import app.photo.PatternMirrorHorizontalListener;
import app.photo.PatternBackListener;
import app.photo.DialogDismissListener;
import app.photo.MultiImageTarget;
import app.photo.NoOpTouchListener;
import app.photo.ResultHolder;

import app.editor.ui.StickerAdapter;
import app.editor.ui.OptionAdapter;
import app.editor.ui.ToolSelectionListener;
import app.editor.ui.ColorSource;

import app.touch.DragTouchListener;

import app.dispatch.BitmapHolder;

import clicks.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import actions.DiscardListener;

import solneza.profilephoto.R;
import solneza.profilephoto.model.Datum;
import solneza.profilephoto.model.RingModel;
import solneza.profilephoto.utils.CheckNet;
import solneza.profilephoto.views.SquareLayout;

import app.dialog.DialogWrapper;

import java.io.IOException;
import java.io.InputStream;

import tools.EditTool;

import app.view.EditModeView;

import tabs.TabSelectedListener;

/**
 * Implements ColorSource and ToolSelectionListener itself, so adapters built with this activity
 * can call back into it, as with onToolSelected.
 */
public class PatternActivity extends BasePermissionActivity implements ColorSource, ToolSelectionListener {
    /**
     * Static hand-off from the launching code and read once in onCreate. It must be set before the
     * activity starts; if it is null, no segmentation runs and a toast is shown instead.
     */
    public static Bitmap inputBitmap;
    /**
     * Read only in onActivityResult, after a successful result with request code 1024. If it is
     * still null, the displayed image is left as it is.
     */
    public static Bitmap outputBitmap;
    public AdView adView;
    public RecyclerView bgRecycler;
    public ImageView bgPreview;
    public ImageView bgImage;
    public RecyclerView colorRecycler;
    public RecyclerView stickerRecycler;
    public TabLayout stickerTabs;
    public SquareLayout squareLayout;
    public int selectedIndex = 1;
    /**
     * Filled from JSON in onCreate. Gson gives null for a missing asset, and the code that uses
     * these models reads the first entry of each data list.
     */
    public RingModel patternModel = null, gradientModel = null, stickerModel = null;
    public ImageView imageView, loadingImage;
    public RecyclerView toolRecycler;
    public SeekBar rotateSeekBar, zoomSeekBar;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    /**
     * The sticker currently in edit mode. addSticker replaces it, and onToolSelected clears its
     * edit state, so at most one sticker shown here is marked in edit.
     */
    public EditModeView selectedSticker;

    /**
     * Static helper that starts a Glide bitmap load for the URL and returns at once. The decoded
     * bitmap goes asynchronously to a PatternImageTarget created with mode 0.
     */
    public static void loadImage(PatternActivity patternActivity, String url) {
        patternActivity.getClass();
        RequestBuilder builder = Glide.with(patternActivity).asBitmap().load(url);
        builder.into(new PatternImageTarget(patternActivity, 0));
    }

    /**
     * Called with the tool the user picked. It ends edit mode on the selected sticker first, so
     * changing tools leaves no sticker in the middle of an edit.
     */
    @Override
    public final void onToolSelected(EditTool editTool) {
        EditModeView sticker = this.selectedSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
        // Each tool shows exactly one panel and hides the others. Tools not listed leave the
        // panels as they are.
        switch (editTool) {
            case STICKER:
                this.colorRecycler.setVisibility(View.GONE);
                this.bgRecycler.setVisibility(View.GONE);
                View stickersPanel = findViewById(R.id.iStickers);
                BitmapHolder.show(stickersPanel);
                findViewById(R.id.iAdjust).setVisibility(View.GONE);
                return;
            case PATTERN:
                this.colorRecycler.setVisibility(View.GONE);
                findViewById(R.id.iAdjust).setVisibility(View.GONE);
                findViewById(R.id.iStickers).setVisibility(View.GONE);
                RecyclerView bgList = this.bgRecycler;
                BitmapHolder.show(bgList);
                return;
            case DEGRADE:
                // colorRecycler is shared by DEGRADE and COLOR, so each case installs its own
                // adapter on every selection. This one lists the first gradient category and needs
                // gradientModel to hold at least one entry.
                OptionAdapter optionAdapter = new OptionAdapter(this.gradientModel.getData().get(0), this, true, new EditorCallback(4, this));
                this.colorRecycler.setAdapter(optionAdapter);
                findViewById(R.id.iAdjust).setVisibility(View.GONE);
                findViewById(R.id.iStickers).setVisibility(View.GONE);
                this.bgRecycler.setVisibility(View.GONE);
                RecyclerView gradientList = this.colorRecycler;
                BitmapHolder.show(gradientList);
                return;
            case COLOR:
                this.bgRecycler.setVisibility(View.GONE);
                findViewById(R.id.iAdjust).setVisibility(View.GONE);
                findViewById(R.id.iStickers).setVisibility(View.GONE);
                RecyclerView colorList = this.colorRecycler;
                BitmapHolder.show(colorList);
                // Replaces whatever adapter the DEGRADE case left on the shared colorRecycler.
                StickerAdapter stickerAdapter = new StickerAdapter(this, this);
                this.colorRecycler.setAdapter(stickerAdapter);
                return;
            case ADJUST:
                this.colorRecycler.setVisibility(View.GONE);
                this.bgRecycler.setVisibility(View.GONE);
                View adjustPanel = findViewById(R.id.iAdjust);
                BitmapHolder.show(adjustPanel);
                findViewById(R.id.iStickers).setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /**
     * Adds a new sticker view and makes it the selected one. The view is added to the canvas
     * before Glide finishes loading its image into it through a MultiImageTarget.
     */
    public final void addSticker(String url) {
        EditModeView sticker = new EditModeView(this);
        RequestBuilder builder = Glide.with(this).asBitmap().load(url);
        builder.into(new MultiImageTarget(this, sticker, 1));
        sticker.setOperationListener(new DialogWrapper(this, 8, sticker));
        // Each sticker view covers the whole square canvas and handles its own positioning.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.squareLayout.addView(sticker, layoutParams);
        // The previous sticker is taken out of edit mode before the field is overwritten. Without
        // this step, the old sticker would stay in edit mode with no reference to turn it off
        // later.
        EditModeView previous = this.selectedSticker;
        if (previous != null) {
            previous.setInEdit(false);
        }
        this.selectedSticker = sticker;
        sticker.setInEdit(true);
        sticker.setOnTouchListener(new NoOpTouchListener(1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 must match the request code used when launching the screen
        // that writes the static outputBitmap. Any other result leaves the current image
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            Bitmap bitmap = outputBitmap;
            if (bitmap != null) {
                this.imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Shows a confirmation dialog instead of calling super, so pressing back alone never closes
     * the screen here. Leaving depends on the discard listener.
     */
    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so tapping outside the dialog or pressing back does not dismiss it. The
        // user has to pick Cancel or Discard.
        dialog.setCancelable(false);
        // Makes the window background transparent, so only the dialog_exit layout's own drawing
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        // The attributes object is edited and then written back with setAttributes; the gravity
        // takes effect only after that call.
        WindowManager.LayoutParams attributes = window.getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Anchors the dialog to the bottom of the screen.
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.setContentView(R.layout.dialog_exit);
        TextView cancel = (TextView) dialog.findViewById(R.id.textViewCancel);
        TextView discard = (TextView) dialog.findViewById(R.id.textViewDiscard);
        cancel.setOnClickListener(new DialogDismissListener(dialog, 1));
        // Discard gets both the activity and the dialog; Cancel only dismisses the dialog.
        discard.setOnClickListener(new DiscardListener(this, 2, dialog));
        dialog.show();
    }

    /**
     * Order matters here: the catalogs are parsed before any adapter reads them, and the views are
     * looked up before listeners and adapters are attached to them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern);
        // On API 28 and above, sets the window cutout mode and shows the vStatus view.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowUtils.applyCutoutMode(getWindow().getAttributes());
            findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.ivErase).setOnClickListener(new OpenErasePatternListener(this));
        // The outer catch covers JSON parsing errors, so a malformed catalog is only printed and
        // its model stays null.
        try {
            Gson gson = new Gson();
            String gradientJson = null;
            String patternJson;
            // Read the bundled pattern and gradient JSON assets
            try {
                InputStream stream = getAssets().open("iPattern.json");
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                patternJson = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                // On a read failure, the text is null, and Gson's fromJson returns null for a null
                // string, so patternModel ends up null.
                patternJson = null;
            }
            patternModel = gson.fromJson(patternJson, RingModel.class);
            Gson gson2 = new Gson();
            try {
                InputStream stream = getAssets().open("iGradient.json");
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                gradientJson = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            gradientModel = gson2.fromJson(gradientJson, RingModel.class);
            Gson gson3 = new Gson();
            // Unlike the other two catalogs, the sticker JSON text comes from
            // BitmapHolder.loadJson, not from the assets read here.
            String stickerJson = BitmapHolder.loadJson(this);
            stickerModel = gson3.fromJson(stickerJson, RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("ContentValues", "onCreate: setFrame " + this.patternModel.getData());
        Log.e("ContentValues", "onCreate: setFrame " + this.stickerModel.getData());
        Log.e("ContentValues", "onCreate: setFrame " + this.gradientModel.getData());
        this.squareLayout = (SquareLayout) findViewById(R.id.iSquare);
        this.toolRecycler = (RecyclerView) findViewById(R.id.rvTool);
        this.colorRecycler = (RecyclerView) findViewById(R.id.rvColor);
        this.bgRecycler = (RecyclerView) findViewById(R.id.rvBg);
        this.stickerTabs = (TabLayout) findViewById(R.id.tabStickers);
        this.stickerRecycler = (RecyclerView) findViewById(R.id.rvStickers);
        this.bgPreview = (ImageView) findViewById(R.id.ivBg);
        this.rotateSeekBar = (SeekBar) findViewById(R.id.sbRotate);
        this.zoomSeekBar = (SeekBar) findViewById(R.id.sbZoom);
        this.loadingImage = (ImageView) findViewById(R.id.ivGone);
        this.bgImage = (ImageView) findViewById(R.id.iBg);
        this.imageView = (ImageView) findViewById(R.id.ivImage);
        Bitmap bitmap = inputBitmap;
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
        // A single analyzer is created and kept in a field, so other code in the class can reuse
        // it.
        this.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        if (bitmap != null) {
            // Segmentation runs asynchronously and onCreate carries on without waiting. Success
            // goes to PatternSelectionListener and failure goes to ResultHolder.
            this.segmentationAnalyzer.asyncAnalyseFrame(new MLFrame.Creator().setBitmap(bitmap).create()).addOnSuccessListener(new PatternSelectionListener(this)).addOnFailureListener(new ResultHolder(this));
        } else {
            Toast.makeText(getApplicationContext(), R.string.txt_not_detect_human, Toast.LENGTH_SHORT).show();
        }
        Glide.with(this).load(R.drawable.iv_loading).into(this.loadingImage);
        // The main image gets drag handling; rotation and zoom are driven by the seek bars below.
        this.imageView.setOnTouchListener(new DragTouchListener());
        this.colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.bgRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The same listener class serves both bars; the second argument tells them apart, with 0
        // for rotate and 1 for zoom.
        this.rotateSeekBar.setOnSeekBarChangeListener(new PatternSeekBarListener(this, 0));
        this.zoomSeekBar.setOnSeekBarChangeListener(new PatternSeekBarListener(this, 1));
        this.toolRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.toolRecycler.setAdapter(new OptionAdapter(this, this, 0));
        // The background list starts with the first pattern category. Its item callback is
        // PatternSelectionListener, the same class that handles segmentation success.
        OptionAdapter optionAdapter = new OptionAdapter(this.patternModel.getData().get(0), this, false, new PatternSelectionListener(this));
        this.bgRecycler.setAdapter(optionAdapter);
        // Add one tab per sticker category, selecting the first one added
        for (int i = 0; i < this.stickerModel.getData().size(); i++) {
            // Each tab is labeled with its category's list name, in the catalog's order.
            this.stickerTabs.addTab(this.stickerTabs.newTab().setText(this.stickerModel.getData().get(i).getList_name()));
        }
        Log.e("ContentValues", "onCreate: " + this.stickerTabs.getSelectedTabPosition());
        // If stickerModel has no categories, no tabs are added and the sticker list gets no adapter.
        if (this.stickerTabs.getSelectedTabPosition() == 0) {
            // Set up here by hand because the tab listener is only attached on the next step. The
            // automatic selection of the first tab happens before that listener exists, so the
            // listener never sees it.
            StickerAdapter stickerAdapter = new StickerAdapter(this, this.stickerModel.getData().get(0), new ItemClickListener(3, this));
            this.stickerRecycler.setAdapter(stickerAdapter);
        }
        this.stickerTabs.addOnTabSelectedListener(new TabSelectedListener(this, 2));
        // Builds the banner in code and puts it in gBanner. removeAllViews runs first so the
        // container holds only this banner.
        AdView adView = new AdView(this);
        this.adView = adView;
        adView.setAdUnitId(getResources().getString(R.string.admob_banner));
        ((RelativeLayout) findViewById(R.id.gBanner)).removeAllViews();
        ((RelativeLayout) findViewById(R.id.gBanner)).addView(this.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Adaptive banner width is given in dp: widthPixels / density. For example, 1080 px at
        // density 2.75 gives 392 dp after the int cast.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
        findViewById(R.id.ivRound).setOnTouchListener(new OverlayTouchListener(3, this));
        findViewById(R.id.iWhite).setOnClickListener(new PatternWhiteFilterListener(this));
        findViewById(R.id.iBlack).setOnClickListener(new PatternBlackFilterListener(this));
        findViewById(R.id.ivHorizontal).setOnClickListener(new PatternMirrorVerticalListener(this));
        findViewById(R.id.ivVertical).setOnClickListener(new PatternMirrorHorizontalListener(this));
        // The close button and Done go to separate listeners, PatternBackListener and
        // PatternSaveListener. The back dialog from onBackPressed is not used on this path.
        findViewById(R.id.ivClose).setOnClickListener(new PatternBackListener(this));
        findViewById(R.id.ivDone).setOnClickListener(new PatternSaveListener(this));
        findViewById(R.id.ivPreview).setOnClickListener(new PatternPreviewListener(this));
        new CheckNet(this).check();
    }

    /**
     * Destroys the banner before the activity is torn down. The null check covers an onCreate that
     * stopped before the banner was created.
     */
    @Override
    public final void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Adds nothing beyond calling super.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
