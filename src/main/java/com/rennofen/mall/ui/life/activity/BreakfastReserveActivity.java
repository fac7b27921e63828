/*
 * Lets the user book a bought breakfast. The presenter loads the breakfast package for the coupon
 * type and one breakfast is picked. The presenter then loads the stores that serve it, a store is
 * picked, and a time is chosen in a time dialog. Each pick resets the steps after it: choosing a
 * breakfast clears the store, and choosing or clearing a store clears the time. A successful
 * booking opens the success route and closes this screen.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.life.BreakfastReserveContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.rennofen.mall.model.life.BreakfastReserveModel;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;
import com.rennofen.mall.ui.life.adapter.BreakfastPackageAdapter;
import com.rennofen.mall.ui.life.fragment.BreakfastSubscribeTimeFragmentNew;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：早餐预约. Books a bought breakfast coupon: the user picks the breakfast, a store that
 * serves it and a pick-up time, then submits. Extras: orderNo, breakfastCouponType,
 * breakfastCouponId and breakfastCouponExpiredTime.
 */
public class BreakfastReserveActivity extends BaseTopActivity<BreakfastReserveContract.View, BreakfastReserveContract.Presenter>
        implements BreakfastReserveContract.View {

    CommonTitleBar titlebar;
    RecyclerView rvPackage;
    RecyclerView rvStore;
    TextView tvTime;

    private BreakfastPackageAdapter packageAdapter;
    private RecyclerBaseAdapter<StoreDetailsEntity> storeAdapter;
    private final List<BreakfastLifePackageModel.BreakfastsBean> breakfasts = new ArrayList<>();
    private final List<StoreDetailsEntity> stores = new ArrayList<>();
    /**
     * Last package result; null until it arrives or when it came back null. pickTime reads its
     * start and end times.
     */
    private BreakfastLifePackageModel packageModel;
    /**
     * Store picked now, or null; the store list highlights it, and pickTime requires it.
     */
    private StoreDetailsEntity selectedStore;
    private int couponType;
    /**
     * Starts as the coupon's breakfast id from the intent and then follows the user's pick.
     */
    private int breakfastId;
    /**
     * Coupon expiry from the intent, null when the extra is missing; passed on to the time dialog.
     */
    private String expiredTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakfast_reserve;
    }

    @NonNull
    @Override
    public BreakfastReserveContract.Presenter createPresenter() {
        return new BreakfastReserveContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        rvPackage = (RecyclerView) findViewById(R.id.rv_package);
        rvStore = (RecyclerView) findViewById(R.id.rv_store);
        tvTime = (TextView) findViewById(R.id.tv_time);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("早餐预约");

        // Breakfasts scroll horizontally in one row.
        rvPackage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        packageAdapter = new BreakfastPackageAdapter(this, breakfasts);
        packageAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                selectBreakfast(packageAdapter.getItem(position));
            }
        });
        rvPackage.setAdapter(packageAdapter);

        rvStore.setLayoutManager(new LinearLayoutManager(this));
        storeAdapter = new RecyclerBaseAdapter<StoreDetailsEntity>(this, stores) {
            @Override
            protected void bindDataForView(ViewHolder holder, StoreDetailsEntity item, int position) {
                holder.setText(R.id.tv_item_title, item.getStoreName());
                // Compared by identity, so only the very object that was picked is highlighted;
                // notifyDataSetChanged in selectStore redraws the colours.
                holder.setTextColor(R.id.tv_item_title, item == selectedStore ? R.color.color_C8A063 : R.color.color_202020);
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_three_level_link, parent, false));
            }
        };
        storeAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                selectStore(storeAdapter.getItem(position));
            }
        });
        rvStore.setAdapter(storeAdapter);

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes no arguments here; the order number, shop and time have already been
                // handed to the presenter through its setters.
                getPresenter().submitBreakfastReserve();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras give 0 for the type and the id, and null for the expiry and the order
        // number.
        couponType = getIntent().getIntExtra("breakfastCouponType", 0);
        breakfastId = getIntent().getIntExtra("breakfastCouponId", 0);
        expiredTime = getIntent().getStringExtra("breakfastCouponExpiredTime");
        getPresenter().setOrderNo(getIntent().getStringExtra("orderNo"));
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The package request takes only the coupon type.
        getPresenter().getBreakfastLifePackage(pullToRefresh, couponType);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, BreakfastLifePackageModel data) {
        // Stored before the null check, so a null result also clears the package times that
        // pickTime passes on.
        packageModel = data;
        if (data == null || data.getBreakfasts() == null) {
            return;
        }
        packageAdapter.replaceData(data.getBreakfasts());
        // The coupon's own breakfast is picked first when it is offered, else the first one.
        BreakfastLifePackageModel.BreakfastsBean first = null;
        for (BreakfastLifePackageModel.BreakfastsBean bean : data.getBreakfasts()) {
            // The first bean is kept unless a later one has the coupon's id. With ids 5, 7, 9 and
            // breakfastId 7 the result is 7; with breakfastId 0 it stays 5. If several beans
            // match, the last one wins.
            if (first == null || bean.getId() == breakfastId) {
                first = bean;
            }
        }
        // An empty list leaves first null, and selectBreakfast then does nothing.
        selectBreakfast(first);
    }

    private void selectBreakfast(BreakfastLifePackageModel.BreakfastsBean bean) {
        if (bean == null) {
            return;
        }
        // breakfastId follows the pick, so a later package reload preselects the user's choice
        // instead of the coupon's.
        breakfastId = bean.getId();
        packageAdapter.setSelectedId(bean.getId());
        // Another breakfast may be served elsewhere, so the store and the time are chosen again.
        selectStore(null);
        // true asks for a fresh store list; the answer arrives in showBeSuitableStore.
        getPresenter().getBreakfastLiftBeSuitableStore(true, bean.getBreakfastTypeId(), bean.getId());
    }

    private void selectStore(StoreDetailsEntity store) {
        selectedStore = store;
        // Clearing the store sends shop id 0 and a null name to the presenter.
        getPresenter().setShopId(store == null ? 0 : store.getStoreInfoId());
        getPresenter().setShopName(store == null ? null : store.getStoreName());
        // Any new store, or none, drops the chosen time, since the time dialog depends on the
        // store's hours.
        getPresenter().setReservationTime(null);
        tvTime.setText("");
        // Redraws the list so the highlight moves to the new store, or disappears when the store
        // is cleared.
        storeAdapter.notifyDataSetChanged();
    }

    private void pickTime() {
        // The dialog needs the store's hours and breakfast list, so a toast asks for a store
        // first.
        if (selectedStore == null) {
            showToast("请选择取餐门店");
            return;
        }
        BreakfastSubscribeTimeFragmentNew.newInstance(selectedStore.getBusinessHoursOpen(), selectedStore.getBusinessHoursClose(),
                packageModel == null ? null : packageModel.getStartTime(), packageModel == null ? null : packageModel.getEndTime(),
                expiredTime, selectedStore.getLifeStoreBreakfastList(),
                new BreakfastSubscribeTimeFragmentNew.OnBreakfastSubscribeTimeListener() {
                    @Override
                    public void showSubscribeTime(String time, String desc) {
                        // time is shown to the user, while desc is given to the presenter as the
                        // reservation time.
                        tvTime.setText(time);
                        getPresenter().setReservationTime(desc);
                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    public void showBeSuitableStore(boolean westHomeRefresh, List<StoreDetailsEntity> beSuitableStores, int residue) {
        // Replaces the whole store list, and null gives an empty list; selectedStore is left as it
        // is.
        stores.clear();
        if (beSuitableStores != null) {
            stores.addAll(beSuitableStores);
        }
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReserveSuccess(BreakfastReserveModel model) {
        // Opens the success screen by its ARouter path and finishes, so going back does not return
        // to the booking form.
        ARouter.getInstance().build("/life/break_fast_reserve_success").navigation();
        finish();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // Any reported failure is only toasted; nothing on the form is reset.
        showToast(errorMsg);
    }
}
