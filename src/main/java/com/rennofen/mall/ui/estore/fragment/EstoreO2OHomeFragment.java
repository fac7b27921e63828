/*
 * Shows a store's home page as a stack of vlayout sub-adapters in one RecyclerView, with a
 * load-state overlay around it. initData reads the shop code and store id from the arguments and
 * calls loadData, which passes the store id to the presenter and starts it. The presenter answers
 * through showContent, showError and the show* callbacks. renderStoreDetails rebuilds the whole
 * stack with the top adapter first, and later callbacks swap single slots: index 1, or the last
 * adapter. setStoreId2 runs the same load for another store.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.StoreDetailsContractNew;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.coupon.CouponProjectEntity;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.coupon.StoreTicketEntity;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class EstoreO2OHomeFragment extends BaseTopFragment<StoreDetailsContractNew.View, StoreDetailsContractNew.Presenter> implements StoreDetailsContractNew.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DelegateAdapter delegateAdapter;

    private List<DelegateAdapter.Adapter> adapters;

    /**
     * Argument keys used by both newInstance and initData; both sides must use the same constants.
     */
    private static final String shopCodeKey = "KEY_SHOPCODE";

    private static final String storeIdKey = "KEY_STOREID";

    private StoreDetailsEntity storeDetails;

    private String shopCode;

    private int storeId;//门店id

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_o2o_home;
    }

    public static EstoreO2OHomeFragment newInstance(String shopCode,int storeId) {
        EstoreO2OHomeFragment fragment = new EstoreO2OHomeFragment();
        Bundle args = new Bundle();
        args.putString(shopCodeKey, shopCode);
        args.putInt(storeIdKey, storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public StoreDetailsContractNew.Presenter createPresenter() {
        return newPresenter();
    }

    public StoreDetailsContractNew.Presenter newPresenter() {
        return new StoreDetailsContractNew.Presenter();
    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        // Returns the pool installed in setupRecyclerView, so recycled item views can be reused
        // across the sub-adapters.
        return recyclerView.getRecycledViewPool(); //将ViewPool返回，方便复用
    }

    private void setupRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());

        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setHasFixedSize(true);

        // 设置回收复用池大小，（如果一种类型的视图显示过多几个，可以在这里调节复用池大小）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 may keep up to 10 recycled views in this pool; other types keep the pool's
        // default limit.
        viewPool.setMaxRecycledViews(0, 10);

        // With true, the delegate keeps the item view types reported by the sub-adapters rather
        // than giving each sub-adapter its own range.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        adapters = new ArrayList<>();
        delegateAdapter.setAdapters(adapters); // 这里将子Adapters逐个加入到delegateAdapter

        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Wraps the RecyclerView in a load-state service; tapping reload on a state page runs
        // loadData(true) again.
        setLoadService(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
        // State code 1 is set before any adapter exists and stays until renderStoreDetails or
        // showError replaces it with code 4, 2 or 3.
        showLoadWithConvertor(1);
        setupRecyclerView();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // storeId is read before loadData because loadData hands it to the presenter.
        shopCode = getArguments().getString(shopCodeKey);
        storeId = getArguments().getInt(storeIdKey);
        loadData(true);
    }

    @Override
    public FragmentManager getFragManager() {
        return getFragmentManager();
    }

    @Override
    public void showStoreServiceProject(List<CouponProjectEntity> projectDatalist) {
        // Replaces the slot right after the top adapter; this relies on renderStoreDetails having
        // put the top adapter at index 0 with at least one more behind it.
        delegateAdapter.removeAdapter(1);
        //门店服务项目坑位
        delegateAdapter.addAdapter(1, getPresenter().initStoreProjectView(projectDatalist));
        delegateAdapter.notifyDataSetChanged();

    }

    @Override
    public void showStoreProjectCoupon(List<CouponProjectEntity> projectCouponlist) {
        // Each of these three callbacks swaps only the final sub-adapter for a fresh one from
        // initLastAdapter and redraws; the rest of the stack is untouched.
        delegateAdapter.removeLastAdapter();
        delegateAdapter.addAdapter(getPresenter().initLastAdapter());
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStoreBrandTicket(List<StoreTicketEntity> brandCouponlist) {
        delegateAdapter.removeLastAdapter();
        delegateAdapter.addAdapter(getPresenter().initLastAdapter());
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStoreCouponCash() {
        delegateAdapter.removeLastAdapter();
        delegateAdapter.addAdapter(getPresenter().initLastAdapter());
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 显示店铺详情
     *
     * @param storeDetails
     */
    public void renderStoreDetails(boolean pullToRefresh, StoreDetailsEntity storeDetails) {
        // Null details leave the current stack as it is and show state code 2 instead of content.
        if (storeDetails == null) {
            showLoadWithConvertor(2);
            return;
        }
        // Both the local list and the delegate are emptied and redrawn before rebuilding, so no
        // adapter from an earlier load survives; the top adapter goes first because
        // showStoreServiceProject addresses index 1.
        adapters.clear();
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();
        this.storeDetails = storeDetails;
        adapters.add(getPresenter().initTopAdapter(this.storeDetails));
        adapters.addAll(getPresenter().initList());
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        showLoadWithConvertor(4);
    }

    @Override
    public void showContent(boolean pullToRefresh, StoreDetailsEntity data) {
        renderStoreDetails(pullToRefresh, data);
    }

    @Override
    public void showError(boolean isPullToRefresh, int errorCode, String error) {
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The storeId is handed to the presenter before startLocation is called.
        getPresenter().getProjectCategory(0);
        getPresenter().setStoreId(storeId);
        getPresenter().startLocation();
    }

    /**
     * Switches to another store without recreating the fragment: the overlay goes back to code 1
     * and everything reloads for the new id.
     */
    public void setStoreId2(int storeId) {
        this.storeId = storeId;
        showLoadWithConvertor(1);
        loadData(true);
    }

}
