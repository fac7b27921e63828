/* Stand-in for the Huawei scan kit: reads the codes in a frame with the zxing decoder. */
package com.huawei.hms.ml.scan;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.Arrays;
import java.util.List;

public class HmsScanAnalyzer {
    private final HmsScanAnalyzerOptions options;

    public HmsScanAnalyzer(HmsScanAnalyzerOptions options) {
        this.options = options;
    }

    public Task<List<HmsScan>> analyzInAsyn(MLFrame frame) {
        try {
            // Runs synchronously here; the kit's call is asynchronous.
            return new Task<List<HmsScan>>(Arrays.asList(ScanUtil.decodeWithBitmap(null, frame.getPreviewBitmap(), options)), null);
        } catch (RuntimeException e) {
            return new Task<List<HmsScan>>(null, e);
        }
    }
}
