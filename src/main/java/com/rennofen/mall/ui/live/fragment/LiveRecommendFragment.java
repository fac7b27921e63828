/*
 * Shows a recommended live list built from several sub-adapters on a vlayout VirtualLayoutManager,
 * with pull-to-refresh and load-more. Gestures and the reload button call loadData, which shows
 * loading state 1 only on refresh and asks the presenter for a page. When a reply succeeds,
 * showContent rebuilds the whole DelegateAdapter from the presenter's initListAdapter(true). When
 * it fails, showError closes both animations. The presenter can also call setBanner to set up a
 * banner view with its images.
 */
package com.rennofen.mall.ui.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.live.LiveRecommendContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.NewBannerBean;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class LiveRecommendFragment extends BaseTopFragment<LiveRecommendContract.View, LiveRecommendContract.Presenter>
        implements LiveRecommendContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in setupLayoutManager during initView. showContent replaces all of its sub-adapters
     * on every successful reply that has rows.
     */
    private DelegateAdapter delegateAdapter;


    @Override
    public LiveRecommendContract.Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected boolean isMultiFragment() {
        // Registers the load-state overlay over refreshLayout with only the app's convertor. The
        // reload listener retries from the first page.
        setLoadService(refreshLayout,
                new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        loadData(true);
                    }
                }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // Runs after the listeners are set, and needs recyclerView already bound because the
        // layout manager and adapter are attached to it.
        setupLayoutManager();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        loadData(true);
    }

    public LiveRecommendContract.Presenter buildPresenter() {
        return new LiveRecommendContract.Presenter();
    }

    @Override
    public void loadData(boolean isRefresh) {
        showLoading(isRefresh);
        getPresenter().requestLiveList(isRefresh);
    }

    @Override
    public void showLoading(boolean isRefresh) {

        if (isRefresh) {
            super.showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean isRefresh, Object object) {

        // Resets the no-more-data mark first, so only this reply's presenter flag decides it. Both
        // branches end load-more at once and as successful.
        refreshLayout.resetNoMoreData();
        if (isRefresh){
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(getPresenter().isListNoMoreData()));
        }else {
            refreshLayout.finishLoadMore(0, true, getPresenter().isListNoMoreData());
        }

        // Checked against the presenter's live list. With rows, all sub-adapters are cleared and
        // rebuilt in full rather than appended, and state 4 is shown; with none, state 2 is shown.
        if (CollectionUtils.isNotEmpty(getPresenter().getLiveList())) {
            delegateAdapter.clear();
            delegateAdapter.setAdapters(getPresenter().initListAdapter(true));
            delegateAdapter.notifyDataSetChanged();
            recyclerView.requestLayout();
            super.showLoadWithConvertor(4);
        } else {
            super.showLoadWithConvertor(2);
        }

    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String errorMsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Unlike showContent, emptiness here is judged on getAdapterList. Error state 3 appears
        // only for a failed refresh while that list is empty.
        if (isRefresh && CollectionUtils.isEmpty(getPresenter().getAdapterList())) {
            super.showLoadWithConvertor(3);
        }
    }

    @Override
    public void setBanner(Banner banner, List<NewBannerBean> list) {

        banner.setBannerStyle(1);

        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                NewBannerBean banner = (NewBannerBean) path;
                imageView.setImageResource(R.drawable.zbbanner);
            }
        });

        // Each list item reaches displayImage as path and is cast there to NewBannerBean, so the
        // list must hold only that type.
        banner.setImages(list);
        banner.isAutoPlay(true);

        // With autoplay on, the banner moves on every 3000 ms.
        banner.setDelayTime(3000);
        //设置指示器的位置，小点点，左中右。
        banner.setIndicatorGravity(6);
        //开始自动轮播
        banner.start();
    }

    private void setupLayoutManager() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        layoutManager.setRecycleOffset(100);
        recyclerView.setLayoutManager(layoutManager);

        // A dedicated pool keeps up to 40 recycled views of view type 0. Other view types keep the
        // pool's default cap.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);

        // Bound to the same layout manager just set on the RecyclerView. It stays empty until the
        // first successful showContent.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }
}
