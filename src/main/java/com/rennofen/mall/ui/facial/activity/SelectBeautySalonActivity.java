/*
 * Lets the user pick a beauty salon from a paged, searchable store list and returns it to the
 * caller. initData reads activityTypeId, activityId and activityAddressFlag from the intent
 * extras, registers the single sub-adapter over the stores list and asks the presenter for a
 * location; setLocalCity, when called, shows the city and loads the first page. Every reload goes
 * through loadData with the current searchText, and results come back through showContent into
 * updateStoreList or through showError. Choosing a store puts it in the result intent with code
 * 2000 and finishes the activity.
 */
package com.rennofen.mall.ui.facial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.SelectBeautySalonContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.ui.facial.fragment.CouponLocationSelectFragment;
import com.rennofen.mall.weight.IconTextView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 美容院选择
 */
public class SelectBeautySalonActivity extends BaseTopActivity<SelectBeautySalonContract.View, SelectBeautySalonContract.Presenter> implements SelectBeautySalonContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.iv_city)
    ImageView iv_city;
    @BindView(R.id.ll_location_select)
    LinearLayout llLocationSelect;

    @BindView(R.id.ic_et_del)
    public IconTextView mIcEtDel;       // 清除搜索框输入文本图标(当有输入的时候,才显示)
    @BindView(R.id.et_search_keywords)
    public EditText mSearchEt;          // 搜索框

    private DelegateAdapter adapter;
    /**
     * Holds one sub-adapter, added in initData; updateStoreList notifies adapters.get(0), so it
     * relies on initData having added it.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * Only cleared and appended in place, never reassigned, so the list given to
     * initBeautySalonView stays the one that updateStoreList changes.
     */
    private List<StoreOfflineListModel.ContentBean> stores = new ArrayList<>();

    private StoreOfflineListModel.ContentBean selectedStore;
    // 搜索美容院需要的参数
    private int activityTypeId = -1;        // -1: 全量门店(美容院)列表
    /**
     * activityId and activityAddressFlag are only read when opening the location select dialog.
     */
    private int activityId = -1;
    private int activityAddressFlag = 0;
    /**
     * One instance kept for the activity's life: onAddressSelect copies fields into it, and it is
     * passed to the location dialog each time that opens.
     */
    private AddressModel addressModel = new AddressModel();


    /**
     * Sent with every list request; set by the text watcher and the search key, and reset to empty
     * through the watcher when the clear icon empties the field.
     */
    private String searchText = "";

    @NonNull
    @Override
    public SelectBeautySalonContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, List<StoreOfflineListModel.ContentBean> data) {
        updateStoreList(pullToRefresh, data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        initRecyclerView();
        // Every edit, deletions included, reloads page one. The whitespace check only picks what
        // searchText becomes: "  abc " is kept untrimmed, while "   " becomes an empty string.
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mIcEtDel.setVisibility(TextUtils.isEmpty(mSearchEt.getText().toString().trim()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    searchText = mSearchEt.getText().toString();
                    loadData(true);
                } else {
                    searchText = "";
                    loadData(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Returns false for other actions so the default handling still runs. For search it
        // returns true even on blank text, consuming the key without a reload.
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_SEARCH == event.getKeyCode())) {
                    if (!TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        searchText = mSearchEt.getText().toString();
                        loadData(true);
                    }
                    return true;
                }
                return false;
            }
        });
        // The clear icon's click goes through the click-limiting advice in
        // ClearSearchClickListener instead of calling the clear code directly.
        mIcEtDel.setOnClickListener(new ClearSearchClickListener(SelectBeautySalonActivity.this));
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets the pool keep up to 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);

        //设置下拉刷新监听
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        //设置上拉加载更多监听
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // A reload from the load service starts again from page one, just like pull-to-refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no intent or no extras it returns early, keeping the field defaults, registering no
        // sub-adapter and starting no location lookup.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // The defaults match the field initialisers, so a missing key leaves the full store list
        // mode.
        activityTypeId = bundle.getInt("activityTypeId", -1);
        activityId = bundle.getInt("activityId", -1);
        activityAddressFlag = bundle.getInt("activityAddressFlag", 0);
        getPresenter().setFragmentManager(getSupportFragmentManager());
        adapters.add(getPresenter().initBeautySalonView(stores));
        adapter.setAdapters(adapters);
        // initData itself sends no list request; in this class the first loads come from
        // setLocalCity, the refresh and reload listeners, or search input.
        getPresenter().getLocation(true);
    }

    @NonNull
    public SelectBeautySalonContract.Presenter newPresenter() {
        return new SelectBeautySalonContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a refresh switches the load state; a load-more request changes nothing here.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * Applies one loaded page. A refresh replaces the list and a load-more appends to it, and the
     * empty/content state is chosen from the whole list.
     */
    public void updateStoreList(boolean refresh, List<StoreOfflineListModel.ContentBean> data) {
        if (refresh) {
            stores.clear();
            // A refresh stops the header and a load-more stops the footer before the rows are
            // applied, so the matching indicator ends either way.
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        stores.addAll(data);
        // Both the sub-adapter and the delegate adapter are notified after the list changes.
        adapters.get(0).notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        // The check uses the whole list, so a load-more that returns no rows keeps the earlier
        // stores shown.
        if (stores == null || stores.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        // A page is taken as 20 rows: 20 or 40 rows leave load-more on, 7 rows turn it off, and 0
        // rows gives 0 % 20 == 0, so load-more stays enabled.
        if (data.size() % 20 != 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String message) {
        // A failed refresh stops the header and switches to state 3. A failed load-more only stops
        // the footer, so the stores already shown remain.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData(boolean refresh) {
        // An activityTypeId of -1 means the full store list. Otherwise the coupon store list is
        // loaded. Both are searched with searchText, so typed text filters either list.
        if (activityTypeId == -1) {//全量门店(美容院)列表
            getPresenter().getStoreOfflineList(refresh, searchText);
        } else {
            getPresenter().getCouponUserStoreList(refresh, activityTypeId, searchText);
        }
    }

    public void applyAddress(AddressModel addressModel) {
        getPresenter().setSelAddressModel(addressModel);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_ADDRESS_SELECT_FACIAL")})
    public void onAddressSelect(AddressModel addressModel) {
        // Copies field by field into the kept addressModel instead of keeping the event object;
        // streetStr is copied and later used as the area-level label.
        this.addressModel.setProvinceId(addressModel.getProvinceId());
        this.addressModel.setProvinceStr(addressModel.getProvinceStr());
        this.addressModel.setCityId(addressModel.getCityId());
        this.addressModel.setCityStr(addressModel.getCityStr());
        this.addressModel.setAreaId(addressModel.getAreaId());
        this.addressModel.setStreetStr(addressModel.getStreetStr());
        this.addressModel.setAreaInfo(addressModel.getAreaInfo());
        // The label shows the deepest chosen level, with -1 meaning none: province -1 shows the
        // "all" string, province set with city -1 shows the province, city set with area -1 shows
        // the city, and an area shows streetStr.
        if (this.addressModel.getProvinceId() == -1) {
            tv_city.setText(getResourceString(R.string.starLevel_all));
        } else {
            if (this.addressModel.getCityId() == -1) {
                tv_city.setText(this.addressModel.getProvinceStr());
            } else {
                if (this.addressModel.getAreaId() == -1) {
                    tv_city.setText(this.addressModel.getCityStr());
                } else {
                    tv_city.setText(this.addressModel.getStreetStr());
                }
            }
        }
        // Passes the event's own object to the presenter, not the copy kept in this.addressModel.
        applyAddress(addressModel);
    }

    @Override
    public void setLocalCity(String str) {
        // Shows the located city and reloads page one with the current searchText.
        tv_city.setText(str);
        loadData(true);
    }

    @Override
    public void selectBeautySalon(StoreOfflineListModel.ContentBean store) {
        // The store travels back on the launching intent under "selectStoreOffline" with result
        // code 2000.
        setResult(2000, getIntent().putExtra("selectStoreOffline", store));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_beauty_salon;
    }

    @OnClick({R.id.ll_location_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_location_select:
                int[] location = new int[2];
                // The city bar's screen position is passed to the dialog; with offset 0 the y
                // value stays unchanged.
                ll_city.getLocationOnScreen(location);
                int offset = 0;
                location[1] += offset;
                CouponLocationSelectFragment selectFragment = CouponLocationSelectFragment.newActivityInstance(addressModel, location, activityId, activityAddressFlag);
                // The city bar and arrow are marked selected while the dialog is open and cleared
                // on dismiss; the null checks cover a dismiss after unbind has nulled these
                // fields.
                selectFragment.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void onDismiss(Bundle bundle) {
                        if (ll_city != null) {
                            ll_city.setSelected(false);
                        }
                        if (iv_city != null) {
                            iv_city.setSelected(false);
                        }
                    }
                });
                selectFragment.show(getSupportFragmentManager());
                ll_city.setSelected(true);
                iv_city.setSelected(true);
                break;
        }
    }
}
