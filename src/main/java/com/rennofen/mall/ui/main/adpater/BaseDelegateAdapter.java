/*
 * Supplies one section of a vlayout DelegateAdapter in which every row uses the same layout and
 * reports the same view type. The row count comes from the list when a list was given and from the
 * fixed count otherwise. On bind, list-backed rows pass their item to the holder. When a listener
 * is set, each row gets a click listener that goes through BaseDelegateItemClickListener and a
 * long-click listener, and both report the view, the item and the position.
 */
package com.rennofen.mall.ui.main.adpater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.core.base.BaseHolder;

import java.util.List;

@Deprecated
public class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<BaseDelegateAdapter.BaseViewHolder> {
    protected Context mContext;
    protected LayoutHelper mLayoutHelper;

    /**
     * Unset values stay -1. Under the list constructor mCount keeps that value, and getItemCount
     * relies on the list instead.
     */
    protected int mCount = -1;
    protected int mLayoutId = -1;
    protected int mViewTypeItem = -1;
    protected List<T>  mList = null;
    protected OnItemClickLitener onItemClickLitener = null;

    /**
     * @param layoutHelper 专门处理布局的
     * @param count   多少条布局
     */
    protected BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, int itemViewType) {
        mContext = context;
        mCount = count;
        mLayoutHelper = layoutHelper;
        mLayoutId = layoutId;
        mViewTypeItem = itemViewType;
    }

    /**
     * The list is kept by reference, so getItemCount and the bound items follow later changes to
     * it.
     */
    protected BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List list, int itemViewType) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mLayoutId = layoutId;
        mViewTypeItem = itemViewType;
        mList = list;
    }

    /**
     * layoutHelper判断是什么类型的布局（几列啊 瀑布流啊 linearlayout layout help等等）
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.mLayoutHelper;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == mViewTypeItem) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder baseHolder, final int position) {
        // List-backed adapters hand the row's item to the holder for getData().
        if (mList != null) {
            baseHolder.setData(mList.get(position));
        }
        //点击事件处理
        if (onItemClickLitener != null) {
            // Listeners are replaced on every bind because each one captures the position of that
            // bind, so a recycled holder reports the position it was last bound to.
            baseHolder.itemView.setOnClickListener(new BaseDelegateItemClickListener(this, baseHolder, position));
            baseHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Passes mList.get(position) for a list-backed adapter. With the count
                    // constructor, mList is null here, so the item passed is null.
                    onItemClickLitener.onItemLongClick(baseHolder.itemView, mList == null ? null : mList.get(position), position);
                    // Returning false reports the long click as not consumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        // For example, count 3 gives three rows, and a five-item list gives five.
        return mList == null ? this.mCount : mList.size();
    }


    public static class BaseViewHolder extends BaseHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.onItemClickLitener = mOnItemClickLitener;
    }

    public static class OnItemClickLitener<T> {

        public void onItemClick(View view, T item, int position){

        }

        public void onItemLongClick(View view, T item, int position){

        }

    }
    
}
