/*
 * Shows one tab of gift-card records, fetched page by page from findBeautyCardPage for the tab's
 * type. The fragment owns cardList, and the adapter reads it directly. pageNo is the state shared
 * across requests: a refresh resets it to 1, and load-more raises it before asking and lowers it
 * again if the request fails. showCards either replaces or appends a page, turns load-more off
 * after a short page, and sets the LoadSir state. Pull-to-refresh, load-more and the LoadSir retry
 * all go through loadCards.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.mine.BeautyCardListModel;
import com.rennofen.mall.model.mine.BeautyCardRecodeModel;
import com.rennofen.mall.model.mine.BeautyListRequest;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;
import com.rennofen.mall.util.ViewUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the gift cards list: type 7 lists the cards the user sent, type 4 those received.
 * Pages of 20, pull-to-refresh and load-more.
 */
public class BeautyCardListFragment extends BaseTopFragment {
    /**
     * Also the threshold for load-more: a page with fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.recyclerView)
    RecyclerView mRcvCard;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int type;
    /**
     * One-based number of the page last asked for; it is kept even while that request is still
     * running.
     */
    private int pageNo = 1;
    /**
     * Final and shared with the adapter, so it is changed in place and followed by a notify, never
     * replaced.
     */
    private final List<BeautyCardRecodeModel> cardList = new ArrayList<>();
    private RecyclerBaseAdapter<BeautyCardRecodeModel> adapter;

    public static BeautyCardListFragment newInstance(int type) {
        BeautyCardListFragment fragment = new BeautyCardListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    /**
     * The list registers its refresh layout (the layout's root) with LoadSir in initView, so the
     * page handed to the host is LoadSir's wrapper.
     */
    @Override
    protected boolean isMultiFragment() {
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadCards(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadCards(false);
            }
        });
        // A retry from the LoadSir page starts again from page 1.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadCards(true);
            }
        }, App.getInstance().getLoadConvertor());
        mRcvCard.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerBaseAdapter<BeautyCardRecodeModel>(getContextActivity(), cardList) {
            @Override
            protected void bindDataForView(ViewHolder holder, BeautyCardRecodeModel item, int position) {
                ImageLoaderUtil.loadCircleImage(item.getGiveAvatarUrl(), (ImageView) holder.getView(R.id.iv_pic));
                holder.setText(R.id.tv_name, item.getGiveName());
                holder.setText(R.id.tv_money, ViewUtils.formatTwoDecimalsDown(item.getMoney()));
                // The count gets an "x" in front, so 3 is shown as "x3".
                holder.setText(R.id.tv_num, "x" + item.getCounts());
                holder.setText(R.id.tv_remark, item.getRemark());
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.adapter_beauty_card_list, parent, false));
            }
        };
        mRcvCard.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Falls back to type 7 when there are no arguments or no "type" key.
        type = bundle == null ? 7 : bundle.getInt("type", 7);
        // Shows state 1 before the first request.
        showLoadWithConvertor(1);
        loadCards(true);
    }

    private void loadCards(final boolean pullToRefresh) {
        // Example: after pages 1 and 2 have loaded, pageNo is 2. Load-more asks for 3, and a
        // failure puts it back to 2. A refresh always asks for 1.
        pageNo = pullToRefresh ? 1 : pageNo + 1;
        BeautyListRequest request = new BeautyListRequest();
        request.setPageNo(pageNo);
        request.setPageSize(PAGE_SIZE);
        BeautyListRequest.EntityBean entity = new BeautyListRequest.EntityBean();
        entity.setType(type);
        request.setEntity(entity);
        // The body is the request turned into JSON: pageNo, pageSize and entity.type. The callback
        // is tied to the fragment's lifecycle provider.
        ApiRequests.getHttpManager().requestWithLifecycle(ApiRequests.getApiService().findBeautyCardPage(ApiRequests.toJsonBody(request)),
                getLifecycleProvider(), new SimpleCallback<BaseModel<BeautyCardListModel>>() {
                    @Override
                    public void onNext(BaseModel<BeautyCardListModel> model) {
                        // Null data or null content becomes an empty page. That page still ends
                        // the spinner and turns load-more off.
                        List<BeautyCardRecodeModel> page = model.getData() == null ? null : model.getData().getContent();
                        showCards(pullToRefresh, page == null ? new ArrayList<BeautyCardRecodeModel>() : page);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A failed refresh keeps the old rows but switches to state 3. A failed
                        // load-more keeps the list on screen and only shows a toast.
                        if (pullToRefresh) {
                            refreshLayout.finishRefresh();
                            showLoadWithConvertor(3);
                        } else {
                            // The failed page is asked for again next time.
                            pageNo--;
                            refreshLayout.finishLoadMore();
                            showToast(e.message);
                        }
                    }
                });
    }

    private void showCards(boolean pullToRefresh, List<BeautyCardRecodeModel> page) {
        if (pullToRefresh) {
            // The old rows are cleared only once a refresh has succeeded, so an error leaves them
            // in place.
            cardList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        cardList.addAll(page);
        adapter.notifyDataSetChanged();
        // A short page is the last one.
        refreshLayout.setEnableLoadMore(page.size() >= PAGE_SIZE);
        // State 2 when the list ends up empty, otherwise state 4.
        showLoadWithConvertor(cardList.size() == 0 ? 2 : 4);
    }
}
