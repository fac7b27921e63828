/*
 * Shows a dialog that lists the goods of an order being confirmed. newInstance puts the points
 * flag and a count in the arguments and copies the given goods into the fragment's own list.
 * initView wires the close control. initData sets a title with the count and binds a RecyclerView
 * to a BaseAdapter over that list. Each row shows an image, the name, the spec, and a price
 * followed by the quantity.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.CartGoodsListModel;
import com.rennofen.mall.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing the goods lines of a confirmed order with their spec, price and quantity; points
 * goods show their price as points.
 */
public class OrderConfirmGoodsFragment extends BaseDialogFragment {

    /**
     * This is filled only by newInstance, and the adapter shows this same list.
     */
    private final List<CartGoodsListModel> goodsList = new ArrayList<>();

    /**
     * The goods are held by the fragment (they are not Serializable); the count goes in its
     * arguments.
     */
    public static OrderConfirmGoodsFragment newInstance(List goodsList, boolean isIntegralGoods, int total) {
        OrderConfirmGoodsFragment fragment = new OrderConfirmGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isIntegralGoods", isIntegralGoods);
        // The count is shown as given and is not taken from the list, so the title can differ from
        // the number of rows.
        bundle.putInt("total", total);
        fragment.setArguments(bundle);
        // A null list gives an empty dialog. Each element is cast, so an element that is not a
        // CartGoodsListModel throws ClassCastException here.
        if (goodsList != null) {
            for (Object goods : goodsList) {
                fragment.goodsList.add((CartGoodsListModel) goods);
            }
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_confirm_goods;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mRootView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no arguments the flag is false, so prices show in cash.
        final boolean isIntegralGoods = arguments != null && arguments.getBoolean("isIntegralGoods");
        // With no arguments the title falls back to the number of rows; the count is put into the
        // commodity_count string.
        int total = arguments == null ? goodsList.size() : arguments.getInt("total");
        ((TextView) mRootView.findViewById(R.id.tv_title)).setText(getString(R.string.commodity_count, total));
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BaseAdapter<CartGoodsListModel>(goodsList, R.layout.item_order_confirm_goods) {
            @Override
            protected void convert(BaseHolder holder, CartGoodsListModel data) {
                ImageLoaderUtil.loadImageWithPlaceholder(data.getImageUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                holder.setText(R.id.tv_name, data.getGoodsName());
                holder.setText(R.id.tv_spec, data.getGoodsSpec());
                // For points goods with creditsNum 200 and num 3, the next line shows "200积分 x3".
                // Otherwise the text is "¥" plus the price as ViewUtils.formatTwoDecimalsDown
                // formats it, then " x" and the quantity.
                String price = isIntegralGoods ? data.getCreditsNum() + "积分" : "¥" + ViewUtils.formatTwoDecimalsDown(data.getPrice());
                holder.setText(R.id.tv_price, price + " x" + data.getNum());
            }
        });
    }

    @Override
    public int getDialogStyle() {
        // This is the dialog style that BaseDialogFragment applies.
        return R.style.ActionSheetDialogStyle;
    }
}
