/*
 * Shows the brand hall as a list of brands with a side letter index for jumping through it.
 * initView sets up the title bar, a load-state layer over the content whose reload fetches again,
 * and an empty recycler. initData then asks the presenter for brands. The result arrives through
 * the view callbacks, which switch the load state and, for a non-empty list, fill the adapter and
 * the index bar. The presenter builds the sub-adapters and maps an index letter back to a list
 * position, so scrolling depends on both.
 */
package com.rennofen.mall.ui.main.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.main.BrandHallContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.main.BrandHallModel;
import com.rennofen.mall.weight.IndexBar;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * 品牌馆列表
 */
@Route(path = "/goods/BrandHallActivity", extras = 200)
public class BrandHallActivity extends BaseTopActivity<BrandHallContract.View, BrandHallContract.Presenter> implements BrandHallContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.indexbar)
    IndexBar indexbar;
    @BindView(R.id.tv_toast)
    TextView tvToast;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brandhall;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Tapping reload on the load layer runs the same fetch as the first load.
        setLoadService(rlContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        setupRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    @NonNull
    public BrandHallContract.Presenter createPresenter() {
        return new BrandHallContract.Presenter();
    }

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().getBrandsList();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        showLoadWithConvertor(3);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<BrandHallModel> data) {
        showBrandList(pullToRefresh, (List<BrandHallModel>) data);
    }

    /**
     * An empty list passes 2 to the load layer and binds nothing; a non-empty one passes 4,
     * replaces the adapters and rebuilds the index.
     */
    public void showBrandList(boolean pullToRefresh, List<BrandHallModel> brandModelList) {
        if (brandModelList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            setupAdapter(brandModelList);
            setupIndexBar(brandModelList);
        }
    }

    /**
     * Must run before any data arrives, since setupAdapter uses the delegate adapter made here.
     */
    private void setupRecyclerView() {
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets up to 20 recycled views of view type 0 stay in the shared pool.
        viewPool.setMaxRecycledViews(0, 20);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * The presenter turns the brands into sub-adapters, which replace any earlier set on each
     * load.
     */
    private void setupAdapter(List<BrandHallModel> brandModelList) {
        adapters = getPresenter().initAdapter(brandModelList);
        delegateAdapter.setAdapters(adapters);
    }

    private void setupIndexBar(List<BrandHallModel> brandModelList) {
        indexbar.setSelectedIndexTextView(tvToast);
        indexbar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(String str) {
                // The presenter maps the tapped letter to a list position, and offset 0 scrolls
                // that item to the top.
                layoutManager.scrollToPositionWithOffset(getPresenter().getListIndexByStr(str), 0);
            }
        });
        // One entry per brand, in list order, with no duplicates removed; three brands with
        // initials A, A and C give the array A, A, C.
        String[] initials = new String[brandModelList.size()];
        for (int i = 0; i < brandModelList.size(); i++) {
            initials[i] = brandModelList.get(i).getInitial();
        }
        indexbar.setIndexs(initials);

    }


}
