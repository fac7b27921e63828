/*
 * Shows a one-level chooser dialog with the same layout and adapter as the location chooser. The
 * list passed to newInstance is shown as given. Tapping an entry closes the dialog and hands the
 * tapped item back through dismiss under the key "brand". The tab row only ever holds one
 * please-choose tab, and the presenter is a plain BasePresenter, so no data is loaded here.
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
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.ui.cart.adapter.AddressSelectAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeautyOtherSelectFragment extends BaseDialogFragment {

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ArrayList<CustomTabEntity> tabEntities;

    private List<AddressSelectModel> selectedList;


    private AddressSelectAdapter adapter;
    private List<AddressSelectModel> addressList;

    public BeautyOtherSelectFragment() {

    }

    /**
     * The list goes into the arguments through a cast to Serializable, so it must be a
     * serializable list type such as ArrayList, or the cast throws.
     */
    public static BeautyOtherSelectFragment newInstance(List<AddressSelectModel> addressModel, int[] location) {
        BeautyOtherSelectFragment fragment = new BeautyOtherSelectFragment();
        if (null != location) {
            fragment.setLocation(location);
        }
        fragment.setNotFullScreen(true);
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) addressModel);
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
                // Rebuilding the tabs leaves the same single tab; the returned item comes from the
                // adapter's data argument rather than from the position.
                refreshTabs();

                Bundle bundle = new Bundle();
                bundle.putSerializable("brand", (AddressSelectModel) data);
                dismiss(bundle);
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                refreshTabs();

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Always leaves exactly one tab, please choose, and selects it.
     */
    private void refreshTabs() {
        tabEntities = new ArrayList<>();

        tabEntities.add(new CommonTabEntity(getString(R.string.please_choose), 0, 0));
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(tabEntities.size() - 1);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        refreshTabs();


        Bundle args = getArguments();
        if (null == args) return;
        // This is the list stored by newInstance; its items are copied into the list and adapter
        // created in initView, so initView must have run first.
        selectedList = (List<AddressSelectModel>) args.getSerializable("list");

        addressList.addAll(selectedList);
        adapter.notifyDataSetChanged();

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

}
