/* Stand-in for uCrop's BitmapCropCallback (not served for the support library): the end of a crop,
 * with the saved file's uri, the crop's top-left in the source image and its size. */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
