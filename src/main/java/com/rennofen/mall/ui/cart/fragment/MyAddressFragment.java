/*
 * Lists the user's own addresses with pull-to-refresh and lets each row be chosen, edited, deleted
 * or opened for family authorization. initData clears the adapter and asks the
 * AddressManageContract presenter for the list, and results come back through showContent, which
 * refills addressList in place, or through showError. Choosing passes the row's AddressModel to
 * the listener given to newInstance. Editing opens AddressEditingActivity. Deleting goes to the
 * presenter only after a confirmation dialog. Family authorization opens FamilyAuthorizeFragment
 * for that address.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.AddressManageContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.ui.amguest.activity.AddressEditingActivity;
import com.rennofen.mall.ui.cart.activity.AddressChooseActivity;
import com.rennofen.mall.ui.cart.adapter.AddressChooseAdapter;
import com.rennofen.mall.ui.family.fragment.FamilyAuthorizeFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * app地址管理界面
 */
public class MyAddressFragment extends BaseTopFragment implements AddressManageContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Refilled in place by showAddressList; every click handler reads the row at the clicked
     * position from this list.
     */
    private List<AddressModel> addressList = new ArrayList<>();
    private AddressChooseAdapter adapter;
    AddressChooseActivity.AddressChooseListener addressChooseListener;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean fromRefresh, List<AddressModel> data) {
        showAddressList(fromRefresh, data);
    }

    public static MyAddressFragment newInstance(AddressChooseActivity.AddressChooseListener addressChooseListener) {
        MyAddressFragment fragment = new MyAddressFragment();
        fragment.addressChooseListener = addressChooseListener;
        return fragment;
    }

    @Override
    protected boolean isMultiFragment() {
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // loadData ignores its flag, so the retry sends the same request as the first
                // load.
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setEnableLoadMore(false);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh also goes through loadData and therefore makes the same
                // getAddressList request as the first load.
                loadData(false);
            }
        });
        recyclerView.setLayoutManager(new VirtualLayoutManager(getContextActivity()));
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        // The first listener handles taps on a row's parts by view id; the second, passed after
        // the true flag, opens the delete confirmation.
        adapter = new AddressChooseAdapter(addressList, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        if (addressChooseListener != null) {
                            // With no listener set, taps on a row do nothing; the whole
                            // AddressModel is handed over.
                            addressChooseListener.onAddressChoose(addressList.get(position));
                        }

                        break;
                    case R.id.tv_edit:   //编辑
                        Bundle bundle = new Bundle();
                        // The model is cast to Serializable to travel in the Bundle under
                        // "addressModel"; request code 1000 identifies the result of the edit
                        // screen.
                        bundle.putSerializable("addressModel", (Serializable) addressList.get(position));
                        ActivityUtils.startActivityForResult(bundle, getContextActivity(), AddressEditingActivity.class, 1000);
                        break;
                    case R.id.tv_family:   //家庭授权
                        showFamilyAuthorize(addressList.get(position));
                        break;
                }
            }
        }, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Deletion waits for confirmation: only the sure button sends the address at this
                // position to the presenter, and the dialog can also be cancelled.
                SelectDialog.show(getContextActivity(), getString(R.string.tips), getString(R.string.delete_address),
                        getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((AddressManageContract.Presenter) getPresenter()).delAddress(addressList.get(position));
                            }
                        }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setCanCancel(true);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // adapter stays null until initView; when it exists, its rows are cleared and redrawn so
        // old addresses don't show during the reload.
        if (adapter != null) {
            adapter.getInfos().clear();
            adapter.notifyDataSetChanged();
        }
        loadData(true);
    }


    /**
     * fromRefresh is not forwarded, because the presenter's getAddressList takes no arguments.
     */
    @Override
    public void loadData(boolean fromRefresh) {
        ((AddressManageContract.Presenter) getPresenter()).getAddressList();
    }

    /**
     * The parameter shadows the field, so this.addressList means the displayed rows. With 2
     * addresses the list shows 2 rows and state 4; null or empty leaves it empty with state 2. The
     * refresh spinner is stopped either way.
     */
    public void showAddressList(boolean fromRefresh, List<AddressModel> addressList) {
        this.addressList.clear();
        if (addressList != null && addressList.size() != 0) {
            this.addressList.addAll(addressList);
            adapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        } else {
            adapter.notifyDataSetChanged();
            showLoadWithConvertor(2);
        }
        refreshLayout.finishRefresh();
    }


    @Override
    public void showError(boolean fromRefresh, int code, String msg) {
        super.showError(fromRefresh, code, msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Shows state 2, the same state as an empty list, whether or not rows are already listed.
        showLoadWithConvertor(2);

    }

    @Override
    public void showFamilyLayout() {

    }

    @Override
    public void showNormalLayout() {

    }

    public AddressManageContract.Presenter newPresenter() {
        return new AddressManageContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }


    /**
     * Wraps the address id as a one-element string list for FamilyAuthorizeFragment, attaches the
     * address itself and shows the dialog through the child fragment manager, which ties the
     * dialog to this fragment.
     */
    private void showFamilyAuthorize(AddressModel familyAddressModel) {
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(familyAddressModel.getId()));
        FamilyAuthorizeFragment.newInstance(1, list).withAddress(familyAddressModel).show(getChildFragmentManager());
    }


}
