/*
 * Shows a shop's two-pane goods page: a category column on the left and the goods of the selected
 * category on the right, where tapping a goods row opens its details. initData reads the shop code
 * that newInstance stored and asks the presenter for the category list. showListContent selects
 * the first category and calls loadData, which either replays goodsCache or requests a page.
 * showContent merges each returned page into goodsCache and hands it to showGoodsPage, which
 * copies the selected category's cached list into goodsList for the adapter. These callbacks fill
 * the lists and adapters built in initView, so initView must run first.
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
import com.rennofen.mall.model.estore.EstoreExplosiveGoodsListsModel;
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

public class EstoreHomeExplosiveFragment extends BaseTopFragment<EStoreHomeFragmentListsContract.View, EStoreHomeFragmentListsContract.Presenter<EStoreHomeFragmentListsContract.View>> implements EStoreHomeFragmentListsContract.View {
    /**
     * Bundle key written by newInstance and read back in initData; if the two ever differ,
     * shopCode reads back as null.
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
    private EstoreExplosiveGoodsListsModel explosiveModel; //爆款首页
    /**
     * Every goods item loaded so far, keyed by category id. Only showContent writes it, and
     * loadData reads it so that returning to a category can skip the request.
     */
    private volatile Map<Integer, List<GoodsListModel>> goodsCache; //商品
    /**
     * Id of the category whose goods the right-hand list shows. Pages that arrive for any other id
     * go into the cache but are not displayed.
     */
    private volatile int selectedCategoryId; //选中的分类
    /**
     * Refilled in place from the home model. The select flag on each item drives the highlight
     * that the category adapter draws.
     */
    private List<EstoreExplosiveGoodsListsModel.CategoryListBean> categoryList; //分类列表
    private BaseAdapter<EstoreExplosiveGoodsListsModel.CategoryListBean> categoryAdapter; //分类适配器
    /**
     * Rows drawn by the goods adapter; showGoodsPage rebuilds them from the selected category's
     * cached list.
     */
    private List<GoodsListModel> goodsList; //商品列表
    private BaseAdapter<GoodsListModel> goodsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_explosive;
    }

    /**
     * Stores shopCode in the arguments; a fragment created without this factory has no arguments
     * for initData to read.
     */
    public static EstoreHomeExplosiveFragment newInstance(String shopCode) {
        EstoreHomeExplosiveFragment fragment = new EstoreHomeExplosiveFragment();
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
        // Refresh and load-more start disabled, and showListContent turns them off again once
        // categories arrive; the two listeners below only act while their gesture is enabled.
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

        // A retry from the load-service page re-requests the category list only while the left
        // column is hidden, which showListContent does after a null or empty result; while
        // categories are shown, the retry does nothing here.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (rcvLeft.getVisibility() == View.GONE) {
                    getPresenter().getStoreExplosiveList(shopCode);
                }
            }
        }, App.getInstance().getLoadConvertor());

        goodsCache = new HashMap<>();
        //分类
        categoryList = new ArrayList<>();
        // A selected row gets a white background, a 15sp bold title and a visible marker; any
        // other row gets the grey background, a 14sp regular title and an INVISIBLE marker, which
        // keeps the marker's space so rows don't shift.
        categoryAdapter = new BaseAdapter<EstoreExplosiveGoodsListsModel.CategoryListBean>(categoryList, R.layout.item_explosive_title) {
            @Override
            protected void convert(BaseHolder holder, EstoreExplosiveGoodsListsModel.CategoryListBean item) {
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
        categoryAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<EstoreExplosiveGoodsListsModel.CategoryListBean>() {
            @Override
            public void onItemClick(View view, int viewType, EstoreExplosiveGoodsListsModel.CategoryListBean data, int position) {
                // Tapping the category that is already selected returns without reloading; two
                // categories that share an id count as the same one. With ids [5, 7] and 5
                // selected, tapping position 1 sets the id to 7, flags only row 1 and calls
                // loadData(true).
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
                // selectedCategoryId must already hold the new id here, because loadData reads it
                // to pick both the cache entry and the request.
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
                // Every branch below sets the tag's visibility, because a recycled holder keeps
                // whatever state the row it last showed left behind.
                ImageLoaderUtil.loadImage(item.getImgUrl(), ivImg, R.drawable.default_loading);
                tvName.setText(item.getGoodsName());
                tvMoney.setText(ViewUtils.formatTwoDecimalsDown(item.getPrice()));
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
                // Opens the goods details page through ARouter with the goods id and this shop's
                // code; greenChannel skips ARouter interceptors.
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
        // Only the category list is requested here; goods follow once showListContent picks a
        // category.
        shopCode = getArguments().getString(SHOP_CODE_KEY);
        getPresenter().getStoreExplosiveList(shopCode);
    }


    @Override
    public void loadData(boolean isRefresh) {
        // A refresh is answered from goodsCache with no request when the selected category already
        // has an entry. Otherwise it requests the first page and switches the load service to
        // state 1. A load-more always requests the next page.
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
        // The final argument is an empty string on every call from this class. The matching
        // showContent receives a category id, which lets showGoodsPage ignore pages for a category
        // the user has left.
        getPresenter().getStoreExplosiveGoodsList(isRefresh, shopCode, selectedCategoryId, "");
    }

    //////////////////////////////////////////////// 商品列表///////////////////////////////////////
    @Override
    public void showContent(boolean isRefresh, Object data) {
    }

    @Override
    public void showContent(boolean isRefresh, int classifyId, Object data) {
        // A null page counts as empty, so a refresh that returns null still clears both the cache
        // entry and the rows.
        List<GoodsListModel> models = new ArrayList<>();
        if (data != null) {
            models = (List<GoodsListModel>) data;
        }
        List<GoodsListModel> goodsListModels = goodsCache.get(classifyId);
        if (goodsListModels == null) {
            goodsListModels = new ArrayList<>();
            // The entry is stored before anything checks the selected category, so a page for a
            // category the user has left still lands in the cache and appears when they return.
            goodsCache.put(classifyId, goodsListModels);
        }
        // With 100 items cached for id 7, a load-more that returns 30 grows the entry to 130,
        // while a refresh that returns 20 leaves exactly 20.
        if (isRefresh) {
            goodsListModels.clear();
        }
        goodsListModels.addAll(models);

        showGoodsPage(isRefresh, classifyId, goodsListModels);
    }

    /**
     * goodsListModels is the full cached list for the category. It is added on top of goodsList,
     * which is cleared first.
     */
    public void showGoodsPage(boolean isRefresh, int classifyId, List<GoodsListModel> goodsListModels) {
        // A page for a category other than the selected one only switches the load service to
        // state 4 and leaves the visible rows untouched.
        if (classifyId != selectedCategoryId) {//不是选中的
            showLoadWithConvertor(4);
            return;
        }
        if (isRefresh) {
            goodsList.clear();
            showLoadWithConvertor(4);
            refreshLayout.finishRefresh();
        } else {
            // Load-more is considered finished once the page just added to the cached list (the
            // part beyond what goodsList still shows) holds fewer than 100 items.
            refreshLayout.finishLoadMore(0, true, goodsListModels.size() - goodsList.size() < 100);
            // goodsList is cleared only after finishLoadMore, because the end check needs the
            // previous rows. With 100 rows shown and 130 cached, 30 < 100 marks the list as having
            // no more pages.
            goodsList.clear();
        }
        // In both branches goodsList ends up holding the same items as the category's cached list.
        goodsList.addAll(goodsListModels);
        // An empty result replaces the state 4 set above with state 2.
        if (goodsList.size() == 0) {
            showLoadWithConvertor(2);
        }
        goodsAdapter.notifyDataSetChanged();
    }

    //////////////////////////////////////////// 爆款首页////////////////////////////////////////////////
    @Override
    public void showListContent(Object data) {
        // A null result and a result with no categories both hide the left column and show state
        // 2; the hidden column is what lets the reload listener retry.
        if (data == null) {
            rcvLeft.setVisibility(View.GONE);
            showLoadWithConvertor(2);
            return;
        }
        explosiveModel = (EstoreExplosiveGoodsListsModel) data;
        if (explosiveModel.getCategoryList() == null || explosiveModel.getCategoryList().size() == 0) {
            rcvLeft.setVisibility(View.GONE);
            showLoadWithConvertor(2);
            return;
        }
        rcvLeft.setVisibility(View.VISIBLE);
        categoryList.clear();
        categoryList.addAll(explosiveModel.getCategoryList());
        // get(0) is reached only when there is at least one category. The first one is flagged and
        // its id stored before loadData(true) reads it, while the other items keep whatever select
        // flags the model carried.
        categoryList.get(0).setSelect(true);
        selectedCategoryId = categoryList.get(0).getId();
        categoryAdapter.notifyDataSetChanged();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        loadData(true);
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String msg) {
        // The base class handles the error first. A failed refresh then switches the load service
        // to state 3, while a failed load-more only shows msg as a toast and keeps the current
        // rows.
        super.showError(isRefresh, errorCode, msg);
        if (isRefresh) {
            showLoadWithConvertor(3);
        } else {
            showToast(msg);
        }
    }
}
