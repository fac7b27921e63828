/*
 * Lists the user's saved identity cards in a refreshable, pageable list backed by the presenter's
 * list. With isChoose false, a tap edits a card and the button adds one. With isChoose true, a tap
 * only marks a selection, and the button binds the marked card to platformOrderNo. Both the add
 * and edit paths open the upload route through upload(), which forwards the order fields
 * unchanged. An upload event then either closes the page or reloads it.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.IdCardManagerContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsOrderIdCardModel;
import com.rennofen.mall.ui.cart.activity.UploadIdCardActivity;
import com.rennofen.mall.ui.mine.adapter.IdCardManagerAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 身份证管理. From the settings it lists the saved cards, edits one on a tap and adds new ones; with
 * "isChoose" (from an order) a card is picked and bound to the order "platformOrderNo", or a new
 * one is uploaded for that order.
 */
@Route(path = "/mine/IdCardManagerActivity")
public class IdCardManagerActivity extends BaseTopActivity implements IdCardManagerContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Decides the mode for the button text, item taps, the submit action and the reaction to the
     * upload event.
     */
    @Autowired
    boolean isChoose;
    @Autowired
    String name;
    @Autowired
    String mobile;
    @Autowired
    String address;
    /**
     * The order that a chosen card is bound to; it is also forwarded to the upload page.
     */
    @Autowired
    String platformOrderNo;
    @Autowired
    String goodsOrderNo;

    /**
     * Built on the presenter's card list; showContent only notifies it and never passes new data.
     */
    private IdCardManagerAdapter adapter;

    @NonNull
    @Override
    public IdCardManagerContract.Presenter createPresenter() {
        return new IdCardManagerContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_idcard_manager;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The same button reads "sure" in pick mode and "add card" otherwise.
        tvSubmit.setText(isChoose ? R.string.sure : R.string.add_idcard);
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
        // The load-state view wraps the refresh layout, and its retry runs as a refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given isChoose as well, alongside the presenter's list.
        adapter = new IdCardManagerAdapter(((IdCardManagerContract.Presenter) getPresenter()).getIdCardModelList(), isChoose);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if (isChoose) {
                    // The whole list is redrawn so that both the previously marked row and the new
                    // one update.
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                } else {
                    // Edit mode receives the tapped card as a serializable extra.
                    upload(UploadIdCardActivity.TYPE_EDIT).withSerializable("goodsOrderIdCard", (GoodsOrderIdCardModel) data).navigation();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // showLoading(false) shows load state 1 over the page before the first request.
        showLoading(false);
        loadData(true);
    }

    /**
     * A card saved or bound on the upload page shows here on return.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_PAY_UPLOAD_IDCARD")})
    public void onIdCardUploaded(String empty) {
        // In pick mode, the new card was uploaded for the order, so the page closes; otherwise the
        // list reloads to show the card.
        if (isChoose) {
            finish();
        } else {
            loadData(true);
        }
    }

    public void loadData(boolean pullToRefresh) {
        ((IdCardManagerContract.Presenter) getPresenter()).getIdCardList(pullToRefresh);
    }

    /**
     * A negative selected position means nothing is marked yet. The bind call sends the marked
     * card's id together with platformOrderNo.
     */
    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        if (!isChoose) {
            upload(UploadIdCardActivity.TYPE_NEW).navigation();
        } else if (adapter.getSelectedPosition() < 0) {
            ToastUtils.showShort(getString(R.string.choose_idcard));
        } else {
            ((IdCardManagerContract.Presenter) getPresenter()).bindGoodsOrderIdCard(
                    ((GoodsOrderIdCardModel) adapter.getItem(adapter.getSelectedPosition())).getId(), platformOrderNo);
        }
    }

    /**
     * Builds, but does not launch, the upload route. It carries the type and all five order and
     * contact fields, which may be null. Callers add their own extras and call navigation().
     */
    private com.alibaba.android.arouter.facade.Postcard upload(int uploadType) {
        return ARouter.getInstance().build("/cart/UploadIdCardActivity").withInt("uploadType", uploadType)
                .withString("name", name).withString("mobile", mobile).withString("address", address)
                .withString("platformOrderNo", platformOrderNo).withString("goodsOrderNo", goodsOrderNo);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // A pull shows its own indicator, so only a non-pull load shows state 1.
        if (!pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        refreshLayout.finishRefresh();
        List<GoodsOrderIdCardModel> list = ((IdCardManagerContract.Presenter) getPresenter()).getIdCardModelList();
        // Whether more pages remain is decided by the presenter.
        refreshLayout.finishLoadMore(0, true, ((IdCardManagerContract.Presenter) getPresenter()).isListNoMoreData());
        // State 2 is shown for an empty list and state 4 otherwise.
        showLoadWithConvertor(list.isEmpty() ? 2 : 4);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The error state replaces the page only when nothing is listed; otherwise the loaded
        // cards stay visible.
        if (adapter.getItemCount() == 0) {
            showLoadWithConvertor(3);
        }
    }
}
