/*
 * Holder base whose subclasses provide the adapter for their nested RecyclerView;
 * VRecyclerDelegateAdapter.bindHolder installs it, and a null adapter fails there.
 */
package com.rennofen.mall.ui.main.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RvAdapterHolder<T> extends VBaseHolder<T> {
    public RvAdapterHolder(View itemView) {
        super(itemView);
    }

    protected abstract RecyclerView.Adapter getRvAdapter();
}
