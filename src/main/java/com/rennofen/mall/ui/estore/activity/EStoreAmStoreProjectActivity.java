/*
 * Shows the project tickets of one offline store and lets the user bind or unbind that store with
 * the submit button. initData reads the store's code, id, name, bound flag and ticket list from
 * the intent extras, and the button's click handler reads those same fields only when it is
 * clicked. The presenter turns the ticket list into the adapters the list shows, and it performs
 * the save or delete. onSubmitSuccess then posts an event on RxBus and closes the screen.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreAmStoreProjectContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.estore.AmStoreBindReq;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

public class EStoreAmStoreProjectActivity extends BaseTopActivity
        implements EStoreAmStoreProjectContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private DelegateAdapter adapter;

    /**
     * These are filled only from the intent extras in initData. Without extras they keep their
     * defaults: null strings, id 0 and bound false.
     */
    String shopCode;
    int storeId;
    String storeName;
    /**
     * When true, the store is already bound: the button is labelled for unbinding and a click
     * deletes the binding instead of submitting one.
     */
    boolean bound;
    private List<EStoreOfflineStoreModel.ContentBean.ProjectTicketListBean> projectTickets;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        setLoadService(recyclerView, null, App.getInstance().getLoadConvertor());
        setupRecyclerView();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time, so the values initData stored are the ones
                // that are sent. The delete path needs only the shop code and store id. The bind
                // path also sends the store name and the current user's id from UserSpHelper.
                if (bound){
                    ((EStoreAmStoreProjectContract.Presenter) getPresenter()).deleteAmShopStore(shopCode,storeId);
                }else {
                    //提交
                    AmStoreBindReq req = new AmStoreBindReq();
                    req.setAmShopCode(shopCode);
                    req.setStoreId(storeId);
                    req.setStoreName(storeName);
                    req.setMemberId(UserSpHelper.getUser().getId());
                    ((EStoreAmStoreProjectContract.Presenter) getPresenter()).saveAmShopStore(req);
                }
            }
        });
    }

    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setItemAnimator(null);
        // Allows the pool to keep up to five recycled views of item type 0.
        viewPool.setMaxRecycledViews(0, 5);

        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initData uses the adapter that setupRecyclerView creates, so it must run after initView
        // or setAdapters below is called on null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bound = bundle.getBoolean("isBind", false);
            // The "" default applies only when the key is missing. A key stored with a null value
            // still yields null.
            shopCode = bundle.getString("shopCode", "");
            storeId = bundle.getInt("storeId");
            storeName = bundle.getString("storeName", "");
            projectTickets = bundle.getParcelableArrayList("projectTicket");
        }
        titleBar.getCenterTextView().setText(storeName);
        btnSubmit.setText(bound ? getString(R.string.unbinding_store) : getString(R.string.esore_apply_immediately));

        // CollectionUtils.isEmpty is true for both a null list and an empty one. In that case
        // state 2 is shown and no adapters are set. Otherwise state 4 is shown and the presenter's
        // adapters fill the list.
        if (CollectionUtils.isEmpty(projectTickets)) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            adapter.setAdapters(((EStoreAmStoreProjectContract.Presenter) getPresenter()).initList(projectTickets));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_estore_amstore_project;
    }

    @NonNull
    public EStoreAmStoreProjectContract.Presenter newPresenter() {
        return new EStoreAmStoreProjectContract.Presenter();
    }

    @Override
    public void onSubmitSuccess() {
        // The same tag is posted whichever path the button took, bind or unbind. The payload is an
        // empty string.
        RxBus.get().post("TAG_ESTORE_STORE_UNBIND_SUCCESS","");
        finish();
    }
}
