/* Stand-in for the Huawei scan kit: a code found in an image, with its text. */
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int CODE128_SCAN_TYPE = 64;

    private final String originalValue;
    private final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }

    /**
     * The zoom the kit asks for to read a small code; 1 (none), as codes are read at the size given.
     */
    public double getZoomValue() {
        return 1.0;
    }
}
