/*
 * Screen that previews sourceBitmap through a GPUImageView, applies photo adjustments as a chain
 * of GPU filters, and shows a banner ad. onCreate builds eleven seek-bar tools, each tagged with a
 * type number, plus a horizontal list of icon-and-label entries. applyTool keeps two parallel
 * lists, appliedTypes and appliedValues, with at most one filter per type, and rebuilds
 * currentFilter from them on every change. sourceBitmap is static and must be set before the
 * activity is created.
 */
package solneza.profilephoto.activities;

import compat.WindowUtils;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.AdjustAdapter;
import app.photo.AdjustBackListener;
import app.photo.AdjustSaveListener;
import app.photo.BasePermissionActivity;
import app.touch.RecyclerTouchInterceptor;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.dialog.DialogWrapper;

import adjust.AdjustRange;
import adjust.AdjustTool;
import adjust.SeekBarAdjustTool;

import solneza.profilephoto.R;
import solneza.profilephoto.model.AdjustModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import fragments.AdjustSlideFragment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import listeners.CompareTouchListener;

public class AdjustActivity extends BasePermissionActivity {
    /**
     * Shared input image; onCreate reads its width and height right away, so a null value throws
     * there.
     */
    public static Bitmap sourceBitmap;
    public AdView adView;
    /**
     * Eleven SeekBarAdjustTool instances built in onCreate; null before then.
     */
    public ArrayList adjustTools;
    public final GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter(0);
    /**
     * Tool type numbers in first-applied order; index i pairs with index i of appliedValues, and
     * each type appears at most once.
     */
    public final ArrayList appliedTypes = new ArrayList();
    /**
     * Filters parallel to appliedTypes; each new GPUImageFilterGroup is built from this list, so
     * its order is the order in which the filters are chained.
     */
    public final ArrayList appliedValues = new ArrayList();
    public final CompareTouchListener compareTouchListener = new CompareTouchListener(1, this);
    /**
     * Starts with no filters; onBackPressed checks its size to tell whether any adjustment has
     * been applied.
     */
    public GPUImageFilterGroup currentFilter = new GPUImageFilterGroup(null);
    public GPUImageView gpuImageView;
    /**
     * Must be assigned before showTool runs, because showTool removes it in a fragment
     * transaction.
     */
    public AdjustSlideFragment slideFragment;
    public AdjustAdapter toolAdapter;
    public RecyclerView toolsRecycler;

    @Override
    public final void onDestroy() {
        // The banner is created partway through onCreate, so it can still be null here if creation
        // stopped earlier.
        AdView banner = this.adView;
        if (banner != null) {
            banner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // With at least one applied filter, the tool list's adapter is detached before the default
        // back handling; with none, the activity simply finishes.
        if (this.currentFilter.getFilters().size() != 0) {
            this.toolsRecycler.setAdapter(null);
            super.onBackPressed();
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust);
        // On API 28 and above, the window gets the cutout setting and the status-bar spacer view
        // is shown.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowUtils.applyCutoutMode(getWindow().getAttributes());
            findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
        }
        this.toolsRecycler = (RecyclerView) findViewById(R.id.rvTool);
        this.gpuImageView = (GPUImageView) findViewById(R.id.ivMain);
        findViewById(R.id.ivCompare).setOnTouchListener(this.compareTouchListener);
        FragmentContainerView slideContainer = (FragmentContainerView) findViewById(R.id.iSlide);
        // Aspect ratio is width over height, for example 1080x1920 gives 0.5625; the float casts
        // avoid integer division, which would give 0.
        this.gpuImageView.setRatio(((float) sourceBitmap.getWidth()) / ((float) sourceBitmap.getHeight()));
        this.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        this.gpuImageView.setImage(sourceBitmap);
        findViewById(R.id.ivClose).setOnClickListener(new AdjustBackListener(this));
        findViewById(R.id.ivDone).setOnClickListener(new AdjustSaveListener(this));
        this.brightnessFilter.setBrightness(0.0f);
        this.adView = new AdView(this);
        // The ad unit id comes from resources, and the container is then emptied so this AdView is
        // the only view in it.
        this.adView.setAdUnitId(getResources().getString(R.string.admob_banner));
        ((RelativeLayout) findViewById(R.id.gBanner)).removeAllViews();
        ((RelativeLayout) findViewById(R.id.gBanner)).addView(this.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The adaptive banner width is passed in dp, computed as widthPixels divided by density;
        // for example, 1080 px at density 2.625 gives 411 dp after truncation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
        // Each tool gets this activity, a type number that applyTool matches on, and one to three
        // AdjustRange values; the eleven tools have types 2, 0, 6, 10, 8, 1, 3, 4, 5, 7 and 9, in
        // that order.
        this.adjustTools = new ArrayList(Arrays.asList(new AdjustTool[]{new SeekBarAdjustTool(new ArrayList(Collections.singletonList(new AdjustRange(-0.6f, 0.0f, 0.6f, -50.0f, 50.0f))), this, 2), new SeekBarAdjustTool(new ArrayList(Collections.singletonList(new AdjustRange(0.5f, 1.0f, 1.7f, -50.0f, 50.0f))), this, 0), new SeekBarAdjustTool(new ArrayList(Collections.singletonList(new AdjustRange(0.0f, 1.0f, 1.7f, -50.0f, 50.0f))), this, 6), new SeekBarAdjustTool(new ArrayList(Arrays.asList(new AdjustRange[]{new AdjustRange(3600.0f, 5550.0f, 12000.0f, -50.0f, 50.0f), new AdjustRange(-100.0f, 0.0f, 100.0f, -50.0f, 50.0f)})), this, 10), new SeekBarAdjustTool(new ArrayList(Collections.singletonList(new AdjustRange(-0.5f, 0.0f, 1.0f, -50.0f, 50.0f))), this, 8), new SeekBarAdjustTool(new ArrayList(Collections.singletonList(new AdjustRange(0.0f, 0.0f, 4.0f, 0.0f, 100.0f))), this, 1), new SeekBarAdjustTool(new ArrayList(Arrays.asList(new AdjustRange[]{new AdjustRange(1.0f, 1.0f, -0.5f, 0.0f, 100.0f), new AdjustRange(0.0f, 0.0f, 1.5f, 0.0f, 100.0f)})), this, 3), new SeekBarAdjustTool(new ArrayList(Collections.singletonList(new AdjustRange(0.0f, 0.0f, 355.0f, 0.0f, 100.0f))), this, 4), new SeekBarAdjustTool(new ArrayList(Arrays.asList(new AdjustRange[]{new AdjustRange(0.1f, 1.0f, 2.0f, -50.0f, 50.0f), new AdjustRange(0.1f, 1.0f, 2.0f, -50.0f, 50.0f), new AdjustRange(0.1f, 1.0f, 2.0f, -50.0f, 50.0f)})), this, 5), new SeekBarAdjustTool(new ArrayList(Collections.singletonList(new AdjustRange(0.0f, 0.0f, 1.5f, 0.0f, 100.0f))), this, 7), new SeekBarAdjustTool(new ArrayList(Arrays.asList(new AdjustRange[]{new AdjustRange(0.5f, 0.5f, 0.0f, 0.0f, 100.0f), new AdjustRange(1.7f, 1.7f, 0.55f, 0.0f, 100.0f)})), this, 9)}));
        // Eleven icon-and-label rows loaded from drawable and string resources; the same list
        // feeds both the adapter and the touch interceptor's DialogWrapper.
        ArrayList adjustModels = new ArrayList(Arrays.asList(new AdjustModel[]{new AdjustModel(ContextCompat.getDrawable(this, R.drawable.icon_brightness), getResources().getString(R.string.brightness)), new AdjustModel(ContextCompat.getDrawable(this, R.drawable.icon_contrast), getResources().getString(R.string.contrast)), new AdjustModel(ContextCompat.getDrawable(this, R.drawable.icon_saturation), getResources().getString(R.string.saturation)), new AdjustModel(ContextCompat.getDrawable(this, R.drawable.icon_wb), getResources().getString(R.string.wb)), new AdjustModel(ContextCompat.getDrawable(this, R.drawable.icon_vibrance), getResources().getString(R.string.vibrance)), new AdjustModel(ContextCompat.getDrawable(this, R.drawable.icon_emboss), getResources().getString(R.string.emboss)), new AdjustModel(ContextCompat.getDrawable(this, R.drawable.icon_shadow), getResources().getString(R.string.shadow)), new AdjustModel(ContextCompat.getDrawable(this, R.drawable.icon_hue), getResources().getString(R.string.hue)), new AdjustModel(ContextCompat.getDrawable(this, R.drawable.icon_rgb), getResources().getString(R.string.rgb)), new AdjustModel(ContextCompat.getDrawable(this, R.drawable.icon_sharpen), getResources().getString(R.string.sharpen)), new AdjustModel(ContextCompat.getDrawable(this, R.drawable.icon_vignette), getResources().getString(R.string.vignette))}));
        this.toolAdapter = new AdjustAdapter(adjustModels);
        this.toolsRecycler.addOnItemTouchListener(new RecyclerTouchInterceptor(this, this.toolsRecycler, new DialogWrapper(this, 4, adjustModels)));
        // Tools scroll horizontally in normal, not reversed, order.
        this.toolsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.toolsRecycler.setAdapter(this.toolAdapter);
    }

    public final void showTool(AdjustTool adjustTool) {
        // The tool's current filter is applied first; then the tool list is shown again and the
        // slider fragment is removed.
        applyTool(adjustTool);
        this.toolsRecycler.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().remove(this.slideFragment).commit();
    }

    // Replaces the filter of an already applied tool type or appends a new one, then rebuilds the filter group.
    public final void applyTool(AdjustTool adjustTool) {
        // Linear scan for an entry with the same type. A match replaces that filter in place and
        // keeps its chain position; for example, with types [2, 6], a type-6 tool updates index 1.
        int index = 0;
        while (index < this.appliedTypes.size()) {
            if (((Integer) this.appliedTypes.get(index)).intValue() == adjustTool.type) {
                this.appliedValues.set(index, adjustTool.getFilter());
                // A new group is built from appliedValues after each change and passed to the view
                // so the preview renders again.
                this.currentFilter = new GPUImageFilterGroup(this.appliedValues);
                this.gpuImageView.setFilter(this.currentFilter);
                return;
            }
            index++;
        }
        // A type not applied yet is appended, so its filter runs after all earlier ones; both
        // lists grow together and stay aligned.
        this.appliedTypes.add(Integer.valueOf(adjustTool.type));
        this.appliedValues.add(adjustTool.getFilter());
        this.currentFilter = new GPUImageFilterGroup(this.appliedValues);
        this.gpuImageView.setFilter(this.currentFilter);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
