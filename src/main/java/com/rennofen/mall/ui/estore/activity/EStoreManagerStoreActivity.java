/*
 * Loads a shop's stores into a vlayout list, tracks the stores the user ticks, and sends the
 * ticked ids in one request. initData gives the presenter the shop code from the intent extras and
 * starts the load. showContent has the presenter build the sub-adapters, and showLoadWithConvertor
 * is called with 1 while loading, 2 for an empty result, 3 on error and 4 for content. Ticks
 * arrive through onSelectStore, which keeps selectedStoreIds in step with each entry's check flag.
 * After a successful submit, onSubmitSuccess clears the selection, reloads the list and posts the
 * unbind tag on RxBus.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreAmManagerStoreContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 门店管理. The offline stores bound to the shop code passed in; checked stores are
 * unbound together, and other pages hear of it on the unbind tag.
 */
public class EStoreManagerStoreActivity extends BaseTopActivity<EStoreAmManagerStoreContract.View, EStoreAmManagerStoreContract.Presenter>
        implements EStoreAmManagerStoreContract.View {

    /**
     * Found with findViewById in initView rather than bound by annotation, so these are null until
     * initView runs.
     */
    CommonTitleBar titleBar;
    RecyclerView recyclerView;
    TextView tvSelectNum;

    private DelegateAdapter adapter;
    /**
     * Ids of the checked stores, each at most once.
     */
    private final List<Integer> selectedStoreIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_estore_unbind_store;
    }

    @NonNull
    @Override
    public EStoreAmManagerStoreContract.Presenter createPresenter() {
        return new EStoreAmManagerStoreContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvSelectNum = (TextView) findViewById(R.id.tv_selected_num);
        setTitleBar(titleBar);
        // Wraps ll_content in a load-state view; its reload action repeats the full list request.
        setLoadService(findViewById(R.id.ll_content), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Without an item animator, notifyItemChanged after a tick redraws the row at once, with
        // no change animation.
        recyclerView.setItemAnimator(null);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection never reaches the presenter; the user gets a toast instead.
                if (selectedStoreIds.isEmpty()) {
                    showToast("请选择要解绑的门店");
                } else {
                    // Passes a copy, so ticks made after the tap do not change the ids that were
                    // sent.
                    getPresenter().deleteAmShopStore(new ArrayList<>(selectedStoreIds));
                }
            }
        });
        // Shows a count of zero before any data arrives.
        updateSelectedNum();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Extras may be absent; in that case the presenter is given a null shop code.
        getPresenter().setShopCode(extras == null ? null : extras.getString("shopCode"));
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getEStoreManagerStoreList();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<EStoreOfflineStoreModel.ContentBean> data) {
        // A null or empty result shows state 2 and returns before the adapters are touched.
        if (data == null || data.isEmpty()) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        // Each load replaces the whole set of sub-adapters with a new set built by the presenter,
        // then redraws everything.
        adapter.setAdapters(getPresenter().initList(data));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // Shows error state 3; errorMsg is not displayed.
        showLoadWithConvertor(3);
    }

    @Override
    public void onSelectStore(int position, EStoreOfflineStoreModel.ContentBean entity) {
        // The entry already carries its new check state, so this only redraws that row.
        adapter.notifyItemChanged(position);
        Integer id = entity.getStoreInfoId();
        // The entry's check flag decides the case. The contains test keeps each id once, so
        // ticking id 7 twice still leaves [7]. remove(Object) drops the id by value because id is
        // an Integer, not an index.
        if (entity.isCheck()) {
            if (!selectedStoreIds.contains(id)) {
                selectedStoreIds.add(id);
            }
        } else {
            selectedStoreIds.remove(id);
        }
        updateSelectedNum();
    }

    private void updateSelectedNum() {
        tvSelectNum.setText("已选择" + selectedStoreIds.size() + "家门店");
    }

    @Override
    public void onSubmitSuccess() {
        // The selection is cleared before the reload rebuilds every row, so ids from stores that
        // are no longer shown are not sent again.
        selectedStoreIds.clear();
        updateSelectedNum();
        loadData(true);
        // Posts an empty string on the unbind tag, so pages subscribed to it can react to the
        // change.
        RxBus.get().post("TAG_ESTORE_STORE_UNBIND_SUCCESS", "");
    }
}
