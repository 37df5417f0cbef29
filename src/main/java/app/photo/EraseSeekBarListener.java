package app.photo;

import android.widget.SeekBar;

import app.view.EditorCanvasView;
import app.view.MaskLoadTask;
import solneza.profilephoto.activities.EraseActivity;

/**
 * The mode fixed at construction decides what the bar drives: modes 0 to 3 update the canvas live,
 * and any other mode acts only on release.
 */
public final class EraseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final EraseActivity activity;
    public EraseSeekBarListener(EraseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                EditorCanvasView editorCanvasView = activity.drawView;
                if (editorCanvasView != null) {
                    // Progress 150 is the zero point, so for example progress 100 gives an offset
                    // of -50 and progress 200 gives +50.
                    editorCanvasView.setOffset(progress - 150);
                    activity.drawView.invalidate();
                    return;
                }
                return;
            case 1:
                EditorCanvasView editorCanvasView2 = activity.drawView;
                if (editorCanvasView2 != null) {
                    editorCanvasView2.setOffset(progress - 150);
                    activity.drawView.invalidate();
                    return;
                }
                return;
            case 2:
                EditorCanvasView editorCanvasView3 = activity.drawView;
                if (editorCanvasView3 != null) {
                    editorCanvasView3.setOffset(progress - 150);
                    activity.drawView.invalidate();
                    return;
                }
                return;
            case 3:
                EditorCanvasView editorCanvasView4 = activity.drawView;
                if (editorCanvasView4 != null) {
                    // Progress 0 still gives a radius of 2, so the brush never shrinks to nothing.
                    editorCanvasView4.setRadius(progress + 2);
                    activity.drawView.invalidate();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            // The threshold is applied once on release rather than on every step, because each
            // change starts a full mask pass.
            default:
                EraseActivity target = activity;
                EditorCanvasView editorCanvasView = target.drawView;
                if (editorCanvasView != null) {
                    // Progress 0 maps to a threshold of 10.
                    editorCanvasView.setThreshold(seekBar.getProgress() + 10);
                    EditorCanvasView editorCanvasView2 = activity.drawView;
                    // start a new mask pass only when none is running
                    if (editorCanvasView2.image != null && !editorCanvasView2.isUpdating) {
                        // The flag is set before the task starts so that a second release during
                        // the pass is ignored.
                        editorCanvasView2.isUpdating = true;
                        new MaskLoadTask(editorCanvasView2, EditorCanvasView.maskSource, 0).execute(new Void[0]);
                        return;
                    }
                    return;
                }
                break;
        }
    }
}
