/*
 * Builds the profile-photo editor: the user's bitmap sits in a square layout with a draggable
 * image, frame backgrounds, sticker overlays and rotate and color seek bars. onCreate reads frame
 * categories from the iFrame.json asset and sticker categories from BitmapHolder.loadJson and
 * parses both into RingModel with Gson. Each Datum in those lists becomes a tab, and tab changes
 * are handed to ProfileTabSelectedListener. Tool choices arrive in onToolSelected, which switches
 * among the adjust, profile and sticker panels. addSticker stacks stickers in the square layout
 * and keeps edit mode on the newest one, and back asks for confirmation in a bottom dialog.
 */
package solneza.profilephoto.activities;

import compat.WindowUtils;

import android.app.Dialog;
import android.graphics.Bitmap;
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

import app.touch.OverlayTouchListener;
import app.editor.ui.EditorCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.ProfilePreviewListener;
import app.photo.BasePermissionActivity;
import app.photo.PatternImageTarget;
import app.photo.DialogDismissListener;
import app.photo.ProfileTabSelectedListener;
import app.photo.ProfileSeekBarListener;
import app.photo.ProfileMirrorVerticalListener;
import app.photo.ProfileMirrorHorizontalListener;
import app.photo.ProfileBackClickListener;
import app.photo.ProfileSaveClickListener;
import app.photo.MultiImageTarget;
import app.photo.NoOpTouchListener;

import app.editor.ui.ToolSelectionListener;
import app.editor.ui.OptionAdapter;
import app.editor.ui.StickerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import app.touch.DragTouchListener;

import solneza.profilephoto.R;
import solneza.profilephoto.model.Datum;
import solneza.profilephoto.model.RingModel;
import solneza.profilephoto.utils.CheckNet;
import solneza.profilephoto.views.SquareLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import tools.EditTool;

import app.view.EditModeView;

import app.dialog.DialogWrapper;

import actions.DiscardListener;

import clicks.ItemClickListener;

import app.dispatch.BitmapHolder;

public class ProfileActivity extends BasePermissionActivity
        implements ToolSelectionListener {
    /**
     * Static source bitmap shown in imgView when onCreate runs; whoever starts this activity sets
     * it, and a null simply leaves imgView empty.
     */
    public static Bitmap profileBitmap;
    public SquareLayout squareLayout;
    /**
     * The sticker last put in edit mode, or null before the first addSticker; addSticker and
     * onToolSelected both switch edit mode off on it.
     */
    public EditModeView currentSticker;
    public AdView adView;
    public SeekBar rotateBar, colorBar;
    public ImageView imgView, backgroundView, loadingImage;
    public RecyclerView toolList, backgroundList, stickerList;
    public TabLayout stickerTabs, frameTabs;
    /**
     * Frame catalogue from the iFrame.json asset and sticker catalogue from BitmapHolder.loadJson;
     * each Datum in their data lists becomes one tab.
     */
    public RingModel frameModel = null, stickerModel = null;

    // Loads the image at the given URL as a bitmap into the activity's image target
    public static void loadImage(ProfileActivity activity, String url) {
        System.out.println("URL== " + url);
        // Glide decodes the URL as a Bitmap and delivers it asynchronously to a PatternImageTarget
        // built with this activity, so the result arrives after this method returns.
        RequestBuilder builder = Glide.with(activity).asBitmap().load(url);
        builder.into(new PatternImageTarget(activity, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);
        if (Build.VERSION.SDK_INT >= 28) {
            WindowUtils.applyCutoutMode(getWindow().getAttributes());
            findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
        }
        String json = null;
        try {
            Gson gson = new Gson();

            try {
                InputStream is = getAssets().open("iFrame.json");

                // The buffer is sized from available() and filled by a single read() call, and the
                // bytes are then decoded as UTF-8 into json, which is reused for the sticker JSON
                // below.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // If the asset read failed, json is still null here, and Gson.fromJson with a null
            // string returns null rather than throwing.
            frameModel = gson.fromJson(json, RingModel.class);

            Gson gson2 = new Gson();
            json = BitmapHolder.loadJson(ProfileActivity.this);

            stickerModel = gson2.fromJson(json, RingModel.class);

        } catch (Exception e) {
            // A Gson parse error in the frame JSON skips the sticker parse as well, since both sit
            // in this one try block.
            e.printStackTrace();
        }

        Log.e("ContentValues", "onCreate: setFrame " + stickerModel.getData());
        Log.e("ContentValues", "onCreate: setFrame " + frameModel.getData());

        squareLayout = (SquareLayout) findViewById(R.id.iSquare);
        toolList = (RecyclerView) findViewById(R.id.rvTool);
        backgroundList = (RecyclerView) findViewById(R.id.rvBg);
        stickerTabs = (TabLayout) findViewById(R.id.tabStickers);
        frameTabs = (TabLayout) findViewById(R.id.tabProfile);
        stickerList = (RecyclerView) findViewById(R.id.rvStickers);
        rotateBar = (SeekBar) findViewById(R.id.sbRotate);
        colorBar = (SeekBar) findViewById(R.id.sbColor);
        loadingImage = (ImageView) findViewById(R.id.ivGone);
        backgroundView = (ImageView) findViewById(R.id.iBg);
        imgView = (ImageView) findViewById(R.id.ivImage);

        imgView.setImageBitmap(profileBitmap);

        Glide.with(ProfileActivity.this)
                .load(R.drawable.iv_loading)
                .into(loadingImage);

        imgView.setOnTouchListener(new DragTouchListener());

        backgroundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Both bars share ProfileSeekBarListener; the second argument, 0 for rotateBar and 1 for
        // colorBar, is the only thing that tells the two listeners apart.
        rotateBar.setOnSeekBarChangeListener(new ProfileSeekBarListener(this, 0));

        colorBar.setOnSeekBarChangeListener(new ProfileSeekBarListener(this, 1));

        toolList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // This activity is passed in and is itself the ToolSelectionListener, whose handler is
        // onToolSelected below.
        toolList.setAdapter(new OptionAdapter(this, this, null));

        // One tab per frame category, labelled with its list name, in the data list's order.
        for (int i = 0; i < frameModel.getData().size(); i++) {
            Datum datum = (Datum) frameModel.getData().get(i);
            frameTabs.addTab(frameTabs.newTab().setText(datum.getList_name()));
        }

        Log.e("ContentValues", "onCreate: " + frameTabs.getSelectedTabPosition());
        // TabLayout selects the first tab added to it, so after the loop this is normally 0 and
        // category 0's backgrounds are shown at start. With no categories the position is -1, the
        // block is skipped, and get(0) is never reached on an empty list.
        if(frameTabs.getSelectedTabPosition() == 0) {
            OptionAdapter optionAdapter = new OptionAdapter(this, true, (Datum) frameModel.getData().get(0), new EditorCallback(5, this));
            backgroundList.setAdapter(optionAdapter);
        }
        frameTabs.addOnTabSelectedListener(new ProfileTabSelectedListener(this, 0));

        for (int i = 0; i < stickerModel.getData().size(); i++) {
            Datum datum = (Datum) stickerModel.getData().get(i);
            stickerTabs.addTab(stickerTabs.newTab().setText(datum.getList_name()));
        }

        Log.e("ContentValues", "onCreate: " +stickerTabs.getSelectedTabPosition());
        // Same start-up rule for stickers: with at least one category, category 0's stickers fill
        // stickerList before any tab change.
        if(stickerTabs.getSelectedTabPosition() == 0) {
            StickerAdapter stickerAdapter = new StickerAdapter(this, (Datum) stickerModel.getData().get(0),  new ItemClickListener(4, this));
            stickerList.setAdapter(stickerAdapter);
        }

        stickerTabs.addOnTabSelectedListener(new ProfileTabSelectedListener(this, 1));

        // The banner is built in code and replaces whatever the gBanner container held; onDestroy
        // calls destroy() on it.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner));
        ((RelativeLayout) findViewById(R.id.gBanner)).removeAllViews();
        ((RelativeLayout) findViewById(R.id.gBanner)).addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The adaptive banner size takes a width in dp, i.e. pixels divided by density: 1080 px at
        // density 3.0 gives 360 dp, cast to int.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float adWidth = (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

        findViewById(R.id.ivRound).setOnTouchListener(new OverlayTouchListener(4, this));
        findViewById(R.id.ivHorizontal).setOnClickListener(new ProfileMirrorHorizontalListener(this));
        findViewById(R.id.ivVertical).setOnClickListener(new ProfileMirrorVerticalListener(this));
        findViewById(R.id.ivClose).setOnClickListener(new ProfileBackClickListener(this));
        findViewById(R.id.ivDone).setOnClickListener(new ProfileSaveClickListener(this));
        findViewById(R.id.ivPreview).setOnClickListener(new ProfilePreviewListener(this));

        CheckNet netCheck = new CheckNet(this);
        netCheck.check();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Adds a full-size sticker view on top of the square layout and moves edit mode to it. Its
     * bitmap arrives later through MultiImageTarget, so the view is added before its image has
     * loaded. Older stickers stay in the layout but leave edit mode, so this code keeps at most
     * one sticker in edit at a time.
     */
    public final void addSticker(String url) {
        System.out.println("URL== " + url);
        EditModeView sticker = new EditModeView(ProfileActivity.this);

        RequestBuilder builder = Glide.with(ProfileActivity.this).asBitmap().load(url);
        builder.into(new MultiImageTarget(ProfileActivity.this, sticker, 2));
        // Each sticker gets its own DialogWrapper, built with a reference to that sticker.
        sticker.setOperationListener(new DialogWrapper(this, 10, sticker));
        // MATCH_PARENT both ways makes every sticker cover the whole square; later stickers are
        // drawn above earlier ones in add order.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        squareLayout.addView(sticker, layoutParams);

        if (currentSticker != null)
            currentSticker.setInEdit(false);
        currentSticker = sticker;

        currentSticker.setInEdit(true);

        currentSticker.setOnTouchListener(new NoOpTouchListener(2));
    }

    @Override
    public final void onToolSelected(EditTool tool) {
        // Any tool choice ends sticker editing, including tools with no case below, which
        // change no panel.
        if (currentSticker != null)
            currentSticker.setInEdit(false);
        // Each handled case passes one panel to BitmapHolder.show and sets the other two to GONE,
        // so the three panels are never left visible together by this switch.
        switch (tool) {
            case ADJUST:
                findViewById(R.id.iProfile).setVisibility(View.GONE);
                BitmapHolder.show(findViewById(R.id.iAdjust));
                findViewById(R.id.iStickers).setVisibility(View.GONE);
                break;

            case PROFILE:

                findViewById(R.id.iAdjust).setVisibility(View.GONE);
                findViewById(R.id.iStickers).setVisibility(View.GONE);
                BitmapHolder.show(findViewById(R.id.iProfile));
                break;

            case STICKER:

                findViewById(R.id.iProfile).setVisibility(View.GONE);
                BitmapHolder.show(findViewById(R.id.iStickers));
                findViewById(R.id.iAdjust).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Back does not finish directly; it opens a non-cancelable exit dialog, so back presses and
     * outside taps leave it open, and only its Cancel and Discard views have listeners.
     */
    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Gravity.BOTTOM on the dialog window's attributes anchors it to the bottom of the screen,
        // and the transparent background lets the dialog_exit layout draw its own shape.
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.setContentView(R.layout.dialog_exit);
        View textViewCancel = dialog.findViewById(R.id.textViewCancel);
        View textViewDiscard = dialog.findViewById(R.id.textViewDiscard);

        textViewCancel.setOnClickListener(new DialogDismissListener(dialog, 2));
        textViewDiscard.setOnClickListener(new DiscardListener(this, 3, dialog));

        dialog.show();
    }
}
