/*
 * A store-picker screen with a "nearby stores" / "visited stores" tab bar, a search box and a
 * store list. Every tab switch, search submit, initial load or reload goes through loadData, which
 * pushes the current breakfast ids into the presenter and asks it to fetch stores. The presenter
 * answers through showContent or showError, which switch the load-state layout, and it builds the
 * list adapter itself. The search condition and the visited flag live in the presenter, set before
 * each fetch. Picking a store returns it to the caller with RESULT_OK and closes the screen.
 */
package com.rennofen.mall.ui.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.life.BreakfastLifeSelectStoreContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/life/selectStore")
public class BreakfastLifeSelectStoreActivity extends BaseTopActivity
        implements BreakfastLifeSelectStoreContract.View {
    public static final int REQUEST_CODE = 100;
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rd_city)
    RadioButton rdCity;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    private DelegateAdapter delegateAdapter;
    /**
     * Filled from the intent extra of the same name by the companion injector; it stays 0 when the
     * extra is absent.
     */
    @Autowired
    int breakfastTypeId;
    @Autowired
    int breakfastId;

    /**
     * Delegates to createBreakfastPresenter so the stored presenter is the contract's Presenter
     * type, which every later getPresenter() cast relies on.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createBreakfastPresenter();
    }

    @NonNull
    public BreakfastLifeSelectStoreContract.Presenter createBreakfastPresenter() {
        return new BreakfastLifeSelectStoreContract.Presenter();
    }

    @Override
    public void showContent(boolean isLastPage, List<StoreDetailsEntity> content) {
        bindStores(isLastPage, (List<StoreDetailsEntity>) content);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        initTabs();
        initRecyclerView();
        // A reload from the error or empty state re-runs a full refresh with the current filters.
        setLoadService(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; other actions return false
                // so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStores();
                    return true;
                }
                return false;
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Each edit only updates the presenter's condition without fetching; the new text
            // takes effect on the next load, such as a search, tab switch or reload.
            @Override
            public void afterTextChanged(Editable editable) {
                ((BreakfastLifeSelectStoreContract.Presenter) getPresenter()).setCondition(editable.toString());
            }
        });
    }

    private void searchStores() {
        // Sets the condition again from the field before the full refresh, so the search uses
        // exactly the text shown.
        KeyboardUtils.hideSoftInput(this);
        ((BreakfastLifeSelectStoreContract.Presenter) getPresenter()).setCondition(mEditSearch.getText().toString());
        loadData(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }


    private void initTabs() {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        list.add(new CommonTabEntity("附近的店", 0, 0));
        list.add(new CommonTabEntity("去过的店", 0, 0));
        tabLayout.setTabData(list);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 lists nearby stores (isGoToStore(false)); tab 1 lists stores already
                // visited (isGoToStore(true)); both restart from a full refresh.
                if (position == 0) {
                    ((BreakfastLifeSelectStoreContract.Presenter) getPresenter()).isGoToStore(false);
                    loadData(true);
                } else {
                    ((BreakfastLifeSelectStoreContract.Presenter) getPresenter()).isGoToStore(true);
                    loadData(true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initRecyclerView() {
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        //关闭item动画
        recyclerView.setItemAnimator(null);
        // Caps the shared pool at 5 recycled views for view type 0.
        viewPool.setMaxRecycledViews(0, 5);
        // The true flag tells the vlayout adapter that view types are consistent across its
        // sub-adapters, so they can share the pool above.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only refresh loads switch to the loading state (1); other loads leave the current list
        // on screen.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_breakfast_lift_select_store;
    }

    @Override
    public void setLocalCity(String cityName) {
        rdCity.setText(cityName);
    }

    @Override
    public void onItemStoreSelect(StoreDetailsEntity storeDetailsEntity, int position) {
        // The caller reads the chosen store back from the "storeDetailsEntity" extra in its
        // activity result.
        Intent intent = new Intent();
        intent.putExtra("storeDetailsEntity", storeDetailsEntity);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void bindStores(boolean isLastPage, List<StoreDetailsEntity> storeDetailsEntities) {
        // A null or empty list shows the empty state (2) and returns before the adapter is
        // touched.
        if (CollectionUtils.isEmpty(storeDetailsEntities)) {
            showLoadWithConvertor(2);
            return;
        } else {
            showLoadWithConvertor(4);
        }

        DelegateAdapter.Adapter lifeAdapter = ((BreakfastLifeSelectStoreContract.Presenter) getPresenter())
                .initBreakfastLiftView(storeDetailsEntities);
        // Replaces any previous adapter with the one just built, so each delivery redraws the list
        // from what the presenter returns.
        delegateAdapter.setAdapters(Collections.singletonList(lifeAdapter));
        lifeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String message) {
        // Every error shows the same error state (3), whatever the code or message.
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((BreakfastLifeSelectStoreContract.Presenter) getPresenter()).setBreakfastTypeId(breakfastTypeId);
        ((BreakfastLifeSelectStoreContract.Presenter) getPresenter()).setBreakfastId(breakfastId);

        ((BreakfastLifeSelectStoreContract.Presenter) getPresenter()).getBreakfastLiftStoreByType(pullToRefresh);
    }
}
