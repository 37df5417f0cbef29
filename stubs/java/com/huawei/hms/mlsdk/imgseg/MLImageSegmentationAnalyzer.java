// Stand-in for Huawei ML Kit's image segmentation analyzer: no model here, the foreground is a copy of the frame.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {
    private final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Bitmap foreground = frame.readBitmap().copy(Bitmap.Config.ARGB_8888, true);
        return new Task<>(new MLImageSegmentation(foreground), null);
    }
}
