/* Stand-in for PictureSelector's long-image ImageSource (not served for the support library): the
 * file that a SubsamplingScaleImageView shows. */
package com.luck.picture.lib.widget.longimage;

public final class ImageSource {

    final String path;

    private ImageSource(String path) {
        this.path = path;
    }

    /** A file path, with or without a "file://" prefix. */
    public static ImageSource uri(String uri) {
        if (uri == null) throw new NullPointerException("uri");
        return new ImageSource(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
    }
}
