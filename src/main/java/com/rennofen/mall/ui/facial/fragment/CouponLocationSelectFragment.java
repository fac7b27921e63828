/*
 * Dialog that lets the user pick a province, city and area one level at a time, for either a
 * coupon or an activity, and sends the result out over RxBus. The presenter keeps the selection,
 * keyed by level, and loads each level's list. initData chooses the first request from the
 * arguments. Item clicks either pass a place to the presenter or end the choice, and tab clicks
 * reset the selection to that tab. showContent refills the list, and toFinish writes the selection
 * into the AddressModel from the arguments, posts it and closes the dialog.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.AddressSelectContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.ui.cart.adapter.AddressSelectAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class CouponLocationSelectFragment
        extends BaseDialogFragment<AddressSelectContract.View, AddressSelectContract.Presenter>
        implements AddressSelectContract.View {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AddressSelectAdapter adapter;
    private List<AddressSelectModel> addressList;
    private ArrayList<CustomTabEntity> tabEntities;
    /**
     * Stays -1 when no activity id was passed; it is sent to the presenter only in activity mode.
     */
    private int activityId = -1;
    private AddressModel selectedAddress;
    private int addressFlag = 0;//0 优惠券 1 活动

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }

    /**
     * Coupon-mode factory: it stores no activityId or flag, so initData falls back to -1 and 0 and
     * asks for store areas.
     */
    public static CouponLocationSelectFragment newInstance(AddressModel selectedAddress, int[] location) {
        CouponLocationSelectFragment filterFragment = new CouponLocationSelectFragment();
        if (location != null) filterFragment.setLocation(location);
        filterFragment.setNotFullScreen(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Address", selectedAddress);
        filterFragment.setArguments(bundle);
        return filterFragment;
    }

    /**
     * Activity-mode factory: addressFlag 1 makes initData load the areas for activityId, while 0
     * acts like newInstance but keeps the id.
     */
    public static CouponLocationSelectFragment newActivityInstance(AddressModel selectedAddress, int[] location, int activityId, int addressFlag) {
        CouponLocationSelectFragment filterFragment = new CouponLocationSelectFragment();
        if (location != null) filterFragment.setLocation(location);
        filterFragment.setNotFullScreen(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Address", selectedAddress);
        bundle.putInt("activityId", activityId);
        bundle.putInt("activityAddressFlag", addressFlag);
        filterFragment.setArguments(bundle);
        return filterFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_locationselect;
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
                // An entry whose three ids are all other than -1 goes to the presenter as the next
                // selection, and the tabs are rebuilt. An entry with any -1 ends the choice
                // through setlectAddressFinish. A flag other than 0 or 1 sends nothing but still
                // rebuilds the tabs.
                if (addressList.get(position).getProvinceId() != -1 &&
                        addressList.get(position).getCityId() != -1 &&
                        addressList.get(position).getAreaId() != -1) {
                    if (addressFlag == 0) {//优惠券
                        getPresenter().setlectAddress(addressList.get(position));
                    } else if (addressFlag == 1) { //活动
                        getPresenter().setlectAddressAppointment(addressList.get(position), activityId);
                    }
                    refreshTabs();
                } else {
                    getPresenter().setlectAddressFinish(addressList.get(position));
                }

            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The presenter resets the selection from the tapped tab, then the tabs are
                // rebuilt so the trailing prompt tab is current again.
                getPresenter().resetSelectAddress(position);
                refreshTabs();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Builds one tab per selected entry plus a final prompt tab, and selects that last tab. Each
     * tab shows the name of the deepest level with a positive id: province 5, city 0, area 0 gives
     * the province name, and a positive city id makes the city name win.
     */
    private void refreshTabs() {
        tabEntities = new ArrayList<>();
        for (AddressSelectModel select : getPresenter().getSelectAddress().values()) {
            String name = "";
            if (select.getProvinceId() > 0) {
                name = select.getProvinceName();
            }
            if (select.getCityId() > 0) {
                name = select.getCityName();
            }
            if (select.getAreaId() > 0) {
                name = select.getAreaName();
            }
            tabEntities.add(new CommonTabEntity(name, 0, 0));
        }
        tabEntities.add(new CommonTabEntity(getString(R.string.please_choose), 0, 0));
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(tabEntities.size() - 1);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs before the arguments are read, so the prompt tab shows even when there are no
        // arguments; in that case no list is requested.
        refreshTabs();
        Bundle bundle = getArguments();
        if (bundle == null) return;
        selectedAddress = (AddressModel) bundle.getSerializable("Address");
        activityId = bundle.getInt("activityId", -1);
        addressFlag = bundle.getInt("activityAddressFlag", 0);
        if (addressFlag == 0) { //优惠券
            getPresenter().getStoreAreaById();
        } else if (addressFlag == 1) {//活动的
            getPresenter().findAppUseArea(activityId);
        }
        getPresenter().setFilter(true);
    }

    @NonNull
    @Override
    public AddressSelectContract.Presenter createPresenter() {
        return new AddressSelectContract.Presenter();
    }

    @Override
    public void loadData(boolean isrefresh) {

    }

    @Override
    public void toFinish() {
        // Every level is cleared first, so a level missing from the selection map ends up as 0
        // with no text.
        selectedAddress.setProvinceId(0);
        selectedAddress.setProvinceStr(null);
        selectedAddress.setCityId(0);
        selectedAddress.setCityStr(null);
        selectedAddress.setAreaId(0);
        selectedAddress.setStreetStr(null);
        StringBuilder name = new StringBuilder();
        // Keys 0, 1 and 2 stand for province, city and area. Ids are copied even when they are -1,
        // but a name is stored and added to the area text only when its id is not -1. For example,
        // province A plus a city entry with id -1 gives cityId -1 and area text A.
        for (Integer integer : getPresenter().getSelectAddress().keySet()) {
            AddressSelectModel model = getPresenter().getSelectAddress().get(integer);
            if (model == null) continue;
            if (integer == 0) {
                selectedAddress.setProvinceId(model.getProvinceId());
                if (model.getProvinceId() != -1) {
                    selectedAddress.setProvinceStr(model.getProvinceName());
                    name.append(model.getProvinceName());
                }
                continue;
            }
            if (integer == 1) {
                selectedAddress.setCityId(model.getCityId());
                if (model.getCityId() != -1) {
                    selectedAddress.setCityStr(model.getCityName());
                    name.append(model.getCityName());
                }
                continue;
            }
            if (integer == 2) {
                selectedAddress.setAreaId(model.getAreaId());
                if (model.getAreaId() != -1) {
                    // The area name is stored in the street text field.
                    selectedAddress.setStreetStr(model.getAreaName());
                    name.append(model.getAreaName());
                }
            }
        }
        selectedAddress.setAreaInfo(name.toString());
        // Subscribers to this tag receive the updated AddressModel before the dialog closes.
        RxBus.get().post("TAG_ADDRESS_SELECT_FACIAL", selectedAddress);
        this.dismiss();
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showContent(boolean isNextTab, List<AddressSelectModel> list) {
        refreshAddressList(isNextTab, list);
    }

    public void refreshAddressList(boolean isNextTab, List<AddressSelectModel> list) {
        // A null list leaves the list empty. Otherwise the presenter's addAllType entry goes
        // first, ahead of the fetched items, so position 0 is that entry.
        addressList.clear();
        if (list != null) {
            addressList.add(getPresenter().addAllType());
            addressList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean show, int errorCode, String msg) {

    }
}
