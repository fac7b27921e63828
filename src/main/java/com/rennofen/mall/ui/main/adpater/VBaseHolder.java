/*
 * RecyclerView holder that caches child views by id and offers chainable setters for text, images,
 * visibility, check state, tags and clicks. Callers give it context, size, position and data
 * through setters. setData should run before any clicks or callbacks, because the click listeners
 * and onCallBack read position and mData when the event happens. Item and child clicks go through
 * ItemClickListener and ChildClickListener, and onCallBack forwards a result to a
 * CallBackListener.
 */
package com.rennofen.mall.ui.main.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public class VBaseHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Filled on first lookup of each id by getView and emptied by clear.
     */
    private SparseArray<View> viewMap = new SparseArray();
    public VBaseAdapter.CallBackListener callBackListener;
    public OnItemChildClickListener itemChildClickListener;
    public Context mContext;
    public T mData;
    public int position;
    public int size;
    /**
     * Shadows the superclass itemView so clear can null this copy while RecyclerView's own field
     * stays set. Every method here uses this copy.
     */
    public View itemView;

    public VBaseHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Tagging the view with its holder lets code that holds only the view get the holder back
        // through getTag.
        this.itemView.setTag(this);
        init();
    }

    /**
     * Runs at the end of the constructor, so a subclass override executes before that subclass's
     * own field initialisers have run.
     */
    public void init(){}

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setData(int position, T data) {
        this.mData = data;
        this.position = position;
    }

    public void clear() {
        // Afterwards getView returns null for every id. Only setEnable and setClickListener
        // tolerate that; the other setters dereference the result.
        viewMap.clear();
        itemView = null;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        // A missing id caches null, but SparseArray.get cannot tell a stored null from an absent
        // key, so later calls search again. The return cast is unchecked, so asking for the wrong
        // view type fails at the caller.
        View view = viewMap.get(viewId);
        if (view == null) {
            if (itemView != null) {
                view = itemView.findViewById(viewId);
                viewMap.put(viewId, view);
            }
        }
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * 加载 text
     */
    public VBaseHolder setText(@IdRes int viewId, String msg) {
        TextView vs = getView(viewId);
        vs.setText(msg);
        return this;
    }

    public VBaseHolder setText(@IdRes int viewId, Spanned spanned) {
        TextView vs = getView(viewId);
        vs.setText(spanned);
        return this;
    }

    /**
     * 设置字体大小
     */
    public VBaseHolder setTextSize(@IdRes int viewId, int textSize) {
        TextView vs = getView(viewId);
        // The value is in scaled pixels, so 14 means 14sp and follows the user's font scale.
        vs.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    /**
     * 加载 图片
     */
    public VBaseHolder setImageResource(@IdRes int viewId, int imageResource) {
        ImageView vs = getView(viewId);
        vs.setImageResource(imageResource);
        return this;
    }

    /**
     * 加载 图片
     */
    public VBaseHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView vs = getView(viewId);
        vs.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 加载 图片
     */
    public VBaseHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        ImageView vs = getView(viewId);
        vs.setImageDrawable(drawable);
        return this;
    }

    /**
     * 加载 背景色
     */
    public VBaseHolder setBackgroundColor(@IdRes int viewId, int color) {
        View vs = getView(viewId);
        vs.setBackgroundColor(color);
        return this;
    }

    /**
     * 加载 背景
     */
    public VBaseHolder setBackgroundRes(@IdRes int viewId, int backgroundRes) {
        View vs = getView(viewId);
        vs.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 加载 字体颜色
     */
    public VBaseHolder setTextColor(@IdRes int viewId, int textColorRes) {
        TextView vs = getView(viewId);
        // textColorRes is a colour resource id resolved through the view's resources, unlike the
        // packed colour value that setBackgroundColor takes.
        vs.setTextColor(vs.getResources().getColor(textColorRes));
        return this;
    }

    /**
     * 处理api版本
     */
    @SuppressLint("NewApi")
    public VBaseHolder setAlpha(@IdRes int viewId, float value) {
        // Older versions use a zero-length AlphaAnimation kept applied by setFillAfter, which
        // changes only how the view is drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * 设置展示视图 可见/不占位
     */
    public VBaseHolder setVisible(@IdRes int viewId, boolean visible) {
        View vs = getView(viewId);
        // false gives GONE, which frees the view's space; setInvisible keeps the space.
        vs.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public VBaseHolder setInvisible(@IdRes int viewId) {
        View vs = getView(viewId);
        vs.setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * 绑定字体链接
     */
    public VBaseHolder linkify(@IdRes int viewId) {
        TextView vs = getView(viewId);
        Linkify.addLinks(vs, Linkify.ALL);
        return this;
    }

    /**
     * 字体样式加载
     */
    public VBaseHolder setTypeface(Typeface typeface, @IdRes int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = getView(viewId);
            view.setTypeface(typeface);
            // The subpixel flag is ORed into the existing flags, so other paint flags are kept.
            // With no ids given, nothing changes.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    /**
     * 绑定数据
     */
    public VBaseHolder setTag(@IdRes int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    /**
     * 绑定数据
     */
    public VBaseHolder setTag(@IdRes int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    /**
     * check box 选中
     */
    public VBaseHolder setCheck(@IdRes int viewId, boolean checked) {
        CheckBox vs = getView(viewId);
        vs.setChecked(checked);
        return this;
    }

    /**
     * radio 选中
     */
    public VBaseHolder setRadio(@IdRes int viewId, boolean checked) {
        RadioButton vs = getView(viewId);
        vs.setChecked(checked);
        return this;
    }

    /**
     * 设置enable
     */
    public VBaseHolder setEnable(@IdRes int viewId, boolean enable) {
        View vs = getView(viewId);
        if (vs != null) {
            vs.setEnabled(enable);
        }
        return this;
    }

    /**
     * 设置点击监听
     */
    public VBaseHolder setClickListener(@IdRes final int viewId){
        View vs = getView(viewId);
        if (vs != null) {
            // The child listener reads itemChildClickListener when clicked, so that listener may
            // be set before or after this call.
            vs.setOnClickListener(new ChildClickListener(this,vs));
        }
        return this;

    }

    /**
     * 设置Item中子view点击事件
     */
    public void setOnItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    public VBaseHolder.OnItemChildClickListener getItemChildClickListener() {
        return itemChildClickListener;
    }


    /**
     * 设置item点击事件
     */
    public void setOnItemClickListener(VBaseAdapter.OnItemClickListener listener) {
        // A null listener leaves any earlier item click listener in place.
        if (listener != null) {
            itemView.setOnClickListener(new ItemClickListener(this,listener));
        }
    }

    /**
     * 设置回调事件
     */
    public void setCallBackListener(VBaseAdapter.CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void onCallBack(Object obj) {
        if (callBackListener != null) {
            // Passes the last bound position and data along with the caller's result.
            callBackListener.onCallBack(position, mData, obj);
        }
    }


    public interface OnItemChildClickListener<T> {
        void onItemClick(View view, int position, T mData);
    }

}
