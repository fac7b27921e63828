/*
 * Implements a pickup-store picker screen with a paged store list, a search box, brand and region
 * filters in a sliding panel, a receiver name and phone, and an agreement checkbox; confirming
 * returns the chosen store to the caller. initView wires the refresh, search and filter controls
 * and inflates both filter stubs, then initData reads the extras, configures the presenter and
 * requests the first level of regions. Filter and search changes store their values on the
 * presenter and then call loadData(true), and results come back through showContent,
 * showAddressInfo and showError. The store list is owned here and shared with the adapter, which
 * reads it in place.
 */
package com.rennofen.mall.ui.cart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.App;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.PickupLocationContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.coupon.StoreCategoryEntity;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.cart.adapter.PickupLocationAdapter;
import com.rennofen.mall.ui.coupon.SlidingLayer;
import com.rennofen.mall.ui.coupon.ThreeLevelLinkLayout;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.StoreCategoryAdapter;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ViewStub.OnInflateListener lets the activity bind both filter panels in one
 * onInflate callback, dispatched by stub id.
 */
public class PickupLocationActivity extends BaseTopActivity implements ViewStub.OnInflateListener, PickupLocationContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    @BindView(R.id.tv_receivename)
    TextView tvReceivename;
    @BindView(R.id.tv_receivephone)
    TextView tvReceivephone;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rd_brand)
    RadioButton rdBrand;
    @BindView(R.id.rd_city)
    RadioButton rdCity;
    @BindView(R.id.ll_fliter)
    LinearLayout llFliter;
    @BindView(R.id.store_shadow_view)
    View mShadowView;
    @BindView(R.id.store_city_view)
    ViewStub mViewStubCity;
    @BindView(R.id.store_brand_view)
    ViewStub mViewStubBrand;
    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_read_agreement)
    TextView tvReadAgreement;
    @BindView(R.id.bt_sure)
    Button btSure;

    /**
     * The same instance is handed to PickupLocationAdapter in initData, so showStoreList clears
     * and appends to it in place and then calls notifyDataSetChanged; assigning a new list here
     * would leave the adapter showing the old one.
     */
    private List<StoreOfflineListModel.ContentBean> storeList;

    private PickupLocationAdapter storeAdapter;
    private StoreCategoryAdapter brandAdapter;
    /**
     * Stays null until the city stub is inflated in initView; showAddressInfo discards region data
     * while it is null.
     */
    private ThreeLevelLinkLayout cityLayout;
    /**
     * Read from the extras in initData and replaced by onActivityResult for request code 1000; it
     * may be null, in which case the receiver labels are left unset.
     */
    private AddressModel receiverAddress;

    /**
     * Bundle.getInt returns 0 when the key is absent, so a caller that omits these extras gets 0;
     * both are passed to the presenter, and pickupSku is also echoed back in the confirm result.
     */
    private int pickupSku;
    private int pickupNum;


    /**
     * Delegates to providePresenter, which builds a new presenter on every call.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    /**
     * Contract callback for loaded store pages; all list handling lives in showStoreList.
     */
    @Override
    public void showContent(boolean pullToRefresh, StoreOfflineListModel data) {
        showStoreList(pullToRefresh, data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The action argument is not inspected, so any title-bar click sets result code 1000 and
        // closes the screen, the same as the back key.
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                setResult(1000);
                finish();
            }
        });

        // A pull-down passes true so the presenter starts again from the first page; pulling up
        // passes false so the next page is appended.
        setRefreshLayout(refreshLayout);
        //下拉监听
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        //上拉监听
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // The reload listener is empty, so tapping the empty or error view does nothing; the list
        // is reloaded only through refresh, search or filter changes.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(R.mipmap.tz_icon, R.string.pickup_empty), new ErrorViewCallback());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both ACTION_DOWN and ACTION_UP of Enter are consumed, but the search runs only
                // on ACTION_UP, so one key press searches once. Editor actions that arrive with a
                // null event return false and fall through to default handling.
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ((PickupLocationContract.Presenter) getPresenter()).setSearchKey(etSearch.getText().toString().trim());
                        KeyboardUtils.hideSoftInput(etSearch);
                        loadData(true);
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the field becomes empty, for example after the last character is
                // deleted. The search key is then reset to an empty string and the list reloads
                // from page one without pressing Enter.
                if (s.length() == 0) {
                    ((PickupLocationContract.Presenter) getPresenter()).setSearchKey(etSearch.getText().toString().trim());
                    loadData(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // initCategoryAdapter must run before the brand stub inflates, because bindBrandView
        // attaches brandAdapter. Each listener is registered before its inflate call so that
        // onInflate fires for it.
        initSlidingLayer();
        initCategoryAdapter();
        mViewStubBrand.setOnInflateListener(this);
        mViewStubBrand.inflate();
        mViewStubCity.setOnInflateListener(this);
        mViewStubCity.inflate();
        // Initial label for the region button, shown before any province is picked.
        rdCity.setText("全国");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without an intent or extras there is no sku, count or address to work with, so the
        // screen closes at once.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        receiverAddress = (AddressModel) bundle.getSerializable("AddressModel");
        pickupSku  = bundle.getInt("pickupSku");
        pickupNum = bundle.getInt("pickupNum");
        // The list and adapter are created here, so showStoreList relies on initData having run
        // first.
        storeList = new ArrayList<>();
        storeAdapter = new PickupLocationAdapter(storeList);
        recyclerView.setAdapter(storeAdapter);
        ((PickupLocationContract.Presenter) getPresenter()).setPickupSku(pickupSku);
        ((PickupLocationContract.Presenter) getPresenter()).setPickupNum(pickupNum);
        ((PickupLocationContract.Presenter) getPresenter()).getStoreAddressInfo(1);
        // Before this line the presenter has received the sku and count and has been asked for
        // level-1 regions; showAddressInfo treats level 1 as provinces.
        showLoading(true);
        // With a receiver address, its latitude and longitude go to the presenter and the name and
        // phone labels are filled. Without one, the presenter gets no location and the labels stay
        // as laid out.
        if (receiverAddress != null) {
            ((PickupLocationContract.Presenter) getPresenter()).setLocation(receiverAddress.getLatitude(), receiverAddress.getLongitude());
            tvReceivename.setText(getResources().getString(R.string.addressedit_recipient) + receiverAddress.getUserName());
            tvReceivephone.setText(getResources().getString(R.string.addressedit_phone) + receiverAddress.getMobPhone());
        } else {
            return;
        }

    }

    @NonNull
    public PickupLocationContract.Presenter providePresenter() {
        return new PickupLocationContract.Presenter();
    }

    @Override
    public void showLoading(boolean active) {
        if (active) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showError(boolean active, int errorCode, String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (active) {
            showLoadWithConvertor(3);
        }
    }


    /**
     * Example: on page 3 of 3 load-more is disabled, and on page 2 of 3 it stays enabled. If data
     * or its content is null, nothing is appended and the load-more flag keeps its previous value;
     * on a refresh the list is still cleared, so it ends up empty.
     */
    public void showStoreList(boolean pullToRefresh, StoreOfflineListModel data) {
        if (pullToRefresh) {
            storeList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (data != null && data.getContent() != null) {
            storeList.addAll(data.getContent());
            if (((PickupLocationContract.Presenter) getPresenter()).getPageNo() >= data.getTotalPages()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
        // The loader state follows the accumulated list, not the latest page, so an empty later
        // page still shows the stores already loaded.
        if (storeList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((PickupLocationContract.Presenter) getPresenter()).getStorePickupList(pullToRefresh);
    }


    @OnClick({R.id.bt_sure, R.id.tv_search, R.id.rd_brand, R.id.rd_city, R.id.ll_receive,R.id.tv_read_agreement})
    public void onClick(View view) {
        // Repeated taps on the same view id within ClickUtils' interval are dropped, so the
        // confirm button cannot finish the screen twice.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.bt_sure:
                // The agreement checkbox is checked before the selection, so an unchecked box
                // shows its toast even when no store is picked. A checked position of -1 means no
                // store is selected.
                if(!cbAgreement.isChecked()){
                    ToastUtils.showShort(R.string.please_read_pickup);
                    return;
                }
                if (storeAdapter.getCheckedPosition() == -1 || !CollectionUtils.isNotEmpty(storeList)) {
                    ToastUtils.showShort(R.string.pickup_choose);
                    return;
                }
                // When a receiver address is set, the chosen store entry is stamped with the
                // receiver's name and phone so the caller gets both in one "offline" extra, next
                // to the pickupSku this screen was opened with.
                StoreOfflineListModel.ContentBean content = storeList.get(storeAdapter.getCheckedPosition());
                if (receiverAddress != null) {
                    content.setReceiverName(receiverAddress.getUserName());
                    content.setReceiverPhone(receiverAddress.getMobPhone());
                }
                Intent intent = new Intent();
                intent.putExtra("offline", content);
                intent.putExtra("pickupSku",pickupSku);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_receive:
                // Passes the current address, which may be null, to the receiver editor; request
                // code 1000 is the one onActivityResult matches.
                bundle = new Bundle();
                bundle.putSerializable("AddressModel", receiverAddress);
                ActivityUtils.startActivityForResult(bundle, this, PickupReceiverActivity.class, 1000);
                break;
            case R.id.tv_read_agreement:
                BrowserActivity.openUrlWithTitle(this, H5Urls.ANSWER_95_URL,getString(R.string.agreement_pickup));
                break;
            case R.id.tv_search:
                // The search label is hidden to reveal the field, which takes focus and opens the
                // keyboard so typing can start straight away.
                tvSearch.setVisibility(View.GONE);
                etSearch.requestFocus();
                etSearch.requestLayout();
                KeyboardUtils.showSoftInput(etSearch);
                break;
            case R.id.store_shadow_view:
                mSlidingLayer.toggle();
                break;
            case R.id.rd_brand:
                // The region and brand buttons share one layer. If it is open for the region
                // panel, tapping this button closes the layer and hides both panels rather than
                // switching to brands. After inflation, a ViewStub's setVisibility applies to the
                // inflated view.
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                    mViewStubBrand.setVisibility(View.VISIBLE);
                    mViewStubCity.setVisibility(View.GONE);
                } else {
                    mSlidingLayer.closeLayer(true);
                    mViewStubBrand.setVisibility(View.GONE);
                    mViewStubCity.setVisibility(View.GONE);
                }
                break;
            case R.id.rd_city:
                // Mirrors the brand case: opening shows only the region panel, and closing hides
                // both panels.
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                    mViewStubCity.setVisibility(View.VISIBLE);
                    mViewStubBrand.setVisibility(View.GONE);
                } else {
                    mSlidingLayer.closeLayer(true);
                    mViewStubCity.setVisibility(View.GONE);
                    mViewStubBrand.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && data != null) {
            receiverAddress = (AddressModel) data.getSerializableExtra("AddressModel");
            tvReceivename.setText(getResources().getString(R.string.addressedit_recipient) + receiverAddress.getUserName());
            tvReceivephone.setText(getResources().getString(R.string.addressedit_phone) + receiverAddress.getMobPhone());
        }
    }

    @Override
    public void onBackPressed() {
        setResult(1000);
        finish();
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pickuplocation;
    }

    @Override
    public void showLocationInfo(String selectStore) {

    }

    @Override
    public void showAddressInfo(int type, List<AddressSelectModel> addressInfoModelList) {
        if (cityLayout == null) {
            return;
        } else {
            AddressSelectModel addressInfoModel = new AddressSelectModel();
            switch (type) {
                case 1:
                    addressInfoModel.setProvinceName(getResourceString(R.string.all_country));
                    addressInfoModel.setProvinceId(0);
                    break;
                case 2:
                    addressInfoModel.setCityName(getResourceString(R.string.all_city));
                    addressInfoModel.setCityId(0);
                    break;
            }
            addressInfoModelList.add(0, addressInfoModel);
            cityLayout.setDataListChanged(type, addressInfoModelList);
        }
    }

    /**
     * The layer is drawn without a shadow; the separate mShadowView, toggled by InteractListener,
     * covers the content while the layer is showing.
     */
    private void initSlidingLayer() {
        if (mSlidingLayer != null) {
            mSlidingLayer.setStickTo(-3);
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new InteractListener());
        }
    }

    /**
     * Builds five entries with ids 0 to 4 equal to their positions. Id 0 is the first entry and is
     * sent like any other brand id. The click listener indexes the captured entityList by
     * position, so the list order must match the adapter's rows.
     */
    private void initCategoryAdapter() {
        List<StoreCategoryEntity> entityList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            StoreCategoryEntity entity = new StoreCategoryEntity();
            entity.setId(i);
            if (i == 0) {
                entity.setName("全部品牌");
            } else if (i == 1) {
                entity.setName("示例品牌");
            } else if (i == 2) {
                entity.setName("面子");
            } else if (i == 3) {
                entity.setName("韵美");
            } else if (i == 4) {
                entity.setName("皇冠店长");
            }
            entityList.add(entity);
        }
        brandAdapter = new StoreCategoryAdapter(this, entityList);
        brandAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Closes the panel, marks the chosen row, shows its name on the button, stores the
                // brand id on the presenter and reloads from page one.
                mSlidingLayer.toggle();
                StoreCategoryEntity entity = entityList.get(position);
                brandAdapter.setCheckId(entity.getId());
                rdBrand.setText(entityList.get(position).getName());
                ((PickupLocationContract.Presenter) getPresenter()).setBrandId(entity.getId());
                loadData(true);
            }
        });
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        int stubId = stub.getId();
        switch (stubId) {
            case R.id.store_brand_view:
                bindBrandView(inflated);
                break;
            case R.id.store_city_view:
                bindCityView(inflated);
                break;
            default:
                break;
        }
    }

    /**
     * Hidden immediately after inflation, so the brand panel appears only when rd_brand opens the
     * layer.
     */
    private void bindBrandView(View view) {
        mViewStubBrand.setVisibility(View.GONE);
        RecyclerView stubList = view.findViewById(R.id.rv_stub);
        // Nested scrolling is disabled so this list does not hand its scrolling to the sliding
        // layer around it.
        stubList.setNestedScrollingEnabled(false);
        stubList.setLayoutManager(new LinearLayoutManager(this));
        stubList.setAdapter(brandAdapter);
    }

    /**
     * Stores the inflated ThreeLevelLinkLayout in cityLayout, which showAddressInfo needs before
     * it can display regions, and hides the panel until rd_city opens it.
     */
    private void bindCityView(View view) {
        mViewStubCity.setVisibility(View.GONE);
        cityLayout = view.findViewById(R.id.threeLevelLinkLayout);
        cityLayout.setOnThreeLevelLinkListener(new ThreeLevelLinkLayout.OnThreeLevelLinkListener<AddressSelectModel>() {
            @Override
            public void onItemClick(int level, View view, AddressSelectModel data) {
                switch (level) {
                    case 1:
                        cityLayout.setCheckId(level, data.getProvinceId());
                        // Province id 0, the prepended entry, resets both province and city to 0,
                        // closes the panel and reloads. Any other province keeps the panel open
                        // and requests level-2 cities for it; showAddressInfo then fills the
                        // second column, and the store list is reloaded only when a city is
                        // picked.
                        if (data.getProvinceId() == 0) {
                            ((PickupLocationContract.Presenter) getPresenter()).setProvince(0);
                            ((PickupLocationContract.Presenter) getPresenter()).setCity(0);
                            mSlidingLayer.toggle();
                            rdCity.setText(data.getProvinceName());
                            loadData(true);
                        } else {
                            ((PickupLocationContract.Presenter) getPresenter()).getStoreAddressInfo(2, data.getProvinceId());
                            ((PickupLocationContract.Presenter) getPresenter()).setProvince(data.getProvinceId());
                            rdCity.setText(data.getProvinceName());
                        }

                        break;
                    case 2:

                        // Picking a city completes the filter: the panel closes, the button shows
                        // the city name and the list reloads from page one with the new city id.
                        mSlidingLayer.toggle();
                        cityLayout.setCheckId(level, data.getCityId());
                        rdCity.setText(data.getCityName());
                        ((PickupLocationContract.Presenter) getPresenter()).setCity(data.getCityId());
                        loadData(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void bindDataForView(int i, TextView textView, AddressSelectModel data, int checkId) {
                switch (i) {
                    case 1:
                        textView.setText(data.getProvinceName());
                        textView.setTextColor(checkId ==
                                data.getProvinceId() ?
                                ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) : ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                    case 2:
                        textView.setText(data.getCityName());
                        textView.setTextColor(checkId == data.getCityId() ?
                                ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) : ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the shadow view as soon as the layer starts opening and hides it only after the layer
     * has fully closed, so the shadow stays up during both animations.
     */
    private class InteractListener implements SlidingLayer.OnInteractListener {
        InteractListener() {

        }

        @Override
        public void onOpen() {
            mShadowView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onShowPreview() {

        }

        @Override
        public void onClose() {

        }

        @Override
        public void onOpened() {

        }

        @Override
        public void onPreviewShowed() {

        }

        @Override
        public void onClosed() {
            mShadowView.setVisibility(View.GONE);
        }
    }
}
