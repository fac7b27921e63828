/*
 * Screen for choosing one goods to link. Two requests feed it: the ordered goods, or the search
 * results, arrive in showContent, and the ranking arrives in showGrowgrassRanking. Each answer
 * rebuilds every section from both stored lists, so the two may come back in either order. Either
 * pick callback returns the whole model under "goodsId" and closes the screen.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.ReleaseGoodsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：选择关联商品。Lists the user's ordered goods (five a page, more on demand) and the
 * growgrass ranking, or the goods found for a search; the picked goods goes back as "goodsId".
 */
public class ReleaseGoodsActivity extends BaseTopActivity<ReleaseGoodsContract.View, ReleaseGoodsContract.Presenter>
        implements ReleaseGoodsContract.View {

    CommonTitleBar titlebar;
    EditText etSearch;
    RecyclerView recyclerView;
    /**
     * Holds sections built by the presenter; bindAdapters swaps the whole set on each update.
     */
    DelegateAdapter delegateAdapter;
    private List<GoodsListModel> goodsList = new ArrayList<>();
    private List<GoodsListModel> rankList = new ArrayList<>();
    /**
     * Text of the running search; empty shows the ordered goods.
     */
    private String searchText = "";

    @NonNull
    @Override
    public ReleaseGoodsContract.Presenter createPresenter() {
        return new ReleaseGoodsContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_release_goods;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        etSearch = (EditText) findViewById(R.id.et_search);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("添加商品");
        etSearch.setSingleLine(true);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on any editor action, Enter included; trimming means a query of only spaces
                // becomes "" and brings back the ordered goods.
                searchText = v.getText().toString().trim();
                loadData(true);
                // Returning true consumes the action.
                return true;
            }
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Two independent requests; no order between their answers is assumed.
        loadData(true);
        getPresenter().getCommonGoodsOrder();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if (searchText.isEmpty()) {
            // The search text picks the source, so a later loadMore keeps paging the same source
            // as the last refresh.
            getPresenter().getGoodsSearchOrder(pullToRefresh);
        } else {
            getPresenter().getCommodityList(pullToRefresh, searchText);
        }
    }

    @Override
    public void loadMore() {
        // Passes false, where the search and initData pass true.
        loadData(false);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, List<GoodsListModel> data) {
        // A null answer becomes an empty list so initModel always receives a list.
        goodsList = data == null ? new ArrayList<GoodsListModel>() : data;
        bindAdapters();
    }

    @Override
    public void showGrowgrassRanking(List<GoodsListModel> data) {
        // Kept while a search runs; clearing the search shows it again without a new ranking
        // request.
        rankList = data == null ? new ArrayList<GoodsListModel>() : data;
        bindAdapters();
    }

    /**
     * The goods found come first; the ranking shows below them unless a search is running.
     */
    private void bindAdapters() {
        // Copied into a new list so adding the ranking sections does not change the list the
        // presenter returned.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>(getPresenter().initModel(goodsList));
        if (searchText.isEmpty()) {
            adapters.addAll(getPresenter().initRankModel(rankList));
        }
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // The sections already shown stay as they were; only a toast appears.
        showToast(errorMsg);
    }

    @Override
    public void setGoodsId(GoodsListModel goods) {
        returnGoods(goods);
    }

    @Override
    public void setRankGoodsId(GoodsListModel goods) {
        returnGoods(goods);
    }

    private void returnGoods(GoodsListModel goods) {
        Intent intent = new Intent();
        // The extra holds the full GoodsListModel, not only its id, despite the key name.
        intent.putExtra("goodsId", goods);
        setResult(RESULT_OK, intent);
        finish();
    }
}
