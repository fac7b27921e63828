/*
 * A dialog fragment that lists a live room's goods with pull-to-refresh and load-more. It loads
 * nothing itself: newInstance stores outer callbacks, and refresh, load-more and the buy button
 * are forwarded to them, while the host pushes data in through setLiveRoom. setLiveRoom copies the
 * room's goods into goodsList, and refreshViews notifies the adapter and closes the refresh
 * footer. Tapping rl dismisses the dialog through DismissOnClickListener, and tapping any other
 * part of a row opens the goods detail screen.
 */
package com.rennofen.mall.ui.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.model.live.LiveGoodsModel;
import com.rennofen.mall.model.live.LiveRoomModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.live.adapter.LiveRoomGoodsAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomGoodsListFragment extends BaseTopDialogFragment<DefaultContract.View, DefaultContract.Presenter> implements DefaultContract.View {
    /**
     * Implemented by the host to act on the buy button of a row.
     */
    public interface OnClickListener {
        void onBuy(LiveGoodsModel liveGoods);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl)
    RelativeLayout rl;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnClickListener clickListener;

    /**
     * Any of the three callbacks may be null; the forwarding code skips null ones.
     */
    public static LiveRoomGoodsListFragment newInstance(OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener, OnClickListener clickListener) {
        LiveRoomGoodsListFragment fragment = new LiveRoomGoodsListFragment();
        fragment.refreshListener = refreshListener;
        fragment.loadMoreListener = loadMoreListener;
        fragment.clickListener = clickListener;
        return fragment;
    }

    //数据
    private LiveRoomModel liveRoom;
    /**
     * The same list object for the whole life of the fragment: setLiveRoom refills it in place,
     * and the adapter is built over it once in initData.
     */
    private List<LiveGoodsModel> goodsList = new ArrayList<>();
    //适配器
    private LiveRoomGoodsAdapter goodsAdapter;

    @Override
    public DefaultContract.Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_live_room_goodslist;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The outer listener must fetch the data and then call setLiveRoom, since
                // refreshViews is what ends the refresh.
                if(refreshListener != null)
                    refreshListener.onRefresh(refreshLayout);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(loadMoreListener != null)
                    loadMoreListener.onLoadMore(refreshLayout);
            }
        });

        // Tapping rl dismisses the dialog, and the dismiss passes through the click aspect.
        rl.setOnClickListener(new DismissOnClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        goodsAdapter = new LiveRoomGoodsAdapter(goodsList);
        goodsAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<LiveGoodsModel>() {
            @Override
            public void onItemClick(View v, int position, LiveGoodsModel data, int type) {
                // The default label comes before the tv_buy case, but Java still matches tv_buy
                // first. Every other view id opens the goods detail with goodsId and skuId.
                switch (v.getId()){
                    //跳转详情
                    default:
                        Bundle bundle = new Bundle();
                        bundle.putInt("goodsId", data.getGoodsId());
                        bundle.putInt("skuId", data.getSkuId());
                        ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
                        break;

                    //立即购买
                    case R.id.tv_buy:

                        if(clickListener != null)
                            clickListener.onBuy(data);
                        break;
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodsAdapter);

        // Applies any room that setLiveRoom stored before the adapter existed.
        refreshViews();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    public DefaultContract.Presenter buildPresenter() {
        return new DefaultContract.Presenter();
    }

    /**
     * 设置直播间
     *
     * @param liveRoom
     */
    public void setLiveRoom(LiveRoomModel liveRoom) {
        // A null room is ignored, and the current goods and liveRoom stay unchanged.
        if (liveRoom == null) {
            return;
        }
        this.liveRoom = liveRoom;
        // Cleared and refilled in place, so the list given to the adapter in initData is the one
        // updated. The room's goods replace the earlier goods rather than being appended.
        goodsList.clear();
        goodsList.addAll(this.liveRoom.getLiveGoodsList());
        refreshViews();
    }

    /**
     * The null checks let this run before initData or view binding: the adapter is null until
     * initData, and refreshLayout is null until the views are bound.
     */
    private void refreshViews() {
        if (goodsAdapter != null)
            goodsAdapter.notifyDataSetChanged();

        if (refreshLayout != null) {
            refreshLayout.resetNoMoreData();
            // Ends any running refresh as successful. It then ends load-more at once, with
            // hasMoreGoods() as the third argument, after the no-more-data mark has been reset.
            refreshLayout.finishRefresh( true );
            refreshLayout.finishLoadMore(0, true, hasMoreGoods());
        }
    }

    private boolean hasMoreGoods() {
        // Needs liveRoom set; before setLiveRoom there are no more goods to report. Example: page 2 of
        // size 10 with 15 goods gives 15 < 20.
        if (liveRoom == null)
            return false;
        return goodsList.size() < liveRoom.getGoodsPageNum() * liveRoom.getGoodsPageSize();
    }
}
