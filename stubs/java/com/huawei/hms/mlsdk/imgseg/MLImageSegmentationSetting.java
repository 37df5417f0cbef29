// Stand-in for Huawei ML Kit's segmentation settings (com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting).
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {
    /**
     * Kept but never read: every analyzer type gives the same frame copy.
     */
    private final int analyzerType;

    private MLImageSegmentationSetting(int analyzerType) {
        this.analyzerType = analyzerType;
    }

    public static class Factory {
        private int analyzerType;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType);
        }
    }
}
