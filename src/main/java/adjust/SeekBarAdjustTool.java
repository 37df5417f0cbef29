/*
 * Turns seek-bar moves into a GPUImage filter for AdjustActivity. Each bar's tag is its
 * AdjustRange; onProgressChanged moves that range's position and hands this tool to
 * activity.applyTool. Each getFilter call builds a new filter from every range's current value, so
 * the list's order must match the order in which the type reads its values.
 */
package adjust;

import android.graphics.PointF;
import android.widget.SeekBar;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import solneza.profilephoto.activities.AdjustActivity;

import java.util.ArrayList;

/**
 * An adjust tool with a seek bar per range (tagged with its range). Moving one sets the range's
 * position and applies this tool's filter on the activity. Types: 0 contrast, 1 emboss,
 * 2 brightness, 3 highlights then shadows, 4 hue, 5 red, green, blue, 6 saturation, 7 sharpen,
 * 8 vibrance, 9 vignette start then end, 10 white balance temperature then tint.
 */
public final class SeekBarAdjustTool extends AdjustTool implements SeekBar.OnSeekBarChangeListener {
    /**
     * Holds AdjustRange items read by index 0 to 2, so it needs as many ranges as the type uses,
     * or get throws.
     */
    public final ArrayList ranges;
    public final AdjustActivity activity;

    public SeekBarAdjustTool(ArrayList ranges, AdjustActivity activity, int type) {
        super(type);
        this.ranges = ranges;
        this.activity = activity;
    }

    private float value(int index) {
        return ((AdjustRange) this.ranges.get(index)).getValue();
    }

    @Override
    public final GPUImageFilter getFilter() {
        switch (this.type) {
            case 0:
                return new GPUImageContrastFilter(value(0));
            case 1:
                return new GPUImageEmbossFilter(value(0));
            case 2:
                return new GPUImageBrightnessFilter(value(0));
            case 3:
                // Range 1 (shadows) is passed first and range 0 (highlights) second, unlike the
                // list order.
                return new GPUImageHighlightShadowFilter(value(1), value(0));
            case 4:
                return new GPUImageHueFilter(value(0));
            case 5:
                return new GPUImageRGBFilter(value(0), value(1), value(2));
            case 6:
                return new GPUImageSaturationFilter(value(0));
            case 7:
                return new GPUImageSharpenFilter(value(0));
            case 8:
                return new GPUImageVibranceFilter(value(0));
            case 9:
                // Centred in the image and black, with range 0 as the start and range 1 as the
                // end.
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, value(0), value(1));
            default:
                // Type 10, and any type not listed above, ends up here.
                return new GPUImageWhiteBalanceFilter(value(0), value(1));
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar's tag must be its AdjustRange, or this cast throws.
        AdjustRange range = (AdjustRange) seekBar.getTag();
        // Progress starts at 0, so adding seekMin shifts it: with seekMin -50, progress 50 gives
        // position 0 (initial) and progress 0 gives -50 (from).
        range.position = ((float) progress) + range.seekMin;
        // fromUser is not checked, so progress set from code also applies the filter.
        this.activity.applyTool(this);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
