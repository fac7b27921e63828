/*
 * The screen is the view side of FTeacherSpecialGoodsContract, and the presenter holds the page
 * parameters, the goods model and the loaded specials. initData hands the intent extras to the
 * presenter and stops if no goods model results. Otherwise it installs the presenter's adapters
 * and loads the first page. Refresh and load-more gestures call loadData with true and false;
 * showContent and showError end the matching indicator. showStandards turns the goods into a
 * spec-picker request.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.famousteacher.FTeacherSpecialGoodsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.StandardsModel;
import com.rennofen.mall.ui.cart.fragment.StandardsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：商品相关专题。Shows the goods "goodsDetails" on top and the teacher specials that
 * feature it below (20 a page); tapping the goods opens its spec picker.
 */
@Route(path = "/famous/FTeacherGoods", extras = 200)
public class FTeacherSpecialGoodsActivity extends BaseTopActivity<FTeacherSpecialGoodsContract.View, FTeacherSpecialGoodsContract.Presenter>
        implements FTeacherSpecialGoodsContract.View {

    CommonTitleBar titlebar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Receives a fresh set of sub-adapters from the presenter on each successful load.
     */
    DelegateAdapter delegateAdapter;

    @NonNull
    @Override
    public FTeacherSpecialGoodsContract.Presenter createPresenter() {
        return new FTeacherSpecialGoodsContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_refresh_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("相关专题");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // Refresh asks for the first page again, and load-more asks for the next one.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadData(false);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getPresenter().getPageParams(getIntent().getExtras());
        // Without a goods model, no adapters are installed and nothing is requested, so the list
        // stays empty.
        if (getPresenter().getGoodsDetailsModel() == null) {
            return;
        }
        // Adapters go in before the first request, so the goods section can show while the
        // specials load.
        delegateAdapter.setAdapters(getPresenter().initSpecialGoodsListAdapter(false));
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getFTSpecialGoods(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        // Only the indicator matching the kind of request is finished; the other is left as it is.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Load-more is switched off once the presenter reports no more data, and every later reply
        // sets it again.
        refreshLayout.setEnableLoadMore(!getPresenter().isListNoMoreData());
        // The adapters are rebuilt from the presenter's current data on each reply, then the whole
        // list is redrawn.
        delegateAdapter.setAdapters(getPresenter().initSpecialGoodsListAdapter(false));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // A failure only stops the indicator; the list keeps what it had, and load-more stays as
        // last set.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showStandards(GoodsDetailsModel model) {
        // The picker gets the goods id, shop, image and price from the model, and a starting
        // quantity of 1.
        StandardsModel standardsModel = new StandardsModel();
        standardsModel.setShowActivity(false);
        standardsModel.setNeedLoad(true);
        standardsModel.setGoodsId(model.getGoodsId());
        standardsModel.setShopId(model.getShopId());
        standardsModel.setImg(model.getImgUrl());
        standardsModel.setPrice(model.getPrice());
        standardsModel.setNum(1);
        standardsModel.setAddType(0);
        StandardsFragment.newInstance(standardsModel).show(getSupportFragmentManager());
    }
}
