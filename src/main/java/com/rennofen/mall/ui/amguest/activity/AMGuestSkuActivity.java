/*
 * Drives a searchable, paged SKU list screen with a banner header, acting as the view for a
 * presenter that fetches data and calls back into showLoading, showContent, showError and
 * showBanner. initView wires up the title bar, the search box and the refresh layout. initData
 * then puts two sub-adapters over the activity's banner and SKU lists and asks for the first page.
 * Each search change resets searchKeyword and calls loadData(true), which passes the keyword on to
 * the presenter. A first-page result clears the SKU list and requests the banner again, while a
 * later page is appended.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestSkuContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.AMGuestSkuModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.KeyboardUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/amk/AMGuestSkuActivity")
public class AMGuestSkuActivity extends BaseTopActivity<AMGuestSkuContract.View, AMGuestSkuContract.Presenter> implements AMGuestSkuContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.ll_et)
    LinearLayout llEt;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Current search term, sent with every page request; it is null until the user presses Enter,
     * taps the delete icon or empties the box.
     */
    String searchKeyword;
    private DelegateAdapter delegateAdapter;
    /**
     * Index 0 holds the banner header adapter and index 1 the SKU adapter, in the order initData
     * adds them; showBanner and showSkuList notify them by these indexes.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * These backing lists are cleared and refilled in place and never reassigned, so the instances
     * handed to the presenter in initData stay the ones being updated.
     */
    private List<AMGuestSkuModel> skuModels = new ArrayList<>();
    private List<HomeItemsBean> bannerItems = new ArrayList<>();

    @NonNull
    @Override
    public AMGuestSkuContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amguest_sku;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Title bar action value 1 closes the screen; any other action is ignored here.
        titlebar.setListener((v, action, extra) -> {
            if (1 == action) {
                finish();
            }
        });
        // The message center opens through the interceptor, which gets the login screen and the
        // current login flag to choose between them.
        setTitleBarRightCustomClick(R.id.iv_msg, v -> {
            Bundle bundle = new Bundle();
            startActivityInterceptor("com.rennofen.mall.merry.ui.message.activity.MessageCenterActivity", bundle,
                    LoginMobileActivity.class, UserSpHelper.isLoggedIn());
        });
        //分享
        setTitleBarRightCustomClick(R.id.iv_share, v -> {
            ShareGeneralFragment.newInstanceWithoutImage(
                    this,
                    H5Urls.getAmyUrl(),
                    getResourceString(R.string.look_welfare_select),
                    getResourceString(R.string.no_miss_look),
                    null).show(getSupportFragmentManager());
        });
        setRefreshLayout(refreshLayout);
        initRecyclerView();
        //键盘回车监听
        etSearch.setOnEditorActionListener((v, actonId, event) -> {
            if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }
                searchKeyword = etSearch.getText().toString().trim();
                loadData(true);
                //隐藏输入键盘界面
                KeyboardUtils.hideSoftInput(AMGuestSkuActivity.this);
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Typing only shows or hides the delete icon; the list reloads by itself only when
                // the box becomes empty, which brings back the unfiltered results.
                if (charSequence.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                    searchKeyword = etSearch.getText().toString().trim();
                    loadData(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Tapping the search label swaps it for the input row.
        tvSearch.setOnClickListener(view -> {
            tvSearch.setVisibility(View.GONE);
            llEt.setVisibility(View.VISIBLE);
        });
        ivDel.setOnClickListener(view -> {
            etSearch.getText().clear();
            searchKeyword = etSearch.getText().toString().trim();
            loadData(true);
        });
        // Records analytics event "010" with the signed-in user's mobile number attached.
        Map<String, Object> mContentRef = new HashMap<>();
        mContentRef.put("phone", UserSpHelper.getUser().getMobile());
        UAppUtil.logEvent(this, "010", mContentRef);

    }

    private void initRecyclerView() {
        // This must run before initData, because initData hands its sub-adapters to the
        // delegateAdapter created here.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        /**
         * 下拉 加载 刷新
         */
        setRefreshListener(refreshLayout -> {
            loadData(true);
        });
        setLoadMoreListener(refreshLayout -> {
            loadData(false);
        });
        // The pull gesture is disabled, so first-page loads come from initData, searches and the
        // reload callback below.
        setEnableRefresh(false);
        // Reloading from the load-state page restarts from the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Banner adapter first, SKU adapter second, matching the indexes used in showBanner and
        // showSkuList.
        adapters.add(getPresenter().initSkuTitle(bannerItems));
        adapters.add(getPresenter().initSku(skuModels));
        delegateAdapter.setAdapters(adapters);
        loadData(true);
    }

    @NonNull
    public AMGuestSkuContract.Presenter newPresenter() {
        return new AMGuestSkuContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a first-page load switches to full-screen state 1; a load-more request shows
        // nothing here.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, List<AMGuestSkuModel> data) {
        showSkuList(pullToRefresh, data);
    }

    public void showSkuList(boolean pullToRefresh, List<AMGuestSkuModel> skuList) {
        // A first-page result also requests the banner, drops the old items and ends the refresh
        // animation; a later page ends the load-more animation and is appended. A null skuList
        // adds nothing.
        if (pullToRefresh) {
            getPresenter().getAmkThemeBanner();
            skuModels.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (skuList != null) {
            skuModels.addAll(skuList);
        }
        adapters.get(1).notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();
        // After a first-page load, state 4 is shown when items arrived and state 2 when none did,
        // for example a search with no hits; later pages never change the state.
        if (pullToRefresh) {
            if (skuList != null && skuList.size() > 0) {
                showLoadWithConvertor(4);
            } else {
                showLoadWithConvertor(2);
            }
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errCode, String msg) {
        // Both animations are stopped because the failed request may have been either kind; only a
        // first-page failure switches to state 3, so items already loaded stay visible after a
        // failed load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getSkuList(searchKeyword, pullToRefresh);
    }

    @Override
    public void showBanner(List<HomeItemsBean> banners) {
        // banners must not be null, since addAll throws NullPointerException on null; the whole
        // list is replaced, then both the header adapter and the delegate are notified.
        bannerItems.clear();
        bannerItems.addAll(banners);
        adapters.get(0).notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();
    }
}
