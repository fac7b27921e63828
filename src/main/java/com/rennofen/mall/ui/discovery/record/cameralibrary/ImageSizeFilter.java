package com.rennofen.mall.ui.discovery.record.cameralibrary;

import android.content.Context;
import android.net.Uri;

import com.zhihu.matisse.filter.Filter;

/**
 * Refuses pictures smaller than the minimum width or height in pixels, or larger than the maximum
 * size in bytes, e.g. (32, 32, 5 * 1024 * 1024).
 */
public class ImageSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final long maxSize;

    public ImageSizeFilter(int minWidth, int minHeight, long maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    /**
     * Null accepts the item; any returned string refuses it and is shown as the message.
     */
    @Override
    public String filter(Context context, Uri uri, String mimeType, int width, int height, long size) {
        // Unknown dimensions (0) are not held against the item.
        if ((width > 0 && width < minWidth) || (height > 0 && height < minHeight)) {
            return "图片尺寸过小";
        }
        // Size has no unknown case: anything above the maximum is refused, exactly the maximum is
        // allowed.
        if (size > maxSize) {
            // Whole megabytes by integer division: 5 * 1024 * 1024 shows 5, while a maximum of 1.5
            // MB would show 1.
            return "图片不能超过" + (maxSize / 1024 / 1024) + "M";
        }
        return null;
    }
}
