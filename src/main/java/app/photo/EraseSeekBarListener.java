package app.photo;

import android.widget.SeekBar;

import app.view.EditorCanvasView;
import app.view.MaskLoadTask;
import solneza.profilephoto.activities.EraseActivity;

/**
 * Seek-bar handler for EraseActivity whose behaviour depends on the constructor's mode. While the
 * bar moves, modes 0 to 2 set the drawView offset and mode 3 sets the brush radius. When the bar
 * is released, any mode outside 0 to 3 sets a threshold and may start a MaskLoadTask. Every branch
 * does nothing while drawView is null.
 */
public final class EraseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * This fixed selector chooses which drawView setting the bar controls. It is set once per
     * listener instance.
     */
    public final int mode;
    public final EraseActivity activity;
    public EraseSeekBarListener(EraseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                EditorCanvasView drawView = activity.drawView;
                if (drawView != null) {
                    // The offset is centred on 150. For example, progress 150 gives offset 0,
                    // progress 0 gives -150 and progress 200 gives 50.
                    drawView.setOffset(progress - 150);
                    // invalidate makes the view redraw with the new setting.
                    activity.drawView.invalidate();
                    return;
                }
                return;
            }
            case 1: {
                EditorCanvasView drawView = activity.drawView;
                if (drawView != null) {
                    drawView.setOffset(progress - 150);
                    activity.drawView.invalidate();
                    return;
                }
                return;
            }
            case 2: {
                EditorCanvasView drawView = activity.drawView;
                if (drawView != null) {
                    drawView.setOffset(progress - 150);
                    activity.drawView.invalidate();
                    return;
                }
                return;
            }
            case 3: {
                EditorCanvasView drawView = activity.drawView;
                if (drawView != null) {
                    // The radius is shifted by 2, so progress 0 still gives radius 2 and progress
                    // 30 gives radius 32.
                    drawView.setRadius(progress + 2);
                    activity.drawView.invalidate();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Modes 0 to 3 already acted during onProgressChanged, so release does nothing for them.
        // Only the remaining modes work on release, not on every step.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                EraseActivity eraseActivity = activity;
                EditorCanvasView drawView = eraseActivity.drawView;
                if (drawView != null) {
                    // The threshold is offset by 10, so progress 0 gives threshold 10 and progress
                    // 40 gives threshold 50.
                    drawView.setThreshold(seekBar.getProgress() + 10);
                    // start a new mask pass only when none is running
                    if (drawView.image != null && !drawView.isUpdating) {
                        // The flag is set before the task starts, so a second release arriving
                        // before the pass ends finds isUpdating true and does not start another
                        // one.
                        drawView.isUpdating = true;
                        new MaskLoadTask(drawView, EditorCanvasView.maskSource, 0).execute(new Void[0]);
                        return;
                    }
                    return;
                }
                break;
        }
    }
}
