/* Stand-in for the TransformersLayout library (not served for the support library): the holder of one
   cell (short name of Holder): initView finds the cell's views, onBind fills them. */
package com.ran.transformerslayout.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class a<T> extends RecyclerView.ViewHolder {
    public a(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void onBind(Context context, List<T> data, T item, int position);
}
