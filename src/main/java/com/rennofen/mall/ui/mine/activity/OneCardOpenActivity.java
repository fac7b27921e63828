/*
 * Shows a list built from the loaded one-card data, the number of cards already held, and a row
 * that opens the bind-card screen. initData calls loadData, which asks the presenter for the data.
 * Results arrive through showContent, which rebuilds the per-module adapters inside one
 * DelegateAdapter and shows or hides the card-count row. showLoading and showError only switch the
 * load-status view. The reload callback of the status view and an event-bus post tagged
 * TAG_ONECART_REFRESH both run the same request again.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.OneCardOpenContract;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.model.mine.OneCardThemeModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 一卡通开通页面
 */
@Route(path = "/mine/OneCardOpenActivity")
public class OneCardOpenActivity extends BaseTopActivity<OneCardOpenContract.View, OneCardOpenContract.Presenter> implements OneCardOpenContract.View, View.OnClickListener {
    /**
     * Describes this activity's own onClick for the join point built on each click; the static
     * initializer fills it once, before any instance exists.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bangdingCard)
    LinearLayout ll_bangdingCard;
    @BindView(R.id.ll_myCard)
    LinearLayout ll_myCard;
    @BindView(R.id.tv_myCard_num)
    TextView tv_myCard_num;

    /**
     * Replaced as a whole on every load with the list the presenter builds, then handed to
     * delegateAdapter.
     */
    List<DelegateAdapter.Adapter> moduleAdapters;
    DelegateAdapter delegateAdapter;

    // 初始化onClick的连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("OneCardOpenActivity.java", OneCardOpenActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.OneCardOpenActivity", "android.view.View", "view", "", "void"), 65);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onecard_open;
    }

    @Override
    @NonNull
    public OneCardOpenContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // pullToRefresh is ignored, so the first load and any reload show the same status view.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, BaseModel<OneCardThemeModel> data) {
        showOneCardData(pullToRefresh, data);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        initRecyclerView();
        // Tapping the status view shows loading again and repeats the request, so a failed load
        // can be retried.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());
        // Both gestures are turned off, so data reloads only at start, through a retry from the
        // status view, or on the refresh event.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // Clicks on the bind row go through BindCardClickListener, not through this activity's own
        // onClick.
        ll_bangdingCard.setOnClickListener(new BindCardClickListener(this));
        // Logs an analytics event each time the view is set up.
        UAppUtil.logEvent(this, "021", null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(false);

    }

    private void initRecyclerView() {

        VirtualLayoutManager lm = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(lm);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // This pool belongs to this RecyclerView alone and keeps up to 40 recycled views of view
        // type 0.
        viewPool.setMaxRecycledViews(0, 40);

        // The adapter exists before any data arrives; updateModuleAdapters fills it after each
        // load.
        delegateAdapter = new DelegateAdapter(lm, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is not passed on, so every call makes the same request.
        getPresenter().findTypeOneByPage();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String message) {
        // The error code and message are dropped; only the status view changes.
        showLoadWithConvertor(3);
    }

    @NonNull
    public OneCardOpenContract.Presenter newPresenter() {
        return new OneCardOpenContract.Presenter();
    }

    public void showOneCardData(boolean pullToRefresh, BaseModel<OneCardThemeModel> data) {
        refreshLayout.finishRefresh();

        // data and data.getData() must not be null here, or this line throws.
        updateModuleAdapters(data.getData().getOneCardList());
        // A count of 0 hides the card row; a count of 3, for example, shows the row with the text
        // 共3张.
        if (data.getData().getCardNum()==0){
            ll_myCard.setVisibility(View.GONE);
        }else {
            ll_myCard.setVisibility(View.VISIBLE);
            tv_myCard_num.setText("共"+data.getData().getCardNum()+"张");
        }
        // Runs last, after the list and the count row have been updated.
        showLoadWithConvertor(4);
    }


    /**
     * 更新局部adapter
     */
    private void updateModuleAdapters(List<OneCardModel> list) {
        // Each load gets a new adapter list from the presenter; setAdapters replaces the old set,
        // and requestLayout plus notifyDataSetChanged make the RecyclerView lay out and redraw
        // every item.
        moduleAdapters = getPresenter().initModuleAdapter(list);
        delegateAdapter.setAdapters(moduleAdapters);
        recyclerView.requestLayout();
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread for every post with this tag; the Boolean payload is ignored and the
     * page always reloads.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("TAG_ONECART_REFRESH")}
    )

    public void onCartRefresh(Boolean isRefresh) {
        loadData(false);
    }

    // 页面自身的点击不做处理
    static final void onClickBody(OneCardOpenActivity activity, View view, JoinPoint joinPoint) {
    }

    @Override
    public void onClick(View view) {
        try {
            // Follows the same around-advice path as BindCardClickListener, but the body reached
            // through OpenClickClosure is empty.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new OpenClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Rethrows any Throwable unchanged; the generic cast keeps checked types out of the
     * checked-exception rules for onClick.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
