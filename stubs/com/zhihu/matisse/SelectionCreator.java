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

    /** countable: picked items show their order number. */
    public SelectionCreator b(boolean countable) {
        this.countable = countable;
        return this;
    }

    /** addFilter */
    public SelectionCreator a(Filter filter) {
        if (filter != null) filters.add(filter);
        return this;
    }

    /** maxSelectable */
    public SelectionCreator b(int maxSelectable) {
        this.maxSelectable = Math.max(1, maxSelectable);
        return this;
    }

    /** originalEnable: the "original image" switch is offered. */
    public SelectionCreator d(boolean enable) {
        originalEnable = enable;
        return this;
    }

    /** maxOriginalSize in MB. */
    public SelectionCreator c(int size) {
        maxOriginalSize = size;
        return this;
    }

    /** setOnSelectedListener */
    public SelectionCreator a(OnSelectedListener listener) {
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
