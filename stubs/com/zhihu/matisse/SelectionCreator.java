/* Stand-in for Matisse's SelectionCreator (not served for the support library): the settings of a
 * pick, kept as the current ones for the picker screen that opens next to read. */
package com.zhihu.matisse;

import android.app.Activity;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private static SelectionCreator current;

    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private final boolean mediaTypeExclusive;
    private final List<Filter> filters = new ArrayList<>();
    private boolean countable;
    private int maxSelectable = 1;
    private boolean originalEnable;
    private int maxOriginalSize = Integer.MAX_VALUE;
    private OnSelectedListener onSelectedListener;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
        current = this;
    }

    /** The settings of the last pick set up. */
    public static SelectionCreator getCurrent() {
        return current;
    }

    /** Picked items show their order number. */
    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        // A null filter is skipped here; Matisse throws IllegalArgumentException for it.
        if (filter != null) filters.add(filter);
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // A count below 1 becomes 1 here; Matisse throws IllegalArgumentException instead.
        this.maxSelectable = Math.max(1, maxSelectable);
        return this;
    }

    /** The "original image" switch is offered. */
    public SelectionCreator originalEnable(boolean enable) {
        originalEnable = enable;
        return this;
    }

    /** The largest original, in MB. */
    public SelectionCreator maxOriginalSize(int size) {
        maxOriginalSize = size;
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    /** Images and videos may not be picked together. */
    public boolean isMediaTypeExclusive() {
        return mediaTypeExclusive;
    }

    public List<Filter> getFilters() {
        return Collections.unmodifiableList(filters);
    }

    public boolean isCountable() {
        return countable;
    }

    public int getMaxSelectable() {
        return maxSelectable;
    }

    public boolean isOriginalEnable() {
        return originalEnable;
    }

    public int getMaxOriginalSize() {
        return maxOriginalSize;
    }

    public OnSelectedListener getOnSelectedListener() {
        return onSelectedListener;
    }
}
