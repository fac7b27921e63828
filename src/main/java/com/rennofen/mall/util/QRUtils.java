/*
 * Builds QR code bitmaps with zxing's QRCodeWriter. Every public create method goes through
 * encode, which turns the module matrix into an ARGB bitmap of exactly the requested size. The
 * plain variants use black modules and medium error correction. The logo variant uses high
 * correction and then paints the logo over the centre of that same bitmap. Empty content, a
 * non-positive size or an encoding failure give null.
 */
package com.rennofen.mall.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps made with zxing; a code that cannot be made gives null.
 */
public class QRUtils {

    private static QRUtils instance;

    private QRUtils() {
    }

    /**
     * Made lazily on the first call; the object holds no other state, so every caller gets the
     * same behaviour.
     */
    public static QRUtils getInstance() {
        if (instance == null) {
            instance = new QRUtils();
        }
        return instance;
    }

    public Bitmap createQRCode(String content, int width, int height) {
        return createQRCode(content, width, height, Color.BLACK);
    }

    public Bitmap createQRCodeBitmap(String content, int width, int height) {
        return createQRCode(content, width, height, Color.BLACK);
    }

    public Bitmap createQrBitmap(String content, int width, int height) {
        return createQRCode(content, width, height, Color.BLACK);
    }

    /**
     * Dark modules in color on white.
     */
    public Bitmap createQRCode(String content, int width, int height, int color) {
        return encode(content, width, height, color, ErrorCorrectionLevel.M);
    }

    /**
     * A code with the logo drawn in its centre at a fifth of its width; the high error correction
     * keeps it readable.
     */
    public Bitmap createQRCodeWithLogo(String content, int width, int height, Bitmap logo) {
        Bitmap qr = encode(content, width, height, Color.BLACK, ErrorCorrectionLevel.H);
        if (qr == null || logo == null) {
            return qr;
        }
        // The logo is a square one fifth of the width, centred; for example, a width and height of
        // 500 give a 100px square from (200, 200) to (300, 300).
        int logoSize = width / 5;
        int left = (width - logoSize) / 2;
        int top = (height - logoSize) / 2;
        // Draws straight onto the bitmap that is returned. The null source rect scales the whole
        // logo into the square.
        Canvas canvas = new Canvas(qr);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return qr;
    }

    private Bitmap encode(String content, int width, int height, int color, ErrorCorrectionLevel level) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // Leaves a quiet zone of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row: pixel (x, y) sits at y * width + x, which matches the
            // stride of width given to setPixels.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
