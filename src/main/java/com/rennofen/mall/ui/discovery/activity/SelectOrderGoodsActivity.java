/*
 * Screen for ticking goods from the user's orders. Earlier choices and the combination count come
 * in the intent; the earlier list goes to the presenter before the first request. Ticks live on
 * the model objects (isCheck), so getListSize and the confirm button both read goodsModelList, and
 * getListSize gives the count the ten goods cap is checked against.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.SelectOrderGoddsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：选择订单商品。Ticks goods out of the user's orders; at most ten goods may be linked
 * together with those already chosen ("goodsList") and the combinations ("combinationSize"). The
 * ticked goods go back as "goodList".
 */
public class SelectOrderGoodsActivity extends BaseTopActivity<SelectOrderGoddsContract.View, SelectOrderGoddsContract.Presenter>
        implements SelectOrderGoddsContract.View {

    CommonTitleBar titlebar;
    RecyclerView recyclerView;
    DelegateAdapter delegateAdapter;
    private List<GoodsListModel> goodsModelList = new ArrayList<>();
    /**
     * Goods linked before this screen opened; stays empty when no "goodsList" extra is sent.
     */
    private ArrayList<GoodsListModel> chosenBefore = new ArrayList<>();
    /**
     * Linked combinations that count toward the cap; 0 when the extra is absent.
     */
    private int combinationSize;

    @NonNull
    @Override
    public SelectOrderGoddsContract.Presenter createPresenter() {
        return new SelectOrderGoddsContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_order_goods;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("订单商品");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only goods ticked in the current list are returned; nothing ticked still returns
                // an empty list with RESULT_OK.
                ArrayList<GoodsListModel> ticked = new ArrayList<>();
                for (GoodsListModel goods : goodsModelList) {
                    if (goods.isCheck()) {
                        ticked.add(goods);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("goodList", ticked);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(@Nullable Bundle savedInstanceState) {
        // Unchecked cast of whatever was put under "goodsList"; a null result keeps the empty
        // list.
        ArrayList<GoodsListModel> list = (ArrayList<GoodsListModel>) getIntent().getSerializableExtra("goodsList");
        if (list != null) {
            chosenBefore = list;
        }
        combinationSize = getIntent().getIntExtra("combinationSize", 0);
        // Handed over before loadData so the earlier choices are known when the first answer is
        // built.
        getPresenter().setGoodsList(chosenBefore);
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getGoodsSearchOrder(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, List<GoodsListModel> data) {
        // Replaces the previous list, so ticks on earlier model objects no longer count in
        // getListSize or the result.
        goodsModelList = data == null ? new ArrayList<GoodsListModel>() : data;
        delegateAdapter.setAdapters(getPresenter().initModuleAdapter(goodsModelList));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Goods linked so far: the ticked ones here, the earlier ones not in this list (those in it
     * come ticked), and the combinations.
     */
    @Override
    public int getListSize() {
        // Example: combinationSize 2, three goods ticked here, and two earlier goods of which one
        // is listed and one is not, give 2 + 3 + 1 = 6. A listed earlier goods counts only while
        // it is ticked.
        int size = combinationSize;
        for (GoodsListModel goods : goodsModelList) {
            if (goods.isCheck()) {
                size++;
            }
        }
        for (GoodsListModel before : chosenBefore) {
            boolean listed = false;
            for (GoodsListModel goods : goodsModelList) {
                // Compares ids across the whole list rather than matching objects, and keeps
                // scanning after a match.
                listed |= goods.getGoodsId() == before.getGoodsId();
            }
            if (!listed) {
                size++;
            }
        }
        return size;
    }
}
