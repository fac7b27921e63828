/*
 * Shows one flash-sale session. initData reads the sale code from the arguments and asks the
 * presenter for content. showContent then takes the first sale-time entry, works out its status
 * from the server clock, starts the matching countdown and fills two sub-adapters stacked in one
 * DelegateAdapter: the recommended top item, then the goods list. Pull-to-refresh and countdown
 * ends reload the whole session by code, while load-more and retry page goods by the bottom item's
 * time code. saleTime, serverTimeMillis and seckillStatus are set in showContent and read later,
 * so showGoods with a non-empty list relies on showContent having run first.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.SeckillGoodsFragmentContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.SeckillGoodsModel;
import com.rennofen.mall.model.cart.SeckillTimeModel;
import com.rennofen.mall.model.cart.SeckillTimeModel.SaleTimeListBean;
import com.rennofen.mall.ui.cart.adapter.SeckillGoodsAdapter;
import com.rennofen.mall.weight.CountDownView;
import com.rennofen.mall.weight.decoration.LastItemDecoration;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 秒杀活动页面
 */

public class SeckillGoodsFragment extends BaseTopFragment implements SeckillGoodsFragmentContract.SeckillView {

    /**
     * Argument key under which newInstance stores the sale code and initData reads it back.
     */
    private static final String BEAN_KEY = "bean";
    private static final String FLASH_SALE_CODE_KEY = "key_flashsalecode";
    @BindView(R.id.recyclerView)
    RecyclerView mRcvGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_unstart)
    LinearLayout mLlUnStart;
    @BindView(R.id.ll_start)
    LinearLayout mLlStart;
    @BindView(R.id.count_down)
    CountDownView mCountDownStart;
    @BindView(R.id.count_down_end)
    CountDownView mCountDownEnd;
    SaleTimeListBean.TopItemBean topItem;
    DelegateAdapter.Adapter recommendAdapter;
    /**
     * This same list instance is handed to goodsAdapter, so showGoods changes it in place and
     * never replaces it.
     */
    private List<SeckillGoodsModel> goodsList = new ArrayList<>();
    private SeckillGoodsAdapter goodsAdapter;
    /**
     * Status code stored by updateSeckillStatus: 2 means not started, 0 or 3 means in progress. It
     * is returned by getConutType and passed to goodsAdapter on each refresh.
     */
    private int seckillStatus;
    /**
     * Stays 1 until showContent copies the bottom item's user type.
     */
    private int userType = 1;
    /**
     * Server clock from the last content response; both countdowns measure from it rather than
     * from the device clock.
     */
    private long serverTimeMillis;
    SaleTimeListBean saleTime;
    private DelegateAdapter delegateAdapter;
    /**
     * Empty until initData; pull-to-refresh and both countdown ends reuse it to reload.
     */
    private String flashSaleCode = "";
    /**
     * Holds zero or one top item; the recommend adapter keeps this instance, so clearing,
     * refilling and notifying updates it in place.
     */
    private List<SaleTimeListBean.TopItemBean> recommendList = new ArrayList<>();

    public SeckillGoodsFragment() {
    }

    /**
     * String is Serializable, and initData reads the value back with getString under the same key.
     */
    public static SeckillGoodsFragment newInstance(String bean) {
        SeckillGoodsFragment seckillGoodsFragment = new SeckillGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY, bean);
        seckillGoodsFragment.setArguments(bundle);
        return seckillGoodsFragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);//启用加载更多
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestGoods(false);
            }
        });
        // Retry from the load-service page reloads goods only, as a refresh (isRefresh true).
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                requestGoods(true);
            }
        }, App.getInstance().getLoadConvertor());
        // Pull-to-refresh reloads the whole session, including status and top item, not just the
        // goods.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestContent(flashSaleCode);
            }
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        // Sub-adapters show in the order they are added. The recommend adapter comes first because
        // showContent binds the top item before it shows goods.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 40 recycled views of type 0 in a pool used by this list alone.
        viewPool.setMaxRecycledViews(0, 40);
        mRcvGoods.setLayoutManager(layoutManager);
        mRcvGoods.setRecycledViewPool(viewPool);
        mRcvGoods.addItemDecoration(new LastItemDecoration());
        mRcvGoods.setAdapter(delegateAdapter);
    }

    private void requestContent(String flashSaleCode) {
        ((SeckillGoodsFragmentContract.Presenter) getPresenter()).loadContent(flashSaleCode);
    }

    /**
     * Without a bottom item there is no time code to page by, so it reports an empty page. On
     * refresh this clears the list; on load-more, size 0 is below 10, so loading ends with no more
     * data.
     */
    private void requestGoods(boolean isRefresh) {
        if (saleTime == null || saleTime.getBottomItem() == null) {
            showGoods(isRefresh, new ArrayList<>());
            return;
        }
        ((SeckillGoodsFragmentContract.Presenter) getPresenter())
                .loadGoodsData(isRefresh, saleTime.getBottomItem().getTimeItemCode());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no arguments or an empty code nothing is requested, and the page stays as first
        // laid out.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        flashSaleCode = bundle.getString(BEAN_KEY);
        if (TextUtils.isEmpty(flashSaleCode)) {
            return;
        }
        requestContent(flashSaleCode);
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public SeckillGoodsFragmentContract.Presenter newPresenter() {
        return new SeckillGoodsFragmentContract.Presenter();
    }

    /**
     * Both timers are stopped and their listeners detached before the views are released. Those
     * listeners call requestContent.
     */
    @Override
    public void onDestroyView() {
        //销毁倒计时
        if (mCountDownStart != null) {
            mCountDownStart.timerCancel();
            mCountDownStart.setCountDownListener(null);
        }
        if (mCountDownEnd != null) {
            mCountDownEnd.timerCancel();
            mCountDownEnd.setCountDownListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void showContent(boolean isRefresh, SeckillTimeModel model) {
        // Only the first sale-time entry is used, so the response must hold at least one.
        saleTime = model.getSaleTimeList().get(0);
        serverTimeMillis = model.getServerTimeMillis();
        // The status must be set before updateSeckillStatus reads it, and before showGoods copies
        // it onto every item.
        saleTime.setSeckillStatus(serverTimeMillis);
        updateSeckillStatus(saleTime.getSeckillStatus());
        bindTopItem(saleTime.getTopItem());
        SaleTimeListBean.BottomItemBean bottomItem = saleTime.getBottomItem();
        // userType is stored before showGoods runs, so adapters built there can read it through
        // getUserType.
        userType = bottomItem.getUserType();
        showGoods(isRefresh, bottomItem.getSkuList());
        // Broadcasts the server time on RxBus under this tag for other subscribers.
        RxBus.get().post("TAG_SECKILL_TIME_STATUS", serverTimeMillis);
    }

    public void updateSeckillStatus(int seckillStatus) {
        this.seckillStatus = seckillStatus;
        //未开抢
        if (seckillStatus == 2) {
            mLlUnStart.setVisibility(View.VISIBLE);
            mLlStart.setVisibility(View.GONE);
            mCountDownStart.setCountDownListener(new CountDownView.CountDownListener() {
                @Override
                public void onFinsh() {
                    requestContent(flashSaleCode);
                }
            });
            // The duration is the gap between server time and start time. For example, server
            // 1,000 and start 61,000 give 60,000 ms. When it ends, the content is reloaded and the
            // status recomputed.
            mCountDownStart.timerStart(Math.abs(serverTimeMillis - saleTime.getStartTimeMillis()));
        } else if (seckillStatus == 0 || seckillStatus == 3) {
            //开抢中
            mLlUnStart.setVisibility(View.GONE);
            mLlStart.setVisibility(View.VISIBLE);
            mCountDownEnd.setCountDownListener(new CountDownView.CountDownListener() {
                @Override
                public void onFinsh() {
                    requestContent(flashSaleCode);
                }
            });
            // Counts down to the end the same way. Reaching zero reloads the content, which
            // recomputes the status and switches panels.
            mCountDownEnd.timerStart(Math.abs(serverTimeMillis - saleTime.getEndTimeMillis()));
        } else {
            mLlUnStart.setVisibility(View.GONE);
            mLlStart.setVisibility(View.GONE);
        }
    }

    /**
     * The recommend adapter is created once, on the first call, and added to the delegate; later
     * calls only refill and notify. A top item with an empty sku list is left out.
     */
    public void bindTopItem(SaleTimeListBean.TopItemBean topItem) {
        this.topItem = topItem;
        recommendList.clear();
        if (topItem != null && topItem.getSkuList().size() > 0) {
            recommendList.add(topItem);
        }
        if (recommendAdapter == null) {
            recommendAdapter = ((SeckillGoodsFragmentContract.Presenter) getPresenter())
                    .initRecommentGoodsAdapter(recommendList);
            delegateAdapter.addAdapter(recommendAdapter);
        }
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A refresh replaces the list contents and builds goodsAdapter on first use. A load-more
     * appends the page. A page under 10 items, for example 7, calls finishLoadMore(0, true, true):
     * no delay, success, and no more data.
     */
    @Override
    public void showGoods(boolean isRefresh, List<SeckillGoodsModel> goodsList) {
        if (isRefresh) {
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
            if (goodsAdapter == null) {
                goodsAdapter = ((SeckillGoodsFragmentContract.Presenter) getPresenter())
                        .initGoodsAdapter(flashSaleCode, this.goodsList);
                delegateAdapter.addAdapter(goodsAdapter);
            }
            // The adapter's status is updated only on refresh; load-more pages rely on the
            // per-item status set below.
            goodsAdapter.setSeckillStatus(seckillStatus);
            refreshLayout.finishRefresh();
        } else {
            this.goodsList.addAll(goodsList);
            if (goodsList.size() < 10) {//加载数据不足
                refreshLayout.finishLoadMore(0, true, true);
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // 更新秒杀状态
        for (SeckillGoodsModel model : this.goodsList) {
            // Every item gets the current sale time's status. saleTime must be non-null here;
            // goodsAdapter may not exist yet if a load-more arrives before any refresh.
            model.setSeckillStatus(saleTime.getSeckillStatus());
        }
        // goodsAdapter exists only after a refresh, hence the null check.
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
        delegateAdapter.notifyDataSetChanged();
        showLoadWithConvertor(4);
    }

    /**
     * Runs on the main thread for each RxBus post under this tag. It copies the reminder state
     * onto every item with the same goodsId and redraws that position in goodsAdapter.
     */
    @Subscribe(tags = {@Tag("TAG_UPDATA_REMIND_STATUS")},
            thread = EventThread.MAIN_THREAD)
    public void updataRemindStatus(SeckillGoodsModel seckillGoodsEntity) {

        if (goodsList != null) {
            for (int i = 0; i < goodsList.size(); i++) {
                SeckillGoodsModel goodsEntity = goodsList.get(i);
                if (goodsEntity.getGoodsId() == seckillGoodsEntity.getGoodsId()) {
                    goodsEntity.setTipsState(seckillGoodsEntity.getTipsState());
                    goodsAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Returns the status last set by updateSeckillStatus.
     */
    @Override
    public int getConutType() {
        return seckillStatus;
    }

    @Override
    public int getUserType() {
        return userType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seckill_goods;
    }
}
