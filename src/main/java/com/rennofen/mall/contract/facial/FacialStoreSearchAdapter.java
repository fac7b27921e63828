package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class FacialStoreContract$Presenter$1 extends BaseDelegateAdapter {

    final FacialStoreContract.Presenter presenter;
    FacialStoreContract$Presenter$1(FacialStoreContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        holder.getView(R.id.ll).setOnClickListener(new FacialStoreContract$Presenter$1$1(this));
    }
}
