/*
 * Shows a bottom-sheet dialog that lists a product's guarantee entries, with a confirm button that
 * closes it. newInstance stores the list in a field instead of the arguments. initView attaches
 * the dismiss listener before it checks the list, so with a null list the button still closes the
 * dialog but the RecyclerView gets no layout manager or adapter.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.cart.GoodsGuaranteeModel;
import com.rennofen.mall.ui.cart.adapter.GoodsGuaranteeAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

public class GoodsGuaranteeFragment extends BaseDialogFragment {
    /**
     * Set only by newInstance; it is not stored in the arguments.
     */
    List<GoodsGuaranteeModel> guarantees;
    @BindView(2131297335)
    RecyclerView recyclerView;
    @BindView(2131296468)
    Button btSure;

    public static GoodsGuaranteeFragment newInstance(List<GoodsGuaranteeModel> list) {
        GoodsGuaranteeFragment goodsGuaranteeFragment = new GoodsGuaranteeFragment();
        goodsGuaranteeFragment.guarantees = list;
        return goodsGuaranteeFragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Attached before the null check so the dialog can be closed even when there is nothing to
        // list.
        this.btSure.setOnClickListener(new GoodsGuaranteeDismissListener(this));
        if (this.guarantees == null) {
            return;
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(new GoodsGuaranteeAdapter(this.guarantees));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_guarantee;
    }
}
