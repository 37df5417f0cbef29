/*
 * Hosts an editor canvas where the user erases, restores, magic-selects or lasso-cuts parts of an
 * image, or pans and zooms it. Picking a tool sets the canvas mode (1 erase, 2 magic, 3 lasso, 4
 * restore, 0 zoom) and shows the matching settings panel. Five seek bars share
 * EraseSeekBarListener, told apart by an index from 0 to 4. The image import is posted from
 * onCreate as EraseImportRunnable, and the undo and redo buttons start further runnables of the
 * same class on new threads. drawView starts null, and onClick shows a warning until it is set.
 */
package solneza.profilephoto.activities;

import compat.WindowUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.OptionAdapter;
import app.editor.ui.ToolSelectionListener;
import app.photo.BasePermissionActivity;
import app.photo.EraseBackClickListener;
import app.photo.EraseBackgroundListener;
import app.photo.EraseImportRunnable;
import app.photo.EraseSaveClickListener;
import app.photo.EraseSeekBarListener;
import app.touch.ScaleDragTouchListener;

import solneza.profilephoto.R;

import app.utils.ImageUtils;

import tools.EditTool;

import app.view.EditorCanvasView;

public class EraseActivity extends BasePermissionActivity implements View.OnClickListener, ToolSelectionListener {
    public static Bitmap sourceBitmap = null;
    /**
     * Static, so it outlives the activity; onCreate resets it to 1 so each new screen starts the
     * same way.
     */
    public static int backgroundMode = 1;
    public static int maskWidth;
    public static int maskHeight;
    public static BitmapShader maskShader;
    /**
     * Recycled and cleared in onDestroy so a later instance does not see a recycled bitmap.
     */
    public static Bitmap cachedBitmap = null;
    public Bitmap maskBitmap;
    /**
     * Starts true and is set false in onCreate just before the import is posted.
     */
    public boolean setupDone = true;
    public boolean hasChanges = false;
    public RelativeLayout mainLayout;
    public LinearLayout autoLayout, eraserLayout, lassoLayout;
    public EditorCanvasView drawView;
    public SeekBar extractOffsetBar, offsetBar, brushOffsetBar, sizeBar, thresholdBar;
    public ImageView maskView, cutInView, cutOutView, undoView, redoView, backgroundCoverView, changeImage;
    /**
     * Filled from the display metrics in onCreate.
     */
    public int screenWidth;
    /**
     * The screen height less 120 dp, as converted by ImageUtils.dpToPx.
     */
    public int viewHeight;
    public RecyclerView optionsRecycler;
    public String openFrom;

    @Override
    public final void onToolSelected(EditTool editTool) {
        // ERASE, MAGIC, LASSO and RESTORE enable drawing and drop the pan/zoom listener so touches
        // reach drawView. ZOOM does the reverse.
        switch (editTool) {
            case ERASE:
                drawView.setEditing(true);
                this.mainLayout.setOnTouchListener(null);
                this.drawView.setMode(1);
                this.drawView.invalidate();
                // Each seek bar stores the canvas offset shifted up by 150, so offset 0 shows as
                // progress 150 and offset -150 as progress 0.
                this.brushOffsetBar.setProgress(this.drawView.getOffset() + 150);
                this.eraserLayout.setVisibility(View.VISIBLE);
                this.autoLayout.setVisibility(View.GONE);
                this.lassoLayout.setVisibility(View.GONE);
                return;
            case MAGIC:
                drawView.setEditing(true);
                this.mainLayout.setOnTouchListener(null);
                this.drawView.setMode(2);
                this.drawView.invalidate();
                this.offsetBar.setProgress(this.drawView.getOffset() + 150);
                this.eraserLayout.setVisibility(View.GONE);
                this.autoLayout.setVisibility(View.VISIBLE);
                this.lassoLayout.setVisibility(View.GONE);
                return;
            case LASSO:
                drawView.setEditing(true);
                this.mainLayout.setOnTouchListener(null);
                this.drawView.setMode(3);
                this.drawView.invalidate();
                this.extractOffsetBar.setProgress(this.drawView.getOffset() + 150);
                this.eraserLayout.setVisibility(View.GONE);
                this.autoLayout.setVisibility(View.GONE);
                this.lassoLayout.setVisibility(View.VISIBLE);
                return;
            // Uses the same eraser panel as ERASE, but with mode 4.
            case RESTORE:
                drawView.setEditing(true);
                this.mainLayout.setOnTouchListener(null);
                this.drawView.setMode(4);
                this.drawView.invalidate();
                this.brushOffsetBar.setProgress(this.drawView.getOffset() + 150);
                this.eraserLayout.setVisibility(View.VISIBLE);
                this.autoLayout.setVisibility(View.GONE);
                this.lassoLayout.setVisibility(View.GONE);
                return;
            case ZOOM:
                // ZOOM turns editing off and puts ScaleDragTouchListener on the main layout, so
                // touches pan and scale instead of drawing.
                drawView.setEditing(false);
                this.mainLayout.setOnTouchListener(new ScaleDragTouchListener());
                this.drawView.setMode(0);
                this.drawView.invalidate();
                this.eraserLayout.setVisibility(View.GONE);
                this.autoLayout.setVisibility(View.GONE);
                this.lassoLayout.setVisibility(View.GONE);
                return;
            // Other tools change nothing here.
            default:
                return;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back finishes at once, with no confirmation.
        finish();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        // All four buttons need a canvas; before drawView is set, any tap only shows the import
        // warning.
        if (drawView != null) {
            int id = view.getId();
            // Cut inside calls cutSelection(true) and cut outside calls cutSelection(false); both
            // then stop animations on both cut buttons. Undo and redo are handled in the switch.
            if (id != R.id.imageViewCutInSide) {
                if (id != R.id.imageViewCutOutSide) {
                    switch (id) {
                        case R.id.imageViewRedo :
                            // Redo passes 0 and undo passes 1 to EraseImportRunnable, each on its
                            // own new thread instead of the UI thread.
                            new Thread(new EraseImportRunnable(this, 0)).start();
                            return;
                        case R.id.imageViewUndo :
                            new Thread(new EraseImportRunnable(this, 1)).start();
                            return;
                        default :
                            return;
                    }
                }
                drawView.cutSelection(false);
                this.cutInView.clearAnimation();
                this.cutOutView.clearAnimation();
                return;
            }
            drawView.cutSelection(true);
            this.cutInView.clearAnimation();
            this.cutOutView.clearAnimation();
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        if (Build.VERSION.SDK_INT >= 28) {
            WindowUtils.applyCutoutMode(getWindow().getAttributes());
            findViewById(R.id.vStatus).setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        this.openFrom = intent.getStringExtra("openFrom");
        RelativeLayout extractSeekBarLayout = findViewById(R.id.relativeLayoutSeekBar);
        this.changeImage = findViewById(R.id.ivChange);
        this.mainLayout = findViewById(R.id.main_rel);
        this.autoLayout = findViewById(R.id.linearLayoutAuto);
        this.eraserLayout = findViewById(R.id.linearLayoutEraser);
        this.lassoLayout = findViewById(R.id.lay_lasso_cut);
        this.cutInView = findViewById(R.id.imageViewCutInSide);
        this.cutOutView = findViewById(R.id.imageViewCutOutSide);
        this.undoView = findViewById(R.id.imageViewUndo);
        this.redoView = findViewById(R.id.imageViewRedo);
        this.backgroundCoverView = findViewById(R.id.imageViewBackgroundCover);
        this.undoView.setOnClickListener(this);
        this.redoView.setOnClickListener(this);
        // Undo and redo start disabled, since nothing has been edited yet.
        this.undoView.setEnabled(false);
        this.redoView.setEnabled(false);
        this.cutInView.setOnClickListener(this);
        this.cutOutView.setOnClickListener(this);
        this.brushOffsetBar = findViewById(R.id.seekBarBrushOffset);
        this.offsetBar = findViewById(R.id.sbOffset);
        this.extractOffsetBar = findViewById(R.id.seekBarExtractOffset);
        // The index tells the shared listener which bar moved: 0 brush offset, 1 magic offset, 2
        // extract offset, 3 size, 4 threshold.
        this.brushOffsetBar.setOnSeekBarChangeListener(new EraseSeekBarListener(this, 0));
        this.offsetBar.setOnSeekBarChangeListener(new EraseSeekBarListener(this, 1));
        this.extractOffsetBar.setOnSeekBarChangeListener(new EraseSeekBarListener(this, 2));
        this.sizeBar = findViewById(R.id.sbSize);
        this.sizeBar.setOnSeekBarChangeListener(new EraseSeekBarListener(this, 3));
        this.thresholdBar = findViewById(R.id.seekBarThreshold);
        this.thresholdBar.setOnSeekBarChangeListener(new EraseSeekBarListener(this, 4));
        findViewById(R.id.ivClose).setOnClickListener(new EraseBackClickListener(this));
        findViewById(R.id.ivDone).setOnClickListener(new EraseSaveClickListener(this));
        this.setupDone = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        this.viewHeight = heightPixels - ImageUtils.dpToPx(this, 120.0F);
        backgroundMode = 1;
        // Posting delays the import by 10 ms on the UI thread, so it runs after onCreate has
        // returned instead of inside it.
        this.mainLayout.postDelayed(new EraseImportRunnable(this, 2), 10);
        this.changeImage.setOnClickListener(new EraseBackgroundListener(this));
        this.optionsRecycler = (RecyclerView)findViewById(R.id.rvOptions);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // This two-argument OptionAdapter gets this activity as the listener for onToolSelected.
        optionsRecycler.setAdapter(new OptionAdapter(this, this));
    }

    @Override
    public final void onDestroy() {
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        try {
            // If drawView was never set, reading its dialog throws NullPointerException; the
            // catches log it so super.onDestroy still runs.
            if (!isFinishing() && this.drawView.dialog != null && this.drawView.dialog.isShowing()) {
                this.drawView.dialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
