/* Stand-in for the Umeng share SDK: an image to share, from a resource, url, file or bitmap. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private int resId;
    private File file;
    private Bitmap bitmap;

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, int resId) {
        super(null);
        this.resId = resId;
    }

    public UMImage(Context context, File file) {
        super(null);
        this.file = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        this.bitmap = bitmap;
    }

    @Override
    public boolean hasContent() {
        return super.hasContent() || resId != 0 || file != null && file.isFile() || bitmap != null;
    }
}
