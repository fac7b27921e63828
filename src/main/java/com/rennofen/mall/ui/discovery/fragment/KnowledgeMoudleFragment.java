/*
 * Shows a list of growgrass posts loaded through the knowledge contract's presenter, either for
 * one discovery label or for one member and type, depending on which factory built the fragment.
 * The factory puts its inputs in the arguments. initData reads them back, and loadData picks the
 * presenter call by whether a DiscoveryModel is present. Pull-to-refresh and load-more both go to
 * loadData, and the presenter answers through showContent or showError, which close the matching
 * refresh state. initView must run before initData, because those answers use the refresh layout
 * and adapter that initView sets up.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.KnowledgeMoudleContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * A member's knowledge posts in a two-column grid, 20 a page.
 */
public class KnowledgeMoudleFragment extends BaseTopFragment implements KnowledgeMoudleContract.View {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    DelegateAdapter delegateAdapter;
    /**
     * Read from the arguments. It stays 0 for a label instance, whose arguments hold only the
     * model.
     */
    int memberId;
    int type;
    /**
     * Non-null only when the fragment was built by newInstance, and then it decides which branch
     * loadData takes.
     */
    DiscoveryModel discoveryModel;

    /**
     * The member's posts of the given type.
     */
    public static KnowledgeMoudleFragment newMemberInstance(int memberId, int type) {
        KnowledgeMoudleFragment fragment = new KnowledgeMoudleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("memberId", memberId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The posts of one knowledge label, a page of the knowledge tab.
     */
    public static KnowledgeMoudleFragment newInstance(DiscoveryModel discoveryModel) {
        KnowledgeMoudleFragment fragment = new KnowledgeMoudleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", discoveryModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new KnowledgeMoudleContract.Presenter();
    }

    /**
     * The cast holds because createPresenter returns this contract's presenter.
     */
    private KnowledgeMoudleContract.Presenter presenter() {
        return (KnowledgeMoudleContract.Presenter) getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_growgrass_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadData(false);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments nothing is loaded. A later pull refresh then takes the member branch
        // with memberId and type both 0.
        if (args == null) {
            return;
        }
        memberId = args.getInt("memberId");
        type = args.getInt("type");
        discoveryModel = (DiscoveryModel) args.getSerializable("dataBean");
        // The first load counts as a refresh, so its answer closes the refresh state rather than
        // the load-more state.
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A label model takes priority over the member id and type.
        if (discoveryModel != null) {
            presenter().getGrowgrassTheme(discoveryModel.getId(), discoveryModel.getLabelType(), pullToRefresh);
        } else {
            presenter().GrowgrassListToMember(memberId, type, pullToRefresh);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, List<GrowgrassPageModel> data) {
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A page short of 20 posts is the last one.
        refreshLayout.setEnableLoadMore(data != null && data.size() > 0 && data.size() % 20 == 0);
        // The whole adapter list is replaced with what the presenter builds from data, passing
        // null for the heads, and then redrawn.
        delegateAdapter.setAdapters(presenter().initModuleAdapter(null, data));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // An error still has to end the spinner that started the request, or the layout stays in
        // its refreshing or loading state.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        showToast(errorMsg);
    }

    @Override
    public void setBanner(Banner banner, DiscoveryModel model) {
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner image item must be a DiscoveryModel.BannerBean, because setImages
                // gets the model's banner list. Its before image is loaded with the loading
                // placeholder.
                ImageLoaderUtil.loadImageWithPlaceholder(((DiscoveryModel.BannerBean) path).getBeforeImage(), imageView, R.drawable.default_loading);
            }
        });
        banner.setImages(model.getBannerList());
        banner.isAutoPlay(true);
        // With auto play on, the banner moves to the next image every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        // start is called last, after the style, loader, images and timing are set.
        banner.start();
    }

    @Override
    public void setTitleBarChanage(boolean hasBanner) {

    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        // Hands out this list's pool of recycled item views. recyclerView is null before initView.
        return recyclerView.getRecycledViewPool();
    }
}
