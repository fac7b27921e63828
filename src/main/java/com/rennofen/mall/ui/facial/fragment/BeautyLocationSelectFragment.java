/*
 * Shows a dialog in which the user picks a province, a city and an area, and hands the result back
 * as an AddressModel. The presenter keeps the choices in a map keyed by level index, and the
 * entries it delivers to showContent fill the list through setAddressList. An item click passes
 * the item to setlectAddress and rebuilds the tabs, or passes it to setlectAddressFinish. A tab
 * click passes the tab index to resetSelectAddress. When toFinish runs, the choices are copied
 * into the AddressModel from the arguments and posted on RxBus under TAG_ADDRESS_SELECT_FACIAL,
 * and then the dialog closes.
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
import java.util.Iterator;
import java.util.List;

public class BeautyLocationSelectFragment extends BaseDialogFragment<AddressSelectContract.View, AddressSelectContract.Presenter> implements AddressSelectContract.View {

  @BindView(R.id.tabLayout)
  CommonTabLayout tabLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private ArrayList<CustomTabEntity> tabEntities;

  private AddressSelectAdapter adapter;
  private List<AddressSelectModel> addressList;

  private AddressModel addressModel;

  public BeautyLocationSelectFragment() {

  }

  /**
   * location is passed on only when non-null; the AddressModel travels as a Serializable argument
   * under "Address" and is read back in initData.
   */
  public static BeautyLocationSelectFragment newInstance(AddressModel addressModel, int[] location) {
    BeautyLocationSelectFragment fragment = new BeautyLocationSelectFragment();
    if (null != location) {
      fragment.setLocation(location);
    }
    fragment.setNotFullScreen(true);
    Bundle args = new Bundle();
    args.putSerializable("Address", addressModel);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_beauty_locationselect;
  }

  @Override
  public int getDialogStyle() {
    return R.style.NormalDialogStyle;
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
        // An item whose province, city and area ids are all other than -1 goes to setlectAddress
        // and the tabs are rebuilt to show it; an item with any id of -1 goes to
        // setlectAddressFinish instead.
        if (addressList.get(position).getProvinceId() != -1
            && addressList.get(position).getCityId() != -1
            && addressList.get(position).getAreaId() != -1) {
          getPresenter().setlectAddress(addressList.get(position));
          refreshTabs();
        }else {
          getPresenter().setlectAddressFinish(addressList.get(position));
        }
      }
    });

    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // The tab index goes to resetSelectAddress first, so the rebuilt tabs reflect the
        // presenter's choices after that reset.
        getPresenter().resetSelectAddress(position);
        refreshTabs();
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
  }

  /**
   * Builds one tab per stored choice, titled by the deepest level whose id is above zero, then
   * appends a please-choose tab and selects it. Example: a choice with province 3, city 12 and
   * area 0 gives the city name; a choice with all ids 0 or -1 gives an empty title.
   */
  private void refreshTabs() {
    tabEntities = new ArrayList<>();
    for (AddressSelectModel p : getPresenter().getSelectAddress().values()) {
      String name = "";
      if (p.getProvinceId() > 0) name = p.getProvinceName();
      if (p.getCityId() > 0) name = p.getCityName();
      if (p.getAreaId() > 0) name = p.getAreaName();
      tabEntities.add(new CommonTabEntity(name, 0, 0));
    }
    tabEntities.add(new CommonTabEntity(getString(R.string.please_choose), 0, 0));
    tabLayout.setTabData(tabEntities);
    tabLayout.setCurrentTab(tabEntities.size() - 1);
  }


  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Tabs are built from the presenter's current choices before the area request is started.
    refreshTabs();
    getPresenter().getStoreAreaById();
    Bundle args = getArguments();
    // Without arguments, addressModel stays unset and setFilter(true) is skipped.
    if (null == args) return;
    addressModel = (AddressModel) args.getSerializable("Address");
    getPresenter().setFilter(true);
  }

  @NonNull
  @Override
  public AddressSelectContract.Presenter createPresenter() {
    return new AddressSelectContract.Presenter();
  }


  @Override
  public void loadData(boolean isRefresh) {

  }

  @Override
  public void showLoading(boolean isRefresh) {

  }

  @Override
  public void showError(boolean isRefresh, int errorCode, String errorMsg) {

  }

  @Override
  public void showContent(boolean isRefresh, List<AddressSelectModel> data) {
    setAddressList(isRefresh, (List<AddressSelectModel>) data);
  }


  @Override
  public void toFinish() {

      // All six fields are cleared first, so a level absent from the map keeps id 0 and no name,
      // while a level chosen with id -1 takes id -1 but still has no name.
      addressModel.setProvinceId(0);
      addressModel.setProvinceStr(null);
      addressModel.setCityId(0);
      addressModel.setCityStr(null);
      addressModel.setAreaId(0);
      addressModel.setStreetStr(null);

    StringBuilder areaInfo = new StringBuilder();
    // Keys are level indexes: 0 fills the province, 1 the city and 2 the area, whose name goes
    // into the street text; other keys are ignored. Names are joined with no separator, for
    // example province A and city B give areaInfo "AB".
    Iterator iterator = getPresenter().getSelectAddress().keySet().iterator();
    while (iterator.hasNext()) {
      int index = (int) iterator.next();
      AddressSelectModel item = getPresenter().getSelectAddress().get(index);
      if (item == null) continue;


      if (index == 0) {
        addressModel.setProvinceId(item.getProvinceId());
        if(item.getProvinceId() != -1) {
          addressModel.setProvinceStr(item.getProvinceName());
          areaInfo.append(item.getProvinceName());
        }
      } else if (index == 1) {
        addressModel.setCityId(item.getCityId());
        if(item.getCityId() != -1) {
          addressModel.setCityStr(item.getCityName());
          areaInfo.append(item.getCityName());
        }
      } else if (index == 2) {
        addressModel.setAreaId(item.getAreaId());
        if(item.getAreaId() != -1) {
          addressModel.setStreetStr(item.getAreaName());
          areaInfo.append(item.getAreaName());
        }
      }
    }
    addressModel.setAreaInfo(areaInfo.toString());

    // Subscribers to this tag receive the filled AddressModel; the dialog closes only after
    // posting.
    RxBus.get().post("TAG_ADDRESS_SELECT_FACIAL", addressModel);
    dismiss();
  }




  public void setAddressList(boolean isRefresh, List<AddressSelectModel> newAddressList) {
    // Old entries are dropped on every call, and a null list leaves the adapter empty.
    addressList.clear();
    if (null != newAddressList) {
        // the "all" entry goes first, followed by the loaded areas
        addressList.add(getPresenter().addAllType());
        addressList.addAll(newAddressList);
    }
    adapter.notifyDataSetChanged();
  }


}
