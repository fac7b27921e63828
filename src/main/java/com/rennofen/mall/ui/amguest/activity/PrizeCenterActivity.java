/*
 * Shows the prize items for one receive code and starts the claim flow for a chosen item. initData
 * reads the code from the intent extras and calls loadData, which passes it to the presenter. The
 * presenter answers through showLoading, showContent or showError. showContent keeps one growing
 * skuList: a refresh clears it, a load-more extends it, and the sub-adapters are built only on the
 * first answer. buyPrize opens a spec picker, and once it returns a spec, sends a one-item order
 * list with the prize's receive code to the order confirmation screen.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.PrizeCenterContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.AMGuestSkuModel;
import com.rennofen.mall.model.cart.CartGoodsListModelNew;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.StandardsModel;
import com.rennofen.mall.ui.cart.activity.OrderConfirmActivity;
import com.rennofen.mall.ui.cart.fragment.StandardsFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//奖品中心活动
public class PrizeCenterActivity extends BaseTopActivity implements PrizeCenterContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Sub-adapters for the delegate adapter. The field stays null until the first showContent, and
     * that null is what tells showContent to build them instead of only sending notifications.
     */
    List<DelegateAdapter.Adapter> adapters;
    /**
     * All items shown so far across pages, created on first use. Refreshes empty it and load-more
     * pages append to it.
     */
    List<AMGuestSkuModel> skuList;
    DelegateAdapter delegateAdapter;
    /**
     * Read from the intent extras in initData and sent with every load request. It is null if the
     * extras lack the key.
     */
    String receiveCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prizecenter;
    }

    @NonNull
    @Override
    public PrizeCenterContract.Presenter createPresenter() {
        return new PrizeCenterContract.Presenter();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // Pull-down refresh and the reload action both load from the first page, while load-more
        // passes false to ask for the following page.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        setupRecyclerView();
    }


    //初始化商品展示列表
    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 keeps up to 40 recycled views in a pool that belongs to this list only.
        viewPool.setMaxRecycledViews(0, 40);
        // The delegate adapter starts empty; showContent hands it the sub-adapters once the first
        // data arrives.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras there is no receive code, so the screen closes at once and never requests
        // data.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        receiveCode = extras.getString("receiveCode");
        loadData(true);

    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a first-page load switches the page state, so a load-more leaves the current
        // content on screen.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, List<AMGuestSkuModel> goodsList) {
        if (skuList == null) {
            skuList = new ArrayList<>();
        }
        // A refresh replaces the list and a load-more appends to it: with 10 items shown and 5 new
        // ones, a refresh leaves 5 and a load-more leaves 15.
        if (pullToRefresh) {
            skuList.clear();
        }
        skuList.addAll(goodsList);

        // The first answer builds the sub-adapters through the presenter from this same skuList
        // instance. Later answers change that list in place and then notify only the first
        // sub-adapter and the delegate.
        if (adapters == null) {
            adapters = new ArrayList<>();
            adapters.addAll(((PrizeCenterContract.Presenter) getPresenter()).initAdapter(skuList));
            delegateAdapter.setAdapters(adapters);
        } else {
            adapters.get(0).notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }
        // Both are finished whichever kind of load ran, so neither the header nor the footer is
        // left in its loading state.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // An empty list after merging selects state 2, otherwise state 4. After a load-more, the
        // count includes earlier pages.
        if (skuList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load-more only stops the footer and keeps the items already shown. Only a
        // first-page failure switches to state 3.
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        }
    }

    /**
     * Every load, whether first page or next, goes through the presenter with the stored receive
     * code, and the flag is passed on unchanged.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((PrizeCenterContract.Presenter) getPresenter()).getAmkActSku(pullToRefresh, receiveCode);
    }

    //奖品领取
    @Override
    public void buyPrize(AMGuestSkuModel detail, GoodsDetailsModel.SkuBean defaultSku) {
        // The picker starts with quantity 1, add type 1 and not as integral goods. It is priced at
        // the activity price and carries the prize's bought count and buy limit.
        StandardsModel model = new StandardsModel();
        model.setShopId(detail.getShopId());
        model.setGoodsId(detail.getGoodsId());
        model.setImg(detail.getImgUrl());
        model.setPrice(detail.getActPrice());
        model.setNum(1);
        model.setAddType(1);
        model.setIntegralGoods(false);
        model.setSkuId(detail.getSkuId());
        model.setBuyedNum(detail.getBuyedNum());
        model.setBuyLimit(detail.getBuyLimit());
        model.setDiscountPrice(detail.getDiscountPrice());
        // The picker opens preselected on defaultSku, and its listener receives the spec model it
        // returns.
        StandardsFragment fragment = StandardsFragment.newInstanceWithDefaultSku(defaultSku, model, new StandardsFragment.StandardsSelectListener() {
            @Override
            public void onStandardsSelect(StandardsModel resultModel) {
                // A null result opens nothing.
                if (resultModel == null) {
                    return;
                }
                // The order screen gets a one-element list built from the picker's result, so
                // shop, goods, SKU and quantity come from the chosen spec rather than from the
                // original item.
                List<CartGoodsListModelNew> list = new ArrayList<>();
                CartGoodsListModelNew cartGoodsModel = new CartGoodsListModelNew(); //商品信息
                cartGoodsModel.setShopId(resultModel.getShopId());
                cartGoodsModel.setGoodsId(resultModel.getGoodsId());
                cartGoodsModel.setSkuId(resultModel.getSkuId());
                cartGoodsModel.setNum(resultModel.getNum());
                list.add(cartGoodsModel);

                Bundle bundle = new Bundle();
                // ArrayList is Serializable, so the cast holds. The receive code comes from the
                // item itself, not from the receiveCode field.
                bundle.putSerializable("cardList", (Serializable) list);
                bundle.putString("receiveCode", detail.getReceiveCode());
                ActivityUtils.startActivity(bundle, getContextActivity(), OrderConfirmActivity.class);
            }
        });
        fragment.show(getSupportFragmentManager());
    }

}
