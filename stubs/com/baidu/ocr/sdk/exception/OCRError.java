/* Stand-in for the Baidu OCR SDK: why a recognition failed. */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public static final int ERROR_NO_RESULT = 216633;
    public static final int ERROR_FILE_NOT_FOUND = 216200;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "[" + errorCode + "] " + getMessage();
    }
}
