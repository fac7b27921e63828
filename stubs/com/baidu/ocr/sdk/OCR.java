/* Stand-in for the Baidu OCR service: there is no recognition engine or server here, so an ID card image
   yields no fields: a missing image answers "file not found", any other "no ID card found", through the
   error callback on the main thread. */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * The license of the local quality model; there is none here.
     */
    public String getLicense() {
        return "";
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        // No access token is needed here, unlike Baidu OCR, which fails without one.
        final OCRError error = params.getImageFile() == null || !params.getImageFile().isFile()
                ? new OCRError(OCRError.ERROR_FILE_NOT_FOUND, "image file not found")
                : new OCRError(OCRError.ERROR_NO_RESULT, "no ID card found in the image");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
