/* Stand-in for PictureSelector's PictureMimeType (not served for the support library): the media
 * kinds to choose from and the kind of a picked file's mime type. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Images and videos. */
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** 1 for an image, 2 for a video, 3 for audio (by the mime type; 1 when unknown). */
    public static int isPictureType(String mimeType) {
        if (mimeType == null) return 1;
        if (mimeType.startsWith("video")) return 2;
        if (mimeType.startsWith("audio")) return 3;
        return 1;
    }
}
