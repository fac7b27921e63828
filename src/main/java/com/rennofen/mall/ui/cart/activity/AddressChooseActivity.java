/*
 * Lets the user pick a delivery address, or a self-pickup store, and hands the choice back to the
 * calling screen as a result. initData asks the presenter for family details, and the contract
 * then calls either showNormalLayout or showFamilyLayout. In normal mode the presenter's address
 * list arrives through showContent into the shared addressList, which backs the RecyclerView
 * adapter. In family mode two tab fragments show the addresses and report picks through
 * AddressChooseListener. Sub-screens for editing addresses and picking a store report back through
 * onActivityResult, which reloads the list.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.AddressManageContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.ui.amguest.activity.AddressEditingActivity;
import com.rennofen.mall.ui.cart.adapter.AddressChooseAdapter;
import com.rennofen.mall.ui.cart.fragment.MyAddressFamilyFragment;
import com.rennofen.mall.ui.cart.fragment.MyAddressFragment;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表Activity
 */
public class AddressChooseActivity extends BaseTopActivity<AddressManageContract.View, AddressManageContract.Presenter> implements AddressManageContract.View{

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_pickup_store)
    RelativeLayout rlPickupStore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_family)
    LinearLayout llFamily;


    /**
     * Store picked on PickupLocationActivity; it stays null until that screen returns one, and
     * only then is the store row shown or selectable.
     */
    private StoreOfflineListModel.ContentBean pickupStore;
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place,
     * never replaced; click positions index straight into it.
     */
    private List<AddressModel> addressList = new ArrayList<>();
    private AddressChooseAdapter addressAdapter;
    private boolean hasSelfPickup;
    /**
     * Address handed to the pickup-location screen; it holds the last default found among the
     * loaded addresses, or else the first entry.
     */
    private AddressModel defaultAddress;
    /**
     * pickupSku and pickupNum come from the launching intent and are only passed on to
     * PickupLocationActivity.
     */
    private int pickupSku;
    private int pickupNum;
    /**
     * Set only in family mode, so onActivityResult can tell that tab to reload after an address is
     * added.
     */
    private MyAddressFragment addressFragment;

    //是否是编辑选中的地址进入
    private boolean isEditEnter = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_addresschoose;
    }

    @Override
    @NonNull
    public AddressManageContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * The contract delivers the loaded list here; the work is done in showAddresses.
     */
    @Override
    public void showContent(boolean pullToRefresh, List<AddressModel> model) {
        showAddresses(pullToRefresh, (List<AddressModel>) model);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setTitleBarClick(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar actions 1 and 2 share one branch, and 3 and 4 share the other, so
                // either code of a pair behaves the same.
                switch (action){
                    case 1:
                    case 2:
                        //左侧按钮：返回
                        setResult(1000);
                        finish();
                        break;
                    case 3:
                    case 4:
                        //右侧按钮：新增地址
                        Bundle bundle = new Bundle();
                        // Request code 1000 with an empty bundle opens the editor with no address,
                        // so it creates one instead of editing.
                        com.blankj.utilcode.util.ActivityUtils.startActivityForResult(bundle, getContextActivity(), AddressEditingActivity.class, 1000);
                        break;
                }
            }
        });
        // Load-more is off because the whole list comes in one call; pull-to-refresh and the load
        // service's reload both refetch it.
        setRefreshLayout(refreshLayout);
        setEnableLoadMore(false);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());

        recyclerView.setLayoutManager(new VirtualLayoutManager(getContextActivity()));
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 keeps up to 10 recycled item views in this pool.
        viewPool.setMaxRecycledViews(0, 10);
        // The first listener handles item-body and edit clicks, told apart by the clicked view's
        // id; the second handles delete.
        addressAdapter = new AddressChooseAdapter(addressList, false,
                //item点击
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (view.getId()){
                            case R.id.ll_item:
                                //编辑选中的地址从地址页面进入，不做其他操作
                                if (isEditEnter) {
                                    return;
                                }
                                Intent intent = new Intent();
                                // With isEditEnter false, tapping an item returns the address
                                // under the "address" extra with RESULT_OK and closes the screen.
                                intent.putExtra("address", addressList.get(position));
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            case R.id.tv_edit:
                                Bundle bundle = new Bundle();
                                // The edit path passes the address as "addressModel" and uses
                                // request code 1000, so saving it leads back into the reload
                                // branch of onActivityResult.
                                bundle.putSerializable("addressModel", addressList.get(position));
                                com.blankj.utilcode.util.ActivityUtils.startActivityForResult(bundle, getContextActivity(), AddressEditingActivity.class, 1000);
                                break;
                        }
                    }
                },
                //item删除
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Deletion needs confirmation: only the confirm button calls delAddress,
                        // the cancel button does nothing, and the dialog can also be dismissed.
                        com.kongzue.dialog.v2.SelectDialog.show(getContextActivity(), getString(R.string.tips), getString(R.string.delete_address), getString(R.string.sure), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getPresenter().delAddress(addressList.get(position));
                                    }
                                },
                                getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setCanCancel(true);
                    }
                });

        recyclerView.setAdapter(addressAdapter);
        // The normal layout shows first; showFamilyLayout may swap it later.
        llNormal.setVisibility(View.VISIBLE);
        llFamily.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing extra reads as false, which makes taps return the address.
        isEditEnter = intent.getBooleanExtra("isEditEnter", false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // No address list is requested here; loading starts only once the contract calls
        // showNormalLayout.
        getPresenter().getFamilyDetail();
    }

    //展示普通布局
    @Override
    public void showNormalLayout() {
        // Clears the adapter's data and refreshes it before the new request, so stale rows are not
        // shown while loading.
        llNormal.setVisibility(View.VISIBLE);
        llFamily.setVisibility(View.GONE);
        if (addressAdapter != null) {
            addressAdapter.getInfos().clear();
            addressAdapter.notifyDataSetChanged();
        }

        // The argument is ignored by loadData; each call fetches the full list.
        loadData(true);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // Missing keys read as false and 0, so without extras the pickup rows stay hidden.
        hasSelfPickup = bundle.getBoolean("hasSelfPickup");
        pickupSku = bundle.getInt("pickupSku");
        pickupNum = bundle.getInt("pickupNum");
        updatePickupLayout();
    }

    //展示家人布局
    @Override
    public void showFamilyLayout() {
        // The two tabs get the same listener, so a pick from either tab returns the same "address"
        // result as the normal list.
        llNormal.setVisibility(View.GONE);
        llFamily.setVisibility(View.VISIBLE);

        AddressChooseListener listener = new AddressChooseListener() {
            @Override
            public void onAddressChoose(AddressModel addressModel) {
                //编辑选中的地址从地址页面进入，不做其他操作
                if (isEditEnter) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("address", addressModel);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
        addressFragment = MyAddressFragment.newInstance(listener);
        adapter.addFragment(addressFragment, "我的收货地址");
        adapter.addFragment(MyAddressFamilyFragment.newInstance(listener), "家人共享地址");

        vp.setAdapter(adapter);
        tabLayout.setupWithViewPager(vp);
    }


    /**
     * With self-pickup on, the pickup entry always shows, and the store row shows only once a
     * store is chosen; with it off, both are hidden.
     */
    private void updatePickupLayout() {
        if (hasSelfPickup) {
            llPickup.setVisibility(View.VISIBLE);
            rlPickupStore.setVisibility(View.GONE);
            if (pickupStore != null) {
                rlPickupStore.setVisibility(View.VISIBLE);
                // Example: receiver "A" with phone "123" shows as "A  123". The address line joins
                // the store name, two spaces, then three address parts with no separators.
                tvReceive.setText(pickupStore.getReceiverName() + "  " + pickupStore.getReceiverPhone());
                tvAddress.setText(pickupStore.getStoreName() + "  " + pickupStore.getStoreAddress() + pickupStore.getStoreAddressDetails() + pickupStore.getStoreAddressTwoDetails());
            }
        } else {
            llPickup.setVisibility(View.GONE);
            rlPickupStore.setVisibility(View.GONE);
        }

    }

    @NonNull
    public AddressManageContract.Presenter newPresenter() {
        return new AddressManageContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }


    /**
     * Refills the shared list from the result and picks a load state: 2 when the result is null or
     * empty, 4 when it has rows. The refresh spinner is stopped in every case.
     */
    public void showAddresses(boolean pullToRefresh, List<AddressModel> result) {
        addressList.clear();
        // An empty or null result also hides both pickup rows, so self-pickup is offered only when
        // addresses exist.
        if (result == null || result.size() == 0) {
            addressAdapter.notifyDataSetChanged();
            showLoadWithConvertor(2);
            llPickup.setVisibility(View.GONE);
            rlPickupStore.setVisibility(View.GONE);
        } else {
            updatePickupLayout();
            addressList.addAll(result);
            // The adapter is notified in both branches so it stays in step with the list.
            addressAdapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        }
        refreshLayout.finishRefresh();
    }


    /**
     * Errors use the same load state and hidden pickup rows as an empty list.
     */
    @Override
    public void showError(boolean pullToRefresh, int code, String error) {
        showLoadWithConvertor(2);
        llPickup.setVisibility(View.GONE);
        rlPickupStore.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
    }

    /**
     * Both normal and refresh loads go through the same presenter call, so the flag has no effect
     * here.
     */
    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().getAddressList();
    }


    @OnClick({R.id.ll_pickup, R.id.rl_pickup_store})
    public void onWidgtClick(View v) {
        // Rapid repeat taps on the same view id are dropped, so the pickup screen cannot open
        // twice.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.ll_pickup:
                //到店地址
                for (int i = 0; i < addressList.size(); i++) {
                    AddressModel addressModel = addressList.get(i);
                    if (addressModel.isDefault()) {
                        defaultAddress = addressModel;
                    }
                }
                // The loop above kept the last address flagged as default. Example: with no
                // default among three addresses, the first one is sent. With an empty list,
                // defaultAddress keeps whatever it held before, null at first.
                if (defaultAddress == null && addressList.size() > 0) {
                    defaultAddress = addressList.get(0);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("AddressModel", defaultAddress);
                bundle.putInt("pickupSku", pickupSku);
                bundle.putInt("pickupNum", pickupNum);
                // Request code 2000 routes the returned store to the second branch of
                // onActivityResult.
                com.blankj.utilcode.util.ActivityUtils.startActivityForResult(bundle, this, PickupLocationActivity.class, 2000);
                break;
            case R.id.rl_pickup_store:
                // The store row only returns a result after a store has been picked.
                if (pickupStore == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("offline", pickupStore);
                setResult(RESULT_OK, intent);
                finish();
        }

    }

    /**
     * Back leaves with RESULT_OK and no data, so the caller receives neither an "address" nor an
     * "offline" extra.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加地址页面返回
        if (resultCode == 1000) {
            // The result code is checked first. Any sub-screen finishing with 1000 reloads the
            // list, using the family tab's own loader when in family mode, whatever the request
            // code.
            if (getPresenter().isFamily() && addressFragment != null) {
                addressFragment.loadData(true);
            } else {
                loadData(false);
            }

        } else if (requestCode == 2000) {
            //自提门店选择页面返回
            if (data == null) return;
            // Return from the store picker: the list is reloaded before the returned "offline"
            // store is read and shown, so a null store still causes a reload.
            loadData(false);
            pickupStore = (StoreOfflineListModel.ContentBean) data.getSerializableExtra("offline");
            if (pickupStore == null) return;
            rlPickupStore.setVisibility(View.VISIBLE);
            tvReceive.setText(pickupStore.getReceiverName() + "  " + pickupStore.getReceiverPhone());
            tvAddress.setText(pickupStore.getStoreName() + "  " + pickupStore.getStoreAddress() + pickupStore.getStoreAddressDetails() + pickupStore.getStoreAddressTwoDetails());
        }
    }

    /**
     * 选择地址时回调接口
     */
    public interface AddressChooseListener{
        /**
         * Called with the address the user picked in one of the family-mode fragments.
         */
        void onAddressChoose(AddressModel addressModel);
    }
}
