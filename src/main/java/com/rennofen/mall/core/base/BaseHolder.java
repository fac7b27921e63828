package com.rennofen.mall.core.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rennofen.mall.core.image.ImageLoaderUtil;

/**
 * Recycler holder that caches child lookups and reports item clicks with the adapter position.
 */
public class BaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Lookups by view id. An id that is not found stores null, so it is looked up again on the
     * next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    protected OnViewClickListener mOnViewClickListener = null;
    /**
     * The item last bound to this row, set by the adapter.
     */
    private Object data;

    public BaseHolder(View itemView) {
        this(itemView, true);
    }

    /**
     * @param itemClickable false leaves the row's own click handling to the subclass
     */
    public BaseHolder(View itemView, boolean itemClickable) {
        super(itemView);
        if (itemClickable) {
            // The listener is looked up at click time, so it may be set after this.
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) {
            // The position is RecyclerView.NO_POSITION (-1) when the row is clicked after removal
            // or during a layout pass; listeners need to check for it.
            mOnViewClickListener.onViewClick(view, getAdapterPosition());
        }
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    public void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked: a wrong target type fails at the caller's assignment.
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public Object getData() {
        return data;
    }

    /**
     * Untyped; callers cast what getData returns.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public BaseHolder setText(@IdRes int viewId, CharSequence text) {
        // getView casts unchecked, so a view of another type throws ClassCastException here, not
        // inside getView.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置字体大小，单位 sp
     */
    public BaseHolder setTextSize(@IdRes int viewId, int textSize) {
        TextView view = getView(viewId);
        // For example, 14 sets 14sp, which follows the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public BaseHolder setTextColor(@IdRes int viewId, int textColorRes) {
        TextView view = getView(viewId);
        view.setTextColor(view.getResources().getColor(textColorRes));
        return this;
    }

    public BaseHolder setImageResource(@IdRes int viewId, int imageResource) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResource);
        return this;
    }

    /**
     * Loads the picture at url into the ImageView.
     */
    public BaseHolder setImageUrl(@IdRes int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoaderUtil.loadImage(url, view);
        return this;
    }

    public BaseHolder setBackgroundColor(@IdRes int viewId, int color) {
        // Takes a color value, unlike setTextColor, which takes a resource id.
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseHolder setBackgroundRes(@IdRes int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * false means GONE; use setInvisible to keep the space.
     */
    public BaseHolder setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseHolder setInvisible(@IdRes int viewId) {
        getView(viewId).setVisibility(View.INVISIBLE);
        return this;
    }

    public BaseHolder setActivated(@IdRes int viewId, boolean activated) {
        getView(viewId).setActivated(activated);
        return this;
    }

    public BaseHolder setEnabled(@IdRes int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public BaseHolder setCheck(@IdRes int viewId, boolean checked) {
        CheckBox view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public BaseHolder setRadio(@IdRes int viewId, boolean checked) {
        RadioButton view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public BaseHolder setOnclickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseHolder setLayoutManager(@IdRes int viewId, RecyclerView.LayoutManager manager) {
        RecyclerView view = getView(viewId);
        view.setLayoutManager(manager);
        return this;
    }

    /**
     * Item click callback; position is the holder's adapter position at click time.
     */
    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
