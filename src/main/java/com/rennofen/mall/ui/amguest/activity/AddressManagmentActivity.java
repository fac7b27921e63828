/*
 * Shows saved addresses in a refreshable list whose empty, error and content pages come from a
 * load service. The presenter fetches the list and builds its one sub-adapter, and selectAddress
 * is the way a chosen address leaves the screen. The "新增地址" button opens the address editor for a
 * result, and any return from the editor reloads the list.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AddressManagmentContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.AddressModel;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：收货地址管理. Lists the addresses to pick one for a gift; the picked address goes back
 * as "selectAddress" with result code 2000. Leaving without a pick returns 2000 with no data, so
 * the caller reloads its address.
 */
public class AddressManagmentActivity extends BaseTopActivity<AddressManagmentContract.View, AddressManagmentContract.Presenter>
        implements AddressManagmentContract.View {
    /**
     * Used for both outcomes, so a caller tells them apart only by whether the data carries
     * "selectAddress".
     */
    public static final int RESULT_ADDRESS = 2000;
    /**
     * Request code of the address editor, which answers with 1000 once it saved.
     */
    private static final int REQUEST_EDIT = 1000;

    CommonTitleBar titlebar;
    RecyclerView recyclerView;

    /**
     * Holds one sub-adapter per load, replaced as a whole each time rather than changed row by
     * row.
     */
    private DelegateAdapter delegateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @NonNull
    @Override
    public AddressManagmentContract.Presenter createPresenter() {
        return new AddressManagmentContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("收货地址");
        titlebar.getRightTextView().setText("新增地址");
        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code makes onActivityResult reload, so a new address shows once the
                // editor closes.
                startActivityForResult(new Intent(AddressManagmentActivity.this, AddressEditingActivity.class), REQUEST_EDIT);
            }
        });
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        setRefreshLayout(refreshLayout);
        // Each request returns the whole list, so there are no further pages to load.
        setEnableLoadMore(false);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // The spinner stops right away instead of waiting for the response; progress then
                // shows only through the load-service states.
                layout.finishRefresh();
                loadData(true);
            }
        });
        // The load service wraps the refresh layout, and its retry tap sends the same request as a
        // pull.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Set before any request, so a back press returns this code even when the list never
        // loaded.
        setResult(RESULT_ADDRESS);
        // A missing extra gives null; the presenter gets it before the first request goes out.
        getPresenter().setAddressModel((AddressModel) getIntent().getSerializableExtra("addressModel"));
        loadData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a cancelled edit reloads too.
        if (requestCode == REQUEST_EDIT) {
            loadData(true);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The flag is ignored, because every request fetches the full list.
        getPresenter().getAddressList();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, List<AddressModel> data) {
        // Null and empty both go through hasNoAddress, which also clears the rows of an earlier
        // load.
        if (data == null || data.isEmpty()) {
            hasNoAddress();
            return;
        }
        // On these screens 4 is passed when rows are shown, 2 when empty, 3 on error and 1 while
        // first loading.
        showLoadWithConvertor(4);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        // One sub-adapter covers the whole list, so setAdapters swaps out the old rows in a single
        // step.
        adapters.add(getPresenter().initAddressList(data));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // Switches to the error page, whose retry calls loadData, and also toasts the server
        // message.
        showLoadWithConvertor(3);
        showToast(errorMsg);
    }

    @Override
    public void hasNoAddress() {
        // Without the clear, the last list would stay behind the empty page and could show again
        // on the next content state.
        delegateAdapter.clear();
        showLoadWithConvertor(2);
    }

    @Override
    public void selectAddress(AddressModel addressModel) {
        // Replaces the no-data result set in initData, so the caller receives the address; finish
        // then closes the screen with it.
        Intent data = new Intent();
        data.putExtra("selectAddress", addressModel);
        setResult(RESULT_ADDRESS, data);
        finish();
    }
}
