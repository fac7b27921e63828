/* Stand-in for the TransformersLayout library (not served for the support library): the holder of one
   cell: initView finds the cell's views, onBind fills them. */
package com.ran.transformerslayout.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void onBind(Context context, List<T> data, T item, int position);
}
