/* Stand-in for uCrop's AspectRatio (not served for the support library): a named width:height
 * ratio (0:0 for the image's own). */
package com.yalantis.ucrop.model;

public class AspectRatio {

    private final String title;
    private final float aspectRatioX;
    private final float aspectRatioY;

    public AspectRatio(String title, float aspectRatioX, float aspectRatioY) {
        this.title = title;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }
}
