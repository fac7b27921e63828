/*
 * Builds a three-part home module: a category list on the left, a horizontal strip of new goods, a
 * vertical list of hot goods, and a "more" link. The selected category is held in
 * selectedCategoryIndex, which the category rows read when they are drawn and the more-link
 * listener reads when it is clicked. Choosing a category, either on first setup or by tapping a
 * row, moves the index, redraws the rows and passes the category to onCallBack. Goods rows open
 * the goods detail screen through ARouter with the item's goodsId.
 */
package com.rennofen.mall.ui.main.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class AppNewCHolder extends VBaseHolder {
    /**
     * Stays null until a non-empty category list is bound, which keeps bind going through its
     * setup branch.
     */
    BaseAdapter categoryAdapter;
    BaseAdapter hotGoodsAdapter;
    BaseAdapter newGoodsAdapter;
    /**
     * Index into boundCategoryList; it is reset to 0 whenever a new list is set up.
     */
    int selectedCategoryIndex = 0;
    /** The category list the category adapter was last set up for. */
    private List<GoodsCategoryModel> boundCategoryList;

    public AppNewCHolder(View v) {
        super(v);
    }

    public void bind(int position, HomeModulesBean item) {
        super.setData(position, item);
        ImageLoaderUtil.loadImage(item.getExpandBackSrc(), (ImageView) getView(R.id.iv_bg));

        // The category list is set up on the first bind and whenever the bound list changes. Later
        // binds of the same list just refresh it.
        if (categoryAdapter == null || boundCategoryList != item.getCategoryList()) {
            // The comparison is by reference, so an equal but newly built list counts as changed
            // and resets the selection to its first entry.
            boundCategoryList = item.getCategoryList();
            selectedCategoryIndex = 0;
            RecyclerView recyclerView = (RecyclerView) getView(R.id.rv_category);
            // Detaching the old adapter first means an empty new list leaves the view blank
            // instead of showing the previous categories.
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            setupCategoryAdapter(recyclerView, item.getCategoryList());
            // This check matters because onCategorySelected calls categoryAdapter, and
            // setupCategoryAdapter does not create one for an empty list.
            if (CollectionUtils.isNotEmpty(item.getCategoryList())) {
                onCategorySelected(0, item.getCategoryList().get(0));
            }
        } else {
            categoryAdapter.notifyDataSetChanged();
        }

        // For a non-empty list, each goods view gets a new layout manager and a fresh adapter on
        // every bind. An empty list leaves the view with whatever adapter it already had.
        RecyclerView recyclerView = (RecyclerView) getView(R.id.rv_new);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        setupNewGoodsAdapter(recyclerView, item.getNewGoodsList());

        recyclerView = (RecyclerView) getView(R.id.rv_hot);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        setupHotGoodsAdapter(recyclerView, item.getHotGoodsList());

        // A new listener on each bind captures the current module, so the more link looks up the
        // selected index in this module's category list.
        getView(R.id.tv_more).setOnClickListener(new AppNewCHolderClickListener(this, item));
    }

    /**
     * Rows decide their look from selectedCategoryIndex, so all of them must be redrawn: the old
     * row to shrink and the new one to grow.
     */
    private void onCategorySelected(final int position, GoodsCategoryModel model) {
        selectedCategoryIndex = position;
        categoryAdapter.notifyDataSetChanged();
        onCallBack(model);
    }

    /**
     * Returns without creating or attaching anything when the list is null or empty.
     */
    private void setupCategoryAdapter(RecyclerView recyclerView, List<GoodsCategoryModel> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        categoryAdapter = new BaseAdapter<GoodsCategoryModel>(data) {
            @Override
            protected void convert(BaseHolder holder, GoodsCategoryModel item) {
                holder.setText(R.id.tv, item.getCategoryName());
                // For example, with the index at 1, only the second row is drawn dark at size 20,
                // and every other row is grey at size 16. Both branches set colour and size each
                // time because rows are reused.
                if (selectedCategoryIndex == getPosition(item)) {
                    holder.setTextColor(R.id.tv, R.color.color_2e2e2e);
                    holder.setTextSize(R.id.tv, 20);
                } else {
                    holder.setTextColor(R.id.tv, R.color.color_9B9B9B);
                    holder.setTextSize(R.id.tv, 16);
                }
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.adp_app_new_c_left;
            }
        };
        categoryAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<GoodsCategoryModel>() {
            @Override
            public void onItemClick(View view, int viewType, GoodsCategoryModel data, int position) {
                // Tapping a row passes its adapter position, which becomes the new
                // selectedCategoryIndex.
                onCategorySelected(position, data);
            }
        });
        recyclerView.setAdapter(categoryAdapter);
    }

    private void setupNewGoodsAdapter(RecyclerView recyclerView, List<GoodsListModel> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        newGoodsAdapter = new BaseAdapter<GoodsListModel>(data) {
            @Override
            protected void convert(BaseHolder holder, GoodsListModel item) {
                // Each new-goods image is a fixed 56dp square; the hot-goods rows below use 68dp.
                ViewLayoutUtil.setSize(holder.getView(R.id.iv), SizeUtils.dp2px(56.0f), SizeUtils.dp2px(56.0f), true);

                ImageLoaderUtil.loadImageWithPlaceholder(item.getImgUrl(), (ImageView) holder.getView(R.id.iv), R.drawable.default_loading);
                holder.setText(R.id.tv, item.getGoodsName());
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.adp_app_new_c_new;
            }
        };
        newGoodsAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<GoodsListModel>() {
            @Override
            public void onItemClick(View view, int viewType, GoodsListModel data, int position) {
                // Uses the same route and extra as the hot-goods rows.
                Postcard postcard = ARouter.getInstance().build("/goods/GoodsDetailsActivity").withInt("goodsId", data.getGoodsId());
                postcard.navigation();
            }
        });
        recyclerView.setAdapter(newGoodsAdapter);
    }

    private void setupHotGoodsAdapter(RecyclerView recyclerView, List<GoodsListModel> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        hotGoodsAdapter = new BaseAdapter<GoodsListModel>(data) {
            @Override
            protected void convert(BaseHolder holder, GoodsListModel item) {
                ViewLayoutUtil.setSize(holder.getView(R.id.iv), SizeUtils.dp2px(68.0f), SizeUtils.dp2px(68.0f), true);

                ImageLoaderUtil.loadImageWithPlaceholder(item.getImgUrl(), (ImageView) holder.getView(R.id.iv), R.drawable.default_loading);
                holder.setText(R.id.tv_title, item.getGoodsName());
                holder.setText(R.id.tv_desc, "");
                // The sale price and the market price go through the same formatter.
                holder.setText(R.id.tv_money, ViewUtils.formatPrice(item.getPrice()));
                holder.setText(R.id.tv_old, ViewUtils.formatPrice(item.getMarketPrice()));
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.adp_app_new_c_hot;
            }
        };
        hotGoodsAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<GoodsListModel>() {
            @Override
            public void onItemClick(View view, int viewType, GoodsListModel data, int position) {
                Postcard postcard = ARouter.getInstance().build("/goods/GoodsDetailsActivity").withInt("goodsId", data.getGoodsId());
                postcard.navigation();
            }
        });
        recyclerView.setAdapter(hotGoodsAdapter);
    }

    @Override
    public void setData(int position, Object data) {
        // The super.setData call in bind reaches the base version, not this override.
        bind(position, (HomeModulesBean) data);
    }
}
