/*
 * Hosts a store's O2O home screen: a title bar with search and share over five tabbed pages in a
 * ViewPager, plus a store picker popup. Loading starts in initData, which asks the presenter for
 * the store list. showEStoreO2OList records the stores, picks a storeId and then requests store
 * info. showContent keeps that info, replaces shopCode with the one it carries and builds the
 * tabs. storeList, selectedStoreIndex and storeId are shared by those callbacks and by the popup,
 * whose dismissal pushes a newly chosen storeId into the home page fragment.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreHomeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.estore.EStoreInfoModel;
import com.rennofen.mall.model.estore.EStoreO2OModel;
import com.rennofen.mall.ui.WebviewFragment;
import com.rennofen.mall.ui.estore.EStoreO2OPopupview;
import com.rennofen.mall.ui.estore.adapter.TabFragmentPagerAdapter;
import com.rennofen.mall.ui.estore.fragment.EStoreHomeGoodsFragment;
import com.rennofen.mall.ui.estore.fragment.EStoreHomeSelectFragment;
import com.rennofen.mall.ui.estore.fragment.EstoreO2OHomeFragment;
import com.rennofen.mall.ui.estore.fragment.EstoreSelfDeliveryFragment;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/estore/o2ohome")
public class EstoreO2OHomeActivity extends BaseTopActivity<EStoreHomeContract.View, EStoreHomeContract.Presenter> implements EStoreHomeContract.View {

    /**
     * Intent extra key for the shop code that initView reads; the value is only a starting point,
     * since showContent replaces it with the code from the loaded store info.
     */
    public static final String SHOP_CODE_KEY = "KEY_SHOP_CODE";

    @NonNull
    @Override
    public EStoreHomeContract.Presenter createPresenter() {

        return newPresenter();
    }

    @NonNull
    public EStoreHomeContract.Presenter newPresenter() {

        return new EStoreHomeContract.Presenter();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_estore_o2o_home;
    }

    /**
     * Package-private so ShareClickListener can read it; null when the intent has no such extra,
     * and passed as is to the first store-list request.
     */
    String shopCode;

    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String[] tabTitles;
    private List<Fragment> fragments;
    private TabFragmentPagerAdapter pagerAdapter;
    private boolean tabListenersAdded;

    /**
     * Position in storeList of the chosen store; starts at 0 and changes only when the popup is
     * dismissed on a different entry.
     */
    private int selectedStoreIndex = 0;
    /**
     * Store id handed to the home page fragment: taken from storeList at selectedStoreIndex when
     * the list is non-empty, otherwise from the loaded store info.
     */
    private int storeId;
    /**
     * Created on first toggle and reused afterwards, so its selection carries over between
     * openings.
     */
    private EStoreO2OPopupview popupView;
    private List<EStoreO2OModel> storeList = new ArrayList<>();
    private EstoreO2OHomeFragment homeFragment;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        shopCode = getIntent().getStringExtra(SHOP_CODE_KEY);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titlebar.getLeftTextView().setOnClickListener(new BackClickListener(this));
        titlebar.getCenterCustomView().findViewById(R.id.iv_del).setVisibility(View.GONE);
        EditText editText = titlebar.getCenterCustomView().findViewById(R.id.et_search_keywords);
        editText.setEnabled(true);
        // Enabled but not focusable, so a tap goes to the click listener instead of opening the
        // keyboard in place.
        editText.setFocusable(false);
        editText.setHint("请输入商品名称");
        editText.setOnClickListener(new SearchClickListener(this));
        titlebar.getRightImageButton().setOnClickListener(new ShareClickListener(this));

        // Starts the load chain: store list first, then store info, then tabs.
        loadData(true);
    }

    private void initTabs() {
        // Runs on every refreshing showContent, so each call makes new fragment instances and a
        // new adapter for the same ViewPager.
        fragments = new ArrayList<>();
        if (fragments.size() == 0) {
            tabTitles = new String[]{"首页", "门店自提", "推荐商品", "398严选", "美康专区"};
            fragments.add(homeFragment = EstoreO2OHomeFragment.newInstance(shopCode, storeId));
            fragments.add(EstoreSelfDeliveryFragment.newInstance(shopCode));
            fragments.add(EStoreHomeGoodsFragment.newInstance(shopCode));
            fragments.add(EStoreHomeSelectFragment.newInstance(shopCode));
            // The fifth page is a web view whose URL carries the current shopCode as a query
            // parameter.
            fragments.add(WebviewFragment.newInstance(H5Urls.MK_AREA_URL + "?shopCode=" + shopCode));

            pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
            viewpager.setAdapter(pagerAdapter);
            // With the limit equal to the page count (5), every page stays alive as the user
            // swipes, so no fragment is torn down and rebuilt.
            viewpager.setOffscreenPageLimit(fragments.size());

            if (tabs != null) {
                // setupWithViewPager makes one tab per adapter page; the custom views must be set
                // before updateTabBadges and updateTabTextColors, which look up views inside them.
                tabs.setupWithViewPager(viewpager);
                for (int i = 0; i < tabTitles.length; i++) {
                    tabs.getTabAt(i).setCustomView(createTabView(tabTitles[i]));
                }
                updateTabBadges();
            }

            // Keeps a later refresh, which calls initTabs again, from stacking a second pair of
            // listeners.
            if (!tabListenersAdded) {
            tabListenersAdded = true;
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Records the index that updateTabTextColors uses to pick the highlight color.
                    currentTabIndex = position;
                    updateTabTextColors();
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                // Reselecting any tab, not just the first, reaches this check.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Tapping the current tab again opens the store picker when several stores exist
                    if (storeList.size() > 1) {
                        togglePopup();
                    }
                }
            });
            }

            // Runs on each build so the tab at currentTabIndex (0 at first) is highlighted before
            // any page change.
            updateTabTextColors();
        }
    }

    private void togglePopup() {
        // The callback below is registered only at creation, so it handles every later show and
        // dismiss.
        if (popupView == null) {
            popupView = EStoreO2OPopupview.showAtView(tabs, storeList, new SimpleCallback() {
                @Override
                public void onShow() {
                    super.onShow();
                    // Checks the radio button on the first tab while the picker is open; onDismiss
                    // clears it.
                    setRadioChecked(true);
                }

                @Override
                public void onDismiss() {
                    super.onDismiss();
                    setRadioChecked(false);
                    int position = popupView.getSelPosition();
                    // Example: with three stores and index 0, picking the third entry gives
                    // position 2, so storeId becomes storeList.get(2).getStoreId() and the home
                    // fragment receives it; dismissing on the same entry changes nothing.
                    if (position != selectedStoreIndex) {
                        selectedStoreIndex = position;
                        storeId = storeList.get(selectedStoreIndex).getStoreId();
                        homeFragment.setStoreId2(storeId);
                    }
                }
            });
        }
        popupView.toggle();
    }

    private View createTabView(String tabName) {
        // Inflated without a parent, so the root layout params in the tab layout file are not
        // applied.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_estore_tab, null);
        TextView tv = view.findViewById(R.id.tv_tab);
        tv.setText(tabName);
        return view;
    }

    /**
     * Shows the radio button only on the first tab and only with more than one store; e.g. two
     * stores leave it visible on tab 0 and hidden on tabs 1 to 4, and one store hides it
     * everywhere.
     */
    private void updateTabBadges() {
        for (int i = 0; i < tabTitles.length; i++) {
            RadioButton rb = tabs.getTabAt(i).getCustomView().findViewById(R.id.rb);

            if ((storeList.size() > 1) && (i == 0)) {
                rb.setVisibility(View.VISIBLE);
            } else {
                rb.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Reads the custom view of tab 0, so the tabs must already be built.
     */
    private void setRadioChecked(boolean checked) {
        RadioButton rb = tabs.getTabAt(0).getCustomView().findViewById(R.id.rb);
        rb.setChecked(checked);
    }

    /**
     * Starts at 0, matching the ViewPager's first page.
     */
    private int currentTabIndex;

    /**
     * Walks all tabs on each call, so only the tab at currentTabIndex keeps the highlight and the
     * previously selected one reverts.
     */
    private void updateTabTextColors() {

        for (int i = 0; i < tabTitles.length; i++) {
            TextView tv = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
            if (currentTabIndex == i) {
                tv.setTextColor(getResources().getColor(R.color.color_C8A063));
            } else {
                tv.setTextColor(getResources().getColor(R.color.color_333333));
            }

        }
    }

    /**
     * Package-private for ShareClickListener; stays null until the first refreshing showContent,
     * so sharing does nothing before then.
     */
    EStoreInfoModel storeInfo;

    @Override
    public void showContent(boolean isRefresh, EStoreInfoModel estoreInfo) {

        // Results that are not refreshes are ignored.
        if(isRefresh){
            this.storeInfo = estoreInfo;
            shopCode = estoreInfo.getShopCode();
            // A non-empty store list has already fixed storeId from the selected entry, so the
            // info's own storeId fills in only when the list is empty.
            if(storeList.size() == 0) {
                storeId = estoreInfo.getStoreId();
            }
            initTabs();
            // Passes 4 to the load-state convertor once the tabs exist; loadData passes 1 and
            // showError 3.
            showLoadWithConvertor(4);
        }

    }

    @Override
    public void showEStoreO2OList(List<EStoreO2OModel> list) {

        // The list is replaced but selectedStoreIndex is not reset, so the lookup below depends on
        // that index fitting the new list.
        storeList = list;
        if (storeList.size() > 0) {
            storeId = storeList.get(selectedStoreIndex).getStoreId();
        }

        // Requests store info next, whether or not the list is empty.
        presenter.loadData(true, shopCode, false);
    }

    @Override
    public void showContent(boolean isRefresh, Object o) {

    }

    @Override
    public void updateCollection(boolean isCollection) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {

        // Every error, whatever its code or message, leads to the same state.
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

        // Only a refreshing load fetches anything; any other call does nothing.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
            presenter.getEStoreO2OList(shopCode);
        }
    }

}
