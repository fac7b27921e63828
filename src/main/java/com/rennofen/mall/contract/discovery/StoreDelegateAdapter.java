/*
 * Binds one shop row: logo, name, rating, shop age, a select icon, and a nested grid of up to
 * three of the shop's goods. The icon shows as selected only when the presenter has a selected
 * shop and this adapter holds exactly one shop, which is how initAdapter draws a selection.
 * Tapping the icon goes to StoreSelectListener, which toggles the presenter's selection. The
 * nested grid gets a new VirtualLayoutManager, view pool and DelegateAdapter on every bind.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.ShopListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.MyRecyclerView;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

class StoreDelegateAdapter extends BaseDelegateAdapter {

    final List shops;
    final CombinationGoodsContract.Presenter presenter;

    StoreDelegateAdapter(CombinationGoodsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int resId, int count, int viewTypeItem, List<?> list) {
        super(context, layoutHelper, resId, count, viewTypeItem);
        this.presenter = presenter;
        this.shops = list;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(((ShopListModel)shops.get(position)).getShopLogo(), holder.getView(R.id.iv_shopLogo), R.drawable.default_loading);
        ((TextView)holder.getView(R.id.tv_shopName)).setText(((ShopListModel)shops.get(position)).getShopName());
        ((RatingBar)holder.getView(R.id.rb_star)).setRating(((ShopListModel)shops.get(position)).getStar());
        ((TextView)holder.getView(R.id.tv_shopYear)).setText(( (ShopListModel)shops.get(position)).getShopYear() + "年老店");

        // The size of 1, together with the presenter's selection, marks this as the chosen-shop
        // section.
        if ( presenter.selectShop != null && shops.size() == 1 && presenter.isSelect ){
            holder.getView(R.id.iv_selected).setBackgroundResource(R.mipmap.xzmd);
        }else{
            holder.getView(R.id.iv_selected).setBackgroundResource(R.mipmap.weixuan);
        }

        // Each bind attaches a new listener holding this row's position in shops.
        holder.getView(R.id.iv_selected).setOnClickListener(new StoreSelectListener(StoreDelegateAdapter.this, position));

        MyRecyclerView recyclerView = (MyRecyclerView)holder.getView(R.id.recyclerView);
        // Null or empty goods hide the nested list and end the bind here, so no grid is built for
        // that shop.
        if ( ((ShopListModel)shops.get(position)).getGoodsList() != null && ((ShopListModel)shops.get(position)).getGoodsList().size() != 0){
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.GONE);
            return;
        }

        int itemCount = 0;
        // At most three goods are shown: five goods give 3 cells, two goods give 2.
        if ( ((ShopListModel)shops.get(position)).getGoodsList().size() > 3 ){
            itemCount = 3;
        }else{
            itemCount = ((ShopListModel)shops.get(position)).getGoodsList().size();
        }

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(presenter.getView().getContextActivity());
        virtualLayoutManager.setNestedScrolling(false);
        virtualLayoutManager.setOrientation(VirtualLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(virtualLayoutManager);
        //设置回收池
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(pool);
        pool.setMaxRecycledViews(0, 40);

        final DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        List<DelegateAdapter.Adapter> list = new ArrayList<>();

        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setPaddingTop(SizeUtils.dp2px(0f));
        gridLayoutHelper.setWeights(new float[]{33.3f,33.3f,33.3f});
        // The inner adapter captures the outer row position, so each inner cell reads
        // shops.get(position).getGoodsList().get(goodsPosition).
        BaseDelegateAdapter linearAdapter = new BaseDelegateAdapter(presenter.getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_combination_store_goods, itemCount, 3) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int goodsPosition) {
                super.onBindViewHolder(holder, goodsPosition);
                ImageLoaderUtil.loadImage((((ShopListModel)shops.get(position)).getGoodsList().get(goodsPosition)).getImgUrl(), holder.getView(R.id.iv_imgUrl), R.drawable.default_loading);
                ((TextView)holder.getView(R.id.tv_goodsName)).setText((((ShopListModel)shops.get(position)).getGoodsList().get(goodsPosition)).getGoodsName());
                ((TextView)holder.getView(R.id.tv_price)).setText("¥" + (((ShopListModel)shops.get(position)).getGoodsList().get(goodsPosition)).getPrice());
                ((TextView)holder.getView(R.id.tv_marketPrice)).setText("¥" + (((ShopListModel)shops.get(position)).getGoodsList().get(goodsPosition)).getMarketPrice());
                ((TextView)holder.getView(R.id.tv_marketPrice)).getPaint().setAntiAlias(true);
                ((TextView)holder.getView(R.id.tv_marketPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        };
        list.add(linearAdapter);

        // The new adapter list is installed and a full refresh is requested so the grid shows the
        // goods.
        delegateAdapter.setAdapters(list);
        delegateAdapter.notifyDataSetChanged();

    }
}
