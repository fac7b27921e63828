/*
 * Lets the user pick a shop, then choose two to five of its SKUs, name them, and send the set back
 * to the calling screen as a new combination. Lists load through the presenter: loadData asks for
 * shops or for goods depending on whether a shop is selected. The presenter then calls showList,
 * showError or showSku, which rebuild the vlayout adapters from presenter state. Existing
 * combinations arrive in the starting intent, and the new one must differ from each of them in
 * name and must not contain all of any one's goods. The result goes back as a serializable extra
 * with RESULT_OK.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.CombinationGoodsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.ShopListModel;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.MyRecyclerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现- 新建组合商品
 */

public class CombinationGoodsActivity extends BaseTopActivity<CombinationGoodsContract.View, CombinationGoodsContract.Presenter> implements View.OnClickListener,CombinationGoodsContract.View {
    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.myRecyclerView)
    MyRecyclerView myRecyclerView;
    @BindView(R.id.ll_goods)
    LinearLayout ll_goods;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.et_combinationName)
    EditText et_combinationName;

    /**
     * Section adapters for the main list of shops or goods, rebuilt by the presenter on every
     * showList or showSku call and handed to adapter.
     */
    List<DelegateAdapter.Adapter> adapters;
    DelegateAdapter adapter;

    /**
     * Section adapters for the strip of selected SKUs shown inside ll_goods.
     */
    List<DelegateAdapter.Adapter> skuAdapters;
    DelegateAdapter skuAdapter;

    /**
     * Combinations already made on the calling screen, read from the intent. It is never null
     * after initView and is used only by the add button's uniqueness checks.
     */
    ArrayList<CombinationModel> combinationList;

    @NonNull
    @Override
    public CombinationGoodsContract.Presenter createPresenter() {
        return newPresenter();
    }
    @Override
    public void showContent(boolean isRefresh, List<ShopListModel> data) {
        showList(isRefresh, (List<ShopListModel>) data);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_combinationgoods;
    }
    @Override
    public void onClick(View view) {

    }

    /**
     * Only true changes the page state; false leaves it for showList or showError to settle.
     */
    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * Ends whichever refresh or load-more animation started the request, then sets the page state
     * and paging from the result. An empty refresh shows state 2, while an empty load-more only
     * disables paging. Rows are not read from list here: presenter.initAdapter() rebuilds them, so
     * list only decides the state.
     */
    public void showList(boolean isRefresh, List<ShopListModel> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (CollectionUtils.isEmpty(list)) {
            if (isRefresh) {
                showLoadWithConvertor(2);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            showLoadWithConvertor(4);
            // only a full page of 20 may be followed by more
            if (list.size() % 20 != 0) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            adapters = getPresenter().initAdapter();
            adapter.setAdapters(adapters);
            adapter.notifyDataSetChanged();
            recyclerView.requestLayout();
        }
    }
    /**
     * A failed refresh replaces the page with state 3 and its reload handler; a failed load-more
     * keeps the shown rows and only toasts msg.
     */
    @Override
    public void showError(boolean isRefresh, int errorCode, String msg) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(msg);
        }
    }

    /**
     * Until a shop is chosen and marked selected, this queries shops; afterwards it queries that
     * shop's goods. Both use the trimmed search text, so surrounding spaces do not change the
     * query.
     */
    @Override
    public void loadData(boolean refresh) {
        if (getPresenter().getSelectShop() == null || !getPresenter().isSelect()) {
            getPresenter().getStoreList(refresh, etSearch.getText().toString().trim());
        } else {
            getPresenter().getCommodityList(refresh, etSearch.getText().toString().trim());
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // A missing or empty extra gives a fresh list, so later loops need no null case.
        combinationList = (ArrayList<CombinationModel>) getIntent().getSerializableExtra("CombinationGoodsList");
        if (CollectionUtils.isEmpty(combinationList))
            combinationList = new ArrayList<>();

        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // Closing here skips setResult, so the caller receives RESULT_CANCELED and no combination.
        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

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


        // Must run before any load result arrives, since showList and showSku dereference adapter
        // and skuAdapter.
        setupRecyclerViews();


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event comes from an IME action button and is left to default handling.
                // Enter is consumed on both down and up so it inserts nothing, but only the up
                // event reloads, giving one query per press.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        //收起键盘
                        KeyboardUtils.hideSoftInput(etSearch);
                        loadData(true);
                    }
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit reloads from the first page, including text set through
                // setSearchText, because setText also notifies watchers.
                loadData(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A name of only spaces trims to empty and is rejected.
                if (et_combinationName.getText().toString().trim().equals("")){
                    showToast("请输入组合名称");
                    return;
                }


                // Null, or a count outside 2 to 5, is refused; exactly 2 or exactly 5 passes.
                if (getPresenter().getSkuBeanList() == null || getPresenter().getSkuBeanList().size() < 2 || getPresenter().getSkuBeanList().size() > 5){
                    showToast("请选择2-5件商品");
                    return;
                }

                if (combinationList != null){
                    int j ;
                    // Each existing combination is checked for name and goods, and the first clash
                    // stops the add.
                    for (CombinationModel model : combinationList) {
                        if (model.getComboName().equals(et_combinationName.getText().toString().trim())){
                            showToast("组合名称不能相同");
                            return;
                        }
                        // count the goods of this combination that are also selected now
                        j = 0 ;
                        for (CombinationModel.CommunityComboGoodsListBean bean : model.getCommunityComboGoodsList()) {
                            for (GoodsDetailsModel.SkuBean skuBean : getPresenter().getSkuBeanList()) {
                                if (skuBean.getId() == bean.getSkuId()){
                                    j++;
                                }
                            }
                        }
                        // Rejects the selection when it holds every good of an existing
                        // combination. Example: existing SKUs 7 and 9, selection 7, 9 and 12: j
                        // reaches 2, equal to that list's size, so the add stops; selection 7 and
                        // 12 gives j = 1 and passes.
                        if (j == model.getCommunityComboGoodsList().size()){
                            showToast("各组合内商品不能全部相同");
                            return;
                        }

                    }
                }


                // Builds the result from the selected shop and each chosen SKU, copying goods id,
                // image, original price and SKU id; the caller reads it from the CombinationGoods
                // extra.
                CombinationModel model = new CombinationModel();
                model.setShopId(getPresenter().getSelectShop().getShopId());
                model.setShopName(getPresenter().getSelectShop().getShopName());
                model.setComboName(et_combinationName.getText().toString().trim());
                List<CombinationModel.CommunityComboGoodsListBean> list = new ArrayList<>();
                for (GoodsDetailsModel.SkuBean bean : getPresenter().getSkuBeanList()) {
                    CombinationModel.CommunityComboGoodsListBean comboGoods = new CombinationModel.CommunityComboGoodsListBean();
                    comboGoods.setGoodsId(bean.getGoodsId());
                    comboGoods.setImgUrl(bean.getImageUrl());
                    comboGoods.setPrice(bean.getOriginalPrice());
                    comboGoods.setSkuId(bean.getId());
                    list.add(comboGoods);
                }
                model.setCommunityComboGoodsList(list);
                Intent intent = new Intent();
                intent.putExtra("CombinationGoods",model);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Sets up two independent vlayout lists, the main list and the selected-goods strip. Each has
     * its own recycled view pool, which keeps up to 40 views of type 0.
     */
    private void setupRecyclerViews() {
        final VirtualLayoutManager layoutManager1 = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager1);
        RecyclerView.RecycledViewPool recycledViewPool1 = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool1);
        recycledViewPool1.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(layoutManager1, true);
        recyclerView.setAdapter(adapter);

        final VirtualLayoutManager layoutManager2 = new VirtualLayoutManager(getContextActivity());
        myRecyclerView.setLayoutManager(layoutManager2);
        RecyclerView.RecycledViewPool recycledViewPool2 = new RecyclerView.RecycledViewPool();
        myRecyclerView.setRecycledViewPool(recycledViewPool2);
        recycledViewPool2.setMaxRecycledViews(0, 40);
        skuAdapter = new DelegateAdapter(layoutManager2, true);
        myRecyclerView.setAdapter(skuAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @NonNull
    public CombinationGoodsContract.Presenter newPresenter() {
        return new CombinationGoodsContract.Presenter();
    }
    @Override
    public FragmentManager getViewFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Also triggers a refresh load through the search field's text watcher.
     */
    @Override
    public void setSearchText(String searchValue) {
        etSearch.setText(searchValue);
    }

    @Override
    public String getSearchText() {
        return etSearch.getText().toString();
    }

    /**
     * The selected-goods strip is shown or hidden by the presenter's SKU list, not by the list
     * argument, while its rows come from list. The main list is rebuilt either way so it reflects
     * the current selection.
     */
    @Override
    public void showSku(List<GoodsDetailsModel.SkuBean> list) {
        if (getPresenter().getSkuBeanList() == null || getPresenter().getSkuBeanList().size() == 0){
            ll_goods.setVisibility(View.GONE);
        }else {
            ll_goods.setVisibility(View.VISIBLE);
            skuAdapters = getPresenter().initSkuAdapter(list);
            skuAdapter.setAdapters(skuAdapters);
            skuAdapter.notifyDataSetChanged();
            myRecyclerView.requestLayout();
        }

        adapters = getPresenter().initAdapter();
        adapter.setAdapters(adapters);
        adapter.notifyDataSetChanged();
        recyclerView.requestLayout();

    }
}
