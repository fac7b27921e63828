/* Stand-in for PictureSelector's long-image ImageViewState (not served for the support library):
 * the scale, the source point at the view's top-left and the orientation to show an image with. */
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {

    final float scale;
    final PointF center;
    final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }
}
