/*
 * Shows a shop's two-pane goods page: categories on the left and, on the right, the goods of the
 * selected category with price and market price, where tapping a row opens its details. initData
 * reads the shop code stored by newInstance and asks for the category list through getStoreMKList.
 * showListContent selects the first category and calls loadData, which looks in goodsCache for
 * that category and otherwise requests a page through getStoreMKGoodsList. showContent adds the
 * page to a list and passes it to showGoodsPage, which drops it unless its category is still
 * selected. Every list and adapter used here is built in initView.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreHomeFragmentListsContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.estore.MKListsModel;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EstoreHomeMKFragment extends BaseTopFragment<EStoreHomeFragmentListsContract.View, EStoreHomeFragmentListsContract.Presenter<EStoreHomeFragmentListsContract.View>> implements EStoreHomeFragmentListsContract.View {
    /**
     * Written by newInstance and read back in initData; if the two ever differ, shopCode reads
     * back as null.
     */
    private static final String SHOP_CODE_KEY = "shopCode";

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.recyclerView)
    RecyclerView rcvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String shopCode;
    private MKListsModel mkModel;
    private volatile Map<Integer, List<GoodsListModel>> goodsCache; //商品
    /**
     * Id of the category whose goods are shown; showGoodsPage compares each response's category
     * against it.
     */
    private volatile int selectedCategoryId; //选中的分类
    /**
     * Refilled in place from the model; each item's select flag decides how its row is drawn.
     */
    private List<MKListsModel.CategoryListBean> categoryList; //分类列表
    private BaseAdapter<MKListsModel.CategoryListBean> categoryAdapter; //分类适配器
    private List<GoodsListModel> goodsList; //商品列表
    private BaseAdapter<GoodsListModel> goodsAdapter;

    @Override
    public int getLayoutId() {
        // Uses the same layout resource as EstoreHomeExplosiveFragment, so the four bound ids must
        // exist in it.
        return R.layout.fragment_estore_explosive;
    }

    /**
     * Stores shopCode in the arguments, which initData later reads back.
     */
    public static EstoreHomeMKFragment newInstance(String shopCode) {
        EstoreHomeMKFragment fragment = new EstoreHomeMKFragment();
        Bundle args = new Bundle();
        args.putString(SHOP_CODE_KEY, shopCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EStoreHomeFragmentListsContract.Presenter createPresenter() {
        return new EStoreHomeFragmentListsContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Both gestures start disabled and are disabled again after the categories load; the
        // listeners below only act while their gesture is enabled.
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // A retry re-requests the category list only while the left column is hidden, which
        // showListContent does after a null or empty result.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (rcvLeft.getVisibility() == View.GONE) {
                    getPresenter().getStoreMKList(shopCode);
                }
            }
        }, App.getInstance().getLoadConvertor());

        goodsCache = new HashMap<>();
        //分类
        categoryList = new ArrayList<>();
        // The selected row is white, 15sp and bold with a visible marker; other rows are grey,
        // 14sp and regular with an INVISIBLE marker, so rows keep their size.
        categoryAdapter = new BaseAdapter<MKListsModel.CategoryListBean>(categoryList, R.layout.item_explosive_title) {
            @Override
            protected void convert(BaseHolder holder, MKListsModel.CategoryListBean item) {
                LinearLayout llBg = holder.getView(R.id.ll_bg);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView view = holder.getView(R.id.view);
                if (item.isSelect()) {
                    llBg.setBackgroundColor(Color.WHITE);
                    tvTitle.setTextSize(15);
                    tvTitle.getPaint().setFakeBoldText(true);
                    view.setVisibility(View.VISIBLE);
                } else {
                    llBg.setBackgroundColor(Color.parseColor("#f6f6f6"));
                    tvTitle.setTextSize(14);
                    tvTitle.getPaint().setFakeBoldText(false);
                    view.setVisibility(View.INVISIBLE);
                }
                tvTitle.setText(item.getClassifyName());
            }
        };
        categoryAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<MKListsModel.CategoryListBean>() {
            @Override
            public void onItemClick(View view, int viewType, MKListsModel.CategoryListBean data, int position) {
                // Re-tapping the selected category is ignored. Otherwise the new id is stored
                // before loadData(true), which reads it: with ids [3, 9] and 3 selected, tapping
                // position 1 flags only row 1 and loads category 9.
                if (selectedCategoryId == data.getId()) {
                    return;
                }
                selectedCategoryId = data.getId();
                for (int i = 0; i < categoryList.size(); i++) {
                    if (i == position) {
                        categoryList.get(i).setSelect(true);
                    } else {
                        categoryList.get(i).setSelect(false);
                    }
                }
                loadData(true);
                categoryAdapter.notifyDataSetChanged();
            }
        });

        rcvLeft.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        rcvLeft.setAdapter(categoryAdapter);
        ViewLayoutUtil.setLinearSize(rcvLeft, 180, -1, false);

        //右边商品
        goodsList = new ArrayList<>();
        goodsAdapter = new BaseAdapter<GoodsListModel>(goodsList, R.layout.item_explosive_right) {
            @Override
            protected void convert(BaseHolder holder, GoodsListModel item) {
                ImageView ivImg = holder.getView(R.id.iv_img);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTags = holder.getView(R.id.tv_tags);
                TextView tvMoney = holder.getView(R.id.tv_money);
                TextView tvOldMoney = holder.getView(R.id.tv_old_money);
                ImageLoaderUtil.loadImage(item.getImgUrl(), ivImg, R.drawable.default_loading);
                tvName.setText(item.getGoodsName());
                tvMoney.setText(ViewUtils.formatTwoDecimalsDown(item.getPrice()));
                // Visibility is set on every bind because recycled holders keep the state of the
                // row they showed last; the same applies to the tag below.
                tvOldMoney.setVisibility(View.VISIBLE);
                tvOldMoney.setText(ViewUtils.formatTwoDecimalsDown(item.getMarketPrice()));
                ViewUtils.applyStrikeThrough(tvOldMoney);
                if (item.isSelfPickup()) {
                    tvTags.setVisibility(View.VISIBLE);
                    tvTags.setText(getResources().getString(R.string.store_self));
                } else {
                    tvTags.setVisibility(View.GONE);
                }
            }
        };
        goodsAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<GoodsListModel>() {
            @Override
            public void onItemClick(View view, int viewType, GoodsListModel data, int position) {
                // Opens the goods details page with the goods id and this shop's code;
                // greenChannel skips ARouter interceptors.
                ARouter.getInstance().build("/goods/GoodsDetailsActivity")
                        .withInt("goodsId", data.getGoodsId())
                        .withString("shopCode", shopCode)
                        .greenChannel().navigation();
            }
        });

        rcvRight.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        rcvRight.setAdapter(goodsAdapter);
        rcvRight.setBackgroundColor(Color.WHITE);
        rcvRight.setPadding(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), 0, 0);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        shopCode = getArguments().getString(SHOP_CODE_KEY);
        // Only categories are requested here; goods are requested after showListContent picks one.
        getPresenter().getStoreMKList(shopCode);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A refresh first checks goodsCache for the selected category. If there is an entry it is
        // shown at once; if not, the first page is requested and the load service switches to
        // state 1. A load-more always requests.
        if (isRefresh) {
            List<GoodsListModel> goodsListModels = goodsCache.get(selectedCategoryId);
            if (goodsListModels == null) {
                loadGoodsPage(isRefresh, selectedCategoryId);
                showLoadWithConvertor(1);
            } else {
                showGoodsPage(true, selectedCategoryId, goodsListModels);
            }
        } else {
            loadGoodsPage(isRefresh, selectedCategoryId);
        }
    }


    /**
     * 请求商品数据方法
     */
    public void loadGoodsPage(boolean isRefresh, int selectedCategoryId) {
        // Sends an empty string as the last argument on every call from this class.
        getPresenter().getStoreMKGoodsList(isRefresh, shopCode, selectedCategoryId, "");
    }

    //////////////////////////////////////////////// 商品列表///////////////////////////////////////
    @Override
    public void showContent(boolean isRefresh, Object data) {
    }

    @Override
    public void showContent(boolean isRefresh, int classifyId, Object data) {
        // A null page is treated as empty, so a refresh with null still clears what is shown.
        List<GoodsListModel> models = new ArrayList<>();
        if (data != null) {
            models = (List<GoodsListModel>) data;
        }
        // Starts from the category's cached list when goodsCache has one, or from a new list
        // otherwise; a refresh empties it before the page is added.
        List<GoodsListModel> goodsListModels = goodsCache.get(classifyId);
        if (goodsListModels == null) {
            goodsListModels = new ArrayList<>();
        }
        if (isRefresh) {
            goodsListModels.clear();
        }
        goodsListModels.addAll(models);

        showGoodsPage(isRefresh, classifyId, goodsListModels);
    }

    public void showGoodsPage(boolean isRefresh, int classifyId, List<GoodsListModel> goodsListModels) {
        // A response for a category that is no longer selected only switches to state 4 and leaves
        // the rows as they are.
        if (classifyId != selectedCategoryId) {//不是选中的
            showLoadWithConvertor(4);
            return;
        }
        if (isRefresh) {
            // A refresh resets the rows before they are refilled and ends the refresh animation.
            goodsList.clear();
            showLoadWithConvertor(4);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore(0, true, goodsListModels.size() < 100);
        }
        goodsList.addAll(goodsListModels);
        // An empty result replaces any earlier state with state 2.
        if (goodsList.size() == 0) {
            showLoadWithConvertor(2);
        }
        goodsAdapter.notifyDataSetChanged();
    }

    //////////////////////////////////////////// 分类列表////////////////////////////////////////////////
    @Override
    public void showListContent(Object data) {
        // A null result and a result without categories both hide the left column and show state
        // 2, which is what lets the reload listener retry.
        if (data == null) {
            rcvLeft.setVisibility(View.GONE);
            showLoadWithConvertor(2);
            return;
        }
        mkModel = (MKListsModel) data;
        if (mkModel.getCategoryList() == null || mkModel.getCategoryList().size() == 0) {
            rcvLeft.setVisibility(View.GONE);
            showLoadWithConvertor(2);
            return;
        }
        rcvLeft.setVisibility(View.VISIBLE);
        categoryList.clear();
        categoryList.addAll(mkModel.getCategoryList());
        // get(0) is reached only when the list is non-empty. The first category is flagged and its
        // id stored before loadData(true) reads it, while the other items keep the select flags
        // the model carried.
        categoryList.get(0).setSelect(true);
        selectedCategoryId = categoryList.get(0).getId();
        categoryAdapter.notifyDataSetChanged();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        loadData(true);
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String msg) {
        // The base class handles the error first. A failed refresh then shows state 3, while a
        // failed load-more only shows msg as a toast and keeps the current rows.
        super.showError(isRefresh, errorCode, msg);
        if (isRefresh) {
            showLoadWithConvertor(3);
        } else {
            showToast(msg);
        }
    }
}
