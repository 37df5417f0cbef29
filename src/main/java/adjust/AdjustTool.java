package adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * An adjust tool: its type (AdjustActivity keeps one filter per type) and the filter of its
 * current values.
 */
public abstract class AdjustTool {
    public final int type;

    public AdjustTool(int type) {
        this.type = type;
    }

    public abstract GPUImageFilter getFilter();
}
