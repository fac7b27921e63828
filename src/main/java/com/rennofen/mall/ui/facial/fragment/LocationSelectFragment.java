/*
 * Lets the user pick an address level by level (province, city, then an area) in a bottom sheet.
 * It then writes the choice into the caller's AddressModel and posts it on RxBus. The presenter
 * owns the chosen levels in a map keyed by level index. The fragment rebuilds its tabs from that
 * map after every change, adding a trailing please-choose tab. Picking a list row calls
 * setlectAddress and tapping a tab calls resetSelectAddress. New lists come back through
 * showContent, and toFinish writes the final address.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.AddressSelectContract;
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
import java.util.Map;

public class LocationSelectFragment extends BaseDialogFragment implements AddressSelectContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced with a new list on every refreshTabs call rather than edited in place.
     */
    private ArrayList<CustomTabEntity> tabEntities;

    private List<AddressSelectModel> addressList;
    private AddressSelectAdapter addressAdapter;
    private AddressModel address;

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Stored under the key "Address", the same key initData reads back.
     */
    public static LocationSelectFragment newInstance(AddressModel address) {
        LocationSelectFragment fragment = new LocationSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Address", address);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_locationselect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Tabs are drawn before any list arrives, so at first they hold only the please-choose tab
        // unless the presenter already has selections. The presenter is then asked for the list
        // with id 0.
        refreshTabs();
        ((AddressSelectContract.Presenter) getPresenter()).getAddressById(0);
        Bundle bundle = getArguments();
        // Without arguments, address stays null and setFilter is never called.
        if (bundle == null) return;
        address = (AddressModel) bundle.getSerializable("Address");
        ((AddressSelectContract.Presenter) getPresenter()).setFilter(true);
    }

    /**
     * Builds one tab per chosen level in the map's iteration order, plus a final please-choose tab
     * that becomes current. For example, with province and city chosen there are three tabs and
     * the third is selected.
     */
    private void refreshTabs() {
        tabEntities = new ArrayList<>();
        Map<Integer, AddressSelectModel> selectMap = ((AddressSelectContract.Presenter) getPresenter()).getSelectAddress();
        for (AddressSelectModel model : selectMap.values()) {
            tabEntities.add(new CommonTabEntity(model.getAreaName(), 0, 0));
        }
        tabEntities.add(new CommonTabEntity(getString(R.string.please_choose), 0, 0));
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(tabEntities.size() - 1);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addressList = new ArrayList<>();
        addressAdapter = new AddressSelectAdapter(addressList);
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The row is read from addressList, which setAddressList refills whenever the
                // presenter sends a new list.
                AddressSelectModel model = addressList.get(position);
                ((AddressSelectContract.Presenter) getPresenter()).setlectAddress(model);
                refreshTabs();
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ((AddressSelectContract.Presenter) getPresenter()).resetSelectAddress(position);
                refreshTabs();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onWidgtClick(View view) {
        // Repeated fast clicks on the same view id are dropped before the close check.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @NonNull
    public AddressSelectContract.Presenter newPresenter() {
        return new AddressSelectContract.Presenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, List<AddressSelectModel> content) {
        // The raw List cast only passes the content through to setAddressList unchanged.
        setAddressList(pullToRefresh, (List) content);
    }

    public void setAddressList(boolean pullToRefresh, List<AddressSelectModel> addresses) {
        // Clears and refills the same list object the adapter was given, so the notify call
        // redraws it. A null list leaves it empty.
        addressList.clear();
        if (addresses != null) {
            addressList.addAll(addresses);
        }
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void toFinish() {
        // Map keys 0, 1 and 2 fill the province, the city, and the area id with the street text;
        // other keys and null entries are skipped. The names are joined in iteration order with no
        // separator, so A, B and C give areaInfo "ABC". The address is then posted under
        // TAG_ADDRESS_SELECT_FACIAL and the dialog closes.
        StringBuilder stringBuilder = new StringBuilder();
        Map<Integer, AddressSelectModel> selectMap = ((AddressSelectContract.Presenter) getPresenter()).getSelectAddress();
        for (Integer position : selectMap.keySet()) {
            AddressSelectModel model = selectMap.get(position);
            if (model == null) continue;
            if (position == 0) {
                address.setProvinceId(model.getAreaId());
                address.setProvinceStr(model.getAreaName());
                stringBuilder.append(model.getAreaName());
            } else if (position == 1) {
                address.setCityId(model.getAreaId());
                address.setCityStr(model.getAreaName());
                stringBuilder.append(model.getAreaName());
            } else if (position == 2) {
                address.setAreaId(model.getAreaId());
                address.setStreetStr(model.getAreaName());
                stringBuilder.append(model.getAreaName());
            }
        }
        address.setAreaInfo(stringBuilder.toString());
        RxBus.get().post("TAG_ADDRESS_SELECT_FACIAL", address);
        dismiss();
    }
}
