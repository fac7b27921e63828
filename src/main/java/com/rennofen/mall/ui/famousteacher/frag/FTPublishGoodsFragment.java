/*
 * Lists hot goods from the presenter, filtered by a keyword, and posts the tapped item as a tag of
 * type 2 on the RxBus tag TAG_FT_TAG_SEL. initData and setKeyword both start a load. The presenter
 * reports back through showLoading, showContent and showError, and each of these reads the goods
 * list the presenter holds. The recycler view is also registered with the load-state service, so
 * its reload action runs another load.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.famousteacher.FTPublishGoodsContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.famousteacher.DragTagModel;
import com.rennofen.mall.ui.famousteacher.adapter.PublishGoodsAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;

/**
 * 描述： 联动商品
 */
public class FTPublishGoodsFragment extends BaseTopFragment
        implements FTPublishGoodsContract.View {


    /**
     * Filter sent with each getHotGoodsList request; it stays empty until setKeyword changes it.
     */
    String keyword = "";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PublishGoodsAdapter adapter;

    @Override
    protected boolean isMultiFragment() {

        // Reloading from an error or empty page calls loadData(true), which asks for the hot goods
        // list again with the current keyword.
        setLoadService(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return false;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


    }

    public void onClickView(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_ft_publish_goods;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        loadData(true);
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Stores the keyword and immediately requests a fresh list, so each call costs one presenter
     * request.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadData(true);
    }

    public static FTPublishGoodsFragment newInstance() {
        return new FTPublishGoodsFragment();
    }

    public com.rennofen.mall.contract.famousteacher.FTPublishGoodsContract.Presenter newPresenter() {
        return new com.rennofen.mall.contract.famousteacher.FTPublishGoodsContract.Presenter();
    }

    /**
     * 加载数据
     *
     * @param isRefresh 是否为下拉刷新，是=true,否=false(load more)
     */
    @Override
    public void loadData(boolean isRefresh) {

        ((FTPublishGoodsContract.Presenter) getPresenter()).getHotGoodsList(keyword);


    }

    /**
     * 展示加载主页面
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a refresh load shows loader state 1.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * 展示内容页面
     *
     * @param isCache     是否为缓存数据
     * @param cachingData 缓存数据
     */
    @Override
    public void showContent(boolean isCache, Object cachingData) {

        // An empty or null presenter list shows state 2 and keeps any adapter already set.
        if (CollectionUtils.isEmpty(((FTPublishGoodsContract.Presenter) getPresenter()).getGoodsModelList())) {
            showLoadWithConvertor(2);

        } else {
            // A new adapter over the presenter's list replaces the previous one on every
            // successful load.
            adapter = new PublishGoodsAdapter(((FTPublishGoodsContract.Presenter) getPresenter()).getGoodsModelList());

            adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<GoodsListModel>() {
                @Override
                public void onItemClick(View view, int viewType, GoodsListModel data, int position) {

                    // Goods tags carry the goods id as text in tagContent, for example id 42
                    // becomes "42". communityComboTag is left unset.
                    DragTagModel model = new DragTagModel();
                    model.tagName = data.getGoodsName();
                    model.tagContent = String.valueOf(data.getGoodsId());
                    model.tagType = 2;

                    RxBus.get().post("TAG_FT_TAG_SEL", model);
                }
            });

            recyclerView.setAdapter(adapter);

            showLoadWithConvertor(4);
        }


    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // A failed load changes the page only when it was a refresh and the presenter holds no
        // goods, in which case state 3 is shown. Otherwise the list already on screen stays in
        // place.
        if (pullToRefresh) {
            if (CollectionUtils.isEmpty(((FTPublishGoodsContract.Presenter) getPresenter()).getGoodsModelList())) {
                showLoadWithConvertor(3);
            }
        }


    }
}
