/*
 * Segments a person out of a static source bitmap with the Huawei ML image segmentation analyzer,
 * then lets the user dress the result with drip backgrounds, colors and stickers. onCreate parses
 * two JSON models, wires the tool, color, background and sticker lists, starts the asynchronous
 * segmentation and loads a banner ad. onToolSelected switches which panel is shown, and addSticker
 * stacks sticker views on the square canvas, keeping at most one in edit mode. The two public
 * static bitmaps are the hand-off with other code: sourceBitmap must be set before this activity
 * is created, and editedBitmap is shown when request 1024 returns OK.
 */
package solneza.profilephoto.activities;

import compat.WindowUtils;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import app.touch.OverlayTouchListener;
import app.editor.ui.EditorCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.BitmapHolder;
import app.editor.ui.ColorAdapter;
import app.editor.ui.ImageListener;
import app.editor.ui.OptionAdapter;
import app.editor.ui.StickerAdapter;
import app.editor.ui.ToolSelectionListener;
import app.photo.BasePermissionActivity;
import app.photo.DialogDismissListener;
import app.photo.DripBackListener;
import app.photo.DripPreviewListener;
import app.photo.DripSaveListener;
import app.photo.MultiImageTarget;
import app.photo.NoOpTouchListener;
import app.photo.OpenEraseDripListener;
import app.touch.DragTouchListener;
import app.versioning.CompositeHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.dialog.DialogWrapper;

import solneza.profilephoto.R;
import solneza.profilephoto.model.Datum;
import solneza.profilephoto.model.RingModel;
import solneza.profilephoto.utils.CheckNet;
import solneza.profilephoto.views.SquareLayout;

import host.ActivityHost;

import clicks.ItemClickListener;

import tools.EditTool;

import app.view.EditModeView;

import actions.DiscardListener;

import tabs.TabSelectedListener;

import java.io.IOException;
import java.io.InputStream;

public class DripActivity extends BasePermissionActivity implements ImageListener, ToolSelectionListener {

    /**
     * Read once in onCreate; if it is still null then, segmentation never starts and a short toast
     * is shown instead.
     */
    public static Bitmap sourceBitmap = null;
    /**
     * Shown in resultImage only on an OK result for request 1024, and only when it is non-null at
     * that moment.
     */
    public static Bitmap editedBitmap = null;
    /**
     * Starts at 1 and becomes 3 when the COLOR tool is picked.
     */
    public int mode = 1;
    /**
     * Built in onCreate from a setting with analyzer type 0, before the source check, so it exists
     * even when no frame is analysed.
     */
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public SquareLayout canvasLayout;
    public AdView adView;
    /**
     * Parsed from the iDrip.json asset; its first Datum seeds the background adapter, so the
     * parsed data must hold at least one entry.
     */
    public RingModel dripModel = null;
    public RingModel stickerModel = null;
    /**
     * The sticker currently in edit mode, or null; addSticker replaces it and onToolSelected turns
     * its edit mode off.
     */
    public EditModeView activeSticker;
    public boolean loaded = false;
    public ImageView frontImage, backImage, resultImage, loadingImage;
    public RecyclerView colorRecycler, bgRecycler, toolRecycler, stickerRecycler;
    public TabLayout stickerTabs;

    @Override
    public final void onToolSelected(EditTool editTool) {
        // Any tool pick takes the current sticker out of edit mode, even for tools that have no
        // case below.
        EditModeView sticker = activeSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }

        // Each case hides the other two panels before showing its own.
        switch (editTool) {
            case STICKER:
                colorRecycler.setVisibility(View.GONE);
                bgRecycler.setVisibility(View.GONE);
                BitmapHolder.show(findViewById(R.id.iStickers));
                break;
            case COLOR:
                mode = 3;
                bgRecycler.setVisibility(View.GONE);
                findViewById(R.id.iStickers).setVisibility(View.GONE);
                BitmapHolder.show(colorRecycler);
                break;
            case DRIP:
                colorRecycler.setVisibility(View.GONE);
                findViewById(R.id.iStickers).setVisibility(View.GONE);
                BitmapHolder.show(bgRecycler);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check keeps a stale or missing result from clearing the image.
        if (resultCode == RESULT_OK && requestCode == 1024 && editedBitmap != null) {
            // A non-OK result, another request code or a null editedBitmap leaves the current
            // image as it is.
            resultImage.setImageBitmap(editedBitmap);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not finish directly; it opens a bottom-anchored dialog with a cancel button
        // that dismisses it and a discard button handled by DiscardListener.
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside touch cannot close it; the user has to tap one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.setContentView(R.layout.dialog_exit);
        TextView cancel = dialog.findViewById(R.id.textViewCancel);
        TextView discard = dialog.findViewById(R.id.textViewDiscard);
        cancel.setOnClickListener(new DialogDismissListener(dialog, 0));
        discard.setOnClickListener(new DiscardListener(this, 1, dialog));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drip);
        // Cutout handling and the status spacer view apply only on API 28 and above.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowUtils.applyCutoutMode(getWindow().getAttributes());
            findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
        }
        try {
            Gson gson = new Gson();
            String dripJson = null;
            try {
                // If the asset cannot be opened, dripJson stays null and that null is
                // handed to the parser.
                InputStream stream = getAssets().open("iDrip.json");
                // The whole asset is read in one call into a buffer sized by available() and
                // decoded as UTF-8.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                dripJson = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.dripModel = gson.fromJson(dripJson, RingModel.class);
            // stickerModel holds the sticker categories; each entry becomes one tab below.
            this.stickerModel = new Gson().fromJson(BitmapHolder.loadJson(this), RingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both logs dereference the models, so they depend on parsing having succeeded.
        Log.e("ContentValues", "onCreate: setFrame "+dripModel.getData());
        Log.e("ContentValues", "onCreate: setFrame "+stickerModel.getData());
        canvasLayout = findViewById(R.id.iSquare);
        toolRecycler = findViewById(R.id.rvTool);
        colorRecycler = findViewById(R.id.rvColor);
        bgRecycler = findViewById(R.id.rvBg);
        stickerTabs = findViewById(R.id.tabStickers);
        stickerRecycler = findViewById(R.id.rvStickers);
        backImage = findViewById(R.id.ivBack);
        loadingImage = findViewById(R.id.ivGone);
        frontImage = findViewById(R.id.ivFront);
        resultImage = findViewById(R.id.ivImage);
        Bitmap source = DripActivity.sourceBitmap;

        // hasSource becomes 1 only when a source bitmap exists, and that decides whether
        // segmentation runs.
        int hasSource = 0;
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
        segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        if (source != null) {
            hasSource = 1;
        }
        if (hasSource != 0) {
            MLFrame mlFrame = new MLFrame.Creator().setBitmap(source).create();
            // Segmentation runs asynchronously, so onCreate finishes first; success goes to
            // CompositeHandler and failure to EditorCallback, both given this activity.
            segmentationAnalyzer.asyncAnalyseFrame(mlFrame).addOnSuccessListener(new CompositeHandler(29, this)).addOnFailureListener(new EditorCallback(2, this));
        } else {
            Toast.makeText(getApplicationContext(), R.string.txt_not_detect_human, Toast.LENGTH_SHORT).show();
        }
        // Glide loads the loading drawable into loadingImage.
        com.bumptech.glide.Glide.with(this).load(R.drawable.iv_loading).into(loadingImage);
        resultImage.setOnTouchListener(new DragTouchListener());

        colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bgRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The tool list gets this activity as its ToolSelectionListener, which is the interface
        // onToolSelected implements.
        toolRecycler.setAdapter(new OptionAdapter((Context) this, (ToolSelectionListener) this, (Object) null));
        colorRecycler.setAdapter(new ColorAdapter(this, true));
        // Only the first Datum of the drip model is handed to the background adapter.
        OptionAdapter borderAdapter = new OptionAdapter(this, false, (Datum) dripModel.getData().get(0), new ActivityHost(this));
        bgRecycler.setAdapter(borderAdapter);

        // Add one tab per sticker category; the first tab added becomes selected.
        for (int i = 0; i < stickerModel.getData().size(); i++) {
            stickerTabs.addTab(stickerTabs.newTab().setText(stickerModel.getData().get(i).getList_name()));
        }
        Log.e("ContentValues", "onCreate: "+stickerTabs.getSelectedTabPosition() );
        // TabLayout selects the first tab it is given, so position 0 here means at least one
        // category was added; with no categories the position is -1 and no adapter is set.
        if (stickerTabs.getSelectedTabPosition() == 0) {
            StickerAdapter stickerAdapter = new StickerAdapter(this, (Datum) stickerModel.getData().get(0), new ItemClickListener(2, this));
            stickerRecycler.setAdapter(stickerAdapter);
        }
        // Tab changes after this point are handled by TabSelectedListener rather than by the block
        // above.
        stickerTabs.addOnTabSelectedListener(new TabSelectedListener(this, 1));

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner));
        ((RelativeLayout) findViewById(R.id.gBanner)).removeAllViews();
        ((RelativeLayout) findViewById(R.id.gBanner)).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The adaptive banner width is in dp: for example 1080 px at density 3.0 gives 360.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // The front image gets OverlayTouchListener; the toolbar icons below each get a listener
        // that is given this activity.
        findViewById(R.id.ivFront).setOnTouchListener(new OverlayTouchListener(2, this));
        findViewById(R.id.ivClose).setOnClickListener(new DripBackListener(this));
        findViewById(R.id.ivErase).setOnClickListener(new OpenEraseDripListener(this));
        findViewById(R.id.ivDone).setOnClickListener(new DripSaveListener(this));
        findViewById(R.id.ivPreview).setOnClickListener(new DripPreviewListener(this));
        new CheckNet(this).check();
    }

    @Override
    public final void onDestroy() {
        // Guards against onCreate having stopped before the AdView was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Loads the image at url into a new full-canvas sticker view and makes it the only sticker in
     * edit mode.
     */
    public final void addSticker(String url) {
        System.out.println("BG== 3 "+url);
        EditModeView sticker = new EditModeView(this);
        // Glide fills the sticker asynchronously through MultiImageTarget, so the view is added to
        // the canvas before its bitmap arrives.
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(this).asBitmap().load(url);
        builder.into(new MultiImageTarget(this, sticker, 0));
        sticker.setOperationListener(new DialogWrapper(this, 6, sticker));
        canvasLayout.addView(sticker, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        EditModeView previous = activeSticker;
        // The old sticker leaves edit mode before the new one enters it, so only one sticker is
        // ever in edit mode.
        if (previous != null) {
            previous.setInEdit(false);
        }
        activeSticker = sticker;
        activeSticker.setInEdit(true);
        sticker.setOnTouchListener(new NoOpTouchListener(0));
    }
}
