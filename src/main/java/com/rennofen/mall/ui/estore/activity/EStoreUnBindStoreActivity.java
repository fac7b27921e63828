/*
 * Shows a shop's offline stores as ticking rows and unbinds the ticked ones. initData passes the
 * shopCode extra to the presenter, and loadData asks it for the store list. The presenter answers
 * through showLoading, showContent and showError, which switch the load-service state; a non-empty
 * list becomes delegate adapters built by the presenter. onSelectStore keeps selectedStoreIds and
 * the count text in step with each tick, and ConfirmClickListener reads that list on submit.
 * onSubmitSuccess clears the selection, reloads and broadcasts the result over RxBus.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreUnBindStoreContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.util.HtmlUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @packAge: com.rennofen.mall.ui.estore.activity
 * @description: 线下门店管理
 */
public class EStoreUnBindStoreActivity extends BaseTopActivity<EStoreUnBindStoreContract.View, EStoreUnBindStoreContract.Presenter>
        implements EStoreUnBindStoreContract.View {

    /**
     * Stays null when the intent has no extras or no "shopCode" key, and is passed on to the
     * presenter either way.
     */
    private String shopCode;
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;//加载页面内容
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private DelegateAdapter adapter;

    /**
     * Package-visible so ConfirmClickListener can read it. Each store id is held at most once, in
     * the order ticked.
     */
    List<Integer> selectedStoreIds = new ArrayList<>();  ////选中要删除的门店列表

    @Override
    public int getLayoutId() {
        return R.layout.act_estore_unbind_store;
    }

    @NonNull
    @Override
    public EStoreUnBindStoreContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, List<EStoreOfflineStoreModel.ContentBean> data) {
        showStores(pullToRefresh,data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);

        // A reload from the load-service view re-requests the whole list.
        setLoadService(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        setupRecyclerView();

        //解绑门店按钮点击事件
        btnSubmit.setOnClickListener(new ConfirmClickListener(EStoreUnBindStoreActivity.this));

    }



    // 初始化列表
    private void setupRecyclerView() {
        //初始化VirtualLayoutManager
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // With no item animator, the notifyItemChanged in onSelectStore redraws a row without a
        // change animation.
        recyclerView.setItemAnimator(null);
        // Caps the shared pool at 5 spare views for view type 0.
        recycledViewPool.setMaxRecycledViews(0, 5);

        adapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shopCode = extras.getString("shopCode");
        }

        // Called even when shopCode is null.
        getPresenter().setShopCode(shopCode);
    }

    @NonNull
    public EStoreUnBindStoreContract.Presenter newPresenter() {
        return new EStoreUnBindStoreContract.Presenter();
    }


    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    public void showStores(boolean pullToRefresh, List<EStoreOfflineStoreModel.ContentBean> listData) {
        // A null or empty list switches state without touching the adapter, which keeps whatever
        // it held before.
        if (CollectionUtils.isEmpty(listData)) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);

            List<DelegateAdapter.Adapter> list  = getPresenter().initList(listData);
            // Replaces every sub-adapter at once, so rows from an earlier load are dropped.
            adapter.setAdapters(list);

            adapter.notifyDataSetChanged();
            recyclerView.requestLayout();
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        showLoadWithConvertor(3);
    }


    @Override
    public void loadData(boolean firstLoad) {
        getPresenter().getEStoreManagerStoreList();
    }

    /**
     * Reads item.isCheck() as already set by the caller, so the row's flag must be flipped before
     * this call. Example: selection [5, 9], unticking 9 leaves [5] and the count text shows 1.
     */
    @Override
    public void onSelectStore(int position, EStoreOfflineStoreModel.ContentBean item) {
        adapter.notifyItemChanged(position);

        //选择门店
        if (item.isCheck()) {
            // The contains check stops a second tick of the same store adding a duplicate id.
            if (!(selectedStoreIds.contains(item.getStoreInfoId()))) {
                selectedStoreIds.add(item.getStoreInfoId());
            }
        } else {     //取消选择门店
            //从集合中去除，
            if (selectedStoreIds.contains(item.getStoreInfoId())) {
                // Removes every matching entry, not only the first.
                for (Iterator iterator = selectedStoreIds.iterator(); iterator.hasNext(); ) {
                    int storeInfoId = (int) iterator.next();     //取得该门店id
                    if (storeInfoId == item.getStoreInfoId()) {
                        iterator.remove();  //删除
                    }
                }
            }
        }

        // The count goes through HtmlUtils.format into the string resource, and the result is
        // rendered as HTML.
        tvSelectNum.setText(Html.fromHtml(StringUtils.getString(R.string.selected_off_store_num_new, HtmlUtils.format("", String.valueOf(selectedStoreIds.size())))));
    }


    @Override
    public void onSubmitSuccess() {
        // Cleared before reloading, because the unbound stores' ids would otherwise stay selected.
        selectedStoreIds.clear();
        // After a submit the count slot is filled with an empty string rather than "0".
        tvSelectNum.setText(Html.fromHtml(StringUtils.getString(R.string.selected_off_store_num_new , HtmlUtils.format("", ""))));

        loadData(true);
        // 发消息给其他关注解绑门店结果页面
        RxBus.get().post("TAG_ESTORE_STORE_UNBIND_SUCCESS","");
    }
}
