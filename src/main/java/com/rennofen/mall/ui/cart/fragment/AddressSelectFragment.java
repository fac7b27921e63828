/*
 * A bottom-sheet dialog that lets the user pick a region level by level and writes the picks into
 * an address. initView wires list-item and tab clicks to the presenter. initData builds the first
 * tab strip and calls getAddressById(0), and the presenter answers through showContent, which
 * replaces the list contents. Each click changes the presenter's map of selected areas, and
 * refreshTabs then rebuilds the tabs from that map. When the presenter calls toFinish, the
 * selections are copied into the argument AddressModel, posted on RxBus under
 * "TAG_ADDRESS_SELECT", and the dialog closes.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.CartAddressSelectContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.ui.cart.adapter.AddressSelectAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectFragment extends BaseDialogFragment implements CartAddressSelectContract.View{


    //地址弹窗
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the "Address" argument in initData and filled in by toFinish; it stays null when
     * the fragment was created without arguments.
     */
    private AddressModel addressModel;
    private AddressSelectAdapter adapter;
    /**
     * Backing list handed to the adapter once; it is cleared and refilled in place so the adapter
     * keeps seeing the same instance.
     */
    private List<AddressSelectModel> addressList;
    private ArrayList<CustomTabEntity> tabEntities;

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }



    @Override
    public void showContent(boolean pullToRefresh, List<AddressSelectModel> data) {
        // Delegates to updateList, which ignores pullToRefresh and always replaces the whole list.
        updateList(pullToRefresh,(List<AddressSelectModel>) data);
    }



    /**
     * Puts the address into the fragment arguments under "Address", the key initData reads back;
     * arguments survive fragment re-creation, unlike a constructor field.
     */
    public static AddressSelectFragment newInstance(AddressModel addressModel) {
        AddressSelectFragment addressSelectFragment   = new AddressSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Address", addressModel);
        addressSelectFragment.setArguments(bundle);
        return addressSelectFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_addressselect;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        addressList = new ArrayList<>();
        adapter = new AddressSelectAdapter(addressList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                ((CartAddressSelectContract.Presenter) getPresenter()).setlectAddress(addressList.get(position));
                refreshTabs();
                addressList.clear();
                adapter.notifyDataSetChanged();
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                ((CartAddressSelectContract.Presenter) getPresenter()).resetSelectAddress(i);
                refreshTabs();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    /**
     * Builds one tab per selected area in the map's value order, plus a trailing prompt tab, and
     * focuses that last tab. With two areas selected there are three tabs and tab 2 is current;
     * with none there is a single tab at index 0.
     */
    private void refreshTabs() {
        tabEntities = new ArrayList<>();
        for (AddressSelectModel selectModel : ((CartAddressSelectContract.Presenter) getPresenter()).getSelectAddress().values()) {
            tabEntities.add(new CommonTabEntity(selectModel.getAreaName(), 0, 0));
        }
        tabEntities.add(new CommonTabEntity(getString(R.string.please_choose), 0, 0));
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(tabEntities.size()-1);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs before the arguments are read, so the tab strip and first list load start even when
        // no address was passed.
        refreshTabs();
        ((CartAddressSelectContract.Presenter) getPresenter()).getAddressById(0);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        addressModel = (AddressModel) bundle.getSerializable("Address");
    }



    public CartAddressSelectContract.Presenter buildPresenter() {
        return new CartAddressSelectContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }


    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_close})
    public void onWidgtClick(View v) {
        // Drops a repeated tap on the same view id that comes too soon after the previous one.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public void updateList(boolean pullToRefresh, List<AddressSelectModel> data) {

        // Clear then addAll keeps the adapter's list reference valid while replacing its contents.
        addressList.clear();
        addressList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toFinish() {
        // Keys 0, 1 and 2 fill province, city, and area id plus street text. Other keys and null
        // entries are skipped. The area names are joined with no separator in the map's key
        // iteration order, so picks named A, B and C give "ABC".
        StringBuilder stringBuilder=new StringBuilder();
        for (Integer key : ((CartAddressSelectContract.Presenter) getPresenter()).getSelectAddress().keySet()) {
            AddressSelectModel selectModel = ((CartAddressSelectContract.Presenter) getPresenter()).getSelectAddress().get(key);
            if (selectModel == null){continue;}

            if (key == 0){
                addressModel.setProvinceId(selectModel.getAreaId());
                addressModel.setProvinceStr(selectModel.getAreaName());
                stringBuilder.append(selectModel.getAreaName());
            }else if (key == 1){
                addressModel.setCityId(selectModel.getAreaId());
                addressModel.setCityStr(selectModel.getAreaName());
                stringBuilder.append(selectModel.getAreaName());
            }else if (key == 2){
                addressModel.setAreaId(selectModel.getAreaId());
                addressModel.setStreetStr(selectModel.getAreaName());
                stringBuilder.append(selectModel.getAreaName());
            }
        }

        addressModel.setAreaInfo(stringBuilder.toString());

        // Subscribers registered for this tag receive the filled address before the dialog is
        // dismissed.
        RxBus.get().post("TAG_ADDRESS_SELECT", addressModel);
        dismiss();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {

    }


}
