/*
 * Builds one scrolling list with vlayout. initView attaches a DelegateAdapter driven by a
 * VirtualLayoutManager. initData reads the HistoryModel extra and asks the presenter for goods
 * similar to its goods id. The presenter answers through showContent, which rebuilds the whole
 * list from the model plus the result, or through showError, which toasts the message. Taps reach
 * onItemClick, which opens the details screen by goods id.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.LookAlikeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.mine.HistoryModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * description：找相似界面。Shows the goods passed as "model" on top and the similar goods below;
 * a tapped goods opens its details.
 */
public class LookAlikeActivity extends BaseTopActivity<LookAlikeContract.View, LookAlikeContract.Presenter>
        implements LookAlikeContract.View {

    CommonTitleBar titlebar;
    RecyclerView recyclerView;
    DelegateAdapter delegateAdapter;
    /**
     * The goods from the "model" extra. It stays null when the extra is absent, and loadData must
     * not run then.
     */
    HistoryModel model;

    @NonNull
    @Override
    public LookAlikeContract.Presenter createPresenter() {
        return new LookAlikeContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_look_alike;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("找相似");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        model = (HistoryModel) getIntent().getSerializableExtra("model");
        // Without a model there is no goods id to search by, so no request is made and the page is
        // left empty.
        if (model == null) {
            return;
        }
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Dereferences model, so this needs the non-null model that initData sets before its first
        // call.
        getPresenter().getSimilarGoods(pullToRefresh, model.getGoodsId());
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, List<GoodsListModel> data) {
        // setAdapters replaces every sub-adapter, so each result redraws the page from scratch,
        // the top goods included.
        delegateAdapter.setAdapters(getPresenter().initAdapter(model, data));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onItemClick(int position, int goodId, boolean isPromotion) {
        // Only goodId is passed on, under the key "goodsId"; position and isPromotion are ignored.
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodId);
        ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
    }
}
